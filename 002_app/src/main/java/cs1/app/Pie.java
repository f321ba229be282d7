package cs1.app;

import cs1.app.core.Utils;

import javafx.scene.shape.ArcTo;
import javafx.scene.shape.ClosePath;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;

/** Describes a Pie (aka sector of a circle) on a canvas. */
public class Pie extends Shape {

	/**
	 * Angles are in degrees, counterclockwise from east as seen on screen.
	 */
	private Point center;
	private double radius;
	private double startAngle;
	private double pieAngle;

	/**
	 * Create a pie with the given center, radius and angles in degrees.
	 * 
	 * @param x the x-coordinate of the center
	 * @param y the y-coordinate of the center
	 * @param radius radius in pixels
	 * @param startAngle start angle, 0 is east
	 * @param pieAngle angle of the sector
	 */
	public Pie(double x, double y, double radius, double startAngle, double pieAngle) {
		this.center = new Point(x, y);
		this.radius = radius;
		this.startAngle = startAngle;
		this.pieAngle = pieAngle;
		super.setShape(getSlice());
	}

	/**
	 * Builds the path center -> start -> arc -> center. place() rebuilds it whole each time.
	 */
	private Path getSlice() {
		// create a new path
		Path path = new Path();

		// create start and endpoint
		double startAngleRad = Math.toRadians(startAngle);
		double endAngleRad = Math.toRadians(startAngle + pieAngle);
		double xc = center.getX();
		double yc = center.getY();

		double sx = xc + radius * Math.cos(startAngleRad);
		// The angle is negated because canvas y grows downward. Start 90 with radius 10 and center
		// (50,50) gives (50,40), above the center.
		double sy = yc + radius * Math.sin(-startAngleRad);

		double ex = xc + radius * Math.cos(endAngleRad);
		double ey = yc + radius * Math.sin(-endAngleRad);

		// add start to draw path
		path.getElements().add(new MoveTo(xc, yc));

		path.getElements().add(new LineTo(sx, sy));

		// check to see if we should use large arcs
		boolean largeArc = Math.abs(pieAngle) > 180;

		// draw
		ArcTo arc = new ArcTo();

		arc.setX(ex);
		arc.setY(ey);
		arc.setRadiusX(radius);
		arc.setRadiusY(radius);

		// A negative pieAngle sweeps clockwise on screen, matching the flipped y.
		arc.setSweepFlag(pieAngle < 0);
		// Beyond 180 degrees the longer of the two arcs joining start and end is the one wanted.
		arc.setLargeArcFlag(largeArc);

		path.getElements().add(arc);

		// back to center
		path.getElements().add(new LineTo(xc, yc));

		// close
		path.getElements().add(new ClosePath());

		return path;
	}
	
	/**
	 * Create a pie with the given center, radius and angles in degrees.
	 * 
	 * @param center the center
	 * @param radius radius in pixels
	 * @param startAngle start angle, 0 is east
	 * @param pieAngle angle of the sector
	 */
	public Pie(Point center, double radius, double startAngle, double pieAngle) {
		this(center.getX(), center.getY(), radius, startAngle, pieAngle);
	}

	/**
	 * Return the coordinates of the center.
	 * 
	 * @return the center point.
	 */
	public Point getCenter() {
		return new Point(center);
	}

	/** {@inheritDoc} */
	public void moveBy(double dx, double dy) {
		center.moveBy(dx, dy);
		update();
	}

	/** {@inheritDoc} */
	public void moveTo(double x, double y) {
		center.moveTo(x, y);
		update();
	}

	/** {@inheritDoc} */
	public boolean contains(Point p) {
		// relative to the center of the circle, the point's x-delta is
		double dx = p.getX() - center.getX();
		
		// relative to the center of the circle, the point's y-delta is
		// (y grows downward on the canvas, so it is flipped)
		double dy = -(p.getY() - center.getY());
		
		// the point's distance from the center of the circle
		double distToPtr = Math.sqrt(dx*dx + dy*dy);
		
		// Points exactly on the rim count as inside.
		if (distToPtr > radius) {
			// outside of the circle
			return false;
		}
		
		// angle of the point, counter clockwise from east
		double angle = Math.toDegrees(Math.atan2(dy, dx));
		
		// atan2() returns a value between -180˚..180˚, but we need angles
		// between 0˚..360˚
		if (angle < 0) angle += 360;
		
		// check to see if the point's angle is valid (that is, between start
		// and end) - remember that clock wise angles are negative, so the slice
		// runs counter clockwise from the lesser of the two
		double from = Math.min(startAngle, startAngle + pieAngle);
		// Folds into 0..360 measured from the lesser bound. Start 350 with pieAngle 20 and a point
		// at 5 gives (-345 % 360 + 360) % 360 = 15, which is at most 20, so it is inside. Start 30
		// with pieAngle -60 covers -30..30.
		return ((angle - from) % 360 + 360) % 360 <= Math.abs(pieAngle);
	}

	/** {@inheritDoc} */
	public void scale(double factor) {
		// Only the radius changes; the center is kept.
		radius *= factor;
		update();
	}

	/** {@inheritDoc} */
	protected void place() {
		((Path) node()).getElements().setAll(getSlice().getElements());
	}

	/** {@inheritDoc} */
	public String toString() {
		return Utils.getColorName(getFillColor()) + ", center "  + center+ ", R=" + radius + ", SA=" + startAngle
				+ ", PA=" + pieAngle;
	}
}
