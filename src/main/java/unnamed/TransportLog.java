/*
 * Thin wrappers over android.util.Log that tag every message as "TransportRuntime." plus the
 * context, e.g. "Uploader" becomes "TransportRuntime.Uploader". The debug and warning methods run
 * the message through String.format first; error logs its text unformatted.
 */
package unnamed;

import android.util.Log;

public final class TransportLog {

  public static void error(String ctx, String format, Throwable tr) {
    Log.e(tagFor(ctx), format, tr);
  }

  private static String tagFor(String context) {
    return "TransportRuntime." + context;
  }

  public static void info(String ctx, String message) {
    Log.i(tagFor(ctx), message);
  }

  public static void debugArgs(String ctx, String format, Object... args) {
    Log.d(tagFor(ctx), String.format(format, args));
  }

  public static void debug(String ctx, String message, Object extra) {
    Log.d(tagFor(ctx), String.format(message, extra));
  }

  public static void warning(String ctx, String message, Object extra) {
    Log.w(tagFor(ctx), String.format(message, extra));
  }
}
