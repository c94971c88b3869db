/*
 * Builds the HTTP client used for API calls and lets callers reconfigure it later. The constructor
 * starts from a default client and adds a cookie-jar holder whose logging factory reports failures
 * to the app logger. It then adds interceptors for the user agent and for retries, plus cookie
 * interceptors in debug builds and a method allow-list when the owner config is enabled. configure
 * rebuilds the client from its current builder, so settings added earlier are kept.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuperAppConfig extends HttpClientProvider {
    public static final Companion EMPTY = new Companion(null);
    private CookieJarHolder builder;
    private HttpClient client;

    public SuperAppConfig(Context context, boolean debug, OwnerConfig xOwnerConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(xOwnerConfig, "xOwnerConfig");
        this.builder = new CookieJarHolder();
        HttpLogger httpLogger = new HttpLogger(context, ApiHostConfig.INSTANCE.isDefaultHost(), null, 4, null);
        // Successful log writes are ignored; each failure is logged with its message and cause.
        httpLogger.setCallback(new HttpLogger.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                AppLogger2 companion = AppLogger2.INSTANCE;
                companion.errorWithCause(String.valueOf(e.getMessage()), e);
            }
        });
        this.builder.setJar(new LoggingFactory(httpLogger, debug), true);
        com.vk.superapp.core.errors.s errors = com.vk.superapp.core.errors.s.s_4;
        HttpClient.Builder clientBuilder = new DefaultHttpClientProvider().getClient().newBuilder();
        if (debug) {
            CookieInterceptors.attach(clientBuilder, this.builder.getJar());
        }
        HttpClient.Builder configuredBuilder = clientBuilder.addInterceptor(new UserAgentInterceptor(createUserAgentInfo(context)))
                .addInterceptor(new RetryInterceptor(4, 1000L, RetryDelays.DEFAULT))
                .addInterceptor(new UnknownHostRetryInterceptor());
        if (xOwnerConfig.isEnabled()) {
            configuredBuilder.addInterceptor(new AllowedMethodsInterceptor(xOwnerConfig.getApiMethods()));
        }
        // Interceptors run in the order they were added; the final client gets a cookie jar backed
        // by the Context.
        this.client = configuredBuilder.cookieJar(new ContextCookieJar(context)).build();
    }

    @Override
    public void configure(ClientConfigurator f) {
        Intrinsics.checkNotNullParameter(f, "f");
        HttpClient.Builder clientBuilder = this.client.newBuilder();
        // Replaces the stored client, so a client fetched earlier through getClient keeps its old
        // settings.
        this.client = f.build(clientBuilder).build();
    }

    @Override
    public HttpClient getClient() {
        return this.client;
    }

    private final UserAgentInfo createUserAgentInfo(Context context) {
        String versionName;
        PackageInfo packageInfo;
        try {
            // A failed package lookup is tolerated and later turns into empty version name and
            // code strings.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            packageInfo = null;
        }
        Object sakVersion;
        try {
            // Unlike the lookup above, a missing package here is rethrown unchecked through
            // sneakyThrow.
            sakVersion = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get("sak_version");
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
        String packageName = String.valueOf(context.getPackageName());
        StringBuilder sb = new StringBuilder(packageName.length() + 22);
        sb.append("SAK_");
        sb.append(sakVersion);
        sb.append("(");
        sb.append(packageName);
        sb.append(")");
        // Gives, for example, SAK_5(pkg) for version 5 and package pkg; a missing sak_version
        // value is appended as the text "null".
        String appName = sb.toString();
        String versionCode = "";
        if (packageInfo == null || (versionName = packageInfo.versionName) == null) {
            versionName = "";
        }
        if (packageInfo != null) {
            // versionCode is the decimal form of the package's int version code, or an empty
            // string when there is no package info.
            String code = Integer.valueOf(packageInfo.versionCode).toString();
            if (code != null) {
                versionCode = code;
            }
        }
        Point physicalDisplaySize = DimenUtils2.getPhysicalDisplaySize(context);
        Intrinsics.checkNotNullExpressionValue(physicalDisplaySize, "getPhysicalDisplaySize(context)");
        return new DefaultUserAgentInfo(appName, versionName, versionCode, physicalDisplaySize);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
