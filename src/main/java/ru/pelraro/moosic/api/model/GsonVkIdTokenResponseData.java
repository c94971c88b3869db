/*
 * Holds a numeric vkConnectId and a required vkConnectToken string.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonVkIdTokenResponseData {
    /**
     * vkConnectId defaults to 0 and cannot be null, so an unset id cannot be told apart from a
     * real 0.
     */
    private long vkConnectId;
    public String vkConnectToken;

    public final long getVkConnectId() {
        return this.vkConnectId;
    }

    /**
     * Throws UninitializedPropertyAccessException while the token is null. Because
     * setVkConnectToken rejects null, a token set through it cannot be cleared that way.
     */
    public final String getVkConnectToken() {
        String vkConnectToken = this.vkConnectToken;
        if (vkConnectToken != null) {
            return vkConnectToken;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vkConnectToken");
        return null;
    }

    public final void setVkConnectId(long vkConnectId) {
        this.vkConnectId = vkConnectId;
    }

    public final void setVkConnectToken(String vkConnectToken) {
        Intrinsics.checkNotNullParameter(vkConnectToken, "<set-?>");
        this.vkConnectToken = vkConnectToken;
    }
}
