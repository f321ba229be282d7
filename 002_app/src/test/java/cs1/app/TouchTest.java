/*
 * Checks what the canvas reports for pointer gestures. A touch carries its position, its tap count
 * and the last drawn shape under it. A swipe carries its start, end, unit direction, velocity and
 * shape. Each wait is started through app before the pointer moves, and its future is read with a
 * five-second limit. Each test clears the canvas when it ends.
 */
package cs1.app;

import static cs1.app.Harness.*;
import static cs1.app.Shape.getDistance;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TouchTest {
    @BeforeAll
    static void launch() throws Exception {
        start();
        // Clearing once before any test means hits can only find shapes drawn in these tests.
        run(() -> { canvas.clear(); return null; });
    }

    @Test
    void touchGivesItsPointTapsAndTheLastDrawnShapeUnderIt() throws Exception {
        Shape[] shapes = run(() -> {
            canvas.drawCircle(100, 100, 50, "red");
            Shape square = new Square(120, 100, 40);
            square.draw();
            canvas.drawPolygon("blue", 200, 300, 300, 300, 250, 400);
            return new Shape[] {square};
        });

        Future<Touch> touch = app(canvas::waitForTouch);
        // (120,100) lies in both the circle and the square; the square, drawn later, must be the
        // one returned.
        click(120, 100);
        Touch tap = touch.get(5, TimeUnit.SECONDS);
        assertEquals(120, tap.getX(), 1);
        assertEquals(100, tap.getY(), 1);
        assertEquals(1, tap.getTaps());
        assertSame(shapes[0], tap.getShape());

        touch = app(canvas::waitForTouch);
        // (70,100) is inside the circle but left of the square, which spans x 100 to 140.
        click(70, 100);
        click(70, 100);
        Touch doubleTap = touch.get(5, TimeUnit.SECONDS);
        assertEquals(2, doubleTap.getTaps());
        assertTrue(doubleTap.getShape() instanceof Circle);

        touch = app(canvas::waitForTouch);
        // (250,330) is inside the triangle; a 700 ms hold is reported as 3 taps, and the pointer
        // stays here for the next press.
        move(250, 330);
        press(true);
        pause(700);
        press(false);
        Touch longPress = touch.get(5, TimeUnit.SECONDS);
        assertEquals(3, longPress.getTaps());
        assertTrue(longPress.getShape() instanceof Polygon);

        // released too late for a double tap, too soon for a long press: one tap
        touch = app(canvas::waitForTouch);
        press(true);
        pause(370);
        press(false);
        assertEquals(1, touch.get(5, TimeUnit.SECONDS).getTaps());

        touch = app(canvas::waitForTouch);
        // (300,600) lies under no shape.
        click(300, 600);
        assertNull(touch.get(5, TimeUnit.SECONDS).getShape());
        run(() -> { canvas.clear(); return null; });
    }

    @Test
    void swipeGivesStartEndDirectionAndShapeButAClickIsNoSwipe() throws Exception {
        run(() -> { canvas.drawCircle(80, 100, 40, "green"); return null; });
        Future<Swipe> swipe = app(canvas::waitForSwipe);
        // A plain click must not complete the swipe wait within 300 ms.
        click(80, 100);
        pause(300);
        assertFalse(swipe.isDone());

        move(78, 100);
        press(true);
        // The drag has dx 160, dy 40 and length about 164.9, giving a direction of about (0.970,
        // 0.243) and positive velocity parts. It starts inside the circle.
        move(150, 120);
        move(238, 140);
        press(false);
        Swipe s = swipe.get(5, TimeUnit.SECONDS);
        assertEquals(78, s.getStartX(), 1);
        assertEquals(100, s.getStartY(), 1);
        assertEquals(238, s.getEndX(), 1);
        assertEquals(140, s.getEndY(), 1);
        double length = getDistance(s.getStart(), s.getEnd());
        assertEquals((s.getEndX() - s.getStartX()) / length, s.getDx(), 1e-9);
        assertEquals((s.getEndY() - s.getStartY()) / length, s.getDy(), 1e-9);
        assertTrue(s.getVx() > 0 && s.getVy() > 0);
        assertTrue(s.getShape() instanceof Circle);
        run(() -> { canvas.clear(); return null; });
    }
}
