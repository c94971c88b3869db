/*
 * A text view that reports itself as selected whenever it is set to marquee, and shrinks its
 * measured width to fit the text that was actually laid out. onMeasure first lets the superclass
 * measure, which gives a layout to read. For a StaticLayout it takes the widest line, adding twice
 * the spacing-add to each, up to and including the first ellipsized line, capped by the ellipsized
 * width, plus the compound paddings. Italic typefaces then get one more dp. The view is measured a
 * second time only when that width differs from the first result.
 */
package com.vk.superapp.ui;

import android.content.res.Resources;
import unnamed.DimenUtils;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FixTextView extends AppCompatTextView {
    public FixTextView(Context context, AttributeSet attrs) {
        // Mask 4 resets only the style argument to 0, because bit 2 is clear and attrs passes
        // through.
        this(context, attrs, 0, 4, null);
    }

    public FixTextView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Replaces the arguments whose bits are set in mask with their defaults.
    public FixTextView(Context context, AttributeSet attrs, int i, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 gives (4 & 2) == 0, so attrs is kept, and (4 & 4) != 0, so i becomes
        // 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : i);
    }

    @Override
    public boolean isSelected() {
        // Android runs marquee scrolling only on a selected or focused view, so marquee text
        // scrolls without anyone selecting it.
        return getEllipsize() == TextUtils.TruncateAt.MARQUEE || super.isSelected();
    }

    // Narrows the measured width to the widest laid-out line, up to the first ellipsized one.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int paddings = getCompoundPaddingStart() + getCompoundPaddingEnd();
        int width = getMeasuredWidth();
        Layout layout = getLayout();
        Intrinsics.checkNotNullExpressionValue(layout, "layout");
        if (layout instanceof StaticLayout) {
            Layout layout2 = getLayout();
            Intrinsics.checkNotNullExpressionValue(layout2, "layout");
            // For example, a line from left 10 to right 110 with spacingAdd 2 measures 100 + 4 =
            // 104, cast down to an int.
            float extraSpace = 2.0f * layout2.getSpacingAdd();
            int lines = layout2.getLineCount();
            int maxLineWidth = 0;
            int i = 0;
            while (i < lines) {
                int i2 = i + 1;
                int lineWidth = (int) ((layout2.getLineRight(i) - layout2.getLineLeft(i)) + extraSpace);
                boolean isEllipsized = layout2.getEllipsisCount(i) > 0;
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                // The counter advances before the break, and the ellipsized line's width has
                // already gone into the maximum.
                i = i2;
                if (isEllipsized) {
                    break;
                }
            }
            // Any other layout type keeps the width the superclass measured.
            width = paddings + Math.min(maxLineWidth, layout2.getEllipsizedWidth());
        }
        Typeface typeface = getTypeface();
        int suggestedWidth = width;
        if (typeface != null ? typeface.isItalic() : false) {
            // Uses the system display metrics, not the view's own resources.
            suggestedWidth += DimenUtils.dpToPx(Resources.getSystem(), 1);
        }
        if (suggestedWidth != getMeasuredWidth()) {
            // Keeps the caller's width mode and height spec, so only the width size changes.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(suggestedWidth, View.MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
        }
    }
}
