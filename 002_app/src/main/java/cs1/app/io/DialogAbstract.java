package cs1.app.io;

import cs1.app.core.Shared;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.effect.DropShadow;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

public abstract class DialogAbstract {
    protected VBox dialog;

    public DialogAbstract() {
        dialog = new VBox();
        dialog.maxWidthProperty().bind(Shared.mainView.widthProperty().multiply(0.75));
        dialog.maxHeightProperty().bind(Shared.mainView.heightProperty().multiply(0.75));
        dialog.layoutXProperty().bind(Shared.mainView.widthProperty().subtract(dialog.widthProperty()).divide(2));
        dialog.layoutYProperty().bind(Shared.mainView.heightProperty().subtract(dialog.heightProperty()).divide(2));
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
        Parent parent = dialog.getParent();
        if (parent != null)
            ((Pane) parent).getChildren().remove(dialog);
    }

    public void setTitle(String title) {
        ((Label) dialog.getChildren().get(0)).setText(title);
    }
}
