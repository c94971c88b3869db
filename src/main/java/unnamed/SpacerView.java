/*
 * A plain View whose measured height is always 8 dp, for use as a fixed-height RecyclerView item.
 * The companion's createItemDecoration wraps a new instance in a SpacerItemDecoration view holder.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerView extends View{

    /**
     * Converted once through the system Resources at class load, so the value follows the system
     * display metrics and not any context's configuration.
     */
    private static final int spacerHeightPx = DimenUtils.dpToPx(Resources.getSystem(), 8);
    public static final SpacerView.Companion Companion = new SpacerView.Companion(null);

    public SpacerView(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int i) {
        // The incoming height spec is replaced by an exact one. The width spec passes through
        // unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(SpacerView.spacerHeightPx, MeasureSpec.EXACTLY));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final RecyclerView.ViewHolder createItemDecoration(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            final SpacerView spacerView = new SpacerView(context);
            return new SpacerItemDecoration(spacerView);
        }
    }
}
