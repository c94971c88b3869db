/*
 * Deprecated Target2 base whose start, stop, destroy and load callbacks all do nothing, so
 * subclasses override only the ones they need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

@Deprecated
public abstract class ImageTarget<Z> implements Target2<Z>
{
    @Override
    public void onStart() {
    }
    
    @Override
    public void onLoadFailed(final Drawable drawable) {
    }
    
    @Override
    public void onLoadStarted(final Drawable drawable) {
    }
    
    @Override
    public void onStop() {
    }
    
    @Override
    public void onDestroy() {
    }
    
    @Override
    public void onResourceReady(final Drawable drawable) {
    }
}
