/*
 * Runs the player's strip of cover views as a swipeable carousel, keeping parallel arrays of
 * views, tracks and blurred backgrounds in step. prepare() steps back and finish() steps forward.
 * Each lazily creates a swipe animator: its commit moves the signed offset by one, and its
 * completeCommit rotates the three arrays, loads the freed slot and resets both animators.
 * onSwipeComplete then turns the accumulated offset into a skip request carried by SkipToTrack.
 * baseIndex, set through setCurrentIndex, is the player index that all offsets count from.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.ui.base.AbsSwipeAnimator;
import ru.pelraro.moosic.ui.player.base.CoverView;
import ru.pelraro.moosic.ui.player.base.PlayerHelper;
import ru.pelraro.moosic.ui.player.free_user_player.SkipsController;
import ru.pelraro.moosic.ui.utils.BackgroundUtils;

public abstract class PlayerCoverSwitcher extends CoverAnimator {
    private final PlayerPreviewHolder player;
    protected final Drawable[] getDrawables() {
        return drawables;
    }

    /**
     * Blurred backgrounds, written by CoverLoadTask on an executor thread and indexed like the
     * cover views.
     */
    private final Drawable[] drawables;
    /**
     * The track shown in each slot. CoverLoadTask checks it to drop results for a slot whose track
     * has since changed.
     */
    private final PlayerTrackView[] tracks;
    private final float coverWidth;
    private boolean animating;
    private boolean coverSwapInProgress;
    private int currentIndex;
    private int baseIndex;
    private long lastCoverId;
    private final float swipeLimit;
    private SwipeAnimator nextAnimator;
    private SwipeAnimator prevAnimator;
    /**
     * Signed count of committed swipes not yet turned into a skip. Each next commit adds 1, each
     * previous commit subtracts 1, and a completed forward swipe resets it to 0.
     */
    private int offset;

    public PlayerCoverSwitcher(PlayerPreviewHolder player, CoverView[] views, CoverLayout[] layout) {
        super(player.getBackgroundView(), views, layout);
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(views, "views");
        Intrinsics.checkNotNullParameter(layout, "layout");
        this.player = player;
        this.coverWidth = App2.getLayoutDimensions().getScreenSize().getWidth();
        this.tracks = new PlayerTrackView[views.length];
        this.drawables = new Drawable[views.length];
        // -1 in both indices means no track has been laid out yet.
        this.currentIndex = -1;
        this.baseIndex = -1;
        this.lastCoverId = -1L;
        this.swipeLimit = App2.getLayoutDimensions().getMinTouchSize();
    }

    /**
     * Reuses the live animator, so repeated calls never create a second one; resetAnimators clears
     * it once a swipe completes.
     */
    private final SwipeAnimator obtainNextAnimator(boolean forward) {
        if (nextAnimator == null) {
            nextAnimator = new NextSwipeAnimator(forward);
        }
        return nextAnimator;
    }

    private final void onSwipeComplete(SwipeAnimator sender) {
        // Position of the landed track relative to the player. When baseIndex equals the player's
        // current index, this reduces to offset. For example, base 5, current 5 and offset 2 give
        // 2, which the index mapper turns into the real index.
        int currentPlayerIndex = -App2.getPlayer().getCurrentIndex() + baseIndex + offset;
        int realIndex = App2.getPlayer().getIndexMapper().get(currentPlayerIndex);
        // Only a forward completion registers a skip and clears offset. A completion marked
        // non-forward leaves offset to build up for the next swipe.
        if (sender.isForward()) {
            SkipsController skipsController = App2.getPlayer().getSkipsController();
            if (skipsController != null) {
                skipsController.registerSkip(new SkipToTrack(realIndex, this));
            }
            offset = 0;
        } else {
            player.updateUserMode();
        }
    }

    private final SwipeAnimator obtainPrevAnimator(boolean forward) {
        if (prevAnimator == null) {
            prevAnimator = new PrevSwipeAnimator(forward);
        }
        return prevAnimator;
    }

    private final void resetAnimators() {
        nextAnimator = null;
        prevAnimator = null;
        animating = false;
        coverSwapInProgress = false;
    }

    public static final int getOffset(PlayerCoverSwitcher switcher) {
        return switcher.offset;
    }

    protected final int getCurrentIndex() {
        return currentIndex;
    }

    protected final void setCurrentIndex(int i) {
        currentIndex = i;
        // The covers are laid out around this player index: it is the base the swipes count from.
        baseIndex = i;
    }

    protected final boolean isAtLastTrack() {
        if (App2.getPlayer().getDataSource().getCurrentTrack() == null) {
            return false;
        }
        // For example, a mapped current index of 7 plus offset 1 equals a queue position that maps
        // to 8, so the strip is at the last track.
        return App2.getPlayer().getIndexMapper().mapIndex(App2.getPlayer().getCurrentIndex()) + offset
                == App2.getPlayer().getIndexMapper().mapIndex(App2.getPlayer().getQueuePosition());
    }

    @Override
    public void prepare() {
        // A pending next swipe is cancelled rather than reversed: it snaps back and the track
        // stays the same.
        if (nextAnimator != null) {
            if (nextAnimator != null) {
                nextAnimator.snapBackImmediately();
            }
            nextAnimator = null;
            return;
        }
        PlayerBase player = App2.getPlayer();
        // Past 5000 of playback position, "previous" restarts the current track and notifies
        // position listeners instead of swiping.
        if (player.getPosition() > 5000) {
            player.seek(0);
            player.getPositionEvent().invoke(Unit.INSTANCE);
            return;
        }
        if (prevAnimator != null) {
            // A quick repeat press meets the earlier animator mid-flight. In IN_COMMIT it is
            // finished at once and marked non-forward, so it registers no skip, and a fresh
            // animator below commits the next step. For example, two quick presses leave offset at
            // -2, and only the second swipe's completion requests the skip.
            switch (prevAnimator.getState()) {
                case MANUAL:
                    prevAnimator.commit(null);
                    break;
                case IN_COMMIT:
                    prevAnimator.setForward(false);
                    prevAnimator.completeCommit(null);
                    prevAnimator = null;
                    break;
                case IN_ROLLBACK:
                    prevAnimator.snapBackImmediately();
                    prevAnimator = null;
                    break;
                case COMPLETE:
                    CrashReporter.INSTANCE.logException(new Exception("WTF"), true);
                    break;
            }
        }
        obtainPrevAnimator(true).commit(null);
    }

    @Override
    public void start() {
        super.start();
        if (nextAnimator != null) {
            nextAnimator.setForward(false);
            nextAnimator.snapBackImmediately();
        }
        if (prevAnimator != null) {
            prevAnimator.setForward(false);
            prevAnimator.snapBackImmediately();
        }
    }

    public abstract void updateLayout(int index, int[] values);

    public final float getCoverWidth() {
        return coverWidth;
    }

    protected final int getBaseIndex() {
        return baseIndex;
    }

    protected final PlayerTrackView[] getTracks() {
        return tracks;
    }

    protected final void blendCovers(int fromIndex, int toIndex, float progress) {
        // Nothing happens while the destination slot is empty. Otherwise the destination's cover
        // id is recorded and the two slots' backgrounds are crossfaded by progress.
        PlayerTrackView track = tracks[toIndex];
        if (track == null) {
            return;
        }
        lastCoverId = track.getCover().get_id();
        crossfadeDrawables(drawables[fromIndex], drawables[toIndex], progress);
    }

    protected final void loadCover(int index, PlayerTrackView track) {
        CoverView coverView = getCovers()[index];
        // The track is stored before the null check. A null track therefore clears the slot, and a
        // CoverLoadTask still running for the old track will discard its result.
        tracks[index] = track;
        if (track == null) {
            return;
        }
        Photo cover = track.getCover();
        // The cover image loads straight into the view behind a placeholder. The blurred
        // background is built separately at low priority.
        App2.getPhotoCache().loadInto(coverView, cover)
                .placeholderRes(com.uma.musicvl.R.drawable.ic_note_64)
                .setSize(App2.getLayoutDimensions().getWideCoverSize())
                .start();

        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOW, new CoverLoadTask(index, track, cover));
    }

    @Override
    public void finish() {
        // At the end of the queue, a forward swipe is replaced by toggling repeat, and all
        // animator state is discarded.
        if (isAtLastTrack()) {
            resetAnimators();
            App2.getPlayer().toggleRepeat();
            return;
        }
        // A pending previous swipe is cancelled, just as prepare cancels a pending next one.
        if (prevAnimator != null) {
            if (prevAnimator != null) {
                prevAnimator.snapBackImmediately();
            }
            prevAnimator = null;
            return;
        }
        if (nextAnimator != null) {
            // Same state handling as prepare, so a quick repeated "next" completes the first swipe
            // without a skip and commits another.
            switch (nextAnimator.getState()) {
                case MANUAL:
                    nextAnimator.commit(null);
                    break;
                case IN_COMMIT:
                    nextAnimator.setForward(false);
                    nextAnimator.completeCommit(null);
                    nextAnimator = null;
                    break;
                case IN_ROLLBACK:
                    nextAnimator.snapBackImmediately();
                    nextAnimator = null;
                    break;
                case COMPLETE:
                    CrashReporter.INSTANCE.logException(new Exception("WTF"), true);
                    break;
            }
        }
        obtainNextAnimator(true).commit(null);
    }

    public abstract void onPrevProgress(float progress);

    public abstract void onNextProgress(float progress);

    // Builds the blurred background for a cover off the main thread.
    private class CoverLoadTask implements Function0 {
        private final PlayerTrackView track;
        private final int index;
        private final Photo cover;

        public CoverLoadTask(int index, PlayerTrackView track, Photo cover) {
            super();
            this.index = index;
            this.track = track;
            this.cover = cover;
        }

        @Override
        public Object invoke() {
            invokeInternal();
            return Unit.INSTANCE;
        }

        /**
         * Runs on an executor thread, so by the time the blur is ready the slot may hold another
         * track or the animator may have started. Both are checked before the drawable is stored.
         */
        public final void invokeInternal() {
            BackgroundUtils backgroundUtils = BackgroundUtils.INSTANCE;
            Context context = player.getBackgroundView().getContext();
            Bitmap bitmap = backgroundUtils.getBlurredPhoto(context, cover, App2.getLayoutDimensions().getWideCoverSize());
            if (!isStarted() && Intrinsics.areEqual(getTracks()[index], track)) {
                getDrawables()[index] = bitmap != null ? new BitmapDrawable(player.getBackgroundView().getResources(), bitmap)
                        : backgroundUtils.getPlaceholder();
                // Only slot 1 drives the visible background. The fade is posted to the view's
                // thread and rechecks the same conditions, because state can change before the
                // post runs.
                if (index == 1 && player.getRootView().isShown()) {
                    player.getBackgroundView().post(() -> {
                        if (!isStarted() && Intrinsics.areEqual(getTracks()[index], track)) {
                            BackgroundUtils.INSTANCE.fadeInDrawable(player.getBackgroundView(), getDrawables()[1]);
                        }
                    });
                }
            }
        }
    }

    private class PrevSwipeAnimator extends SwipeAnimator {
        public PrevSwipeAnimator(boolean forward) {
            // Its range runs from half a cover width down to minus the minimum touch size.
            super(forward, coverWidth / 2, -App2.getLayoutDimensions().getMinTouchSize());
        }

        private void dispatchPrevProgress(float progress) {
            onPrevProgress(progress);
        }

        @Override
        protected void applyOffset(float offset) {
            super.applyOffset(offset);
            // Progress is the offset divided by the animator's size, passed through
            // DimensUtils.clamp.
            dispatchPrevProgress(DimensUtils.clamp(offset / (getSize())));
        }

        @Override
        public void commit(Function0<Unit> onEnd) {
            // The IN_COMMIT guard stops a second commit of a swipe already in flight from moving
            // offset twice.
            if (getState() != SwipeState.IN_COMMIT) {
                offset--;
            }
            super.commit(onEnd);
        }

        @Override
        public void forceCommit(Function0<Unit> onEnd) {
            if (getState() != SwipeState.IN_COMMIT) {
                offset--;
            }
            super.forceCommit(onEnd);
        }

        @Override
        public void completeCommit(Function0<Unit> onEnd) {
            super.completeCommit(onEnd);
            // Rotating right frees slot 0, which receives the track one place before the new
            // current one. With baseIndex equal to the player index and offset -1, the mapper
            // receives -1 + 0 - 1 = -2.
            PlayerHelper.companion.rotateRight3(getCovers(), getTracks(), getDrawables());
            var currentIndex = App2.getPlayer().getIndexMapper()
                    .get(-1 - App2.getPlayer().getCurrentIndex() + baseIndex + offset);
            var track = App2.getPlayer().getDataSource().getTrackAt(currentIndex);
            loadCover(0, track);
            applyLayout();
            resetAnimators();
            App2.getAnalytics().getTrackStatTracker().setEndReason(TrackStatTracker.EndReason.PREV_BTN);
            onSwipeComplete(this);
        }

    }

    private class NextSwipeAnimator extends SwipeAnimator {
        public NextSwipeAnimator(boolean forward) {
            // Its range runs from a full cover width to the left down to minus the minimum touch
            // size.
            super(forward, -coverWidth - 0, -App2.getLayoutDimensions().getMinTouchSize());
        }

        @Override
        protected void applyOffset(float offset) {
            super.applyOffset(offset);
            // Progress is the leftward offset as a fraction of coverWidth. For example, -540 on a
            // 1080-pixel width gives 0.5 before clamping.
            onNextProgress(DimensUtils.clamp(-offset / coverWidth));
        }

        @Override
        public void commit(Function0<Unit> onEnd) {
            if (getState() != SwipeState.IN_COMMIT) {
                offset++;
            }
            super.commit(onEnd);
        }

        @Override
        public void forceCommit(Function0<Unit> onEnd) {
            if (getState() != SwipeState.IN_COMMIT) {
                offset++;
            }
            super.forceCommit(onEnd);
        }

        @Override
        public void completeCommit(Function0<Unit> onEnd) {
            super.completeCommit(onEnd);
            // Rotating left frees the last slot, which receives the track length-2 places past the
            // base. For example, three covers, offset 1 and a base equal to the player index give
            // data index 2.
            PlayerHelper.companion.rotateLeft3(getCovers(), getTracks(), getDrawables());
            if (App2.getPlayer().getDataSource().getNextTrack() != null) {
                int dataIndex = -App2.getPlayer().getCurrentIndex() + (getCovers().length - 2) + baseIndex + offset;
                int indexInPlayer = App2.getPlayer().getIndexMapper().get(dataIndex);
                var track = App2.getPlayer().getDataSource().getTrackAt(indexInPlayer);
                loadCover(getCovers().length - 1, track);
                applyLayout();
                resetAnimators();
                App2.getAnalytics().getTrackStatTracker().setEndReason(TrackStatTracker.EndReason.NEXT_BTN);
                onSwipeComplete(this);
            } else {
                resetAnimators();
            }
        }
    }

    private class SwipeAnimator extends AbsSwipeAnimator {
        /**
         * onSwipeComplete reads this flag to decide whether a finished swipe registers a skip.
         * prepare, finish and start clear it for swipes that must not.
         */
        private boolean forward;

        public SwipeAnimator(boolean forward, float startOffset, float endOffset) {
            super(startOffset, endOffset);
            this.forward = forward;
        }

        public final boolean isForward() {
            return forward;
        }

        public final void setForward(boolean forward) {
            this.forward = forward;
        }
    }
}
