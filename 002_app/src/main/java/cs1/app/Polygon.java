/*
 * Keeps a closed polygon as an array of Point vertices mirrored in a JavaFX Polygon node. Moves
 * and scales change the Point objects in place, then update() schedules place() to copy the
 * flattened coordinates into the node. moveTo and scale use the plain average of the vertices as
 * the center.
 */
package cs1.app;

public class Polygon extends Shape {

	private Point[] points;

	public Polygon(double... coords) {
		this( getPointsFromCoordinates(coords));
	}

	public Polygon(Point[] poly) {
		// The given array itself is kept, so the caller's Point objects, and the array that
		// getPoints returns, move and scale with the shape.
		this.points = poly;
		super.setShape(new javafx.scene.shape.Polygon( getCoordinatesFromPoints(poly) ));
	}

	// pairs up x,y coordinates into points
	private static Point[] getPointsFromCoordinates(double... coords) {
		// Accepts only an even count of at least four values, which is at least two points; six
		// values give three points.
		if (coords.length % 2 != 0 || coords.length < 3) {
			throw new RuntimeException("Odd number of coordinates passed. Please pass an even number of coordinates");
		}
		
		Point[] points = new Point[coords.length/2];
		
		for (int i = 0; i < coords.length; i+=2) {
			points[i/2] = new Point(coords[i], coords[i+1]);
		}

		return points;
	}

	// flattens points into x,y coordinates
	private static double[] getCoordinatesFromPoints(Point... points) {
		double[] coords = new double[points.length*2];
		for (int i = 0; i < points.length; i++) {
			coords[2*i+0] = points[i].getX();
			coords[2*i+1] = points[i].getY();
		}
		return coords;
	}
	
	public Point[] getPoints() {
		return points;
	}

	/** {@inheritDoc} */
	@Override
	public void moveBy(double dx, double dy) {
		for (Point p : points) {
			p.moveBy(dx, dy);
		}
		update();
	}

	/** {@inheritDoc} */
	@Override
	public void moveTo(double x, double y) {
		Point center = getCenter();
		moveBy(x - center.getX(), y - center.getY());
	}

	/** {@inheritDoc} */
	public boolean contains(Point p) {
		// count the edges that a ray from p to the right crosses: odd is inside
		boolean inside = false;
		// j trails i and starts at the last vertex, so the closing edge is tested as well. An edge
		// counts when p's y lies between its ends and p is left of the crossing. The straddle
		// check keeps the divisor nonzero. For the square (0,0),(4,0),(4,4),(0,4) and p=(2,2),
		// only the edge at x=4 counts, so p is inside.
		for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
			Point a = points[i], b = points[j];
			if ((a.getY() > p.getY()) != (b.getY() > p.getY()) && p.getX() < a.getX()
					+ (p.getY() - a.getY()) * (b.getX() - a.getX()) / (b.getY() - a.getY()))
				inside = !inside;
		}
		return inside;
	}

	/** {@inheritDoc} */
	@Override
	public void scale(double factor) {
		Point center = getCenter();
		for (Point p : points) {
			p.scale(factor, center);
		}
		update();
	}

	/** {@inheritDoc} */
	protected void place() {
		double[] coords = getCoordinatesFromPoints(points);
		// Writes into the node's existing list by index, which relies on the vertex count staying
		// the same after construction.
		for (int i = 0; i < coords.length; i++) {
			((javafx.scene.shape.Polygon) node()).getPoints().set(i, coords[i]);
		}
	}

	/** {@inheritDoc} */
	@Override
	public Point getCenter() {
		double sumX = 0;
		double sumY = 0;
		
		for (Point p : points) {
			sumX += p.getX();
			sumY += p.getY();
		}
		
		double cx = sumX/points.length;
		double cy = sumY/points.length;
		return new Point(cx, cy);	
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		String s = "";
		for (int i = 0; i < points.length-1; i++) {
			s += points[i] + "--";
		}
		return s + points[points.length-1];
	}
}
