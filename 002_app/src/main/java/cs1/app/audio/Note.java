/*
 * Parses one note token such as "8*C#5" into a duration, an asterisk flag, a letter name with
 * optional accidental, and an octave, and maps a name and octave to a frequency in hertz.
 * Instances come only from fromString, since the constructor is private. A token that does not
 * match yields a default note named X, which getFreq treats as a rest with frequency 0.
 * Frequencies come from a static table filled once when the class loads, keyed by name plus
 * octave, with a halving or doubling fallback for octave 0 and 8 keys it lacks.
 */
package cs1.app.audio;

import cs1.app.canvas;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds information about a musical note.
 */
public class Note {

    /**
     * These defaults are what a token without the optional parts gets: duration 1, no asterisk,
     * octave 4; name X is what a failed parse leaves, and getFreq maps any X name to 0.
     */
    public int duration = 1;
    public boolean hasAsterisk = false;
    public String name = "X";
    public int octave = 4;
    
    private Note() {}

    @Override
    public String toString() {
        // Prints the fully qualified class name then the note in token form, e.g.
        // cs1.app.audio.Note (8*C#5); the asterisk appears only when hasAsterisk is set.
        return getClass().getName() + " (" + duration + (hasAsterisk ? "*" : "") + name + octave + ")";
    }

    public static Note fromString(String inputStr) {
        inputStr = inputStr.trim();

        // Note := [duration][astrisk] noteName [octave]
        String durationRegex = "(1|2|4|8|16|32|64|128)?";
        String asteriskRegex = "(\\*)?";
        String noteNameRegex = "([A-GX])([b#])?";
        String octaveRegex = "([0-8])?";
        // The ^ and $ anchors make find succeed only when the whole trimmed token matches; the
        // letter must be uppercase A–G or X, the accidental lowercase b or #, and the octave one
        // digit 0–8, so "c4" or "C9" is rejected.
        String noteRegex = "^" + durationRegex + asteriskRegex + noteNameRegex + octaveRegex + "$";
        Pattern pattern = Pattern.compile(noteRegex);
        Matcher matcher = pattern.matcher(inputStr);

        // A mismatch shows an alert but does not stop the caller; it gets a default note (duration
        // 1, no asterisk, name X, octave 4) whose frequency is 0.
        if (!matcher.find()) {
            canvas.showAlert("Note Format Error", inputStr);
            return new Note(); // default note
        }

        // Groups follow the pattern's order: 1 duration, 2 asterisk, 3 letter, 4 accidental, 5
        // octave, and any optional group that did not match is null. For "8*C#5" they are 8, *, C,
        // #, 5.
        String durationStr = matcher.group(1);
        String asteriskStr = matcher.group(2);
        String letterStr = matcher.group(3);
        String accidentalStr = matcher.group(4);
        String octaveStr = matcher.group(5);

        // build parsed note object
        Note note = new Note();
        // parseInt cannot fail here because the regex admits only the listed powers of two and
        // single digits; absent parts fall back to duration 1 and octave 4, so "Bb" parses as
        // duration 1, name Bb, octave 4.
        note.duration = (durationStr == null) ? 1 : Integer.parseInt(durationStr);
        note.hasAsterisk = (asteriskStr != null);
        note.name = letterStr;
        if (accidentalStr != null) {
            note.name += accidentalStr;
        }
        note.octave = (octaveStr == null) ? 4 : Integer.parseInt(octaveStr);

        return note;
    }

    public double getFreq() {
        return getFreq(this.name, this.octave);
    }

    /**
     * Table for fetching known note frequencies.
     */
    private static final Hashtable<String, Double> freqTable = new Hashtable<>();
    /**
     * Looks up name plus octave, so sharps and flats must be spelled as in the table, e.g. ("C#",
     * 5) reads key C#5 and returns 554.3653. The table field is declared above the static block so
     * it exists before the block fills it.
     */
    public static double getFreq(String name, int octave) {
        if (name.startsWith("X"))
            return 0; // a rest, at any octave
        Double freq = freqTable.get(name + octave);
        // Example: C0 is missing, so C1's 32.70320 is halved to 16.3516; A8 is missing, so A7's
        // 3520.0 is doubled to 7040.0. Octave 0 keys the table does have, such as A0, skip this
        // branch.
        if (freq == null) // octave 0 or 8 beyond the table: an octave down halves the frequency, up doubles it
            return octave == 0 ? freqTable.get(name + 1) / 2 : freqTable.get(name + 7) * 2;
        return freq;
    }

    /**
     * Note frequency reference table.
     */
    static {
        // Entries are built from the top octave down, and each enharmonic spelling, such as B#7
        // for C8 or E7 for Fb7, copies a value already stored; an alias must therefore come after
        // the key it reads, or get returns null and the put throws, since Hashtable rejects null
        // values.
        freqTable.put("C8",   4186.009);
        freqTable.put("Cb8",  3951.066);
        freqTable.put("B#7",  freqTable.get("C8"));
        freqTable.put("B7",   freqTable.get("Cb8"));
        freqTable.put("Bb7",  3729.31);
        freqTable.put("A#7",  freqTable.get("Bb7"));
        freqTable.put("A7",   3520.0000);
        freqTable.put("Ab7",  3322.438);
        freqTable.put("G#7",  freqTable.get("Ab7"));
        freqTable.put("G7",   3135.963);
        freqTable.put("Gb7",  2959.955);
        freqTable.put("F#7",  freqTable.get("Gb7"));
        freqTable.put("F7",   2793.826);
        freqTable.put("Fb7",  2637.020);
        freqTable.put("E#7",  freqTable.get("F7"));
        freqTable.put("E7",   freqTable.get("Fb7"));
        freqTable.put("Eb7",  2489.016);
        freqTable.put("D#7",  freqTable.get("Eb7"));
        freqTable.put("D7",   2349.318);
        freqTable.put("Db7",  2217.461);
        freqTable.put("C#7",  freqTable.get("Db7"));
        freqTable.put("C7",   2093.005);
        freqTable.put("Cb7",  1975.533);
        freqTable.put("B#6",  freqTable.get("C7"));
        freqTable.put("B6",   freqTable.get("Cb7"));
        freqTable.put("Bb6",  1864.655);
        freqTable.put("A#6",  freqTable.get("Bb6"));
        freqTable.put("A6",   1760.0000);
        freqTable.put("Ab6",  1661.219);
        freqTable.put("G#6",  freqTable.get("Ab6"));
        freqTable.put("G6",   1567.982);
        freqTable.put("Gb6",  1479.978);
        freqTable.put("F#6",  freqTable.get("Gb6"));
        freqTable.put("F6",   1396.913);
        freqTable.put("Fb6",  1318.510);
        freqTable.put("E#6",  freqTable.get("F6"));
        freqTable.put("E6",   freqTable.get("Fb6"));
        freqTable.put("Eb6",  1244.508);
        freqTable.put("D#6",  freqTable.get("Eb6"));
        freqTable.put("D6",   1174.659);
        freqTable.put("Db6",  1108.731);
        freqTable.put("C#6",  freqTable.get("Db6"));
        freqTable.put("C6",   1046.502);
        freqTable.put("Cb6",  987.7666);
        freqTable.put("B#5",  freqTable.get("C6"));
        freqTable.put("B5",   freqTable.get("Cb6"));
        freqTable.put("Bb5",  932.3275);
        freqTable.put("A#5",  freqTable.get("Bb5"));
        freqTable.put("A5",   880.00);
        freqTable.put("Ab5",  830.6094);
        freqTable.put("G#5",  freqTable.get("Ab5"));
        freqTable.put("G5",   783.9909);
        freqTable.put("Gb5",  739.9888);
        freqTable.put("F#5",  freqTable.get("Gb5"));
        freqTable.put("F5",   698.4565);
        freqTable.put("Fb5",  659.2551);
        freqTable.put("E#5",  freqTable.get("F5"));
        freqTable.put("E5",   freqTable.get("Fb5"));
        freqTable.put("Eb5",  622.2540);
        freqTable.put("D#5",  freqTable.get("Eb5"));
        freqTable.put("D5",   587.3295);
        freqTable.put("Db5",  554.3653);
        freqTable.put("C#5",  freqTable.get("Db5"));
        freqTable.put("C5",   523.2511);
        freqTable.put("Cb5",  493.8833);
        freqTable.put("B#4",  freqTable.get("C5"));
        freqTable.put("B4",   freqTable.get("Cb5"));
        freqTable.put("Bb4",  466.1638);
        freqTable.put("A#4",  freqTable.get("Bb4"));
        freqTable.put("A4",   440.00 );
        freqTable.put("Ab4",  415.3047);
        freqTable.put("G#4",  freqTable.get("Ab4"));
        freqTable.put("G4",   391.9954);
        freqTable.put("Gb4",  369.9944);
        freqTable.put("F#4",  freqTable.get("Gb4"));
        freqTable.put("F4",   349.2282);
        freqTable.put("Fb4",  329.6276);
        freqTable.put("E#4",  freqTable.get("F4"));
        freqTable.put("E4",   freqTable.get("Fb4"));
        freqTable.put("Eb4",  311.1270);
        freqTable.put("D#4",  freqTable.get("Eb4"));
        freqTable.put("D4",   293.6648);
        freqTable.put("Db4",  277.1826);
        freqTable.put("C#4",  freqTable.get("Db4"));
        freqTable.put("C4",   261.6256);
        freqTable.put("Cb4",  246.9417);
        freqTable.put("B#3",  freqTable.get("C4"));
        freqTable.put("B3",   freqTable.get("Cb4"));
        freqTable.put("Bb3",  233.0819);
        freqTable.put("A#3",  freqTable.get("Bb3"));
        freqTable.put("A3",   220.0);
        freqTable.put("Ab3",  207.6523);
        freqTable.put("G#3",  freqTable.get("Ab3"));
        freqTable.put("G3",   195.9977);
        freqTable.put("Gb3",  184.9972);
        freqTable.put("F#3",  freqTable.get("Gb3"));
        freqTable.put("F3",   174.6141);
        freqTable.put("Fb3",  164.8138);
        freqTable.put("E#3",  freqTable.get("F3"));
        freqTable.put("E3",   freqTable.get("Fb3"));
        freqTable.put("Eb3",  155.5635);
        freqTable.put("D#3",  freqTable.get("Eb3"));
        freqTable.put("D3",   146.8324);
        freqTable.put("Db3",  138.5913);
        freqTable.put("C#3",  freqTable.get("Db3"));
        freqTable.put("C3",   130.8128);
        freqTable.put("Cb3",  123.4708);
        freqTable.put("B#2",  freqTable.get("C3"));
        freqTable.put("B2",   freqTable.get("Cb3"));
        freqTable.put("Bb2",  116.5409);
        freqTable.put("A#2",  freqTable.get("Bb2"));
        freqTable.put("A2",   110.0);
        freqTable.put("Ab2",  103.8262);
        freqTable.put("G#2",  freqTable.get("Ab2"));
        freqTable.put("G2",   97.99886);
        freqTable.put("Gb2",  92.49861);
        freqTable.put("F#2",  freqTable.get("Gb2"));
        freqTable.put("F2",   87.30706);
        freqTable.put("Fb2",  82.40689);
        freqTable.put("E#2",  freqTable.get("F2"));
        freqTable.put("E2",   freqTable.get("Fb2"));
        freqTable.put("Eb2",  77.78175);
        freqTable.put("D#2",  freqTable.get("Eb2"));
        freqTable.put("D2",   73.41619);
        freqTable.put("Db2",  69.29566);
        freqTable.put("C#2",  freqTable.get("Db2"));
        freqTable.put("C2",   65.40639);
        freqTable.put("Cb2",  61.73541);
        freqTable.put("B#1",  freqTable.get("C2"));
        freqTable.put("B1",   freqTable.get("Cb2"));
        freqTable.put("Bb1",  58.27047);
        freqTable.put("A#1",  freqTable.get("Bb1"));
        freqTable.put("A1",   55.0);
        freqTable.put("Ab1",  51.91309);
        freqTable.put("G#1",  freqTable.get("Ab1"));
        freqTable.put("G1",   48.99943);
        freqTable.put("Gb1",  46.24930);
        freqTable.put("F#1",  freqTable.get("Gb1"));
        freqTable.put("F1",   43.65353);
        freqTable.put("Fb1",  41.20344);
        freqTable.put("E#1",  freqTable.get("F1"));
        freqTable.put("E1",   freqTable.get("Fb1"));
        freqTable.put("Eb1",  38.89087);
        freqTable.put("D#1",  freqTable.get("Eb1"));
        freqTable.put("D1",   36.70810);
        freqTable.put("Db1",  34.64783);
        freqTable.put("C#1",  freqTable.get("Db1"));
        freqTable.put("C1",   32.70320);
        freqTable.put("Cb1",  30.86771);
        freqTable.put("B#0",  freqTable.get("C1"));
        freqTable.put("B0",   freqTable.get("Cb1"));
        freqTable.put("Bb0",  29.13524);
        freqTable.put("A#0",  freqTable.get("Bb0"));
        freqTable.put("A0",   27.50000);
        freqTable.put("X0",   0.000000);
    }
}
