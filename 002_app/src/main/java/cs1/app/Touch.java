/*
 * Holds one touch: its point and tap count, fixed at construction, plus a shape that setShape may
 * attach afterward.
 */
package cs1.app;

public class Touch {
    private Point touch;
    private int taps;

    private Shape shape; // If the point being touched is in a shape.

    public Touch(double x, double y, int taps) {
        this.touch = new Point(x, y);
        this.taps = taps;
    }

    public double getX() {
        return this.touch.getX();
    }

    public double getY() {
        return this.touch.getY();
    }

    /**
     * Returns the stored point itself, so moving it changes this touch's coordinates.
     */
    public Point getPoint() {
        return touch;
    }

    public int getTaps() {
        return this.taps;
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }
}
