/*
 * Sets the padding on all four sides of a view. Either every side is applied as passed, or a mask
 * first swaps chosen arguments for the view's current padding so those sides stay unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

public final class ViewPaddingKt {
   private static final Rect tempRect = new Rect();

   // Bits of the mask select which sides keep the view's current padding.
   public static void setPaddingWithDefaults(View view, int left, int top, int right, int bottom, int mask, Object marker) {
      // For example, mask 5 sets bits 1 and 4, so left and right are re-read from the view and
      // only top and bottom take the passed values.
      if((mask & 1) != 0) {
         left = view.getPaddingLeft();
      }

      if((mask & 2) != 0) {
         top = view.getPaddingTop();
      }

      if((mask & 4) != 0) {
         right = view.getPaddingRight();
      }

      if((mask & 8) != 0) {
         bottom = view.getPaddingBottom();
      }

      setPadding(view, left, top, right, bottom);
   }

   public static final void setPadding(View view, int left, int top, int right, int bottom) {
      // Rejects a null view before the platform call.
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setPadding(left, top, right, bottom);
   }
}
