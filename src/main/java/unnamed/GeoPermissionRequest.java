/*
 * Zero-argument function that starts a location permission request for its LocationFeature. When
 * invoked, it first submits a PermissionRequest for the LOCATION permission, tagged with the
 * feature's source, to the PermissionManager singleton. It then asks the feature to request the
 * GEO permission kind, passing a BooleanCallback built from the rationale and retry flags and a
 * GeoDeniedAction for the denied case.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GeoPermissionRequest extends Lambda implements Function0 {

    final LocationFeature owner;

    final boolean showRationale;

    final boolean forceRetry;

    @Override
    public final Object invoke() {
        PermissionManager.getInstance().request(new PermissionRequest(LocationFeature.getSource(this.owner), CollectionHelper.listOf(PermissionRequest.AndroidPermission.LOCATION.getPermissionName())));
        LocationFeature feature = this.owner;
        PermissionTypes.PermissionKind kind = PermissionTypes.PermissionKind.GEO;
        BooleanCallback onResult = new BooleanCallback(feature, this.showRationale, this.forceRetry);
        GeoDeniedAction onDenied = new GeoDeniedAction(this.owner);
        feature.requestPermission(kind, onResult, onDenied);
        return Unit.INSTANCE;
    }

    GeoPermissionRequest(LocationFeature owner, boolean showRationale, boolean forceRetry) {
        super(0);
        this.owner = owner;
        this.showRationale = showRationale;
        this.forceRetry = forceRetry;
    }
}
