/*
 * A stateless singleton Key: every caller gets the same instance, and it contributes nothing to a
 * disk cache key.
 */
package unnamed;

import unnamed.Key;
import java.security.MessageDigest;

public final class EmptySignature implements Key {
    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    /**
     * Writes no bytes, so the digest ends up as if this key were absent.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public String toString() {
        return "EmptySignature";
    }
}
