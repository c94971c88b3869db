/*
 * Runs the player screen in preview mode. It inflates a preview layout, disables or hides shuffle,
 * repeat, queue and radio, and turns taps on restricted controls into restriction alerts plus
 * analytics tap events. One GestureListener is attached to the covers area, pager, background and
 * subtitle. It sends vertical drags to the parent's swipe animator and horizontal drags to
 * whichever cover animator pagerAdapter holds. updateTracklist is the refresh path: play/pause and
 * progress always update, while covers, track info and gestures update only in user view mode with
 * a non-negative index. ViewModeFadeAnimator switches between ad and user modes by fading views,
 * toggling buttons and swapping pagerAdapter, and CollapseAnimator supplies heights and margins.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.uma.musicvl.R;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlayerTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.base.AbsSwipeAnimator;
import ru.pelraro.moosic.ui.base.FitsSystemWindowHelper;
import ru.pelraro.moosic.ui.base.TrackActionHolder;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;
import ru.pelraro.moosic.ui.player.ViewModeAnimator;
import ru.pelraro.moosic.ui.player.base.CoverView;
import ru.pelraro.moosic.ui.player.base.MyGestureDetector;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertRouter;

/**
 * The suppressed lint check concerns the setOnTouchListener calls in the constructor; taps caught
 * by those touch listeners come back through GestureListener.onClick into this class's onClick.
 */
@SuppressLint("ClickableViewAccessibility")
public final class PlayerPreviewHolder extends PlayerBaseHolder
{
    /**
     * Views looked up by id in the constructor; trackPager, coversShadow and the covers are
     * null-checked wherever later code may meet a layout without them, while coversContainer is
     * used unchecked.
     */
    private final View coversContainer;
    private final View trackPager;
    private final View coversShadow;
    private final CoverView cover1;
    private final CoverView cover2;
    private final CoverView cover3;
    private final CoverView cover4;
    private final CoverView cover5;
    private final View actionButtonContainer;
    private final View timelineContainer;

    /**
     * Current cover animator. It starts as a PlayerCoverController, updateCovers may replace it
     * with a TrackCoverPager or a fresh controller, and markShowingAd installs an AdCoverAnimator.
     * Gesture callbacks call it without a null check.
     */
    private CoverAnimator pagerAdapter;
    /**
     * A single instance is attached to every touch target, so the scroll flags set in
     * restoreGestures apply to all of them at once.
     */
    private final GestureListener gestureListener;
    private boolean playbackFlag;
    /**
     * Written by setDeleteConfirmationShown and returned by isSingleTracklist.
     */
    private boolean swipeLocked;
    /**
     * Written by setDontAskAgain and returned by isDontShowAgain.
     */
    private boolean gesturesEnabled;

    public PlayerPreviewHolder(final View root, final PlayerViewHolder parent) {
        super(root, parent);
        this.coversContainer = root.findViewById(R.id.covers_pager_container);
        this.trackPager = root.findViewById(R.id.trackPager);
        this.coversShadow = root.findViewById(R.id.coversShadow);
        this.cover1 = root.findViewById(R.id.cover1);
        this.cover2 = root.findViewById(R.id.cover2);
        this.cover3 = root.findViewById(R.id.cover3);
        this.cover4 = root.findViewById(R.id.cover4);
        this.cover5 = root.findViewById(R.id.cover5);
        this.actionButtonContainer = root.findViewById(R.id.actionButtonContainer);
        this.timelineContainer = root.findViewById(R.id.timelineContainer);
        // Set before any listener is attached, so the first touch already finds an animator in
        // pagerAdapter.
        this.pagerAdapter = new PlayerCoverController(this);
        this.gestureListener = new GestureListener();
        FitsSystemWindowHelper.Companion.apply(root);
        // The same listener goes on the covers container, the pager when present, the background
        // and the tracklist subtitle, so a drag starting on any of them drives the same swipe and
        // cover logic.
        this.coversContainer.setOnTouchListener(this.gestureListener);
        if (this.trackPager != null) {
            this.trackPager.setOnTouchListener(this.gestureListener);
        }
        this.getBackgroundView().setOnTouchListener(this.gestureListener);
        this.getTracklistSubTitle().setOnTouchListener(this.gestureListener);
        this.getTracklistSubTitle().setOnTouchListener(this.gestureListener);
        // In preview the timeline is display only: it gets the ad progress drawable, loses its
        // thumb and is disabled. A max of 1000 sets the range that progress values must fall in.
        if (this.getTimeline() != null) {
            this.getTimeline().setOnSeekBarChangeListener(new TimelineSeekListener(this));
            final AppCompatSeekBar seekbar = this.getTimeline();
            final AppCompatSeekBar seekbar2 = this.getTimeline();
            final Drawable progressDrawable = BitmapUtils.getDrawableById(seekbar2.getContext(), R.drawable.progress_player_timeline_ad);
            seekbar.setProgressDrawable(progressDrawable);
            this.getTimeline().setThumb(null);
            this.getTimeline().setEnabled(false);
            this.getTimeline().setMax(1000);
        }
        // Shuffle and repeat are disabled and then hidden. Next and replay stay enabled but dimmed
        // to 0.2 alpha, and replay's click comes to onClick, which shows the preview-only alert
        // instead of replaying.
        this.getShuffleButton().setEnabled(false);
        this.getRepeatButton().setEnabled(false);
        this.getNextButton().setAlpha(0.2f);
        this.getReplayButton().setAlpha(0.2f);
        this.getReplayButton().setOnClickListener(this);
        this.getShuffleButton().setVisibility(View.GONE);
        this.getRepeatButton().setVisibility(View.GONE);
        final View queue = this.getQueueButton();
        // Queue and radio buttons may be absent from this layout, hence the null checks.
        if (queue != null) {
            queue.setVisibility(View.GONE);
        }
        final View l = this.getRadioButton();
        if (l != null) {
            l.setVisibility(View.GONE);
        }
        // The subscription button starts with the listen_full text; markShowingAd and
        // markShowingUser swap it between this and the subscription title.
        final TextView subscriptionButton = this.getSubscriptionView();
        if (subscriptionButton != null) {
            subscriptionButton.setText(App2.getApp().getString(R.string.listen_full));
        }
        this.getTracklistSubTitle().setVisibility(View.GONE);
        this.getTracklistSubTitle().setVisibility(View.VISIBLE);
        // Only layouts that have a pager get the pre-draw check and full-screen sizing: the pager
        // becomes as tall as the screen and each of the five covers takes the full screen size.
        if (this.trackPager != null) {
            // The listener stays registered and returns true, so every draw proceeds and the
            // height check runs again on each pre-draw pass.
            this.coversContainer.getViewTreeObserver().addOnPreDrawListener(() -> onCoversPreDraw(this));
            final View trackPager = this.trackPager;
            ViewLayoutKt.setHeight(trackPager, App2.getLayoutDimensions().getScreenSize().getHeight());
            for (final CoverView coverView : new CoverView[] { this.cover1, this.cover2, this.cover3, this.cover4, this.cover5 }) {
                ViewLayoutKt.setSize(coverView, App2.getLayoutDimensions().getScreenSize());
            }
        }
    }

    /**
     * Inflates against the parent's root only for layout parameters; attachToRoot is false, so
     * adding the view to a parent is left to the caller.
     */
    public PlayerPreviewHolder(final PlayerViewHolder playerViewHolder) {
        this(LayoutInflater.from(playerViewHolder.getMainActivity())
                .inflate(R.layout.fr_player_for_preview, playerViewHolder.getRoot(), false), playerViewHolder);
    }

    // Hides the pager and its shadow when the covers area is shorter than the screen.
    private static final boolean onCoversPreDraw(final PlayerPreviewHolder holder) {
        // Example: on a 2000 px tall screen, a container laid out at 1800 px hides both views.
        // This listener never shows them again, though markHidingAd makes the shadow visible.
        if (holder.coversContainer.getHeight() < App2.getLayoutDimensions().getScreenSize().getHeight()) {
            holder.trackPager.setVisibility(View.GONE);
            final View coversShadow = holder.coversShadow;
            if (coversShadow != null) {
                coversShadow.setVisibility(View.GONE);
            }
        }
        return true;
    }

    /**
     * Static entry that lets ViewModeFadeAnimator.markShowingUser reach the private updateCovers.
     */
    public static final void updateTrack(final PlayerPreviewHolder holder, final PlayerBase playerBase) {
        holder.updateCovers(playerBase);
    }
    
    private final void onTimelineClick() {
    }
    
    /**
     * Replaces the animator as is. Stopping the old one is left to callers: updateCovers stops it
     * first, markShowingAd does not.
     */
    public final void setPagerAdapter(final CoverAnimator pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }
    
    /**
     * Binds the current track to user-mode views and returns early when none is loaded. Shuffle is
     * always shown as selected and repeat as OFF, whatever the player state. Title and artist are
     * rebound only when the track differs from the one already bound. Play/pause, the action
     * holder and like state are refreshed on every call.
     */
    @Override
    public void updateUserMode() {
        final PlayerBase fa = App2.getPlayer();
        final PlayerTrackView currentTrack = fa.getDataSource().getCurrentTrack();
        if (currentTrack == null) {
            return;
        }
        final Tracklist tracklist2 = fa.getTracklist();
        this.getShuffleButton().setSelected(true);
        this.getRepeatButton().setImageLevel(MusicPlayer.RepeatMode.OFF.ordinal());
        // Comparing first leaves the title text and its selected state untouched when the same
        // track is refreshed repeatedly.
        if (!PlayerTrack.Companion.equals(currentTrack, this.getPlayerTrack())) {
            this.setPlayerTrack(currentTrack);
            final TextView v0 = this.getTrackNameView();
            if (v0 != null) {
                // The track's EXPLICIT flag is what buildExplicitTitle receives, so a flagged
                // track gets the explicit form of the title.
                v0.setText(this.buildExplicitTitle(currentTrack.displayName(), currentTrack.getTrack().getFlags().contains(MusicTrack.Flags.EXPLICIT)));
            }
            final TextView v2 = this.getTrackNameView();
            if (v2 != null) {
                v2.setSelected(true);
            }
            this.bindArtistInfo(currentTrack);
        }
        this.getPlayPauseHolder().refresh();
        final TrackActionHolder trackActionHolder = this.getTrackActionHolder();
        if (trackActionHolder != null) {
            trackActionHolder.bind(currentTrack.getTrack(), tracklist2);
        }
        this.updateLikeState(currentTrack.getTrack(), tracklist2);
    }
    
    /**
     * The returned CollapseAnimator reads the parent root's height in its constructor. Before the
     * root is laid out, getHeight returns 0 and collapsedHeight comes out negative.
     */
    @Override
    public ContextDimensions createLayout() {
        return new CollapseAnimator();
    }
    
    @Override
    public ViewModeAnimator createViewModeAnimator() {
        return new ViewModeFadeAnimator();
    }
    
    /**
     * Next never skips in preview; it routes a PREVIEW_ONLY restriction alert and logs a forward
     * tap.
     */
    @Override
    public void onNextClick() {
        // mask 4: the third argument takes its default value
        RestrictionAlertRouter.Companion.routeRestriction$default(RestrictionAlertRouter.instance, this.getActivity(), RestrictionAlertActivity.RestrictionReason.PREVIEW_ONLY, null, 4, null);
        App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.forward);
    }
    
    @Override
    public boolean isReady() {
        return this.playbackFlag;
    }
    
    /**
     * Stores the flag in gesturesEnabled; isDontShowAgain returns it unchanged.
     */
    @Override
    public void setDontAskAgain(final boolean gesturesEnabled) {
        this.gesturesEnabled = gesturesEnabled;
    }
    
    /**
     * Fades the screen by one factor, with the background kept at half of it. For example, n = 0.6
     * gives the background 0.3 and every other listed view 0.6.
     */
    @Override
    public void applyAlpha(final float n) {
        DimensUtils.setAlpha(this.getBackgroundView(), 0.5f * n);
        DimensUtils.setAlpha(this.trackPager, n);
        DimensUtils.setAlpha(this.getCollapseButton(), n);
        DimensUtils.setAlpha(this.getPlayerMenuButton(), n);
        DimensUtils.setAlpha(this.getPlayerControls(), n);
        DimensUtils.setAlpha(this.getTracklistSubTitle(), n);
        DimensUtils.setAlpha(this.getTitleContainer(), n);
        DimensUtils.setAlpha(this.getTrackMenuButton(), n);
        DimensUtils.setAlpha(this.actionButtonContainer, n);
        DimensUtils.setAlpha(this.timelineContainer, n);
        DimensUtils.setAlpha(this.getTimeView(), n);
        DimensUtils.setAlpha(this.getDurationView(), n);
        DimensUtils.setAlpha(this.getPlayerControls(), n);
    }

    /**
     * Hides the subtitle. When a tracklist exists it also sets the preview_track text, which stays
     * invisible until something makes the view visible again.
     */
    public void refreshPreviewTitle() {
        final Tracklist tracklist2 = App2.getPlayer().getTracklist();
        this.getTracklistSubTitle().setVisibility(View.GONE);
        if (tracklist2 != null) {
            this.getTracklistSubTitle().setText(this.getTracklistSubTitle().getContext().getString(R.string.preview_track));
        }
    }
    
    /**
     * Cover getters let the nested animators reach the covers; any of them may be null when the
     * layout lacks that view.
     */
    public final CoverView getCover1() {
        return this.cover1;
    }
    
    public final CoverView getCover2() {
        return this.cover2;
    }
    
    public final CoverView getCover3() {
        return this.cover3;
    }
    
    public final CoverView getCover4() {
        return this.cover4;
    }
    
    @Override
    public void setDeleteConfirmationShown(final boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }
    
    /**
     * Choosing the item that is already current restarts it; any other index starts playback there
     * from position 0. Example: with current index 3, choosing 3 restarts, and choosing 5 calls
     * setPlaybackState(5, 0, PLAY).
     */
    @Override
    public void playTracklistItemAt(final TracklistItem tracklistItem, final int currentIndex, final String s) {
        if (App2.getPlayer().getCurrentIndex() == currentIndex) {
            App2.getPlayer().restart();
        }
        else {
            App2.getPlayer().setPlaybackState(currentIndex, 0L, MusicPlayer.PlaybackAction.PLAY);
        }
    }
    
    /**
     * Handles clicks from the normal listeners and from GestureListener.onClick. Restricted
     * controls open alerts and log taps instead of acting, and any other view falls through to the
     * base holder. Intrinsics.areEqual accepts null, so a missing pager or queue button simply
     * never matches.
     */
    @Override
    public void onClick(final View view) {
        if (Intrinsics.areEqual(view, this.getTracklistSubTitle()) || Intrinsics.areEqual(view, this.getTracklistSubTitle())) {
            this.onTimelineClick();
        }
        else if (Intrinsics.areEqual(view, this.trackPager)) {
            this.onPlayerControlClick();
        }
        else if (Intrinsics.areEqual(view, this.getNextButton())) {
            this.onNextClick();
        }
        else if (Intrinsics.areEqual(view, this.getReplayButton())) {
            this.showPreviewOnlyRestriction();
        }
        else if (Intrinsics.areEqual(view, this.getRepeatButton())) {
            this.onRepeatClicked();
        }
        else if (Intrinsics.areEqual(view, this.getShuffleButton())) {
            this.onShuffleClicked();
        }
        else if (Intrinsics.areEqual(view, this.getTitleContainer())) {
            this.onArtistClick();
        }
        else if (Intrinsics.areEqual(view, this.getQueueButton())) {
            // The queue button leads to the swipe restriction, the same path the tracklist swipe
            // would take.
            this.showSwipeRestriction();
        }
        else {
            super.onClick(view);
        }
    }
    
    /**
     * Resets the shared gesture listener after a tracklist update: horizontal scrolling off,
     * leftward scrolling allowed.
     */
    private final void restoreGestures() {
        if (App2.getPlayer().getDataSource().getCurrentTrack() != null) {
            App2.getPlayer().getCurrentIndex();
        }
        this.gestureListener.setCanScrollHorizontal(false);
        this.gestureListener.setCanScrollLeft(true);
    }
    
    @Override
    public boolean isSingleTracklist() {
        return this.swipeLocked;
    }
    
    /**
     * Shows a PLAYER_RESTRICTED alert and logs the tap as swipe_to_tracklist.
     */
    private final void showSwipeRestriction() {
        RestrictionAlertRouter.Companion.routeRestriction$default(RestrictionAlertRouter.instance, this.getActivity(), RestrictionAlertActivity.RestrictionReason.PLAYER_RESTRICTED, null, 4, null);
        App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.swipe_to_tracklist);
    }
    
    /**
     * The repeat mode is never changed here. The alert is routed first, then the tap is logged
     * with the player's current mode; for example, ONE logs repeat_track and ALL logs
     * repeat_tracklist.
     */
    private final void onRepeatClicked() {
        RestrictionAlertRouter.Companion.routeRestriction$default(RestrictionAlertRouter.instance, this.getActivity(), RestrictionAlertActivity.RestrictionReason.PLAYER_RESTRICTED, null, 4, null);
        final MusicPlayer.RepeatMode playbackState2 = App2.getPlayer().getRepeat();
        ClickTarget click = null;
        switch (playbackState2) {
            case OFF: {
                click = ClickTarget.repeat_off;
                break;
            }
            case ONE: {
                click = ClickTarget.repeat_track;
                break;
            }
            case ALL: {
                click = ClickTarget.repeat_tracklist;
                break;
            }
            default: {
                // Any value outside the three handled ones throws ClientException before the
                // analytics call. A null mode would already throw NullPointerException at the
                // switch.
                throw new ClientException();
            }
        }
        App2.getAnalytics().getMainTapEvents().trackPlayerTap(click);
    }
    
    public final CoverView getCover5() {
        return this.cover5;
    }
    
    @Override
    public boolean isDontShowAgain() {
        return this.gesturesEnabled;
    }
    
    public final CoverAnimator getPagerAdapter() {
        return this.pagerAdapter;
    }
    
    /**
     * The base reaction runs first, then the current cover animator is told to finish.
     */
    @Override
    public void onConnectionChanged() {
        super.onConnectionChanged();
        this.pagerAdapter.onFinish();
    }
    
    public final View getCoversShadow() {
        return this.coversShadow;
    }
    
    /**
     * Used for the replay button: shows a PREVIEW_ONLY alert and logs the tap as back.
     */
    private final void showPreviewOnlyRestriction() {
        RestrictionAlertRouter.Companion.routeRestriction$default(RestrictionAlertRouter.instance, this.getActivity(), RestrictionAlertActivity.RestrictionReason.PREVIEW_ONLY, null, 4, null);
        App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.back);
    }
    
    public final View getTrackPager() {
        return this.trackPager;
    }
    
    /**
     * Play/pause and progress always refresh. Outside the USER and SHOW_USER states only the
     * preview title is refreshed, leaving covers and track text to the ad-mode animator. A
     * negative current index stops before covers. Otherwise covers are rebuilt first, then track
     * info, gestures and title visibility.
     */
    @Override
    public void updateTracklist() {
        final PlayerBase fa = App2.getPlayer();
        this.getPlayPauseHolder().refresh();
        this.updateProgress(fa);
        if (this.getViewModeAnimator().getState() != ViewModeAnimator.State.USER && this.getViewModeAnimator().getState() != ViewModeAnimator.State.SHOW_USER) {
            this.refreshPreviewTitle();
            return;
        }
        if (fa.getCurrentIndex() < 0) {
            return;
        }
        this.updateCovers(fa);
        this.updateUserMode();
        this.restoreGestures();
        this.updateTitleVisibility();
        this.refreshPreviewTitle();
    }
    
    private final void onShuffleClicked() {
        // Shuffle is not toggled. The selection, the statistics flag and the logged click all
        // mirror isShuffleEnabled at the time of the tap, and the alert is routed last.
        this.getShuffleButton().setSelected(App2.getPlayer().isShuffleEnabled());
        App2.getAnalytics().sendEvent("shuffle", 0L, String.valueOf(App2.getPlayer().isShuffleEnabled()), null);
        App2.getAnalytics().getMainTapEvents().trackPlayerTap(App2.getPlayer().isShuffleEnabled() ? ClickTarget.shuffle_on : ClickTarget.shuffle_off);
        RestrictionAlertRouter.Companion.routeRestriction$default(RestrictionAlertRouter.instance, this.getActivity(), RestrictionAlertActivity.RestrictionReason.PLAYER_RESTRICTED, null, 4, null);
    }
    
    /**
     * Chooses the animator. Without a pager, a new PlayerCoverController is made on every call.
     * With a pager, an empty queue returns before anything changes, and otherwise the current
     * TrackCoverPager is reused or a new one is created.
     */
    private final void updateCovers(final PlayerBase playerBase) {
        final View trackPager = this.trackPager;
        PlayerCoverSwitcher playerCoverSwitcher2;
        if (trackPager == null) {
            playerCoverSwitcher2 = new PlayerCoverController(this);
        }
        else {
            if (playerBase.getQueue().size() <= 0) {
                return;
            }
            final CoverAnimator pagerAdapter = this.pagerAdapter;
            PlayerCoverSwitcher playerCoverSwitcher3;
            if (pagerAdapter instanceof TrackCoverPager) {
                playerCoverSwitcher3 = (TrackCoverPager)pagerAdapter;
            }
            else {
                playerCoverSwitcher3 = null;
            }
            PlayerCoverSwitcher setNewAdapter;
            if ((setNewAdapter = playerCoverSwitcher3) == null) {
                setNewAdapter = new TrackCoverPager(this);
            }
            playerCoverSwitcher2 = setNewAdapter;
        }
        // The swap happens only when the chosen animator is a different instance, and the old one
        // is stopped before it is replaced. With no pager the controller is new each time, so this
        // branch runs on every call.
        if (!Intrinsics.areEqual(this.pagerAdapter, playerCoverSwitcher2)) {
            this.pagerAdapter.stop();
            this.pagerAdapter = playerCoverSwitcher2;
        }
        int[] map;
        // A single-item queue passes just the current index. Otherwise the offsets run from -1 to
        // tracks length minus 2, one per slot, and each offset is turned into a queue index by the
        // player's index mapper. Example: 5 slots give offsets -1, 0, 1, 2 and 3.
        if (playerBase.getQueue().size() == 1) {
            map = new int[] { playerBase.getCurrentIndex() };
        }
        else {
            map = java.util.stream.IntStream.rangeClosed(-1, playerCoverSwitcher2.getTracks().length - 2).map(offset -> App2.getPlayer().getIndexMapper().get(offset)).toArray();
        }
        playerCoverSwitcher2.updateLayout(playerBase.getCurrentIndex(), map);
        final PlayerTrackView currentTrack = App2.getPlayer().getDataSource().getCurrentTrack();
        // The accent color follows the current track's cover and gets null when no track is
        // loaded.
        this.applyAccentColor((currentTrack != null) ? currentTrack.getCover() : null);
    }
    
    /**
     * collapsedHeight is the root height minus the miniplayer and bottom panel heights, and on
     * Android 10 and newer also minus the mandatory bottom gesture inset. expandedHeight is twice
     * the large item height.
     */
    @SuppressLint("NewApi")
    public final class CollapseAnimator extends ContextDimensions
    {
        private final float collapsedHeight;
        private final float expandedHeight;
        private final float itemHeight;
        
        /**
         * Moves the collapse and track menu buttons down to half the screen height plus a bottom
         * inset. The window's bottom inset is used when the parent has insets, and the status bar
         * height otherwise. Example: a 2000 px screen with a 60 px inset gives a top margin of
         * 1060.
         */
        @Override
        public void onCreate() {
            final WindowInsets insets = PlayerPreviewHolder.this.getPlayerViewHolder().getInsets();
            int bottomInset;
            if (insets != null) {
                bottomInset = WindowInsetsKt.getBottomInset(insets);
            }
            else {
                bottomInset = App2.getLayoutDimensions().getStatusBarHeight();
            }
            final int n = App2.getLayoutDimensions().getScreenSize().getHeight() / 2 + bottomInset;
            final int n2 = App2.getLayoutDimensions().getScreenSize().getHeight() / 4;
            final ImageView collapsePlayer = PlayerPreviewHolder.this.getCollapseButton();
            ViewLayoutKt.setTopMargin(collapsePlayer, n);
            final View trackMenu = PlayerPreviewHolder.this.getTrackMenuButton();
            ViewLayoutKt.setTopMargin(trackMenu, n);
        }
        
        public CollapseAnimator() {
            super(PlayerPreviewHolder.this.getPlayerViewHolder().getRoot().getContext());
            float collapsedHeight = PlayerPreviewHolder.this.getPlayerViewHolder().getRoot().getHeight() - this.getDimension(R.dimen.miniplayer_height) - this.getDimension(R.dimen.bottom_panel_height);
            final int sdkInt = Build.VERSION.SDK_INT;
            // getMandatorySystemGestureInsets exists from API 29, so the check accepts SDK 29 and
            // up, plus a pre-release build that reports SDK 28 with codename Q.
            if (sdkInt >= 29 || (sdkInt >= 28 && Intrinsics.areEqual("Q", Build.VERSION.CODENAME))) {
                final WindowInsets insets = PlayerPreviewHolder.this.getPlayerViewHolder().getInsets();
                if (insets != null) {
                    // Example: root 2000, miniplayer 150, bottom panel 120 and gesture inset 50
                    // give collapsedHeight 1680, in the units getDimension returns.
                    collapsedHeight -= insets.getMandatorySystemGestureInsets().bottom;
                }
            }
            this.collapsedHeight = collapsedHeight;
            this.itemHeight = this.getDimension(R.dimen.item_height_large);
            // Example: a large item height of 72 gives expandedHeight 144.
            this.expandedHeight = this.itemHeight * 2;
        }
    }
    
    /**
     * Connects MyGestureDetector callbacks to the holder. Vertical movement drives the parent's
     * swipe animator, horizontal movement drives pagerAdapter, touch start pauses the cover
     * animator and touch end stops it.
     */
    public final class GestureListener extends MyGestureDetector
    {
        @Override
        public boolean onDown(final MotionEvent motionEvent) {
            // Every touch-down starts the collapse animation, which a downward drag moves, before
            // the base detector sees the event.
            PlayerPreviewHolder.this.getPlayerViewHolder().startCollapseAnimation();
            return super.onDown(motionEvent);
        }

        /**
         * On release, a downward drag finishes the swipe animator through onUp and clears it, and
         * a horizontal drag resets the cover animator. UP, VERTICAL or NONE are reported to
         * CrashReporter and otherwise ignored.
         */
        @Override
        public void onScrollEnd(final float n, final float n2) {
            switch (this.getScrollDirection()) {
                case DOWN: {
                    final AbsSwipeAnimator swipeAnimator = PlayerPreviewHolder.this.getPlayerViewHolder().getSwipeAnimator();
                    if (swipeAnimator != null) {
                        // mask 3: both optional arguments take their default values
                        AbsSwipeAnimator.onUp$default(swipeAnimator, null, null, 3, null);
                    }
                    // Cleared even when it was already null, so the parent holds no swipe animator
                    // once the gesture ends.
                    PlayerPreviewHolder.this.getPlayerViewHolder().setSwipeAnimator(null);
                    break;
                }
                case HORIZONTAL:
                case RIGHT:
                case LEFT: {
                    PlayerPreviewHolder.this.getPagerAdapter().reset();
                    break;
                }
                default: {
                    CrashReporter.INSTANCE.logException(new Exception("WTF? " + this.getScrollDirection()), true);
                    break;
                }
            }
        }

        /**
         * Runs once the base detector settles on a direction. A vertical choice stops cover
         * animation; a horizontal choice rolls back and drops the parent's swipe animator so only
         * the covers move; NONE is reported as unexpected.
         */
        @Override
        public void onScrollDecided() {
            super.onScrollDecided();
            switch (this.getScrollDirection()) {
                case NONE: {
                    CrashReporter.INSTANCE.logException(new Exception("WTF?"), true);
                    break;
                }
                case DOWN:
                case UP:
                case VERTICAL: {
                    PlayerPreviewHolder.this.getPagerAdapter().stop();
                    break;
                }
                case HORIZONTAL:
                case RIGHT:
                case LEFT: {
                    final AbsSwipeAnimator swipeAnimator = PlayerPreviewHolder.this.getPlayerViewHolder().getSwipeAnimator();
                    if (swipeAnimator != null) {
                        swipeAnimator.rollback();
                    }
                    PlayerPreviewHolder.this.getPlayerViewHolder().setSwipeAnimator(null);
                    break;
                }
                default: {
                    break;
                }
            }
        }

        /**
         * Both drag values go straight to the current cover animator, so a swap of pagerAdapter
         * takes effect on the next scroll event.
         */
        @Override
        public void onHorizontalScroll(final float n, final float n2) {
            PlayerPreviewHolder.this.getPagerAdapter().onScroll(n, n2);
        }

        /**
         * Pauses cover animation while a finger is down; onTouchEnd stops it.
         */
        @Override
        public void onTouchStart() {
            PlayerPreviewHolder.this.getPagerAdapter().pause();
        }

        /**
         * Taps recognized by the detector go through the holder's onClick, so they share one
         * dispatch with ordinary clicks.
         */
        @Override
        public void onClick(final View view) {
            PlayerPreviewHolder.this.onClick(view);
        }

        /**
         * The swipe animator is rolled back only while the parent has a player, but it is cleared
         * and cover animation is stopped in either case.
         */
        @Override
        public void onTouchEnd() {
            if (PlayerPreviewHolder.this.getPlayerViewHolder().hasPlayer()) {
                final AbsSwipeAnimator swipeAnimator = PlayerPreviewHolder.this.getPlayerViewHolder().getSwipeAnimator();
                if (swipeAnimator != null) {
                    swipeAnimator.rollback();
                }
            }
            PlayerPreviewHolder.this.getPlayerViewHolder().setSwipeAnimator(null);
            PlayerPreviewHolder.this.getPagerAdapter().stop();
        }
        
        /**
         * Vertical drags do nothing when the parent has no swipe animator; only the first value is
         * passed on to onDrag.
         */
        @Override
        public void onVerticalScroll(final float n, final float n2) {
            final AbsSwipeAnimator swipeAnimator = PlayerPreviewHolder.this.getPlayerViewHolder().getSwipeAnimator();
            if (swipeAnimator == null) {
                return;
            }
            swipeAnimator.onDrag(n);
        }
        
        public GestureListener() {
            super(MyGestureDetector.ScrollDirection.DOWN, MyGestureDetector.ScrollDirection.LEFT);
        }
    }
    
    /**
     * Hooks that ViewModeAnimator calls around mode changes. The mark methods toggle enabled state
     * and swap content, and the progress setters fade views. Hide variants use 1 - n, so the same
     * value fades views out.
     */
    public final class ViewModeFadeAnimator extends ViewModeAnimator
    {
        /**
         * Re-enables the subscription button, which markHidingAd and markHidingUser disable,
         * before the base marks ad mode.
         */
        @Override
        protected void markAd() {
            final TextView subscriptionButton = PlayerPreviewHolder.this.getSubscriptionView();
            if (subscriptionButton != null) {
                subscriptionButton.setEnabled(true);
            }
            final TextView subscriptionButton2 = PlayerPreviewHolder.this.getSubscriptionView();
            if (subscriptionButton2 != null) {
                subscriptionButton2.setClickable(true);
            }
            final TextView subscriptionButton3 = PlayerPreviewHolder.this.getSubscriptionView();
            if (subscriptionButton3 != null) {
                subscriptionButton3.setFocusable(true);
            }
            super.markAd();
        }

        /**
         * Enables like, action, track menu and subscription buttons, undoing markHidingUser, then
         * lets the base mark user mode.
         */
        @Override
        protected void markUser() {
            final ImageView likeButton = PlayerPreviewHolder.this.getLikeButton();
            if (likeButton != null) {
                likeButton.setEnabled(true);
            }
            final ImageView actionButton = PlayerPreviewHolder.this.getActionButton();
            if (actionButton != null) {
                actionButton.setEnabled(true);
            }
            PlayerPreviewHolder.this.getTrackMenuButton().setEnabled(true);
            final TextView subscriptionButton = PlayerPreviewHolder.this.getSubscriptionView();
            if (subscriptionButton != null) {
                subscriptionButton.setEnabled(true);
            }
            final TextView subscriptionButton2 = PlayerPreviewHolder.this.getSubscriptionView();
            if (subscriptionButton2 != null) {
                subscriptionButton2.setClickable(true);
            }
            final TextView subscriptionButton3 = PlayerPreviewHolder.this.getSubscriptionView();
            if (subscriptionButton3 != null) {
                subscriptionButton3.setFocusable(true);
            }
            super.markUser();
        }

        /**
         * After the base step, cover animation stops, the covers shadow becomes visible and the
         * subscription button stops taking taps or focus.
         */
        @Override
        protected void markHidingAd() {
            super.markHidingAd();
            PlayerPreviewHolder.this.getPagerAdapter().stop();
            final View coversShadow = PlayerPreviewHolder.this.getCoversShadow();
            if (coversShadow != null) {
                coversShadow.setVisibility(View.VISIBLE);
            }
            final TextView subscriptionButton = PlayerPreviewHolder.this.getSubscriptionView();
            if (subscriptionButton != null) {
                subscriptionButton.setEnabled(false);
            }
            final TextView subscriptionButton2 = PlayerPreviewHolder.this.getSubscriptionView();
            if (subscriptionButton2 != null) {
                subscriptionButton2.setClickable(false);
            }
            final TextView subscriptionButton3 = PlayerPreviewHolder.this.getSubscriptionView();
            if (subscriptionButton3 != null) {
                subscriptionButton3.setFocusable(false);
            }
        }

        /**
         * Stops the ad animator, then updateTrack picks a track animator and rebuilds covers, and
         * cover1 loses the elevation markShowingAd gave it. The title is written again here
         * because markShowingAd replaced it with the ad title, and updateUserMode skips the title
         * when the track is unchanged.
         */
        @Override
        protected void markShowingUser() {
            super.markShowingUser();
            PlayerPreviewHolder.this.getPagerAdapter().stop();
            PlayerPreviewHolder.updateTrack(PlayerPreviewHolder.this, App2.getPlayer());
            final CoverView cover1 = PlayerPreviewHolder.this.getCover1();
            if (cover1 != null) {
                cover1.setElevation(0.0f);
            }
            PlayerPreviewHolder.this.updateUserMode();
            final PlayerTrackView playerTrack = PlayerPreviewHolder.this.getPlayerTrack();
            AbsTrackImpl track;
            EnumFlags<MusicTrack.Flags> flags;
            boolean explicit;
            // Explicit defaults to false when the track, its inner track or its flags are missing.
            if (playerTrack != null && (track = playerTrack.getTrack()) != null && (flags = track.getFlags()) != null) {
                explicit = flags.contains(MusicTrack.Flags.EXPLICIT);
            }
            else {
                explicit = false;
            }
            final TextView v1 = PlayerPreviewHolder.this.getTrackNameView();
            String listenFullText = null;
            if (v1 != null) {
                final PlayerBaseHolder holder = PlayerPreviewHolder.this;
                final PlayerTrackView playerTrack2 = holder.getPlayerTrack();
                v1.setText(holder.buildExplicitTitle((playerTrack2 != null) ? playerTrack2.displayName() : null, explicit));
            }
            // The subscription button gets listen_full back in place of the subscription title
            // that ad mode set.
            final TextView v2 = PlayerPreviewHolder.this.getSubscriptionView();
            if (v2 != null) {
                final TextView subscriptionButton = PlayerPreviewHolder.this.getSubscriptionView();
                if (subscriptionButton != null) {
                    final Context context = subscriptionButton.getContext();
                    if (context != null) {
                        listenFullText = context.getString(R.string.listen_full);
                    }
                }
                v2.setText(listenFullText);
            }
        }

        /**
         * Example: n = 0.25 sets pager, title and subscription button alpha to 0.75.
         */
        @Override
        protected void setHideAdProgress(final float n) {
            final View trackPager = PlayerPreviewHolder.this.getTrackPager();
            if (trackPager != null) {
                trackPager.setAlpha(1 - n);
            }
            final TextView v1 = PlayerPreviewHolder.this.getTrackNameView();
            if (v1 != null) {
                v1.setAlpha(1 - n);
            }
            final TextView i0 = PlayerPreviewHolder.this.getSubscriptionView();
            if (i0 != null) {
                i0.setAlpha(1 - n);
            }
        }

        /**
         * The animation runs on the holder's root view, so every child moves or fades together.
         */
        @Override
        public void startAnimation(final Animation animation) {
            PlayerPreviewHolder.this.getRootView().startAnimation(animation);
        }

        /**
         * Fades user-mode views in directly by n; setHideUserProgress fades the same views out.
         */
        @Override
        protected void setUserProgress(final float n) {
            final View trackPager = PlayerPreviewHolder.this.getTrackPager();
            if (trackPager != null) {
                trackPager.setAlpha(n);
            }
            final TextView v1 = PlayerPreviewHolder.this.getTrackNameView();
            if (v1 != null) {
                v1.setAlpha(n);
            }
            final TextView artistNameView = PlayerPreviewHolder.this.getArtistNameView();
            if (artistNameView != null) {
                artistNameView.setAlpha(n);
            }
            final ImageView likeButton = PlayerPreviewHolder.this.getLikeButton();
            if (likeButton != null) {
                likeButton.setAlpha(n);
            }
            final ImageView actionButton = PlayerPreviewHolder.this.getActionButton();
            if (actionButton != null) {
                actionButton.setAlpha(n);
            }
            final TextView i0 = PlayerPreviewHolder.this.getSubscriptionView();
            if (i0 != null) {
                i0.setAlpha(n);
            }
        }

        /**
         * Disables like, action, track menu and subscription buttons while user mode hides;
         * markUser re-enables them.
         */
        @Override
        protected void markHidingUser() {
            super.markHidingUser();
            PlayerPreviewHolder.this.getPagerAdapter().stop();
            final ImageView likeButton = PlayerPreviewHolder.this.getLikeButton();
            if (likeButton != null) {
                likeButton.setEnabled(false);
            }
            final ImageView actionButton = PlayerPreviewHolder.this.getActionButton();
            if (actionButton != null) {
                actionButton.setEnabled(false);
            }
            PlayerPreviewHolder.this.getTrackMenuButton().setEnabled(false);
            final TextView subscriptionButton = PlayerPreviewHolder.this.getSubscriptionView();
            if (subscriptionButton != null) {
                subscriptionButton.setEnabled(false);
            }
            final TextView subscriptionButton2 = PlayerPreviewHolder.this.getSubscriptionView();
            if (subscriptionButton2 != null) {
                subscriptionButton2.setClickable(false);
            }
            final TextView subscriptionButton3 = PlayerPreviewHolder.this.getSubscriptionView();
            if (subscriptionButton3 != null) {
                subscriptionButton3.setFocusable(false);
            }
        }

        @Override
        protected void setHideUserProgress(final float n) {
            // Example: n = 0.3 gives every listed view alpha 0.7.
            final float n2 = 1 - n;
            final View trackPager = PlayerPreviewHolder.this.getTrackPager();
            if (trackPager != null) {
                trackPager.setAlpha(n2);
            }
            final TextView v1 = PlayerPreviewHolder.this.getTrackNameView();
            if (v1 != null) {
                v1.setAlpha(n2);
            }
            final TextView artistNameView = PlayerPreviewHolder.this.getArtistNameView();
            if (artistNameView != null) {
                artistNameView.setAlpha(n2);
            }
            final ImageView likeButton = PlayerPreviewHolder.this.getLikeButton();
            if (likeButton != null) {
                likeButton.setAlpha(n2);
            }
            final ImageView actionButton = PlayerPreviewHolder.this.getActionButton();
            if (actionButton != null) {
                actionButton.setAlpha(n2);
            }
            final TextView i0 = PlayerPreviewHolder.this.getSubscriptionView();
            if (i0 != null) {
                i0.setAlpha(n2);
            }
        }

        /**
         * Leaves only cover1 visible, raised by 32 dp, hides the other four covers and the shadow,
         * and installs a new AdCoverAnimator built on background, tint and cover1. The title
         * becomes ad_player_title and the subscription button gets the subscription title.
         */
        @Override
        protected void markShowingAd() {
            super.markShowingAd();
            PlayerPreviewHolder.this.refreshPreviewTitle();
            final CoverView cover1 = PlayerPreviewHolder.this.getCover1();
            if (cover1 != null) {
                cover1.setVisibility(View.VISIBLE);
            }
            final CoverView cover2 = PlayerPreviewHolder.this.getCover1();
            if (cover2 != null) {
                // dpToPx turns 32 dp into pixels; at a density of 3 that is 96 px.
                cover2.setElevation(DimenUtils.dpToPx(PlayerPreviewHolder.this.getRootView().getContext().getResources(), 32.0f));
            }
            final View coversShadow = PlayerPreviewHolder.this.getCoversShadow();
            if (coversShadow != null) {
                coversShadow.setVisibility(View.GONE);
            }
            final CoverView cover3 = PlayerPreviewHolder.this.getCover2();
            if (cover3 != null) {
                cover3.setVisibility(View.GONE);
            }
            final CoverView cover4 = PlayerPreviewHolder.this.getCover3();
            if (cover4 != null) {
                cover4.setVisibility(View.GONE);
            }
            final CoverView cover5 = PlayerPreviewHolder.this.getCover4();
            if (cover5 != null) {
                cover5.setVisibility(View.GONE);
            }
            final CoverView cover6 = PlayerPreviewHolder.this.getCover5();
            if (cover6 != null) {
                cover6.setVisibility(View.GONE);
            }
            // With no cover1 the previous animator stays in pagerAdapter and nothing is shown.
            if (PlayerPreviewHolder.this.getCover1() != null) {
                final ImageView background = PlayerPreviewHolder.this.getBackgroundView();
                final View tintBackground = PlayerPreviewHolder.this.getTintBackground();
                final CoverView cover7 = PlayerPreviewHolder.this.getCover1();
                final AdCoverAnimator coverAnimator = new AdCoverAnimator(background, tintBackground, cover7);
                PlayerPreviewHolder.this.setPagerAdapter(coverAnimator);
                coverAnimator.show();
            }
            final TextView v1 = PlayerPreviewHolder.this.getTrackNameView();
            String subscriptionText = null;
            if (v1 != null) {
                final TextView artistNameView = PlayerPreviewHolder.this.getArtistNameView();
                Context context;
                String adTitle;
                if (artistNameView != null && (context = artistNameView.getContext()) != null) {
                    adTitle = context.getString(R.string.ad_player_title);
                }
                else {
                    adTitle = null;
                }
                v1.setText(adTitle);
            }
            final TextView v2 = PlayerPreviewHolder.this.getSubscriptionView();
            if (v2 != null) {
                final TextView subscriptionButton = PlayerPreviewHolder.this.getSubscriptionView();
                if (subscriptionButton != null) {
                    final Context context = subscriptionButton.getContext();
                    if (context != null) {
                        subscriptionText = context.getString(R.string.subscription_button_title);
                    }
                }
                v2.setText(subscriptionText);
            }
        }

        /**
         * Fades the pager, title and subscription button in by n, the reverse of
         * setHideAdProgress.
         */
        @Override
        protected void setAdProgress(float n) {
            final View trackPager = PlayerPreviewHolder.this.getTrackPager();
            if (trackPager != null) {
                trackPager.setAlpha(n);
            }
            final TextView v1 = PlayerPreviewHolder.this.getTrackNameView();
            if (v1 != null) {
                v1.setAlpha(n);
            }
            final TextView i0 = PlayerPreviewHolder.this.getSubscriptionView();
            if (i0 != null) {
                i0.setAlpha(n);
            }
        }
    }
}
