package cs1.app;

import cs1.app.core.Utils;

/**
 * Describe a line.
 * 
 */
public class Line extends Shape {
	// tolerance for the contains() method in units of pixels squared
	private double TOUCH_DIST_SQR = 4;

	/**
	 * The getters return copies, so only moveBy, moveTo and scale change the ends.
	 */
	private Point p1, p2;

	/** Construct a line that connects (x1,y1) and (x2,y2) */
	public Line(double x1, double y1, double x2, double y2) {
		p1 = new Point(x1, y1);
		p2 = new Point(x2, y2);
		super.setShape(new javafx.scene.shape.Line(x1, y1, x2, y2));
	}

	/** Construct a line that connects two Points */
	public Line(Point p1, Point p2) {
		this(p1.getX(), p1.getY(), p2.getX(), p2.getY());
	}

	public Point getP1() {
		return new Point(p1);
	}

	public Point getP2() {
		return new Point(p2);
	}

	/** {@inheritDoc} */
	public Point getCenter() {
		double cx = (p1.getX() + p2.getX()) / 2;
		double cy = (p1.getY() + p2.getY()) / 2;
		return new Point(cx, cy);
	}

	/** {@inheritDoc} */
	public void moveBy(double dx, double dy) {
		p1.moveBy(dx, dy);
		p2.moveBy(dx, dy);
		update();
	}

	/** {@inheritDoc} */
	public void moveTo(double x, double y) {
		Point newPoint = new Point(x, y);
		Point center = getCenter();
		// Both ends shift by the same delta, so the midpoint lands on (x,y) and the length and
		// direction are kept.
		Point delta = new Point(newPoint.getX() - center.getX(), newPoint.getY() - center.getY());

		p1.moveBy(delta.getX(), delta.getY());
		p2.moveBy(delta.getX(), delta.getY());
		update();
	}

	/**
	 * Uses an absolute tolerance of 0.001.
	 */
	public static boolean isClose(double a, double b) {
		return Math.abs(a - b) < 0.001;
	}

	/** {@inheritDoc} */
	public boolean contains(Point p) {
		// Example: p1 (0,0), p2 (10,0), p (5,1). Then cross = -10, len2 = 100 and along = 50,
		// which lies in 0..100. perpDist2 is 1, which is under 4, so p touches the line.
		double dx = p2.getX() - p1.getX();
		double dy = p2.getY() - p1.getY();
		
		// cross product
		double cross = dx * (p1.getY() - p.getY()) - (p1.getX() - p.getX()) * dy;

		// length of line p1-p2 (but here we use sqr distance)
		double len2 = dx * dx + dy * dy;
		
		// if line's length is 0, then perpDist2 will be infinite, so return false
		if (isClose(len2, 0)) {
			return false;
		}

		// a point beyond either end is not on the line
		double along = dx * (p.getX() - p1.getX()) + dy * (p.getY() - p1.getY());
		// along is the dot product with p1->p2, so it runs from 0 to len2 between the ends; both
		// ends count.
		if (along < 0 || along > len2) {
			return false;
		}

		// perpDist2 is sqr distance of perpendicular from p to the infinite line (p1-p2)
		double perpDist2 = cross * cross / len2; 
		
		// compare the sqr distance from the line to the tolerance (determined above)
		return perpDist2 < TOUCH_DIST_SQR;
	}

	/** {@inheritDoc} */
	public void scale(double factor) {
		// The center is taken once, before the loop, so both ends scale about the same point.
		Point center = getCenter();
		p1.scale(factor, center);
		p2.scale(factor, center);
		update();
	}

	/** {@inheritDoc} */
	protected void place() {
		javafx.scene.shape.Line line = (javafx.scene.shape.Line) node();
		line.setStartX(p1.getX());
		line.setStartY(p1.getY());
		line.setEndX(p2.getX());
		line.setEndY(p2.getY());
	}

	/** {@inheritDoc} */
	public String toString() {
		return Utils.getColorName(getFillColor()) + ", " + p1 + "--" + p2;
	}
} // end class Line
