/*
 * Singleton dialog provider that hands out loader settings and a dialog view factory taken from
 * the shared BitmapLoader and ImageViewFactory instances, keeping no state of its own.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

public final class ConfirmDialogHost implements DialogProvider {
    /**
     * Sole instance; the private constructor prevents others.
     */
    public static final ConfirmDialogHost instance = new ConfirmDialogHost();
    private static final ImageViewFactory viewHolder = ImageViewFactory.INSTANCE;
    private static final BitmapLoader settings = BitmapLoader.INSTANCE;

    private ConfirmDialogHost() {
    }

    @Override
    public LoaderSettings getSettings() {
        return settings;
    }

    @Override
    public void showConfirmDialog(Context context, String str, String str2, String text, SingleArgFunction<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public ViewFactory2<View> getDialogView() {
        // The cast passes through the raw ViewFactory2 type so the shared factory can be returned
        // typed for View; the element type is not checked at runtime.
        return (ViewFactory2<View>) (ViewFactory2) viewHolder;
    }
}
