/*
 * Declares one call that emits a JSONObject for an owner, a URL, post arguments and headers.
 */
package unnamed;
import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

public interface JsonRequester {
    Observable<JSONObject> requestJson(long owner, String url, String postArgs, Map<String, String> headers);
}
