package cs1.app;

/**
 * Provides high-level utility functions for drawing calculating and user input.
 */
public class canvas {
    /**
     * Private, so only canvas members can call it. It takes a Shape and a color String, while the
     * public draw methods take raw coordinates.
     */
    private static void drawObject(Shape shape, String color) { }

    /**
     * Draws a rectangle one pixel wide and long
     * at the given location with the given color.
     * @param x X coordinate to draw the pixel on the canvas.
     * @param y Y coordinate to draw the pixel on the canvas.
     * @param color Color of the pixel to draw.
     */
    public static void drawPoint (double x, double y, String color) { }

    /**
     * Draws a line between two points with the given color.
     * @param x1 X coordinate of the first endpoint of the line.
     * @param y1 Y coordinate of the first endpoint of the line.
     * @param x2 X coordinate of the second endpoint of the line.
     * @param y2 Y coordinate of the second endpoint of the line.
     * @param color color of the line to draw.
     */
    public static void drawLine (double x1, double y1,
                                 double x2, double y2, String color) { }

    /**
     * Draws a circle at the given location with the given radius and color.
     * @param x X coordinate of the circle.
     * @param y Y coordinate of the circle.
     * @param radius One-half of the diameter of the circle.
     * @param color Color of the circle to draw.
     */
    public static void drawCircle (double x, double y,
                                    double radius, String color) { }

    /**
     * Draws an ellipse with the given location, width, and height.
     * @param x X coordinate of the top-left corner of the ellipse's bounding-box.
     * @param y Y coordinate of the top-left corner of the ellipse's bounding-box.
     * @param width Horizontal diameter of the ellipse.
     * @param height Vertical diameter of the ellipse.
     * @param color Color of the ellipse to draw.
     */
    public static void drawEllipse (double x, double y,
                                    double width, double height, String color) { }

    /**
     * Draws a pie slice with the given location, width, height, angle, and color.
     * @param x X coordinate of the top-left corner of the bounding-box of the arc's parent ellipse.
     * @param y Y coordinate of the top-left corner of the bounding-box of the arc's parent ellipse.
     * @param width Horizontal diameter of the arc's parent ellipse.
     * @param height Vertical diameter of the arc's parent ellipse.
     * @param angle Angle of the pie slice. Measured clockwise from x-axis.
     * @param color Color of the pie slice.
     */
    public static void drawPie (double x, double y, double width, 
                                 double height, double angle, String color) { }

    /**
     * Draws a square at the given coordinates with the given side length and color.
     * @param x X coordinate of the top-left corner of the square.
     * @param y Y coordinate of the top-left corner of the square.
     * @param sideLength Side length of the square.
     * @param color Color of the square to draw.
     */
    public static void drawSquare (double x, double y,
                                   double sideLength, String color) { }

    /**
     * Draws a rectangle at the given coordinates with the given side length and color.
     * @param x X coordinate of the top-left corner of the rectangle.
     * @param y Y coordinate of the top-left corner of the rectangle.
     * @param width Width of the rectangle.
     * @param height Height of the rectangle.
     * @param color Color of the rectangle to draw.
     */
    public static void drawRectangle (double x, double y, double width, 
                                                double height, String color) { }

    /**
     * Draws a triangle with the given coordinates and color.
     * @param x1 X-coordinate of the first points of the triangle.
     * @param y1 Y-coordinate of the first points of the triangle.
     * @param x2 X-coordinate of the second points of the triangle.
     * @param y2 Y-coordinate of the second points of the triangle.
     * @param x3 X-coordinate of the third points of the triangle.
     * @param y3 Y-coordinate of the third points of the triangle.
     * @param color Color of the triangle to draw.
     */
    public static void drawTriangle (double x1, double y1, double x2, double y2, 
                                      double x3, double y3, String color) { }

    /**
     * Draws a polygon with any number of points in the format {p1x, p1y, p2x, p2y, ...}.
     * This function will break if it is given an odd number of coordinates.
     * Positive x and y are right and down, respectively.
     * @param color Color of the polygon to draw.
     * @param coords Vertices of the polygon, in the format {x1, y1, x2, y2, ...}.
     */
    public static void drawPolygon (String color, double... coords) { }

    /**
     * Draws a string on the canvas at the given coordinates.
     * @param x the x-coordinate of the start of the string
     * @param y the y-coordinate of the start of the string
     * @param text the String to draw.
     * @param color The color to draw the text.
     */
    public static void drawText (double x, double y, String text, String color) { }

    /**
     * Draws a character on the canvas at the given coordinates.
     * @param x The x-coordinate to start drawing the character.
     * @param y The y-coordinate to start drawing the character.
     * @param text The char to draw.
     * @param color The color to draw the text.
     */
    public static void drawText (double x, double y, char text, String color) { }

    /**
     * Draws an int on the canvas at the given coordinates.
     * @param x The x-coordinate to start drawing the integer.
     * @param y The y-coordinate to start drawing the integer.
     * @param text The int to draw.
     * @param color The color to draw the text.
     */
    public static void drawText (double x, double y, int text, String color) { }

    /**
     * Draws a double on the canvas at the given coordinates.
     * @param x The x-coordinate to start drawing the double.
     * @param y The y-coordinate to start drawing the double.
     * @param text The double to draw.
     * @param color The color to draw the text.
     */
    public static void drawText (double x, double y, double text, String color) { }


    /**
     * Draws an image on the canvas at the given coordinates.
     * @param x The x-coordinate to start drawing the image.
     * @param y The y-coordinate to start drawing the image.
     * @param fileName The file to load the image from.
     */
    public static void drawImage (double x, double y, String fileName) { }

    /**
     * Draws an image on the canvas at the given coordinates.
     * @param x The x-coordinate to start drawing the image.
     * @param y The y-coordinate to start drawing the image.
     * @param fileName The file to load the image from.
     * @param width The width of the image.
     * @param height The height of the image.
     */
    public static void drawImage (double x, double y, String fileName, 
                                  int width, int height) { }

    /**
     * Returns an array of grayscale intensities 0-255 for an image
     * @param fileName The name of a valid image file.
     */
    public static int[][] readImage(String fileName) {return null;}

    /**
     * Draws an array into the window.
     * @param x Image top-left x coordinate
     * @param y Image top-left y coordinate
     * @param image Grayscale value array
     */
    public static void drawImage(double x, double y, int[][] image){}

    /**
     * Returns an array of color values for an image.
     * @param path The name of a valid image file.
     */
    public int[][][] readImageRGB (String path) { return null; }

    /**
     * Generates and returns a random hex color in a String.
     * @return a hex color as a String (e.g. "#ffffff").
     */
    public static String getRandomColor () { return null; }

    /**
     * Gets a random item in a list.
     * @param array the list of items.
     * @return A random item from the array.
     */
    public static <E> E getRandomItem (E... array) { return null; }

    /**
     * Generates a random inclusive integer between the two given numbers.
     * @param x The smaller of the two numbers to choose from.
     * @param y The larger of the two numbers to choose from.
     * @return A random integer between x and y, inclusive.
     */
    public static int getRandomInt (int x, int y) { return -1; }

    /**
     * Generates a random double between the two given numbers.
     * @param x The smaller of the two numbers to choose from.
     * @param y The larger of the two numbers to choose from.
     * @return A random double between x and y.
     */
    public static double getRandomDouble (double x, double y) { return -1; }


    /**
     * Returns the width of the window.
     * @return the window's width.
     */
    public static double getWidth () { return -1; }

    /**
     * Returns the height of the window.
     * @return the window's height.
     */
    public static double getHeight () { return -1; }

    /**
     * Sets the canvas to landscape orientation.
     */
    public static void setLandscape () { }

    /**
     * Sets the canvas to portrait orientation.
     */
    public static void setPortrait () { }

    /**
     * Private and takes no argument. From outside canvas, orientation can only be changed through
     * setLandscape and setPortrait, each of which names the target orientation.
     */
    private static void flipOrientation () { }

    /**
     * Clears the canvas.
     */
    public static void clear () { }

    /**
     * Sets the background color of the canvas.
     * @param color the background color.
     */
    public static void setBackground (String color) { }

    /**
     * Pauses the current thread for x seconds.
     * @param seconds The number of seconds to sleep.
     */
    public static void sleep (double seconds) { }

    /**
     * Displays a dialog box that prompts the user for input of any kind.
     * The method will not return until the user has entered a String of input and clicked on the ok button.
     * This requires more complex programming, so for the simple case of reading user input, the functions below should be used.
     *
     * @param prompt String instruction to print in the prompt area.
     * @return the String of input entered at the prompt.
     */
    public static String readString (String prompt) { return null; }

    /**
     * Displays a dialog box that prompts the user for a character.
     * The method will not return until the user has entered a char and clicked on the ok button.
     * @param prompt String instruction to print in the prompt area.
     * @return the character entered at the prompt.
     */
    public static char readChar (String prompt) { return (char)0; }

    /**
     * Displays a dialog box that prompts the user for an integer.
     * The method will not return until the user has entered an int and clicked on the ok button.
     * @param prompt String instruction to print in the prompt area.
     * @return the int entered by the user.
     */
    public static int readInt (String prompt) { return -1; }

    /**
     * Displays a dialog box that prompts the user for a number.
     * The method will not return until the user has entered a long and clicked on the ok button.
     * @param prompt String instruction to print in the prompt area.
     * @return the long entered by the user.
     */
    public static long readLong (String prompt) { return -1; }

    /**
     * Displays a dialog box that prompts the user for a number.
     * The method will not return until the user has entered a float and clicked on the ok button.
     * @param prompt String instruction to print in the prompt area.
     * @return the float entered by the user.
     */
    public static float readFloat (String prompt) { return -1; }

    /**
     * Displays a dialog box that prompts the user for a number.
     * The method will not return until the user has entered a double and clicked on the ok button.
     * @param prompt String instruction to print in the prompt area.
     * @return the double entered by the user.
     */
    public static double readDouble (String prompt) { return -1; }

    /**
     * Displays a dialog box that prompts the user for a boolean.
     * @param prompt String instruction to print in the prompt area.
     * @param trueText the String to show if the value is true.
     * @param falseText the String to show if the value is false.
     * @return the boolean entered by the user.
     */
    public static boolean readBoolean (String prompt,
                                       String trueText, String falseText) { return false; }

    /**
     * Displays a dialog box that prompts the user for a String and a list of String choices.
     * The method will not return until the user has selected one of the options.
     * @param prompt String instruction to print in the prompt area.
     * @return the String of input entered at the prompt.
     */
    public static String readSelection (String prompt,
                                        String option, String... options) { return null; }

    /**
     * Displays a dialog box that prompts the user for a char and a list of char choices.
     * The method will not return until the user has selected one of the options.
     * @param prompt String instruction to print in the prompt area.
     * @return the char entered at the prompt.
     */
    public static char readSelection (String prompt,
                                      Character option, Character... options) { return (char)0; }

    /**
     * Displays a dialog box that prompts the user for an integer and a list of integer choices.
     * The method will not return until the user has selected one of the options.
     * @param prompt String instruction to print in the prompt area.
     * @return the int entered by the user.
     */
    public static int readSelection (String prompt,
                                     Integer option, Integer... options) { return -1; }

    /**
     * Displays a dialog box that prompts the user for a number and a list of number choices.
     * The method will not return until the user has selected one of the options.
     * @param prompt String instruction to print in the prompt area.
     * @return the double entered by the user.
     */
    public static double readSelection (String prompt,
                                        Double option, Double... options) { return -1; }

    /**
     * Displays a dialog box that prompts the user for a number and a list of number choices.
     * The method will not return until the user has selected one of the options.
     * @param prompt String instruction to print in the prompt area.
     * @return the long entered by the user.
     */
    public static long readSelection (String prompt,
                                      Long option, Long... options) { return -1; }

    /**
     * Displays a dialog box that prompts the user for a number and a list of number choices.
     * The method will not return until the user has selected one of the options.
     * @param prompt String instruction to print in the prompt area.
     * @return the float entered by the user.
     */
    public static float readSelection (String prompt,
                                       Float option, Float... options) { return -1; }

    /**
     * Gets the distance between the two points with coordinates
     * (x1, y1) and (x2, y2).
     * @param x1 x-coordinate of the first point.
     * @param y1 y-coordinate of the first point.
     * @param x2 x-coordinate of the second point.
     * @param y2 y-coordinate of the second point.
     * @return The distance between the two points
     */
    public static double getDistance (double x1, double y1, double x2, double y2) { return -1; }

    /**
     * Gets the distance between the two given points.
     * @param p1 the first point.
     * @param p2 the second point.
     * @return The distance between the two points
     */
    public static double getDistance (Point p1, Point p2) { return -1; }

    /**
     * Gets the distance between the two given shapes.
     * @param s1 the first shape.
     * @param s2 the second shape.
     * @return The distance between the two shapes
     */
    public static double getDistance (Shape s1, Shape s2) { return -1; }

    /**
     * Pauses the current thread until the user touches the screen.
     * @return The Touch event for where the user touched the screen.
     */
    public static Touch waitForTouch () { return null; }

    /**
     * Pauses the current thread until the user swipes the screen.
     * @return The Swipe event for the user's swipe.
     */
    public static Swipe waitForSwipe () { return null; }

    /**
     * Displays an alert to the user.
     * @param title The title of the alert.
     * @param message The message.
     */
    public static void showAlert (String title, String message) { }

    /**
     * Plays a sound file.
     * @param fileName Name of the file, including the extension.
     */
    public static void playAudio (String fileName) { }

    /**
     * Stops audio playback.
     */
    public static void stopAudio () { }

    /**
     * Plays background music at a lower volume than normal playAudio.
     * The music will loop until stopBackgroundMusic or stopAudio is
     * called or a different background music begins playing.
     * @param filename The name of the audio file.
     */
    public static void setBackgroundMusic (String filename) { }

    /**
     * Stops background music.
     */
    public static void stopBackgroundMusic () { }
}
