/*
 * Produces raw PCM byte arrays: reading a sound file through Java Sound, synthesizing a sine tone,
 * and widening 16-bit or 8-bit samples into 16-bit stereo. Every output except readAudio's holds
 * four bytes per frame, a 16-bit left sample followed by a 16-bit right sample. The tone and the
 * 16-bit conversion always write the low byte first, while from8to16 lets lowOrderFirst pick the
 * output byte order. The methods share no state and none calls another.
 */
package cs1.app.audio;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class AudioWaveUtils {
    /**
     * Reads the audio file and returns a byte array for use by Java Sound
     */
    public byte[] readAudio(String filename) {
        File file = new File(filename);
        try (AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(file)) {
            int totalFramesRead = (int) audioInputStream.getFrameLength();
            int bytesPerFrame = audioInputStream.getFormat().getFrameSize();
            // Frame length times frame size only presizes the buffer; when the length is unknown
            // the product is negative, and a negative capacity makes the ByteArrayOutputStream
            // constructor throw, so it is clamped to zero and the buffer just grows as it is
            // written.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.max(0, totalFramesRead * bytesPerFrame)); // the length may be unknown (-1)
            byte[] data = new byte[4096];
            int bytesRead;
            while ((bytesRead = audioInputStream.read(data)) != -1) {
                baos.write(data, 0, bytesRead);
            }
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Generates a 16 bit stereo sine tone.
     */
    public byte[] highPitchAudio() {
        int samplesPerSecond = 4410;
        byte[] data = new byte[4*samplesPerSecond]; // 2 bytes * 2 channels (STEREO)
        double f = 100; // disired frequency, hz
        // Phase step per sample: after 4410 samples the angle reaches 2π·100, so the array holds
        // exactly 100 whole cycles of the wave.
        double arg = 2.0 * Math.PI * f / samplesPerSecond;
        for(int i = 0; i < samplesPerSecond; i++) {
            short n = (short)(Math.sin(arg*i)*32767);
            data[ 4*i] =   (byte)(n & 0x00ff); // left channel
            data[ 4*i+1] =  (byte)((n>>8) & 0x00ff);
            data[ 4*i+2] =   (byte)(n & 0x00ff); // right channel
            data[ 4*i+3] =  (byte)((n>>8) & 0x00ff);
        }
        return data;
    }

    /**
     * Expects 16 bit audio samples and returns 16 bit stereo audio
     */
    public byte[] from16to16(byte[] data, boolean isSigned, boolean lowOrderFirst) {
        int nsamples = data.length/2;
        byte[] output = new byte[nsamples*4];
        for(int i = 0; i < nsamples; i++) {
            int val;
            if(lowOrderFirst == true) {
                // Builds an unsigned 0..65535 value from the two input bytes, with lowOrderFirst
                // saying which input byte is the low one, e.g. bytes 0x34,0x12 give 0x1234 when it
                // is true.
                val = (data[2 * i] & 255) | (data[2 * i + 1] & 255) << 8;
            }else {
                val = (data[2 * i] & 255) << 8 | data[2 * i + 1] & 255;
            }
            int bias = 0;
            // Unsigned input is re-centred by subtracting 32768 (0 becomes -32768, 65535 becomes
            // 32767); signed input is reinterpreted through the short cast, so 0xFFFF becomes -1.
            if(isSigned != true) bias -= 32768;
            else val = (short) val; // two's complement
            val += bias;
            if(val > 32767) val = 32767;
            else if(val < -32768) val = -32768;
            // same sample written to both channels
            output[ 4*i] =   (byte)(val & 0x00ff); // left channel
            output[ 4*i+1] =  (byte)((val>>8) & 0x00ff);
            output[ 4*i+2] =   (byte)(val & 0x00ff); // right channel
            output[ 4*i+3] =  (byte)((val>>8) & 0x00ff);
        }
        return output;
    }

    /**
     * Expects 8 bit mono/stereo audio samples and returns 16 bit stereo audio
     */
    public byte[] from8to16(byte[] data, boolean isStereo, boolean isSigned, boolean lowOrderFirst) {
        int nsamples = isStereo ? data.length/2: data.length;
        byte[] output = new byte[nsamples*4];
        for(int i = 0; i < nsamples; i ++) {
            int l=0,r=0;
            if(isStereo) { // this is assuming stereo
                l = data[2*i] & 255;
                r = data[2*i + 1] & 255;
            } else {
                l = data[i] & 255;
                r = l;
            }
            int bias = 0;
            if(isSigned) {
                // Signed bytes above 127 wrap to negatives (200 becomes -56), unsigned ones are
                // shifted down by 128 (200 becomes 72), so both land in -128..127 before the shift
                // by 8 scales them to 16-bit range, e.g. 72 becomes 18432.
                l = l < 128 ? l: l - 256;
                r = r < 128 ? r: r - 256;
            } else {
                bias -= 128;
                l += bias;
                r += bias;
            }
            l = l << 8;
            r = r << 8;
            if(lowOrderFirst) {
                output[ 4*i] =   (byte)(l & 0x00ff); // left channel
                output[ 4*i+1] =  (byte)((l>>8) & 0x00ff);
            } else {
                output[ 4*i] =   (byte)((l>>8) & 0x00ff);
                output[ 4*i+1] =  (byte)(l & 0x00ff); // left channel
            }
            if(lowOrderFirst) {
                output[ 4*i+2] =   (byte)(r & 0x00ff); // right channel
                output[ 4*i+3] =  (byte)((r>>8) & 0x00ff);
            } else {
                output[ 4*i+2] =   (byte)((r>>8) & 0x00ff); // right channel
                output[ 4*i+3] =  (byte)((r) & 0x00ff);
            }
        }
        return output;
    }
}
