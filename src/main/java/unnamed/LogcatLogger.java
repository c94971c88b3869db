/*
 * Writes log entries to Android logcat at the priority the level maps to, using "EMPTY_MSG" when
 * the message is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public class LogcatLogger extends Logger7 {
    @Override  // unnamed.Logger7
    public void writeLog(AppLog.Level type, String tag, String message, boolean withDebugInfo) {
        Intrinsics.checkNotNullParameter(type, "type");
        Log.println(type.toLog(), tag, (message == null ? "EMPTY_MSG" : message));
    }
}
