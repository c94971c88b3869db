package unnamed;

import java.util.Map;

import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * Stand-in for the tree's JsonRequestSender, the VK SDK's JSON requester (the JsonRequester that
 * SuperappDependencies builds, SuperappDependencies.java:16), which stays out: it builds ApiRequest2
 * (JsonRequestSender.java:15), whose ApiRequest2.kt stays out, as HttpClient (ApiRequest2.kt:21), ApiErrorFactory
 * (:119) and HttpRequest2 (:125) are in no file. The SDK's own HTTP JSON calls are not rebuilt, so each is refused.
 */
public final class DefaultJsonRequester implements JsonRequester {
    @Override
    public Observable<JSONObject> requestJson(long owner, String url, String postArgs, Map<String, String> headers) {
        return Observable.error(new UnsupportedOperationException("The SDK's JSON requests are not rebuilt: " + url));
    }
}
