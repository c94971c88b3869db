/*
 * Static registry that the rest of the program reads its bridges and state objects from. Except
 * clipsBridge, each public bridge has a getter that returns it or throws Kotlin's
 * UninitializedPropertyAccessException, named after the field with a superapp prefix (ui reports
 * superappUi). Each also has a setter that rejects null, so the setters must run before any
 * getter. The six private state fields instead accept and return null, and pendingResult can only
 * be set. The bridge fields are public, so assigning them directly skips the setter's null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceRegistry {
    public static WebViewBridge ui;
    public static UriLauncher linksBridge;
    public static AppNavigator uiRouter;
    public static DialogProvider image;
    public static LocationSource locationBridge;
    /** The host app's clip editor: this app has none (ClipsBridge shows no box). */
    public static ClipsBridge clipsBridge = new ClipsBridge();
    public static PurchaseService purchasesBridge;
    public static ScreenSource2 api;
    public static AccountAuthenticatorApi accountManagerBridge;
    public static ShareBridge lottieBridge;
    public static IntentFactory shortcutBridge;
    public static SvgQrBridge svgQrBridge;
    public static SourcePair adBridge;
    public static NotificationChannelToggle googlePayTransactionsBridge;
    public static NetworkBridge googlePayTapAndPayBridge;
    public static SuperappStyle internalUi;
    public static AuthHolder auth;
    /**
     * Unlike the bridges above, the private fields from here on start null and may stay null;
     * their getters do no check.
     */
    private static ResultListener2 appConfig;
    public static ActionMenuCallbacks analytics;
    private static Toggleable paymentState;
    private static SettingsSource sessionState;
    private static ProxyBridge cacheState;
    private static ResultCallbacks appState;
    private static VkcFeaturesBridge pendingState;
    private static InAppUpdateBridge pendingResult;

    /**
     * Call setUi first; until then this throws, naming superappUi.
     */
    public static final WebViewBridge getUi() {
        WebViewBridge webViewBridge = ui;
        if (webViewBridge != null) {
            return webViewBridge;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappUi");
        // Never reached, because the call above always throws; it only satisfies the return type.
        return null;
    }

    public static final void setUi(WebViewBridge set) {
        // Rejecting null keeps the getter's non-null result for as long as the field is written
        // only through this setter.
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        ui = set;
    }

    /**
     * Requires setLinksBridge first; otherwise throws, naming superappLinksBridge.
     */
    public static final UriLauncher getLinksBridge() {
        UriLauncher uriLauncher = linksBridge;
        if (uriLauncher != null) {
            return uriLauncher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappLinksBridge");
        return null;
    }

    public static final void setLinksBridge(UriLauncher set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        linksBridge = set;
    }

    /**
     * Requires setUiRouter first; otherwise throws, naming superappUiRouter.
     */
    public static final AppNavigator getUiRouter() {
        AppNavigator appNavigator = uiRouter;
        if (appNavigator != null) {
            return appNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappUiRouter");
        return null;
    }

    public static final void setUiRouter(AppNavigator set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        uiRouter = set;
    }

    /**
     * Requires setImage first; otherwise throws, naming superappImage.
     */
    public static final DialogProvider getImage() {
        DialogProvider dialogProvider = image;
        if (dialogProvider != null) {
            return dialogProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappImage");
        return null;
    }

    public static final void setImage(DialogProvider set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        image = set;
    }

    /**
     * No check is needed because the field starts with a default instance and has no setter; this
     * returns null only after the public field is directly assigned null.
     */
    public static final ClipsBridge getClipsBridge() {
        return clipsBridge;
    }

    /**
     * Requires setLocationBridge first; otherwise throws, naming superappLocationBridge.
     */
    public static final LocationSource getLocationBridge() {
        LocationSource locationSource = locationBridge;
        if (locationSource != null) {
            return locationSource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappLocationBridge");
        return null;
    }

    public static final void setLocationBridge(LocationSource set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        locationBridge = set;
    }

    /**
     * Requires setPurchasesBridge first; otherwise throws, naming superappPurchasesBridge.
     */
    public static final PurchaseService getPurchasesBridge() {
        PurchaseService purchaseService = purchasesBridge;
        if (purchaseService != null) {
            return purchaseService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappPurchasesBridge");
        return null;
    }

    public static final void setPurchasesBridge(PurchaseService set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        purchasesBridge = set;
    }

    /**
     * Requires setApi first; otherwise throws, naming superappApi.
     */
    public static final ScreenSource2 getApi() {
        ScreenSource2 screenSource = api;
        if (screenSource != null) {
            return screenSource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappApi");
        return null;
    }

    public static final void setApi(ScreenSource2 set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        api = set;
    }

    /**
     * Requires setAccountManagerBridge first; otherwise throws, naming
     * superappAccountManagerBridge.
     */
    public static final AccountAuthenticatorApi getAccountManagerBridge() {
        AccountAuthenticatorApi accountAuthenticatorApi = accountManagerBridge;
        if (accountAuthenticatorApi != null) {
            return accountAuthenticatorApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappAccountManagerBridge");
        return null;
    }

    public static final void setAccountManagerBridge(AccountAuthenticatorApi set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        accountManagerBridge = set;
    }

    /**
     * Requires setLottieBridge first; otherwise throws, naming superappLottieBridge.
     */
    public static final ShareBridge getLottieBridge() {
        ShareBridge viewFactory = lottieBridge;
        if (viewFactory != null) {
            return viewFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappLottieBridge");
        return null;
    }

    public static final void setLottieBridge(ShareBridge set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        lottieBridge = set;
    }

    /**
     * Requires setShortcutBridge first; otherwise throws, naming superappShortcutBridge.
     */
    public static final IntentFactory getShortcutBridge() {
        IntentFactory intentFactory = shortcutBridge;
        if (intentFactory != null) {
            return intentFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappShortcutBridge");
        return null;
    }

    public static final void setShortcutBridge(IntentFactory set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        shortcutBridge = set;
    }

    /**
     * Requires setSvgQrBridge first; otherwise throws, naming superappSvgQrBridge.
     */
    public static final SvgQrBridge getSvgQrBridge() {
        SvgQrBridge scheduler = svgQrBridge;
        if (scheduler != null) {
            return scheduler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappSvgQrBridge");
        return null;
    }

    public static final void setSvgQrBridge(SvgQrBridge set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        svgQrBridge = set;
    }

    /**
     * Requires setAdBridge first; otherwise throws, naming superappAdBridge.
     */
    public static final SourcePair getAdBridge() {
        SourcePair sourcePair = adBridge;
        if (sourcePair != null) {
            return sourcePair;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappAdBridge");
        return null;
    }

    public static final void setAdBridge(SourcePair sourcePair) {
        Intrinsics.checkNotNullParameter(sourcePair, "<set-?>");
        adBridge = sourcePair;
    }

    /**
     * Requires setGooglePayTransactionsBridge first; otherwise throws with the field's
     * superapp-prefixed name.
     */
    public static final NotificationChannelToggle getGooglePayTransactionsBridge() {
        NotificationChannelToggle notificationChannelToggle = googlePayTransactionsBridge;
        if (notificationChannelToggle != null) {
            return notificationChannelToggle;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappGooglePayTransactionsBridge");
        return null;
    }

    public static final void setGooglePayTransactionsBridge(NotificationChannelToggle set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        googlePayTransactionsBridge = set;
    }

    /**
     * Requires setGooglePayTapAndPayBridge first; otherwise throws with the field's
     * superapp-prefixed name.
     */
    public static final NetworkBridge getGooglePayTapAndPayBridge() {
        NetworkBridge networkBridge = googlePayTapAndPayBridge;
        if (networkBridge != null) {
            return networkBridge;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappGooglePayTapAndPayBridge");
        return null;
    }

    public static final void setGooglePayTapAndPayBridge(NetworkBridge set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        googlePayTapAndPayBridge = set;
    }

    /**
     * Requires setInternalUi first; otherwise throws, naming superappInternalUi.
     */
    public static final SuperappStyle getInternalUi() {
        SuperappStyle superappStyle = internalUi;
        if (superappStyle != null) {
            return superappStyle;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappInternalUi");
        return null;
    }

    public static final void setInternalUi(SuperappStyle set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        internalUi = set;
    }

    /**
     * Requires setAuth first; otherwise throws, naming superappAuth.
     */
    public static final AuthHolder getAuth() {
        AuthHolder authHolder = auth;
        if (authHolder != null) {
            return authHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappAuth");
        return null;
    }

    public static final void setAuth(AuthHolder set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        auth = set;
    }

    /**
     * Returns null until setAppConfig runs, so callers must handle a missing value.
     */
    public static final ResultListener2 getAppConfig() {
        return appConfig;
    }

    /**
     * Accepts null, which clears any value set earlier.
     */
    public static final void setAppConfig(ResultListener2 appProvider) {
        appConfig = appProvider;
    }

    /**
     * Requires setAnalytics first; otherwise throws, naming superappAnalytics.
     */
    public static final ActionMenuCallbacks getAnalytics() {
        ActionMenuCallbacks actionMenuCallbacks = analytics;
        if (actionMenuCallbacks != null) {
            return actionMenuCallbacks;
        }
        Intrinsics.throwUninitializedPropertyAccessException("superappAnalytics");
        return null;
    }

    public static final void setAnalytics(ActionMenuCallbacks actionMenuCallbacks) {
        Intrinsics.checkNotNullParameter(actionMenuCallbacks, "<set-?>");
        analytics = actionMenuCallbacks;
    }

    /**
     * Like the other private state getters below, this is a plain read that can return null before
     * its setter runs.
     */
    public static final Toggleable getPaymentState() {
        return paymentState;
    }

    public static final void setPaymentState(Toggleable toggleable) {
        paymentState = toggleable;
    }

    public static final SettingsSource getSessionState() {
        return sessionState;
    }

    public static final void setSessionState(SettingsSource value) {
        sessionState = value;
    }

    public static final ProxyBridge getCacheState() {
        return cacheState;
    }

    public static final void setCacheState(ProxyBridge caches) {
        cacheState = caches;
    }

    public static final ResultCallbacks getAppState() {
        return appState;
    }

    public static final void setAppState(ResultCallbacks appModuleState) {
        appState = appModuleState;
    }

    /**
     * Returns null until setPendingState runs.
     */
    public static final VkcFeaturesBridge getPendingState() {
        return pendingState;
    }

    public static final void setPendingState(VkcFeaturesBridge value) {
        pendingState = value;
    }

    /**
     * Write-only within this class: no method here reads pendingResult back.
     */
    public static final void setPendingResult(InAppUpdateBridge value) {
        pendingResult = value;
    }
}
