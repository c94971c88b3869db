package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * postArgs and headers go out as given. The JSON reply comes back wrapped in the returned type.
 */
public interface JsonRequester {
    mk3<JSONObject> requestJson(long owner, String url, String postArgs, Map<String, String> headers);
}
