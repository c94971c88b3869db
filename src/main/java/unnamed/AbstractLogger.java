package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for running an ApiCall to a result of type T, with log helpers routed to the manager's
 * configured logger.
 */
public abstract class AbstractLogger<T> {
    private final WebApiManager manager;

    public AbstractLogger(WebApiManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.manager = manager;
    }

    public final WebApiManager getManager() {
        return this.manager;
    }

    public abstract T execute(ApiCall apiCall) throws Exception;

    /**
     * Both helpers call the logger's debug method and differ only in the LogLevel they pass.
     */
    protected final void logDebug(String str, Throwable throwable) {
        Intrinsics.checkNotNullParameter(str, "msg");
        Intrinsics.checkNotNullParameter(throwable, "t");
        this.manager.getConfig().getLogger().debug(ExternalLogger.LogLevel.DEBUG, str, throwable);
    }

    protected final void logWarning(String str, Throwable throwable) {
        Intrinsics.checkNotNullParameter(str, "msg");
        Intrinsics.checkNotNullParameter(throwable, "t");
        this.manager.getConfig().getLogger().debug(ExternalLogger.LogLevel.WARNING, str, throwable);
    }
}
