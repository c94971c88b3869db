/*
 * Base logger. Subclasses implement writeLog, and log and the static default helpers turn their
 * arguments into a writeLog call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class Logger7 {
   /**
    * Does nothing unless a subclass overrides it.
    */
   public void flush() {
   }

   public abstract void writeLog(Level level, String tag, String message, boolean separator);

   public void log(Level type, String tag, String log, Throwable error, boolean separator) {
      Intrinsics.checkNotNullParameter(type, "type");
      // When an error is given, its formatted text follows the message after a newline in a single
      // writeLog call.
      this.writeLog(type, tag, log + '\n' + (error != null ? ErrorFormatter.format(error) : null), separator);
   }

   /**
    * Each bit of mask marks an omitted argument by position. Bit 16 is the fifth argument,
    * separator, which then becomes false. A non-null marker is refused with an exception.
    */
   public static void log$default(Logger7 logger, Level type, String tag, String log, Throwable error, boolean separator, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
      } else {
         if ((mask & 16) != 0) {
            separator = false;
         }

         logger.log(type, tag, log, error, separator);
      }
   }

   public static void writeLog$default(Logger7 logger, Level level, String tag, String message, boolean separator, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
      } else {
         // Bit 8 is the fourth argument, separator, which defaults to false.
         if ((mask & 8) != 0) {
            separator = false;
         }

         logger.writeLog(level, tag, message, separator);
      }
   }
}
