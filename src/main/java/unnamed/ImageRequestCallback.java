package unnamed;

import android.graphics.Bitmap;

/**
 * Told the outcome of an image request (ImageRequestBuilder.setCallback), on the main thread.
 */
public interface ImageRequestCallback {
    /** The photo requested and the bitmap decoded for it, before the transformations. */
    void onSuccess(Object photo, Bitmap bitmap);

    default void onError(Exception error) {
    }
}
