package cs1.app.audio;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The 44-byte RIFF/WAVE header of a PCM data block, written little-endian.
 */
public class WaveHeader {
    private short format;
    private short numChannels;
    private int sampleRate;
    private short bitsPerSample;
    private int numBytes;

    /**
     * @param format        audio format (1 for PCM)
     * @param numChannels   number of channels (1 for mono)
     * @param sampleRate    samples per second
     * @param bitsPerSample bits of one sample of one channel
     * @param numBytes      length of the data that follows the header, in bytes
     */
    public WaveHeader(short format, short numChannels, int sampleRate, short bitsPerSample, int numBytes) {
        this.format = format;
        this.numChannels = numChannels;
        this.sampleRate = sampleRate;
        this.bitsPerSample = bitsPerSample;
        this.numBytes = numBytes;
    }

    /** Writes the header to an output stream. */
    public void write(OutputStream out) throws IOException {
        int blockAlign = numChannels * bitsPerSample / 8;
        out.write(new byte[] {'R', 'I', 'F', 'F'});
        writeInt(out, 36 + numBytes);
        out.write(new byte[] {'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        writeInt(out, 16); // size of the fmt chunk
        writeShort(out, format);
        writeShort(out, numChannels);
        writeInt(out, sampleRate);
        writeInt(out, sampleRate * blockAlign); // byte rate
        writeShort(out, blockAlign);
        writeShort(out, bitsPerSample);
        out.write(new byte[] {'d', 'a', 't', 'a'});
        writeInt(out, numBytes);
    }

    private static void writeInt(OutputStream out, int n) throws IOException {
        writeShort(out, n);
        writeShort(out, n >> 16);
    }

    private static void writeShort(OutputStream out, int n) throws IOException {
        out.write(n);
        out.write(n >> 8);
    }
}
