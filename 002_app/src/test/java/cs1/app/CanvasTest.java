/*
 * Checks turning the canvas, clearing, the background and sleep. Canvas calls run on the app's
 * thread through run or app, and JavaFX nodes are read on the JavaFX thread through fx. The
 * turning test draws one circle, then switches landscape and portrait twice. At each size it
 * checks the scene size, that the same circle node is still shown, and that an alert and an int
 * reader sit centered inside the turned canvas.
 */
package cs1.app;

import static cs1.app.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import cs1.app.core.Shared;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CanvasTest {
    @BeforeAll
    static void launch() throws Exception {
        start();
    }

    // Checks that the dialog lies inside the canvas, centered
    private static void inside(VBox dialog, double width, double height) throws Exception {
        // Bounds in parent are in canvas coordinates, so they can be compared directly with 0,
        // width and height.
        Bounds b = fx(() -> dialog.getBoundsInParent());
        assertTrue(b.getMinX() >= 0 && b.getMinY() >= 0 && b.getMaxX() <= width && b.getMaxY() <= height, b.toString());
        assertEquals(width / 2, b.getCenterX(), 1);
        assertEquals(height / 2, b.getCenterY(), 1);
    }

    @Test
    void turningSwapsTheSizeKeepsTheDrawingAndDialogsFitTheTurnedCanvas() throws Exception {
        Node circle = run(() -> {
            canvas.clear();
            Shape shape = new Circle(50, 50, 20);
            shape.draw();
            // The node is kept so that each turn can check that this same node is still a child of
            // the canvas.
            return shape.node();
        });
        // The canvas starts in portrait, so this order tests each direction of turning twice.
        for (boolean landscape : new boolean[] {true, false, true, false}) {
            double[] size = run(() -> {
                if (landscape)
                    canvas.setLandscape();
                else
                    canvas.setPortrait();
                return new double[] {canvas.getWidth(), canvas.getHeight()};
            });
            // Turning swaps the two sides: 720 × 380 in landscape and 380 × 720 in portrait.
            double width = landscape ? 720 : 380, height = landscape ? 380 : 720;
            assertArrayEquals(new double[] {width, height}, size);
            assertEquals(width, fx(() -> Shared.mainStage.getScene().getWidth()));
            assertEquals(height, fx(() -> Shared.mainStage.getScene().getHeight()));
            assertTrue(fx(() -> Shared.mainView.getChildren().contains(circle)));

            // The alert holds the app's thread until Ok, so it is queued with app rather than
            // waited on.
            Future<Object> alert = app(() -> { canvas.showAlert("Turned", "Ok?"); return null; });
            VBox dialog = dialog();
            inside(dialog, width, height);
            choose(dialog, "Ok");
            alert.get(5, TimeUnit.SECONDS);

            Future<Integer> input = app(() -> canvas.readInt("A number"));
            VBox reader = dialog();
            inside(reader, width, height);
            // Child 1 of the reader is its input field; clicking it gives the field the focus for
            // the keys that follow.
            click(fx(() -> reader.getChildren().get(1)));
            type("7\n");
            assertEquals(7, input.get(5, TimeUnit.SECONDS));
        }
        run(() -> { canvas.clear(); return null; });
    }

    @Test
    void clearBackgroundAndSleep() throws Exception {
        run(() -> {
            canvas.clear();
            canvas.drawCircle(100, 100, 50, "red");
            canvas.setBackground("yellow");
            return null;
        });
        assertEquals(Color.YELLOW, fx(() -> Shared.mainView.getBackground().getFills().get(0).getFill()));
        // The only child is the circle, which shows that setBackground adds no node.
        assertEquals(1, fx(() -> Shared.mainView.getChildren().size()));
        run(() -> { canvas.clear(); return null; });
        assertTrue(fx(() -> Shared.mainView.getChildren().isEmpty()));
        // Once the canvas is cleared, no shape is found at the old circle's centre.
        assertNull(fx(() -> Shared.mainView.getShape(new Point(100, 100))));

        long start = System.nanoTime();
        run(() -> { canvas.sleep(0.3); return null; });
        // sleep takes seconds: 0.3 s is 300,000,000 ns.
        assertTrue(System.nanoTime() - start >= 300_000_000L);
        // All test classes share one window, so the background is set back to white after the
        // yellow.
        run(() -> { canvas.setBackground("white"); return null; });
    }
}
