/*
 * Gson-mapped failure result carrying an event type under "type" and a client error under "data".
 * It uses value-based equality and a readable string form.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo implements NavigationCommand {
    @SerializedName("type")
    private final String type;
    @SerializedName("data")
    private final ClientError clientError;

    public ErrorInfo() {
        this(null, null, 3, null);
    }

    public ErrorInfo(String str, ClientError clientError) {
        this.type = str;
        this.clientError = clientError;
    }

    public ErrorInfo(String str, ClientError clientError, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 1 substitutes the fixed failure type and bit 2 a null error; the no-arg
        // constructor passes 3 for both.
        this((i & 1) != 0 ? "VKWebAppAddToHomeScreenFailed" : str, (i & 2) != 0 ? null : clientError);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo errorInfo = (ErrorInfo) obj;
        // Null-tolerant comparison of both fields.
        return Intrinsics.areEqual(this.type, errorInfo.type) && Intrinsics.areEqual(this.clientError, errorInfo.clientError);
    }

    @Override
    public int hashCode() {
        String str = this.type;
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        ClientError clientError = this.clientError;
        return iHashCode + (clientError != null ? clientError.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Error(type=" + this.type + ", clientError=" + this.clientError + ")";
    }
}
