package cs1.app;

/**
 * A single point in 2D space.
 */
public class Point {
}
