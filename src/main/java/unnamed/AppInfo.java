/*
 * Keeps the application Context and a metadata Bundle in static fields and derives configuration
 * values from them through Kotlin lazy properties. Each Lazy wraps one stateless initializer
 * object that reads the metadata or context through the static getters, so a value is computed on
 * its first getValue call and cached afterwards. Those fields must be populated before any value
 * is first requested, because the initializers throw when they find null.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

@SuppressLint("StaticFieldLeak")
public final class AppInfo {

    private static Bundle metadata;

    /**
     * Volatile, so a context written on one thread is visible to readers on other threads.
     */
    private static volatile Context appContext;


    public static final AppInfo instance;

    private static final Lazy packageName;

    private static final Lazy versionName;

    private static final Lazy isStandaloneMessenger;

    private static final Lazy isDynamicBuild;

    private static final Lazy appIdentifier;

    private static final Lazy appStore;

    private static final Lazy isAutotest;

    public static final Bundle getMetadata() {
        return AppInfo.metadata;
    }


    public static final Context getContext() {
        return AppInfo.appContext;
    }

    private static final Lazy isSslPinning;

    private AppInfo() {
    }

    /**
     * Unboxes the cached result of AutotestInit, which is false when no metadata is set.
     */
    public final boolean isAutotestEnabled() {
        return (Boolean)isAutotest.getValue();
    }

    static {
        AppInfo globals = new AppInfo();
        instance = globals;
        packageName = LazyKt.lazy(PackageNameInit.INSTANCE);
        versionName = LazyKt.lazy(VersionNameInit.INSTANCE);
        isStandaloneMessenger = LazyKt.lazy(StandaloneMessengerInit.INSTANCE);
        isDynamicBuild = LazyKt.lazy(DynamicBuildInit.INSTANCE);
        appIdentifier = LazyKt.lazy(AppIdentifierInit.INSTANCE);
        appStore = LazyKt.lazy(AppStoreInit.INSTANCE);
        isAutotest = LazyKt.lazy(AutotestInit.INSTANCE);
        isSslPinning = LazyKt.lazy(SslPinningInit.INSTANCE);
    }
}
