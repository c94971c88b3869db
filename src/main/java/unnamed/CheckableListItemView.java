/*
 * A single-line, 48dp-tall text row for RecyclerView lists. When it is checked, it shows a tinted
 * check icon at its end. The constructor fixes the look, and setChecked or setTextAndChecked
 * update the row's content.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckableListItemView extends AppCompatTextView {

    public CheckableListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setSingleLine();
        setMaxLines(1);
        setLines(1);
        ThemeTints.INSTANCE.setTextColorAttr(this, ColorRes.e);
        setBackgroundResource(Drawables.b);
        // Left and right padding are 16dp, top is 0 and bottom is 1dp. All values are converted
        // with the system display density, not the view's context.
        setPadding(DimenUtils.dpToPx(Resources.getSystem(), 16), 0, DimenUtils.dpToPx(Resources.getSystem(), 16), DimenUtils.dpToPx(Resources.getSystem(), 1));
        // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the size is 16sp.
        setTextSize(1, 16.0f);
        setCompoundDrawablePadding(DimenUtils.dpToPx(Resources.getSystem(), 16.0f));
        // 16 is Gravity.CENTER_VERTICAL.
        setGravity(16);
        // -1 is MATCH_PARENT, so the row is full width and 48dp tall.
        setLayoutParams(new RecyclerView.LayoutParams(-1, DimenUtils.dpToPx(Resources.getSystem(), 48)));
    }

    public CheckableListItemView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument bridge: bit 2 of the mask makes attrs null and bit 4 makes
        // defStyleAttr 0. For example, mask 6 gives (context, null, 0).
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void setChecked(Boolean isChecked) {
        // Both null and false clear every compound drawable.
        if (isChecked == null || !isChecked.booleanValue()) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The tinted icon goes in the right (end) slot, and the other slots stay empty.
        setCompoundDrawablesWithIntrinsicBounds(null, null, ThemeTints.createTintedDrawable(context, Drawables.u, ColorRes.s), null);
    }

    public final void setTextAndChecked(String text, Boolean isChecked) {
        Intrinsics.checkNotNullParameter(text, "text");
        setText(text);
        setChecked(isChecked);
    }
}
