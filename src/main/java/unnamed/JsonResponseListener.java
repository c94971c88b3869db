/*
 * Callback that receives either an error string or a JSON response.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResponseListener {
    void onError(String error);

    void onResponse(JSONObject response) throws JSONException;
}
