/*
 * A no-op image transformation shared as one instance: transform returns the given resource
 * whatever the target size, and it adds nothing to the disk cache key.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ImageTransformation<T> {
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public Resource<T> transform(Context context,Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    public static <T> IdentityTransformation<T> getInstance() {
        // The unchecked cast works because the instance never uses T.
        return (IdentityTransformation) INSTANCE;
    }

    private static final ImageTransformation<?> INSTANCE = new IdentityTransformation<>();

    private IdentityTransformation() {
    }
}
