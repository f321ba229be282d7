package cs1.app;

import cs1.app.core.Shared;
import cs1.app.core.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.shape.StrokeLineCap;

/** Is the super class of JavaFX shapes described in this class. */
public abstract class Shape {
	
	public static final String DEFAULT_COLOR = "black";
	public static final int DEFAULT_COLOR_INT = Utils.getColor( DEFAULT_COLOR );

	/**
	 * A static class that contains methods to initialize shape style
	 * attributes from a string description (e.g., "red(blue)|5|dashes").
	 * 
	 * Note: ShapePaint is not a stand-alone class and is only used by Shape.
	 */
	protected static class ShapePaint {

		public static void init(javafx.scene.shape.Shape shape) {
			init(shape, DEFAULT_COLOR, null, null, null);
		}

		/**
		 * Intialize the style attributes of the shape
		 * 
		 * @param shape        the shape to initialize
		 * @param fillColor    the fill color for black, darkgreen, grey, etc. or null
		 *                     for no fill
		 * @param outlineColor the outline color for black, darkgreen, grey, etc. or
		 *                     null for no outline color (also a null width is no
		 *                     outline)
		 * @param outlineWidth the outline width
		 * @param dashStyle    simple dashes or dots, or null
		 */
		public static void init(javafx.scene.shape.Shape shape, String fillColor, String outlineColor,
				String outlineWidth, String dashStyle) {
			// A null color becomes 0, formatted as "00000000", which Color.valueOf reads as fully
			// transparent.
			int fillArgb = fillColor == null ? 0 : Utils.getColor(fillColor);
			int outlineArgb = outlineColor == null ? 0 : Utils.getColor(outlineColor);
			// A width counts only with an outline color. An outline color with no width gets 1; a
			// width with no color gets 0. parseStyle passes only digits to parseFloat.
			double strokeWidth = outlineColor == null ? 0 : outlineWidth == null ? 1 : Float.parseFloat(outlineWidth);

			if (shape instanceof javafx.scene.shape.Line) {

				// lines don't have outlines
				if (outlineColor != null) {
					System.out.println("CS1App: Lines do not have outline color, remove  (" + outlineColor + ")\n");
					// Lines are drawn only by their stroke, so a given outline color is replaced
					// by 255 and the fill is cleared.
					outlineArgb = 255;
					fillArgb = 0;
				} else if (fillColor != null) {
					// if no previous outlineColor, then adopt fillColor
					outlineArgb = fillArgb;
					fillArgb = 0;
				}
				// for Lines, width can be set solo
				strokeWidth = outlineWidth == null ? 1 : Float.parseFloat(outlineWidth);
			}

			shape.setSmooth(true);
			shape.setFill(Color.valueOf(String.format("%08X", fillArgb)));
			shape.setStroke(Color.valueOf(String.format("%08X", outlineArgb)));
			shape.setStrokeWidth(strokeWidth);

			if (dashStyle == null) {
				return;
				
			} else if (dashStyle.equals("dashes")) {
				shape.getStrokeDashArray().clear();
				shape.getStrokeDashArray().addAll(10d, 10d);
				
			} else if (dashStyle.equals("dots")) {
				shape.getStrokeDashArray().clear();
				// A 0.1 dash with round caps shows as a dot the width of the stroke; the gaps are
				// twice the width, so width 3 gives gaps of 6.
				shape.getStrokeDashArray().addAll(0.1, 2 * strokeWidth);
				shape.setStrokeLineCap(StrokeLineCap.ROUND);
			}
		}

		/**
		 * Assigns shape paint order from a parsed string
		 * 
		 * @param shape
		 * @param style with "red" or "(blue)" or "1" or "dashes", or a combination
		 *              like "red(blue)|5|dashes"
		 */
		public static void parseStyle(javafx.scene.shape.Shape shape, String style) {
			// remove all spaces
			String s = style.replaceAll(" ", "");

			// The parts are optional but must come in this order. "red(blue)|5|dashes" gives the
			// groups red, (blue), |5 and |dashes.
			Pattern p = Pattern.compile("^(\\p{Alpha}+)?(\\(\\p{Alpha}+\\))?(\\|\\d+)?(\\|(dashes|dots))?$");
			Matcher m = p.matcher(s);
			// A style that does not match raises an alert, and the shape gets the defaults.
			if (!m.find()) {
				canvas.showAlert("Shape Style Format Error", s);
				init(shape);
				return;
			}

			String fillColor = m.group(1);
			String outlineColor = m.group(2);
			String outlineWidth = m.group(3);
			String dash = m.group(4);

			// Strips the parentheses and the leading bars captured by the groups.
			if (outlineColor != null)
				outlineColor = outlineColor.substring(1, outlineColor.length() - 1);
			if (outlineWidth != null)
				outlineWidth = outlineWidth.substring(1);
			if (dash != null)
				dash = dash.substring(1);

			init(shape, fillColor, outlineColor, outlineWidth, dash);
		}
	}

	protected Node node;
	protected Node node() {
		return node;
	}
	protected javafx.scene.shape.Shape shape() {
		// Precondition: the node must be a javafx Shape; an ImageView node makes this cast throw
		// ClassCastException.
		return (javafx.scene.shape.Shape) node;
	}
	protected void setShape(Node sh) {
		node = sh;
	}

	private String label;
	
	// need noarg constructor visibility for subclasses
	public Shape() {
		label = "";
	}

	protected Shape(Shape s) {
		label = s.label;
	}
	
	/**
	 * Return the fill color of the shape; always 0.
	 * 
	 * @return color.
	 */
	public int getFillColor() {
		return 0;
	}

	/**
	 * Set style attributes from a parsed string
	 * 
	 * @param style with "red" or "(blue)" or "1" or "dashes", or a combination like
	 *              "red(blue)|5|dashes"
	 */
	public void setStyle(String style) {
		ShapePaint.parseStyle(shape(), style);
	}

	/**
	 * Return the contructor argument label.
	 * 
	 * @return the contructor argument label.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Set the shape label to a String.
	 * 
	 * @param text
	 */
	public void setLabel(String text) {
		label = text;
	}
	
	/** Remove shape from window. */
	public void erase() {
		// Erasing is queued on the FX thread, while draw() calls the view directly on the calling
		// thread.
		Platform.runLater(() -> Shared.getCurrentView().erase(this, node()));
	}

	/** Draw shape into window. */
	public void draw() {
		Shared.getCurrentView().draw(this, node());
	}

	/** Set the node to the shape's place and size; shapes whose node moves override it. */
	protected void place() {
	}

	/** Make what is on the canvas follow a move or a scale. */
	protected void update() {
		// place() runs later on the FX thread and reads the fields then, so several changes made
		// before it runs show only the latest state.
		Platform.runLater(this::place);
	}

	/** Query for getCenter. @return The getCenter or null if not defined.*/
	public abstract Point getCenter();

	/**
	 * Move shape to a new location.
	 * 
	 * @param x new x of center (0 is left)
	 * @param y new y of center (0 is top)
	 */
	public abstract void moveTo(double x, double y);

	/**
	 * Move shape relative to current position.
	 * 
	 * @param dx delta x
	 * @param dy delta y
	 */
	public abstract void moveBy(double dx, double dy);

	/**
	 * Does the shape's bounding box contain the point? For Points and Lines, this
	 * returns true if the point touches the object.
	 * 
	 * @param p the point
	 * @return true if point is within shape's bounding box.
	 */
	public abstract boolean contains(Point p);

	/**
	 * Scaling affects the size of the shapes, but the shapes' centers
	 * are unaffected.
	 * 
	 * @param factor multiplicative factor
	 */
	public abstract void scale(double factor);

	/**
	 * Skips the square root. (0,0) and (3,4) give 25.
	 */
	public static double getSquaredDistance(double p1x, double p1y, double p2x, double p2y) {
		double dx = p1x - p2x;
		double dy = p1y - p2y;
		return dx*dx + dy*dy;
	}
	
	public static double getSquaredDistance(Point p1, Point p2) {
		return getSquaredDistance(p1.getX(), p1.getY(), p2.getX(), p2.getY());
	}

	/**
	 * Shapes are compared by their centers.
	 */
	public static double getSquaredDistance( Shape s1, Shape s2) {
		return getSquaredDistance(s1.getCenter(), s2.getCenter());
	}
	
	public static double getDistance(double p1x, double p1y, double p2x, double p2y) {
		return Math.sqrt(getSquaredDistance(p1x, p1y, p2x, p2y));
	}

	public static double getDistance(Point p1, Point p2) {
		return getDistance(p1.getX(), p1.getY(), p2.getX(), p2.getY());
	}
	
	public static double getDistance(Shape s1, Shape s2) {
		return getDistance(s1.getCenter(), s2.getCenter());
	}
	
} // end class Shape
