/*
 * Wraps a non-null AppInfo2 in a StyleRef built with argument 3, exposing it read-only.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppHolder extends StyleRef {

    private final AppInfo2 app;

    public AppHolder(AppInfo2 app) {
        super(3);
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
    }

    public final AppInfo2 getApp() {
        return this.app;
    }
}
