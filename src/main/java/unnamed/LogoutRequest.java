/*
 * Builds an "auth.logout" call with the client id, sent without auth or HTTPS; parsing ignores the
 * body and always yields true.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class LogoutRequest extends ConfiguredTestBase<Boolean> {
    public LogoutRequest(int clientId) {
        super("auth.logout");
        addIntParam("client_id", clientId);
        setRequiresAuth(false);
        setUseHttps(false);
    }

    @Override
    public Boolean parseResponse(JSONObject responseJson) {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        return Boolean.TRUE;
    }
}
