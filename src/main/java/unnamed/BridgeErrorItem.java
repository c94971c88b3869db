/*
 * Immutable error entry that pairs a non-null ErrorType with an integer code, mapped to JSON as
 * "type" and "code"; equality and hashing use both values.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeErrorItem {
    @SerializedName("type")
    private final ErrorType type;
    @SerializedName("code")
    private final int code;

    public BridgeErrorItem(ErrorType errorType, int i) {
        // A null type throws here at construction, which lets hashCode call type.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(errorType, "type");
        this.type = errorType;
        this.code = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridgeErrorItem)) {
            return false;
        }
        BridgeErrorItem bridgeErrorItem = (BridgeErrorItem) obj;
        if (this.type != bridgeErrorItem.type) {
            return false;
        }
        return this.code == bridgeErrorItem.code;
    }

    @Override
    public int hashCode() {
        return (this.type.hashCode() * 31) + this.code;
    }

    @Override
    public String toString() {
        return "VkbridgeErrorItem(type=" + this.type + ", code=" + this.code + ")";
    }

    public enum ErrorType {
        @SerializedName("client_error") CLIENT_ERROR,
        @SerializedName("api_error") API_ERROR,
        @SerializedName("auth_error") AUTH_ERROR
    }
}
