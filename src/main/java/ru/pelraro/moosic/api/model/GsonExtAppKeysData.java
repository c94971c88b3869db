/*
 * Holds two required key strings, okAppPublicKey and vkAppPrivateKey, as public fields that start
 * null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonExtAppKeysData {
    public String okAppPublicKey;
    public String vkAppPrivateKey;

    public final String getOkAppPublicKey() {
        // Each getter throws UninitializedPropertyAccessException until its key has been assigned,
        // so a missing key surfaces at the first read rather than as a null passed onward.
        String okAppPublicKey = this.okAppPublicKey;
        if (okAppPublicKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("okAppPublicKey");
        }
        return okAppPublicKey;
    }

    public final String getVkAppPrivateKey() {
        String vkAppPrivateKey = this.vkAppPrivateKey;
        if (vkAppPrivateKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vkAppPrivateKey");
        }
        return vkAppPrivateKey;
    }

    public final void setOkAppPublicKey(String okAppPublicKey) {
        // The setters reject null, but the public fields can still be written directly without
        // that check.
        Intrinsics.checkNotNullParameter(okAppPublicKey, "<set-?>");
        this.okAppPublicKey = okAppPublicKey;
    }

    public final void setVkAppPrivateKey(String vkAppPrivateKey) {
        Intrinsics.checkNotNullParameter(vkAppPrivateKey, "<set-?>");
        this.vkAppPrivateKey = vkAppPrivateKey;
    }
}
