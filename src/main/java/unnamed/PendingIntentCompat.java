/*
 * Works out once, when the class loads, whether the mutable PendingIntent flag applies on the
 * running platform, and wraps PendingIntent.getActivity. createActivityIntent passes its flag
 * argument through unchanged, so the stored value is never added on its own.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentCompat {
    // PendingIntent.FLAG_MUTABLE on API 31 and later (and S previews on API 30), otherwise 0
    public static final int flags;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        int mutableFlag = 0;
        if (sdkInt >= 31) {
            mutableFlag = 33554432;
        } else if (sdkInt >= 30) {
            String codename = Build.VERSION.CODENAME;
            boolean isPreviewS;
            // A one-letter codename from S through Z on API 30 counts as an S preview, e.g. "S"
            // gives true while "REL" (length 3) gives false, leaving the flag at 0.
            if (codename.length() == 1 && codename.charAt(0) >= 'S' && codename.charAt(0) <= 'Z') {
                isPreviewS = true;
            } else {
                isPreviewS = false;
            }

            if (isPreviewS) {
                mutableFlag = 33554432;
            }
        }

        flags = mutableFlag;
    }

    public static PendingIntent createActivityIntent(Context context, int requestCode, Intent intent, int intentFlags) {
        return PendingIntent.getActivity(context, requestCode, intent, intentFlags);
    }
}
