package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.ui.player.tracklist.TracklistPlayerQueueViewHolder;

public final class PlayerQueueSwipeHelper extends QueueSwipeAnimator {
  public PlayerQueueSwipeHelper(TracklistPlayerQueueViewHolder owner) {
    // The swipe range runs from minus the metrics height up to the metrics size.
    super(owner, (0.0F - owner.getMetrics().getHeight()), owner.getMetrics().getSize());
    Intrinsics.checkNotNullParameter(owner, "player");
  }
  @Override
  protected void applyOffset(float offset) {
    super.applyOffset(offset);
    // The bounds offset is added to the swipe offset before translating.
    applyTranslation(getSwipeBounds().getOffset() + offset);
  }
  @Override
  public void onSwipeStop() {
    super.onSwipeStop();
    onSwipeFinished();
  }
  @Override
  public void onSwipeStart() {
    super.onSwipeStart();
    // The queue button is disabled while a swipe starts. Both stop and rollback end with
    // onSwipeFinished.
    disableQueueButton();
  }
  @Override
  public void completeCommit(NoArgFunction<UnitValue> onFinish) {
    super.completeCommit(onFinish);
    onSwipeStarted();
  }
  @Override
  public void completeRollback() {
    super.completeRollback();
    onSwipeFinished();
  }
}
