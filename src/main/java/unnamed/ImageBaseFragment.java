/*
 * Base fragment for presenter-driven screens that show an image. It resolves its theme color from
 * the attached context and, once the view exists, finds the image view and hands it to the
 * presenter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ImageBaseFragment<P extends ScreenPresenter2<?>> extends BasePresenterFragment<P> {
    @Override
    protected int getThemeColor() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        return ThemeTints.resolveThemeColor(context, ResourceIds.themeColor);
    }

    @Nullable
    private ImageView imageView;

    @Nullable
    protected final ImageView getImageView() {
        return this.imageView;
    }

    /**
     * Subclasses must call through, otherwise the image view is never looked up or bound.
     */
    @Override
    @CallSuper
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.imageView = (ImageView) view.findViewById(ResourceIds19.image);
        ImageView foundView = this.imageView;
        // A layout without that id leaves imageView null, and the presenter is not bound.
        if (foundView != null) {
            getPresenter().bindImageView(foundView);
        }
    }
}
