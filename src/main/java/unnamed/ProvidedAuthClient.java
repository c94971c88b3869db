/*
 * WebViewBridge whose auth values pass through caller-supplied functions. Each override takes the
 * value the base class would use and returns whatever the matching function makes of it, so the
 * caller can replace or adjust the auth data, the credentials and the keep-alive flag without
 * subclassing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class ProvidedAuthClient extends WebViewBridge {
    private final Function1<AuthData, AuthData> authDataProvider;
    private final Function1<TokenInfo, TokenInfo> authCredentialsProvider;
    private final Function1<Boolean, Boolean> keepAliveProvider;

    public ProvidedAuthClient(StoryView.StoryPresenter presenter, Function1<? super AuthData, AuthData> authDataProvider, Function1<? super TokenInfo, TokenInfo> authCredentialsProvider, Function1<? super Boolean, Boolean> keepAliveProvider) {
        super(presenter);
        Intrinsics.checkNotNullParameter(authDataProvider, "authDataProvider");
        Intrinsics.checkNotNullParameter(authCredentialsProvider, "authCredentialsProvider");
        Intrinsics.checkNotNullParameter(keepAliveProvider, "keepAliveProvider");
        this.authDataProvider = (Function1<AuthData, AuthData>) authDataProvider;
        this.authCredentialsProvider = (Function1<TokenInfo, TokenInfo>) authCredentialsProvider;
        this.keepAliveProvider = (Function1<Boolean, Boolean>) keepAliveProvider;
    }

    @Override
    public AuthData getAuthData() {
        // The provider receives the base auth data and its result is returned in its place.
        return authDataProvider.invoke(super.getAuthData());
    }

    @Override
    protected TokenInfo getAuthCredentials() {
        // The base credentials go through the provider before being returned.
        return authCredentialsProvider.invoke(super.getAuthCredentials());
    }

    @Override
    protected void applyAuthResult(AuthResult2 authResult, boolean keepAlive) {
        Intrinsics.checkNotNullParameter(authResult, "authResult");
        // Only the keep-alive flag is rewritten; the auth result goes to the base class unchanged.
        super.applyAuthResult(authResult, keepAliveProvider.invoke(keepAlive).booleanValue());
    }
}
