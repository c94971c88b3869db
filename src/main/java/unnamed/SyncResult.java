/*
 * Models the outcomes of a sync as subclasses of one abstract type: a boolean flag, an
 * authorization result, or a server response read from JSON. The private no-argument constructor
 * plus the marker constructor let the nested subclasses chain up by passing null. Callers branch
 * on the concrete subclass and read its getters.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public abstract class SyncResult {
    private SyncResult() {}

    /**
     * Takes a marker argument only to reach the private constructor; its value is ignored.
     */
    public SyncResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class FlagResult extends SyncResult {
        private final boolean enabled;

        public FlagResult(boolean enabled) {
            super(null);
            this.enabled = enabled;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }
    }

    public static final class AuthorizedResult extends SyncResult {
        private final AuthResult3 authResult;

        public AuthorizedResult(AuthResult3 authResult) {
            super(null);
            // Throws before assignment if authResult is null, so getAuthResult never returns null.
            Intrinsics.checkNotNullParameter(authResult, "authResult");
            this.authResult = authResult;
        }

        public final AuthResult3 getAuthResult() {
            return this.authResult;
        }
    }

    public static final class SyncResponse extends SyncResult {
        public static final Factory FACTORY = new Factory(null);
        private final String payload;
        private final String requestId;
        private final String status;
        private final String text;

        public SyncResponse(JSONObject jsonData) {
            super(null);
            Intrinsics.checkNotNullParameter(jsonData, "jsonData");
            // optString yields a default string for missing keys, so text, status and requestId
            // are non-null even on empty input.
            String text = jsonData.optString("text");
            Intrinsics.checkNotNullExpressionValue(text, "jsonData.optString(\"text\")");
            this.text = text;
            String status = jsonData.optString("status");
            Intrinsics.checkNotNullExpressionValue(status, "jsonData.optString(\"status\")");
            this.status = status;
            JSONObject payloadObject = jsonData.optJSONObject("payload");
            // Stored as serialized JSON text; it is null when the key is missing or its value is
            // not a JSON object.
            this.payload = payloadObject != null ? payloadObject.toString() : null;
            String requestId = jsonData.optString("request_id");
            Intrinsics.checkNotNullExpressionValue(requestId, "jsonData.optString(\"request_id\")");
            this.requestId = requestId;
        }

        public final String getText() {
            return this.text;
        }

        public final String getStatus() {
            return this.status;
        }

        public static final class Factory {
            private Factory() {}

            public Factory(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final SyncResponse create() {
                // Parses an empty object, so every string field takes the optString default and
                // payload is null.
                return new SyncResponse(new JSONObject());
            }
        }
    }
}
