package unnamed;

import io.reactivex.Single;

/**
 * The SDK API's web-app permission part, as ScreenSource2.getSession hands it out (ApiRepository implements it;
 * PermissionBridgeCommands calls it): whether an app holds a permission, and the app's device permissions.
 */
public interface PlaybackDataSource {
    Single<Boolean> checkAvailability(long appId, String name);

    Single<DevicePermissions> fetchItem(long appId);
}
