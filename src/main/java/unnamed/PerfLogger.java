/*
 * Logs task events at FINE level and formats nanosecond durations for display. log delegates to
 * logMessage. logMessage builds one line from the group name, the operation padded to 22
 * characters and the task name, then sends it to the dispatcher's shared logger. formatDuration
 * chooses its unit by magnitude and rounds to the nearest whole unit.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.logging.Logger;

public final class PerfLogger {
    public static final void log(ScheduledTask span, TaskGroup creds, String op) {
        logMessage(span, creds, op);
    }

    private static final void logMessage(ScheduledTask span, TaskGroup creds, String op) {
        Logger logger = TaskDispatcher.Companion.getLogger();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(creds.getName());
        stringBuilder.append(" ");
        StringFormatter stringFormatter = StringFormatter.INSTANCE;
        // %-22s left-aligns op in at least 22 characters so task names line up in the log; a
        // longer op is not cut.
        String format =
                String.format("%-22s", Arrays.copyOf(new Object[]{op}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        stringBuilder.append(format);
        stringBuilder.append(": ");
        stringBuilder.append(span.getName());
        // The message is always built, even when the logger's level drops FINE records.
        logger.fine(stringBuilder.toString());
    }

    // Formats a duration in nanoseconds rounded to µs, ms or s, right-aligned to six characters
    public static final String formatDuration(long durationNs) {
        StringBuilder sb;
        // The thresholds ±999500 and ±999500000 sit where rounding would reach 1000 of the smaller
        // unit, so such values switch to the next unit. Example: 999499 ns gives (999499+500)/1000
        // = 999 µs, while 999500 ns gives (999500+500000)/1000000 = 1 ms.
        if (durationNs > -999500000) {
            if (durationNs > -999500) {
                if (durationNs <= 0) {
                    sb = new StringBuilder();
                    // Integer division truncates toward zero, so subtracting half a unit rounds
                    // negatives away from zero. For example, -1500 ns gives (-1500-500)/1000 = -2
                    // µs, and 0 gives 0 µs.
                    sb.append((durationNs - 500) / 1000);
                    sb.append(" µs");
                } else if (durationNs >= 999500) {
                    if (durationNs < 999500000) {
                        sb = new StringBuilder();
                        sb.append((durationNs + 500000) / 1000000);
                        sb.append(" ms");
                    } else {
                        sb = new StringBuilder();
                        sb.append((durationNs + 500000000) / 1000000000);
                        // The trailing space makes the unit part three characters wide, like " µs"
                        // and " ms".
                        sb.append(" s ");
                    }
                } else {
                    sb = new StringBuilder();
                    sb.append((durationNs + 500) / 1000);
                    sb.append(" µs");
                }
            } else {
                sb = new StringBuilder();
                sb.append((durationNs - 500000) / 1000000);
                sb.append(" ms");
            }
        } else {
            sb = new StringBuilder();
            sb.append((durationNs - 500000000) / 1000000000);
            sb.append(" s ");
        }
        String result = sb.toString();
        StringFormatter stringFormatter = StringFormatter.INSTANCE;
        // %6s right-aligns the text in six characters; for example "5 ms" becomes "  5 ms", and
        // longer text is left whole.
        String format = String.format("%6s", Arrays.copyOf(new Object[]{result}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

}
