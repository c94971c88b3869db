package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * The app's screen and device helpers: density-independent sizes in pixels of the given context's
 * display, and the id of this device.
 */
public final class DimensUtils {
    private DimensUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The system's id of this device; a random one where the system has none. Never null. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null && !id.isEmpty() ? id : UUID.randomUUID().toString();
    }
}
