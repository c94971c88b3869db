package unnamed;

import android.app.Application;

/**
 * Stand-in for the VK SDK's session tracker, which the tree lacks: SuperappKit starts it with the app and the
 * analytics ids. The SDK's statistics service is not rebuilt, so it keeps them and sends nothing.
 */
public final class SessionTracker {
    private static Application application;
    private static ModuleConfig.AnalyticsInfo analytics;

    private SessionTracker() {
    }

    public static void init(Application app, ModuleConfig.AnalyticsInfo analyticsInfo) {
        application = app;
        analytics = analyticsInfo;
    }
}
