/*
 * A process-wide logging facade: each public method strips sensitive text from its message, then
 * hands a numeric level, message and optional throwable to one CompositeLogSink, which forwards
 * the call to every registered sink. The composite is built on first use and starts with a single
 * LogcatSink that routes to AppLog. addExternalLogger appends further sinks that translate levels
 * for an ExternalLogger. No call order is required, since any method triggers creation of the
 * composite.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;

import java.util.Iterator;
import java.util.Set;

public final class AppLogger2 {
    public static final AppLogger2 INSTANCE = new AppLogger2();
    /**
     * Kotlin's lazy defaults to synchronized initialization, so DefaultLoggerFactory runs once, on
     * the first getLogger call from any thread.
     */
    private static final Lazy loggerLazy = LazyKt.lazy(DefaultLoggerFactory.INSTANCE);

    private AppLogger2() {
    }

    private final CompositeLogSink getLogger() {
        return (CompositeLogSink) loggerLazy.getValue();
    }

    public final void error(String message) {
        // Mask 4 makes log$default pass a null throwable, and the null marker keeps it from
        // throwing.
        LogSink.LogSinkDefaults.log$default(getLogger(), 4, SensitiveDataStripper.COMPANION.getDefault().strip(message), null, 4, null);
    }

    public final void errorWithCause(String message, Throwable t) {
        getLogger().log(4, SensitiveDataStripper.COMPANION.getDefault().strip(message), t);
    }

    /**
     * The fixed message skips the facade's stripping, so an ExtLoggerSink receives it unchanged
     * while LogcatSink still strips it.
     */
    public final void errorCause(Throwable t) {
        getLogger().log(4, "An error occurred", t);
    }

    public final void debug(String message) {
        LogSink.LogSinkDefaults.log$default(getLogger(), 1, SensitiveDataStripper.COMPANION.getDefault().strip(message), null, 4, null);
    }

    /**
     * ExtLoggerSink keeps identity equality, so registering the same ExternalLogger twice adds two
     * sinks and each line then reaches it twice.
     */
    public final void addExternalLogger(ExternalLogger extLogger) {
        Intrinsics.checkNotNullParameter(extLogger, "extLogger");
        getLogger().addSink(new ExtLoggerSink(extLogger));
    }

    public final void verbose(String message) {
        LogSink.LogSinkDefaults.log$default(getLogger(), 2, SensitiveDataStripper.COMPANION.getDefault().strip(message), null, 4, null);
    }

    public final void warning(String message) {
        LogSink.LogSinkDefaults.log$default(getLogger(), 3, SensitiveDataStripper.COMPANION.getDefault().strip(message), null, 4, null);
    }

    /** Receives log lines; level is 1 debug, 2 verbose, 3 warning, 4 error. */
    public interface LogSink {
        void log(int level, String message, Throwable throwable);

        final class LogSinkDefaults {
            /**
             * Fills in default arguments: bit 2 of mask replaces message with null and bit 4
             * replaces throwable with null, while a non-null marker throws instead of logging. For
             * example, mask 4 with message "x" calls sink.log(level, "x", null).
             */
            public static void log$default(LogSink sink, int level, String message, Throwable throwable, int mask, Object marker) {
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
                }
                sink.log(level, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : throwable);
            }
        }
    }

    static final class CompositeLogSink implements LogSink {
        public static final Companion Companion = new Companion(null);
        /**
         * A sink equal to one already present is not added again. When built by Companion.of this
         * is a HashSet, so the forwarding order is not defined.
         */
        private final Set<LogSink> sinks;

        public CompositeLogSink(Set<LogSink> loggers) {
            Intrinsics.checkNotNullParameter(loggers, "loggers");
            this.sinks = loggers;
        }

        public final boolean addSink(LogSink logger) {
            Intrinsics.checkNotNullParameter(logger, "logger");
            return this.sinks.add(logger);
        }

        @Override
        public final void log(int level, String message, Throwable throwable) {
            // Sinks are called one after another on the caller's thread, and an exception from one
            // sink ends the loop, so later sinks miss that line.
            Iterator<LogSink> it = this.sinks.iterator();
            while (it.hasNext()) {
                it.next().log(level, message, throwable);
            }
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final CompositeLogSink of(LogSink... logger) {
                Intrinsics.checkNotNullParameter(logger, "logger");
                // Duplicate arguments collapse into one entry, and with no arguments the composite
                // starts empty.
                return new CompositeLogSink(ArraysKt.toHashSet(logger));
            }
        }
    }

    static final class LogcatSink implements LogSink {
        public LogcatSink() {
        }

        @Override
        public final void log(int level, String message, Throwable throwable) {
            // Messages from the facade's error, debug, verbose and warning methods are stripped a
            // second time here, while errorCause's fixed text is stripped only here.
            String strStrip = SensitiveDataStripper.COMPANION.getDefault().strip(message);
            if (level == 1) {
                if (throwable != null) {
                    AppLog.debug(throwable, String.valueOf(strStrip));
                } else {
                    AppLog.debug(String.valueOf(strStrip));
                }
            } else if (level == 3) {
                if (throwable != null) {
                    AppLog.warning(throwable, String.valueOf(strStrip));
                } else {
                    AppLog.warning(String.valueOf(strStrip));
                }
            } else if (level == 4) {
                if (throwable != null) {
                    AppLog.error(throwable, String.valueOf(strStrip));
                } else {
                    AppLog.error(String.valueOf(strStrip));
                }
            } else {
                // Reached for level 2 and for any other value than 1, 3 or 4, such as 0 or 5.
                if (throwable != null) {
                    AppLog.verbose(throwable, String.valueOf(strStrip));
                } else {
                    AppLog.verbose(String.valueOf(strStrip));
                }
            }
        }
    }

    /**
     * Maps the integer level scheme onto ExternalLogger levels and passes the throwable through
     * untouched.
     */
    private static final class ExtLoggerSink implements LogSink {
        private final ExternalLogger externalLogger;

        public ExtLoggerSink(ExternalLogger externalLogger) {
            Intrinsics.checkNotNullParameter(externalLogger, "logger");
            this.externalLogger = externalLogger;
        }

        @Override
        public final void log(int level, String message, Throwable throwable) {
            ExternalLogger.ExternalLogLevel externalLevel;
            if (level == 1) {
                externalLevel = ExternalLogger.ExternalLogLevel.DEBUG;
            } else if (level == 3) {
                externalLevel = ExternalLogger.ExternalLogLevel.WARNING;
            } else if (level == 4) {
                externalLevel = ExternalLogger.ExternalLogLevel.ERROR;
            } else {
                // Level 2 and any unrecognized value, such as 7, become VERBOSE.
                externalLevel = ExternalLogger.ExternalLogLevel.VERBOSE;
            }
            // String.valueOf turns a null message into the text "null", so the external logger
            // never receives a null message.
            this.externalLogger.log(externalLevel, String.valueOf(message), throwable);
        }
    }
}
