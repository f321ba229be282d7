package cs1.app.audio;

import cs1.app.canvas;
import cs1.app.core.AppBlocker;
import cs1.app.core.Shared;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javafx.application.Platform;
import javafx.scene.media.Media;
import javafx.scene.media.MediaException;
import javafx.scene.media.MediaPlayer;

/**
 * Static audio helpers. Notes text has the form "tempo | notes". Sounds played through play() hold
 * the calling thread until they end or fail, so successive sounds never overlap.
 */
public class AudioUtils {
    /**
     * Keys are stored in lowercase and parseTempo lowercases its lookup, so "ALLEGRO", "allegro"
     * and "Allegro" all give 140.
     */
    private static HashMap<String, Integer> tempoTable = new HashMap<>();

    static {
        // named tempos, keyed in lowercase
        tempoTable.put("Grave".toLowerCase(), 35);
        tempoTable.put("Largo".toLowerCase(), 50);
        tempoTable.put("Lento".toLowerCase(), 55);
        tempoTable.put("Larghetto".toLowerCase(), 60);
        tempoTable.put("Adagio".toLowerCase(), 70);
        tempoTable.put("Andante".toLowerCase(), 90);
        tempoTable.put("Andantino".toLowerCase(), 100);
        tempoTable.put("Moderato".toLowerCase(), 115);
        tempoTable.put("Allegretto".toLowerCase(), 120);
        tempoTable.put("Allegro".toLowerCase(), 140);
        tempoTable.put("Vivace".toLowerCase(), 170);
        tempoTable.put("Presto".toLowerCase(), 180);
        tempoTable.put("Prestissimo".toLowerCase(), 200);
    }

    /* --------------------------------------------------------------------
     *  Notes
     * -------------------------------------------------------------------- */

    private static int DEFAULT_TEMPO = 80;

    /**
     * Parses the tempo in front of the "|" separator, either a tempo name or a number.
     */
    public static int parseTempo(String inputStr) {
        // extract tempo, if present
        int i = inputStr.indexOf("|");
        // With no "|" there is no tempo part, so the default of 80 applies and no alert is shown.
        if (i == -1) {
            return DEFAULT_TEMPO;
        }

        // The tempo is the trimmed text before the first "|". For example, " Presto | C D" gives
        // "Presto", which is 180.
        String tempoStr = inputStr.substring(0, i).trim();
        Integer tempoValue = tempoTable.get(tempoStr.toLowerCase());
        if (tempoValue != null) {
            return tempoValue;
        } else {
            // try parsing tempo as an integer
            try {
                // Names are tried first, then integers. Zero is accepted. A negative or
                // non-numeric tempo alerts and falls back to 80.
                tempoValue = Integer.parseInt(tempoStr);
                if (tempoValue < 0) {
                    throw new NumberFormatException();
                }
            } catch (Exception e) {
                canvas.showAlert("Notes Format Error", "Invalid tempo: " + tempoStr);
                return DEFAULT_TEMPO;
            }

            return tempoValue;
        }
    }

    public static Note[] parseNotes(String inputStr) {
        // extract notes, if present
        int i = inputStr.indexOf("|") + 1;
        String noteStr = inputStr.substring(i);

        // Each whitespace-separated token becomes one Note, and bad tokens turn into default notes
        // inside fromString.
        String[] notesInput = noteStr.split("\\s+");
        Note[] notes = new Note[notesInput.length];
        for (int j = 0; j < notesInput.length; j++) {
            notes[j] = Note.fromString(notesInput[j]);
        }

        return notes;
    }

    /* --------------------------------------------------------------------
     *  Audio Methods
     * -------------------------------------------------------------------- */

    private static File loadAudioFile(String filename) {
        // make sure filename has an extension
        if (filename.indexOf('.') == -1) {
            // Any '.' counts as an extension. Every failure shows an alert and returns null, and
            // callers treat null as nothing to play.
            canvas.showAlert("Audio Load Error", "Missing extension in audio filename\n\n" + filename);
            return null;
        }

        // load audio file
        File audioFile = new File(Shared.MEDIA_DIR, filename);
        if (!audioFile.exists()) {
            canvas.showAlert("Audio Load Error", "Could not find audio file\n\n" + filename);
            return null;
        }

        return audioFile;
    }

    /**
     * Loads a sound file as a MediaPlayer.
     */
    private static MediaPlayer loadPlayer(String filename) {
        // load audio file
        File audioFile = loadAudioFile(filename);
        if (audioFile == null) {
            return null;
        }

        // create media player for audio
        Media media = new Media(audioFile.toURI().toString());
        MediaPlayer mp = new MediaPlayer(media);
        
        // check for errors
        mp.setOnError(() -> {
            MediaException e = mp.getError();
            System.out.println("MediaPlayer Error: " + e);
        });

        return mp;
    }

    /**
     * Plays a sound file.
     */
    public static void playAudio(String filename) {
        // stop existing sound if nessesary
        stopAudio();

        // load and play audio
        play(loadPlayer(filename));
    }

    /**
     * Plays a loaded sound and returns when it has ended, or failed.
     */
    private static void play(MediaPlayer player) {
        // The field is assigned before the null check, so a failed load leaves Shared.audioPlayer
        // null and stopAudio has nothing to stop.
        Shared.audioPlayer = player;
        if (Shared.audioPlayer == null) {
            return;
        }

        // Playback waits until the media is ready and then starts on the FX thread.
        Shared.audioPlayer.setOnReady(() -> {
            Platform.runLater(() -> {
                Shared.audioPlayer.play();
            });
        });
        Shared.audioPlayer.setOnEndOfMedia(() -> {
            player.setOnError(null); // a later error has no blocked thread to release
            AppBlocker.release();
        });
        // Both handlers must be attached before block(), because only they call release().
        Shared.audioPlayer.setOnError(() -> {
            System.out.println("MediaPlayer Error: " + player.getError());
            AppBlocker.release();
        });

        // block the main app thread
        // this prevents future audio/notes statements from overlapping
        AppBlocker.block();
    }

    /**
     * Loads a sound file into memory as an array of bytes.
     * 
     * @return an array of samples
     */
    public static int[] loadAudio(String filename) {
        // load file
        File audioFile = loadAudioFile(filename);
        if (audioFile == null) {
            return null;
        }

        // convert file to byte array
        try (InputStream inputStream = new FileInputStream(audioFile)) {
            // This assumes a 44-byte header. Every remaining byte becomes one sample in the range
            // 0..255.
            inputStream.skip(44); // skip past WAV header
            ArrayList<Integer> samplesList = new ArrayList<>();
            int b;
            while ((b = inputStream.read()) != -1) {
                samplesList.add(b);
            }

            int[] samples = new int[samplesList.size()];
            Arrays.setAll(samples, samplesList::get);

            return samples;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the specified samples to a temporary wav file.
     */
    public static void playAudio(int[] samples) {
        // convert samples to byte array
        byte[] data = new byte[samples.length];
        for (int i = 0; i < samples.length; i++) {
            data[i] = (byte) samples[i];
        }

        // write data to temp file
        try {
            // create temp wav file handle
            Shared.CACHE_DIR.mkdirs();
            // The directory is created first because createTempFile needs it to exist. The file is
            // removed when the JVM exits.
            File wavFile = File.createTempFile("tempMP3File", ".wav", Shared.CACHE_DIR);
            wavFile.deleteOnExit();

            // open output stream to temp file
            try (FileOutputStream fileOut = new FileOutputStream(wavFile)) {
                // write wav file
                WaveHeader wavHeader = new WaveHeader(
                    (short) 1, // PCM format
                    (short) 1, // mono
                    8000,      // sample rate
                    (short) 8, // bit depth
                    samples.length
                );
                wavHeader.write(fileOut);
                fileOut.write(data);
            }

            // stop existing sound and play the file
            stopAudio();
            play(new MediaPlayer(new Media(wavFile.toURI().toString())));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Stops the currently playing sound.
     */
    public static void stopAudio() {
        MediaPlayer player = Shared.audioPlayer; // the one playing now, not the next
        if (player != null) {
            Platform.runLater(() -> {
                player.stop();
            });
        }
    }

    /**
     * Loads a background music file from the media directory and sets it to loop.
     */
    public static void setBackgroundMusic(String filename) {
        // stop existing sound if nessesary
        stopBackgroundMusic();

        // load and play audio
        Shared.bgPlayer = loadPlayer(filename);
        if (Shared.bgPlayer == null) {
            return;
        }

        // This loops until stopped. It does not use AppBlocker, so setting background music never
        // holds the caller.
        Shared.bgPlayer.setCycleCount(MediaPlayer.INDEFINITE);
        Shared.bgPlayer.setOnReady(() -> {
            Platform.runLater(() -> {
                Shared.bgPlayer.play();
            });
        });
    }

    /**
     * Stops the currently playing background music.
     */
    public static void stopBackgroundMusic() {
        MediaPlayer player = Shared.bgPlayer; // the one playing now, not the next
        if (player != null) {
            Platform.runLater(() -> {
                player.stop();
            });
        }
    }
}
