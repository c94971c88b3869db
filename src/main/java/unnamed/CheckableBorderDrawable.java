/*
 * Builds a two-layer rounded drawable: a filled background under a transparent frame stroked in
 * the border color. Both layers share the same corner radius and stroke width.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;

import androidx.core.view.ViewCompat;

public final class CheckableBorderDrawable extends LayerDrawable {

    static {
        new Companion(null);
    }

    /**
     * Layer ids are generated once when the class loads and are shared by every instance; they
     * only need to differ from each other within one drawable.
     */
    private static final int backgroundLayerId = ViewCompat.generateViewId();
    private static final int borderLayerId = ViewCompat.generateViewId();

    public CheckableBorderDrawable(int backgroundColor, int borderWidth, Context context, int borderColor, float cornerRadius) {
        // Two placeholder layers give setId and setDrawableByLayerId slots 0 and 1 to address;
        // both are replaced below.
        super(new ShapeDrawable[]{new ShapeDrawable(), new ShapeDrawable()});
        Intrinsics.checkNotNullParameter(context, "context");

        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(backgroundColor);
        // Stroke color 0 is transparent, so only the fill of this layer shows.
        backgroundDrawable.setStroke(borderWidth, 0);
        backgroundDrawable.setCornerRadius(cornerRadius);

        GradientDrawable borderDrawable = new GradientDrawable();
        // Fill color 0 leaves the border layer's interior transparent, so the background shows
        // through and only the stroke is drawn on top.
        borderDrawable.setColor(0);
        borderDrawable.setStroke(borderWidth, borderColor);
        borderDrawable.setCornerRadius(cornerRadius);

        setId(0, backgroundLayerId);
        setId(1, borderLayerId);

        setDrawableByLayerId(backgroundLayerId, backgroundDrawable);
        setDrawableByLayerId(borderLayerId, borderDrawable);
    }

    private static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
