/*
 * Handles the three outcomes of a geolocation permission prompt owned by a LocationFeature.
 * onStateChange and onShow are both treated as a refusal: each reports a user-denied error for the
 * geodata method to the host and records a "deny" event. onHide checks the GEO permission again
 * and subscribes through the feature's disposables, which enables location with the stored flag or
 * passes an error to the host, and then records "allow". A step is skipped when its host,
 * analytics, checker or disposables is null.
 */
package unnamed;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class GeoPermissionCallback implements AbstractEvent2 {
    final LocationFeature owner;
    final boolean requestLocation;

    /**
     * z is the flag that is later passed to LocationFeature.locationEnabled.
     */
    GeoPermissionCallback(LocationFeature owner, boolean z) {
        this.owner = owner;
        this.requestLocation = z;
    }

    @Override
    public void onStateChange() {
        BridgeHost host = this.owner.getHost();
        if (host != null) {
            BridgeErrorReporter.INSTANCE.report(host, com.vk.superapp.browser.internal.bridges.s.GET_GEODATA, com.vk.superapp.core.errors.s.s_2.USER_DENIED, null, null, null, 28, null);
        }
        BridgeAnalytics analytics = this.owner.getAnalytics();
        if (analytics != null) {
            analytics.track("get_geodata", "deny");
        }
    }

    @Override
    public void onShow() {
        BridgeHost host = this.owner.getHost();
        if (host != null) {
            BridgeErrorReporter.INSTANCE.report(host, com.vk.superapp.browser.internal.bridges.s.GET_GEODATA, com.vk.superapp.core.errors.s.s_2.USER_DENIED, null, null, null, 28, null);
        }
        BridgeAnalytics analytics = this.owner.getAnalytics();
        if (analytics != null) {
            analytics.track("get_geodata", "deny");
        }
    }

    @Override
    public void onHide() {
        PermissionCheck permissionCheck = this.owner.getPermissionCheck();
        if (permissionCheck != null) {
            Observable<Boolean> check = permissionCheck.checkPermission(PermissionKind.GEO);
            if (check != null) {
                LocationFeature feature = this.owner;
                boolean z = this.requestLocation;
                CompositeDisposable disposables = feature.getDisposables();
                if (disposables != null) {
                    // Adding the subscription to the feature's composite ties its lifetime to it,
                    // so disposing that composite cancels a pending check.
                    disposables.add(check.subscribe(
                            (Consumer<Boolean>) granted -> onPermissionGranted(feature, z, granted),
                            (Consumer<Throwable>) e -> onPermissionError(feature, e)));
                }
                // Recorded as soon as the subscription is made, before the check result arrives,
                // and also when the disposables were null and nothing was subscribed.
                BridgeAnalytics analytics = feature.getAnalytics();
                if (analytics != null) {
                    analytics.track("get_geodata", "allow");
                }
            }
        }
    }

    /**
     * Enables location for every emission, using the flag captured in the constructor; the emitted
     * value is not read.
     */
    private static final void onPermissionGranted(LocationFeature this$0, boolean z, Boolean granted) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LocationFeature.locationEnabled(this$0, z);
    }

    /**
     * Passes the failure to the host as an error of the geodata method; with no host, the failure
     * is dropped.
     */
    private static final void onPermissionError(LocationFeature this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BridgeEventType bridge = this$0.getHost();
        if (bridge != null) {
            com.vk.superapp.browser.internal.bridges.s method = com.vk.superapp.browser.internal.bridges.s.GET_GEODATA;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            bridge.onError(method, it);
        }
    }
}
