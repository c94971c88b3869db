/*
 * Computes a flag value once, when the class loads, and also offers a thin wrapper around
 * PendingIntent.getActivity.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentFlags {
    public static final int IMMUTABLE_FLAG;

    static {
        int sdk = Build.VERSION.SDK_INT;
        int flag = 33554432;
        // From SDK 31 upward the value is kept as it is, and below SDK 30 it is cleared to 0.
        if (sdk < 31) {
            if (sdk >= 30) {
                // On API 30 the flag is kept only for a single-letter codename from S to Z
                String codename = Build.VERSION.CODENAME;
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
        }
        IMMUTABLE_FLAG = flag;
    }

    /**
     * The flags are passed through unchanged, so IMMUTABLE_FLAG takes effect only if the caller
     * ORs it in.
     */
    public static PendingIntent activityPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
