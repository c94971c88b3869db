/*
 * Process-wide holder for the module configuration and the services built from it. setConfig
 * stores a ModuleConfig in a static field; most getters read it directly, and the rest go through
 * lazies whose initializers also read it. The lazies chain: the repository is created from the app
 * store, which comes from the config's app id; settings and the token state come from the
 * repository's config; the host tracker wraps the config's application. setConfig must therefore
 * run before any getter, and lazy values, once built, are kept even if setConfig is called again.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;
import java.util.Map;

public final class AppConfigManager {
    public static final AppConfigManager INSTANCE = new AppConfigManager();

    /**
     * Null until setConfig runs; any getter that dereferences it throws NullPointerException
     * before then.
     */
    private static ModuleConfig config;

    /**
     * Each lazy runs its initializer on the first getValue and returns the cached result on every
     * later call.
     */
    private static final Lazy storeLazy;
    private static final Lazy appIdLazy;
    private static final Lazy dispatcherLazy;
    private static final Lazy settingsLazy;
    private static final Function0<Boolean> loggedInCheck;
    private static final Lazy storageLazy;
    private static final Lazy providerLazy;

    private AppConfigManager() {
    }

    public static final ModuleConfig getConfig() {
        return config;
    }

    /**
     * The parameter is not read; the value comes from storeLazy, filled by AppIdInitializer with
     * config.getAppId().
     */
    public static final ScreenSource getAppStore(AppConfigManager appConfigManager) {
        return (ScreenSource) storeLazy.getValue();
    }

    /**
     * Built on first use from the config's Application by StorageInitializer; setHost, addListener
     * and getSessionKey all share this one tracker.
     */
    private final HostTracker getHostTracker() {
        return (HostTracker) this.storageLazy.getValue();
    }

    public final String getAccessToken() {
        return this.getSettings().getAccessTokenLazy().getValue();
    }

    public final HttpRequestBuilder getLogger() {
        return this.config.getHttpSettings().getRequestBuilder();
    }

    public final String getProxyUrl() {
        return this.config.getAppInfo().getProxyUrlProvider().invoke();
    }

    public final String getUserAgent() {
        return this.config.getAppInfo().getUserAgentProvider().invoke();
    }

    public final String getBuildType() {
        return this.config.getAppInfo().getBuildTypeProvider().invoke();
    }

    public final String getAppName() {
        return this.config.getAppInfo().getAppNameProvider().invoke();
    }

    public final String getCookiesString() {
        String result;
        final ModuleConfig.CookieConfig cookieConfig = this.config.getCookieConfig();
        Map<String, String> cookies;
        if (cookieConfig != null) {
            cookies = cookieConfig.getCookies();
        } else {
            cookies = null;
        }
        boolean isNullOrEmpty;
        // A null map and an empty map both count as nothing to send, so the method returns null
        // rather than an empty string.
        if (cookies != null && !cookies.isEmpty()) {
            isNullOrEmpty = false;
        } else {
            isNullOrEmpty = true;
        }
        if (!isNullOrEmpty) {
            // Entries are formatted by EntryFormatter and joined with commas, with no prefix,
            // postfix or limit; two cookies give their two formatted entries separated by one
            // comma.
            result = CollectionsKt.joinToString(cookies.entrySet(), (CharSequence) ",", (CharSequence) "", (CharSequence) "", -1, (CharSequence) "...", (Function1) EntryFormatter.INSTANCE);
        } else {
            result = null;
        }
        return result;
    }

    public final String getSessionKey() {
        return this.getHostTracker().getHost();
    }

    public final int getTimeout() {
        return this.getSettings().getTimeout();
    }

    public final void setSessionToken(final String token) {
        this.getRepository().setToken(token);
    }

    /**
     * True once the transport holds a non-empty user id; an empty id means no account.
     */
    public final boolean hasAccount() {
        return this.getRepository().getTransport().getUserId().length() > 0;
    }

    public final void setHost(final String host) {
        Intrinsics.checkNotNullParameter(host, "host");
        this.getHostTracker().onHostChanged(host);
    }

    public final String getUserName() {
        final CharSequence userName = (CharSequence) this.getSettings().getUserNameProvider().invoke();
        // An empty name from the provider falls back to the environment's default user name; any
        // other value is returned as is.
        return (String) (userName.length() == 0 ? SuperappEnvironment.Companion.getDefaultUserName() : userName);
    }

    public final String getRegion() {
        return this.getSettings().getRegionCode();
    }

    /**
     * The first call runs ConfigStoreInitializer, which calls create() on the app store;
     * getSettings and getSubscriptionState both build on this repository.
     */
    public final ApiClient3 getRepository() {
        return (ApiClient3) this.appIdLazy.getValue();
    }

    public final SuperappEnvironment getSettings() {
        return (SuperappEnvironment) this.settingsLazy.getValue();
    }

    public final String getRefreshToken() {
        return this.getSettings().getRefreshTokenLazy().getValue();
    }

    public final AnonymousToken getSubscriptionState() {
        return (AnonymousToken) this.dispatcherLazy.getValue();
    }

    public final Context getContext() {
        return this.config.getApplication();
    }

    /**
     * Replaces only the static config; values already held by the lazies are not rebuilt.
     */
    public final void setConfig(final ModuleConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        AppConfigManager.config = config;
    }

    public final void addListener(final Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter((Object) listener, "listener");
        this.getHostTracker().addListener(listener);
    }

    public final boolean isPlayStoreInstall() {
        // True only when the installer package recorded in the config equals the fixed package
        // string; a null installer package gives false.
        return Intrinsics.areEqual(this.config.getInstallInfo().getInstallerPackage(), "com.android.vending");
    }

    public final ModuleConfig.NetworkConfig getNetworkConfig() {
        return this.config.getNetworkConfig();
    }

    public final ModuleConfig.AppInfo getAppInfo() {
        return this.config.getAppInfo();
    }

    public final List<DeviceIdSource> getPlugins() {
        return this.config.getDeviceIdConfig().getSources();
    }

    public final String getChannel() {
        return this.config.getChannel();
    }

    static {
        // Only the lazy wrappers are created here; no initializer runs until a getter first reads
        // its value, which lets setConfig come after class loading.
        storeLazy = LazyKt.lazy((Function0) AppIdInitializer.INSTANCE);
        appIdLazy = LazyKt.lazy((Function0) ConfigStoreInitializer.INSTANCE);
        dispatcherLazy = LazyKt.lazy((Function0) ProviderInitializer.INSTANCE);
        settingsLazy = LazyKt.lazy((Function0) SettingsInitializer.INSTANCE);
        loggedInCheck = (Function0) LoggedInCheck.INSTANCE;
        storageLazy = LazyKt.lazy((Function0) StorageInitializer.INSTANCE);
        providerLazy = LazyKt.lazy((Function0) DispatcherInitializer.INSTANCE);
    }
}
