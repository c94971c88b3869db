/*
 * Builds, once at class load, the static Api descriptor named "Auth.PROXY_API" from a new client
 * key and client builder, and also creates the ProxyApiEntry exposed beside it.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class AuthProxyApi {
    private static final Api.ClientKey<AuthClient> clientKey;
    private static final Api.AbstractClientBuilder<AuthClient, ClientOptions2> proxyApiFactory;
    public static final Api<ClientOptions2> PROXY_API;
    public static final ProxyApiEntry PROXY_API_ENTRY;

    static {
        clientKey = new Api.ClientKey<>();
        proxyApiFactory = new ClientBuilderFactory();
        PROXY_API = new Api<>("Auth.PROXY_API", proxyApiFactory, clientKey);
        PROXY_API_ENTRY = new ProxyApiEntryImpl();
    }
}
