/*
 * Declares a pluggable policy for pooling bitmaps: storing them, fetching by size and config, and
 * describing their keys as strings.
 */
package unnamed;

import android.graphics.Bitmap;

interface BitmapPoolStrategy {
    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty();

    void put(Bitmap bitmap);

    int getSize(Bitmap bitmap);

    String getKeyFor(Bitmap bitmap);

    String getKey(int width, int height, Bitmap.Config config);
}
