/*
 * Base for the overlay dialogs. It builds a white, rounded, shadowed VBox whose first child is a
 * black title label, and subclasses append their own controls after it. Each time the box is added
 * to a Pane, it binds its maximum size to three quarters of that pane and its position to stay
 * centered. dismiss removes the box from its parent again.
 */
package cs1.app.io;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.effect.DropShadow;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

public abstract class DialogAbstract {
    /**
     * Subclasses add their controls to this box after the title; child 0 must stay the title label
     * for setTitle.
     */
    protected VBox dialog;

    public DialogAbstract() {
        dialog = new VBox();
        // size and center the dialog on the canvas it is shown on: turning the canvas replaces it
        dialog.parentProperty().addListener((observable, oldView, view) -> {
            // The listener also fires with null when the dialog is removed; the bindings to the
            // last parent then stay as they are.
            if (view == null)
                return;
            // The parent must be a Pane, or this cast throws ClassCastException.
            Pane canvas = (Pane) view;
            // E.g. on an 800x600 canvas the dialog may grow to at most 600x450. A 400-wide dialog
            // gets layoutX = (800 - 400) / 2 = 200.
            dialog.maxWidthProperty().bind(canvas.widthProperty().multiply(0.75));
            dialog.maxHeightProperty().bind(canvas.heightProperty().multiply(0.75));
            dialog.layoutXProperty().bind(canvas.widthProperty().subtract(dialog.widthProperty()).divide(2));
            dialog.layoutYProperty().bind(canvas.heightProperty().subtract(dialog.heightProperty()).divide(2));
        });
        dialog.setAlignment(Pos.CENTER);
        dialog.setStyle("-fx-background-color: white; -fx-background-radius: 8;");
        dialog.setEffect(new DropShadow(10, Color.gray(0, 0.5)));
        Label titleLabel = new Label();
        titleLabel.setTextFill(Color.WHITE);
        titleLabel.setAlignment(Pos.CENTER);
        titleLabel.setPadding(new Insets(10));
        titleLabel.setStyle("-fx-background-color: black; -fx-font-size: 14; -fx-font-weight: bold;");
        titleLabel.setMaxWidth(Double.MAX_VALUE);
        dialog.getChildren().addAll(titleLabel);
    }

    public void dismiss() {
        // If the dialog is not shown, the parent is null and nothing happens, so calling dismiss
        // twice does no harm.
        Parent parent = dialog.getParent();
        if (parent != null)
            ((Pane) parent).getChildren().remove(dialog);
    }

    public void setTitle(String title) {
        ((Label) dialog.getChildren().get(0)).setText(title);
    }
}
