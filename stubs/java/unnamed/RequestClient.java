package unnamed;

/** Stand-in of the VK SDK's auth request client, which the tree lacks: the base URL, language and device id that ApiClient3 hands to its AuthChain. */
public final class RequestClient {
    private final Config config;
    private final String language;
    private final String deviceId;

    /** The form that ApiClient3 calls: its last four arguments are Kotlin's default-argument mask and unused. */
    public RequestClient(Config config, String language, String deviceId, float unusedRatio, Object unused, int mask, Object marker) {
        this.config = config;
        this.language = language;
        this.deviceId = deviceId;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        private final String baseUrl;

        public Config(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getBaseUrl() {
            return baseUrl;
        }
    }
}
