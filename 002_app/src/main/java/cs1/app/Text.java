package cs1.app;

import cs1.app.core.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.geometry.VPos;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;

/**
 * The Text class represents a text object displayed on a pane.  
 * This class extends from the Shape super class. It
 * provides methods for accessing and modifying text contents, size, bold, italics, 
 * and underline attributes.
 */
public class Text extends Shape {
    /**
     * This size is used whenever a style gives no size.
     */
    public static final int DEFAULT_TEXT_SIZE = 12;
    private Point center;

    // Static class to simulate name space
    protected static class TextPaint {
        public static void init(javafx.scene.text.Text shape) {
            // Uses the default color, no stroke, the default size and no bold, italic or
            // underline.
            init(shape, DEFAULT_COLOR, null, String.valueOf(DEFAULT_TEXT_SIZE), null);
        }

        public static void init(javafx.scene.text.Text shape, String fillColor, String strokeColor, String size, String style) {

            // Paint color
            ShapePaint.init(shape, fillColor, strokeColor, null, null);
            
            // Text size
            float textSize = (size == null) ? DEFAULT_TEXT_SIZE : Float.parseFloat(size);
            shape.setFont(javafx.scene.text.Font.font("Noto Sans CJK JP", textSize));
            // The stroke width is 5% of the text size, so size 20 gives a stroke of 1.0.
            if (strokeColor != null) shape.setStrokeWidth((float) (.05 * textSize));

            // Style
            if (style != null) {
                javafx.scene.text.FontWeight  textWeight  = javafx.scene.text.FontWeight.NORMAL;
                javafx.scene.text.FontPosture textPosture = javafx.scene.text.FontPosture.REGULAR;
        
                if (style.contains("B")) textWeight  = javafx.scene.text.FontWeight.BOLD;
                if (style.contains("I")) textPosture = javafx.scene.text.FontPosture.ITALIC;
        
                shape.setFont(javafx.scene.text.Font.font("Noto Sans CJK JP", textWeight, textPosture, textSize));
                // Underline is only ever switched on here and is never cleared.
                if (style.contains("U")) shape.setUnderline(true);
            }
        }

        /**
         * Each part of the style is optional, but the order is fixed as fill, (stroke), |size,
         * |letters.
         */
        public static void parseStyle(javafx.scene.text.Text shape, String style) {
            Matcher m;

            // Remove spaces
            String newStyle = style.replaceAll(" ", "");

            // Parse the new style. For example: "black(yellow)|12|BIU"
            Pattern p = Pattern.compile("^(\\p{Alpha}+)?(\\(\\p{Alpha}+\\))?(\\|\\d+)?(\\|[BIU]+)?$");
            
            // Process the input text
            m = p.matcher(newStyle);

            // If m does not match the pattern, default color will be used.
            if (!m.find()) {
                // On a malformed style the user is alerted and the text falls back to the defaults
                // instead of keeping a partial style.
                canvas.showAlert("Text Style Format Error", newStyle);
                init(shape);
                return;
            }

            // Return parsed values.
            String fillColorName   = m.group(1);
            // For "black(yellow)|12|BIU", the groups are "black", "(yellow)", "|12" and "|BIU";
            // the delimiters are removed below.
            String strokeColorName = m.group(2);
            String textSize        = m.group(3);
            String textStyle       = m.group(4);
            
            // Strip the parentheses if necessary
            if (strokeColorName != null) strokeColorName = strokeColorName.substring(1, strokeColorName.length() - 1);

            // Get rid of the leading "|"            
            if (textSize != null) textSize = textSize.substring(1);

            // Strip the leading |
            if (textStyle != null) textStyle = textStyle.substring(1);

            // A null size falls back to the default, and a null style leaves the weight and
            // posture as they are.
            init(shape, fillColorName, strokeColorName, textSize, textStyle);
        }   
    }   

    /**
     * Returns the underlying JavaFX text object.
     * 
     * @return The underlying JavaFX text object.
     */
    protected javafx.scene.text.Text text() {
        return (javafx.scene.text.Text) super.shape();
    }

    /**
     * Constructs a text with given contents and place the center point at (x, y). 
     * 
     * @param x Initial x-coordinate of this text
     * @param y Initial y-coordinate of this text
     * @param text Text contents
     */
    public Text(double x, double y, String text){
        // The node is only positioned in place(), because centering needs the rendered width.
        this.setShape(new javafx.scene.text.Text(text));
        this.center = new Point(x, y);
    }

    public Text(Point p, String text) {
        this(p.getX(), p.getY(), text);
    }

    /**
     * Draw this text on a pane. 
     */
    public void draw() {
        // The node must be positioned before it is handed to the superclass for drawing.
        place();
        super.draw();
    }

    /**
     * Place this text so that its center is at the center point.
     */
    protected void place() {
        // With the origin at CENTER, y marks the vertical middle of the text rather than its
        // baseline.
        text().setTextOrigin(VPos.CENTER);
        text().setY(center.getY());

        // The width depends on the current font and contents, so centering must be redone after a
        // font change. For example, width 60 with center x 100 gives x 70.
        double textWidth = text().getLayoutBounds().getWidth();
        text().setX(center.getX() - textWidth/2);
    }

    /**
     * Get the contents of this text as String. 
     * 
     * @return Contents of this text
     */
    public String getText(){
        return this.text().getText();
    }

    public void setStyle(String style) {
        TextPaint.parseStyle(this.text(), style);
    }

    public Point getCenter() {
        // This returns a copy, so callers cannot move the text without calling moveBy or moveTo.
        return new Point(this.center);
    }

    public void moveBy(double dx, double dy) {
        this.center.moveBy(dx, dy);
        update();
    }

    public void moveTo(double x, double y) {
        this.center.moveTo(x, y);
        update();
    }

    public boolean contains(Point point) {
        return this.text().getLayoutBounds().contains(point.getX(), point.getY());
    }

    public void scale(double factor) {
        Font oldFont = this.text().getFont();
        double newFontSize = factor * oldFont.getSize();
        // Only the words "Bold" and "Italic" in the style name are carried over; any other weight
        // becomes NORMAL. Fill, stroke and underline stay, since only the font is replaced.
        FontWeight fw = oldFont.getStyle().contains("Bold") ? FontWeight.BOLD : FontWeight.NORMAL;
        FontPosture fp = oldFont.getStyle().contains("Italic") ? FontPosture.ITALIC : FontPosture.REGULAR;
        Font newFont = Font.font(oldFont.getFamily(), fw, fp, newFontSize);
        this.text().setFont(newFont);
        update();
    }
    
    public String toString() {
        return Utils.getColorName(this.getFillColor()) + ", center " + this.center + ", text=" + this.getText();
    }
}
