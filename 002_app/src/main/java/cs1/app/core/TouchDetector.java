package cs1.app.core;

import cs1.app.Touch;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import javafx.animation.Animation;
import javafx.animation.PauseTransition;
import javafx.scene.input.MouseEvent;
import javafx.util.Duration;

/**
 * This singleton class implements methods to send JavaFX MouseEvents to Touch events implemented in the thread portion
 * of {@link cs1.app.canvas}.
 */

public class TouchDetector {
    /**
     * Both intervals are timed from the press, not the release.
     */
    private static final Duration DOUBLE_CLICK_INTERVAL = Duration.millis(350);
    private static final Duration LONG_PRESS_INTERVAL = Duration.millis(500);

    /**
     * Static, so only one touch detection is active at a time; attach replaces these handlers.
     */
    private static Consumer<MouseEvent> handleFirstPress, handleFirstRelease, firstReleaseMain;
    private static double touchX, touchY;

    /**
     * This method is used to send a touch event based on current click counts.
     */
    private static void sendTouch(AtomicInteger touchState) {
        // getAndSet(-1) lets only the first caller in a chain send; any later call sees -1 and
        // does nothing.
        int touchCount = touchState.getAndSet(-1);
        if (touchCount != -1) {
            // Disable touch event to avoid spurious detection
            detach();

            // Fill up the Touch Event
            Touch e = new Touch(touchX, touchY, touchCount);
            e.setShape(Shared.mainView.getShape(e.getPoint()));
            // Waits on the JavaFX thread until the app thread takes the touch.
            AppBlocker.put(e);
        }
    }

    // Disables touch singleton
    public static void detach() {
        // Works on whichever view is current; after a resize replaces the view, attach must run
        // again.
        CS1AppView currentView = Shared.getCurrentView();
        currentView.setOnMousePressed(null);
        currentView.setOnMouseDragged(null);
        currentView.setOnMouseReleased(null);
        currentView.setOnMouseClicked(null);
    }

    // Enables touch singleton
    public static void attach() {
        // Disable mouse events temporarily to avoid spurious detection while we do the job here
        detach();

        // Setup timers and state (click count; 3 marks a long touch, -1 a touch already sent)
        PauseTransition doubleClickTimer = new PauseTransition(DOUBLE_CLICK_INTERVAL);
        PauseTransition longPressTimer = new PauseTransition(LONG_PRESS_INTERVAL);
        AtomicInteger touchState = new AtomicInteger(0);

        // Handler for the first mouse release in a chain; it is also restored as the first release handler
        // of the next chain
        firstReleaseMain = evt -> {
            // This handler should only happen once per chain, drop all subsequent executions
            handleFirstRelease = e -> {};
            // Is it too late for this to be a short touch? Then it is a long touch
            if (longPressTimer.getStatus() != Animation.Status.RUNNING) {
                // The release came after 500 ms, so the touch is long (count 3), whatever the
                // click count.
                touchState.set(3);
                sendTouch(touchState);
                return;
            }

            // Clear long click timer
            longPressTimer.setOnFinished(null);
            longPressTimer.stop();

            // Wait for a possible second tap before sending the touch
            if (doubleClickTimer.getStatus() == Animation.Status.RUNNING) {
                // The release came within 350 ms. Send when the double-click window closes, with
                // the count the click handler has reached by then (1 or 2).
                doubleClickTimer.setOnFinished(e -> {
                    // Too late for another tap: clear the timers and send the touch
                    longPressTimer.setOnFinished(null);
                    longPressTimer.stop();
                    doubleClickTimer.setOnFinished(null);
                    sendTouch(touchState);
                });
            } else {
                // Too late for a second tap, too soon for a long touch: a single touch
                touchState.set(1);
                sendTouch(touchState);
            }
        };

        // Start with main handler mode
        handleFirstRelease = firstReleaseMain;

        // Main mouse press handler
        handleFirstPress = evt -> {
            // Is this still part of an ongoing chain? Drop the press as it won't be used for anything
            if (longPressTimer.getStatus() == Animation.Status.RUNNING || doubleClickTimer.getStatus() == Animation.Status.RUNNING) return;
            // Was a touch already sent? Don't start another chain
            if (touchState.get() == -1) return;

            // Enter ready state, clear timer handlers
            touchState.set(0);
            // Drops finish handlers left by an earlier chain so they cannot send for this one.
            longPressTimer.setOnFinished(null);
            doubleClickTimer.setOnFinished(null);

            // Play timers from start
            longPressTimer.playFromStart();
            doubleClickTimer.playFromStart();

            // Save touch coordinates
            touchX = evt.getX();
            touchY = evt.getY();

            // Reset first release handler
            handleFirstRelease = firstReleaseMain;
        };

        // Enable mouse events
        CS1AppView currentView = Shared.getCurrentView();
        // Handlers go through the static fields, so reassigning handleFirstRelease takes effect
        // without registering again. In JavaFX a click event follows the release, so the count
        // rises after the release handler runs.
        currentView.setOnMousePressed(evt -> handleFirstPress.accept(evt));
        currentView.setOnMouseReleased(evt -> handleFirstRelease.accept(evt));
        // Count clicks up to a double tap
        currentView.setOnMouseClicked(evt -> touchState.updateAndGet(state -> state < 2 ? state + 1 : state));
    }
}
