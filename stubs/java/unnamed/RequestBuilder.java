package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in of the VK SDK's method-call builder, which the tree lacks: builds an AuthCall, and a call's data for the transport. */
public final class RequestBuilder {
    private RequestBuilder() {
    }

    public static final class Builder {
        private final Map<String, String> params = new LinkedHashMap<>();
        private String method;
        private String version;
        private boolean skipAuth;

        public Builder withParams(Map<String, String> params) {
            this.params.putAll(params);
            return this;
        }

        public Builder withMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder withVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder withSkipAuth(boolean skipAuth) {
            this.skipAuth = skipAuth;
            return this;
        }

        /** The transport posts every call as a form, so the posted flag changes nothing. */
        public Builder withPosted(boolean posted) {
            return this;
        }

        public AuthCall build() {
            return new AuthCall(method, version, params, skipAuth);
        }

        public CallData build(AuthCall call) {
            return new CallData(call);
        }
    }
}
