package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

/**
 * Holds a static Context, hence the lint suppression. Most initializers behind these holders throw
 * if metadata or context is still unset when they run.
 */
@SuppressLint("StaticFieldLeak")
public final class AppInfo {

    private static Bundle metadata;

    /**
     * volatile, so a context set on one thread is seen by readers on other threads.
     */
    private static volatile Context appContext;


    public static final AppInfo instance;

    private static final ValueHolder2 packageName;

    private static final ValueHolder2 versionName;

    private static final ValueHolder2 isStandaloneMessenger;

    private static final ValueHolder2 isDynamicBuild;

    private static final ValueHolder2 appIdentifier;

    private static final ValueHolder2 appStore;

    private static final ValueHolder2 isAutotest;

    /**
     * May return null; the initializers check for null before reading it.
     */
    public static final Bundle getMetadata() {
        return AppInfo.metadata;
    }


    public static final Context getContext() {
        return AppInfo.appContext;
    }

    private static final ValueHolder2 isSslPinning;

    private AppInfo() {
    }

    /**
     * Unboxes the value. AutotestInit yields false rather than throwing when metadata is unset.
     */
    public final boolean isAutotestEnabled() {
        return (Boolean)isAutotest.getValue();
    }

    static {
        // The instance is created first; the initializers read through the static getters, not
        // through it.
        AppInfo globals = new AppInfo();
        instance = globals;
        packageName = ProviderFacade.createFromSource(PackageNameInit.INSTANCE);
        versionName = ProviderFacade.createFromSource(VersionNameInit.INSTANCE);
        isStandaloneMessenger = ProviderFacade.createFromSource(StandaloneMessengerInit.INSTANCE);
        isDynamicBuild = ProviderFacade.createFromSource(DynamicBuildInit.INSTANCE);
        appIdentifier = ProviderFacade.createFromSource(AppIdentifierInit.INSTANCE);
        appStore = ProviderFacade.createFromSource(AppStoreInit.INSTANCE);
        isAutotest = ProviderFacade.createFromSource(AutotestInit.INSTANCE);
        isSslPinning = ProviderFacade.createFromSource(SslPinningInit.INSTANCE);
    }
}
