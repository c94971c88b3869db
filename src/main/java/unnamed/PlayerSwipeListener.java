/*
 * Gesture listener that lets a vertical drag on the player drive the holder's swipe animator. A
 * drag feeds its y position to the animator. A downward scroll end passes the animator onUp, touch
 * end rolls it back, and both paths then remove it from the holder. A scroll end in a direction
 * the listener was not built for is reported as an exception.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;

import java.util.Arrays;

import ru.pelraro.moosic.ui.base.AbsSwipeAnimator;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;
import ru.pelraro.moosic.ui.player.base.MyGestureDetector;

public abstract class PlayerSwipeListener  extends MyGestureDetector {
    private final PlayerViewHolder holder;
    private final ScrollDirection[] supportedDirections;

    @Override
    public void onTouchEnd() {
        // Rollback happens only while a player is present, but the animator is cleared either way.
        boolean has = this.holder.hasPlayer();
        if (has) {
            AbsSwipeAnimator animator = this.holder.getSwipeAnimator();
            if (animator != null) {
                animator.rollback();
            }

        }

        this.holder.setSwipeAnimator((AbsSwipeAnimator)null);
    }

    @Override
    public void onVerticalScroll(float y, float dY) {
        // Only the absolute y is passed to the animator.
        AbsSwipeAnimator animator = this.holder.getSwipeAnimator();
        if (animator != null) {
            animator.onDrag(y);
        }

    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The collapse animation, which a downward drag moves, starts on every touch down, before
        // the parent class handles the event.
        this.holder.startCollapseAnimation();
        return super.onDown(e);
    }

    @Override
    public void onScrollEnd(float velocityX, float velocityY) {
        ScrollDirection currentDirection = this.getScrollDirection();
        if (currentDirection == ScrollDirection.DOWN) {
            AbsSwipeAnimator animator = this.holder.getSwipeAnimator();
            if (animator != null) {
                animator.onUp(null, null);
            }

            this.holder.setSwipeAnimator((AbsSwipeAnimator)null);
        } else if (!java.util.Arrays.asList(this.supportedDirections).contains(currentDirection)) {
            Exception e = new Exception("WTF? " + this.getScrollDirection());
            CrashReporter.INSTANCE.logException(e, true);
        }

    }

    public PlayerSwipeListener(PlayerViewHolder holder, ScrollDirection... supportedScrollDirections) {
        super(Arrays.copyOf(supportedScrollDirections, supportedScrollDirections.length));
        Intrinsics.checkNotNullParameter(holder, "parent");
        Intrinsics.checkNotNullParameter(supportedScrollDirections, "supportedScrollDirections");
        this.holder = holder;
        this.supportedDirections = supportedScrollDirections;
    }

    public PlayerSwipeListener(PlayerViewHolder holder, ScrollDirection[] directions, int mask, DefaultConstructorMarker marker) {
        // When mask has the bit of value 2 set, the given directions are replaced by DOWN alone;
        // mask 2 gives {DOWN}, and mask 0 keeps the directions passed in.
        this(holder, (mask & 2) != 0 ? new ScrollDirection[]{ScrollDirection.DOWN} : directions);
    }
}
