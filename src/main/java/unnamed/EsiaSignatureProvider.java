/*
 * Fetches a signature from an OAuth host: the constructor fixes the endpoint URL and an ordered
 * map with the client id and secret, and execute posts them as a form-encoded body. execute builds
 * the query with the manager's config version, runs the POST through ChainCallExecutor with a
 * PostRequestChainCall, and maps the answer's timestamp, scope, state and secret parameters into a
 * VkEsiaSignature.
 */
package unnamed;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class EsiaSignatureProvider extends Request<VkEsiaSignature> {
    private final String url;
    private final Map<String, String> params;

    public EsiaSignatureProvider(String oauthHost, int clientId, String clientSecret) {
        Intrinsics.checkNotNullParameter(oauthHost, "oauthHost");
        Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
        this.url = "https://" + oauthHost + "/get_esia_signature";
        // A linked map keeps insertion order, so client_id is always encoded before client_secret
        // in the body.
        this.params = MapsKt.linkedMapOf(Pairs.to("client_id", String.valueOf(clientId)),
                Pairs.to("client_secret", clientSecret));
    }

    @Override
    protected VkEsiaSignature execute(ApiClient3 manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");

        String query = QueryStringGenerator.buildQuery$default(QueryStringGenerator.INSTANCE,
                this.params, manager.getConfig().getVersion(),
                null, 0,
                null, 16, null);

        AppConfigManager conf = AppConfigManager.INSTANCE;
        // Timeout and retry count come from the shared AppConfigManager at call time, not from the
        // constructor.
        HttpUrlPostCall request = new HttpUrlPostCall(this.url, conf.getAppInfo().getTimeoutMs(), conf.getAppInfo().getRetryCount(),
                RequestBody.Companion.create(query, Uri2.Companion.parse("application/x-www-form-urlencoded; charset=utf-8")),
                null, 16, null);

        WebAuthAnswer answer = ChainCallExecutor.executeCall(manager, request, new PostRequestChainCall(manager, request, ""));

        // getOrImplicitDefault throws NoSuchElementException when a key is absent, so an answer
        // lacking any of the four parameters fails the request instead of producing a null field.
        return new VkEsiaSignature((String) MapsKt.getOrImplicitDefault(answer.getAllParams(), "timestamp"),
                (String) MapsKt.getOrImplicitDefault(answer.getAllParams(), "scope"),
                (String) MapsKt.getOrImplicitDefault(answer.getAllParams(), "state"),
                (String) MapsKt.getOrImplicitDefault(answer.getAllParams(), "secret"));
    }
}
