package cs1.app;

/**
 * Base class for all shapes.
 */
public class Shape {
}
