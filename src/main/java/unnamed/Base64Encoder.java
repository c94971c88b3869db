/*
 * One static helper turns a byte array into Base64 text through android.util.Base64 and passes a
 * null array back as null.
 */
package unnamed;

import android.util.Base64;

public final class Base64Encoder {
    public static String encode(byte[] toEncode) {
        if (toEncode == null) {
            return null;
        }
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.encodeToString(toEncode, 11);
    }
}
