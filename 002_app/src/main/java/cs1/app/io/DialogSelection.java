/*
 * A pick-one list dialog. show fills a fresh ListView with the options as strings, adds the dialog
 * to Shared.mainView on the JavaFX thread and waits on AppBlocker.take(). A selection removes the
 * list, dismisses the dialog and puts the chosen string. The string is then parsed back into the
 * class of the first option.
 */
package cs1.app.io;

import cs1.app.core.AppBlocker;
import cs1.app.core.Shared;

import java.util.Arrays;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.geometry.Insets;
import javafx.scene.control.ListView;

public class DialogSelection extends DialogAbstract {
    @SuppressWarnings("unchecked")
    public <E> void setItems(E v1, E... vn) {
        // A new ListView is built on every call, so earlier items and listeners do not carry over.
        var listView = new ListView<String>();
        listView.setPadding(new Insets(10));
        // vn is converted with String.valueOf and v1 with toString, and v1 is inserted at index 0
        // so the options keep their call order.
        var items = FXCollections.observableArrayList(Arrays.stream(vn).map(String::valueOf).toArray(String[]::new));
        items.add(0, v1.toString());
        listView.setItems(items);
        listView.getSelectionModel().selectedItemProperty().addListener((observable, oldValue, newValue) -> {
            // The selected item becomes null when the selection is cleared; that is not a choice.
            if (newValue == null)
                return;
            // Removing the list lets the next setItems put its new list at index 1 again, after
            // the title.
            dialog.getChildren().remove(listView);
            dismiss();
            AppBlocker.put(newValue);
        });
        dialog.getChildren().add(listView);
    }

    public <E> Object show(String title, E v1, E... vn) {
        Platform.runLater(() -> {
            setTitle(title);
            setItems(v1, vn);
            Shared.mainView.getChildren().add(dialog);
            dialog.setVisible(true);
        });
        String text = (String) AppBlocker.take();
        // E.g. options 3, 5, 7 appear as "3", "5", "7"; choosing "5" with v1 an Integer gives
        // Integer.parseInt("5") = 5.
        return DialogInputFormat.convert(text, v1.getClass());
    }
}
