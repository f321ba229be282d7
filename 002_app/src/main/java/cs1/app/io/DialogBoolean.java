/*
 * A yes/no dialog. show relabels the two reused buttons and adds the dialog to Shared.mainView on
 * the JavaFX thread, then returns whatever AppBlocker.take() yields. Each button removes the
 * dialog and puts its own Boolean, true for yes and false for no.
 */
package cs1.app.io;

import cs1.app.core.AppBlocker;
import cs1.app.core.Shared;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.layout.HBox;

public class DialogBoolean extends DialogAbstract {
    private Button yesButton, noButton;

    public DialogBoolean() {
        var buttonLayout = new HBox();
        buttonLayout.setSpacing(10);
        buttonLayout.setStyle("-fx-background-color: lightgray;");
        buttonLayout.setPadding(new Insets(5));
        buttonLayout.setMaxWidth(Double.MAX_VALUE);
        // The buttons are built once; their labels are set again on every show through setButtons.
        yesButton = new Button();
        yesButton.setOnAction(event -> {
            dismiss();
            // This true is the value that take() in show receives.
            AppBlocker.put(true);
        });
        noButton = new Button();
        noButton.setOnAction(event -> {
            dismiss();
            AppBlocker.put(false);
        });
        buttonLayout.getChildren().add(yesButton);
        buttonLayout.getChildren().add(noButton);
        dialog.getChildren().add(buttonLayout);
    }

    public void setButtons(String yesTitle, String noTitle) {
        yesButton.setText(yesTitle);
        noButton.setText(noTitle);
    }

    public boolean show(String title, String yesTitle, String noTitle) {
        Platform.runLater(() -> {
            setTitle(title);
            setButtons(yesTitle, noTitle);
            Shared.mainView.getChildren().add(dialog);
            dialog.setVisible(true);
        });
        // take() returns an Object, which is cast to Boolean and unboxed; a non-Boolean value
        // would throw ClassCastException.
        return (Boolean) AppBlocker.take();
    }
}
