/*
 * Bitmap, font and image-style helpers, reached as the static withShadow or through the INSTANCE
 * singleton. withShadow frames an icon with a soft shadow and a rounded border on a larger bitmap.
 * loadTypeface reads a font from a styled attribute, with a fallback. buildStyle makes image
 * parameters with a thin border in the theme's border color, the same 0.5dp width and color that
 * withShadow strokes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class IconShadowRenderer {
    public static final IconShadowRenderer INSTANCE = new IconShadowRenderer();

    private IconShadowRenderer() {

    }

    /**
     * Returns a new bitmap and only reads the input. Example: a 96x96 px icon where 12dp is 36 px
     * gives a 168x168 bitmap with the icon drawn at (36,36).
     */
    public static final Bitmap withShadow(Context context, Bitmap icon) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(icon, "icon");
        float width = (float) icon.getWidth();
        float height = (float) icon.getHeight();
        float padding = DimenUtils.dpToPx(context.getResources(), 12.0F);
        float cornerRadius = DimenUtils.dpToPx(context.getResources(), 12.0F);
        Bitmap modifiedIcon = Bitmap.createBitmap((int) (width + 2.0F * padding), (int) (height + 2.0F * padding), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(modifiedIcon);
        Paint paint = new Paint(1);
        // The shadow blur equals the padding, so the blur stays within the transparent margin.
        paint.setShadowLayer(padding, 0.0F, 0.0F, ContextCompat.getColor(context, ResourceIds8.shadowColor));
        canvas.drawRoundRect(padding, padding, padding + width, padding + height, cornerRadius, cornerRadius, paint);
        // Clearing the shadow and redrawing the same shape lays an opaque rounded base under the
        // icon.
        paint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
        canvas.drawRoundRect(padding, padding, padding + width, padding + height, cornerRadius, cornerRadius, paint);
        // SRC_IN keeps icon pixels only where the canvas already has coverage, so the icon takes
        // the rounded corners. The mode stays set, so the border stroke below is also limited to
        // covered pixels.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(icon, padding, padding, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ThemeTints.resolveThemeColor(context, ResourceIds.borderColor));
        paint.setStrokeWidth(DimenUtils.dpToPx(context.getResources(), 0.5F));
        canvas.drawRoundRect(padding, padding, padding + width, padding + height, cornerRadius, cornerRadius, paint);
        Intrinsics.checkNotNullExpressionValue(modifiedIcon, "modifiedIcon");
        return modifiedIcon;
    }

    /**
     * Applies defaults before delegating. Bit 2 of mask replaces placeholderRes with
     * IconStyles.DEFAULT, and bit 4 replaces colorFilter with the theme tint color.
     */
    public static AvatarView.ImageParams buildStyle$default(IconShadowRenderer renderer, Context context, int placeholderRes, Integer colorFilter, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholderRes = IconStyles.DEFAULT;
        }

        if ((mask & 4) != 0) {
            colorFilter = Integer.valueOf(ContextExtKt.resolveThemeColor(context, ResourceIds.tintColor));
        }
 
        return renderer.buildStyle(context, placeholderRes, colorFilter);
    }

    public final Typeface loadTypeface(Context context, TypedArray ta, int index) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ta, "ta");
        // Gives -1 when the attribute holds no resource, such as a plain family-name string. Any
        // exception from getFont is swallowed, so the string fallback below still runs.
        int resId = ta.getResourceId(index, -1);

        Typeface typeface = null;
        try {
            typeface = ResourcesCompat.getFont(context, resId);
        } catch (Exception e) {
        }

        if (typeface == null) {
            String font = ta.getString(index);
            typeface = font != null ? Typeface.create(font, 0) : null;
        }

        return typeface;
    }

    public final AvatarView.ImageParams buildStyle(Context context, int placeholderRes, Integer colorFilter) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Placeholder and color filter pass straight into the params. Border width and color match
        // the stroke in withShadow.
        return new AvatarView.ImageParams(0.0F, null, true, null, placeholderRes, null, colorFilter, null, null, DimenUtils.dpToPx(context.getResources(), 0.5F), ThemeTints.resolveThemeColor(context, ResourceIds.borderColor), null, 2475, null);
    }

}
