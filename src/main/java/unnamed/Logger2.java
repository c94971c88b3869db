/*
 * Static logging helpers over android.util.Log. Only logError writes unconditionally; logVerbose
 * and logVerboseText write only when show is true, and each helper here that reaches them passes
 * false, so they produce no output. disabledLogger supplies a DaoLogger that reports itself
 * disabled.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public class Logger2 {
   public static void reset() {
   }

   public static void logDatabase(String message, Object arg) {
      logVerbose(false, "DATABASE", message, arg);
   }

   public static void logDebug(String message) {
   }

   public static void logError(String tag, String format, Object... args) {
      // Formatting runs only when args are present, so a message holding a literal percent sign
      // and no args is logged as given; Locale.US keeps number formatting the same under any
      // device locale.
      Log.e(tag, args.length > 0 ? String.format(Locale.US, format, args) : format);
   }

   /**
    * The show flag alone decides output; with args, formatting follows the same rule as logError.
    */
   public static void logVerbose(boolean show, String tag, String format, Object... args) {
      if (show) {
         Log.v(tag, args.length > 0 ? String.format(Locale.US, format, args) : format);
      }
   }

   public static void logVerboseText(boolean show, String tag, String text) {
      if (show) {
         Log.v(tag, text);
      }
   }

   public static void warn(Object obj, String tag) {
      logObject(obj, tag);
   }

   public static void logFcm(String format, Object... args) {
      logVerbose(false, "FCM", format, args);
   }

   public static void logInfo(String message, Object... args) {
   }

   public static void logWarning(String tag, String message) {
      logVerboseText(false, tag, message);
   }

   public static void logDebugFormat(String tag, String format, Object... args) {
   }

   public static void logWarningFormat(String tag, String format, Object... args) {
   }

   public static void logFormat(String tag, String format, Object... args) {
      logVerbose(false, tag, format, args);
   }

   /**
    * Returns a new DaoLogger on each call whose isEnabled is false and whose log and debug do
    * nothing.
    */
   public static EntityStorage.DaoLogger disabledLogger() {
      return new EntityStorage.DaoLogger() {
         @Override
         public void log(String tag, Object... params) {
         }

         @Override
         public boolean isEnabled() {
            return false;
         }

         @Override
         public void debug(String tag, Object value) {
         }
      };
   }

   /**
    * Delegates to the two-argument overload with a null tag.
    */
   public static void logObject(Object obj) {
      logObject(obj, null);
   }

   public static void logTrace(String tag, String category, ConfigEntry<?>[] params) {
   }

   public static void logStatistic(String message) {
      logVerboseText(false, "STATISTICS", message);
   }

   public static void logObject(Object obj, String tag) {
   }

   public static void logStatisticsFormat(String format, Object... args) {
      logVerbose(false, "STATISTICS", format, args);
   }

   public static void logVerboseMessage(String tag, String message) {
      logVerboseText(false, tag, message);
   }
}
