/*
 * Manages the player area of the main activity: a mini player bar, plus a full player view that is
 * built on demand inside the playerHolder container and slid open or closed by swipe animators.
 * Player events and profile updates arrive through the listener interfaces. They update the mini
 * player's timeline and decide which full player class fits the current tracklist and
 * subscription. Until the first size change after insets are applied, expand and hidePlayer only
 * record the wanted state in the collapsed and pendingShow flags, and showSwipe replays it.
 * subscribeListeners registers this holder on the player's and profile's events, and
 * unsubscribeListeners removes the same registrations.
 */
package ru.pelraro.moosic.ui.player

import androidx.appcompat.content.res.AppCompatResources

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowInsets
import android.widget.TextView
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.Radio
import ru.pelraro.moosic.model.entities.Shuffler
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.ui.ThemeWrapper
import ru.pelraro.moosic.ui.base.AbsSwipeAnimator
import ru.pelraro.moosic.ui.main.MainActivity
import ru.pelraro.moosic.ui.player.base.MyGestureDetector
import unnamed.DimensUtils
import unnamed.CollapseAnimator
import unnamed.ContextDimensions
import unnamed.EntityRadioPlayerHolder
import unnamed.CrashReporter
import unnamed.ExpandAnimator
import unnamed.Logger2
import unnamed.MiniPlayerBinding
import unnamed.MiniPlayerBinding2
import unnamed.PersonalRadioPlayerHolder
import unnamed.PersonalRadioPlayerHolder2
import unnamed.PlayerBase
import unnamed.MusicPlayer
import unnamed.MiniPlayer
import unnamed.PlayerCover
import unnamed.PlayerPreviewHolder
import unnamed.PlayerTracklistViewHolder
import unnamed.RadioPlayerHolder
import unnamed.App2
import unnamed.TrackPermissionHelper
import unnamed.TrackStatTracker
import unnamed.PriorityExecutors
import ru.pelraro.moosic.model.types.profile.ProfileUpdateEventHandler

/**
 * Touches on the mini player's pager root go to GestureListener through setOnTouchListener, so
 * this lint check is suppressed for the whole class.
 */
@SuppressLint("ClickableViewAccessibility")
class PlayerViewHolder(val mainActivity: MainActivity) :
    MusicPlayer.RefreshListener,
    MusicPlayer.PlayerStateListener,
    MusicPlayer.ReadyListener,
    PlayerBase.Listener,
    ThemeWrapper.ThemeListener,
    MusicPlayer.TrackListener,
    ProfileUpdateEventHandler {
    /**
     * Full player views are added to this container at index 0. SwipeLayout and setTranslation
     * move it through translationY. The !! throws if the activity layout lacks this id.
     */
    val root: ViewGroup = mainActivity.findViewById<ViewGroup>(R.id.playerHolder)!!
    /**
     * Replaced by rebuildLayout after the mini player layout is inflated again.
     */
    var miniPlayer = MiniPlayer(this)
        private set
    /**
     * Recreated by showSwipe on each size change, because its translations are computed from the
     * root height once, at construction.
     */
    var swipeLayout = SwipeLayout(this)
        private set
    val noConnectionMessage: TextView = mainActivity.findViewById<TextView>(R.id.no_connection_message)!!
    /**
     * Null while only the mini player exists. Set by createPlayerView, and cleared by
     * removePlayerView and detachPlayerView.
     */
    private var currentPlayer: PlayerCover? = null
    /**
     * While true, expand does nothing and rebuildLayout recreates the full player.
     */
    private var enabled = false
    /**
     * Starts true. hidePlayer returns early while it is true, and an expand before attach sets it
     * to false.
     */
    private var collapsed = true
    /**
     * Guards hidePlayer against running twice. It is cleared through setAnimating, or at once when
     * the holder is not attached.
     */
    private var hiding = false
    /**
     * Copied from controller.isShuffled in updateProgress. While true, onPlayerStateChanged and
     * onReady skip their own progress update, because updateProgress keeps reposting refresh every
     * 500.
     */
    private var playing = false

    /**
     * Becomes true once, in the first showSwipe call.
     */
    private var attached = false
    /**
     * Records an expand requested before attach. showSwipe then calls expand or hidePlayer.
     */
    private var pendingShow = false
    private var layoutChanged = false
    private var windowInsets: WindowInsets? = null
    var swipeAnimator: AbsSwipeAnimator? = null
    /**
     * Set even when the applied insets are null. The layout listener calls showSwipe only after
     * this is true.
     */
    private var insetsApplied = false

    private var gestureListener = GestureListener()
    /**
     * Last seen interactive state of the subscription. onProfileUpdate and subscribeListeners
     * compare it with the current state.
     */
    private var wasInteractive: Boolean

    init {
        // No full player exists yet here, so this only refreshes progress.
        onReady()
        root.addOnLayoutChangeListener(LayoutChangeListener())
        // The touch listener sits on the current mini player's pager, so rebuildLayout must attach
        // it again after replacing miniPlayer.
        miniPlayer.pagerController.pagerRoot.setOnTouchListener(gestureListener)
        // Assigned last, so it holds the interactive state as it was when the holder was built.
        wasInteractive = App2.getProfileVersion().subscription.isInteractiveAvailable
    }

    private fun createPlayerView() {
        // Returns early, so calls repeated on every vertical drag step add only one view.
        if (currentPlayer != null) return

        Logger2.reset()

        val tracklist = App2.getPlayer().tracklist
        // Radio of the profile's own person with interactive available gives
        // PersonalRadioPlayerHolder. The same radio without interactive gives
        // PersonalRadioPlayerHolder2. Another person's radio without interactive gives
        // RadioPlayerHolder. A Shuffler is never treated as personal, since the person check needs
        // a Radio.
        val player: PlayerCover = when {
            tracklist is Radio || tracklist is Shuffler -> {
                if (tracklist is Radio && tracklist.getRootPersonId() == App2.getProfileVersion().person._id) {
                    if (App2.getProfileVersion().subscription.isInteractiveAvailable) {
                        PersonalRadioPlayerHolder(this)
                    } else {
                        PersonalRadioPlayerHolder2(this)
                    }
                } else if (App2.getProfileVersion().subscription.isInteractiveAvailable) {
                    EntityRadioPlayerHolder(this)
                } else {
                    RadioPlayerHolder(this)
                }
            }
            // Tracklists that are neither radio nor shuffler get the full tracklist player when
            // interactive is available or the tracklist is a new single source. All others get the
            // preview player.
            App2.getProfileVersion().subscription.isInteractiveAvailable || TrackPermissionHelper.isNewSingleSource(tracklist) ->
                PlayerTracklistViewHolder(this)
            else -> PlayerPreviewHolder(this)
        }
        // Mutating gives this view its own drawable state, so later changes to it do not reach
        // other users of the same drawable.
        player.rootView.background = player.rootView.background.mutate()
        // Index 0 keeps the full player below the mini player and any other children of root.
        root.addView(player.rootView, 0)

        if (mainActivity.isLargeLayout) {
            // On large layouts the view is clipped to the outline of its background, which is then
            // replaced by bg_player_base.
            player.rootView.clipToOutline = true
            player.rootView.outlineProvider = ViewOutlineProvider.BACKGROUND
            player.rootView.background = AppCompatResources.getDrawable(player.rootView.context, R.drawable.bg_player_base)
        }

        // The layout is created before onAttach. currentPlayer is set only after both, so
        // hasPlayer() stays false until setup ends.
        player.layout.onCreate()
        player.onAttach()
        currentPlayer = player
    }

    private fun removePlayerView() {
        val player = currentPlayer ?: return

        Logger2.reset()

        // Unsubscribes before the view leaves the hierarchy. It does nothing when no full player
        // exists.
        player.unsubscribe()
        val view = player.rootView
        currentPlayer = null
        root.removeView(view)
    }

    private fun detachPlayerView() {
        // Replaces the full player with a new one whose type fits the current tracklist. Without a
        // current player it records a crash and returns.
        val currentPlayer = this.currentPlayer ?: run {
            CrashReporter.INSTANCE.recordCrash(IllegalStateException())
            return
        }
        currentPlayer.unsubscribe()
        // The field is cleared first, because createPlayerView returns early while a player is
        // set.
        this.currentPlayer = null
        createPlayerView()
        // The new view is already added at index 0 when the old one is removed, so root always
        // holds a full player view during the swap.
        root.removeView(currentPlayer.rootView)
    }

    private fun updateProgress(controller: PlayerBase) {
        playing = controller.isShuffled
        if (playing || controller.playState == MusicPlayer.PlayState.PAUSE || controller.playState == MusicPlayer.PlayState.BUFFERING) {
            // The timeline runs from 0 to 1000. Position 30000 of duration 120000 gives 1000 *
            // 30000 / 120000 = 250. Multiplying before dividing keeps the integer result exact
            // enough, and a duration of 0 or less gives 0 instead of a division by zero.
            val position = if (controller.duration > 0L) (1000 * controller.position / controller.duration).toInt() else 0
            // A buffered fraction of 0.5 gives 500.
            val buffering = (1000 * controller.bufferedFraction).toInt()

            miniPlayer.timeline.setProgress(position)
            miniPlayer.timeline.setSecondaryProgress(buffering)
            if (playing || controller.isBuffering) {
                // While playing or buffering, refresh is posted again each 500, which forms a
                // polling loop that ends once neither holds. In pause the position is shown once.
                miniPlayer.timeline.postDelayed({ refresh() }, 500)
            }
        } else {
            // Other states reset the main progress only; the secondary progress keeps its last
            // value.
            miniPlayer.timeline.setProgress(0)
        }

        // The full player, if any, gets the same controller after the mini player.
        this.currentPlayer?.updateProgress(controller)
    }

    private fun isPlayerFor(tracklist: Tracklist?): Boolean {
        // Without interactive, the legacy holder classes are checked instead.
        if (!App2.getProfileVersion().subscription.isInteractiveAvailable){
            return isLegacyPlayerFor(tracklist)
        }
        val tracklistIsRadio = tracklist is Radio
        // Example: another person's Radio with an EntityRadioPlayerHolder gives true, and the same
        // Radio with a PlayerTracklistViewHolder gives false.
        return (tracklistIsRadio && tracklist.getRootPersonId() == App2.getProfileVersion().person._id && this.currentPlayer is PersonalRadioPlayerHolder
                || (tracklistIsRadio && currentPlayer is EntityRadioPlayerHolder)
                || (!tracklistIsRadio && currentPlayer is PlayerTracklistViewHolder))
    }

    private fun isLegacyPlayerFor(tracklist: Tracklist?): Boolean {
        val tracklistIsRadio = tracklist is Radio
        val trackListIsShuffler = tracklist is Shuffler
        // RadioPlayerHolder fits radios, shufflers and tracklists that are not a new single
        // source. PlayerPreviewHolder fits any tracklist that is neither radio nor shuffler.
        return (tracklistIsRadio && tracklist.getRootPersonId() == App2.getProfileVersion().person._id && this.currentPlayer is PersonalRadioPlayerHolder2
                || ((tracklistIsRadio || trackListIsShuffler || !TrackPermissionHelper.isNewSingleSource(tracklist)) && this.currentPlayer is RadioPlayerHolder)
                || (!tracklistIsRadio && !trackListIsShuffler && this.currentPlayer is PlayerPreviewHolder))
    }

    private fun setTranslation(f: Float) {
        root.translationY = f
    }

    val player: PlayerCover?
        get() = currentPlayer

    val isEnabled: Boolean
        get() = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
        // Enabling resumes an existing full player. Disabling removes it and redraws the mini
        // player's progress.
        if (value) {
            currentPlayer?.onResume()
        } else {
            removePlayerView()
            refresh()
        }
    }

    fun collapseIfPossible(): Boolean {
        // Returns false when no full player exists, and true without change when the full player
        // reports itself collapsed.
        currentPlayer?.let { player ->
            if (player.isCollapsed) {
                return true
            }
        } ?: return false
        // Otherwise it starts hiding when not yet collapsed.
        return if (!collapsed) {
            hidePlayer()
            true
        } else {
            false
        }
    }

    fun applyInsets(windowInsets: WindowInsets?) {
        this.windowInsets = windowInsets
        insetsApplied = true
    }

    fun hasInsets(): Boolean {
        return insetsApplied
    }

    /**
     * Always reads the global player, so it can be posted without arguments.
     */
    fun refresh() {
        updateProgress(App2.getPlayer())
    }

    val isRootVisible: Boolean
        get() = root.visibility == View.VISIBLE

    fun unsubscribeListeners() {
        // Removes the same player and profile events that subscribeListeners adds.
        currentPlayer?.unsubscribe()
        miniPlayer.unbind()
        App2.getPlayer().errorEvent.minusAssign(this)
        App2.getPlayer().positionEvent.minusAssign(this)
        App2.getPlayer().voidEvent.minusAssign(this)
        App2.getPlayer().stopEvent.minusAssign(this)
        App2.getPlayer().basicEvent.minusAssign(this)
        App2.getProfileVersion().updateEvent.minusAssign(this)
    }

    fun subscribeListeners() {
        // Keeps the full player when its class still fits the tracklist, and otherwise hides it.
        if (isPlayerFor(App2.getPlayer().tracklist)){
            this.currentPlayer?.onAttach()
        }
        else{
            hidePlayer()
        }

        miniPlayer.bind()
        App2.getPlayer().errorEvent.plusAssign(this)
        App2.getPlayer().positionEvent.plusAssign(this)
        App2.getPlayer().voidEvent.plusAssign(this)
        App2.getPlayer().stopEvent.plusAssign(this)
        App2.getProfileVersion().updateEvent.plusAssign(this)
        App2.getPlayer().basicEvent.plusAssign(this)
        // These two calls bring the timeline and root visibility up to date with changes made
        // while unsubscribed.
        onPlayerStateChanged(null)
        onChanged()

        // Catches an interactive change that happened while unsubscribed. onProfileUpdate updates
        // wasInteractive and posts a rebuild.
        if (wasInteractive != App2.getProfileVersion().subscription.isInteractiveAvailable) {
            onProfileUpdate()
        }
    }

    fun rebuildLayout() {
        // Removes the old mini player view before inflating the large or normal variant into root.
        root.removeView(root.findViewById(R.id.miniplayer))
        LayoutInflater.from(root.context)
        if (mainActivity.isLargeLayout) {
            MiniPlayerBinding2.inflate(LayoutInflater.from(root.context), root)
        } else {
            MiniPlayerBinding.inflate(LayoutInflater.from(root.context), root)
        }
        // The old MiniPlayer is unbound before a new one is created, bound and recolored.
        miniPlayer.unbind()
        miniPlayer = MiniPlayer(this)
        miniPlayer.bind()
        miniPlayer.updateColors()
        if (enabled) {
            // With the full player shown, it is rebuilt as a fresh instance, and the mini player
            // stays hidden.
            detachPlayerView()
            miniPlayer.miniPlayerRoot.visibility = View.GONE
        }
        // A new listener is set on the new pager root.
        gestureListener = GestureListener()
        miniPlayer.pagerController.pagerRoot.setOnTouchListener(gestureListener)
        refresh()
    }

    override fun onPlayerStateChanged(action: MusicPlayer.PlaybackAction?) {
        // Skipped while playing, because the refresh loop in updateProgress already runs.
        if (!playing) {
            updateProgress(App2.getPlayer())
        }
    }

    override fun onReady() {
        // The full player is checked from its creation on, also while it slides open (a mix card opens it before
        // its radio loaded).
        if (currentPlayer != null) {
            // Maps holder classes to a coarse type, so interactive and legacy holders of the same
            // kind do not force a rebuild. An unknown class is recorded and gives null.
            val currentType: PlayerType? = when(currentPlayer) {
                is PlayerPreviewHolder,
                is PlayerTracklistViewHolder -> PlayerType.TRACKLIST
                is RadioPlayerHolder,
                is EntityRadioPlayerHolder -> PlayerType.ENTITY_RADIO
                is PersonalRadioPlayerHolder2,
                is PersonalRadioPlayerHolder -> PlayerType.PERSONAL_RADIO
                else -> {
                    CrashReporter.INSTANCE.recordCrash(java.lang.IllegalArgumentException(currentPlayer.toString()))
                    null
                }
            }

            val tracklist = App2.getPlayer().tracklist?.asEntity()
            // A null tracklist keeps the current type, so nothing is rebuilt. After asEntity, a
            // Shuffler falls into TRACKLIST.
            val nextType: PlayerType? = when(tracklist) {
                is Radio -> {
                    if(tracklist.getRootPersonId() == App2.getProfileVersion().person._id) PlayerType.PERSONAL_RADIO
                    else PlayerType.ENTITY_RADIO
                }
                null -> currentType
                else -> PlayerType.TRACKLIST
            }

            // Recreate the full player when the new tracklist needs another player type
            if (currentType != nextType
                && (App2.getPlayer().queuePosition >= 0
                        || App2.getPlayer().playState != MusicPlayer.PlayState.BUFFERING)
            ) {
                // Example: a PlayerTracklistViewHolder (TRACKLIST) with a Radio of the profile's
                // own person (PERSONAL_RADIO) is rebuilt. This is held back only when
                // queuePosition is negative and the state is BUFFERING at the same time.
                detachPlayerView()
            }
        }

        if (!playing) {
            updateProgress(App2.getPlayer())
        }
    }

    override fun onRefresh() = refresh()

    override fun onPlaybackStopped() {
        // Acts only when the player is muted: any running pager swipe is cancelled and cleared.
        if (!App2.getPlayer().isMuted) return
        miniPlayer.pagerState?.cancel()
        miniPlayer.setPagerState(null)
    }

    fun isAttached(): Boolean {
        return attached
    }

    fun expand() {
        // Does nothing while enabled.
        if (enabled) return
        if (attached) {
            createPlayerView()
            val swipe = swipeAnimator
            // An expand already running is committed, a running collapse is cancelled, and
            // otherwise a new expand is started and committed.
            when (swipe) {
                is ExpandAnimator -> swipe.commit(null)
                is CollapseAnimator -> swipe.cancel()
                else -> {
                    startExpandAnimation()
                    swipeAnimator?.commit(null)
                }
            }
            // Cleared in each branch, so the next gesture starts with no animator.
            swipeAnimator = null
        } else {
            // Before attach, only the wanted state is kept for showSwipe.
            collapsed = false
            pendingShow = true
        }
    }

    fun hidePlayer() {
        // This does nothing when already collapsed or while a hide runs. The hiding flag is
        // cleared through setAnimating(), or at once when there is nothing to animate.
        if (collapsed || hiding) return
        // Set before any animation starts, so a call made during the hide returns at once.
        hiding = true
        if (attached) {
            when (val swipe = swipeAnimator) {
                is CollapseAnimator -> swipe.commit(null)
                is ExpandAnimator -> swipe.cancel()
                else -> {
                    startCollapseAnimation()
                    swipeAnimator?.commit(null)
                }
            }
            swipeAnimator = null
        } else {
            // Without attach, the hide is applied at once: the pending show is dropped and the
            // full player is removed.
            pendingShow = false
            setEnabled(false)
            collapsed = true
            hiding = false
        }
    }

    fun setCollapsed(collapsed: Boolean) {
        this.collapsed = collapsed
    }

    val isCollapsed: Boolean
        get() = collapsed

    fun setAnimating(animating: Boolean) {
        hiding = animating
    }

    val insets: WindowInsets?
        get() = windowInsets

    override fun onChanged() {
        // An empty queue hides the whole area and the full player, then notifies the activity.
        if (App2.getPlayer().queue.isEmpty()) {
            root.visibility = View.GONE
            hidePlayer()
            mainActivity.onNavigationItemReselected()
            mainActivity.onSubscriptionExpired()
        } else if (root.visibility == View.GONE) {
            // The first non-empty queue after that shows root at the hidden translation, so only
            // the mini player shows.
            root.visibility = View.VISIBLE
            setTranslation(swipeLayout.hiddenTranslation)
            mainActivity.onFeedRefreshRequested()
        }
    }

    override fun onThemeChanged() {
        rebuildLayout()
    }

    override fun onProfileUpdate() {
        // Only a change of the subscription's interactive state rebuilds the layout; the player's
        // own commits (queue, position) leave it, and an open queue, as they are. wasInteractive is
        // updated before posting, so subscribeListeners() does not trigger a second rebuild. The
        // rebuild runs later from the main handler queue.
        if (wasInteractive == App2.getProfileVersion().subscription.isInteractiveAvailable) return
        wasInteractive = App2.getProfileVersion().subscription.isInteractiveAvailable
        PriorityExecutors.mainHandler.post(Runnable{rebuildLayout()})
    }

    fun startCollapseAnimation() {
        // Keeps a collapse already running; any other animator is cancelled and replaced. The new
        // animator gets a callback that hides the keyboard.
        swipeAnimator = when {
            mainActivity.isLargeLayout -> {
                if (swipeAnimator is CollapseAnimator) return
                swipeAnimator?.cancel()
                CollapseAnimator(this) { DimensUtils.hideKeyboard(mainActivity) }
            }
            else -> {
                if (swipeAnimator is CollapseAnimator) return
                swipeAnimator?.cancel()
                CollapseAnimator(this) { DimensUtils.hideKeyboard(mainActivity) }
            }
        }
    }

    fun startExpandAnimation() {
        // Keeps an expand already running; any other animator is cancelled and replaced by one
        // that also hides the keyboard.
        swipeAnimator = when {
            mainActivity.isLargeLayout -> {
                if (swipeAnimator is ExpandAnimator) return
                swipeAnimator?.cancel()
                ExpandAnimator(this) { DimensUtils.hideKeyboard(mainActivity) }
            }
            else -> {
                if (swipeAnimator is ExpandAnimator) return
                swipeAnimator?.cancel()
                ExpandAnimator(this) { DimensUtils.hideKeyboard(mainActivity) }
            }
        }
    }

    fun hasPlayer(): Boolean {
        return this.currentPlayer != null
    }

    /**
     * Coarse player kinds that onReady compares to decide whether to rebuild.
     */
    enum class PlayerType {
        TRACKLIST, ENTITY_RADIO, PERSONAL_RADIO
    }

    inner class LayoutChangeListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Only size changes count; a move that keeps width and height is ignored. Example:
            // 1080x2000 changed to 1080x1800 triggers it.
            if (bottom - top != oldBottom - oldTop || right - left != oldRight - oldLeft) {
                layoutChanged = true
                if (hasInsets()) {
                    showSwipe()
                }
            }
        }
    }

    private fun showSwipe() {
        // A new SwipeLayout is created on each call, so its translations match the new root
        // height.
        swipeLayout = SwipeLayout(this)
        swipeLayout.onCreate()
        // Attach and the replay of the pending state happen only on the first call.
        if (!attached) {
            attached = true
            if (pendingShow) {
                expand()
            } else {
                // With no expand requested, hidePlayer runs, and it returns at once while
                // collapsed is still true.
                hidePlayer()
            }
            // Posted, so the refresh runs after the current layout callback returns.
            PriorityExecutors.mainHandler.post { refresh() }
        }
    }

    /**
     * Upward swipes drive the expand animator, and horizontal swipes drive the mini player's
     * pager.
     */
    inner class GestureListener :
        MyGestureDetector(MyGestureDetector.ScrollDirection.UP, MyGestureDetector.ScrollDirection.HORIZONTAL) {
        override fun onTouchStart() {
            super.onTouchStart()
            // The expand animator is ready at touch start, so a vertical drag can feed it.
            // onScrollDecided drops it for horizontal swipes.
            startExpandAnimation()
        }

        override fun onTouchEnd() {
            // Drops both the swipe animator and the pager state without committing either.
            swipeAnimator?.cancel()
            swipeAnimator = null
            miniPlayer.pagerState?.cancel()
            miniPlayer.setPagerState(null)
        }

        override fun onScrollEnd(dx: Float, dy: Float) {
            // Releases the swipe animator, then lets the pager settle. The callback gets a
            // negative dx as a swipe to the next track and a positive dx as one to the previous
            // track.
            swipeAnimator?.onUp(null, null)
            swipeAnimator = null
            miniPlayer.pagerState?.onUp({
                if (dx < 0) {
                    // next

                    App2.getAnalytics().trackStatTracker.endReason = TrackStatTracker.EndReason.NEXT_BTN
                    // The end reason is set before the shift and the track change, so it applies
                    // to the track being left.
                    miniPlayer.pagerController.shiftViewsForward()
                    val showSearchNextRecommendation =
                        App2.getSearchEngine().isActive || App2.getPlayer().dataSource.nextTrack != null
                    // On the last queue item, when the data source has a next track, toggleRepeat
                    // is called instead of playAtIndex.
                    if (App2.getPlayer().queuePosition == App2.getPlayer().queue.size - 1
                        && App2.getPlayer().dataSource.nextTrack != null
                        && showSearchNextRecommendation
                    ) {
                        App2.getPlayer().toggleRepeat()
                    } else {
                        App2.getPlayer().playAtIndex(App2.getPlayer().indexMapper[1], 0, false, MusicPlayer.PlaybackAction.NEXT)
                    }
                } else if (dx > 0) {
                    // prev
                    App2.getAnalytics().trackStatTracker.endReason = TrackStatTracker.EndReason.PREV_BTN
                    miniPlayer.pagerController.shiftViewsBackward()
                    App2.getPlayer().playAtIndex(App2.getPlayer().indexMapper[-1], 0, false, MusicPlayer.PlaybackAction.PREVIOUS)
                }
            }, null)
            miniPlayer.setPagerState(null)
        }

        override fun onScrollDecided() {
            super.onScrollDecided()
            // A swipe that is not horizontal cancels the pager state; a horizontal one cancels the
            // swipe animator.
            if (scrollDirection != ScrollDirection.HORIZONTAL) {
                miniPlayer.pagerState?.cancel()
                miniPlayer.setPagerState(null)
            } else if (scrollDirection != ScrollDirection.UP) {
                swipeAnimator?.cancel()
                swipeAnimator = null
            }
        }

        override fun onVerticalScroll(dx: Float, dy: Float) {
            // The full player is created on the first vertical drag step and reused after that.
            // The drag distance then moves the animator, if one is set.
            createPlayerView()
            swipeAnimator?.onDrag(dx)
        }

        override fun onHorizontalScroll(dx: Float, dy: Float) {
            super.onHorizontalScroll(dx, dy)
            // Horizontal drags move the pager only when not muted and when interactive is
            // available or the tracklist is a new single source.
            if (!App2.getPlayer().isMuted && (App2.getProfileVersion().subscription.isInteractiveAvailable || TrackPermissionHelper.isNewSingleSource(
                    App2.getPlayer().tracklist)))
            {
                miniPlayer.config.onDrag(dx)
            }
        }

        override fun onClick(view: View) {
            // A tap expands the full player and clears any pager state.
            expand()
            miniPlayer.setPagerState(null)
        }
    }

    /**
     * Holds translations computed once from the root height and screen size. It is therefore
     * rebuilt by showSwipe after each size change.
     */
    class SwipeLayout(private val playerHolder: PlayerViewHolder) :
        ContextDimensions(playerHolder.root.context) {

        val bottomPanelHeight: Float = getDimension(R.dimen.bottom_panel_height)
        /**
         * Example: root 2000, mini player 160, bottom panel 140 and a small layout give 2000 - 160
         * - 140 = 1700. A large layout also subtracts the quarter dimension.
         */
        val hiddenTranslation: Float =
            playerHolder.root.height - getDimension(R.dimen.miniplayer_height) - bottomPanelHeight -
                    (if (playerHolder.mainActivity.isLargeLayout) getDimension(R.dimen.quarter) else 0f)
        val itemHeight: Float = getDimension(R.dimen.item_height_large)
        /**
         * Example: a screen height of 2000 gives a step of 500. With an item height of 200,
         * minTranslation is -350 and expandedTranslation is 350.
         */
        val step: Int = App2.getLayoutDimensions().screenSize.height / 4
        val minTranslation: Float = -((step + itemHeight) / 2f)
        val expandedTranslation: Float = (step + itemHeight) / 2f

        override fun onCreate() {
            // Moves root to the hidden position only while collapsed. The full player's layout, if
            // one exists, has onCreate called again.
            if (playerHolder.isCollapsed) {
                playerHolder.root.translationY = hiddenTranslation
            }
            playerHolder.miniPlayer.onStop()
            val playerView: PlayerCover? = playerHolder.player
            if (playerView != null) {
                val layout = playerView.layout
                layout?.onCreate()
            }
        }
    }
}
