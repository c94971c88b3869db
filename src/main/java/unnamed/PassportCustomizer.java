/*
 * Adapts a customizable passport view to the PassportView contract for OldPassport data.
 * Construction wraps the view and the avatar view in an AvatarController, and bind later feeds it
 * the profile value. bindPassport copies the customization's fonts, sizes, colors, margins,
 * padding, background and end icon onto the view. createAnimator builds an animator with
 * PassportView.AnimationFactory and recolors it from the theme.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

public final class PassportCustomizer implements PassportView<PassportData.OldPassport> {
    private final AvatarController avatarController;
    /**
     * Receives every setter call in bindPassport and is also passed to the AvatarController.
     */
    private final com.vk.auth.passport.s view;

    public PassportCustomizer(@NonNull final com.vk.auth.passport.s view,
                              @NonNull final AvatarView<? extends View> avatarController) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(avatarController, "avatarController");
        this.view = view;
        // The avatar view is kept only inside this controller, not as its own field.
        this.avatarController = new AvatarController(view, avatarController);
    }

    @NonNull
    @Override
    public AnimationSpec.Builder createAnimator(@NonNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Takes the shared factory's animator and overrides only its color, using the value
        // resolved from the theme attribute.
        return PassportView.AnimationFactory.buildAnimator(this, context).setColor(
                ContextExtKt.resolveThemeColor(context, ResourceIds.themeColorAttr));
    }

    @Override
    public void bindPassport(@NonNull final com.vk.auth.passport.s.new_ passportCustomization) {
        Intrinsics.checkNotNullParameter(passportCustomization, "passportCustomization");
        // Fonts and the action background are optional: a null keeps whatever the view already
        // has.
        Typeface titleFont = passportCustomization.n();
        if (titleFont != null) {
            this.view.setTitleFontFamily(titleFont);
        }

        Typeface subtitleFont = passportCustomization.k();
        if (subtitleFont != null) {
            this.view.setSubtitleFontFamily(subtitleFont);
        }

        Typeface buttonFont = passportCustomization.b();
        if (buttonFont != null) {
            this.view.setActionFontFamily(buttonFont);
        }

        // Sizes, colors, margins and padding are applied unconditionally, so each call overwrites
        // them.
        this.view.setTitleFontSize(passportCustomization.p());
        this.view.setSubtitleFontSize(passportCustomization.t());
        this.view.setActionFontSize(passportCustomization.d());
        this.view.setTitleTextColor(passportCustomization.z());
        this.view.setSubtitleTextColor(passportCustomization.h());
        this.view.setActionTextColor(passportCustomization.x());
        this.view.setAvatarSize(passportCustomization.for__2());
        this.view.setAvatarMarginEnd(passportCustomization.r());
        this.view.setSubtitleMarginTop(passportCustomization.w());
        this.view.setActionMarginTop(passportCustomization.v());
        this.view.setContainerMarginSide(passportCustomization.f());
        this.view.setContainerMarginTopBottom(passportCustomization.q());
        this.view.setActionBgPadding(passportCustomization.new__3());
        Drawable buttonBg = passportCustomization.s();
        if (buttonBg != null) {
            this.view.setActionBackground(buttonBg);
        }

        this.view.setSubtitleLoadingMarginTop(passportCustomization.g());
        this.view.setActionLoadingMarginTop(passportCustomization.if__3());
        // The end icon is set as given, but its color is applied only when nonzero, so 0 leaves
        // the view's current icon color.
        this.view.setEndIcon(passportCustomization.a());
        if (passportCustomization.c() != 0) {
            this.view.setEndIconColor(passportCustomization.c());
        }

    }

    @Override
    public void showPage(int currentPage, @NonNull final com.vk.auth.passport.s.new_ passportCustomization) {
        Intrinsics.checkNotNullParameter(passportCustomization, "passportCustomization");
        // Ignores currentPage and the customization and always calls G(false, false) on the view.
        this.view.G(false, false);
    }

    @Override
    public void showError(@NonNull final PlayerControls presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
    }

    @Override
    public void bind(@NonNull final PassportData.OldPassport data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Only the profile value reaches the avatar controller.
        this.avatarController.bind(data.getProfileValue());
    }
}
