package cs1.app;

import cs1.app.core.Utils;

/** Describes a circle on a canvas. */
public class Circle extends Shape {

	private double radius;
	private Point center;

	/**
	 * Create a circle at the given point and radius.
	 * 
	 * @param x the x-coordinate of the center of the circle.
	 * @param y the y-coordinate of the center of the circle.
	 */
	public Circle(double x, double y, double radius) {
		// The center is kept as a Point that moveBy and moveTo replace; place() copies it to the
		// node.
		this.center = new Point(x, y);
		this.radius = radius;
		super.setShape( new javafx.scene.shape.Circle(x, y, radius) );
	}

	/**
	 * Create a circle at the given point and radius.
	 * 
	 * @param pc     the center.
	 * @param radius radius in pixels.
	 */
	public Circle(Point pc, double radius) {
		this(pc.getX(), pc.getY(), radius);
	}

	/**
	 * Create a circle at the given point and radius.
	 * 
	 * @param pc     the center.
	 * @param pt     a point on the perimeter of the circle.
	 */
	public Circle(Point pc, Point pt) {
		// The radius is the distance from pc to pt; for example, (0,0) and (3,4) give 5.
		this(pc, getDistance(pc, pt));
	}

	/** @return the radius */
	public double getRadius() {
		return radius;
	}

	/**
	 * Return the coordinates of the center.
	 * 
	 * @return the center point.
	 */
	public Point getCenter() {
		// Returns the stored Point, not a copy.
		return center;
	}

	/** {@inheritDoc} */
	public void moveBy(double dx, double dy) {
		center = new Point(center.getX() + dx, center.getY() + dy);
		update();
	}

	/** {@inheritDoc} */
	public void moveTo(double x, double y) {
		center = new Point(x, y);
		update();
	}

	/** {@inheritDoc} */
	public boolean contains(Point p) {
	    // Compares squared distances to avoid a square root; points on the edge count as inside.
	    return getSquaredDistance(center, p) <= radius*radius;
	}

	/** {@inheritDoc} */
	public void scale(double factor) {
		// Only the radius changes, so the center stays where it is.
		radius *= factor;
		update();
	}

	/** {@inheritDoc} */
	protected void place() {
		javafx.scene.shape.Circle circle = (javafx.scene.shape.Circle) node();
		circle.setCenterX(center.getX());
		circle.setCenterY(center.getY());
		circle.setRadius(radius);
	}

	/** {@inheritDoc} */
	public String toString() {
		return Utils.getColorName(getFillColor()) + ", center " + getCenter() + ", R=" + radius;
	}

} // end class Circle
