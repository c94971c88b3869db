/*
 * Converts between bytes and Android Base64 text, and between an EncryptionManager.EncryptedData
 * and a single string that joins the Base64 of its data and of its init vector with "|".
 * formatEncrypted and parseEncrypted are inverses over that layout, and every encode or decode
 * here goes through one private helper using flag 0.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.util.Base64;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class EncryptedDataKt {
    @NotNull
    public static final String toBase64(@NotNull byte[] bytes) {
        return encodeBase64(bytes);
    }

    @NotNull
    public static final EncryptionManager.EncryptedData parseEncrypted(@NotNull String str) {
        // "|" is outside the Base64 alphabet, so it can only be the separator; limit 0 keeps every
        // piece, so "a|b|c" yields three parts.
        List parts = StringsKt.split(str, new String[]{"|"}, false, 0);
        // An empty string, or one with no "|", gives a single part and also fails here.
        if (parts.size() != 2) {
            throw new IllegalArgumentException("Invalid encrypted data format");
        }
        byte[] data = decodeBase64((String) parts.get(0));
        byte[] initVector = decodeBase64((String) parts.get(1));
        return new EncryptionManager.EncryptedData(data, initVector);
    }

    @NotNull
    private static final String encodePair(EncryptionManager.EncryptedData encryptedData) {
        String dataBase64 = encodeBase64(encryptedData.getData());
        String ivBase64 = encodeBase64(encryptedData.getInitVector());
        return dataBase64 + "|" + ivBase64;
    }

    @NotNull
    public static final String formatEncrypted(@NotNull EncryptionManager.EncryptedData encryptedData) {
        return encodePair(encryptedData);
    }

    @NotNull
    public static final byte[] fromBase64(@NotNull String str) {
        return decodeBase64(str);
    }

    @NotNull
    private static final byte[] decodeBase64(String str) {
        byte[] decoded = Base64.decode(str, 0);
        Intrinsics.checkNotNullExpressionValue(decoded, "decode(this, Base64.DEFAULT)");
        return decoded;
    }

    @NotNull
    private static final String encodeBase64(byte[] bytes) {
        String encoded = Base64.encodeToString(bytes, 0);
        Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(this, Base64.DEFAULT)");
        return encoded;
    }
}
