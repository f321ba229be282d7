package cs1.app;

/**
 * A single point in 2D space.
 */
public class Point extends Shape {
	// tolerance for the contains() method in units of pixels squared, as for lines
	private static final double TOUCH_DIST_SQR = 4;

	private double x, y;

	/** Create a point at (x, y), drawn as a rectangle one pixel wide and long. */
	public Point(double x, double y) {
		this.x = x;
		this.y = y;
		super.setShape(new javafx.scene.shape.Rectangle(x, y, 1, 1));
	}

	/** Create a copy of a point. */
	public Point(Point p) {
		this(p.getX(), p.getY());
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	/** A point is its own center. */
	public Point getCenter() {
		return new Point(this);
	}

	/** {@inheritDoc} */
	public void moveBy(double dx, double dy) {
		moveTo(x + dx, y + dy);
	}

	/** {@inheritDoc} */
	public void moveTo(double x, double y) {
		this.x = x;
		this.y = y;
		update();
	}

	/** {@inheritDoc} */
	protected void place() {
		javafx.scene.shape.Rectangle pixel = (javafx.scene.shape.Rectangle) node();
		pixel.setX(x);
		pixel.setY(y);
	}

	/** {@inheritDoc} */
	public boolean contains(Point p) {
		return getSquaredDistance(this, p) < TOUCH_DIST_SQR;
	}

	/** A point has no size: scaling keeps it where it is. */
	public void scale(double factor) {
	}

	/**
	 * Move this point away from (or toward) a center by a factor.
	 *
	 * @param factor multiplicative factor
	 * @param center the fixed center
	 */
	public void scale(double factor, Point center) {
		moveTo(center.getX() + factor * (x - center.getX()), center.getY() + factor * (y - center.getY()));
	}

	/** {@inheritDoc} */
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
