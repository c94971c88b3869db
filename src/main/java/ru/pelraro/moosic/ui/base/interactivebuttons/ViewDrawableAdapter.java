/*
 * Lets callers change the drawable an ImageView shows through a small proxy interface instead of
 * holding the view. Companion.create null-checks its arguments and wraps the ImageView in an
 * ImageViewProxy. createAdapter then picks a subclass by the running API level: API 24 and above
 * gets Api24DrawableAdapter, lower levels get LegacyDrawableAdapter. Both subclasses only
 * null-check their arguments and call the base constructor. Either way, setDrawable ends in
 * ImageView.setImageDrawable.
 */
package ru.pelraro.moosic.ui.base.interactivebuttons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewDrawableAdapter {
    private final Context context;
    private final ViewProxy viewProxy;

    /**
     * Final, so no subclass can change the routing. A null drawable is rejected with Kotlin's
     * null-check exception before it reaches the proxy.
     */
    public final void setDrawable(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        viewProxy.setDrawable(drawable);
    }

    private ViewDrawableAdapter(Context context, ViewProxy viewProxy) {
        this.context = context;
        this.viewProxy = viewProxy;
    }

    /**
     * Subclasses can only reach the base through this constructor, since the two-argument one is
     * private. They pass null for the marker, and the marker is not used.
     */
    public ViewDrawableAdapter(Context context, ViewProxy viewProxy, DefaultConstructorMarker marker) {
        this(context, viewProxy);
    }

    private static final class ImageViewProxy implements ViewProxy {
        private final ImageView imageView;

        @Override
        public void setDrawable(Drawable drawable) {
            Intrinsics.checkNotNullParameter(drawable, "drawable");
            imageView.setImageDrawable(drawable);
        }

        public ImageViewProxy(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            this.imageView = imageView;
        }
    }

    private static final class Api24DrawableAdapter extends ViewDrawableAdapter {
        public Api24DrawableAdapter(Context context, ViewProxy viewProxy) {
            super(context, viewProxy, null);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(viewProxy, "viewProxy");
        }
    }

    private static final class LegacyDrawableAdapter extends ViewDrawableAdapter {
        public LegacyDrawableAdapter(Context context, ViewProxy viewProxy) {
            super(context, viewProxy, null);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(viewProxy, "viewProxy");
        }
    }

    /**
     * Any view that can take a drawable fits behind this interface. ImageViewProxy is the only
     * implementation given here.
     */
    private interface ViewProxy {
        void setDrawable(Drawable drawable);
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final ViewDrawableAdapter createAdapter(Context context, ViewProxy viewProxy) {
            // For example, a device on API 23 gets LegacyDrawableAdapter, while API 24 or API 30
            // gets Api24DrawableAdapter.
            if(Build.VERSION.SDK_INT >= 24) {
                return new Api24DrawableAdapter(context, viewProxy);
            } else {
                return new LegacyDrawableAdapter(context, viewProxy);
            }
        }

        public final ViewDrawableAdapter create(Context context, ImageView imageView) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            return createAdapter(context, new ImageViewProxy(imageView));
        }
    }
}
