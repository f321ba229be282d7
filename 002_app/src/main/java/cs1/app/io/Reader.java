/*
 * Static front end for blocking user input. Each method shows one of four shared dialog instances
 * and casts the Object that comes back to the requested type. The formatter or option type passed
 * in decides which converter makes that Object, so every cast matches the value produced.
 */
package cs1.app.io;

public class Reader {
    /**
     * One instance of each dialog is made when the class loads and is reused for every call.
     */
    private static DialogAlert alert = new DialogAlert();
    private static DialogInput inputReader = new DialogInput();
    private static DialogSelection selectionReader = new DialogSelection();
    private static DialogBoolean booleanReader = new DialogBoolean();

    public static void showAlert(String title, String message) {
        alert.show(title, message);
    }

    public static String readString(String prompt) {
        return (String) inputReader.show(prompt, DialogInputFormat.STRING_INPUT);
    }

    public static char readChar(String prompt) {
        // CHAR_INPUT and the non-empty Enter check together leave exactly one character, so the
        // Character cast receives a value.
        return (Character) inputReader.show(prompt, DialogInputFormat.CHAR_INPUT);
    }

    public static int readInt(String prompt) {
        return (Integer) inputReader.show(prompt, DialogInputFormat.INT_INPUT);
    }

    public static long readLong(String prompt) {
        return (Long) inputReader.show(prompt, DialogInputFormat.LONG_INPUT);
    }

    public static float readFloat(String prompt) {
        return (Float) inputReader.show(prompt, DialogInputFormat.FLOAT_INPUT);
    }

    public static double readDouble(String prompt) {
        return (Double) inputReader.show(prompt, DialogInputFormat.DOUBLE_INPUT);
    }

    public static boolean readBoolean(String prompt, String yesTitle, String noTitle) {
        return booleanReader.show(prompt, yesTitle, noTitle);
    }

    /**
     * Java picks the overload from the argument types. The class of v1 then chooses the parser, so
     * readSelection(p, 1.5, 2.5) returns a Double that is unboxed to double.
     */
    public static String readSelection(String prompt, String v1, String... vn) {
        return (String) selectionReader.show(prompt, v1, vn);
    }

    public static char readSelection(String prompt, Character v1, Character... vn) {
        return (Character) selectionReader.show(prompt, v1, vn);
    }

    public static int readSelection(String prompt, Integer v1, Integer... vn) {
        return (Integer) selectionReader.show(prompt, v1, vn);
    }

    public static long readSelection(String prompt, Long v1, Long... vn) {
        return (Long) selectionReader.show(prompt, v1, vn);
    }

    public static float readSelection(String prompt, Float v1, Float... vn) {
        return (Float) selectionReader.show(prompt, v1, vn);
    }

    public static double readSelection(String prompt, Double v1, Double... vn) {
        return (Double) selectionReader.show(prompt, v1, vn);
    }
}
