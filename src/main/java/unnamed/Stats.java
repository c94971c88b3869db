package unnamed;

import io.reactivex.Single;

import org.json.JSONArray;

/** The SDK API's stats part, as ScreenSource2.getStats hands it out: a web app's key-value storage (StorageGetBridge, StorageGetKeysBridge). */
public interface Stats {
    /** The values under the keys, as [{"key": .., "value": ..}]. */
    Single<JSONArray> fetchStorage(String[] keys, long appId);

    /** The app's storage keys, from offset, count of them. */
    Single<JSONArray> getStorageKeys(long appId, int offset, int count);

    /** Stores the value under the key in the app's storage (StorageSetBridge). */
    Single<Boolean> putValue(String key, String value, long appId);
}
