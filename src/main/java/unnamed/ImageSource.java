/*
 * Loads a bitmap for a URL asynchronously as a single-value stream.
 */
package unnamed;
import io.reactivex.Single;

import android.graphics.Bitmap;

public interface ImageSource {
    Single<Bitmap> loadBitmap(String url);
}
