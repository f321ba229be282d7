package cs1.app;

import cs1.app.core.ImageUtils;

import javafx.scene.image.ImageView;
import javafx.scene.image.PixelReader;

/** Describes an Image on the canvas. */
public class Image extends Shape {
	/**
	 * Width and height live in the ImageView's fit size, not in the bitmap's own size.
	 */
	private Point center;
	private String filename;

	/** Return a reference to the underlying ImageView */
	protected ImageView image() {
		return (ImageView) super.node();
	}
	
	/**
	 * Initializes is width and height based on the displayed bitmap.
	 */
	private Image(double x, double y, javafx.scene.image.Image m) {
		// The bitmap's own pixel size becomes the displayed size.
		this(x, y, m, m.getWidth(), m.getHeight());
	}

	/**
	 * Initializes is width and height to an explicit width and height
	 * that may +/- distort the bitmap.
	 */
	private Image(double x, double y, javafx.scene.image.Image m, double width, double height) {
		// This must run first, because image() reads the node set here.
		super.setShape(new ImageView(m));
		
		image().setOpacity(1.0);

		this.center = new Point(x, y);
		image().setFitWidth(width);
		image().setFitHeight(height);
		place();
	}
	
	// place the view so that its center is at the image center
	protected void place() {
		// relocate takes the top-left corner. Center (100,50) with size 40x20 goes to (80,40). The
		// sizes are ints, so half of 41 is 20.
		image().relocate(center.getX() - getWidth()/2, center.getY() - getHeight()/2);
	}
	
	/**
	 * Initialize the image from an image file.
	 * 
	 * @param x the x-coordinate of the center
	 * @param y the y-coordinate of the center
	 * @param filename the image file
	 */
	public Image(double x, double y, String filename) {
		this(x, y, ImageUtils.getBitmap(filename));
		// The filename can only be set after this(...); the matrix constructors leave it null.
		this.filename = filename;
	}

	/**
	 * Initialize the image from an image file.
	 * 
	 * @param center the center
	 * @param filename the image file
	 */
	public Image(Point center, String filename) {
		this(center.getX(), center.getY(), filename);
	}
	
	/**
	 * Initialize the image from an image file with an explicit size.
	 * 
	 * @param x the x-coordinate of the center
	 * @param y the y-coordinate of the center
	 * @param filename the image file
	 * @param width the displayed width
	 * @param height the displayed height
	 */
	public Image(double x, double y, String filename, int width, int height) {
		this(x, y, ImageUtils.getBitmap(filename), width, height);
		this.filename = filename;
	}

	/**
	 * Initialize the image from an image file with an explicit size.
	 * 
	 * @param center the center
	 * @param filename the image file
	 * @param width the displayed width
	 * @param height the displayed height
	 */
	public Image(Point center, String filename, int width, int height) {
		this(center.getX(), center.getY(), filename, width, height);
	}
	
	/**
	 * Initialize the image from the matrix.
	 * 
	 * @param x the x-coordinate of the center
	 * @param y the y-coordinate of the center
	 * @param m the pixel matrix
	 */
	public Image(double x, double y, int[][] m) {
		// A matrix that passes isBW is converted before it becomes a bitmap.
		this(x, y, ImageUtils.getBitmap(ImageUtils.isBW(m)? ImageUtils.convertToBW(m) : m));
	}

	/**
	 * Initialize the image from the matrix.
	 * 
	 * @param center the center
	 * @param m the pixel matrix
	 */
	public Image(Point center, int[][] m) {
		this(center.getX(), center.getY(), m);
	}
	
	/**
	 * @return the width of the image.
	 */
	public int getWidth() {
		// The fit width is truncated to an int.
		return (int) image().getFitWidth();
	}
	
	/**
	 * @return the height of the image.
	 */
	public int getHeight() {
		return (int) image().getFitHeight();
	}
	
	/**
	 * @return the name of the image the file name.
	 */
	public String getName() {
		return filename;
	}

	/**
	 * Return a copy of the coordinates of the center.
	 * 
	 * @return the center point.
	 */
	public Point getCenter() {
		return new Point(center.getX(), center.getY());
	}

	/** {@inheritDoc} */
	public boolean contains(Point p) {
		double dx = p.getX() - center.getX();
		double dy = p.getY() - center.getY();
		// Integer halves with strict bounds, so the edge pixels are outside.
		return (dx > - getWidth() / 2) && dx < getWidth() / 2 && 
			dy > -getHeight() / 2 && 
			dy < getHeight() / 2 ;

	}

	/** {@inheritDoc} */
	public void scale(double factor) {
		center.scale(factor, getCenter());
		// Only the displayed size changes; the bitmap is not resampled.
		image().setFitWidth(factor * image().getFitWidth());
		image().setFitHeight(factor * image().getFitHeight());
		update();
	}

	/**
	 * Move to a new location.
	 * 
	 * @param p the new center
	 */
	public void moveTo(Point p) {
		moveTo(p.getX(), p.getY());
	}

	/** {@inheritDoc} */
	public void moveTo(double x, double y) {
		center = new Point(x, y);
		update();
	}
	
	/** {@inheritDoc} */
	public void moveBy(double dx, double dy) {
		// Moves the stored point in place, where moveTo replaces it instead.
		center.moveBy(dx, dy);
		update();
	}

	/**
	 * Makes one ARGB int per displayed pixel, with rows as height. Sampling is nearest-neighbour:
	 * a 100-wide bitmap shown 50 wide reads bitmap column 2c for column c.
	 */
	public int[][] toMatrix() {
		int[][] m = new int[getHeight()][getWidth()];
		javafx.scene.image.Image bitmap = image().getImage();
		PixelReader pixelReader = bitmap.getPixelReader();
		for (int r = 0; r < m.length; r++) {
			for (int c = 0; c < m[0].length; c++) {
				// the bitmap's pixel under the shown one
				m[r][c] = pixelReader.getArgb((int) (c * bitmap.getWidth() / m[0].length), (int) (r * bitmap.getHeight() / m.length));
			}
		}

		return m;
	}
	
	/** {@inheritDoc} */
	public String toString() {
		return "center " + getCenter()+ ", W=" + getWidth() + ", H=" + getHeight();
	}
} // end class Image
