package unnamed;

import android.graphics.Bitmap;

public interface ImageSource {
    /**
     * The bitmap is delivered through the returned Task2 rather than returned directly.
     */
    Task2<Bitmap> loadBitmap(String url);
}
