package unnamed;

import android.app.Application;

/**
 * Stand-in for the VK SDK's manager of its optional modules, which the tree lacks: SuperappKit initializes it before
 * the bridges and starts it last. No optional module is in the build, so it only keeps the application it was started
 * with.
 */
public final class SdkManagerProvider {
    private static final SdkManager manager = new SdkManager();

    private SdkManagerProvider() {
    }

    public static SdkManager provide() {
        return manager;
    }

    public static final class SdkManager {
        private Application application;

        public void init() {
        }

        public void start(Application application) {
            this.application = application;
        }

        public boolean isStarted() {
            return application != null;
        }
    }
}
