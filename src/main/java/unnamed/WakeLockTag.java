/*
 * Builds a wake-lock tag from one long that combines the process id, shifted left 32 bits, with
 * the lock's identity hash. The long is written in decimal, and str is appended unless it is null
 * or empty.
 */
package unnamed;

import android.os.PowerManager;
import android.text.TextUtils;

@Deprecated
public class WakeLockTag {
    public static String createTag(PowerManager.WakeLock wakeLock, String str) {
        String valueOf = String.valueOf(String.valueOf(((long) android.os.Process.myPid() << 32) | System.identityHashCode(wakeLock)));
        String valueOf2 = String.valueOf(true == TextUtils.isEmpty(str) ? "" : str);
        return valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
    }
}
