/*
 * A three-slot horizontal pager shows the player's previous, current and next tracks and slides
 * between them. The subclass's inflateItems supplies the slots, which are added to pagerRoot
 * during construction; onLayoutChange then places them one width apart. attach subscribes to three
 * player events and force-draws, and each event calls bind. bind either rebinds slots in place or
 * runs a slide on the shared animatorRoot, rotating items and trackViews together when it ends.
 * goToNext and goToPrevious run the same slide and then start playback; unsubscribe removes the
 * three subscriptions that attach adds.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.pelraro.moosic.model.entities.PlayerTrackView
import ru.pelraro.moosic.ui.player.base.PlayerHelper
import unnamed.MusicPlayer.PlaybackAction
import unnamed.MusicPlayer.PlayerStateListener
import unnamed.MusicPlayer.ReadyListener
import unnamed.MusicPlayer.TrackListener

abstract class PlayerPager(val pagerRoot: ViewGroup,
    private val animatorRoot: StateHolder
) : View.OnLayoutChangeListener, ReadyListener, PlayerStateListener, TrackListener
{
    // Slots 0, 1 and 2 are indexed directly as previous, current and next, so this must return at
    // least three holders.
    abstract fun inflateItems(inflater: LayoutInflater): Array<TrackViewHolder2>

    // Horizontal offsets for each slot, filled by onLayoutChange and copied into each view's
    // translationX.
    val translations = floatArrayOf(0f, 0f, 0f)
    private val inflatedItems = lazy {
        inflateItems(LayoutInflater.from(pagerRoot.context))
    }
    val items: Array<TrackViewHolder2> get() = inflatedItems.value

    // Sizing this array reads items, so inflateItems runs during construction, before init adds
    // the views. Each entry holds the PlayerTrackView last bound to the slot at the same index,
    // and the rotate helpers keep the two arrays paired.
    private val trackViews = arrayOfNulls<PlayerTrackView?>(items.size)

    // signInScreenCoords is the animator target and newTrackIndex is the slot that needs fresh
    // data after rotation. Complex never reaches the animator, because bind redraws every slot in
    // place for it.
    private enum class SwipeDirection(val signInScreenCoords: Float, val newTrackIndex: Int) {
        Left(-1.0f, 2), Right(1.0f, 0), Complex(0f, -1)
    }

    init {
        pagerRoot.addOnLayoutChangeListener(this)
        items.forEach {
            pagerRoot.addView(it.view)
        }
    }

    override fun onReady() { bind() }

    // Only null, NEXT and PREVIOUS redraw; any other action leaves the slots as they are.
    override fun onPlayerStateChanged(q1: PlaybackAction?) {
        when (q1) {
            null, PlaybackAction.NEXT, PlaybackAction.PREVIOUS -> bind()
            else -> {}
        }
    }

    override fun onPlaybackStopped() {
        bind()
    }

    open fun attach() {
        App2.getPlayer().positionEvent += this
        App2.getPlayer().voidEvent += this
        App2.getPlayer().stopEvent += this

        // forceDraw redraws every slot whatever the detected direction, because slots may still
        // hold tracks from before attach.
        bind(true)
    }

    open fun unsubscribe() {
        App2.getPlayer().positionEvent -= this
        App2.getPlayer().voidEvent -= this
        App2.getPlayer().stopEvent -= this
    }

    // Compares what the slots show with the new previous, current and next. If the slots show A,
    // B, C and views is B, C, D, then items[1]==views[0] and items[2]==views[1], so the result is
    // Left. If views is Z, A, B, the result is Right.
    private fun getSwipeDirection(views: Array<PlayerTrackView?>): SwipeDirection {
        val runner = App2.getPlayer()

        // hardcoded case for single track
        val isSingleTrackLooping =runner.queue.size == 1
        return if (isSingleTrackLooping) {
            SwipeDirection.Complex
        } else if (items[1].track == views[0] && items[2].track == views[1]) {
            SwipeDirection.Left
        } else if (items[0].track == views[1] && items[1].track == views[2]) {
            SwipeDirection.Right
        } else {
            SwipeDirection.Complex
        }
    }

    fun bind(forceDraw: Boolean = false) {
        val runner = App2.getPlayer()
        // An empty queue leaves the slots untouched.
        if (runner.queue.isEmpty()) return
        val track = runner.dataSource.currentTrack
        // Skip while the data source's current view lags behind the queue row that currentIndex plays.
        if (track == null || runner.indexMapper.mapIndex(runner.currentIndex) != track.queueIndex) return

        val views = arrayOf(
            runner.dataSource.previousTrack,
            runner.dataSource.currentTrack,
            runner.dataSource.nextTrack
        )
        val moveTo = getSwipeDirection(views)

        // A muted player also redraws in place without a slide.
        if (forceDraw || moveTo == SwipeDirection.Complex || runner.isMuted()) {
            for (index in items.indices) {
                val view = views[index]
                if (view == null) continue
                // Slot 0 is bound only when isEqualizerEnabled returns true. A null view keeps the
                // slot's earlier content.
                if (index != 0 || runner.isEqualizerEnabled()) {
                    items[index].bind(view)
                    trackViews[index] = view
                }
            }
        } else {
            // Skips while hasSwipeAnimator is true; a later bind draws the new state.
            if (animatorRoot.hasSwipeAnimator()) return

            // When the slide ends, the arrays rotate, only the slot that has just come into view
            // gets new data, and reset clears the animator. For Left, rotateLeft runs and slot 2
            // binds views[2], which is D in the example above.
            animatorRoot.config.apply {
                setTarget(moveTo.signInScreenCoords)
            }.start {
                if (moveTo == SwipeDirection.Left) {
                    shiftViewsForward()
                } else if (moveTo == SwipeDirection.Right) {
                    shiftViewsBackward()
                }
                views[moveTo.newTrackIndex]?.let { items[moveTo.newTrackIndex].bind(it) }
                animatorRoot.reset()
            }
        }
    }

    // Returns while a slide is running, so extra taps are dropped and their analytics are not
    // logged.
    fun goToNext() {
        if (animatorRoot.hasSwipeAnimator()) return

        animatorRoot.config.apply {
            setTarget(-1f)
        }.start {
            App2.getAnalytics().trackStatTracker.endReason = TrackStatTracker.EndReason.NEXT_BTN
            shiftViewsForward()
            // Playback starts only after the slide ends, at position 0 with PlaybackAction.NEXT,
            // at the index indexMapper returns for 1.
            App2.getPlayer().playAtIndex(
                App2.getPlayer().indexMapper[1],
                0L, true, PlaybackAction.NEXT
            )
            animatorRoot.reset()
        }

        App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.forward)
    }

    fun goToPrevious() {
        val runner = App2.getPlayer()
        // Past 5_000 it seeks to 0 and plays on with no slide animation.
        if (runner.position > 5_000) {
            runner.seek(0)
            runner.play()
        } else {
            // At or below 5_000, nothing happens unless isEqualizerEnabled is true, the same flag
            // that gates binding slot 0.
            if (!runner.isEqualizerEnabled()) return
            if (animatorRoot.hasSwipeAnimator()) return

            animatorRoot.config.apply {
                start {
                    App2.getAnalytics().trackStatTracker.endReason = TrackStatTracker.EndReason.PREV_BTN
                    shiftViewsBackward()
                    App2.getPlayer().playAtIndex(
                        App2.getPlayer().indexMapper[-1],
                        0L, true, PlaybackAction.PREVIOUS
                    )
                    animatorRoot.reset()
                }
                setTarget(1.0f)
            }

            App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.back_smart)
        }
    }

    // Rotating both arrays in the same call keeps trackViews[i] matched to items[i].
    fun shiftViewsForward() {
        PlayerHelper.companion.rotateLeft(items, trackViews)
    }

    fun shiftViewsBackward() {
        PlayerHelper.companion.rotateRight(items, trackViews)
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Only changes to the horizontal bounds reposition the slots. At a width of 1080, the
        // offsets become -1080, 0 and 1080.
        val widthChanged = left != oldLeft || right != oldRight
        if (widthChanged) {
            translations[0] = -items[0].view.width.toFloat()
            translations[1] = 0f
            translations[2] = items[1].view.width.toFloat()
            items.forEachIndexed { i, vh ->
                vh.view.translationX = translations[i]
            }
        }
    }

    /** Fades the pager in, or out when [hide] is set (the mini player coming back under a closing player). */
    fun animateVisibility(hide: Boolean = false) {
        pagerRoot.animate().alpha(if (hide) 0f else 1f).start()
    }
}
