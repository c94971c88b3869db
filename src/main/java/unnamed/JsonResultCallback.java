/*
 * Receives either a JSON response tagged with its request id, or an error message.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResultCallback {
    void onSuccess(String requestId, JSONObject response);

    void onError(String error);
}
