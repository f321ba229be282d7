package cs1.app;

/**
 * An event dispatched when a user touches the screen.
 */
public class Touch {
    /**
     * The location is given as doubles, so fractional coordinates are accepted. The tap count is
     * an int and comes after x and y.
     */
    public Touch (double x, double y, int taps) { }

    /**
     * Finds the x-coordinate of the exact location touched.
     * @return The x-coordinate of the location touched.
     */
    public double getX () { return -1; }

    /**
     * Finds the y-coordinate of the exact location touched.
     * @return The y-coordinate of the location touched.
     */
    public double getY () { return -1; }

    /**
     * Finds the exact location touched.
     * @return The exact location touched.
     */
    public Point getPoint () { return null; }

    /**
     * Finds the number of times the user tapped the screen.
     * @return The number of times the user tapped the screen.
     */
    public int getTaps () { return -1; }

    /**
     * Finds the shape that was at the location touched.
     * @return The shape that was at the location touched.
     */
    public Shape getShape () { return null; }

    /**
     * Sets the shape that was at the location touched.
     * @param shape The shape touched by the event.
     */
    public void setShape (Shape shape) { }
}
