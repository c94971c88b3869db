/*
 * Wraps the JVM's uncaught-exception path. The previous default handler is captured when the
 * object is built. When a crash matches isFromVk, it sends a truncated stack trace as a stat event
 * with the user agent and logs it. In every case it then forwards the crash to the captured
 * handler. The handler must be created before being installed as the default, or it would capture
 * itself.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Репортит крэши, в стектрейсе которых (или в стектрейсе причины) есть классы из пакета com.vk.,
 * как стат-событие, после чего передаёт исключение дефолтному обработчику.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final String userAgent;
    /**
     * Read at construction time. If there was no default handler, nothing runs after reporting.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(String str) {
        Intrinsics.checkNotNullParameter(str, "userAgent");
        this.userAgent = str;
    }

    public static final CrashReporterCompanion Companion = new CrashReporterCompanion(null);

    public static final class CrashReporterCompanion {
        private CrashReporterCompanion() {
        }

        public CrashReporterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        try {
            Intrinsics.checkNotNullParameter(thread, "t");
            Intrinsics.checkNotNullParameter(th, "e");
            if (isFromVk(th)) {
                String str = ErrorFormatter.format(th);
                // Caps the reported trace at 950 characters. A 1200-character trace is cut to its
                // first 950, and a 300-character one is sent whole.
                int min = Math.min(str.length(), 950);
                String substring = str.substring(0, min);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                new StatEventMaker(null, 1, null).setDevNullEvent(new StatEvent(StatEventType.SUPERAPPKIT_CRASHES.getEventName(), new JSONObject().put("stacktrace", substring).toString(), userAgent, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, -8, 3, null)).send();
                ErrorLogger.log(th);
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = defaultHandler;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(thread, th);
            }
        } catch (Throwable thrown) {
            // Any throwable, including one raised by the forwarded handler, leaves unchanged
            // through sneakyThrow without a checked declaration.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Scans the frames of the throwable for a class name containing the package prefix. When none
     * matches, it recurses into the cause, and it returns false once a null throwable or a null
     * trace is reached.
     */
    private final boolean isFromVk(Throwable th) {
        if (th != null) {
            StackTraceElement[] stackTraceElements = th.getStackTrace();
            if (stackTraceElements != null) {
                StackTraceElement[] streamOfIndexed = stackTraceElements;
                boolean findAny = false;
                for (StackTraceElement stackTraceElement : streamOfIndexed) {
                    String className = stackTraceElement.getClassName();
                    Intrinsics.checkNotNullExpressionValue(className, "it.className");
                    if (StringUtils.containsTextDefault(className, "com.vk.", false, 2, null)) {
                        findAny = true;
                        break;
                    }
                }
                if (!findAny) {
                    return isFromVk(th.getCause());
                }
                return findAny;
            }
        }
        return false;
    }
}
