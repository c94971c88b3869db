package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in of the VK SDK's client error DTO, which the tree lacks (web-app failure events carry it as their data,
 * written from its callers VkWebAppBridge and the bridge error handlers): {"error_type": "client_error",
 * "error_data": details, "request_id": id}.
 */
public final class ClientError {
    @SerializedName("error_type")
    private final String errorType;
    @SerializedName("error_data")
    private final Details errorData;
    @SerializedName("request_id")
    private final String requestId;

    public ClientError(String errorType, Details errorData, String requestId) {
        this.errorType = errorType;
        this.errorData = errorData;
        this.requestId = requestId;
    }

    /** Default arguments: bit 1 gives "client_error", bit 4 no request id. */
    public ClientError(String errorType, Details errorData, String requestId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "client_error" : errorType, errorData, (mask & 4) != 0 ? null : requestId);
    }

    /** What went wrong, as the error's data. */
    public abstract static class Details {
        /** The data is the error's reason. */
        public static final class ReasonDetails extends Details {
            @SerializedName("error_reason")
            private final ErrorReason reason;

            public ReasonDetails(ErrorReason reason) {
                this.reason = reason;
            }
        }
    }
}
