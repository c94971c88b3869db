/*
 * Defines a fixed set of equalizer presets, each pairing a display-name string resource with one
 * gain value per entry of a shared, ascending band-frequency table. The static initializer builds
 * that table first and then every preset, whose constructor checks the band count against it, and
 * collects them in display order in PRESETS. Callers get the array through getPresets or the
 * companion, then ask a preset for its name or for getScaledGain over a frequency range, which
 * averages the bands in that range and scales the result into a short.
 */
package ru.pelraro.moosic.ui.player.settings.audiofx;

import com.uma.musicvl.R;

import unnamed.App2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EqPreset {
    /**
     * Ascending band frequencies shared by every preset; averageGain stops at the first entry
     * above its range, so the order must stay ascending, and each preset's bandValues must have
     * exactly this many entries.
     */
    private static final int[] bandFrequencies;
    private static final EqPreset AUTO;
    private static final EqPreset ACOUSTIC;
    private static final EqPreset BASS_BOOST;
    private static final EqPreset BASS_BOOST_PLUS;
    private static final EqPreset HI_FREQ_PLUS;
    private static final EqPreset BOOST_VOLUME;
    private static final EqPreset VOCAL;
    private static final EqPreset DEEP_SOUND;
    private static final EqPreset JAZZ;
    private static final EqPreset CLASSIC;
    private static final EqPreset LATINA;
    private static final EqPreset LOUNGE;
    private static final EqPreset BASS_CUT;
    private static final EqPreset HI_FREQ_MINUS;
    private static final EqPreset SMALL_SPEAKERS;
    private static final EqPreset HEADPHONES;
    private static final EqPreset POP;
    private static final EqPreset SPEECH;
    private static final EqPreset R_N_B;
    private static final EqPreset FLAT;
    private static final EqPreset ROCK;
    private static final EqPreset DANCE;
    private static final EqPreset PIANO;
    private static final EqPreset HIP_HOP;
    private static final EqPreset ELECTRONIC;
    /**
     * Every preset in the order getPresets hands out; a preset left out of this array is never
     * returned.
     */
    private static final EqPreset[] PRESETS;

    /**
     * Companion giving Kotlin-style access to getPresets; it is created first in the static
     * initializer.
     */
    public static final Companion companion;
    /**
     * String resource id, resolved only when getDisplayName is called.
     */
    private final int displayNameResId;
    /**
     * Gain per band, index-aligned with bandFrequencies; the array is stored as passed, not
     * copied.
     */
    private final float[] bandValues;

    public EqPreset(int displayNameResId, float[] bandValues) {
        try {
            Intrinsics.checkNotNullParameter(bandValues, "bandValues");
            this.displayNameResId = displayNameResId;
            this.bandValues = bandValues;
            // A length mismatch throws a plain checked Exception, which the catch below passes
            // through rethrow$ unchanged, so the constructor needs no throws clause; in the static
            // initializer this would make the class fail to load.
            if (bandFrequencies.length != bandValues.length) {
                throw new Exception();
            }

        } catch (Throwable $ex$) {
            throw rethrow$($ex$);
        }
    }

    // Average of the band values whose frequency lies within [minFrequency, maxFrequency].
    private final float averageGain(int minFrequency, int maxFrequency) {
        float sum = 0.0F;
        int count = 0;

        final int bandCount = bandFrequencies.length;

        // Walks the bands in order: those below minFrequency are skipped, the loop ends at the
        // first above maxFrequency, and the rest are summed. With AUTO and the range
        // 100000..400000, bands 1 to 3 give (0.1 - 0.07 - 0.05) / 3, about -0.0067.
        for (int index = 0; index < bandCount; ++index) {
            int frequency = bandFrequencies[index];
            if (frequency >= minFrequency) {
                if (frequency > maxFrequency) {
                    break;
                }

                sum += bandValues[index];
                ++count;
            }
        }

        float average;
        // A range that holds no band, or one whose min is above its max, counts nothing and yields
        // 0 instead of dividing by zero.
        if (count > 0) {
            average = sum / (float)count;
        } else {
            average = 0.0F;
        }

        return average;
    }

    /**
     * Averages the bands in [minFrequency, maxFrequency] and multiplies the magnitude by
     * negativeScale when the average is below zero, else by positiveScale, so each sign gets its
     * own range. For BASS_BOOST over 50000..100000 the average is 0.25; with positiveScale 1500
     * the result is 375.
     */
    public final short getScaledGain(int minFrequency, int maxFrequency, short negativeScale, short positiveScale) {
        float averageGain = this.averageGain(minFrequency, maxFrequency);
        float scale;
        if (averageGain < 0.0F) {
            averageGain = -averageGain;
            scale = (float) negativeScale;
        } else {
            scale = (float) positiveScale;
        }

        // The float-to-int cast truncates toward zero (0.275 * -1500 = -412.5 becomes -412), and
        // the int-to-short cast keeps only the low 16 bits.
        return (short)(int) (averageGain * scale);
    }

    /**
     * Looks the string up on every call through the application context, so the result follows the
     * current resources; a null lookup throws instead of being returned.
     */
    public final String getDisplayName() {
        String displayName = App2.getApp().getString(this.displayNameResId);
        Intrinsics.checkNotNullExpressionValue(displayName, "app().getString(displayNameResId)");
        return displayName;
    }

    static {
        companion = new Companion(null);

        // Must be assigned before any preset is built, because the constructor reads its length;
        // below the presets it would still be null and the first constructor call would throw.
        bandFrequencies = new int[] {50000, 100000, 200000, 400000, 800000, 1000000, 2500000, 5000000, 15000000};
        AUTO = new EqPreset(R.string.audio_fx_preset_auto, new float[] {-0.03F, 0.1F, -0.07F, -0.05F, 0.0F, 0.1F, 0.18F, 0.08F, 0.2F});

        ACOUSTIC = new EqPreset(R.string.audio_fx_preset_acoustic, new float[] {0.4F, 0.3F, 0.2F, 0.05F, 0.1F, 0.1F, 0.2F, 0.2F, 0.05F});

        BASS_BOOST = new EqPreset(R.string.audio_fx_preset_bass_boost, new float[] {0.3F, 0.2F, 0.1F, 0.07F, 0.03F, 0.0F, 0.0F, 0.0F, 0.0F});

        BASS_BOOST_PLUS = new EqPreset(R.string.audio_fx_preset_bass_boost_plus, new float[] {0.5F, 0.35F, 0.2F, 0.15F, 0.1F, 0.05F, 0.0F, 0.0F, 0.0F});

        HI_FREQ_PLUS = new EqPreset(R.string.audio_fx_preset_hi_freq_plus, new float[] {0.0F, 0.0F, 0.0F, 0.0F, 0.03F, 0.05F, 0.1F, 0.2F, 0.3F});

        BOOST_VOLUME = new EqPreset(R.string.audio_fx_preset_boost_volume, new float[] {0.27F, 0.2F, 0.07F, -0.1F, 0.0F, 0.1F, -0.12F, 0.0F, 0.1F});

        VOCAL = new EqPreset(R.string.audio_fx_preset_vocal, new float[] {-0.2F, -0.15F, -0.05F, 0.17F, 0.2F, 0.25F, 0.17F, 0.0F, -0.07F});

        DEEP_SOUND = new EqPreset(R.string.audio_fx_preset_deep_sound, new float[] {0.2F, 0.07F, 0.1F, 0.12F, 0.15F, 0.2F, 0.0F, -0.1F, -0.2F});

        JAZZ = new EqPreset(R.string.audio_fx_preset_jazz, new float[] {0.15F, 0.1F, 0.0F, -0.05F, 0.03F, 0.12F, 0.0F, 0.12F, 0.22F});

        CLASSIC = new EqPreset(R.string.audio_fx_preset_classic, new float[] {0.25F, 0.2F, 0.05F, 0.0F, -0.05F, -0.1F, 0.05F, 0.1F, 0.2F});

        LATINA = new EqPreset(R.string.audio_fx_preset_latina, new float[] {0.12F, 0.08F, 0.0F, -0.1F, -0.11F, -0.15F, -0.05F, 0.1F, 0.25F});

        LOUNGE = new EqPreset(R.string.audio_fx_preset_lounge, new float[] {-0.1F, -0.08F, 0.0F, 0.15F, 0.18F, 0.08F, -0.05F, 0.0F, 0.07F});

        BASS_CUT = new EqPreset(R.string.audio_fx_preset_bass_cut, new float[] {-0.3F, -0.25F, -0.2F, -0.15F, -0.05F, 0.0F, 0.0F, 0.0F, 0.0F});

        HI_FREQ_MINUS = new EqPreset(R.string.audio_fx_preset_hi_freq_minus, new float[] {0.0F, 0.0F, 0.0F, 0.0F, -0.03F, -0.05F, -0.15F, -0.2F, -0.3F});

        SMALL_SPEAKERS = new EqPreset(R.string.audio_fx_preset_small_speakers, new float[] {0.2F, 0.17F, 0.15F, 0.05F, 0.03F, 0.0F, 0.1F, 0.15F, 0.2F});

        HEADPHONES = new EqPreset(R.string.audio_fx_preset_headphones, new float[] {0.07F, 0.03F, 0.0F, 0.7F, 0.0F, 0.0F, 0.12F, 0.1F, 0.18F});

        POP = new EqPreset(R.string.audio_fx_preset_pop, new float[] {-0.08F, 0.0F, 0.03F, 0.18F, 0.2F, 0.22F, 0.04F, 0.0F, -0.1F});

        SPEECH = new EqPreset(R.string.audio_fx_preset_speech, new float[] {-0.07F, 0.0F, 0.05F, 0.1F, 0.12F, 0.3F, 0.25F, 0.1F, 0.0F});

        R_N_B = new EqPreset(R.string.audio_fx_preset_r_n_b, new float[] {0.5F, 0.4F, 0.21F, -0.1F, -0.12F, -0.15F, 0.15F, 0.17F, 0.19F});

        // All gains are zero, so averageGain returns 0 for every range and getScaledGain returns
        // 0.
        FLAT = new EqPreset(R.string.audio_fx_preset_flat, new float[] {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F});

        ROCK = new EqPreset(R.string.audio_fx_preset_rock, new float[] {0.25F, 0.2F, 0.1F, 0.0F, -0.05F, -0.1F, 0.03F, 0.12F, 0.25F});

        DANCE = new EqPreset(R.string.audio_fx_preset_dance, new float[] {0.5F, 0.4F, 0.2F, 0.05F, 0.1F, 0.15F, 0.22F, 0.1F, 0.0F});

        PIANO = new EqPreset(R.string.audio_fx_preset_piano, new float[] {0.1F, 0.07F, 0.0F, 0.18F, 0.07F, 0.03F, 0.19F, 0.15F, 0.15F});

        HIP_HOP = new EqPreset(R.string.audio_fx_preset_hip_hop, new float[] {0.25F, 0.2F, 0.07F, 0.0F, -0.05F, -0.1F, 0.07F, 0.12F, 0.2F});

        ELECTRONIC = new EqPreset(R.string.audio_fx_preset_electronic, new float[] {0.15F, 0.07F, 0.0F, -0.1F, -0.12F, -0.15F, 0.0F, 0.15F, 0.25F});

        // The order here is the order getPresets returns, so an index into it names a preset only
        // while this order is kept.
        PRESETS = new EqPreset[] {AUTO, ACOUSTIC, BASS_BOOST, BASS_BOOST_PLUS, HI_FREQ_PLUS, BOOST_VOLUME, VOCAL, DEEP_SOUND, JAZZ, CLASSIC, LATINA, LOUNGE, BASS_CUT, HI_FREQ_MINUS, SMALL_SPEAKERS, HEADPHONES, POP, SPEECH, R_N_B, FLAT, ROCK, DANCE, PIANO, HIP_HOP, ELECTRONIC};
    }

    /**
     * Returns the shared array itself, so a caller writing into it changes the list every other
     * caller sees.
     */
    public static final EqPreset[] getPresets() {
        return PRESETS;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Forwards to the static accessor and holds no state.
     */
    public static final class Companion {
        private Companion() {
        }

        public final EqPreset[] getPresets() {
            return EqPreset.getPresets();
        }

        /**
         * The marker parameter is unused; this only calls the private constructor so the static
         * initializer can create the single instance.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
