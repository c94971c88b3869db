/*
 * Drives the personal radio player screen: a cover pager, a blurred background, the cluster title
 * and a mode animator that switches the controls between a user mode for tracks and an ad mode.
 * The constructor finds the views, wires click and swipe listeners and leaves the timeline
 * display-only. updateTracklist reads the current track from the global player and refreshes the
 * cover, text, progress and cluster button. The inner animator enables or disables controls when a
 * mode is entered and fades them by progress during transitions. The swipe animator is built
 * lazily and dropped by reset, and a tutorial task posted in onAttach is cancelled by any click.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.uma.musicvl.R;

import java.util.List;
import java.util.Objects;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlayerTrack;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.ui.utils.BackgroundUtils;
import ru.pelraro.moosic.model.entities.RadioCluster;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.base.FitsSystemWindowHelper;
import ru.pelraro.moosic.ui.base.TrackActionHolder;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;
import ru.pelraro.moosic.ui.player.ViewModeAnimator;
import ru.pelraro.moosic.ui.player.base.CoverView;
import ru.pelraro.moosic.ui.player.base.MyGestureDetector;
import ru.pelraro.moosic.ui.player.free_user_player.SkipsController;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertRouter;
import ru.pelraro.moosic.ui.tutorial.pages.PersonalRadioPlayerTutorialPage;

@SuppressLint("ClickableViewAccessibility")
public final class PersonalRadioPlayerHolder2 extends PlayerBaseHolder implements StateHolder
{
    @Nullable
    private CoverPagerAnimator animator;

    /**
     * May be absent from the layout, so every use is null-checked; it is made visible only when ad
     * mode is shown and is hidden again in markUser.
     */
    @Nullable
    private final CoverView adCover;

    @NonNull
    private final ViewGroup coversPager;

    @NonNull
    private final PersonalRadioPager pagerAdapter;

    /**
     * Created anew in each markShowingAd and released in markHidingAd; the released controller
     * stays referenced until the next ad replaces it.
     */
    @Nullable
    private BackgroundCoverController radioBatch;

    @NonNull
    private final View topHelper;

    @NonNull
    private final View swipeArea;

    /**
     * Optional in the layout; it opens the cluster dialog and is hidden whenever there are fewer
     * than two clusters.
     */
    @Nullable
    private final View clusterButton;

    /**
     * Delayed tutorial task posted by onAttach; onClick removes it from the main handler, so a tap
     * during the delay stops the tutorial from appearing.
     */
    @Nullable
    private Runnable pendingTutorialRunnable;

    private boolean isActive;
    private boolean isInteractive;
    private boolean isMuted;

    public PersonalRadioPlayerHolder2(View view, @NonNull PlayerViewHolder parent) {
        super(view, parent);
        this.adCover = view.findViewById(R.id.adCover);
        this.topHelper = view.findViewById(R.id.topHelper);
        this.coversPager = view.findViewById(R.id.covers_pager);
        this.pagerAdapter = new PersonalRadioPager(coversPager, this);
        this.swipeArea = view.findViewById(R.id.swipe_area);
        this.clusterButton = view.findViewById(R.id.clusterButton);

        FitsSystemWindowHelper.Companion.apply(view);
        // Taps on the swipe area are routed back through this holder's onClick by
        // SwipeGestureListener, so they pass through the same dispatch.
        swipeArea.setOnTouchListener(new SwipeGestureListener());
        getReplayButton().setOnClickListener(this);
        // Replay starts dimmed; tapping it only shows a restriction alert, never a replay.
        getReplayButton().setAlpha(0.2f);
        if(clusterButton != null) clusterButton.setOnClickListener(this);
        if(adCover != null) adCover.setOnClickListener(this);
        // With no thumb and input disabled the timeline only shows progress, and the max of 1000
        // fixes the scale that progress values are set on.
        if(getTimeline() != null) {
            getTimeline().setEnabled(false);
            getTimeline().setThumb(null);
            getTimeline().setOnSeekBarChangeListener(new TimelineSeekListener(this));
            getTimeline().setMax(1000);
        }
        if(getTimeView() != null)
            getTimeView().setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase100));
        if(getDurationView() != null)
            getDurationView().setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase100));
    }

    public PersonalRadioPlayerHolder2(@NonNull PlayerViewHolder parent)
    {
        // Inflates with attachToRoot false so the view is sized against the parent's root but not
        // added to it; the main activity supplies the inflater context.
        this(LayoutInflater.from(parent.getMainActivity()).inflate(R.layout.fr_player_for_personal_radio, parent.getRoot(), false), parent);
    }

    @Nullable
    public final CoverView getAdCover() {
        return this.adCover;
    }

    @NonNull
    public final ViewGroup getCoversPager() {
        return this.coversPager;
    }

    @NonNull
    public final PersonalRadioPager getPagerAdapter() {
        return this.pagerAdapter;
    }

    @Nullable
    public final View getClusterButton() {
        return this.clusterButton;
    }

    @NonNull
    public final View getTopHelper() {
        return this.topHelper;
    }

    @Override
    public SwipeAnimator getConfig()
    {
        // Created lazily because CoverPagerAnimator reads the container width when it is
        // constructed. reset() drops it so the next call measures again, and hasSwipeAnimator reports
        // whether it exists.
        if(animator == null)
            animator = new CoverPagerAnimator(pagerAdapter);
        return animator;
    }

    /**
     * Finds the current cluster by a linear scan over the profile's clusters, comparing ids with
     * Objects.equals. When no cluster matches, or its title is null, the subtitle keeps whatever
     * text it had; the main title is set to the personal radio string in every case.
     */
    public void updateClusterTitle()
    {
        String clusterId = App2.getProfileVersion().getPersonalRadioConfig().getCurrentClusterId();
        RadioCluster cluster = null;
        for (RadioCluster candidate : App2.getProfileVersion().getPersonalRadioConfig().getRadioClusters()) {
            if (Objects.equals(candidate.getId(), clusterId)) {
                cluster = candidate;
                break;
            }
        }
        String name = cluster != null ? cluster.getTitle() : null;
        if(name != null)
            getTracklistSubTitle().setText(name);
        getTracklistTitle().setText(R.string.personal_radio);
    }

    /**
     * Drops the swipe animator so the next getConfig builds one from the pager's current width.
     */
    @Override
    public void reset() {
        animator = null;
    }

    /**
     * Ignores the tracklist item and event type and plays the given index from position 0 with the
     * PLAY action.
     */
    @Override
    public void playTracklistItemAt(TracklistItem tracklistItem, int trackIndex, String shotEventType) {
        App2.getPlayer().playAtIndex(trackIndex, 0L, false, MusicPlayer.PlaybackAction.PLAY);
    }

    /** The current cover, blurred, behind the player. */
    private void bindCover(Photo cover) {
        BackgroundUtils.INSTANCE.loadBlurredPhoto(getBackgroundView(), cover, App2.getLayoutDimensions().getWideCoverSize());
    }

    /** Redraws the timeline and time labels from the player. */
    private void updatePlaybackState() {
        updateProgress(App2.getPlayer());
    }

    /**
     * Play/pause is refreshed before any check, so in ad modes or with no current track only that
     * button changes.
     */
    @Override
    public void updateTracklist() {
        getPlayPauseHolder().refresh();
        // Binding is allowed only in USER or SHOW_USER, the state markShowingUser calls this from.
        if (getViewModeAnimator().getState() != ViewModeAnimator.State.USER
                && getViewModeAnimator().getState() != ViewModeAnimator.State.SHOW_USER)
            return;
        PlayerBase player = App2.getPlayer();
        if (player.getCurrentIndex() < 0)
            return;
        PlayerTrackView track = player.getDataSource().getCurrentTrack();
        if (track == null)
            return;
        pagerAdapter.bind(false);
        bindCover(track.getCover());
        updateUserMode();
        updatePlaybackState();
        updateClusterTitle();
        // Hidden for zero or one cluster and shown for two or more, since a single cluster leaves
        // nothing to choose.
        if (clusterButton != null)
            clusterButton.setVisibility(App2.getProfileVersion().getPersonalRadioConfig().getRadioClusters().size() <= 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * The pending tutorial is cancelled before dispatch, so a tap on any control within the delay
     * stops it. Views not matched here fall through to the base class.
     */
    @Override
    public void onClick(View view)
    {
        if(pendingTutorialRunnable != null) {
            PriorityExecutors.mainHandler.removeCallbacks(pendingTutorialRunnable);
            pendingTutorialRunnable = null;
        }

        if (view.equals(getReplayButton()))
            RestrictionAlertRouter.Companion.routeRestriction$default(RestrictionAlertRouter.instance, getActivity(), RestrictionAlertActivity.RestrictionReason.NON_INTERACTIVE_REPLAY_UNAVAILABLE, null, 4, null);
        else if (view.equals(getTrackInfoBody()))
            onArtistClick();
        else if (view.equals(clusterButton)) {
            // Opening the cluster dialog marks the tutorial as seen; the editor is closed when the
            // try block exits, even on an exception.
            if(!App2.getProfileVersion().getTutorial().getPersonalRadioPlayer()) {
                try (VersionedStore.Editor editor = App2.getProfileVersion().edit()) {
                    App2.getProfileVersion().getTutorial().setPersonalRadioPlayer(true);
                }
            }
            new PersonalRadioClustersDialog(view.getContext(), null, 2, null).show();
        }
        else if (view.equals(adCover))
            processAdMode();
        else
            super.onClick(view);
    }

    @NonNull
    @Override
    public ContextDimensions createLayout() {
        return new TopHelperInsets();
    }

    /**
     * A negative audio session id disables the next button instead of skipping; onQueueChanged
     * re-enables it once the id is non-negative and the player is not muted. Otherwise the skip is
     * done by shuffling the queue and a forward tap is logged.
     */
    @Override
    public void onNextClick()
    {
        if (App2.getPlayer().getAudioSessionId() < 0)
            getNextButton().setClickable(false);
        else {
            App2.getPlayer().shuffleQueue();
            App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.forward);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The tutorial is posted on the main handler with a 1500 ms delay rather than shown at
        // once.
        if(PersonalRadioPlayerTutorialPage.companion.shouldShow()) {
            // Shows the cluster tutorial if this player is still the visible one
            pendingTutorialRunnable = new Runnable() {
                @Override
                public void run() {
                    // Each condition is checked again when the task runs, because the activity,
                    // the visible player or the tutorial flag may change during the delay.
                    MainActivity mainActivity = getMainActivity();
                    if (mainActivity == null)
                        return;
                    if (!Objects.equals(mainActivity.getPlayerViewHolder().getPlayer(), PersonalRadioPlayerHolder2.this))
                        return;
                    View target = getClusterButton();
                    if (target == null)
                        return;
                    if (App2.getProfileVersion().getTutorial().getPersonalRadioPlayer())
                        return;
                    // Clears the field because the task has now run, so later clicks find nothing
                    // to cancel.
                    setPendingTutorialRunnable(null);
                    mainActivity.showTutorial(target, new PersonalRadioPlayerTutorialPage(mainActivity));
                }
            };
            PriorityExecutors.mainHandler.postDelayed(pendingTutorialRunnable, 1500L);
        }
    }

    /**
     * Layout dimensions returned by createLayout. availableHeight is the root height minus the
     * mini player and bottom panel heights, and on API 29 and above also minus the bottom
     * mandatory gesture inset; root 2000, mini player 150, panel 100 and inset 50 give 1700.
     */
    @SuppressLint("NewApi")
    public final class TopHelperInsets extends ContextDimensions {
        private final float availableHeight;

        public TopHelperInsets() {
            super(getPlayerViewHolder().getRoot().getContext());
            float h = getPlayerViewHolder().getRoot().getHeight() - getDimension(R.dimen.miniplayer_height) - getDimension(R.dimen.bottom_panel_height);
            // getMandatorySystemGestureInsets exists from API 29; the codename check also admits a
            // P build whose codename is Q.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Objects.equals(Build.VERSION.CODENAME, "Q"))) {
                WindowInsets inset = getPlayerViewHolder().getInsets();
                if (inset != null) {
                    h -= inset.getMandatorySystemGestureInsets().bottom;
                }
            }
            this.availableHeight = h;
        }

        /**
         * Sets the top helper's top margin to the inset value from getBottomInset, or the status
         * bar height when no insets are known, plus half the standard padding; an inset of 24 and
         * padding of 16 give 32.
         */
        @Override
        public void onCreate() {
            WindowInsets inset = getPlayerViewHolder().getInsets();
            int bottomInset = inset != null ? WindowInsetsKt.getBottomInset(inset) : App2.getLayoutDimensions().getStatusBarHeight();
            int extraTopMargin = App2.getLayoutDimensions().getPadding() / 2;
            int top = bottomInset + extraTopMargin;
            View topHelper = getTopHelper();
            ViewLayoutKt.setTopMargin(topHelper, top);
        }
    }

    /**
     * Detects downward scrolls through the player view holder and sends taps to the outer holder's
     * onClick.
     */
    private final class SwipeGestureListener extends PlayerSwipeListener
    {
        public SwipeGestureListener() {
            super(getPlayerViewHolder(), MyGestureDetector.ScrollDirection.DOWN);
        }

        @Override
        public void onClick(@NonNull View view) {
            PersonalRadioPlayerHolder2.this.onClick(view);
        }
    }

    /**
     * When the queue is empty, reports a non-fatal error with the cluster id and advances to the
     * next cluster in list order, wrapping at the end. If the current id is not found the index
     * stays -1, and (-1 + 1) % n selects the first cluster; with 3 clusters and the current one at
     * position 2, (2 + 1) % 3 gives 0.
     */
    @Override
    public void onQueueChanged() {
        super.onQueueChanged();
        if(App2.getPlayer().getQueue().isEmpty()) {
            CrashReporter.INSTANCE.recordCrash(new IllegalStateException("Empty radio batch " + App2.getProfileVersion().getPersonalRadioConfig().getCurrentClusterId()));
            List<RadioCluster> clusters = App2.getProfileVersion().getPersonalRadioConfig().getRadioClusters();
            int index = -1;
            int position = 0;
            for (RadioCluster cluster : clusters) {
                if (Objects.equals(cluster.getId(), App2.getProfileVersion().getPersonalRadioConfig().getCurrentClusterId())) {
                    index = position;
                    break;
                }
                position++;
            }
            index = (index + 1) % clusters.size();
            try(VersionedStore.Editor editor = App2.getProfileVersion().getPersonalRadioConfig().edit()) {
                App2.getProfileVersion().getPersonalRadioConfig().setCurrentClusterId(clusters.get(index).getId());
            }
        }
        // The button is only re-enabled here, never disabled, so one disabled by onNextClick stays
        // that way until the session id is valid and the player is unmuted.
        if(App2.getPlayer().getAudioSessionId() >= 0 && !App2.getPlayer().isMuted())
            getNextButton().setClickable(true);
    }

    /**
     * The mark methods set enabled and clickable state when a mode is entered or left, and the
     * progress methods fade views for progress from 0 to 1. The covers pager tops out at 0.2 alpha
     * and the tint background at 0.1.
     */
    public final class PersonalRadioModeAnimator extends ViewModeAnimator
    {
        /**
         * Ad mode enables the subscription view and disables the radio button; markHidingAd
         * reverses both.
         */
        @Override
        protected void markAd()
        {
            super.markAd();
            if(getSubscriptionView() != null) {
                getSubscriptionView().setEnabled(true);
                getSubscriptionView().setClickable(true);
                getSubscriptionView().setFocusable(true);
            }
            if(getRadioButton() != null) {
                getRadioButton().setEnabled(false);
                getRadioButton().setClickable(false);
                getRadioButton().setFocusable(false);
            }
        }

        /**
         * Re-enables everything markHidingUser disabled, restores the normal timeline drawable and
         * hides the ad cover, all before the base handling runs.
         */
        @Override
        protected void markUser() {
            if(getTrackNameView() != null)
                getTrackNameView().setEnabled(true);
            if(getArtistNameView() != null)
                getArtistNameView().setEnabled(true);
            getNextButton().setEnabled(true);
            getReplayButton().setEnabled(true);
            if(getLikeButton() != null)
                getLikeButton().setEnabled(true);
            if(getActionButton() != null)
                getActionButton().setEnabled(true);
            if(getTimeline() != null)
                getTimeline().setProgressDrawable(BitmapUtils.getDrawableById(getTimeline().getContext(), R.drawable.progress_player_timeline));
            if(adCover != null)
                adCover.setVisibility(View.GONE);
            if(clusterButton != null)
                clusterButton.setEnabled(true);
            getTrackMenuButton().setEnabled(true);
            super.markUser();
        }

        /**
         * Calls updateTracklist after the base call, so the track is bound while user mode is
         * being shown.
         */
        @Override
        protected void markShowingUser() {
            super.markShowingUser();
            updateTracklist();
        }

        /**
         * Clearing the remembered track makes updateUserMode rebind the title and artist when user
         * mode returns. The timeline switches to the ad progress drawable.
         */
        @Override
        protected void markHidingUser()
        {
            super.markHidingUser();
            setPlayerTrack(null);
            getNextButton().setEnabled(false);
            getReplayButton().setEnabled(false);
            if(getLikeButton() != null)
                getLikeButton().setEnabled(false);
            if(getActionButton() != null)
                getActionButton().setEnabled(false);
            if(getTimeline() != null)
                getTimeline().setProgressDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(getTimeline().getResources(), R.drawable.progress_player_timeline_ad, getTimeline().getContext().getTheme()));
            if(getTrackNameView() != null)
                getTrackNameView().setEnabled(false);
            if(getArtistNameView() != null)
                getArtistNameView().setEnabled(false);
            if(clusterButton != null)
                clusterButton.setEnabled(false);
            getTrackMenuButton().setEnabled(false);
        }

        /**
         * The next button fades between 0.2 and 1.0, so progress 0.5 gives 0.6. When the skips
         * controller reports no skips left this drops to a fifth, giving 0.12. Other views fade in
         * step with progress.
         */
        @Override
        protected void setUserProgress(float progress)
        {
            float alpha = 0.2f + 0.8f * progress;
            if(getTrackNameView() != null) {
                getTrackNameView().setAlpha(progress);
            }
            if(getArtistNameView() != null)
                getArtistNameView().setAlpha(progress);
            SkipsController skipsController = App2.getPlayer().getSkipsController();
            getNextButton().setAlpha((skipsController != null && !skipsController.hasAvailableSkips()) ? alpha * 0.2f : alpha);
            if(getLikeButton() != null)
                getLikeButton().setAlpha(progress);
            if(getActionButton() != null)
                getActionButton().setAlpha(progress);
            if(clusterButton != null)
                clusterButton.setAlpha(progress);
            getCoversPager().setAlpha(0.2f * progress);
            getTintBackground().setAlpha(0.1f * progress);
            if(getQueueButton() != null)
                getQueueButton().setAlpha(progress);
            if(getRadioButton() != null)
                getRadioButton().setAlpha(progress);
        }

        @Override
        protected void setAdProgress(float progress)
        {
            if(getTrackNameView() != null)
                getTrackNameView().setAlpha(progress);
            if(adCover != null) {
                adCover.setAlpha(progress);
            }
            if(getSubscriptionView() != null)
                getSubscriptionView().setAlpha(progress);
            getCoversPager().setAlpha(0.2f * progress);
            getTintBackground().setAlpha(0.1f * progress);
        }

        /**
         * Inverts progress so the ad views fade out; progress 0.25 leaves them at 0.75.
         */
        @Override
        protected void setHideAdProgress(float progress)
        {
            progress = 1 - progress;
            if(getTrackNameView() != null)
                getTrackNameView().setAlpha(progress);
            if(adCover != null) {
                adCover.setAlpha(progress);
            }
            if(getSubscriptionView() != null)
                getSubscriptionView().setAlpha(progress);
            getCoversPager().setAlpha(0.2f * progress);
            getTintBackground().setAlpha(0.1f * progress);
        }

        /**
         * Mirrors setUserProgress in reverse, but the next button is not dimmed further for
         * exhausted skips.
         */
        @Override
        protected void setHideUserProgress(float progress)
        {
            progress = 1 - progress;
            float alpha = 0.2f + 0.8f * progress;
            if(getTrackNameView() != null)
                getTrackNameView().setAlpha(progress);
            if(getArtistNameView() != null)
                getArtistNameView().setAlpha(progress);
            getNextButton().setAlpha(alpha);
            if(getLikeButton() != null)
                getLikeButton().setAlpha(progress);
            if(getActionButton() != null)
                getActionButton().setAlpha(progress);
            if(clusterButton != null)
                clusterButton.setAlpha(progress);
            getCoversPager().setAlpha(0.2f * progress);
            getTintBackground().setAlpha(0.1f * progress);
            if(getQueueButton() != null)
                getQueueButton().setAlpha(progress);
            if(getRadioButton() != null)
                getRadioButton().setAlpha(progress);
        }

        @Override
        public void startAnimation(@NonNull Animation a)
        {
            // Animations run on the holder's whole root view.
            PersonalRadioPlayerHolder2.this.getRootView().startAnimation(a);
        }

        /**
         * Builds a fresh cover controller from the pager's current cover view, the tint background
         * and the ad cover, then loads it. The ad title string is looked up through the artist
         * view's context, so the title becomes null when that view is absent.
         */
        @Override
        protected void markShowingAd()
        {
            super.markShowingAd();
            if(getAdCover() != null) {
                getAdCover().setVisibility(View.VISIBLE);
                radioBatch = new BackgroundCoverController(getPagerAdapter().getCoverHolder().getCurrentView(), getTintBackground(), getAdCover());
                radioBatch.loadCover();
            }
            if(getTrackNameView() != null) {
                TextView artistNameView = getArtistNameView();
                Context context = artistNameView != null ? artistNameView.getContext() : null;
                getTrackNameView().setText(context != null ? context.getString(R.string.ad_player_title) : null);
            }
            updateClusterTitle();
        }

        @Override
        protected void markHidingAd() {
            // Releases the cover controller but keeps the reference until the next markShowingAd
            // replaces it.
            super.markHidingAd();
            if(radioBatch != null) radioBatch.release();
            if(getSubscriptionView() != null) {
                getSubscriptionView().setEnabled(false);
                getSubscriptionView().setClickable(false);
                getSubscriptionView().setFocusable(false);
            }
            if(getRadioButton() != null) {
                getRadioButton().setEnabled(true);
                getRadioButton().setClickable(true);
                getRadioButton().setFocusable(true);
            }
        }
    }

    @NonNull
    @Override
    public ViewModeAnimator createViewModeAnimator() {
        return new PersonalRadioModeAnimator();
    }

    public boolean isActive() {
        return isActive;
    }

    public void setInteractive(boolean interactive) {
        isInteractive = interactive;
    }

    public boolean isInteractive() {
        return isInteractive;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public boolean isMuted() {
        return isMuted;
    }

    @Override
    public boolean hasSwipeAnimator() {
        return animator != null;
    }

    /**
     * Passes the pager root width, a quarter of it and an eighth of it to SwipeAnimator, so a
     * width of 1080 gives 270 and 135. All three are 0 if the pager has not yet been laid out.
     */
    public static final class CoverPagerAnimator extends SwipeAnimator
    {
        public CoverPagerAnimator(@NonNull PersonalRadioPager pager)
        {
            super(pager, pager.getPagerRoot().getWidth(), (float) pager.getPagerRoot().getWidth() / 4, (float) pager.getPagerRoot().getWidth() / 8);
        }
    }

    /**
     * The background is set to a fifth of alpha and the time labels to half, so alpha 1 gives 0.2
     * and 0.5. The artist name and action button follow only in USER state, leaving their alphas
     * alone in other modes.
     */
    @Override
    public void applyAlpha(float alpha)
    {
        DimensUtils.setAlpha(getBackgroundView(), alpha * 0.2f);
        DimensUtils.setAlpha(getPagerAdapter().getPagerRoot(), alpha);
        DimensUtils.setAlpha(getPlayerMenuButton(), alpha);
        DimensUtils.setAlpha(getTitleContainer(), alpha);
        DimensUtils.setAlpha(getTracklistSubTitle(), alpha);
        DimensUtils.setAlpha(getTrackNameView(), alpha);
        if(getViewModeAnimator().getState() == ViewModeAnimator.State.USER)
            DimensUtils.setAlpha(getArtistNameView(), alpha);
        DimensUtils.setAlpha(getTrackMenuButton(), alpha);
        if(getViewModeAnimator().getState() == ViewModeAnimator.State.USER)
            DimensUtils.setAlpha(getActionButton(), alpha);
        DimensUtils.setAlpha(getTimeline(), alpha);
        DimensUtils.setAlpha(getBufferingView(), alpha);
        DimensUtils.setAlpha(getTimeView(), alpha * 0.5f);
        DimensUtils.setAlpha(getDurationView(), alpha * 0.5f);
        DimensUtils.setAlpha(getPlayerControls(), alpha);
    }

    /**
     * Returns early when there is no current track. The title with its explicit marker and the
     * artist info are rebound only when the track differs from the remembered one by
     * PlayerTrack.Companion.equals. Radio availability, both play/pause buttons, the action holder
     * and the like state are refreshed on every call. The menu is enabled only if the track can be
     * played in the current tracklist.
     */
    @Override
    public void updateUserMode() {

        PlayerBase player = App2.getPlayer();
        PlayerTrackView track = player.getDataSource().getCurrentTrack();
        if(track == null) return;
        Tracklist tracklist = player.getTracklist();
        if(!PlayerTrack.Companion.equals(track, getPlayerTrack())) {
            setPlayerTrack(track);
            if(getTrackNameView() != null)
                getTrackNameView().setText(buildExplicitTitle(track.getTrack().getName(), track.getTrack().getFlags().contains(MusicTrack.Flags.EXPLICIT)));
            if(getTrackNameView() != null)
                getTrackNameView().setSelected(true);
            bindArtistInfo(track);
        }

        setRadioEnabled(track.getTrack().isRadioCapable());

        getPlayPauseHolder().refresh();
        getPlayerViewHolder().getMiniPlayer().getPlayPauseHolder().refresh();

        TrackActionHolder holder = getTrackActionHolder();
        if(holder != null)
            holder.bind(track.getTrack(), tracklist);
        updateLikeState(track.getTrack(), tracklist);
        getTrackMenuButton().setEnabled(TrackPermissionHelper.INSTANCE.canPlayTrack(track.getTrack(), tracklist));
    }

    /**
     * Used by the tutorial task to clear the field once it has run.
     */
    public final void setPendingTutorialRunnable(@Nullable Runnable pendingTutorialRunnable) {
        this.pendingTutorialRunnable = pendingTutorialRunnable;
    }
}
