/*
 * Stateless singleton factory that returns a new GlideImageViewTarget, built on the given context,
 * whenever an avatar view over an ImageView is needed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;

public final class ImageViewFactory implements ViewFactory2<ImageView> {
    public static final ImageViewFactory INSTANCE = new ImageViewFactory();

    private ImageViewFactory() {
    }

    @Override
    public AvatarView<ImageView> createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new GlideImageViewTarget(context);
    }
}
