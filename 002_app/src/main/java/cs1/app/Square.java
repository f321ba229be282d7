package cs1.app;

import cs1.app.core.Utils;

/**
 * The Square class represents a square object drawn on a pane.  It provides 
 * methods for accessing and modifying its side length. This class extends 
 * from the Shape super class.
 */
public class Square extends Shape {
    /**
     * The center and side are the source of truth; the JavaFX rectangle is rebuilt from them in
     * place().
     */
    Point center;
    double side;

    /**
     * Constructs a square with a center at (x, y) with a side length s.
     * 
     * @param x Initial x-coordinate of the center of this square
     * @param y Initial y-coordinate of the center of this square
     * @param s Side length of this square
     */
    public Square(double x, double y, double s) {
        this.center = new Point(x, y);
        this.side = s;
        // A JavaFX rectangle is anchored at its top-left corner, so the center is shifted by half
        // the side. For example, center (100, 100) with side 40 gives a corner at (80, 80).
        javafx.scene.shape.Rectangle rect = new javafx.scene.shape.Rectangle(x - s/2, y - s/2, s, s);
		setShape(rect);
	}

	public Square(Point p, double s) {
		this(p.getX(), p.getY(), s);
    }

    /**
     * Gets the color of this square.
     * 
     * @return The color of this square
     */
    public int getColor() {
        return getFillColor();
    }

    /**
     * Sets the color of this square.
     * 
     * @param color Color of this square.
     */
    public void setColor(int color) {
        ShapePaint.init(shape(), Utils.getColorName(color), null, null, null);
    }

    /**
     * Get the center point of this square.
     * 
     * @return The center point of this square.
     */
    public Point getCenter() {
        // This returns the stored center itself, not a copy, so moving the returned point moves
        // this square's center.
        return this.center;
    }

    /**
     * Get the side length of this square.
     * 
     * @return The side length of this square.
     */
    public double getSide() {
        return this.side;
    }

    /**
     * Moves the center of this square by (dx, dy).
     * 
     * @param dx x-coordinate to move
     * @param dy y-coordinate to move
     */
    public void moveBy(double dx, double dy) {
        this.center.moveBy(dx, dy);
        update();
    }

    /**
     * Moves the center of this square to (x, y).
     * 
     * @param x New x-coordinate of the center of this square
     * @param y New y-coordinate of the center of this square
     */
    public void moveTo(double x, double y) {
        this.center.moveTo(x, y);
        update();
    }

    /**
     * Determines if this square contains the given point.
     * 
     * @param point The point
     * @return true if the given point is inside this square.
     */
    public boolean contains(Point point) {
        // The comparisons are strict, so a point lying exactly on an edge counts as outside.
        boolean in_x = (point.getX() > this.center.getX() - this.side/2) && 
            (point.getX() < this.center.getX() + this.side/2);
        boolean in_y = (point.getY() > this.center.getY() - this.side/2) && 
            (point.getY() < this.center.getY() + this.side/2);
        return  in_x && in_y;
    }

    /**
     * Enlarges or shrinks this square by a factor (i.e., scale the side length).
     * 
     * @param factor The enlargement factor
     */
    public void scale(double factor) {
        // Only the side changes, so the square grows or shrinks around a fixed center.
        this.side *= factor;
        update();
    }

    /** {@inheritDoc} */
    protected void place() {
        // The corner is recomputed from the current center and side each time, which keeps the
        // node in line after moveBy, moveTo and scale.
        javafx.scene.shape.Rectangle rect = (javafx.scene.shape.Rectangle) node();
        rect.setX(center.getX() - side/2);
        rect.setY(center.getY() - side/2);
        rect.setWidth(side);
        rect.setHeight(side);
    }

    /**
     * Get a string representation of this square.
     * 
     * @return A string representation of this square.
     */
    public String toString() {
        return Utils.getColorName(this.getFillColor()) + ", center " + this.center + ", S=" + this.side;
    }
}
