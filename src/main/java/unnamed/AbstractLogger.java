/*
 * Base for operations that use a shared ApiClient3 to produce a T from execute(ChainArgs). The two
 * logging helpers look up the logger from the manager's config on every call, so a logger replaced
 * in the config is used from then on.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractLogger<T> {
    private final ApiClient3 manager;

    public AbstractLogger(ApiClient3 manager) {
        // A null manager fails here, so getManager never returns null.
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.manager = manager;
    }

    public final ApiClient3 getManager() {
        return this.manager;
    }

    public abstract T execute(ChainArgs args) throws Exception;

    protected final void logDebug(String str, Throwable throwable) {
        Intrinsics.checkNotNullParameter(str, "msg");
        // Both the message and the throwable are required; a null for either throws before
        // anything is logged.
        Intrinsics.checkNotNullParameter(throwable, "t");
        this.manager.getConfig().getLogger().log(ExternalLogger.ExternalLogLevel.DEBUG, str, throwable);
    }

    protected final void logWarning(String str, Throwable throwable) {
        Intrinsics.checkNotNullParameter(str, "msg");
        Intrinsics.checkNotNullParameter(throwable, "t");
        this.manager.getConfig().getLogger().log(ExternalLogger.ExternalLogLevel.WARNING, str, throwable);
    }
}
