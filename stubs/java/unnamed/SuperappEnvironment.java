package unnamed;

/**
 * Stand-in of the VK SDK's environment, which the tree lacks: the API client's settings. The API host has no
 * default: whoever builds the environment names it (scheme and host: the App, from its config), and
 * {@link #current} is the environment in use.
 */
public class SuperappEnvironment {
    public static final Companion Companion = new Companion();
    public static volatile SuperappEnvironment current;

    private final String scheme;
    private final String apiHost;
    private final int appId;
    private final String clientSecret;
    private final String version;
    private final String language;
    private final ValueHolder2<String> deviceId;
    private final ValueHolder2<String> externalDeviceId = () -> null;
    private final ExternalLogger logger;
    private final boolean debug;
    private volatile AnonymousToken anonymousToken;

    public SuperappEnvironment(String scheme, String apiHost, int appId, String clientSecret, String version,
                               String language, String deviceId, ExternalLogger logger, boolean debug) {
        this.scheme = scheme;
        this.apiHost = apiHost;
        this.appId = appId;
        this.clientSecret = clientSecret;
        this.version = version;
        this.language = language;
        this.deviceId = () -> deviceId;
        this.logger = logger;
        this.debug = debug;
    }

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return apiHost;
    }

    public ValueHolder2<String> getHostProvider() {
        return () -> apiHost;
    }

    public String getBaseUrl() {
        return scheme + "://" + apiHost;
    }

    public int getAppId() {
        return appId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getVersion() {
        return version;
    }

    public String getLanguage() {
        return language;
    }

    public ValueHolder2<String> getDeviceId() {
        return deviceId;
    }

    public ValueHolder2<String> getExternalDeviceId() {
        return externalDeviceId;
    }

    public ExternalLogger getLogger() {
        return logger;
    }

    public boolean isDebug() {
        return debug;
    }

    /** The anonymous token that calls go with before a user signs in; null while the client runs without one. */
    public ValueHolder2<AnonymousToken> getTokenHolder() {
        return () -> anonymousToken;
    }

    public void setAnonymousToken(AnonymousToken anonymousToken) {
        this.anonymousToken = anonymousToken;
    }

    /** The user's access token the SDK's services read (AppConfigManager); the sign-in is not rebuilt, so none. */
    public kotlin.Lazy<String> getAccessTokenLazy() {
        return kotlin.LazyKt.lazyOf(null);
    }

    public kotlin.Lazy<String> getRefreshTokenLazy() {
        return kotlin.LazyKt.lazyOf(null);
    }

    /** A call's timeout in seconds. */
    public int getTimeout() {
        return 30;
    }

    /** The user's name for the SDK's screens; no VK profile is loaded, so it is empty. */
    public kotlin.jvm.functions.Function0<String> getUserNameProvider() {
        return () -> "";
    }

    public String getRegionCode() {
        return java.util.Locale.getDefault().getCountry();
    }

    /** The SDK's API settings hook (ApiClient4); none is set. */
    public ApiClient4 getApiSettings() {
        return null;
    }

    /** The SDK's response cache; none is kept. */
    public Object getCacheStore() {
        return null;
    }

    /** The environment in use as it changes: each setting is read from {@link #current} when it is asked for. */
    public static SuperappEnvironment followingCurrent() {
        return new SuperappEnvironment(null, null, 0, null, null, null, null, null, false) {
            @Override
            public String getScheme() {
                return current.getScheme();
            }

            @Override
            public String getHost() {
                return current.getHost();
            }

            @Override
            public ValueHolder2<String> getHostProvider() {
                return () -> current.getHost();
            }

            @Override
            public String getBaseUrl() {
                return current.getBaseUrl();
            }

            @Override
            public int getAppId() {
                return current.getAppId();
            }

            @Override
            public String getClientSecret() {
                return current.getClientSecret();
            }

            @Override
            public String getVersion() {
                return current.getVersion();
            }

            @Override
            public String getLanguage() {
                return current.getLanguage();
            }

            @Override
            public ValueHolder2<String> getDeviceId() {
                return () -> current.getDeviceId().getValue();
            }

            @Override
            public ExternalLogger getLogger() {
                return current.getLogger();
            }

            @Override
            public boolean isDebug() {
                return current.isDebug();
            }

            @Override
            public ValueHolder2<AnonymousToken> getTokenHolder() {
                return () -> current.getTokenHolder().getValue();
            }

            @Override
            public void setAnonymousToken(AnonymousToken anonymousToken) {
                current.setAnonymousToken(anonymousToken);
            }
        };
    }

    public static final class Companion {
        private Companion() {
        }

        public String getApiHost() {
            return current.getHost();
        }

        /** The name shown when the user's own is empty. */
        public String getDefaultUserName() {
            return "";
        }
    }
}
