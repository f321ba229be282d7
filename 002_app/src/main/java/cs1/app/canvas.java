package cs1.app;

import cs1.app.audio.AudioUtils;
import cs1.app.core.AppBlocker;
import cs1.app.core.ImageUtils;
import cs1.app.core.Shared;
import cs1.app.core.SwipeDetector;
import cs1.app.core.TouchDetector;
import cs1.app.core.Utils;
import cs1.app.io.Reader;

import java.util.Random;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.scene.image.PixelReader;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;

/**
 * The Canvas class creates a drawing canvas. It also provides methods for
 * drawing so visual effects can be achieved and manipulated.
 */
public class canvas {
    /**
     * The style is applied before drawing so the shape appears already styled.
     */
    private static void drawObject(Shape shape, String style) {
        shape.setStyle(style);
        shape.draw();
    }

    /**
     * Draws a point (x, y) on this canvas.
     * 
     * @param x     x-coordinate of this point
     * @param y     y-coordinate of this point
     * @param style Style of this point
     */
    public static void drawPoint(double x, double y, String style) {
        Shape shape = new Point(x, y);
        drawObject(shape, style);
    }

    /**
     * Draws a line defined by (x1, y1, x2, y2) on this canvas.
     * 
     * @param x1    x-coordinate of the first point
     * @param y1    y-coordinate of the first point
     * @param x2    x-coordinate of the second point
     * @param y2    y-coordinate of the second point
     * @param style Style of this line
     */
    public static void drawLine(double x1, double y1, double x2, double y2, String style) {
        Shape shape = new Line(x1, y1, x2, y2);
        drawObject(shape, style);
    }

    /**
     * Draws a circle defined by (x, y, r) on this canvas.
     * 
     * @param x     x-coordinate of this circle
     * @param y     y-coordinate of this circle
     * @param r     radius of this circle
     * @param style Style of this circle
     */
    public static void drawCircle(double x, double y, double r, String style) {
        Shape shape = new Circle(x, y, r);
        drawObject(shape, style);
    }

    /**
     * Draws an ellipse defined by (x, y, a, b) on this canvas.
     * 
     * @param x     x-coordinate of this ellipse
     * @param y     y-coordinate of this ellipse
     * @param a     semi-axis of this ellipse in x-axis
     * @param b     semi-axis of this ellipse in y-axis
     * @param style Style of this ellipse
     */
    public static void drawEllipse(double x, double y, double a, double b, String style) {
        Shape shape = new Ellipse(x, y, a, b);
        drawObject(shape, style);
    }

    /**
     * Draws a pie defined by (x, y, r, alpha1, alpha2) on this canvas.
     * 
     * @param x      x-coordinate of this pie
     * @param y      y-coordinate of this pie
     * @param r      radius of this pie
     * @param alpha1 start angle of this pie
     * @param alpha2 end angle of this pie
     * @param style  Style of this pie
     */
    public static void drawPie(double x, double y, double r, double alpha1, double alpha2, String style) {
        Shape shape = new Pie(x, y, r, alpha1, alpha2);
        drawObject(shape, style);
    }

    /**
     * Draws a square defined by (x, y, a) on this canvas.
     * 
     * @param x     x-coordinate of this square
     * @param y     y-coordinate of this square
     * @param a     side length of this square
     * @param style Style of this square
     */
    public static void drawSquare(double x, double y, double a, String style) {
        Shape shape = new Square(x, y, a);
        drawObject(shape, style);
    }

    /**
     * Draws a rectangle defined by (x, y, a, b) on this canvas.
     * 
     * @param x     x-coordinate of this rectangle
     * @param y     y-coordinate of this rectangle
     * @param a     width of this rectangle
     * @param b     length of this rectangle
     * @param style Style of this rectangle
     */
    public static void drawRectangle(double x, double y, double a, double b, String style) {
        Shape shape = new Rectangle(x, y, a, b);
        drawObject(shape, style);
    }

    /**
     * Draws a triangle defined by (x1, y1, x2, y2, x3, y3) on this canvas.
     * 
     * @param x1    x-coordinate of the first point
     * @param y1    y-coordinate of the first point
     * @param x2    x-coordinate of the second point
     * @param y2    y-coordinate of the second point
     * @param x3    x-coordinate of the third point
     * @param y3    y-coordinate of the third point
     * @param style Style of this triangle
     */
    public static void drawTriangle(double x1, double y1, double x2, double y2, double x3, double y3, String style) {
        Shape shape = new Triangle(x1, y1, x2, y2, x3, y3);
        drawObject(shape, style);
    }

    /**
     * Draws a polygon defined by its vertices in the variable length argument on
     * this canvas.
     * 
     * @param style Style of this polygon
     * @param args  Points of this polygon (x1, y1, x2, y2, ...)
     */
    public static void drawPolygon(String style, double... args) {
        Shape shape = new Polygon(args);
        drawObject(shape, style);
    }

    /**
     * Draws a text (s) at (x, y) on this canvas.
     * 
     * @param x     x-coordinate of this text
     * @param y     y-coordinate of this text
     * @param s     String of text
     * @param style Style of this text
     */
    public static void drawText(double x, double y, String s, String style) {
        Shape shape = new Text(x, y, s);
        drawObject(shape, style);
    }

    /**
     * Draws a char text (c) at (x, y) on this canvas.
     * 
     * @param x     x-coordinate of this text
     * @param y     y-coordinate of this text
     * @param c     Char of text
     * @param style Style of this text
     */
    public static void drawText(double x, double y, char c, String style) {
        // Concatenating with "" turns the char into a one-character string.
        drawText(x, y, c + "", style);
    }

    /**
     * Draws a int text (i) at (x, y) on this canvas.
     * 
     * @param x     x-coordinate of this text
     * @param y     y-coordinate of this text
     * @param i     Int of text
     * @param style Style of this text
     */
    public static void drawText(double x, double y, int i, String style) {
        drawText(x, y, String.valueOf(i), style);
    }

    /**
     * Draws a double text (d) at (x, y) on this canvas.
     * 
     * @param x     x-coordinate of this text
     * @param y     y-coordinate of this text
     * @param d     Double of text
     * @param style Style of this text
     */
    public static void drawText(double x, double y, double d, String style) {
        drawText(x, y, String.valueOf(d), style);
    }

    /**
     * Draws an image defined by its name and center position (x, y) on this canvas.
     * 
     * @param x      x-coordinate of the center of this image
     * @param y      y-coordinate of the center of this image
     * @param name   Name of this image
     */
    public static void drawImage(double x, double y, String name) {
        // Images are drawn without a style string.
        Shape shape = new Image(x, y, name);
        shape.draw();
    }

    /**
     * Draws an image defined by its name, center position (x, y), and size (width,
     * height) on this canvas.
     * 
     * @param x      x-coordinate of the center of this image
     * @param y      y-coordinate of the center of this image
     * @param name   Name of this image
     * @param width  width of this image
     * @param height height of this image
     */
    public static void drawImage(double x, double y, String name, int width, int height) {
        Point center = new Point(x, y);
        Shape shape = new Image(center, name, width, height);
        shape.draw();
    }

    public static String getRandomColor() {
        return Utils.getRandomColor();
    }

    public static <E> E getRandomItem(E... args) {
        // An empty argument list makes nextInt(0) throw IllegalArgumentException.
        return args[new Random().nextInt(args.length)];
    }

    public static int getRandomInt(int l, int h) {
        // Both ends are inclusive: (1, 6) uses nextInt(6), which gives 0 to 5, so the result is 1
        // to 6. If h - l + 1 is not positive, including after int overflow, nextInt throws.
        return l + new Random().nextInt(h - l + 1);
    }

    public static double getRandomDouble(double min, double max) {
        // The result lies in [min, max), since nextDouble never returns 1.0.
        return min + (max - min) * new Random().nextDouble();
    }

    /**
     * Get a canvas' width.
     * 
     * @return Width of this canvas
     */
    public static double getWidth() {
        return Shared.canvasWidth;
    }

    /**
     * Get a canvas' height.
     * 
     * @return Height of this canvas
     */
    public static double getHeight() {
        return Shared.canvasHeight;
    }

    /**
     * Set a canvas' orientation to landscape if it is not landscape yet.
     */
    public static void setLandscape() {
        // A square canvas already counts as landscape, so nothing happens.
        if (Shared.canvasWidth >= Shared.canvasHeight)
            return;
        flipOrientation();
    }

    /**
     * Set a canvas' orientation to portrait if it is not portrait yet.
     */
    public static void setPortrait() {
        // A square canvas already counts as portrait, so nothing happens.
        if (Shared.canvasWidth <= Shared.canvasHeight)
            return;
        flipOrientation();
    }

    /**
     * The old height and width are passed in swapped order to turn the view. The release is posted
     * after the resize, and runLater keeps posting order, so the caller stays blocked until the
     * resize task has run.
     */
    private static void flipOrientation() {
        int heightOld = Shared.canvasHeight;
        int widthOld = Shared.canvasWidth;

        Platform.runLater(() -> Shared.resizeCurrentView(heightOld, widthOld));
        Platform.runLater(() -> AppBlocker.release());
        AppBlocker.block();
    }

    /**
     * Clears this canvas.
     */
    public static void clear() {
        // The clear runs on the JavaFX thread while the caller blocks, so drawing issued after
        // clear() lands on the emptied view.
        Platform.runLater(() -> {
            Shared.mainView.clear();
            AppBlocker.release();
        });
        AppBlocker.block();
    }

    public static void setBackground(String fillColorName) {
        int fillColor = Utils.getColor(fillColorName);
        // The color is written as eight upper-case hex digits with zero padding, so 255 becomes
        // "000000FF", which Color.valueOf then parses.
        String fillColorExp = String.format("%08X", fillColor);
        BackgroundFill backgroundFill = new BackgroundFill(Color.valueOf(fillColorExp),
                CornerRadii.EMPTY, Insets.EMPTY);

        // The caller is blocked until the background has actually been set on the JavaFX thread.
        Platform.runLater(() -> {
            Shared.mainView.setBackground(new Background(backgroundFill));
            AppBlocker.release();
        });
        AppBlocker.block();
    }

    /**
     * Pauses a program by delaying the thread by a given number of seconds.
     * 
     * @param duration The pausing duration
     */
    public static void sleep(double duration) {
        // wait() requires holding the monitor of Shared.mainApp. A notify on that object, or an
        // interrupt, ends the pause early; an interrupt only prints its stack trace.
        synchronized (Shared.mainApp) {
            try {
                // Durations under a millisecond, including zero and negative ones, are raised to 1
                // ms. For example, 0.0004 s truncates to 0 and becomes 1.
                Shared.mainApp.wait(Math.max(1, (int) (1000 * duration))); // wait(0) would wait for ever
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * User Input
     */

    /**
     * Reads a string from the interaction pane.
     * 
     * @param prompt Input prompt
     * @return The input string
     */
    public static String readString(String prompt) {
        return Reader.readString(prompt);
    }

    /**
     * Reads a char from the interaction pane.
     * 
     * @param prompt Input prompt
     * @return The input char
     */
    public static char readChar(String prompt) {
        return Reader.readChar(prompt);
    }

    /**
     * Reads an int from the interaction pane.
     * 
     * @param prompt Input prompt
     * @return The input int
     */
    public static int readInt(String prompt) {
        return Reader.readInt(prompt);
    }

    /**
     * Reads a long from the interaction pane.
     * 
     * @param prompt Input prompt
     * @return The input long
     */
    public static long readLong(String prompt) {
        return Reader.readLong(prompt);
    }

    /**
     * Reads a float from the interaction pane.
     * 
     * @param prompt Input prompt
     * @return The input float
     */
    public static float readFloat(String prompt) {
        return Reader.readFloat(prompt);
    }

    /**
     * Reads a double from the interaction pane.
     * 
     * @param prompt Input prompt
     * @return The input double
     */
    public static double readDouble(String prompt) {
        return Reader.readDouble(prompt);
    }

    /**
     * Reads a boolean from the interaction pane.
     * 
     * @param prompt   Input prompt
     * @param trueOne  Word meaning true
     * @param falseOne Word meaning false
     * @return The input boolean
     */
    public static boolean readBoolean(String prompt, String trueOne, String falseOne) {
        return Reader.readBoolean(prompt, trueOne, falseOne);
    }

    /**
     * Reads a String option.
     * 
     * @param prompt  Input prompt
     * @param defaultItem The default item to be displayed 
     * @param items   The options
     * @return An item read from the interaction pane
     */
    public static String readSelection(String prompt, String defaultItem, String... items) {
        return Reader.readSelection(prompt, defaultItem, items);
    }

    /**
     * Reads a Char option.
     * 
     * @param prompt  Input prompt
     * @param defaultItem The default item to be displayed 
     * @param items   The options
     * @return An item read from the interaction pane
     */
    public static char readSelection(String prompt, Character defaultItem, Character... items) {
        return Reader.readSelection(prompt, defaultItem, items);
    }

    /**
     * Reads an Integer option.
     * 
     * @param prompt  Input prompt
     * @param defaultItem The default item to be displayed 
     * @param items   The options
     * @return An item read from the interaction pane
     */
    public static int readSelection(String prompt, Integer defaultItem, Integer... items) {
        return Reader.readSelection(prompt, defaultItem, items);
    }

    /**
     * Reads a Double option.
     * 
     * @param prompt  Input prompt
     * @param defaultItem The default item to be displayed 
     * @param items   The options
     * @return An item read from the interaction pane
     */
    public static double readSelection(String prompt, Double defaultItem, Double... items) {
        return Reader.readSelection(prompt, defaultItem, items);
    }

    /**
     * Reads a Long option.
     * 
     * @param prompt  Input prompt
     * @param defaultItem The default item to be displayed 
     * @param items   The options
     * @return An item read from the interaction pane
     */
    public static long readSelection(String prompt, Long defaultItem, Long... items) {
        return Reader.readSelection(prompt, defaultItem, items);
    }

    /**
     * Reads a Float option.
     * 
     * @param prompt  Input prompt
     * @param defaultItem The default item to be displayed 
     * @param items   The options
     * @return An item read from the interaction pane
     */
    public static float readSelection(String prompt, Float defaultItem, Float... items) {
        return Reader.readSelection(prompt, defaultItem, items);
    }

    /**
     * Gets the distance between (x1, y1) and (x2, y2).
     * 
     * @param x1 x-coordinate of the first point
     * @param y1 y-coordinate of the first point
     * @param x2 x-coordinate of the second point
     * @param y2 y-coordinate of the second point
     * @return The distance between (x1, y1) and (x2, y2).
     */
    public static double getDistance(double x1, double y1, double x2, double y2) {
        return Shape.getDistance(x1, y1, x2, y2);
    }

    /**
     * Gets the distance between two points
     *
     * @param p1 One of the points
     * @param p2 The other point
     * @return The distance between the two points.
     */
    public static double getDistance(Point p1, Point p2) {
        return Shape.getDistance(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    /**
     * Gets the distance between the centers of two shapes.
     * 
     * @param s1 One of the shapes
     * @param s2 The other shape
     * @return The distance between the two centers.
     */
    public static double getDistance(Shape s1, Shape s2) {
        // This measures between the centers as each shape's getCenter defines them; for a triangle
        // that is the centroid.
        return Shape.getDistance(s1.getCenter(), s2.getCenter());
    }

    /**
     * Waits for a touch in this canvas. As soon as either a mouse or a finger
     * presses on the canvas, this method returns a Touch object.
     */
    public static Touch waitForTouch() {
        // The detector is attached before blocking; take() then waits for the next item, which is
        // assumed to be a Touch.
        TouchDetector.attach();
        return (Touch) AppBlocker.take();
    }

    /**
     * Waits for a swipe in this canvas. As soon as the mouse moves a certain
     * amount of distance while being pressed, this method returns a Swipe object.
     */
    public static Swipe waitForSwipe() {
        // Same pattern as waitForTouch; the item taken is cast to Swipe.
        SwipeDetector.attach(Shared.mainView);
        return (Swipe) AppBlocker.take();
    }

    /**
     * Shows an alert to the user with a title and message.
     * 
     * @param title   The alert's title
     * @param message The alert's message
     */
    public static void showAlert(String title, String message) {
        Reader.showAlert(title, message);
    }

    /**
     * Plays a sound.
     * 
     * @param fileName Name of the audio file.
     */
    public static void playAudio(String fileName) {
        AudioUtils.playAudio(fileName);
    }

    /**
     * Stops playing the audio that is currently being played.
     */
    public static void stopAudio() {
        AudioUtils.stopAudio();
    }

    /**
     * Plays a background music.
     * 
     * @param fileName Name of the audio file.
     */
    public static void setBackgroundMusic(String fileName) {
        AudioUtils.setBackgroundMusic(fileName);
    }

    /**
     * Stops playing the background music.
     */
    public static void stopBackgroundMusic() {
        AudioUtils.stopBackgroundMusic();
    }


    /*
     * Image
     */
    public static int[][] readImage(String name) {
        javafx.scene.image.Image img = ImageUtils.getBitmap(name);
        // Fractional image sizes are truncated by the int cast.
        int bmpWidth  = (int) img.getWidth();
        int bmpHeight = (int) img.getHeight();

        // The array is indexed [row][column], that is [y][x].
        int[][] pixels = new int[bmpHeight][bmpWidth];

        PixelReader reader = img.getPixelReader();
        for (int y = 0; y < bmpHeight; y++) {
            for (int x = 0; x < bmpWidth; x++) {
                pixels[y][x]  = reader.getArgb(x, y);
                // The mask drops alpha and keeps 0xRRGGBB; for example, 0xFF336699 becomes
                // 0x336699.
                pixels[y][x] &= 0x00FFFFFF;
            }
        }
        return pixels;
    }

    
    public static void drawImage(double x, double y, int[][] pixels) {
        Shape image = new Image(x, y, pixels);
        image.draw();
    }


    public static int[][][] readImageRGB(String name) {
        javafx.scene.image.Image img = ImageUtils.getBitmap(name);
        int bmpWidth  = (int) img.getWidth();
        int bmpHeight = (int) img.getHeight();

        // There are three planes, [0] red, [1] green and [2] blue, each indexed [y][x].
        int[][][] pixels = new int[3][bmpHeight][bmpWidth];

        PixelReader reader = img.getPixelReader();
        for (int y = 0; y < bmpHeight; y++) {
            for (int x = 0; x < bmpWidth; x++) {
                int p = reader.getArgb(x, y);
                // Each channel is in 0..255 and alpha is dropped; for example, 0xFF336699 gives
                // 0x33, 0x66 and 0x99.
                pixels[0][y][x] = (p >> 16) & 0xFF;
                pixels[1][y][x] = (p >> 8 ) & 0xFF;
                pixels[2][y][x] = p & 0xFF;
            }
        }
        return pixels;
    }
}
