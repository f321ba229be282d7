package cs1.TestApp;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** The test app that the launcher runs: its run() thread runs the tests' code, as a user's app would. */
public class TestApp {
    public static final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    public static volatile Thread thread;

    public void run() {
        // Kept so tests can check that their tasks run on this very thread.
        thread = Thread.currentThread();
        while (true) {
            try {
                tasks.take().run();
            } catch (InterruptedException e) {
                // Interrupting the thread is the only way out of the loop.
                return;
            }
        }
    }
}
