/*
 * Shows a title, a message and an Ok button over Shared.mainView. show posts its UI changes with
 * Platform.runLater and then calls AppBlocker.block(). The Ok handler removes the dialog and makes
 * the matching AppBlocker.release() call.
 */
package cs1.app.io;

import cs1.app.core.AppBlocker;
import cs1.app.core.Shared;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;

public class DialogAlert extends DialogAbstract {
    public DialogAlert() {
        // Becomes child 1, right after the title; show finds it at that index.
        var messageLabel = new Label();
        messageLabel.setTextFill(Color.BLACK);
        messageLabel.setAlignment(Pos.CENTER);
        messageLabel.setPadding(new Insets(10));
        messageLabel.setStyle("-fx-background-color: white; -fx-font-size: 14; -fx-font-weight: bold;");
        messageLabel.setMaxWidth(Double.MAX_VALUE);
        var button = new Button("Ok");
        button.setOnAction(event -> {
            dismiss();
            // Pairs with the AppBlocker.block() call in show.
            AppBlocker.release();
        });
        var buttonLayout = new StackPane();
        buttonLayout.setStyle("-fx-background-color: lightgray;");
        buttonLayout.setPadding(new Insets(5));
        buttonLayout.setMaxWidth(Double.MAX_VALUE);
        buttonLayout.getChildren().add(button);
        dialog.getChildren().addAll(messageLabel, buttonLayout);
    }

    public void show(String title, String message) {
        // runLater queues the block for the JavaFX application thread and returns at once, so
        // block() below can run before the dialog appears.
        Platform.runLater(() -> {
            setTitle(title);
            ((Label) dialog.getChildren().get(1)).setText(message);
            // Adding the dialog to mainView fires the parent listener in DialogAbstract, which
            // sizes and centers it.
            Shared.mainView.getChildren().add(dialog);
            dialog.setVisible(true);
        });
        AppBlocker.block();
    }
}
