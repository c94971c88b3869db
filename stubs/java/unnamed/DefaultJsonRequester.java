package unnamed;

import java.util.Map;

import org.json.JSONObject;

import io.reactivex.Observable;

/** Stand-in for the VK SDK's default JSON requester (SuperappDependencies), which the tree lacks: the SDK's own HTTP JSON calls are not rebuilt, so each is refused. */
public final class DefaultJsonRequester implements JsonRequester {
    @Override
    public Observable<JSONObject> requestJson(long owner, String url, String postArgs, Map<String, String> headers) {
        return Observable.error(new UnsupportedOperationException("The SDK's JSON requests are not rebuilt: " + url));
    }
}
