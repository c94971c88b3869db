/*
 * Implements PlaybackDataSource by turning each call into a request object and handing it to
 * ApiRequest4.execute, which returns the result as an RxJava Single.
 */
package unnamed;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public class ApiRepository implements PlaybackDataSource {

    @Override
    public Single<Boolean> checkAvailability(long playerId, String name) {
        // The name is checked before the request is built, so a null name throws at once instead
        // of being sent.
        Intrinsics.checkNotNullParameter(name, "name");
        AvailabilityRequest req = new AvailabilityRequest(playerId, name, false, 4, null);
        return ApiRequest4.execute(req, null, 1, null);
    }

    @Override
    public Single<DevicePermissions> fetchItem(long userId) {
        DevicePermissionsRequest req = new DevicePermissionsRequest(userId);
        return ApiRequest4.execute(req, null, 1, null);
    }
}
