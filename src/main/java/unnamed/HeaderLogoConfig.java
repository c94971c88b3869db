/*
 * Logo configuration that always reports itself available and supplies a tinted layered background
 * drawable. It hides the logo image view. It creates a header logo fragment only when constructed
 * with fragmentEnabled true; otherwise createFragment returns null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class HeaderLogoConfig extends BaseLogoConfig {
    private final ClientUiInfo uiInfo;
    private final boolean fragmentEnabled;

    public HeaderLogoConfig(ClientUiInfo uiInfo, boolean fragmentEnabled) {
        Intrinsics.checkNotNullParameter(uiInfo, "uiInfo");
        this.uiInfo = uiInfo;
        this.fragmentEnabled = fragmentEnabled;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public Drawable getBackgroundDrawable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Passes LogoAttrs.logoTint as the color argument. createDrawable then sets the base layer
        // tint to 0 and resolves that value as a theme attribute for the tint and accent layers.
        return LayerDrawableFactory.INSTANCE.createDrawable(context, Integer.valueOf(LogoAttrs.logoTint));
    }

    @Override
    public LogoFragment createFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return this.fragmentEnabled ? new HeaderLogoFragment(fragment) : null;
    }

    @Override
    public void applyLogo(ImageView logoView) {
        Intrinsics.checkNotNullParameter(logoView, "logoView");
        ViewVisibility.hide(logoView);
    }

    public final ClientUiInfo getUiInfo() {
        return this.uiInfo;
    }
}
