/*
 * Implements BitmapPool2 without keeping any bitmaps: get and getDirty allocate a new Bitmap on
 * every call, put recycles the bitmap it receives, and the two memory hooks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapPoolAdapter implements BitmapPool2 {
    @Override
    public Bitmap get(final int width, final int height, final Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
    
    @Override
    public void clearMemory() {
    }
    
    @Override
    public Bitmap getDirty(final int width, final int height, final Bitmap.Config config) {
        return this.get(width, height, config);
    }
    
    @Override
    public void put(final Bitmap bitmap) {
        // The bitmap is recycled at once, so a caller must not draw or reuse it after handing it
        // to put.
        bitmap.recycle();
    }
    
    @Override
    public void trimMemory(final int level) {
    }
}
