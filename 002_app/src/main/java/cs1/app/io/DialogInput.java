/*
 * A one-line text prompt. show installs the given TextFormatter, adds the dialog to
 * Shared.mainView and waits on AppBlocker.take(). The Enter handler checks that the text converts
 * for that formatter, then puts the raw text and removes the dialog. show then converts the text
 * into the typed result.
 */
package cs1.app.io;

import cs1.app.core.AppBlocker;
import cs1.app.core.Shared;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.scene.control.TextField;
import javafx.scene.control.TextFormatter;
import javafx.scene.input.KeyCode;

public class DialogInput extends DialogAbstract {
    public DialogInput() {
        var textField = new TextField();
        textField.setPadding(new Insets(10));
        textField.setOnKeyPressed(event -> {
            if (event.getCode() == KeyCode.ENTER) {
                var text = textField.getText();
                // Enter on an empty field is ignored and the dialog stays open, so no read ever
                // returns an empty string.
                if (!text.isEmpty()) {
                    try {
                        // Only a trial: the result is discarded, and the conversion is used just
                        // to see whether the text is complete.
                        DialogInputFormat.convert(text, textField.getTextFormatter());
                    } catch (NumberFormatException e) {
                        return; // a lone sign is no number yet
                    }
                    // The raw text is handed over; show converts it again on its own thread.
                    AppBlocker.put(text);
                    dismiss();
                }
            }
        });
        dialog.getChildren().add(textField);
    }

    public Object show(String prompt, TextFormatter textFormatter) {
        Platform.runLater(() -> {
            setTitle(prompt);
            // The field is child 1, right after the title label.
            var textField = (TextField) dialog.getChildren().get(1);
            // Clears the previous answer so the new prompt starts empty.
            textField.setText("");
            textField.setTextFormatter(textFormatter);
            Shared.mainView.getChildren().add(dialog);
            dialog.setVisible(true);
        });
        var text = (String) AppBlocker.take();
        // This cannot throw NumberFormatException for text that got here, because the Enter
        // handler already ran the same conversion.
        return DialogInputFormat.convert(text, textFormatter);
    }
}
