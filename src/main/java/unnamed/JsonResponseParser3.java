/*
 * Converts one JSON object into a typed result and may throw API, JSON or other errors.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResponseParser3<Result> {
    Result parse(JSONObject object) throws ApiError, ApiException3, JSONException, Exception;
}
