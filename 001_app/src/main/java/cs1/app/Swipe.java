package cs1.app;

/**
 * An event dispatched when a user swipes the screen.
 */
public class Swipe {
    /**
     * Takes the swipe as six doubles in a fixed order: start x and y, end x and y, then the x and
     * y velocities. All six share one type, so swapping an end coordinate with a velocity still
     * compiles.
     */
    public Swipe (double startX, double startY,
                  double endX, double endY, double vx, double vy) { }

    /**
     * Carries the same data as the six-double constructor, with the start and end given as Point
     * objects. Java picks between the two constructors by argument type, so passing Points selects
     * this one.
     */
    public Swipe (Point start, Point end, double vx, double vy) { }

    /**
     * Finds the x-coordinate of the exact location where the swipe starts.
     * @return The x-coordinate of the location where the swipe starts.
     */
    public double getStartX () { return -1; }

    /**
     * Finds the y-coordinate of the exact location where the swipe starts.
     * @return The y-coordinate of the location where the swipe starts.
     */
    public double getStartY () { return -1; }

    /**
     * Finds the point where the swipe starts.
     * @return The point where the swipe starts.
     */
    public Point getStart () { return null; }

    /**
     * Finds the x-coordinate of the exact location where the swipe ends.
     * @return The x-coordinate of the location where the swipe ends.
     */
    public double getEndX () { return -1; }

    /**
     * Finds the y-coordinate of the exact location where the swipe ends.
     * @return The y-coordinate of the location where the swipe ends.
     */
    public double getEndY () { return -1; }

    /**
     * Finds the point where the swipe ends.
     * @return The point where the swipe ends.
     */
    public Point getEnd () { return null; }

    /**
     * Finds the velocity of the swipe in the x direction.
     * @return The velocity of the swipe in the x direction.
     */
    public double getVx () { return -1; }

    /**
     * Finds the velocity of the swipe in the y direction.
     * @return The velocity of the swipe in the y direction.
     */
    public double getVy () { return -1; }

    /**
     * Finds the difference between the start and end x-coordinate of the swipe.
     * @return The difference between the start and end x-coordinate of the swipe.
     */
    public double getDx () { return -1; }

    /**
     * Finds the difference between the start and end y-coordinate of the swipe.
     * @return The difference between the start and end y-coordinate of the swipe.
     */
    public double getDy () { return -1; }

    /**
     * Finds the shape which was at the start location of the swipe.
     * @return The shape which was at the start location of the swipe.
     */
    public Shape getShape () { return null; }

    /**
     * Sets the shape which was at the start location of the swipe.
     * @param shape The shape which was at the start location of the swipe.
     */
    public void setShape (Shape shape) { }
}
