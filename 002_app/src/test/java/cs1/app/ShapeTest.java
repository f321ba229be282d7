/*
 * Checks the shape classes against hand-worked geometry: hit testing for each kind, JavaFX node
 * bounds following moves and scales, touches finding a shape at its current place, and fill
 * colour. Tests draw and move shapes inside blocks handed to run and read node bounds through fx.
 * In the touch test the future from app is made before the click it should report.
 * theCanvasFollowsMovesAndScales clears the canvas when done.
 */
package cs1.app;

import static cs1.app.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import cs1.app.core.Shared;
import cs1.app.core.Utils;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javafx.geometry.Bounds;
import javafx.scene.paint.Color;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShapeTest {
    /**
     * The harness is started once, before any test builds a shape.
     */
    @BeforeAll
    static void launch() throws Exception {
        start();
    }

    /**
     * Fails with a message naming the shape and the point when contains disagrees with expected.
     */
    private static void inside(Shape shape, double x, double y, boolean expected) {
        assertEquals(expected, shape.contains(new Point(x, y)), shape + " contains (" + x + ", " + y + ")");
    }

    @Test
    void containsFollowsEachShapeKind() {
        // (130,130) is about 42.4 from the center, under radius 50, while (140,140) is about 56.6
        // away.
        Shape circle = new Circle(100, 100, 50);
        inside(circle, 130, 130, true);
        inside(circle, 140, 140, false);
        // With semi-axes 50 and 20, (140,100) gives (40/50) squared = 0.64, inside, and (100,130)
        // gives (30/20) squared = 2.25, outside.
        Shape ellipse = new Ellipse(100, 100, 50, 20);
        inside(ellipse, 140, 100, true);
        inside(ellipse, 100, 130, false);
        // The points fit a side-40 square centered on (100,100), reaching 20 each way, so x = 125
        // is 5 past the edge.
        Shape square = new Square(100, 100, 40);
        inside(square, 115, 85, true);
        inside(square, 125, 100, false);
        // Likewise centered, reaching 30 in x and 10 in y, so y = 115 is 5 below.
        Shape rectangle = new Rectangle(100, 100, 60, 20);
        inside(rectangle, 125, 105, true);
        inside(rectangle, 100, 115, false);
        // This triangle holds points with x + y at most 100: 40 for (20,20), 120 for (60,60).
        Shape triangle = new Triangle(0, 0, 100, 0, 0, 100);
        inside(triangle, 20, 20, true);
        inside(triangle, 60, 60, false);
        // (50,51) is about 0.71 from y = x, and (50,60) about 7.07.
        Shape line = new Line(0, 0, 100, 100);
        inside(line, 50, 51, true);
        inside(line, 50, 60, false);
        // One unit away counts as a hit; three does not.
        Shape point = new Point(10, 10);
        inside(point, 11, 10, true);
        inside(point, 13, 10, false);
        // The text is drawn before its checks and erased after them.
        Shape text = new Text(100, 100, "hello");
        text.draw();
        inside(text, 100, 100, true);
        inside(text, 100, 130, false);
        text.erase();
        // 20 rows by 40 columns fit a box 40 wide and 20 tall around (100,100), so y = 115 lies 5
        // below it.
        Shape image = new Image(100, 100, new int[20][40]);
        inside(image, 115, 105, true);
        inside(image, 100, 115, false);

        // the upper right and the lower right quarters, as drawn
        Shape upperRight = new Pie(100, 100, 50, 0, 90);
        inside(upperRight, 120, 80, true);
        inside(upperRight, 120, 120, false);
        inside(upperRight, 80, 80, false);
        // Screen y grows downward, so a negative sweep turns clockwise from east into the lower
        // right.
        Shape lowerRight = new Pie(100, 100, 50, 0, -90);
        inside(lowerRight, 120, 80, false);
        inside(lowerRight, 120, 120, true);
        // three quarters clockwise from east: all but the upper right
        Shape threeQuarters = new Pie(100, 100, 50, 0, -270);
        inside(threeQuarters, 120, 80, false);
        inside(threeQuarters, 80, 80, true);
        inside(threeQuarters, 120, 120, true);

        // a concave arrow head: the notch is outside
        Shape polygon = new Polygon(0, 0, 100, 0, 50, 50, 100, 100, 0, 100);
        // Vertex (50,50) cuts a notch in from the right side: (80,50) is in it, (80,10) in the
        // wing above it, (150,50) beyond the box.
        inside(polygon, 20, 50, true);
        inside(polygon, 80, 50, false);
        inside(polygon, 80, 10, true);
        inside(polygon, 150, 50, false);
    }

    // The edges of the node's bounds, relative to a center
    private static double[] edges(Shape shape, Point c) throws Exception {
        Bounds b = fx(() -> shape.node().getBoundsInParent());
        // Subtracting the center removes position, so a move must leave these edges equal and a
        // scale by 2 must double them.
        return new double[] {b.getMinX() - c.getX(), b.getMinY() - c.getY(), b.getMaxX() - c.getX(), b.getMaxY() - c.getY()};
    }

    @Test
    void theCanvasFollowsMovesAndScales() throws Exception {
        // One shape of each of eleven kinds is built and drawn; only the image is left unstyled.
        Shape[] shapes = run(() -> {
            Shape[] all = {new Circle(50, 50, 20), new Ellipse(100, 50, 20, 10), new Line(150, 40, 190, 60),
                new Rectangle(50, 120, 40, 20), new Square(100, 120, 30), new Triangle(140, 130, 180, 130, 160, 100),
                new Polygon(30, 180, 70, 180, 50, 200, 70, 220, 30, 220), new Pie(100, 200, 20, 30, 120),
                new Image(160, 200, new int[10][20]), new Point(20, 300), new Text(100, 300, "move me")};
            for (Shape shape : all) {
                if (!(shape instanceof Image))
                    shape.setStyle("red");
                shape.draw();
            }
            return all;
        });
        for (Shape shape : shapes) {
            Point c = new Point(shape.getCenter());
            double[] before = edges(shape, c);
            run(() -> { shape.moveBy(10, 20); return null; });
            Point moved = shape.getCenter();
            assertEquals(c.getX() + 10, moved.getX(), 1e-9, shape.toString());
            assertEquals(c.getY() + 20, moved.getY(), 1e-9, shape.toString());
            assertArrayEquals(before, edges(shape, moved), 1e-6, shape.toString());
            // Points and text skip the scale check here; the text is checked on its own below.
            if (shape instanceof Point || shape instanceof Text)
                continue;
            run(() -> { shape.scale(2); return null; });
            assertEquals(moved.toString(), shape.getCenter().toString(), "scaling keeps the center of " + shape);
            double[] scaled = edges(shape, moved);
            // Each of the four edges must double to within one pixel.
            for (int i = 0; i < 4; i++)
                assertEquals(2 * before[i], scaled[i], 1, shape.toString());
        }
        // Index 10 is the text: its right edge must double after scale(2) and still be doubled
        // after moveTo(300,400), within 2 pixels.
        double width = edges(shapes[10], shapes[10].getCenter())[2];
        run(() -> { shapes[10].scale(2); shapes[10].moveTo(300, 400); return null; });
        assertEquals(2 * width, edges(shapes[10], new Point(300, 400))[2], 2);
        run(() -> { canvas.clear(); return null; });
    }

    @Test
    void aTouchFindsAMovedShapeAndNoErasedOne() throws Exception {
        Circle circle = run(() -> {
            Circle c = new Circle(100, 100, 40);
            c.setStyle("red");
            c.draw();
            c.moveTo(200, 200);
            return c;
        });
        // The circle was drawn at (100,100) and moved to (200,200), so a click at the new center
        // returns it and one at the old center finds nothing.
        Future<Touch> touch = app(canvas::waitForTouch);
        click(200, 200);
        assertSame(circle, touch.get(5, TimeUnit.SECONDS).getShape());
        touch = app(canvas::waitForTouch);
        click(100, 100);
        assertNull(touch.get(5, TimeUnit.SECONDS).getShape());

        // Erasing removes the node from the main view, and a click where the circle stood then
        // returns no shape.
        run(() -> { circle.erase(); return null; });
        assertFalse(fx(() -> Shared.mainView.getChildren().contains(circle.node())));
        touch = app(canvas::waitForTouch);
        click(200, 200);
        assertNull(touch.get(5, TimeUnit.SECONDS).getShape());
    }

    @Test
    void squareColour() throws Exception {
        Square square = new Square(100, 100, 40);
        square.setColor(Utils.getColor("red"));
        // setColor sets the fill of the underlying shape, and the fill colour getter agrees with
        // getColor.
        assertEquals(Color.RED, square.shape().getFill());
        assertEquals(square.getFillColor(), square.getColor());
    }
}
