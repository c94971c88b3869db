/*
 * Swipe animator for a queue row, with its offset range taken from the view holder's metrics
 * minimum and maximum. Each override runs the base behavior first and then a queue hook.
 * Committing ends with onSwipeFinished, and rolling back calls onSwipeStarted.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.ui.player.tracklist.TracklistPlayerQueueViewHolder;

public final class TracklistPlayerQueueItem extends QueueSwipeAnimator {
   public TracklistPlayerQueueItem(final TracklistPlayerQueueViewHolder viewHolder) {
      super(viewHolder, viewHolder.getMetrics().getMinOffset(), viewHolder.getMetrics().getMaxOffset());
   }

   @Override
   protected void applyOffset(float offset) {
      // The base offset is applied first, and then applyQueueOffset receives the same value.
      super.applyOffset(offset);
      this.applyQueueOffset(offset);
   }

   @Override
   public void completeCommit(Function0<Unit> onComplete) {
      super.completeCommit(onComplete);
      this.onSwipeFinished();
   }

   @Override
   public void completeRollback() {
      super.completeRollback();
      this.onSwipeStarted();
   }
}
