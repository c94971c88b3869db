package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class SilentTokenAuthRequest extends OAuthRequest2 {
    private final AuthState authState;

    public SilentTokenAuthRequest(String oauthHost, int clientId, String clientSecret, String silentToken, String uuid, String sid, AuthState authState) {
        // The endpoint is built from oauthHost.
        super("https://" + oauthHost + "/check_silent_token", clientId, clientSecret);
        Intrinsics.checkNotNullParameter(oauthHost, "oauthHost");
        Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
        Intrinsics.checkNotNullParameter(silentToken, "silentToken");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(authState, "authState");
        this.authState = authState;
        // Collects the aliases of the silent-auth entries already in authState.
        Iterable iterable = authState.getSilentAuthInfos();
        Collection aliases = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(iterable, 10));
        for (SilentAuthInfo info : (Iterable<SilentAuthInfo>) iterable) {
            aliases.add(info.getAlias());
        }
        String skip = JoinHelpers.joinToStringDefault(aliases, ",", null, 2, null);
        putParam("token", silentToken);
        putParam("uuid", uuid);
        // Sent as a single comma-joined string in the skip parameter.
        putParam("skip", skip);
        putParam("sid", sid);
    }

    @Override
    public AuthResult3 parseResponse(AuthAnswer authAnswer) {
        Intrinsics.checkNotNullParameter(authAnswer, "authAnswer");
        return AuthResults.parseDefault(AuthResults.INSTANCE, authAnswer, this.authState, false, null, 12, null);
    }
}
