package cs1.app;

import cs1.TestApp.TestApp;
import cs1.app.core.CS1AppActivity;
import cs1.app.core.Shared;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.control.Labeled;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.VBox;
import javafx.scene.robot.Robot;

/** Runs the real launcher once per JVM with cs1.TestApp.TestApp, and drives it with real mouse and keys. */
class Harness {
    private static Robot robot;

    static synchronized void start() throws Exception {
        // Synchronized so that test classes share one launch per JVM.
        if (robot != null)
            return;
        Thread launcher = new Thread(() -> CS1AppActivity.main(new String[] {"TestApp"}));
        // Daemon, so the launcher's thread does not keep the JVM alive after the tests.
        launcher.setDaemon(true);
        launcher.start();
        // This empty task finishes only once TestApp.run is taking tasks. The first launch gets 60
        // s.
        app(() -> null).get(60, TimeUnit.SECONDS);
        // The Robot is made on the JavaFX thread.
        robot = fx(Robot::new);
    }

    /** Runs code on the test app's run() thread, as a user's app runs it. */
    static <T> FutureTask<T> app(Callable<T> code) {
        FutureTask<T> task = new FutureTask<>(code);
        // An exception thrown by the code is kept in the task and thrown again by get.
        TestApp.tasks.add(task);
        return task;
    }

    /** Runs code on the app's thread and waits for its result. */
    static <T> T run(Callable<T> code) throws Exception {
        return app(code).get(20, TimeUnit.SECONDS);
    }

    /** Runs code on the JavaFX thread and waits for its result. */
    static <T> T fx(Callable<T> code) throws Exception {
        FutureTask<T> task = new FutureTask<>(code);
        Platform.runLater(task);
        // Must not be called on the JavaFX thread: the task would queue behind the caller and get
        // would wait out the 20 s.
        return task.get(20, TimeUnit.SECONDS);
    }

    static void pause(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    /** Moves the mouse to (x, y) of the canvas. */
    static void move(double x, double y) throws Exception {
        fx(() -> { robot.mouseMove(Shared.mainView.localToScreen(x, y)); return null; });
        // Gives the window time to handle the move before the next step.
        pause(50);
    }

    static void press(boolean down) throws Exception {
        fx(() -> { if (down) robot.mousePress(MouseButton.PRIMARY); else robot.mouseRelease(MouseButton.PRIMARY); return null; });
        pause(50);
    }

    static void click(double x, double y) throws Exception {
        move(x, y);
        press(true);
        press(false);
    }

    /** Clicks the middle of a node on the canvas. */
    static void click(Node node) throws Exception {
        // move takes canvas coordinates, so the node's bounds go through the scene into the
        // canvas.
        Bounds b = fx(() -> Shared.mainView.sceneToLocal(node.localToScene(node.getLayoutBounds())));
        click(b.getCenterX(), b.getCenterY());
    }

    /** Types keys: letters, digits, ' ', '.', '-' and '\n' for Enter. */
    static void type(String keys) throws Exception {
        for (char c : keys.toCharArray()) {
            KeyCode code = c == '\n' ? KeyCode.ENTER : c == '.' ? KeyCode.PERIOD : c == '-' ? KeyCode.MINUS : c == ' ' ? KeyCode.SPACE
                    : KeyCode.getKeyCode(String.valueOf(Character.toUpperCase(c)));
            // Capital letters are typed with Shift held.
            boolean shift = Character.isUpperCase(c);
            fx(() -> {
                if (shift) robot.keyPress(KeyCode.SHIFT);
                robot.keyType(code);
                if (shift) robot.keyRelease(KeyCode.SHIFT);
                return null;
            });
            pause(30);
        }
        // Lets the last key take effect before the caller goes on.
        pause(100);
    }

    /** Waits for the dialog on the canvas to be laid out (its bounds hold still), or null if none shows. */
    static VBox dialog() throws Exception {
        Object last = null;
        for (int i = 0; i < 100; i++) {
            VBox dialog = fx(() -> (VBox) Shared.mainView.getChildren().stream()
                    .filter(n -> n instanceof VBox).findFirst().orElse(null));
            Object bounds = dialog == null ? null : fx(() -> dialog.getBoundsInParent());
            // Bounds equal on two reads 100 ms apart count as laid out. This gives up after about
            // 10 s.
            if (bounds != null && bounds.equals(last))
                return dialog;
            last = bounds;
            pause(100);
        }
        return null;
    }

    /** The text of the dialog's title (0) or message (1). */
    static String text(VBox dialog, int child) throws Exception {
        return fx(() -> ((Labeled) dialog.getChildren().get(child)).getText());
    }

    /** Clicks the dialog's button or list item with this text. */
    static void choose(VBox dialog, String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            // Buttons and list cells both carry their text as Labeled.
            Node choice = fx(() -> Stream.concat(dialog.lookupAll(".button").stream(), dialog.lookupAll(".list-cell").stream())
                    .filter(n -> text.equals(((Labeled) n).getText())).findFirst().orElse(null));
            if (choice != null) {
                click(choice);
                return;
            }
            pause(50);
        }
        // Fails after about 5 s with no such choice.
        throw new AssertionError("no choice " + text);
    }
}
