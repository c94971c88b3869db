package unnamed;

import android.content.Context;

/**
 * Stand-in for the VK SDK's start config, which the tree lacks: what SuperappKit reads of it, the module config, the
 * sign-in's parameters (the app's context) and the analytics tracker's config.
 */
public final class SuperappConfig {
    private final ModuleConfig moduleConfig;
    private final AuthParams authParams;
    private final TrackerAnalyticsConfig trackerConfig;

    public SuperappConfig(ModuleConfig moduleConfig, TrackerAnalyticsConfig trackerConfig) {
        this.moduleConfig = moduleConfig;
        this.authParams = new AuthParams(moduleConfig.getApplication());
        this.trackerConfig = trackerConfig;
    }

    public ModuleConfig getModuleConfig() {
        return moduleConfig;
    }

    public AuthParams getAuthParams() {
        return authParams;
    }

    public TrackerAnalyticsConfig getTrackerConfig() {
        return trackerConfig;
    }

    /** The VK ID sign-in's parameters: the context it runs in. */
    public static final class AuthParams {
        private final Context context;

        AuthParams(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }
}
