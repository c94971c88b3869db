/*
 * Adapts the generic swipe animator to the player's queue view, running the base behaviour for
 * each swipe phase and then a queue-specific hook.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.ui.player.tracklist.TracklistPlayerQueueViewHolder;

public final class PlayerQueueSwipeHelper extends QueueSwipeAnimator {
  public PlayerQueueSwipeHelper(TracklistPlayerQueueViewHolder owner) {
    // The swipe runs from the hidden queue (the metrics scale) up to 0, the queue fully shown.
    super(owner, (0.0F - owner.getMetrics().getScale()), owner.getMetrics().getMinOffset());
    Intrinsics.checkNotNullParameter(owner, "player");
  }
  @Override
  protected void applyOffset(float offset) {
    super.applyOffset(offset);
    // The queue position is the offset shifted by the bounds' scale: with scale 300, an offset of
    // -300 gives 0 and an offset of 0 gives 300.
    applyQueueOffset(getSwipeBounds().getScale() + offset);
  }
  @Override
  public void onSwipeStop() {
    super.onSwipeStop();
    // Stopping and rolling back both end in onSwipeFinished, while a commit ends in
    // onSwipeStarted.
    onSwipeFinished();
  }
  @Override
  public void onSwipeStart() {
    super.onSwipeStart();
    // The queue button is disabled once a swipe begins.
    disableQueueButton();
  }
  @Override
  public void completeCommit(kotlin.jvm.functions.Function0<kotlin.Unit> onFinish) {
    super.completeCommit(onFinish);
    onSwipeStarted();
  }
  @Override
  public void completeRollback() {
    super.completeRollback();
    onSwipeFinished();
  }
}
