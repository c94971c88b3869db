/*
 * Wraps a bitmap load from a URL string in an Observable5, whose create callback passes each
 * emitter to subscribeToGlide. subscribeToGlide puts the shared context and the URL into a Glide
 * call chain that ends with an ImageTarget. The target forwards a ready bitmap to onSuccess and a
 * failure to onError. loadBitmap is loadBitmapSized with 0 by 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A bitmap loader implementation that uses Glide
 */
public final class BitmapLoader implements BitmapLoader2 {
    /**
     * Only instance, since the constructor is private.
     */
    public static final BitmapLoader INSTANCE = new BitmapLoader();

    private BitmapLoader() {
    }

    private static final void subscribeToGlide(final int width, final int height, final String str, final ResultEmitter singleEmitter) {
        // Non-positive sizes are passed to the target as Integer.MIN_VALUE
        int targetHeight = Integer.MIN_VALUE;
        // For example, width 300 and height 0 give a 300 by Integer.MIN_VALUE target.
        int targetWidth = width > 0 ? width : Integer.MIN_VALUE;
        if (height > 0) {
            targetHeight = height;
        }
        com.bumptech.glide.s.h(SdkInitializer.instance.getConfig().getContext()).q().u0(str).m0(new ImageTarget<Bitmap>(targetWidth, targetHeight) {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable drawable) {
                // The message carries the URL, so failures for different images can be told apart.
                singleEmitter.onError(new IllegalStateException("Failed to load " + str));
            }

            @Override
            public void onResourceReady(Bitmap resource,
                                        ImageTransition<? super Bitmap> transition) {
                singleEmitter.onSuccess(resource);
            }
        });
    }

    public Observable5<Bitmap> loadBitmapSized(final String url, final int width, final int height) {
        Observable5<Bitmap> result = Observable5.create(emitter -> subscribeToGlide(width, height, url, emitter));
        return result;
    }

    @Override
    public Observable5<Bitmap> loadBitmap(String url) {
        // Zero for both sizes makes both target dimensions Integer.MIN_VALUE.
        return loadBitmapSized(url, 0, 0);
    }
}
