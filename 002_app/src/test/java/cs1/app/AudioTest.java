/*
 * Checks audio playback, tempo and note parsing, and sample conversions. Before the tests, a
 * half-second 8-bit mono tone is written to the media directory as tone.wav. Each test drives the
 * canvas on the app's thread through run or app, then reads player state on the JavaFX thread
 * through fx. The tests read Shared.audioPlayer and Shared.bgPlayer after a call has returned, so
 * they rely on each play call having set those fields by the time run gives back its result.
 */
package cs1.app;

import static cs1.app.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import cs1.app.audio.AudioUtils;
import cs1.app.audio.AudioWaveUtils;
import cs1.app.audio.Note;
import cs1.app.core.Shared;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import javafx.application.Platform;
import javafx.scene.layout.VBox;
import javafx.scene.media.MediaPlayer;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AudioTest {
    /**
     * Half a second, because the format below takes 8000 one-byte frames per second.
     */
    private static final byte[] SAMPLES = new byte[4000]; // half a second, 8 bit mono at 8000 Hz

    @BeforeAll
    static void launch() throws Exception {
        // start launches the launcher only once per JVM, so every test class can call it.
        start();
        // Values stay between 28 and 228, inside the unsigned byte range; i = 0 gives 128, the
        // unsigned midpoint. One cycle is 2π·4 ≈ 25 samples, about 318 Hz at 8000 Hz.
        for (int i = 0; i < SAMPLES.length; i++)
            SAMPLES[i] = (byte) (128 + 100 * Math.sin(i / 4.0));
        Shared.MEDIA_DIR.mkdirs();
        // The arguments are rate, bits, channels, signed = false and bigEndian = false, which
        // matches the unsigned bytes built above.
        AudioFormat format = new AudioFormat(8000, 8, 1, false, false);
        // The frame length is SAMPLES.length because one mono 8-bit frame is one byte.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(SAMPLES), format, SAMPLES.length),
                AudioFileFormat.Type.WAVE, new File(Shared.MEDIA_DIR, "tone.wav"));
    }

    // Runs the code on the app's thread, answers the alert it shows, and returns the alert's message
    private static String alertOf(Callable<Object> code) throws Exception {
        // The code is queued without waiting, because the alert holds the app's thread until Ok is
        // clicked; run would time out instead.
        Future<Object> done = app(code);
        VBox alert = dialog();
        // Child 0 of a dialog is its title and child 1 its message.
        String message = text(alert, 1);
        choose(alert, "Ok");
        done.get(5, TimeUnit.SECONDS);
        return message;
    }

    private static void playedToTheEnd() throws Exception {
        MediaPlayer player = Shared.audioPlayer;
        // This passes with 50 ms of slack only if the player is already at its end when the call
        // returns, which shows that playAudio blocks for the whole sound.
        assertEquals(player.getTotalDuration().toMillis(), fx(() -> player.getCurrentTime().toMillis()), 50);
    }

    @Test
    void playAudioReturnsAfterTheSoundAndBackgroundMusicLoopsUntilStopped() throws Exception {
        run(() -> { canvas.playAudio("tone.wav"); return null; });
        playedToTheEnd();

        run(() -> { canvas.setBackgroundMusic("tone.wav"); return null; });
        MediaPlayer music = Shared.bgPlayer;
        reaches(music, MediaPlayer.Status.PLAYING);
        assertEquals(MediaPlayer.INDEFINITE, music.getCycleCount());
        // new music stops the old, also when the canvas is busy and the stop runs late
        Platform.runLater(() -> LockSupport.parkNanos(300_000_000L));
        // The runLater before this call parks the JavaFX thread for 300 ms, so anything this call
        // queues there, such as stopping the old player, runs late.
        run(() -> { canvas.setBackgroundMusic("tone.wav"); return null; });
        MediaPlayer next = Shared.bgPlayer;
        reaches(next, MediaPlayer.Status.PLAYING);
        // The first player must still end STOPPED even though its stop ran after the new player
        // was set.
        reaches(music, MediaPlayer.Status.STOPPED);
        run(() -> { canvas.stopBackgroundMusic(); return null; });
        reaches(next, MediaPlayer.Status.STOPPED);
    }

    private static void reaches(MediaPlayer music, MediaPlayer.Status status) throws Exception {
        // The loop polls up to 100 times, 50 ms apart, which is about 5 s, and stops early on a
        // match; on timeout the assert reports the status last seen.
        for (int i = 0; i < 100 && fx(music::getStatus) != status; i++)
            pause(50);
        assertEquals(status, fx(music::getStatus));
    }

    @Test
    void aSoundThatFailsToPlayReturns() throws Exception {
        // cut.wav keeps only the first 40 bytes of tone.wav, which is shorter than a 44-byte WAVE
        // header, so the file cannot play.
        Files.write(new File(Shared.MEDIA_DIR, "cut.wav").toPath(), Arrays.copyOf(Files.readAllBytes(new File(Shared.MEDIA_DIR, "tone.wav").toPath()), 40));
        // The test passes if the call returns within 5 s. No dialog is answered here, so a play
        // failure must not block on an alert.
        app(() -> { canvas.playAudio("cut.wav"); return null; }).get(5, TimeUnit.SECONDS);
    }

    @Test
    void aMissingFileOrExtensionShowsAnAlert() throws Exception {
        assertTrue(alertOf(() -> { canvas.playAudio("missing.wav"); return null; }).contains("Could not find audio file"));
        assertTrue(alertOf(() -> { canvas.setBackgroundMusic("tone"); return null; }).contains("Missing extension"));
    }

    @Test
    void loadedSamplesPlayBackThroughAWaveFile() throws Exception {
        // Each sample comes back as an int, and & 0xFF turns the signed Java byte into that value:
        // stored -28 becomes 228.
        int[] samples = AudioUtils.loadAudio("tone.wav");
        assertEquals(SAMPLES.length, samples.length);
        for (int i = 0; i < samples.length; i++)
            assertEquals(SAMPLES[i] & 0xFF, samples[i]);

        Shared.CACHE_DIR.delete(); // bin may not exist: its temporary files are deleted on exit
        // playAudio(int[]) writes a WAVE file into CACHE_DIR and plays it. The newest file by
        // lastModified is taken as the one it just wrote.
        run(() -> { AudioUtils.playAudio(samples); return null; });
        File written = Arrays.stream(Shared.CACHE_DIR.listFiles()).max(Comparator.comparing(File::lastModified)).get();
        assertEquals(written.toURI().toString(), Shared.audioPlayer.getMedia().getSource());
        playedToTheEnd();
        AudioInputStream in = AudioSystem.getAudioInputStream(written);
        // The formats are compared by their text, which lists rate, bits, channels, sign and byte
        // order.
        assertEquals(new AudioFormat(8000, 8, 1, false, false).toString(), in.getFormat().toString());
        assertArrayEquals(SAMPLES, in.readAllBytes());
        // 44 header bytes plus 4000 data bytes makes 4044.
        assertEquals(44 + SAMPLES.length, Files.size(written.toPath()));
    }

    @Test
    void tempoAndNotes() throws Exception {
        // A tempo name maps to a number, with surrounding spaces and case ignored; a number before
        // '|' is used as is, and text with no '|' gives 80.
        assertEquals(140, run(() -> AudioUtils.parseTempo("Allegro|C D E")));
        assertEquals(35, run(() -> AudioUtils.parseTempo(" grave |C")));
        assertEquals(96, run(() -> AudioUtils.parseTempo("96|C")));
        assertEquals(80, run(() -> AudioUtils.parseTempo("C D E")));
        // An unknown tempo word shows an alert, so alertOf is used to answer it.
        assertTrue(alertOf(() -> AudioUtils.parseTempo("fast|C")).contains("Invalid tempo: fast"));

        // A leading number is the duration and '*' sets hasAsterisk. A note without an octave uses
        // octave 4, so C gives 261.6256. X is a rest with frequency 0. The double space adds no
        // note, which leaves 5 notes.
        Note[] notes = AudioUtils.parseNotes("Allegro|4C 8*D#5  Bb3 X 16X2");
        assertEquals(5, notes.length);
        assertEquals(4, notes[0].duration);
        assertEquals(261.6256, notes[0].getFreq(), 1e-4);
        assertEquals(8, notes[1].duration);
        assertTrue(notes[1].hasAsterisk);
        assertEquals(622.2540, notes[1].getFreq(), 1e-4);
        assertEquals(233.0819, notes[2].getFreq(), 1e-4);
        assertEquals(0, notes[3].getFreq());
        assertEquals(16, notes[4].duration);
        assertEquals(0, notes[4].getFreq());
        // The scale doubles each octave: 16.3516 × 2^4 = 261.6256 for C4, and each semitone
        // multiplies by 2^(1/12).
        assertEquals(16.3516, Note.fromString("C0").getFreq(), 1e-4);
        assertEquals(4698.636, Note.fromString("D8").getFreq(), 1e-3);
    }

    @Test
    void waveConversionsGiveSigned16BitStereo() {
        AudioWaveUtils wave = new AudioWaveUtils();
        // -2 in both byte orders, then 0xFFFF unsigned, which is the loudest
        assertArrayEquals(new byte[] {-2, -1, -2, -1}, wave.from16to16(new byte[] {-2, -1}, true, true));
        assertArrayEquals(new byte[] {-2, -1, -2, -1}, wave.from16to16(new byte[] {-1, -2}, true, false));
        // Unsigned 0xFFFF minus 0x8000 is 0x7FFF, which is written low byte first as -1, 127. The
        // output is one signed little-endian 16-bit frame copied to left and right.
        assertArrayEquals(new byte[] {-1, 127, -1, 127}, wave.from16to16(new byte[] {-1, -1}, false, true));
        // Unsigned 0 minus 0x8000 is -32768, 0x8000, which is written as 0, -128.
        assertArrayEquals(new byte[] {0, -128, 0, -128}, wave.from16to16(new byte[] {0, 0}, false, false));
        // 8 bit: unsigned 0x80 is silence, signed -128 the lowest; stereo keeps left and right
        assertArrayEquals(new byte[] {0, 0, 0, 0}, wave.from8to16(new byte[] {-128}, false, false, true));
        // Signed -128 shifted left 8 bits gives -32768, which is 0, -128 low byte first.
        assertArrayEquals(new byte[] {0, -128, 0, -128}, wave.from8to16(new byte[] {-128}, false, true, true));
        // With the first flag set, the two input bytes are left and right. Unsigned 255 becomes
        // 127, then 0x7F00; unsigned 0 becomes -128, then 0x8000.
        assertArrayEquals(new byte[] {0, 127, 0, -128}, wave.from8to16(new byte[] {-1, 0}, true, false, true));
        // With the last flag false, the same 0x7F00 and 0x8000 come out high byte first.
        assertArrayEquals(new byte[] {127, 0, -128, 0}, wave.from8to16(new byte[] {-1, 0}, true, false, false));
    }
}
