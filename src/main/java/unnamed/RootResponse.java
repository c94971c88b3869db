/*
 * Gson model for a JSON object whose payload sits under the response key; equality and hash code
 * depend only on that payload, a null payload hashes to 0, and toString labels it RootResponseDto.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RootResponse<T> {

    @SerializedName("response")
    private T response;

    public final T getResponse() {
        return response;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RootResponse)) return false;
        RootResponse<?> rootResponse = (RootResponse<?>) other;
        if (!Intrinsics.areEqual(response, rootResponse.response)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return response == null ? 0 : response.hashCode();
    }

    @Override
    public String toString() {
        return "RootResponseDto(response=" + response + ')';
    }
}
