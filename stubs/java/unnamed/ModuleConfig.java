package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the VK SDK's module config, which the tree lacks: what the SDK's start (SuperappKit, SdkInitializer,
 * AppConfigManager, MusicAppConfig, FeatureConfigurator) reads of it. The host app hands it its Application (looked up
 * on each call: a test host makes a new one for each test) and the API client the SDK's services use; the app's name
 * and version come from its package; the rest are the plain defaults: no cookies, no device-id sources, no extra
 * logging, the SDK's crash reporter off (the app has its own), the SDK's logs in the app's files.
 */
public final class ModuleConfig {
    private final Function0<? extends Application> application;
    private final ScreenSource appId;
    private final ExecutorProvider executorProvider = new ExecutorProvider();
    private final FeatureSettings featureSettings = new FeatureSettings();

    public ModuleConfig(Function0<? extends Application> application, ScreenSource apiClient) {
        this.application = application;
        this.appId = apiClient;
    }

    public Application getApplication() {
        return application.invoke();
    }

    public Application getContext() {
        return application.invoke();
    }

    /** The API client that the SDK's services call (AppConfigManager.getRepository). */
    public ScreenSource getAppId() {
        return appId;
    }

    public AppInfo getAppInfo() {
        Application app = getApplication();
        String version;
        try {
            version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return new AppInfo(String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager())), version);
    }

    public String getChannel() {
        return "";
    }

    public CookieConfig getCookieConfig() {
        return null;
    }

    public NetworkConfig getNetworkConfig() {
        return new NetworkConfig();
    }

    public HttpSettings getHttpSettings() {
        return new HttpSettings();
    }

    public InstallInfo getInstallInfo() {
        Application app = getApplication();
        return new InstallInfo(app.getPackageManager().getInstallerPackageName(app.getPackageName()));
    }

    public DeviceIdConfig getDeviceIdConfig() {
        return new DeviceIdConfig();
    }

    public ExecutorProvider getExecutorProvider() {
        return executorProvider;
    }

    /** MusicAppConfig's name for the executor provider. */
    public ExecutorProvider getExecutorFactory() {
        return executorProvider;
    }

    public DebugConfig getDebugConfig() {
        return new DebugConfig();
    }

    public boolean isFlagSet() {
        return false;
    }

    public AppVariant getAppVariant() {
        return new AppVariant();
    }

    public PlatformSettings getPlatformSettings() {
        return new PlatformSettings();
    }

    public File getCacheDir() {
        return getApplication().getCacheDir();
    }

    /** The feature manager's settings (FeatureConfigurator.applyFeatureSettings). */
    public FeatureSettings builder() {
        return featureSettings;
    }

    /** The context FeatureConfigurator works in. */
    public Context getFeatures() {
        return getApplication();
    }

    /** The executor FeatureConfigurator queues its work on. */
    public ExecutorProvider getFeatureOptions() {
        return executorProvider;
    }

    public AnalyticsInfo getAnalytics() {
        AppInfo appInfo = getAppInfo();
        return new AnalyticsInfo(appInfo.appName, appInfo.version);
    }

    /** The folder of the SDK's logs (SuperappKit2). */
    public File appName() {
        return getApplication().getFilesDir();
    }

    public Tracking getTracking() {
        return new Tracking();
    }

    public boolean getDisableCrashReporting() {
        return true;
    }

    public static final class AppInfo {
        final String appName;
        final String version;

        AppInfo(String appName, String version) {
            this.appName = appName;
            this.version = version;
        }

        public Function0<String> getProxyUrlProvider() {
            return () -> null;
        }

        public Function0<String> getUserAgentProvider() {
            return () -> appName + "/" + version;
        }

        public Function0<String> getBuildTypeProvider() {
            return () -> "release";
        }

        public Function0<String> getAppNameProvider() {
            return () -> appName;
        }
    }

    public static final class CookieConfig {
        public Map<String, String> getCookies() {
            return Collections.emptyMap();
        }
    }

    public static final class NetworkConfig {
    }

    public static final class HttpSettings {
        public HttpRequestBuilder getRequestBuilder() {
            return null;
        }
    }

    public static final class InstallInfo {
        private final String installerPackage;

        InstallInfo(String installerPackage) {
            this.installerPackage = installerPackage;
        }

        public String getInstallerPackage() {
            return installerPackage;
        }
    }

    public static final class DeviceIdConfig {
        public List<DeviceIdSource> getSources() {
            return Collections.emptyList();
        }
    }

    public static final class ExecutorProvider {
        private Executor executor;

        public synchronized Executor getExecutor() {
            if (executor == null) executor = create();
            return executor;
        }

        public ExecutorService create() {
            return Executors.newSingleThreadExecutor();
        }

        public static final class DefaultImpls {
            /** A single-thread executor whose thread has the given name (Kotlin's default-arguments form). */
            public static ExecutorService createExecutor(ExecutorProvider provider, String name, int priority, long keepAliveMs, int mask, Object marker) {
                return Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, name));
            }
        }
    }

    public static final class DebugConfig {
        public boolean getMainThreadCheck() {
            return false;
        }

        public boolean isLoggingEnabled() {
            return false;
        }

        public ExternalLogger getExternalLogger() {
            return null;
        }
    }

    public static final class AppVariant {
        public String getVariantName() {
            return "";
        }
    }

    public static final class PlatformSettings {
    }

    /** The SDK's feature manager, its features and where its toggles come from: none is fetched from the server. */
    public static final class FeatureSettings {
        private final FeatureManager featureManager = new FeatureManager();

        public FeatureManager getFeatureManager() {
            return featureManager;
        }

        /** Whether the toggles are fetched from the server. */
        public boolean getFeatureSourceProvider() {
            return false;
        }

        /** The features the manager knows: the app's FeatureToggles, which ask that manager whether one is on. */
        public kotlin.jvm.functions.Function1<BaseRegistry, FeatureSet> getFeaturesProvider() {
            return manager -> new FeatureSet(new FeatureToggles(manager).getSupportedFeatures());
        }
    }

    public static final class AnalyticsInfo {
        private final String id;
        private final String name;

        AnalyticsInfo(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String id() {
            return id;
        }

        public String name() {
            return name;
        }
    }

    public static final class Tracking {
        /** Whether the SDK's logs also go to the console. */
        public boolean environment() {
            return false;
        }
    }
}
