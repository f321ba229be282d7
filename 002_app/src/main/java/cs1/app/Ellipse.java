package cs1.app;

import cs1.app.core.Utils;

/** Describes an ellipse on a canvas. */
public class Ellipse extends Shape {
	private Point center;
	private double horizRadius;
	private double vertRadius;

	/**
	 * Create an ellipse at the given point and radii.
	 * 
	 * @param x           the x-coordinate of the center.
	 * @param y           the y-coordinate of the center.
	 * @param horizRadius horiz radius in pixels.
	 * @param vertRadius  vert radius in pixels.
	 */
	public Ellipse(double x, double y, double horizRadius, double vertRadius) {
		center = new Point(x, y);
		this.horizRadius = horizRadius;
		this.vertRadius = vertRadius;
		super.setShape(new javafx.scene.shape.Ellipse(x, y, horizRadius, vertRadius));
	}

	/**
	 * Create an ellipse at the given point and radii.
	 * 
	 * @param pc          the center.
	 * @param horizRadius horiz radius in pixels.
	 * @param vertRadius  vert radius in pixels.
	 */
	public Ellipse(Point pc, double horizRadius, double vertRadius) {
		this(pc.getX(), pc.getY(), horizRadius, vertRadius);
	}

	public double getHorizRadius() {
		return horizRadius;
	}

	public double getVertRadius() {
		return vertRadius;
	}

	/**
	 * Return a copy of the coordinates of the center.
	 * 
	 * @return the center point.
	 */
	public Point getCenter() {
		// Returns a copy, so callers cannot move the ellipse without going through update().
		return new Point(center);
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
		// These are p's offsets from the center, the x and y of the ellipse equation. With radii 4
		// and 2, offset (2,1) gives 4/16 + 1/4 = 0.5, which is inside. A zero radius makes the sum
		// NaN or infinite, so no point is ever inside.
		double cx = p.getX() - center.getX();
		double cy = p.getY() - center.getY();
		
		// from ellipse equation (x/a)^2 + (y/b)^2 = 1
		return ((cx*cx)/(horizRadius*horizRadius) + (cy*cy)/(vertRadius*vertRadius)) <= 1;
	}

	/** {@inheritDoc} */
	public void scale(double factor) {
		// Both radii scale by the same factor, so the proportions and the center are kept.
		horizRadius *= factor;
		vertRadius *= factor;
		update();
	}

	/** {@inheritDoc} */
	protected void place() {
		javafx.scene.shape.Ellipse ellipse = (javafx.scene.shape.Ellipse) node();
		ellipse.setCenterX(center.getX());
		ellipse.setCenterY(center.getY());
		ellipse.setRadiusX(horizRadius);
		ellipse.setRadiusY(vertRadius);
	}

	/** {@inheritDoc} */
	public String toString() {
		// W and H are the radii, not the full width and height.
		return Utils.getColorName(getFillColor()) + ", center " + getCenter().toString()
										+ ", W=" + horizRadius + ", H=" + vertRadius;
	}

} // end class Ellipse
