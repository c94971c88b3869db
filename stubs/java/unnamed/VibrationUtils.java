package unnamed;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Stand-in of the VK SDK's vibration helper, which the tree lacks: HapticBridgeHandler asks it whether the
 * device can play a pattern and, when it answers yes, tells the page the vibration was performed, so a yes
 * plays the pattern (durations in ms, off and on in turn).
 */
public final class VibrationUtils {
    public enum VibrationPattern {
        Light(0, 20), Medium(0, 40), Heavy(0, 70), Selection(0, 10),
        Success(0, 20, 80, 20), Warning(0, 40, 100, 40), Error(0, 40, 60, 40, 60, 40);

        private final long[] timings;

        VibrationPattern(long... timings) {
            this.timings = timings;
        }
    }

    public boolean isSupported(Context context, VibrationPattern pattern) {
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return false;
        }
        vibrator.vibrate(VibrationEffect.createWaveform(pattern.timings, -1));
        return true;
    }
}
