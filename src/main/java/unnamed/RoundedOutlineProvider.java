package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
   private final float cornerRadius;
   private final boolean flatBottom;

   public RoundedOutlineProvider(float cornerRadius, boolean flatBottom) {
      this.cornerRadius = cornerRadius;
      this.flatBottom = flatBottom;
   }

   // Default-arguments constructor: bit 2 of the mask makes flatBottom default to true.
   public RoundedOutlineProvider(float cornerRadius, boolean flatBottom, int mask, DefaultConstructorMarker marker) {
      this(cornerRadius, (mask & 2) != 0 ? true : flatBottom);
   }

   @Override
   public void getOutline(View view, Outline outline) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(outline, "outline");
      int width = view.getWidth();
      float extraHeight;
      // When flatBottom is true, the outline extends cornerRadius below the view's height. That
      // pushes the bottom rounded corners past the view's edge; when it is false, all four corners
      // fall inside the view.
      if (this.flatBottom) {
         extraHeight = this.cornerRadius;
      } else {
         extraHeight = 0.0F;
      }

      int bottom = kotlin.math.MathKt.roundToInt(view.getHeight() + extraHeight);
      outline.setRoundRect(0, 0, width, bottom, this.cornerRadius);
   }
}
