/*
 * Navigation command carrying an error type string and optional client error data, mapped from the
 * JSON keys type and data, with null-safe value equality over both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebAppError implements NavigationCommand {

    @SerializedName("type")
    private final String type;

    @SerializedName("data")
    private final ClientError clientError;

    public WebAppError() {
        // Mask 3 sets bits 1 and 2: type gets the default string below and clientError becomes
        // null.
        this(null, null, 3, null);
    }

    public WebAppError(String type, ClientError clientError) {
        this.type = type;
        this.clientError = clientError;
    }

    public WebAppError(String type, ClientError clientError, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The 1 bit swaps type for a fixed failure-type string and the 2 bit swaps clientError for
        // null; clear bits keep the argument.
        this((mask & 1) != 0 ? "VKWebAppAddToCommunityFailed" : type, (mask & 2) != 0 ? null : clientError);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WebAppError)) return false;

        WebAppError webAppError = (WebAppError) o;

        if (!Intrinsics.areEqual(type, webAppError.type)) return false;
        if (!Intrinsics.areEqual(clientError, webAppError.clientError)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so an error with both fields null hashes to 0.
        int result = type == null ? 0 : type.hashCode();
        result = 31 * result + (clientError == null ? 0 : clientError.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Error(type=" + type + ", clientError=" + clientError + ")";
    }
}
