/*
 * Checks the canvas's typed reads, its choice reads and its alert. Each read is queued on the
 * app's thread with app, where it blocks until it is answered, and is then answered with real
 * clicks and keystrokes. typeInto and choose wait for the dialog to settle, answer it, take the
 * result within 5 s, and check that the dialog has left the canvas.
 */
package cs1.app;

import static cs1.app.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import cs1.app.core.Shared;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javafx.scene.layout.VBox;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DialogTest {
    @BeforeAll
    static void launch() throws Exception {
        start();
    }

    // Types the keys into the input dialog that the read shows, and returns what the read gives
    private static <T> T typeInto(Callable<T> read, String keys) throws Exception {
        Future<T> answer = app(read);
        VBox dialog = dialog();
        // Child 1 is the input field; clicking it focuses the field so that the typed keys reach
        // it.
        click(fx(() -> dialog.getChildren().get(1)));
        type(keys);
        T value = answer.get(5, TimeUnit.SECONDS);
        // A dialog that is answered must be removed from mainView by the time the read returns.
        assertFalse(fx(() -> Shared.mainView.getChildren().contains(dialog)));
        return value;
    }

    // Clicks the choice in the dialog that the read shows, and returns what the read gives
    private static <T> T choose(Callable<T> read, String choice) throws Exception {
        Future<T> answer = app(read);
        VBox dialog = dialog();
        // The class name is needed here because this method's own name, choose, hides the
        // statically imported Harness.choose.
        Harness.choose(dialog, choice);
        T value = answer.get(5, TimeUnit.SECONDS);
        assertFalse(fx(() -> Shared.mainView.getChildren().contains(dialog)));
        return value;
    }

    @Test
    void typedInputRefusesKeysThatDoNotFitAndIgnoresAnEmptyEnter() throws Exception {
        Future<Integer> answer = app(() -> canvas.readInt("An int"));
        VBox dialog = dialog();
        assertEquals("An int", text(dialog, 0));
        click(fx(() -> dialog.getChildren().get(1)));
        type("\n");
        // After Enter on an empty field, the read must still be waiting 200 ms later.
        pause(200);
        assertFalse(answer.isDone());
        // Keys that cannot belong to an int, here 'a' and '.', are refused, which leaves -42.
        type("-4a2.\n");
        assertEquals(-42, answer.get(5, TimeUnit.SECONDS));

        assertEquals("Hi there", typeInto(() -> canvas.readString("A string"), "Hi there\n"));
        // Only one character fits, so 'y' is refused.
        assertEquals('x', typeInto(() -> canvas.readChar("A char"), "xy\n"));
        // 12345678901 is above the int limit of 2147483647, so only a long read can return it.
        assertEquals(12345678901L, typeInto(() -> canvas.readLong("A long"), "12345678901x\n"));
        assertEquals(1.5f, typeInto(() -> canvas.readFloat("A float"), "1.5x\n"));
        // A '-' that is not at the start is refused, so "-0.2-5" yields -0.25.
        assertEquals(-0.25, typeInto(() -> canvas.readDouble("A double"), "-0.2-5\n"));
    }

    @Test
    void choicesGiveTheChosenItem() throws Exception {
        // Each choice is found by its label text: 20L shows as "20" and 0.5f as "0.5".
        assertTrue(choose(() -> canvas.readBoolean("Sure?", "Yes", "No"), "Yes"));
        assertFalse(choose(() -> canvas.readBoolean("Sure?", "Yes", "No"), "No"));
        assertEquals("b", choose(() -> canvas.readSelection("A string", "a", "b", "c"), "b"));
        assertEquals('c', choose(() -> canvas.readSelection("A char", 'a', 'b', 'c'), "c"));
        assertEquals(3, choose(() -> canvas.readSelection("An int", 1, 2, 3), "3"));
        assertEquals(20L, choose(() -> canvas.readSelection("A long", 10L, 20L), "20"));
        assertEquals(0.5f, choose(() -> canvas.readSelection("A float", 0.5f, 1.5f), "0.5"));
        assertEquals(2.5, choose(() -> canvas.readSelection("A double", 1.0, 2.5), "2.5"));
    }

    @Test
    void alertBlocksUntilOk() throws Exception {
        Future<Object> done = app(() -> { canvas.showAlert("Title", "Message"); return null; });
        VBox alert = dialog();
        assertEquals("Title", text(alert, 0));
        assertEquals("Message", text(alert, 1));
        // After 300 ms without Ok, the alert must still block the app's thread.
        pause(300);
        assertFalse(done.isDone());
        Harness.choose(alert, "Ok");
        done.get(5, TimeUnit.SECONDS);
        assertFalse(fx(() -> Shared.mainView.getChildren().contains(alert)));
    }
}
