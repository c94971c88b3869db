package unnamed;

/** A logger outside the SDK that AppLogger2.addExternalLogger hands the SDK's log lines to. */
public interface ExternalLogger {
    void log(ExternalLogLevel level, String message, Throwable throwable);

    /** Levels from the least to the most severe. */
    enum ExternalLogLevel {
        VERBOSE,
        DEBUG,
        WARNING,
        ERROR
    }
}
