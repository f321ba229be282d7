/*
 * Checks drawing calls, style strings, text, images, image matrices and the random and distance
 * helpers. Before the tests, a 20 × 10 PNG is written whose pixels come from pixel(x, y), so any
 * pixel read back can be checked against that formula. draw clears the canvas, runs a drawing on
 * the app's thread, and copies the canvas children on the JavaFX thread so the assertions work on
 * a fixed list. styled checks the fill, stroke, stroke width and dash array of one shape.
 */
package cs1.app;

import static cs1.app.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import cs1.app.core.Shared;
import cs1.app.core.Utils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javafx.scene.Node;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelReader;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.StrokeLineCap;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DrawTest {
    @BeforeAll
    static void launch() throws Exception {
        start();
        // a 20x10 picture whose every pixel differs
        BufferedImage picture = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 10; y++)
            for (int x = 0; x < 20; x++)
                picture.setRGB(x, y, pixel(x, y));
        Shared.MEDIA_DIR.mkdirs();
        ImageIO.write(picture, "png", new File(Shared.MEDIA_DIR, "picture.png"));
    }

    private static int pixel(int x, int y) {
        // Red is x·10, green y·20 and blue 0x33. For x ≤ 19 and y ≤ 9 these are at most 190 and
        // 180, so each fits its byte. For example, pixel(7, 3) has red 70 and green 60.
        return x * 10 << 16 | y * 20 << 8 | 0x33;
    }

    // Draws on a clear canvas from the app's thread and returns the nodes on the canvas
    private static List<Node> draw(Callable<Object> drawing) throws Exception {
        run(() -> { canvas.clear(); return drawing.call(); });
        // The copy is made on the JavaFX thread so the list cannot change during the asserts.
        return fx(() -> List.copyOf(Shared.mainView.getChildren()));
    }

    private static void styled(Node node, Color fill, Color stroke, double width, Double... dashes) {
        // The JavaFX Shape is named in full because cs1.app has its own Shape.
        javafx.scene.shape.Shape shape = (javafx.scene.shape.Shape) node;
        assertEquals(fill, shape.getFill(), node.toString());
        assertEquals(stroke, shape.getStroke(), node.toString());
        assertEquals(width, shape.getStrokeWidth(), 1e-6, node.toString());
        // The dashes come in as varargs; giving none expects an empty dash array, which is a solid
        // stroke.
        assertEquals(List.of(dashes), shape.getStrokeDashArray(), node.toString());
    }

    @Test
    void eachDrawCallPutsItsStyledNodeOnTheCanvas() throws Exception {
        // The style reads fill(stroke)|width|dash pattern. Below, it gives a red fill, a blue
        // stroke, width 5 and "dashes" as 10, 10.
        String style = "red(blue)|5|dashes";
        List<Node> nodes = draw(() -> {
            canvas.drawPoint(10, 10, style);
            canvas.drawCircle(100, 100, 50, style);
            canvas.drawEllipse(100, 100, 50, 20, style);
            canvas.drawPie(100, 100, 50, 0, 90, style);
            canvas.drawSquare(100, 100, 50, style);
            canvas.drawRectangle(100, 100, 50, 20, style);
            canvas.drawTriangle(0, 0, 50, 0, 0, 50, style);
            canvas.drawPolygon(style, 0, 0, 50, 0, 50, 50, 0, 50);
            canvas.drawLine(0, 0, 100, 100, "green|3|dots");
            return null;
        });
        // drawPoint, drawSquare and drawRectangle all become Rectangle nodes, drawPie a Path, and
        // drawTriangle and drawPolygon Polygon nodes.
        assertEquals(List.of("Rectangle", "Circle", "Ellipse", "Path", "Rectangle", "Rectangle", "Polygon", "Polygon", "Line"),
                nodes.stream().map(n -> n.getClass().getSimpleName()).toList());
        for (Node node : nodes.subList(0, 8))
            styled(node, Color.RED, Color.BLUE, 5, 10d, 10d);
        // A line has no fill. "dots" gives 0.1-long dashes 6 apart, and the round caps below turn
        // each short dash into a dot.
        styled(nodes.get(8), Color.TRANSPARENT, Color.GREEN, 3, 0.1, 6d);
        assertEquals(StrokeLineCap.ROUND, ((javafx.scene.shape.Shape) nodes.get(8)).getStrokeLineCap());
        // Radius 50 gives a width of 100; the slack of 6 covers the width-5 stroke, which the
        // local bounds include.
        assertEquals(100, nodes.get(1).getBoundsInLocal().getWidth(), 6);
    }

    @Test
    void aMalformedStyleAlertsAndAnUnknownColourIsBlack() throws Exception {
        // The empty field in "red||5" shows an alert whose message is the style. After Ok the
        // circle is still drawn, with a black fill, no stroke and width 0, so the last child is
        // checked.
        Future<Object> drawn = app(() -> { canvas.drawCircle(100, 100, 50, "red||5"); return null; });
        VBox alert = dialog();
        assertEquals("Shape Style Format Error", text(alert, 0));
        assertEquals("red||5", text(alert, 1));
        choose(alert, "Ok");
        drawn.get(5, TimeUnit.SECONDS);
        styled(fx(() -> Shared.mainView.getChildren().get(Shared.mainView.getChildren().size() - 1)),
                Color.BLACK, Color.TRANSPARENT, 0);

        // An unknown fill name gives black. A stroke colour with no width gives width 1.
        styled(draw(() -> { canvas.drawSquare(100, 100, 50, "nosuchcolour(red)"); return null; }).get(0),
                Color.BLACK, Color.RED, 1);
        String random = canvas.getRandomColor();
        // The int from Utils.getColor is formatted as eight hex digits, which Color.valueOf reads
        // as red, green, blue and alpha.
        Color color = Color.valueOf(String.format("%08X", Utils.getColor(random)));
        styled(draw(() -> { canvas.drawSquare(100, 100, 50, random); return null; }).get(0), color, Color.TRANSPARENT, 0);
    }

    @Test
    void textInFourFormsWithItsStyle() throws Exception {
        List<Node> nodes = draw(() -> {
            canvas.drawText(100, 100, "Hello", "black(yellow)|20|BIU");
            canvas.drawText(100, 150, 'c', "red");
            canvas.drawText(100, 200, 42, "|30");
            canvas.drawText(100, 250, 2.5, "|I");
            return null;
        });
        List<javafx.scene.text.Text> texts = nodes.stream().map(n -> (javafx.scene.text.Text) n).toList();
        assertEquals(List.of("Hello", "c", "42", "2.5"), texts.stream().map(javafx.scene.text.Text::getText).toList());
        javafx.scene.text.Text hello = texts.get(0);
        assertEquals(20, hello.getFont().getSize());
        // A font may call its slant Oblique rather than Italic, so a case-insensitive pattern
        // accepts either.
        assertTrue(hello.getFont().getStyle().matches("(?i).*bold.*(italic|oblique).*"), hello.getFont().getStyle());
        assertTrue(hello.isUnderline());
        assertEquals(Color.BLACK, hello.getFill());
        assertEquals(Color.YELLOW, hello.getStroke());
        assertEquals(1, hello.getStrokeWidth(), 1e-6);
        assertEquals(100, hello.getBoundsInParent().getCenterX(), 1);
        // The text is centred on its point; y gets more slack for the font's ascent and descent.
        assertEquals(100, hello.getBoundsInParent().getCenterY(), 3);
        assertEquals(Color.RED, texts.get(1).getFill());
        // With no size given, the font is 12.
        assertEquals(12, texts.get(1).getFont().getSize());
        assertEquals(30, texts.get(2).getFont().getSize());
        assertFalse(texts.get(2).getFont().getStyle().matches("(?i).*(bold|italic|oblique).*"));
        assertTrue(texts.get(3).getFont().getStyle().matches("(?i).*(italic|oblique).*"));
        assertFalse(texts.get(3).isUnderline());
    }

    @Test
    void imagesFromResRawAndFromMatrices() throws Exception {
        List<Node> nodes = draw(() -> {
            canvas.drawImage(100, 100, "picture.png");
            canvas.drawImage(100, 100, "picture.png", 40, 30);
            canvas.drawImage(100, 100, "missing.png");
            canvas.drawImage(100, 100, "Picture.png");
            canvas.drawImage(100, 100, new int[][] {{0, 1, 1}, {1, 0, 0}});
            canvas.drawImage(100, 100, new int[][] {{0x123456, 0xABCDEF}});
            return null;
        });
        List<ImageView> views = nodes.stream().map(n -> (ImageView) n).toList();
        // The 20 × 10 image is centred on (100, 100), giving 90..110 by 95..105; when drawn at 40
        // × 30 it covers 80..120 by 85..115.
        assertEquals(List.of(90.0, 95.0, 110.0, 105.0), bounds(views.get(0)));
        assertEquals(List.of(80.0, 85.0, 120.0, 115.0), bounds(views.get(1)));
        PixelReader picture = views.get(0).getImage().getPixelReader();
        // getArgb adds an opaque alpha of 0xFF000000 to the file's RGB.
        assertEquals(0xFF000000 | pixel(7, 3), picture.getArgb(7, 3));
        // Both a missing name and a name in the wrong case give the same 50-pixel-wide
        // placeholder.
        for (ImageView placeholder : views.subList(2, 4)) {
            PixelReader label = placeholder.getImage().getPixelReader();
            assertEquals(50, placeholder.getImage().getWidth());
            assertEquals(0xFF000000, label.getArgb(0, 0));
            assertEquals(0xFFFFFFFF, label.getArgb(3, 3));
            assertEquals(0xFF000000, label.getArgb(5, 5));
        }
        // For 0 and 1, rows are y and columns are x: 0 draws black and 1 white.
        PixelReader blackAndWhite = views.get(4).getImage().getPixelReader();
        assertEquals(0xFF000000, blackAndWhite.getArgb(0, 0));
        assertEquals(0xFFFFFFFF, blackAndWhite.getArgb(1, 0));
        assertEquals(0xFFFFFFFF, blackAndWhite.getArgb(0, 1));
        // Other values are taken as RGB and made opaque.
        assertEquals(0xFFABCDEF, views.get(5).getImage().getPixelReader().getArgb(1, 0));

        // readImage is indexed [y][x] and holds RGB without alpha. readImageRGB is indexed
        // [channel][y][x], so at (7, 3) it gives 70, 60, 0x33.
        int[][] image = canvas.readImage("picture.png");
        int[][][] rgb = canvas.readImageRGB("picture.png");
        assertEquals(10, image.length);
        assertEquals(20, image[0].length);
        assertEquals(pixel(19, 9), image[9][19]);
        assertEquals(List.of(70, 60, 0x33), List.of(rgb[0][3][7], rgb[1][3][7], rgb[2][3][7]));

        // copy[r][c] equals image[r + 1][c + 2], so the first two arguments offset the row and the
        // column, and 3 and 4 give the rows and columns copied.
        int[][] copy = help.copyImage(1, 2, 3, 4, image);
        assertEquals(3, copy.length);
        assertEquals(4, copy[0].length);
        assertEquals(image[2][4], copy[1][2]);
        // The 3 × 4 copy lands on rows 5..7 and columns 6..9, so copy[1][2] lands at image[6][8];
        // column 5 lies outside it and still holds pixel(5, 6).
        help.pasteImage(5, 6, image, copy);
        assertEquals(copy[1][2], image[6][8]);
        assertEquals(pixel(5, 6), image[6][5]);

        // an image keeps its file name, and its matrix has its shown size
        Image sized = new Image(100, 100, "picture.png", 40, 30);
        assertEquals("picture.png", new Image(100, 100, "picture.png").getName());
        assertEquals("picture.png", sized.getName());
        // toMatrix follows the shown size of 40 × 30, not the file's 20 × 10. Its bottom-right
        // cell takes the file's bottom-right pixel, with alpha.
        int[][] matrix = sized.toMatrix();
        assertEquals(List.of(30, 40), List.of(matrix.length, matrix[0].length));
        assertEquals(0xFF000000 | pixel(19, 9), matrix[29][39]);
    }

    private static List<Double> bounds(Node node) {
        return List.of(node.getBoundsInParent().getMinX(), node.getBoundsInParent().getMinY(),
                node.getBoundsInParent().getMaxX(), node.getBoundsInParent().getMaxY());
    }

    @Test
    void randomValuesAndDistances() {
        boolean low = false, high = false;
        for (int i = 0; i < 300; i++) {
            // Both ends are inclusive. The chance that either end never shows in 300 draws is
            // about 2 · (2/3)^300, which is negligible.
            int n = canvas.getRandomInt(1, 3);
            assertTrue(1 <= n && n <= 3);
            low |= n == 1;
            high |= n == 3;
            double d = canvas.getRandomDouble(-1, 1);
            // The double range includes -1 and excludes 1.
            assertTrue(-1 <= d && d < 1);
            assertTrue(List.of("a", "b").contains(canvas.getRandomItem("a", "b")));
            assertTrue(Utils.COLOR_MAP.containsKey(canvas.getRandomColor()));
        }
        assertTrue(low && high);

        // dx = 3 and dy = 4, so the distance is 5.
        assertEquals(5, canvas.getDistance(1, 2, 4, 6));
        assertEquals(5, canvas.getDistance(new Point(1, 2), new Point(4, 6)));
        // Shapes are measured between their given points (1, 2) and (4, 6); the radius and the
        // side do not change the distance.
        assertEquals(5, canvas.getDistance(new Circle(1, 2, 10), new Square(4, 6, 1)));
    }
}
