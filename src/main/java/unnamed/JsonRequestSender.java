/*
 * Turns a base URL, a method path and a query map into a request and returns it as an Observable
 * of JSONObject.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.json.JSONObject;

public final class JsonRequestSender implements JsonRequester {
    @Override
    public Observable<JSONObject> requestJson(long id, String url, String method, Map<String, String> map) {
        // A null url or method throws before any request is built; the map is passed on without a
        // check.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(method, "method");
        return ApiRequest2.Builder.Companion.setBaseUrl(url).path(method).queryParams(map).build().toObservable();
    }
}
