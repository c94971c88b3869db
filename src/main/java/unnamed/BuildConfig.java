package unnamed;

import kotlinx.coroutines.Deferred;

import android.text.TextUtils;

public final class BuildConfig {
    public static final BuildConfig INSTANCE = new BuildConfig();
    private static final ip1<StoreType> storeTypeProvider = BuildConfigStoreTypeLambda.INSTANCE;
    private static Flavor appFlavor = Flavor.UNKNOWN;
    private static String buildType = "release";
    private static String buildTag = new String();
    private static String versionName = new String();
    private static int cachedIndex = -1;
    private static String cachedVersion = new String();
    private static int cachedBuildNumber = -1;
    private static final Deferred versionPart = Lazies.createFromSource(BuildConfigVersionPartLambda.INSTANCE);
    private static ip1<? extends StoreType> provider = storeTypeProvider;
    private static final Deferred runtimeInfo = Lazies.create(np2.NONE, BuildConfigRuntimeInfoLambda.INSTANCE);

    private BuildConfig() {
    }

    public static final boolean isInternal() {
        return AppInfo.INSTANCE.isAutotestEnabled();
    }

    public static final boolean isBeta() {
        return TextUtils.equals("beta", buildType);
    }

    public static final boolean isDebug() {
        return TextUtils.equals("debug", buildType);
    }

    public final String getVersionName() {
        return versionName;
    }

    public static final ip1 getProvider() {
        return provider;
    }

    public static final boolean isVkApp() {
        return appFlavor == Flavor.VK_APP;
    }

    public static final boolean isReleaseLike() {
        return TextUtils.equals("release", buildType) || TextUtils.equals("upload", buildType) || BuildConfig.isBeta();
    }

    public static enum Flavor {
        VK_APP,
        VK_ME,
        VK_EDU,
        SAMPLE,
        VK_CALLS,
        VK_CLIPS,
        VK_MINI_APP,
        UNKNOWN;

    }
}
