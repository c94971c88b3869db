/*
 * Abstract factory that builds an Android Path from the left, top, right and bottom edges of a
 * rectangle.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathProvider {
    public abstract Path createPath(float left, float top, float right, float bottom);
}
