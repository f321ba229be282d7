package cs1.app.core;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Pattern;

import javafx.application.Platform;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.paint.Color;

/**
 * This class contains utility methods and caches to access and transform images, generate images from
 * raw pixel information, and provides functionality to cache loaded images.
 */

public class ImageUtils {
	// Cache the loaded images to avoid repeated reading
	private static HashMap<String, Image> imageCache = new HashMap<>();

	/**
	 * Retrieve an Image from the image file name in the media directory.
	 *
	 * @param imageFileName JPG, GIF, or PNG image
	 * @return the Image file if found; a labeled placeholder image otherwise.
	 */
	public static Image getBitmap(String imageFileName) {

		// Check the cache for previously loaded image
		Image image = imageCache.get(imageFileName);
		if (image != null)
			return image;

		// Accepts e.g. "ball.png" or "_b2.gif". Rejects "Ball.png", "2ball.png", "ball" and
		// "my.ball.png", since only one dot is allowed.
		if (!Pattern.matches("[_a-z][_a-z0-9]*\\.[a-z]+", imageFileName)) {
			System.out.println("CS1App: Image file names (1) cannot start with a digit; (2) cannot contain upper-case letters; (3) need to have the image extension/type");
			return loadInvalidBitmap(imageFileName);
		}

		int indexOfDot = imageFileName.indexOf('.');
		if (indexOfDot == -1) {
			System.out.println("CS1App: Image file names need to have the extension .png/.gif/.jpg, etc");
			return loadInvalidBitmap(imageFileName);
		}

		String imageFileNoDot = imageFileName.substring(0, indexOfDot); // Exclude dot and the extension

		File imageFile = new File(Shared.MEDIA_DIR, imageFileName);
		if (!imageFile.exists()) {
			System.out.println("CS1App: could not find image file " + imageFileName);
			return loadInvalidBitmap(imageFileName);
		}

		try {
			image = new Image(imageFile.toURI().toString()); // Bad URLs also throw IllegalArgumentException
		} catch (Exception e) {
			System.out.println("CS1App: " + e.getMessage() + " " + imageFileName);
			image = loadInvalidBitmap(imageFileName);
		}

		// Placeholders from a failed load are cached here. Invalid names and missing files return
		// earlier, so each such call draws a fresh placeholder.
		imageCache.put(imageFileName, image); // Cache the image
		return image;
	}


	// Load a label image, when the name of the image file is missing or invalid. The drawing runs on the Application thread.
	public static Image loadInvalidBitmap(String imageFileName) {
		// Must not be called on the JavaFX thread: the take below would block that thread, and
		// this drawing could never run to put the image.
		Platform.runLater(() -> {
			// Create a canvas and labeled text to convert to image
			int labelSize = 50;
			Canvas labelCanvas = new Canvas(labelSize, labelSize);
			GraphicsContext gc = labelCanvas.getGraphicsContext2D();
			gc.setFill(Color.BLACK);   // set color for outer rectangle (default black)
			gc.fillRect(0, 0, labelSize, labelSize);
			gc.setFill(Color.WHITE);   // set color for middle rectangle (default white)
			// A 50x50 label: a 2-pixel black border, a 2-pixel white ring, then a black interior
			// from 4 to 46.
			gc.fillRect(2, 2, labelSize - 4, labelSize - 4);
			gc.setFill(Color.BLACK);   // set color for inner rectangle (default black)
			gc.fillRect(4, 4, labelSize - 8, labelSize - 8);
			gc.setFill(Color.WHITE);   // set color for text (default white)
			// The text starts at (6, 25), inside the black interior; longer names are cut off at
			// the edge.
			gc.fillText(imageFileName, 6, labelSize / 2);    // print text on rectangle (default name)

			// Take the snapshot
			WritableImage labelSnapshot = new WritableImage(labelSize, labelSize);
			labelCanvas.snapshot(null, labelSnapshot);

			AppBlocker.put(labelSnapshot);
		});

		// Now block by taking from the queue in the calling thread
		return (Image) AppBlocker.take();
	}

    // Returns a JavaFX Image from a 2D array of 0xRRGGBB pixel colors to be placed in a shape.
    public static Image getBitmap(int[][] pixels) {
        // Indexed pixels[row][column]. At least one row is needed, and every row must be at least
        // as long as the first.
        int height = pixels.length, width = pixels[0].length;
        WritableImage img = new WritableImage(width, height);
        PixelWriter px = img.getPixelWriter();

        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y][x];
                // Forces full opacity, e.g. 0x00FF00 becomes 0xFF00FF00, opaque green; any alpha
                // in the input is ignored.
                pixel |= 0xFF000000; // set alpha bits
                px.setArgb(x, y, pixel);
            }
        return img;
    }

    // Returns true if a pixel color array consists of only WHITE and BLACK colors
    public static boolean isBW(int[][] pixels) {
        // An empty array, or one with only empty rows, counts as black and white.
        for (int[] row : pixels)
            for (int pc : row)
                if (pc == 0 || pc == 1) ; // 0 black, 1 white
                else
                    return false;
        return true;
    }

    // Converts a B&W color array to 0x00RRGGBB format
    public static int[][] convertToBW(int[][] pixels) {
        int height = pixels.length, width = pixels[0].length;
        int[][] img = new int[height][width];

        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                // Any value other than 1 becomes black.
                if (pixels[y][x] == 1)
                    img[y][x] = 0xFFFFFF;  // white
                else
                    img[y][x] = 0x000000; // black
            }
        return img;
    }
}
