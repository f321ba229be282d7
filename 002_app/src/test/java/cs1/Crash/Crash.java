package cs1.Crash;

/** An app whose run() throws. */
public class Crash {
    public void run() {
        // LauncherTest looks for this exception's message and for this method in the printed
        // trace.
        throw new IllegalStateException("crash");
    }
}
