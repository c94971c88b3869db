/*
 * Formats log messages into timestamped lines and passes them to a LogOutput configured from
 * FileSettings. Each message is split into lines, and every line is written with its own header of
 * date, time, milliseconds, level letter and tag. Any exception raised while writing is swallowed.
 */
package unnamed

import java.util.Calendar
import java.util.Locale

open class LogcatWriter(settings: FileSettings, private val writer: LogOutput) : Logger7() {
    init {
        writer.configure(settings)
    }

    private val buffer = StringBuilder()
    private val lineSplitter = LineSplitter("\n")
    private val calendarHolder = CalendarHolder()

    override fun flush() = writer.flush()

    override fun writeLog(type: ErrorLogger.Level, tag: String?, log: String?, isCrashLog: Boolean) {
        try {
            val writer = writer

            if (!writer.isEnabled) return
            // CalendarHolder gives each thread its own Calendar, so concurrent callers never share
            // one.
            val calendar = calendarHolder.get()!!
            calendar.timeInMillis = System.currentTimeMillis()
            val millis = calendar.timeInMillis % 1000
            val logLines = lineSplitter.split(log!!).run {
                listIterator(size).run {
                    // Walks back from the end and keeps the lines up to the last non-empty one,
                    // e.g. ["a", "", "b", "", ""] gives ["a", "", "b"]. An all-empty split writes
                    // nothing, and a null log throws here and is swallowed.
                    while (hasPrevious()) if (previous().isNotEmpty()) return@run take(nextIndex() + 1)
                    emptyList<String>()
                }
            }.toTypedArray()
            val logLevelString = when (type) {
                ErrorLogger.Level.d -> "D"
                ErrorLogger.Level.v -> "V"
                ErrorLogger.Level.i -> "I"
                ErrorLogger.Level.w -> "W"
                ErrorLogger.Level.e -> "E"
            }
            // The shared buffer is locked so threads cannot interleave while building a header.
            val str2 = synchronized(buffer) {
                buffer.clear()
                val str = String.format(
                    Locale.getDefault(),
                    "%02d.%02d.%d",
                    calendar[Calendar.DAY_OF_MONTH], 1 + calendar[Calendar.MONTH], calendar[Calendar.YEAR]
                )
                // The time fields are not zero-padded, e.g. 9:5:3: followed by a tab and the
                // millis.
                buffer.append("$str ").append(
                    "${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE]}:${calendar[Calendar.SECOND]}:",
                ).append("\t$millis").append("\t$logLevelString").append("\t$tag")
                buffer.toString()
            }
            for (logLine in logLines) {
                writer.write(str2, isCrashLog)
                writer.write(logLine, isCrashLog)
                writer.write("\n", isCrashLog)
            }
        } catch (ignored: Exception) {
        }
    }

    class CalendarHolder : ThreadLocal<Calendar>() {
        override fun initialValue(): Calendar = Calendar.getInstance()
    }

    companion object
}
