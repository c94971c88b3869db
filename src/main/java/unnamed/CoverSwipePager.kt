/*
 * Keeps a row of cover slots in step with the player's queue and turns horizontal drags into track
 * switches. scheduleTrackUpdate posts applyTracks to the main thread, which either replays a
 * one-slot shift of the visible tracks as a swipe commit or rebinds every slot. Drags arrive
 * through onScroll and reset, and one-step actions through prepare and finish; each lazily creates
 * a next or prev animator whose applyOffset drives the interpolation of covers and backgrounds.
 * The covers, tracks and backgrounds arrays are indexed by slot and passed together on
 * completeCommit, while pageOffset counts committed pages until commitSwitch hands them to the
 * player.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.Photo
import ru.pelraro.moosic.model.entities.PlayerTrack
import ru.pelraro.moosic.model.entities.PlayerTrackView
import ru.pelraro.moosic.ui.base.AbsSwipeAnimator
import ru.pelraro.moosic.ui.player.base.CoverView
import ru.pelraro.moosic.ui.player.base.PlayerHelper
import ru.pelraro.moosic.ui.utils.BackgroundUtils

/**
 * Страничник обложек плеера.
 *
 * Свайп обложек влево переключает на следующий трек, вправо — на предыдущий.
 */
abstract class CoverSwipePager(
    private val player: PlayerTracklistViewHolder,
    views: Array<CoverView>,
    layout: Array<CoverAnimator.CoverLayout>
) : CoverAnimator(player.backgroundView, views, layout) {

    /**
     * Created on demand by getNextAnimator and getPrevAnimator, and set back to null by
     * resetAnimators, so each gesture or action starts from a fresh animator unless one is still
     * alive.
     */
    private var nextAnimator: BaseSwipeAnimator? = null
    private var prevAnimator: BaseSwipeAnimator? = null

    /**
     * Net pages committed but not yet applied to the player: +1 per next commit and -1 per prev
     * commit. It returns to 0 in commitSwitch after playback starts, and in applyTracks.
     */
    private var pageOffset: Int = 0
    /**
     * Set by onScroll and read by reset on release to decide between committing and rolling back.
     */
    private var swipingNext = false
    private var swipingPrev = false

    /**
     * Drag distance that maps to full progress in NextSwipeAnimator, e.g. with a width of 300 a
     * drag of -150 gives progress 0.5.
     */
    val swipeDistance: Float =
        App2.getLayoutDimensions().getWideCoverSize().getWidth().toFloat()

    // треки, привязанные к обложкам по слотам
    protected val tracks = arrayOfNulls<PlayerTrackView>(views.size)

    /**
     * Blurred backgrounds per slot, parallel to tracks, filled asynchronously by bindCover.
     */
    protected val backgrounds = arrayOfNulls<Drawable>(views.size)
    /**
     * Both start at -1, so the first scheduleTrackUpdate always sees a change and posts an update.
     */
    private var _currentIndex: Int = -1
    private var _selectedIndex: Int = -1

    // id обложки трека, чей фон смешивался последним
    private var coverId: Long = -1

    private val _swipeThreshold: Float =
        App2.getLayoutDimensions().getMinTouchSize()

    protected val currentIndex: Int get() = _currentIndex
    private val swipeThreshold: Float get() = _swipeThreshold
    protected val selectedIndex: Int get() = _selectedIndex

    protected fun setCurrentIndex(r: Int) {
        this._currentIndex = r
    }

    /**
     * False on an empty queue; otherwise true when the player's index plus pending pages lands on
     * the last queue index, e.g. queue size 10, index 8, pageOffset 1 gives 9 == 9.
     */
    protected val isAtQueueEnd: Boolean
        get() {
        if (App2.getPlayer().getQueue().isEmpty()) return false

        val endIndex =
            (App2.getPlayer().getCurrentIndex() + pageOffset)
        val tracksSize = App2.getPlayer().getQueue().size - 1

        return endIndex == tracksSize
    }

    /**
     * True when the new tracks equal the old ones moved one slot left, e.g. tracks [A,B,C] and
     * views [B,C,D] match because tracks[1]==views[0] and tracks[2]==views[1]. It is always false
     * while the player holder is disabled.
     */
    private fun isShiftedLeft(views: Array<PlayerTrackView>): Boolean {
        if (!player.getPlayerHolder().isEnabled) return false
        for (i in 0 until tracks.size - 1) {
            if (!PlayerTrack.Companion(null).equals(tracks[i + 1], views[i])) return false
        }
        return true
    }

    /**
     * Mirror of isShiftedLeft: with tracks [A,B,C], views [Z,A,B] match because
     * tracks[0]==views[1] and tracks[1]==views[2].
     */
    private fun isShiftedRight(views: Array<PlayerTrackView>): Boolean {
        if (!player.getPlayerHolder().isEnabled) return false
        for (i in 1 until tracks.size) {
            if (!PlayerTrack.Companion(null).equals(tracks[i - 1], views[i])) return false
        }
        return true
    }

    /**
     * The flag only takes effect when a new animator is created; an existing animator keeps its
     * own committed value.
     */
    private fun getNextAnimator(z: Boolean): BaseSwipeAnimator {
        if (nextAnimator == null) {
            nextAnimator = NextSwipeAnimator(z)
        }
        val a = nextAnimator!!
        return a
    }

    /**
     * Called at the end of completeCommit. A committed animator starts playback at the mapped
     * index selectedIndex + pageOffset - player index, as NEXT when pageOffset is positive and
     * PREVIOUS otherwise, then clears pageOffset. A non-committed one only refreshes progress, so
     * a switch that the player already made is not played twice.
     */
    private fun commitSwitch(b1: BaseSwipeAnimator) {
        val i = -App2.getPlayer()
            .getCurrentIndex() + selectedIndex + pageOffset
        val get = App2.getPlayer().getIndexMapper().get(i)
        if (b1.isCommitted()) {
            App2.getPlayer().playAtIndex(
                get,
                0,
                true,
                if (pageOffset > 0) MusicPlayer.PlaybackAction.NEXT else MusicPlayer.PlaybackAction.PREVIOUS
            )
            this.pageOffset = 0
        } else {
            player.updateProgress(App2.getPlayer())
        }
    }

    private fun getPrevAnimator(z: Boolean): BaseSwipeAnimator {
        if (prevAnimator == null) {
            prevAnimator = PrevSwipeAnimator(z)
        }
        val c = prevAnimator!!
        return c
    }

    /**
     * Runs on the main thread after scheduleTrackUpdate. n, i and i1 are the pager and the indices
     * captured at posting time.
     */
    private fun applyTracks(
        tracksIndices: IntArray,
        n: CoverSwipePager,
        i: Int,
        i1: Int
    ) {
        val collection = App2.getPlayer().getDataSource().getTracksByIds(tracksIndices)
        var i2 = 0

        val views = collection.toTypedArray()
        // A later scheduleTrackUpdate changes the indices before this post runs, so only the
        // newest post applies its tracks.
        if (n.currentIndex == i && n.selectedIndex == i1) {
            n.nextAnimator?.snapBackImmediately()
            n.prevAnimator?.snapBackImmediately()
            // When the queue is not active and the holder is enabled, a one-slot shift is animated
            // as a swipe. In every other case the slots are simply rebound.
            if (!n.player.isQueueActive() && n.player.getPlayerHolder()
                    .isEnabled
            ) {
                val z = n.isShiftedLeft(views)
                val z1 = n.isShiftedRight(views)
                // The shift already happened in the player, so the animator is created with
                // committed false and commitSwitch will only refresh progress.
                if (z) {
                    val b1 = n.getNextAnimator(false)
                    b1.commit(null)
                } else if (!z1) {
                    val length = n.tracks.size
                    var i3 = 0
                    while (i3 < length) {
                        n.bindCover(i3, views[i3])
                        i3++
                    }
                    n.applyLayout()
                } else {
                    val b1 = n.getPrevAnimator(false)
                    b1.commit(null)
                }
                // The player state now matches the shown tracks, so no pages are pending.
                n.pageOffset = 0
            } else {
                val length2 = n.tracks.size
                while (i2 < length2) {
                    n.bindCover(i2, views[i2])
                    i2++
                }
                n.applyLayout()
            }
        }
    }

    /**
     * Drops both animators without rolling them back; stop and reset roll back first.
     */
    private fun resetAnimators() {
        nextAnimator = null
        prevAnimator = null
        swipingNext = false
        swipingPrev = false
    }

    /**
     * Steps back: a live next animator is cancelled first. When the position is past 5000 the
     * track restarts from 0 and the position event fires, which keeps the change visible.
     * Otherwise a prev commit runs.
     */
    override fun prepare() {
        val a = this.nextAnimator
        if (a != null) {
            a.snapBackImmediately()
            nextAnimator = null
        } else {
            val fa = App2.getPlayer()
            if (fa.getPosition() > 5000) {
                fa.seek(0)

                fa.getPositionEvent().invoke(Unit)
            } else {
                val c = this.prevAnimator
                if (c != null) {
                    // Brings an existing prev animator to a settled state before the commit below.
                    // A commit already in progress is forced through with committed cleared, so it
                    // does not start playback itself.
                    when (c.state) {
                        AbsSwipeAnimator.SwipeState.MANUAL -> {
                            c.commit(null)
                        }
                        AbsSwipeAnimator.SwipeState.IN_COMMIT -> {
                            c.setCommitted(false)
                            c.forceCommit(null)
                            prevAnimator = null
                        }
                        AbsSwipeAnimator.SwipeState.IN_ROLLBACK -> {
                            c.snapBackImmediately()
                            prevAnimator = null
                        }
                        AbsSwipeAnimator.SwipeState.COMPLETE -> {
                            CrashReporter.INSTANCE.logException(Exception("WTF"), true)
                        }
                        else -> {
                        }
                    }
                }
                // Reuses the prev animator if it is still set, otherwise creates one with
                // committed true so commitSwitch starts playback.
                getPrevAnimator(true).commit(null)
            }
        }
    }

    /**
     * Clearing committed before snapping back means that if commitSwitch runs for these animators,
     * it only refreshes progress instead of starting playback.
     */
    override fun start() {
        super.start()

        nextAnimator?.apply {
            setCommitted(false)
            snapBackImmediately()
        }

        prevAnimator?.apply {
            setCommitted(false)
            snapBackImmediately()
        }
    }

    override fun stop() {
        nextAnimator?.rollback()
        prevAnimator?.rollback()

        resetAnimators()
    }

    /**
     * Passing slot 1 as both sides at weight 0 shows the centre slot's background unblended.
     */
    override fun onFinish() {
        if (tracks[1] != null) {
            blendBackgrounds(
                1,
                1,
                0.0f
            )
        }
    }

    override fun pause() {
        resetAnimators()
    }

    /**
     * f1 is the drag offset, where a negative value drives the next animator and a positive value
     * drives the prev animator. A switch is armed only past swipeThreshold with f2 of the same
     * sign.
     */
    override fun onScroll(f1: Float, f2: Float) {
        swipingNext = f1 < -swipeThreshold && f2 < 0
        swipingPrev = f1 > swipeThreshold && f2 > 0

        (if (f1 <= 0) getNextAnimator(true) else getPrevAnimator(true)).onDrag(f1)
    }

    /**
     * On release, an armed direction is committed. Any other drag snaps back, and both animators
     * and flags are cleared.
     */
    override fun reset() {
        if (swipingNext) {
            nextAnimator!!.commit(null)
        } else if (swipingPrev) {
            prevAnimator!!.commit(null)
        } else {
            nextAnimator?.rollback()
            prevAnimator?.rollback()

            resetAnimators()
        }
    }

    /**
     * Начинает обновить отображение по координатам треклиста.
     *
     * @param   currentIndex    Структурный индекс текущего трека
     * @param   tracksIndices   Структурные индексы видимых треков для отображения
     */
    open fun scheduleTrackUpdate(
        currentIndex: Int,
        tracksIndices: IntArray
    ) {
        // Skips the work when neither the current index nor the centre slot's index
        // (tracksIndices[1]) changed. tracksIndices must have at least two entries.
        if (this.currentIndex != currentIndex || selectedIndex != tracksIndices[1]) {
            this._currentIndex = currentIndex
            this._selectedIndex = tracksIndices[1]

            val selectedIndex = this._selectedIndex
            val n = this
            PriorityExecutors.mainHandler.post {
                applyTracks(tracksIndices, n, currentIndex, selectedIndex)
            }
        }
    }

    /**
     * The track is stored before the null check, so binding null empties the slot and makes
     * pending blur results for it stale.
     */
    protected fun bindCover(m: Int, r: PlayerTrackView?) {
        val view = covers[m]
        this.tracks[m] = r
        if (r == null) return

        val x: Photo = r.cover
        App2.getPhotoCache().loadInto(view, x)
            .placeholderRes(R.drawable.ic_note_64)
            .setSize(App2.getLayoutDimensions().wideCoverSize)
            .start()

        // The blur is computed off the main thread at low priority. Its result is posted back to
        // the main thread so that the slot arrays are only touched there.
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOW) {
            val context: Context = this.player.backgroundView.context
            val result: Bitmap? = BackgroundUtils.getBlurredPhoto(
                context,
                x,
                App2.getLayoutDimensions().wideCoverSize
            )
            // The blur runs on a low-priority thread, and its result is stored on the main thread.
            // If the slot was rebound meanwhile, this result belongs to an old track and is
            // discarded.
            PriorityExecutors.mainHandler.post {
                // The result is dropped while isStarted is true. A failed blur falls back to
                // BackgroundUtils.placeholder.
                if (!isStarted && isBoundTo(m, r)) {
                    if (result != null) {
                        backgrounds[m] = BitmapDrawable(
                            this.player.backgroundView.resources,
                            result
                        )
                    } else {
                        this.backgrounds[m] = BackgroundUtils.placeholder
                    }
                    // Only the centre slot's background is shown directly. It is faded in through
                    // a post on the view and checked again when it runs.
                    if (m == 1 && this.player.getPlayerHolder().isEnabled) {
                        this.player.backgroundView.post{this@CoverSwipePager.updateBackgroundIfBound(m, r)}
                    }
                }
            }
        }
    }

    /**
     * @return true, если в слоте [m] всё ещё привязан трек [r].
     */
    private fun isBoundTo(m: Int, r: PlayerTrackView?): Boolean {
        return tracks[m] == r
    }

    /**
     * Second check after the post, because the slot may have been rebound or the animation started
     * in between.
     */
    private fun updateBackgroundIfBound(m: Int, r: PlayerTrackView?) {
        if (!isStarted && tracks[m] == r) {
            val view: ImageView = this.player.backgroundView
            val drawable = backgrounds[1]!!
            BackgroundUtils
                .fadeInDrawable(
                    view,
                    drawable
                )
        }
    }

    /**
     * Смещает обложку в слоте i к [layout][CoverAnimator.layout] слота i + 1 при свайпе вправо.
     *
     * @param   f1  0 соответствует [layout][CoverAnimator.layout] слота i,
     * 1 соответствует [layout][CoverAnimator.layout] слота i + 1
     */
    open fun applyNextProgress(f1: Float) {
        // Every slot except the last moves toward its right neighbour's layout by linear
        // interpolation, e.g. translationX 0 and 100 at f1 0.25 gives 25. The last slot stays in
        // place.
        var i2 = 0
        while (i2 < this.covers.size - 1) {
            val view: ImageView = this.covers[i2]
            val i1 = i2
            view.setTranslationX(
                this.layout.get(i2 + 1).translationX * f1 + layout.get(i2)
                    .translationX * (1 - f1)
            )
            this.covers[i2].setTranslationY(
                this.layout.get(i2 + 1).translationY * f1 + layout.get(i2)
                    .translationY * (1 - f1)
            )
            this.covers[i2].setAlpha(this.layout.get(i2 + 1).alpha * f1 + layout.get(i2).alpha * (1 - f1))
            val translationY = (this.layout.get(i2 + 1).scale * f1) + (this.layout.get(i2).scale * (1 - f1))
            this.covers[i2].setScaleX(translationY)
            this.covers[i2].scaleY = translationY
            this.covers[i2].setTranslationY(this.layout.get(i1 + 1).translationY * f1 + layout.get(i1).translationY * (1 - f1))
            // The fractional index, e.g. 1.25, tells the cover how far it is between slots.
            this.covers[i2].setTrackIndex(i2.toFloat() + f1)
            i2++
        }
        // Crossfades the centre background toward slot 0, the track that a prev switch would bring
        // in.
        blendBackgrounds(1, 0, f1)
    }

    /**
     * Смещает обложку в слоте i к [layout][CoverAnimator.layout] слота i - 1 при свайпе влево.
     *
     * @param   f1  0 соответствует [layout][CoverAnimator.layout] слота i,
     * 1 соответствует [layout][CoverAnimator.layout] слота i - 1
     */
    open fun applyPrevProgress(f1: Float) {
        // Mirror of applyNextProgress: slot 0 stays in place and each later slot moves toward its
        // left neighbour's layout.
        var i = 1
        val length = covers.size
        while (i < length) {
            val view: ImageView = covers[i]
            val i2 = i - 1
            view.setTranslationX(
                this.layout.get(i2).translationX * f1 + layout.get(i)
                    .translationX * (1 - f1)
            )
            this.covers[i].setTranslationY(
                this.layout.get(i2).translationY * f1 + layout.get(i)
                    .translationY * (1 - f1)
            )
            this.covers[i].setAlpha(this.layout.get(i2).alpha * f1 + layout.get(i).alpha * (1 - f1))
            val j = (this.layout.get(i2).scale * f1) + (this.layout.get(i).scale * (1 - f1))
            this.covers[i].setScaleX(j)
            this.covers[i].scaleY = j
            this.covers[i].setTranslationY(this.layout.get(i2).translationY * f1 + layout.get(i).translationY * (1 - f1))
            this.covers[i].setTrackIndex(i.toFloat() - f1)
            i++
        }
        // Crossfades the centre background toward slot 2, the track that a next switch would bring
        // in.
        blendBackgrounds(
            1,
            2,
            f1
        )
    }

    /**
     * Смешивает фоны в слотах [i] и [i1] согласно [f1], если в слоте [i1] есть трек.
     */
    protected fun blendBackgrounds(i: Int, i1: Int, f1: Float) {
        // An empty target slot leaves the current background unchanged.
        val view = tracks[i1] ?: return
        val id = view.cover._id
        if (id != coverId) {
            coverId = id
        }
        crossfadeDrawables(backgrounds[i], backgrounds[i1], f1)
    }

    /**
     * Steps forward: at the queue end it toggles repeat instead of switching. A live prev animator
     * is cancelled first, and otherwise a next commit runs, with the same state handling as
     * prepare.
     */
    override fun finish() {
        if (isAtQueueEnd) {
            resetAnimators()
            App2.getPlayer().toggleRepeat()
        } else {
            if (prevAnimator != null) {
                val c = prevAnimator!!
                c.snapBackImmediately()
                prevAnimator = null
            } else {
                val a = nextAnimator
                if (a != null) {
                    when (a.state) {
                        AbsSwipeAnimator.SwipeState.MANUAL -> {
                            a.commit(null)
                        }
                        AbsSwipeAnimator.SwipeState.IN_COMMIT -> {
                            a.setCommitted(false)
                            a.forceCommit(null)
                            nextAnimator = null
                        }
                        AbsSwipeAnimator.SwipeState.IN_ROLLBACK -> {
                            a.snapBackImmediately()
                            nextAnimator = null
                        }
                        AbsSwipeAnimator.SwipeState.COMPLETE -> {
                            CrashReporter.INSTANCE.logException(Exception("WTF"), true)
                        }
                        else -> {
                        }
                    }
                }
                getNextAnimator(true).commit(null)
            }
        }
    }

    /**
     * Adds a committed flag to AbsSwipeAnimator. commitSwitch reads it to decide whether finishing
     * the animation should start playback.
     */
    private open inner class BaseSwipeAnimator(
        committed: Boolean,
        f1: Float,
        f2: Float
    ) : AbsSwipeAnimator(f1, f2) {

        private var committed: Boolean

        init {
            this.committed = committed
        }

        fun isCommitted(): Boolean {
            return committed
        }

        fun setCommitted(value: Boolean) {
            committed = value
        }

    }

    private inner class NextSwipeAnimator(z: Boolean) :
        BaseSwipeAnimator(z, -swipeDistance - 0.0f, -App2.getLayoutDimensions().getMinTouchSize()) {
        override fun applyOffset(f1: Float) {
            super.applyOffset(f1)
            // Negative offsets grow progress, e.g. -swipeDistance gives 1. The value is clamped
            // before moving covers toward the previous slots.
            applyPrevProgress(DimensUtils.clamp(-f1 / swipeDistance))
        }

        override fun commit(ip: (() -> Unit)?) {
            // pageOffset is counted only when the animator is not already in IN_COMMIT, so a
            // repeated commit during the same animation adds nothing.
            if (state != AbsSwipeAnimator.SwipeState.IN_COMMIT) {
                pageOffset += 1
            }
            super.commit(ip)
        }

        override fun forceCommit(ip: (() -> Unit)?) {
            if (state != AbsSwipeAnimator.SwipeState.IN_COMMIT) {
                pageOffset += 1
            }
            super.forceCommit(ip)
        }

        override fun completeCommit(ip: (() -> Unit)?) {
            super.completeCommit(ip)
            // Passes the three slot arrays together so that the cover views, tracks and
            // backgrounds stay aligned by slot.
            PlayerHelper.companion.rotateLeft3(covers, tracks, backgrounds)

            // Without a current track the new last slot is not filled and commitSwitch is skipped.
            if (App2.getPlayer().getDataSource().getCurrentTrack() == null) return

            // Fills the freed last slot, e.g. with 3 covers, selectedIndex equal to the player
            // index and pageOffset 1: 3 - 2 + 0 + 1 = 2 is passed to the index mapper.
            App2.getPlayer().getIndexMapper().get(
                covers.size - 2 - App2.getPlayer().getCurrentIndex() +
                        selectedIndex + pageOffset
            ).let {
                val view = App2.getPlayer().getDataSource().getTrackAt(it)
                bindCover(
                    covers.size - 1,
                    view
                )
            }

            // The layout is restored and the animators are dropped before commitSwitch. pageOffset
            // is still intact at that point, because only commitSwitch clears it.
            applyLayout()
            resetAnimators()
            App2.getAnalytics().trackStatTracker.endReason = TrackStatTracker.EndReason.NEXT_BTN
            commitSwitch(
                this
            )
        }

    }

    private inner class PrevSwipeAnimator(z: Boolean) :
        BaseSwipeAnimator(z, swipeDistance, -App2.getLayoutDimensions().getMinTouchSize()) {
        private fun applyProgress(f1: Float) {
            applyNextProgress(f1)
        }

        override fun applyOffset(f1: Float) {
            super.applyOffset(f1)
            // Progress is the positive offset divided by getSize(), clamped before moving covers
            // toward the next slots.
            applyProgress(DimensUtils.clamp(f1 / getSize()))
        }

        override fun commit(ip: (() -> Unit)?) {
            if (state != AbsSwipeAnimator.SwipeState.IN_COMMIT) {
                // Decrements by the same rule as the next animator increments.
                pageOffset -= 1
            }
            super.commit(ip)
        }

        override fun forceCommit(ip: (() -> Unit)?) {
            if (state != AbsSwipeAnimator.SwipeState.IN_COMMIT) {
                pageOffset -= 1
            }
            super.forceCommit(ip)
        }

        override fun completeCommit(ip: (() -> Unit)?) {
            super.completeCommit(ip)
            PlayerHelper.companion.rotateRight3(
                covers,
                tracks,
                backgrounds
            )

            // Fills slot 0 with the track before the window, e.g. selectedIndex equal to the
            // player index and pageOffset -1 gives -1 + 0 - 1 = -2 for the index mapper.
            App2.getPlayer().getIndexMapper().get(
                -1 - App2.getPlayer().getCurrentIndex() +
                        selectedIndex + pageOffset
            ).let { index ->
                bindCover(0, App2.getPlayer().getDataSource().getTrackAt(index))
            }

            applyLayout()
            resetAnimators()
            App2.getAnalytics().trackStatTracker.endReason = TrackStatTracker.EndReason.PREV_BTN
            commitSwitch(this)
        }
    }
}
