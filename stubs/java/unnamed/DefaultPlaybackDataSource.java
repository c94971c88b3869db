package unnamed;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the tree's ApiRepository, the VK SDK's web-app permission API (the PlaybackDataSource that
 * SuperappDependencies builds, SuperappDependencies.java:24; ScreenSource2.getSession), which stays out: its check
 * request AvailabilityRequest (ApiRepository.java:15) and its request runner ApiRequest4.execute (:22) are in no
 * file. Here DevicePermissionsRequest (apps.getDevicePermissions) runs through the API client, off the main thread,
 * with the answer on the main thread. An app holds a permission when its device permissions list it as granted.
 */
public class DefaultPlaybackDataSource implements PlaybackDataSource {
    private final ValueHolder2<ApiClient3> client;

    public DefaultPlaybackDataSource(ApiClient3 client) {
        this.client = () -> client;
    }

    /** On the API client of the SDK's start (AppConfigManager), looked up on each call. */
    public DefaultPlaybackDataSource() {
        this.client = AppConfigManager.INSTANCE::getRepository;
    }

    @Override
    public Single<Boolean> checkAvailability(long appId, String name) {
        return fetchItem(appId).map(permissions -> permissions.getPermissions().contains(name));
    }

    @Override
    public Single<DevicePermissions> fetchItem(long appId) {
        DevicePermissionsRequest request = new DevicePermissionsRequest(appId);
        ApiRequest3<JSONObject> call = new ApiRequest3<>(request.getMethod(), null);
        for (Map.Entry<String, String> param : request.getParams().entrySet()) {
            call.putStringParam(param.getKey(), param.getValue());
        }
        return Single.fromCallable(() -> request.parse(client.getValue().execute(call)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
