/*
 * Drives the player queue panel as a swipe moves it vertically. Subclasses call onSwipeStarted to
 * show the queue holder, applyQueueOffset for each offset, and onSwipeFinished to hide it and
 * clear the player's queue-opening flag. Offsets are measured against the holder's metrics, whose
 * scale bounds the travel and whose item height sets the fade band for the queue list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import ru.pelraro.moosic.ui.base.AbsSwipeAnimator;
import ru.pelraro.moosic.ui.player.tracklist.TracklistPlayerQueueViewHolder;

public abstract class QueueSwipeAnimator extends AbsSwipeAnimator {

    private final TracklistPlayerQueueViewHolder queueViewHolder;

    public QueueSwipeAnimator(TracklistPlayerQueueViewHolder queueViewHolder, float swipeOffset, float swipeThreshold) {
        super(swipeOffset, swipeThreshold);
        Intrinsics.checkNotNullParameter(queueViewHolder, "queueViewHolder");
        this.queueViewHolder = queueViewHolder;
    }

    protected final PlayerTracklistViewHolder getPlayer() {
        return queueViewHolder.getHost();
    }
    protected final void disableQueueButton() {
        getPlayer().getQueueButton().setEnabled(false);
    }


    protected final TracklistPlayerQueueViewHolder.ItemMetrics getSwipeBounds() {
        return queueViewHolder.getMetrics();
    }

    /**
     * Clamps offset to 0..scale, moves the container down by it and fades the covers, shadow and
     * title by ratio = offset / scale. For example, with scale 1000, item height 100 and offset
     * 500: ratio 0.5, covers alpha 0.25, shadow 0.1, title clamp(0), queue shown since 500 < 900,
     * and queue alpha clamp(4).
     */
    public final void applyQueueOffset(float offset) {
        float currentOffset;
        if (offset < 0.0F) {
            currentOffset = 0.0F;
        } else if (offset > getSwipeBounds().getScale()) {
            currentOffset = getSwipeBounds().getScale();
        } else {
            currentOffset = offset;
        }

        float ratio = currentOffset / getSwipeBounds().getScale();
        queueViewHolder.getContainer().setTranslationY(currentOffset);
        getPlayer().setQueueShown(currentOffset < getSwipeBounds().getScale() - getSwipeBounds().getItemHeight());
        getPlayer().getCoversPagerContainer().setAlpha(0.5F * ratio);
        getPlayer().getCoversShadow().setAlpha(0.2F * ratio);
        getPlayer().getTitleContainer().setAlpha(DimensUtils.clamp(2 * ratio - 1.0F));
        if (currentOffset < getSwipeBounds().getScale()) {
            queueViewHolder.getPlayerQueue().setAlpha(DimensUtils.clamp((getSwipeBounds().getScale() - currentOffset - getSwipeBounds().getItemHeight()) / getSwipeBounds().getItemHeight()));
            if (queueViewHolder.getPlayerQueue().getVisibility() != View.VISIBLE) {
                queueViewHolder.getPlayerQueue().setVisibility(View.VISIBLE);
            }
        } else {
            // At full offset the queue list is gone; visibility is only written when it changes.
            if (queueViewHolder.getPlayerQueue().getVisibility() != View.GONE) {
                queueViewHolder.getPlayerQueue().setVisibility(View.GONE);
            }
        }
    }

    protected final void onSwipeStarted() {
        queueViewHolder.show();
    }

    protected final void onSwipeFinished() {
        queueViewHolder.hide();
        getPlayer().setQueueOpening(false);
    }
}
