/*
 * Writes to Android Log under a fixed tag, filtered by a level read lazily. log first drops any
 * message below the level from getLevel. It then maps VERBOSE, DEBUG, WARNING and ERROR to Log.v,
 * Log.d, Log.w and Log.e.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public class TaggedLogger implements ExternalLogger {
    /**
     * Read through getLevel on each log call, so the threshold is taken from the LazyValue every
     * time.
     */
    private LazyValue<? extends ExternalLogger.ExternalLogLevel> levelProvider;
    private final String tag;

    public TaggedLogger(LazyValue<? extends ExternalLogger.ExternalLogLevel> logLevel, String tag) {
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.levelProvider = logLevel;
        this.tag = tag;
    }

    private final boolean isBelowLevel(ExternalLogger.ExternalLogLevel externalLogLevel) {
        // A message passes only if its ordinal is at least the configured one. For example, with a
        // configured ordinal of 2, a message of ordinal 1 is dropped.
        return ((ExternalLogger.ExternalLogLevel) getLevel().getValue()).ordinal() > externalLogLevel.ordinal();
    }

    public String getTag() {
        return this.tag;
    }

    @Override
    public void log(ExternalLogger.ExternalLogLevel externalLogLevel, String str, Throwable th) {
        Intrinsics.checkNotNullParameter(externalLogLevel, "level");
        if (isBelowLevel(externalLogLevel)) {
            return;
        }
        // A level that passes the filter but is not one of these four writes nothing.
        switch (externalLogLevel) {
            case VERBOSE:
                Log.v(getTag(), str, th);
                break;
            case DEBUG:
                Log.d(getTag(), str, th);
                break;
            case WARNING:
                Log.w(getTag(), str, th);
                break;
            case ERROR:
                Log.e(getTag(), str, th);
                break;
            default:
                break;
        }
    }

    @Override
    public LazyValue<ExternalLogger.ExternalLogLevel> getLevel() {
        // An unchecked cast from the wildcard type to the exact level type the interface requires.
        return (LazyValue<ExternalLogger.ExternalLogLevel>) this.levelProvider;
    }
}
