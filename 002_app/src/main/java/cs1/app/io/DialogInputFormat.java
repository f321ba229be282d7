/*
 * Holds the TextFormatter filters and converters for typed input. Each numeric filter accepts an
 * edit only if the whole new text parses as its type, or is empty or a lone sign. convert then
 * maps text to a value: the first overload picks the parser by formatter instance (used by
 * DialogInput), the second by class (used by DialogSelection).
 */
package cs1.app.io;

import java.util.Map;
import java.util.function.Function;

import javafx.scene.control.TextFormatter;

public class DialogInputFormat {
    /**
     * A filter that returns the change keeps the edit; returning null rejects it and leaves the
     * field as it was.
     */
    public final static TextFormatter INT_INPUT = new TextFormatter<>(change -> {
        var text = change.getControlNewText();
        // Matches "", "+" and "-", so the field can be cleared or a number can start with its
        // sign, although these texts do not yet parse.
        if (text.matches("[+-]?"))
            return change;
        try {
            // Out-of-range text is rejected too; e.g. typing 8 after "214748364" gives
            // "2147483648", parseInt throws and the key press is refused.
            Integer.parseInt(text);
            return change;
        } catch (Exception e) {
            return null;
        }
    });

    public final static TextFormatter LONG_INPUT = new TextFormatter<>(change -> {
        var text = change.getControlNewText();
        if (text.matches("[+-]?"))
            return change;
        try {
            Long.parseLong(text);
            return change;
        } catch (Exception e) {
            return null;
        }
    });

    public final static TextFormatter FLOAT_INPUT = new TextFormatter<>(change -> {
        var text = change.getControlNewText();
        if (text.matches("[+-]?"))
            return change;
        try {
            Float.parseFloat(text);
            return change;
        } catch (Exception e) {
            return null;
        }
    });

    public final static TextFormatter DOUBLE_INPUT = new TextFormatter<>(change -> {
        var text = change.getControlNewText();
        if (text.matches("[+-]?"))
            return change;
        try {
            Double.parseDouble(text);
            return change;
        } catch (Exception e) {
            return null;
        }
    });

    public final static TextFormatter CHAR_INPUT = new TextFormatter<>(change -> {
        var text = change.getControlNewText();
        // Rejects any edit that would leave more than one character, such as pasting "ab" into an
        // empty field.
        if (text.length() <= 1)
            return change;
        else
            return null;
    });

    public final static TextFormatter STRING_INPUT = new TextFormatter(change -> change);

    /**
     * Keyed by the exact formatter instances above. For any other formatter, get returns null and
     * apply throws NullPointerException.
     */
    private static Map<TextFormatter, Function<String, Object>> converter = Map.ofEntries(
            Map.entry(INT_INPUT, text -> Integer.parseInt(text)),
            Map.entry(LONG_INPUT, text -> Long.parseLong(text)),
            Map.entry(FLOAT_INPUT, text -> Float.parseFloat(text)),
            Map.entry(DOUBLE_INPUT, text -> Double.parseDouble(text)),
            Map.entry(CHAR_INPUT, text -> text.charAt(0)),
            Map.entry(STRING_INPUT, text -> text)
    );

    /**
     * A class not listed here, such as Boolean, makes get return null, and apply then throws
     * NullPointerException.
     */
    private static Map<Class, Function<String, Object>> typeConverter = Map.ofEntries(
            Map.entry(Integer.class, text -> Integer.parseInt(text)),
            Map.entry(Long.class, text -> Long.parseLong(text)),
            Map.entry(Float.class, text -> Float.parseFloat(text)),
            Map.entry(Double.class, text -> Double.parseDouble(text)),
            Map.entry(Character.class, text -> text.charAt(0)),
            Map.entry(String.class, text -> text)
    );

    public static Object convert(String text, TextFormatter textFormatter) {
        return converter.get(textFormatter).apply(text);
    }

    public static Object convert(String text, Class type) {
        return typeConverter.get(type).apply(text);
    }
}
