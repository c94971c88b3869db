/*
 * Adapts a ViewGroup's overlay to OverlayHost, forwarding each add or remove of a view or drawable
 * unchanged to the ViewGroupOverlay. The overlay is fetched once in the constructor, so every call
 * acts on the same group.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

class ViewGroupOverlayAdapter implements OverlayHost {

    private final ViewGroupOverlay overlay;

    ViewGroupOverlayAdapter(ViewGroup group) {
        this.overlay = group.getOverlay();
    }

    @Override
    public void addView(View view) {
        overlay.add(view);
    }

    @Override
    public void removeView(View view) {
        overlay.remove(view);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void addDrawable(Drawable drawable) {
        overlay.add(drawable);
    }
}
