package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Utility to wait until a view is pre-drawn (and thus has measurements available) and pass the
 * measured width and height to a callback. If the view already has dimensions, the callback will
 * be called immediately.
 */
public class PreDrawSizeWaiter implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Listener to receive measured dimensions.
     */
    public interface SizeCallback {
        /**
         * Respond to the view receiving valid dimension.
         *
         * @param width width in pixels. Will always be > 0
         * @param height height in pixels. Will always be > 0
         */
        void onSizeAvailable(int width, int height);
    }


    /**
     * Held weakly so a pending wait does not keep the view alive.
     */
    private final WeakReference<View> viewRef;
    private final SizeCallback listener;

    private PreDrawSizeWaiter(View view, SizeCallback listener) {
        viewRef = new WeakReference<>(view);
        this.listener = listener;
        // The observer holds this instance once it is registered, so whenSized can drop its
        // reference.
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    /**
     * Wait for a view to receive a size then call listener with its width and height in pixels.
     * If the view already has a valid size, call the listener right away.
     *
     * @param view view to measure
     * @param listener listener to receive dimensions
     */
    public static void whenSized(View view, SizeCallback listener) {
        // If the view already has width/height, go no further.
        int width = view == null ? 0 : view.getMeasuredWidth();
        int height = view == null ? 0 : view.getMeasuredHeight();
        if (width > 0 && height > 0) {
            listener.onSizeAvailable(width, height);
            return;
        }

        if (view != null) {
            new PreDrawSizeWaiter(view, listener);
        }
    }

    @Override
    public boolean onPreDraw() {
        View view = viewRef.get();
        if (view == null) {
            // The view went away.
            return true;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        // A dead observer cannot be used to unregister. Returning true still lets the draw
        // proceed.
        if (!observer.isAlive()) {
            return true;
        }

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width > 0 && height > 0) {
            // Unregistered before the callback so each waiter reports only once. Without a
            // positive size it keeps listening on later passes.
            observer.removeOnPreDrawListener(this);
            listener.onSizeAvailable(width, height);
        }
        // Always true, so this listener never cancels a draw pass.
        return true;
    }
}
