/*
 * Part of the stand-in for the app's REST server (see MusicServer): the audio file behind a
 * track's stream URL. It is generated here, never fetched: a mono 8 kHz, 8-bit PCM WAV tone.
 */
package stubs.server;

final class Tone {
    static final int SAMPLE_RATE = 8000;
    private static final int HEADER = 44;

    private Tone() {
    }

    /** Size in bytes of the WAV file that wav(seconds, ...) returns. */
    static long size(int seconds) {
        return HEADER + (long) SAMPLE_RATE * seconds;
    }

    /**
     * A sine tone of the given length and pitch that fades in and out over 50 ms, so that a
     * track start or end does not click.
     */
    static byte[] wav(int seconds, double hertz) {
        int samples = SAMPLE_RATE * seconds;
        byte[] out = new byte[HEADER + samples];
        ascii(out, 0, "RIFF");
        int32(out, 4, 36 + samples);
        ascii(out, 8, "WAVE");
        ascii(out, 12, "fmt ");
        int32(out, 16, 16);
        int16(out, 20, 1); // PCM
        int16(out, 22, 1); // mono
        int32(out, 24, SAMPLE_RATE);
        int32(out, 28, SAMPLE_RATE); // byte rate: one byte a sample
        int16(out, 32, 1); // block align
        int16(out, 34, 8); // bits per sample
        ascii(out, 36, "data");
        int32(out, 40, samples);
        int fade = SAMPLE_RATE / 20;
        for (int i = 0; i < samples; i++) {
            double gain = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            double value = Math.sin(2 * Math.PI * hertz * i / SAMPLE_RATE) * 0.6 * gain;
            out[HEADER + i] = (byte) (128 + (int) Math.round(value * 127));
        }
        return out;
    }

    private static void ascii(byte[] out, int at, String text) {
        for (int i = 0; i < text.length(); i++) out[at + i] = (byte) text.charAt(i);
    }

    private static void int16(byte[] out, int at, int value) {
        out[at] = (byte) value;
        out[at + 1] = (byte) (value >> 8);
    }

    private static void int32(byte[] out, int at, int value) {
        int16(out, at, value);
        int16(out, at + 2, value >> 16);
    }
}
