/*
 * Computes sheet offsets from one view's height: the top offset is the parent height minus that
 * height, and the bottom offset is always 0, whatever the state or width.
 */
package unnamed;

import android.view.View;

import com.vk.core.ui.bottomsheet.internal.SheetOffsetCalculator;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAnchoredSheetBehavior extends SheetOffsetCalculator {
    private final View view;

    @Override
    protected int getTopOffset(int state, int parentHeight, int parentWidth) {
       int measuredHeight = this.view.getMeasuredHeight();
       int height;

       // the view may not have been measured yet
       if (measuredHeight == 0) {
          // Specs of 0 mean UNSPECIFIED, which lets the view report its natural height; for
          // example, a parent height of 1920 and a view height of 600 give 1320.
          this.view.measure(0, 0);
          height = this.view.getMeasuredHeight();
       } else {
          height = measuredHeight;
       }

       return parentHeight - height;
    }

    @Override
    protected int getBottomOffset(int state, int parentHeight, int parentWidth) {
       return 0;
    }

    public ViewAnchoredSheetBehavior(View view) {
       super();
       Intrinsics.checkNotNullParameter(view, "view");
       this.view = view;
    }
}
