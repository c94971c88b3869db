/*
 * Implements Stats by sending storage requests through StorageService and ApiCalls.observe, and
 * returns each request as an Observable. putValue passes the reply code to isOk. getValues and
 * getPage pass the JSON reply to helpers that take out its "response" array.
 */
package unnamed;
import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final public  class StorageRepository implements Stats {

    @Override
    public Observable<Boolean> putValue(String key, String value, long ttl) {
        // The long ttl is narrowed by an int cast, so values outside the int range wrap around.
        Observable<Boolean> value2 = ApiCalls.observe(ResponseMappers.toOkResponse(new StorageService().storageSet(key, value, null, (int) ttl)), null, 1, null)
                .S(code -> isOk(code));
        return value2;
    }

    @Override
    public Observable<JSONArray> getValues(String[] keys, long ttl) {
        // The key array is turned into a list before it goes to storageGet.
        Observable<JSONArray> jsonArray = ApiCalls.observe(ResponseMappers.toJsonResponse(new StorageService().storageGet(null, ArrayHelper.asList(keys), null, (int) ttl)), null, 1, null)
                .S(object -> parseResponse(object));
        return jsonArray;
    }

    @Override public Observable<JSONArray> getPage(long ttl, int offset, int count) {
        Observable<JSONArray> single = ApiCalls.observe(ResponseMappers.toJsonResponse(new StorageService().storageGetKeys(null, (int) ttl, offset, count)), null, 1, null)
                .S(object -> parseArray(object));

        return single;
    }

    private static final JSONArray parseArray(JSONObject object) throws JSONException {
        // getJSONArray throws JSONException when "response" is missing or is not an array.
        return object.getJSONArray("response");
    }

    private static final JSONArray parseResponse(JSONObject object) throws JSONException {
        return object.getJSONArray("response");
    }

    private static final Boolean isOk(ServiceCode code) {
        // Any code other than ServiceCode.OK, null included, gives false.
        return code == ServiceCode.OK;
    }
}
