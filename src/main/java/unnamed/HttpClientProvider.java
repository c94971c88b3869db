/*
 * Supplies one shared HttpClient. The default provider builds it lazily with fixed timeouts in
 * seconds, connection retries, redirect following and a user-agent interceptor, and configure
 * replaces it with a client built from the current one's builder.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public abstract class HttpClientProvider {
    public abstract void configure(ClientConfigurator configurator);

    public abstract HttpClient getClient();

    public interface ClientConfigurator {
        HttpClient.Builder apply(HttpClient.Builder builder);
    }

    public static final class DefaultHttpClientProvider extends HttpClientProvider {
        private volatile HttpClient client;

        @Override
        public void configure(HttpClientProvider.ClientConfigurator configurator) {
            Intrinsics.checkNotNullParameter(configurator, "f");
            // getClient runs first, so the default client exists before it is reconfigured; later
            // calls then return the configured one.
            client = configurator.apply(getClient().newBuilder()).build();
        }

        @Override
        public HttpClient getClient() {
            if (client == null) {
                HttpClient.Builder builder = new HttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                client = builder.connectTimeout(20L, unit).readTimeout(30L, unit).writeTimeout(20L, unit)
                        .retryOnConnectionFailure(true).followRedirects(true)
                        .addInterceptor(new UserAgentInterceptor(AppComponents.INSTANCE.getContext())).build();
            }
            HttpClient httpClient = client;
            Intrinsics.checkNotNull(httpClient);
            return httpClient;
        }
    }
}
