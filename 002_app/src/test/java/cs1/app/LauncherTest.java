/*
 * Checks the launcher that Harness.start runs with TestApp: the window title, the 380 × 720
 * canvas, and that the app's run() thread is not the JavaFX thread. Two tests call the launcher's
 * private startApp again by reflection with another app name. In finally they restore
 * Shared.appName and Shared.mainApp, so the tests that follow still see TestApp.
 */
package cs1.app;

import static cs1.app.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import cs1.TestApp.TestApp;
import cs1.app.core.CS1AppActivity;
import cs1.app.core.Shared;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

import javafx.application.Platform;
import javafx.scene.layout.VBox;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LauncherTest {
    @BeforeAll
    static void launch() throws Exception {
        start();
    }

    @Test
    void runsTheAppOnItsOwnThreadInTheCanvasWindow() throws Exception {
        assertEquals("TestApp", fx(() -> Shared.mainStage.getTitle()));
        assertEquals(380, fx(() -> Shared.mainView.getWidth()));
        assertEquals(720, fx(() -> Shared.mainView.getHeight()));
        assertTrue(Shared.mainApp instanceof TestApp);
        // TestApp.thread is set when run() starts, and run executes the task on that same looping
        // thread.
        assertSame(TestApp.thread, run(() -> Thread.currentThread()));
        assertFalse(run(() -> Platform.isFxApplicationThread()));
    }

    // Starts another app as the launcher does, in the running window
    private static void startApp(String name) throws Exception {
        Shared.appName = name;
        // startApp is private, so it is reached by reflection with setAccessible.
        Method startApp = CS1AppActivity.class.getDeclaredMethod("startApp");
        startApp.setAccessible(true);
        startApp.invoke(new CS1AppActivity());
    }

    @Test
    void noSuchAppShowsAnAlert() throws Exception {
        Object app = Shared.mainApp;
        try {
            startApp("NoSuchApp");
            VBox alert = dialog();
            assertEquals("CS1App Error", text(alert, 0));
            // The message names the source file of the app that was not found.
            assertTrue(text(alert, 1).contains("NoSuchApp.java"));
            choose(alert, "Ok");
            assertFalse(fx(() -> Shared.mainView.getChildren().contains(alert)));
            // The loop polls for up to about 5 s, until the launcher clears mainApp.
            for (int i = 0; i < 100 && Shared.mainApp != null; i++)
                pause(50); // the launcher's thread ends with no app
        } finally {
            Shared.appName = "TestApp";
            Shared.mainApp = app;
        }
    }

    @Test
    void exceptionInRunPrintsItsTrace() throws Exception {
        Object app = Shared.mainApp;
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush makes each printed line reach the buffer while the loop below polls it.
        System.setErr(new PrintStream(out, true));
        try {
            startApp("Crash");
            // The loop waits, up to about 5 s, until a stack frame line containing "run(" has been
            // printed.
            for (int i = 0; i < 100 && !out.toString().contains("run("); i++)
                pause(50);
        } finally {
            System.setErr(err);
            Shared.appName = "TestApp";
            Shared.mainApp = app;
        }
        assertTrue(out.toString().contains("IllegalStateException: crash"), out.toString());
        // The trace must include the frame of Crash.run, where the exception was thrown.
        assertTrue(out.toString().contains("at cs1.Crash.Crash.run("), out.toString());
    }
}
