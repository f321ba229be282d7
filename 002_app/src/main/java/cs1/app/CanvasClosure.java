package cs1.app;

import cs1.app.core.AppBlocker;
import cs1.app.core.Shared;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Runs on every width change of the main view; only the change that reaches the shared canvas
 * width counts as the end of an orientation flip.
 */
class CanvasClosure implements ChangeListener<Number> {
    public void changed(ObservableValue<? extends Number> observable, 
        Number oldValue, Number newValue) 
    {
        if (newValue.intValue() == Shared.canvasWidth) {
            // Signaling the canvas orientation change finished, 
            // disconnect the width listener.
            Shared.mainView.widthProperty().removeListener(this);
            // Release the app blocker to let the student code go ahead.
            AppBlocker.release();
        }
    }
}
