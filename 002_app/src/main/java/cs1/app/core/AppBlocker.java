package cs1.app.core;

import java.util.concurrent.SynchronousQueue;

/**
 * Convenience class to transfer objects between the CS1App activity and CS1App methods.
 */
public class AppBlocker {
    /**
     * SynchronousQueue holds nothing, so every put waits until another thread takes, and each
     * object is handed over one at a time.
     */
    private static SynchronousQueue<Object> queue = new SynchronousQueue<>();
    private static Object token = new Object(); // to block the main user code at end of run()

    // Block the calling thread until another thread releases it
    public static void block() {
        AppBlocker.take();
    }

    // Release the thread blocked in block()
    public static void release() {
        AppBlocker.put(token);
    }

    // Dequeue an object from the app thread
    public static Object take() {
        Object object = null;
        // If the thread is interrupted, the stack trace is printed and null is returned instead of
        // an object.
        try {
            object = queue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return object;
    }

    // Enqueue an object to the app thread
    public static void put(Object object) {
        try {
            queue.put(object);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
