package cs1.app.core;

import cs1.app.Swipe;

/**
 * This singleton class implements methods to send JavaFX MouseEvents to Swipe events implemented in the thread portion
 * of {@link cs1.app.canvas}.
 */

public class SwipeDetector {
    // Event times and coordinates
    private static double startX, startY;
    private static double endX, endY;
    private static long startTime, endTime;

    // For swipe detection
    private static boolean mouseMoved;

    // Disables swipe singleton for a view
    public static void detach(CS1AppView view) {
        // Clearing the handlers makes one gesture yield at most one Swipe; attach must be called
        // again for the next one.
        view.setOnMousePressed(null);
        view.setOnMouseDragged(null);
        view.setOnMouseReleased(null);
    }

    // Enables swipe singleton for a view
    public static void attach(CS1AppView view) {
        // Record the start position and start time
        view.setOnMousePressed(me -> {
            // Every press starts a new gesture, so drags left over from an earlier press are
            // forgotten.
            mouseMoved = false;
            startX = me.getX();
            startY = me.getY();
            startTime = System.currentTimeMillis();
        });

        // Monitor the movement so that a plain click does not count as a swipe
        view.setOnMouseDragged(me -> mouseMoved = true);

        // Detect if a valid swipe
        view.setOnMouseReleased(me -> {
            // Do not detect swipe if it didn't move (i.e. click event)
            if (!mouseMoved) return;

            // Disable swipe event to avoid spurious detection
            detach(view);

            // Swipe time in milliseconds: avoid dividing by zero
            endTime = System.currentTimeMillis();
            // The floor of 1 ms avoids dividing by zero when press and release fall in the same
            // millisecond. Velocity is pixels per ms, e.g. 200 px in 100 ms gives 2.0.
            long tdiff = Math.max(endTime - startTime, 1);

            // Direction and velocity
            endX = me.getX();
            endY = me.getY();
            double xdiff = endX - startX;
            double ydiff = endY - startY;
            double xvelocity = xdiff / tdiff;
            double yvelocity = ydiff / tdiff;

            // Fill up the Swipe Event and wake up the blocked thread
            Swipe swipe = new Swipe(startX, startY, endX, endY, xvelocity, yvelocity);
            // The shape topmost under the start point, or null if there is none.
            swipe.setShape(Shared.mainView.getShape(swipe.getStart()));
            // Runs on the JavaFX thread and waits there until the app thread takes the swipe.
            AppBlocker.put(swipe);
        });
    }
}
