/*
 * Builds a layered logo drawable from a resource and tints up to three layers found by ID. A
 * missing layer is skipped, and a resource that is not a LayerDrawable gives null. Without a
 * color, each layer's tint is resolved from its own theme attribute. With a color, the base layer
 * is tinted 0, and the value is resolved as a theme attribute for the tint and accent layers.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class LayerDrawableFactory {
    public static final LayerDrawableFactory INSTANCE = new LayerDrawableFactory();

    private LayerDrawableFactory() {
    }

    /**
     * If bit 2 of the mask is set, the color argument was omitted and is replaced by null; the
     * trailing Object is not used.
     */
    public static Drawable createDrawable$default(LayerDrawableFactory layerDrawableFactory, Context context, Integer num, int i, Object obj) {
        if ((i & 2) != 0) {
            num = null;
        }
        return layerDrawableFactory.createDrawable(context, num);
    }

    public final Drawable createDrawable(Context context, Integer logoColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable toLayers = AppCompatResources.getDrawable(context, LogoResources.logoLayers);
        LayerDrawable layerDrawable = null;
        LayerDrawable layerDrawable2 = toLayers instanceof LayerDrawable ? (LayerDrawable) toLayers : null;
        if (layerDrawable2 != null) {
            Drawable findDrawableByLayerId = layerDrawable2.findDrawableByLayerId(LogoLayerIds.baseLayer);
            if (findDrawableByLayerId != null) {
                int i;
                if (logoColor != null) {
                    logoColor.intValue();
                    i = 0;
                } else {
                    i = ThemeTints.resolveThemeColor(context, ResourceIds.baseLayerColorAttr);
                }
                DrawableCompat.setTint(findDrawableByLayerId, i);
            }
        }
        if (layerDrawable2 != null) {
            Drawable findDrawableByLayerId2 = layerDrawable2.findDrawableByLayerId(LogoLayerIds.tintLayer);
            if (findDrawableByLayerId2 != null) {
                // A given color replaces the attribute ID and is itself passed to
                // resolveThemeColor.
                int intValue = logoColor != null ? logoColor.intValue() : ResourceIds.tintLayerColorAttr;
                DrawableCompat.setTint(findDrawableByLayerId2, ThemeTints.resolveThemeColor(context, intValue));
            }
        }
        if (layerDrawable2 != null) {
            Drawable findDrawableByLayerId3 = layerDrawable2.findDrawableByLayerId(LogoLayerIds.accentLayer);
            if (findDrawableByLayerId3 != null) {
                int intValue2 = logoColor != null ? logoColor.intValue() : ResourceIds.accentLayerColorAttr;
                DrawableCompat.setTint(findDrawableByLayerId3, ThemeTints.resolveThemeColor(context, intValue2));
            }
        }
        // The result is the loaded drawable when it is a LayerDrawable, and null otherwise.
        if (layerDrawable2 != null) {
            layerDrawable = layerDrawable2;
        }
        return layerDrawable;
    }
}
