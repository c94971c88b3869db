/*
 * Bitmap pool contract: put hands a bitmap to the pool, get and getDirty look one up by size and
 * config, and clearMemory and trimMemory(level) act on pooled memory.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool2 {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void clearMemory();

    void trimMemory(int level);
}
