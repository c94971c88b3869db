package unnamed;

import com.google.gson.annotations.SerializedName;

import com.vk.superapp.core.errors.VkAppsErrors;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in of the VK SDK's client error reason, which the tree lacks (written from its caller VkWebAppBridge): a
 * code, a reason and a description; left out, they are the unknown error's (VkAppsErrors.Client.UNKNOWN_ERROR).
 */
public final class ErrorReason {
    @SerializedName("error_code")
    private final int errorCode;
    @SerializedName("error_reason")
    private final String errorReason;
    @SerializedName("error_description")
    private final String errorDescription;

    public ErrorReason(int errorCode, String errorReason, String errorDescription) {
        this.errorCode = errorCode;
        this.errorReason = errorReason;
        this.errorDescription = errorDescription;
    }

    /** Default arguments: bits 1, 2, 4 give the unknown error's code, reason and no description. */
    public ErrorReason(int errorCode, String errorReason, String errorDescription, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? VkAppsErrors.Client.UNKNOWN_ERROR.getCode() : errorCode,
                (mask & 2) != 0 ? VkAppsErrors.Client.UNKNOWN_ERROR.getReason() : errorReason,
                (mask & 4) != 0 ? null : errorDescription);
    }
}
