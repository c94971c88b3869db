/*
 * Player widget views for the widget_4_1 layout. update refreshes the shared player views first,
 * then the like and radio buttons.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.uma.musicvl.R;

public final class WidgetProvider4x1 extends PlayerWidgetViews {
   public WidgetProvider4x1(Context context) {
      super(context, R.layout.widget_4_1, null);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   @Override
   public void update() {
      super.update();
      this.updateLikeButton();
      this.updateRadioButton();
   }
}
