/*
 * Announces scroll starts on the shared event bus.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {

   ScrollStateListener() {
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      // State 1 is RecyclerView's dragging state, so touch scrolling posts the event but settling
      // after a fling does not.
      if(newState == 1) {
         EventBus.companion.getInstance().post(new ScrollStartedEvent());
      }

   }
}
