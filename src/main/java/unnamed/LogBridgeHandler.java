/*
 * Forwards java.util.logging records to LogBridge.INSTANCE as the logger name, a priority from
 * LogLevels.toPriority, the message and the throwable. The single INSTANCE buffers nothing, so
 * close and flush do nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class LogBridgeHandler extends Handler {
    public static final LogBridgeHandler INSTANCE = new LogBridgeHandler();

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    private LogBridgeHandler() {
    }

    @Override
    public void publish(LogRecord record) {
        Intrinsics.checkNotNullParameter(record, "record");
        LogBridge bridge = LogBridge.INSTANCE;
        String loggerName = record.getLoggerName();
        // A record whose logger name or message is null makes publish throw instead of logging.
        Intrinsics.checkNotNullExpressionValue(loggerName, "record.loggerName");
        int level = LogLevels.toPriority(record);
        String msg = record.getMessage();
        Intrinsics.checkNotNullExpressionValue(msg, "record.message");
        bridge.log(loggerName, level, msg, record.getThrown());
    }
}
