package cs1.app;

import cs1.app.core.Utils;

/** Describes a rectangle on a canvas. */
public class Rectangle extends Shape {

	/**
	 * Stored as two corners; width, height and center are all derived from them.
	 */
	private Point upperLeft;
	private Point lowerRight;

	/**
	 * Create a rectangle with the given center and dimensions.
	 * 
	 * @param x the center
	 * @param y the center
	 * @param width the width
	 * @param height the height
	 */
	public Rectangle(double x, double y, double width, double height) {
		// x and y are the center. Center (10,10) with width 4 and height 6 gives corners (8,7) and
		// (12,13).
		upperLeft = new Point(x - width / 2, y - height / 2);
		lowerRight = new Point(x + width / 2, y + height / 2);
		super.setShape( new javafx.scene.shape.Rectangle(upperLeft.getX(),upperLeft.getY(),width,height) );
	}

	/**
	 * Create a rectangle with the given center and dimensions.
	 * 
	 * @param pc the center
	 * @param width the width
	 * @param height the height
	 */
	public Rectangle(Point pc, double width, double height) {
		this(pc.getX(), pc.getY(), width, height);
	}

	/** @return the getCenter */
	public Point getCenter() {
		double cx = (upperLeft.getX() + lowerRight.getX()) / 2;
		double cy = (upperLeft.getY() + lowerRight.getY()) / 2;
		return new Point(cx, cy);
	}

	/** @return the width in pixels */
	public double getWidth() {
		return lowerRight.getX() - upperLeft.getX();
	}

	/** @return the height in pixels */
	public double getHeight() {
		return lowerRight.getY() - upperLeft.getY();
	}

	/** {@inheritDoc} */
	public void moveBy(double dx, double dy) {
		upperLeft.moveBy(dx, dy);
		lowerRight.moveBy(dx, dy);
		update();
	}

	/** {@inheritDoc} */
	public boolean contains(Point p) {
		// Strict comparisons, so points on the edges are outside.
		return upperLeft.getX() < p.getX() && p.getX() < lowerRight.getX() &&
				upperLeft.getY() < p.getY() && p.getY() < lowerRight.getY();
	}

	/** {@inheritDoc} */
	public void scale(double factor) {
		// The center is taken before scaling, so both corners scale about the same point.
		Point center = getCenter();
		upperLeft.scale(factor, center);
		lowerRight.scale(factor, center);
		update();
	}

	/** {@inheritDoc} */
	protected void place() {
		javafx.scene.shape.Rectangle rect = (javafx.scene.shape.Rectangle) node();
		rect.setX(upperLeft.getX());
		rect.setY(upperLeft.getY());
		rect.setWidth(getWidth());
		rect.setHeight(getHeight());
	}

	/** {@inheritDoc} */
	@Override
	public void moveTo(double x, double y) {
		// Both corners shift by the center's delta, so the size is kept.
		Point newPoint = new Point(x, y);
		Point center = getCenter();
		Point delta = new Point(newPoint.getX() - center.getX(), newPoint.getY() - center.getY());

		upperLeft.moveBy(delta.getX(), delta.getY());
		lowerRight.moveBy(delta.getX(), delta.getY());
		update();
	}

	/** {@inheritDoc} */
	public String toString() {
		return Utils.getColorName(getFillColor()) +
				", center " + getCenter()+
				", W=" + getWidth() + ", H=" + getHeight();
	}

} // end class
