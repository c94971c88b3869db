/*
 * Transforms an image resource for a requested width and height.
 */
package unnamed;

import android.content.Context;

public interface ImageTransformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int width, int height);
}
