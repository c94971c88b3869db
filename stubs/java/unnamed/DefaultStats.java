package unnamed;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the tree's StorageRepository, the VK SDK's storage API (the Stats that SuperappDependencies builds,
 * SuperappDependencies.java:26), which stays out: ApiCalls, ResponseMappers and StorageService
 * (StorageRepository.java:14) are in no file. Here the API methods storage.get, storage.getKeys and storage.set run
 * through the API client, off the main thread, and the answer's "response" array goes to the main thread.
 */
public class DefaultStats implements Stats {
    private final ValueHolder2<ApiClient3> client;

    public DefaultStats(ApiClient3 client) {
        this.client = () -> client;
    }

    /** On the API client of the SDK's start (AppConfigManager), looked up on each call. */
    public DefaultStats() {
        this.client = AppConfigManager.INSTANCE::getRepository;
    }

    @Override
    public Single<JSONArray> fetchStorage(String[] keys, long appId) {
        return call(new ApiRequest3<JSONObject>("storage.get", null)
                .putStringParam("keys", String.join(",", keys))
                .putLongParam("app_id", appId));
    }

    @Override
    public Single<JSONArray> getStorageKeys(long appId, int offset, int count) {
        return call(new ApiRequest3<JSONObject>("storage.getKeys", null)
                .putLongParam("app_id", appId)
                .putIntParam("offset", offset)
                .putIntParam("count", count));
    }

    @Override
    public Single<Boolean> putValue(String key, String value, long appId) {
        ApiRequest3<JSONObject> request = new ApiRequest3<JSONObject>("storage.set", null)
                .putStringParam("key", key).putStringParam("value", value).putLongParam("app_id", appId);
        return Single.fromCallable(() -> client.getValue().execute(request).optInt("response") == 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Single<JSONArray> call(ApiRequest3<JSONObject> request) {
        return Single.fromCallable(() -> client.getValue().execute(request).getJSONArray("response"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
