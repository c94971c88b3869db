/*
 * Drives the full-screen player for personal radio: it inflates its layout, wires the cover pager,
 * swipe area, cluster button and ad cover, and keeps the views in step with the player. The inner
 * PersonalRadioModeAnimator switches the views between user mode and ad mode by fading alphas and
 * toggling enabled state. Horizontal swipes on the swipe area drag a cached PagerSwipeAnimator
 * and, when the gesture ends, skip to the next or previous track. refreshState and onUserMode read
 * the current track from App2.getPlayer() and rebind the title, artist, like, action and timeline
 * views. onAttach schedules a one-off tutorial pointing at the cluster button, and any click
 * cancels it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.Animation;

import com.uma.musicvl.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlayerTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.RadioCluster;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.base.AbsSwipeAnimator;
import ru.pelraro.moosic.ui.base.FitsSystemWindowHelper;
import ru.pelraro.moosic.ui.base.TrackActionHolder;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;
import ru.pelraro.moosic.ui.player.ViewModeAnimator;
import ru.pelraro.moosic.ui.player.base.CoverView;
import ru.pelraro.moosic.ui.player.base.MyGestureDetector;
import ru.pelraro.moosic.ui.tutorial.pages.PersonalRadioPlayerTutorialPage;

@SuppressLint("ClickableViewAccessibility")
public final class PersonalRadioPlayerHolder extends BasePlayerHolder implements StateHolder {

    /**
     * Maps the view mode transitions (show/hide user, show/hide ad) onto this holder's views,
     * fading them with progress values and switching clickability on the subscription view and
     * radio button.
     */
    public final class PersonalRadioModeAnimator extends ViewModeAnimator {
        @Override
        protected void setUserProgress(float progress) {
            // Next and previous buttons never fade out fully: progress 0 gives 0.2 and progress 1
            // gives 1.0, while most other views follow progress directly.
            float buttonAlpha = progress*0.8f + 0.2f;
            if (PersonalRadioPlayerHolder.this.getTrackNameView() != null) PersonalRadioPlayerHolder.this.getTrackNameView().setAlpha(progress);
            if (PersonalRadioPlayerHolder.this.getArtistNameView() != null) PersonalRadioPlayerHolder.this.getArtistNameView().setAlpha(progress);
            PersonalRadioPlayerHolder.this.getNextButton().setAlpha(buttonAlpha);
            PersonalRadioPlayerHolder.this.getPreviousButton().setAlpha(buttonAlpha);
            if (PersonalRadioPlayerHolder.this.getLikeButton() != null) PersonalRadioPlayerHolder.this.getLikeButton().setAlpha(progress);
            if (PersonalRadioPlayerHolder.this.getActionButton() != null) PersonalRadioPlayerHolder.this.getActionButton().setAlpha(progress);
            if (PersonalRadioPlayerHolder.this.getClusterButton() != null) PersonalRadioPlayerHolder.this.getClusterButton().setAlpha(progress);
            // The covers pager and the tint are capped at 0.2 and 0.1 alpha, so at progress 0.5
            // they sit at 0.1 and 0.05.
            PersonalRadioPlayerHolder.this.getCoversPager().setAlpha(progress*0.2f);
            PersonalRadioPlayerHolder.this.getTintView().setAlpha(progress*0.1f);
            if (PersonalRadioPlayerHolder.this.getQueueButton() != null) PersonalRadioPlayerHolder.this.getQueueButton().setAlpha(progress);
            if (PersonalRadioPlayerHolder.this.getRadioButton() != null) PersonalRadioPlayerHolder.this.getRadioButton().setAlpha(progress);
        }

        @Override
        protected void setAdProgress(float progress) {
            if (PersonalRadioPlayerHolder.this.getTrackNameView() != null)
                PersonalRadioPlayerHolder.this.getTrackNameView().setAlpha(progress);
            if (PersonalRadioPlayerHolder.this.getAdCover() != null)
                PersonalRadioPlayerHolder.this.getAdCover().setAlpha(progress);
            if (PersonalRadioPlayerHolder.this.getSubscriptionView() != null)
                PersonalRadioPlayerHolder.this.getSubscriptionView().setAlpha(progress);
            PersonalRadioPlayerHolder.this.getCoversPager().setAlpha(progress * 0.2f);
            PersonalRadioPlayerHolder.this.getTintView().setAlpha(progress * 0.1f);
        }

        @Override
        protected void setHideUserProgress(float progress) {
            // Mirrors setUserProgress by using 1 - progress, so progress 0 leaves the views at
            // their full user-mode alpha and progress 1 leaves the buttons at 0.2.
            float oneMinusProgress = 1 - progress;
            float buttonAlpha = oneMinusProgress*0.8f + 0.2f;
            if (PersonalRadioPlayerHolder.this.getTrackNameView() != null) PersonalRadioPlayerHolder.this.getTrackNameView().setAlpha(oneMinusProgress);
            if (PersonalRadioPlayerHolder.this.getArtistNameView() != null) PersonalRadioPlayerHolder.this.getArtistNameView().setAlpha(oneMinusProgress);
            PersonalRadioPlayerHolder.this.getNextButton().setAlpha(buttonAlpha);
            PersonalRadioPlayerHolder.this.getPreviousButton().setAlpha(buttonAlpha);
            if (PersonalRadioPlayerHolder.this.getLikeButton() != null) PersonalRadioPlayerHolder.this.getLikeButton().setAlpha(oneMinusProgress);
            if (PersonalRadioPlayerHolder.this.getActionButton() != null) PersonalRadioPlayerHolder.this.getActionButton().setAlpha(oneMinusProgress);
            if (PersonalRadioPlayerHolder.this.getClusterButton() != null) PersonalRadioPlayerHolder.this.getClusterButton().setAlpha(oneMinusProgress);
            PersonalRadioPlayerHolder.this.getCoversPager().setAlpha(oneMinusProgress*0.2f);
            PersonalRadioPlayerHolder.this.getTintView().setAlpha(oneMinusProgress*0.1f);
            if (PersonalRadioPlayerHolder.this.getQueueButton() != null) PersonalRadioPlayerHolder.this.getQueueButton().setAlpha(oneMinusProgress);
            if (PersonalRadioPlayerHolder.this.getRadioButton() != null) PersonalRadioPlayerHolder.this.getRadioButton().setAlpha(oneMinusProgress);
        }

        @Override
        protected void setHideAdProgress(float progress) {
            float oneMinusProgress = 1 - progress;
            if (PersonalRadioPlayerHolder.this.getTrackNameView() != null)
                PersonalRadioPlayerHolder.this.getTrackNameView().setAlpha(oneMinusProgress);
            if (PersonalRadioPlayerHolder.this.getAdCover() != null)
                PersonalRadioPlayerHolder.this.getAdCover().setAlpha(oneMinusProgress);
            if (PersonalRadioPlayerHolder.this.getSubscriptionView() != null)
                PersonalRadioPlayerHolder.this.getSubscriptionView().setAlpha(oneMinusProgress);
            PersonalRadioPlayerHolder.this.getCoversPager().setAlpha(oneMinusProgress * 0.2f);
            PersonalRadioPlayerHolder.this.getTintView().setAlpha(oneMinusProgress * 0.1f);
        }

        /**
         * Runs when the ad starts hiding, so the ad cover controller is released and the
         * subscription view stops taking input while the radio button is handed back.
         */
        @Override
        protected void markHidingAd() {
            super.markHidingAd();
            if (adHolder != null) {
                adHolder.release();
            }
            if (PersonalRadioPlayerHolder.this.getSubscriptionView() != null) PersonalRadioPlayerHolder.this.getSubscriptionView().setEnabled(false);
            if (PersonalRadioPlayerHolder.this.getSubscriptionView() != null) PersonalRadioPlayerHolder.this.getSubscriptionView().setClickable(false);
            if (PersonalRadioPlayerHolder.this.getSubscriptionView() != null) PersonalRadioPlayerHolder.this.getSubscriptionView().setFocusable(false);
            if (PersonalRadioPlayerHolder.this.getRadioButton() != null) PersonalRadioPlayerHolder.this.getRadioButton().setEnabled(true);
            if (PersonalRadioPlayerHolder.this.getRadioButton() != null) PersonalRadioPlayerHolder.this.getRadioButton().setClickable(true);
            if (PersonalRadioPlayerHolder.this.getRadioButton() != null) PersonalRadioPlayerHolder.this.getRadioButton().setFocusable(true);
        }

        @Override
        protected void markHidingUser() {
            super.markHidingUser();
            // Clearing the current track makes the next onUserMode see the track as new, so the
            // name and artist are rewritten after the ad.
            PersonalRadioPlayerHolder.this.setCurrentTrack(null);
            PersonalRadioPlayerHolder.this.getNextButton().setEnabled(false);
            PersonalRadioPlayerHolder.this.getPreviousButton().setEnabled(false);
            if (PersonalRadioPlayerHolder.this.getLikeButton() != null) PersonalRadioPlayerHolder.this.getLikeButton().setEnabled(false);
            if (PersonalRadioPlayerHolder.this.getActionButton() != null) PersonalRadioPlayerHolder.this.getActionButton().setEnabled(false);
            if (PersonalRadioPlayerHolder.this.getTimeline() != null) {
                // During ads the timeline loses its thumb and takes the ad progress drawable, and
                // it is disabled so it cannot be seeked.
                PersonalRadioPlayerHolder.this.getTimeline().setThumb(null);
                PersonalRadioPlayerHolder.this.getTimeline().setProgressDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(PersonalRadioPlayerHolder.this.getTimeline().getResources(), R.drawable.progress_player_timeline_ad, PersonalRadioPlayerHolder.this.getTimeline().getContext().getTheme()));
                PersonalRadioPlayerHolder.this.getTimeline().setEnabled(false);
            }
            if (PersonalRadioPlayerHolder.this.getTrackNameView() != null) PersonalRadioPlayerHolder.this.getTrackNameView().setEnabled(false);
            if (PersonalRadioPlayerHolder.this.getArtistNameView() != null) PersonalRadioPlayerHolder.this.getArtistNameView().setEnabled(false);
            if (PersonalRadioPlayerHolder.this.getClusterButton() != null) PersonalRadioPlayerHolder.this.getClusterButton().setEnabled(false);
            PersonalRadioPlayerHolder.this.getTrackMenuButton().setEnabled(false);
        }

        @Override
        protected void markShowingAd() {
            super.markShowingAd();
            if (PersonalRadioPlayerHolder.this.getAdCover() != null) {
                PersonalRadioPlayerHolder.this.getAdCover().setVisibility(View.VISIBLE);
                // The controller gets the current cover view from the pager, the tint view and the
                // ad cover; it exists only while adCover is present and is released again in
                // markHidingAd.
                adHolder = new BackgroundCoverController(PersonalRadioPlayerHolder.this.getPager().getCoverHolder().getCurrentView(), PersonalRadioPlayerHolder.this.getTintView(), PersonalRadioPlayerHolder.this.getAdCover());
                if (adHolder != null) adHolder.loadCover();
            }
            // The ad title string is read through the artist name view's context, so if that view
            // is missing the track name is set to null instead.
            if (PersonalRadioPlayerHolder.this.getTrackNameView() != null) PersonalRadioPlayerHolder.this.getTrackNameView().setText(PersonalRadioPlayerHolder.this.getArtistNameView() != null? PersonalRadioPlayerHolder.this.getArtistNameView().getContext().getString(R.string.ad_player_title): null);
            PersonalRadioPlayerHolder.this.updateClusterTitle();
        }

        @Override
        protected void markShowingUser() {
            super.markShowingUser();
            PersonalRadioPlayerHolder.this.refreshState();
        }

        @Override
        protected void markAd() {
            // Ad mode is now fully shown: the subscription view takes clicks and the radio button
            // stops taking them, the reverse of markHidingAd.
            super.markAd();
            if (PersonalRadioPlayerHolder.this.getSubscriptionView() != null) PersonalRadioPlayerHolder.this.getSubscriptionView().setEnabled(true);
            if (PersonalRadioPlayerHolder.this.getSubscriptionView() != null) PersonalRadioPlayerHolder.this.getSubscriptionView().setClickable(true);
            if (PersonalRadioPlayerHolder.this.getSubscriptionView() != null) PersonalRadioPlayerHolder.this.getSubscriptionView().setFocusable(true);
            if (PersonalRadioPlayerHolder.this.getRadioButton() != null) PersonalRadioPlayerHolder.this.getRadioButton().setEnabled(false);
            if (PersonalRadioPlayerHolder.this.getRadioButton() != null) PersonalRadioPlayerHolder.this.getRadioButton().setClickable(false);
            if (PersonalRadioPlayerHolder.this.getRadioButton() != null) PersonalRadioPlayerHolder.this.getRadioButton().setFocusable(false);
        }

        /**
         * Restores every control that markHidingUser disabled, and only then calls super.markUser
         * so the base class sees the views already back in user state.
         */
        @Override
        protected void markUser() {
            if (PersonalRadioPlayerHolder.this.getTrackNameView() != null) PersonalRadioPlayerHolder.this.getTrackNameView().setEnabled(true);
            if (PersonalRadioPlayerHolder.this.getArtistNameView() != null) PersonalRadioPlayerHolder.this.getArtistNameView().setEnabled(true);
            PersonalRadioPlayerHolder.this.getNextButton().setEnabled(true);
            if (PersonalRadioPlayerHolder.this.getLikeButton() != null) PersonalRadioPlayerHolder.this.getLikeButton().setEnabled(true);
            if (PersonalRadioPlayerHolder.this.getActionButton() != null) PersonalRadioPlayerHolder.this.getActionButton().setEnabled(true);
            if (PersonalRadioPlayerHolder.this.getTimeline() != null) {
                Drawable thumb = androidx.core.content.res.ResourcesCompat.getDrawable(
                        PersonalRadioPlayerHolder.this.getTimeline().getResources(),
                        R.drawable.ic_timeline_thumb,
                        PersonalRadioPlayerHolder.this.getTimeline().getContext().getTheme()
                );
                // Both dimensions are read as pixel offsets from resources and are used to centre
                // the thumb vertically on the timeline.
                int size = PersonalRadioPlayerHolder.this.getTimeline().getResources().getDimensionPixelOffset(R.dimen.timeline_thumb_size);
                int height = PersonalRadioPlayerHolder.this.getTimeline().getResources().getDimensionPixelOffset(R.dimen.timeline_height);
                if (thumb != null) {
                    // The thumb is size wide and 2 × size tall, centred on half the timeline
                    // height; with size 12 and height 40 its bounds are left 0, top 8, right 12,
                    // bottom 32.
                    thumb.setBounds(0, height/2 - size, size, height/2 + size);
                }
                PersonalRadioPlayerHolder.this.getTimeline().setThumb(thumb);
                PersonalRadioPlayerHolder.this.getTimeline().setEnabled(true);
                PersonalRadioPlayerHolder.this.getTimeline().setProgressDrawable(BitmapUtils.getDrawableById(PersonalRadioPlayerHolder.this.getTimeline().getContext(), R.drawable.progress_player_timeline));
            }
            if (PersonalRadioPlayerHolder.this.getAdCover() != null) PersonalRadioPlayerHolder.this.getAdCover().setVisibility(View.GONE);
            if (PersonalRadioPlayerHolder.this.getClusterButton() != null) PersonalRadioPlayerHolder.this.getClusterButton().setEnabled(true);
            PersonalRadioPlayerHolder.this.getTrackMenuButton().setEnabled(true);
            super.markUser();
        }

        @Override
        public void startAnimation(Animation animation) {
            // Animations requested by the mode animator run on the whole root view of this holder.
            PersonalRadioPlayerHolder.this.getRootView().startAnimation(animation);
        }
    }

    /**
     * Cover shown over the player during ads; clicking it calls handleAdMode through onClick.
     */
    private final CoverView adCover;
    /**
     * Set in markShowingAd and released in markHidingAd; it may still hold a released controller
     * after the ad is gone.
     */
    private BackgroundCoverController adHolder;
    private final View topHelper;
    private final ViewGroup coversPager;
    private final PersonalRadioPager pager;
    private final View swipeArea;
    private final View clusterButton;
    /**
     * Non-null only while a swipe gesture is in progress. hasSwipeAnimator reports this.
     */
    private PagerSwipeAnimator pagerAnimator;
    private boolean coverLocked;
    /**
     * Plain flag exposed through setPagerVisible and isPagerVisible; nothing else in this class
     * reads it.
     */
    private boolean pagerVisible;
    /**
     * Backs setDeleteConfirmationShown and isDeleteConfirmationShown despite its name.
     */
    private boolean timelineEnabled;
    /**
     * Delayed tutorial task posted by onAttach; onClick removes it from the main handler and the
     * task clears it itself before showing the tutorial.
     */
    private Runnable pendingTutorialRunnable;

    /**
     * Inflates with the player root as parent so layout params resolve, but with attachToRoot
     * false so the caller decides where the view goes.
     */
    private static View inflateView(PlayerViewHolder playerViewHolder){
        LayoutInflater layoutInflater = LayoutInflater.from(playerViewHolder.getMainActivity());
        ViewGroup viewGroup = playerViewHolder.getRoot();
        return layoutInflater.inflate(R.layout.fr_player_for_personal_radio, viewGroup, false);
    }
    public PersonalRadioPlayerHolder(PlayerViewHolder holder) {
        this(inflateView(holder), holder);
    }
    /**
     * Looks up all views first, because the pager and the listeners below need them, and only then
     * installs listeners on views that the layout may leave out.
     */
    public PersonalRadioPlayerHolder(View view, PlayerViewHolder parent) {
        super(view, parent);
        adCover = view.findViewById(R.id.adCover);
        topHelper = view.findViewById(R.id.topHelper);
        coversPager = view.findViewById(R.id.covers_pager);
        // The pager wraps the covers container and gets this holder back as its owner, so later
        // calls such as goToNext and bind act on the same instance.
        pager = new PersonalRadioPager(coversPager, this);
        swipeArea = view.findViewById(R.id.swipe_area);
        clusterButton = view.findViewById(R.id.clusterButton);
        FitsSystemWindowHelper.Companion.apply(view);
        // All swipe gestures are read from the swipe area only; the listener drives pagerAnimator
        // through getConfig.
        swipeArea.setOnTouchListener(new SwipeListener());
        if (clusterButton != null) clusterButton.setOnClickListener(this);
        if (adCover != null) adCover.setOnClickListener(this);
        if (getTimeline() != null) {
            getTimeline().setOnSeekBarChangeListener(new TimelineSeekListener(this));
            // Timeline positions are tracked in thousandths, 0 to 1000, and TimelineSeekListener
            // gets this holder to act on seeks.
            getTimeline().setMax(1000);
        }
        // Time and duration texts take the themed base colour; applyAlpha later fades them to half
        // of the player alpha.
        if (getTimeView() != null) getTimeView().setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase100));
        if (getDurationView() != null) getDurationView().setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase100));
    }

    /**
     * Each holder gets a fresh animator bound to this instance's views.
     */
    @Override
    public ViewModeAnimator createViewModeAnimator() {
        return new PersonalRadioModeAnimator();
    }

    @Override
    public ContextDimensions createLayout() {
        return new TopHelperPositioner();
    }

    /**
     * Places the top helper below the top system area and works out the height left for the player
     * once the mini player, bottom panel and gesture area are taken off.
     */
    @SuppressLint("NewApi")
    public final class TopHelperPositioner extends ContextDimensions {
        private final float availableHeight;
        @Override
        public void onCreate() {
            // Uses the bottom window inset when insets are known and falls back to the status bar
            // height otherwise.
            int bottomMargin;
            WindowInsets insets = PersonalRadioPlayerHolder.this.getPlayerHolder().getInsets();
            if (insets != null) {
                bottomMargin = WindowInsetsKt.getBottomInset(insets);
            } else {
                bottomMargin = App2.getLayoutDimensions().getStatusBarHeight();
            }
            // Top margin is half the action bar plus that margin; an action bar of 56 and an inset
            // of 24 give 28 + 24 = 52 pixels.
            int topMargin = App2.getLayoutDimensions().getActionBarHeight()/2 + bottomMargin;
            View topHelper = PersonalRadioPlayerHolder.this.getTopHelper();
            ViewLayoutKt.setTopMargin(topHelper, topMargin);
        }
        public TopHelperPositioner() {
            super(PersonalRadioPlayerHolder.this.getPlayerHolder().getRoot().getContext());
            // Starts from the root height minus the mini player and bottom panel; a root of 2000
            // with 150 and 200 taken off leaves 1650.
            float height = PersonalRadioPlayerHolder.this.getPlayerHolder().getRoot().getHeight() - getDimension(R.dimen.miniplayer_height) - getDimension(R.dimen.bottom_panel_height);
            int sdk = Build.VERSION.SDK_INT;
            // Android Q preview builds report SDK 28 with codename "Q"
            if (sdk >= 29 || sdk >= 28 && Intrinsics.areEqual(Build.VERSION.CODENAME, "Q")) {
                WindowInsets insets = PersonalRadioPlayerHolder.this.getPlayerHolder().getInsets();
                if (insets != null) {
                    // Mandatory gesture insets only exist from API 29, so they are only subtracted
                    // inside this version check and only when insets are known.
                    height -= (float) insets.getMandatorySystemGestureInsets().bottom;
                }
            }
            this.availableHeight = height;
        }
    }

    /**
     * Looks up the current cluster by id with a linear search over the profile's clusters and
     * shows its title as the subtitle; the main title is always the personal radio string.
     */
    public void updateClusterTitle() {
        String currentClusterId = App2.getProfileVersion().getPersonalRadioConfig().getCurrentClusterId();
        String title = null;
        RadioCluster cluster = null;
        Iterator<RadioCluster> it = App2.getProfileVersion().getPersonalRadioConfig().getRadioClusters().iterator();
        while (it.hasNext()) {
            RadioCluster candidate = it.next();
            // Intrinsics.areEqual compares by equals and treats two nulls as equal, so a null
            // current id matches a cluster with a null id.
            if (Intrinsics.areEqual(candidate.getId(), currentClusterId)) {
                cluster = candidate;
                break;
            }
        }

        if (cluster != null) {
            title = cluster.getTitle();
        }

        // When no cluster matches or it has no title, the subtitle keeps whatever text it had
        // before.
        if (title != null) {
            getSubtitleView().setText(title);
        }

        getTitleView().setText(R.string.personal_radio);
    }

    /**
     * Routes clicks for views that this holder registers itself and passes every other view to the
     * base class.
     */
    @Override
    public void onClick(View v) {
        // Any click cancels the pending tutorial, so a user already busy with the player is not
        // interrupted 1.5 seconds after attaching.
        Runnable pendingRunnable = pendingTutorialRunnable;
        if (pendingRunnable != null) {
            PriorityExecutors.mainHandler.removeCallbacks(pendingRunnable);
            pendingTutorialRunnable = null;
        }
        // The previous button here only rebinds the pager, skipping nothing in the player.
        if (Intrinsics.areEqual(v, getPreviousButton())) {
            resetPager();
            return;
        }
        if (Intrinsics.areEqual(v, getTrackInfoBodyView())) {
            onArtistsClick();
            return;
        }
        if (Intrinsics.areEqual(v, clusterButton)) {
            // Opening the cluster dialog counts as having seen the tutorial, so the flag is set
            // once inside an editor that try-with-resources closes.
            if (!App2.getProfileVersion().getTutorial().getPersonalRadioPlayer()) {
                try (VersionedStore.Editor editor = App2.getProfileVersion().edit()) {
                    App2.getProfileVersion().getTutorial().setPersonalRadioPlayer(true);
                }
            }
            Context context = v.getContext();
            new PersonalRadioClustersDialog(context, null, 2, null).show();
        } else if (Intrinsics.areEqual(v, adCover)) {
            handleAdMode();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Only allowThumbs is passed on, as the first argument of setPlaybackState, with position 0
     * and the PLAY action.
     */
    @Override
    public void playTracklistItemAt(TracklistItem tracklistItem, int allowThumbs, String personalId) {
        App2.getPlayer().setPlaybackState(allowThumbs, 0L, MusicPlayer.PlaybackAction.PLAY);
    }

    /**
     * With no audio session (id below 0) the next button is made unclickable instead of moving the
     * pager; onQueueUpdated makes it clickable again.
     */
    @Override
    public void onNextClick() {
        if (App2.getPlayer().getAudioSessionId() < 0) {
            getNextButton().setClickable(false);
        } else {
            pager.goToNext();
        }
    }

    /**
     * Rebinding with true refreshes the pager from the player's current state.
     */
    private final void resetPager() {
        pager.bind(true);
    }

    /**
     * Binds the views to the player's current track; name and artist are only rewritten when the
     * track differs from getCurrentTrack, the rest is refreshed on every call.
     */
    @Override
    public void onUserMode() {
        PlayerBase player = App2.getPlayer();
        final PlayerTrackView trackView2 = player.getDataSource().getCurrentTrack();
        // No current track means nothing to show, so the views keep their previous content.
        if (trackView2 == null) {
            return;
        }

        Tracklist tracklist = player.getTracklist();
        if (!PlayerTrack.Companion.equals(trackView2, getCurrentTrack())) {
            setCurrentTrack(trackView2);
            if (getTrackNameView() != null) getTrackNameView().setText(formatTitle(trackView2.getTrack().getName(), trackView2.getTrack().getFlags().contains(MusicTrack.Flags.EXPLICIT)));
            if (getTrackNameView() != null) getTrackNameView().setSelected(true);
            updateArtistName(trackView2);
        }
        // Radio availability, like state and the track menu are recomputed each time, because the
        // tracklist or permissions can change while the track stays the same.
        setRadioEnabled(trackView2.getTrack().isRadioCapable());
        scheduleNextButtonEnable();
        getPlayPauseHolder().refresh();
        getPlayerHolder().getMiniPlayer().getPlayPauseHolder().refresh();
        TrackActionHolder trackActionHolder = getTrackActionHolder();
        if (trackActionHolder != null) {
            trackActionHolder.bind(trackView2.getTrack(), tracklist);
        }
        updateLikeButton(trackView2.getTrack(), tracklist);
        // The track menu is enabled only when TrackPermissionHelper says the track can be played
        // from this tracklist.
        getTrackMenuButton().setEnabled(TrackPermissionHelper.INSTANCE.canPlayTrack(trackView2.getTrack(), tracklist));
    }

    @Override
    public boolean isReady() {
        return coverLocked;
    }

    /**
     * Fades the player chrome for an outer transition; the covers pager is scaled to 0.2 and time
     * texts to 0.5 of the given alpha.
     */
    @Override
    public void applyAlpha(float alpha) {
        DimensUtils.setAlpha(coversPager, alpha*0.2f);
        DimensUtils.setAlpha(getCollapseButton(), alpha);
        DimensUtils.setAlpha(getPlayerMenuButton(), alpha);
        DimensUtils.setAlpha(getTitleContainer(), alpha);
        DimensUtils.setAlpha(getSubtitleView(), alpha);
        DimensUtils.setAlpha(getTrackNameView(), alpha);
        // Artist name and action button are only touched in USER state, so in ad states the alpha
        // set by the mode animator is left alone.
        if (getViewModeAnimator().getState() == ViewModeAnimator.State.USER) {
            DimensUtils.setAlpha(getArtistNameView(), alpha);
        }
        DimensUtils.setAlpha(getTrackMenuButton(), alpha);
        if (getViewModeAnimator().getState() == ViewModeAnimator.State.USER) {
            DimensUtils.setAlpha(getActionButton(), alpha);
        }
        DimensUtils.setAlpha(getTimeline(), alpha);
        DimensUtils.setAlpha(getBufferingView(), alpha);
        DimensUtils.setAlpha(getTimeView(), alpha*0.5f);
        DimensUtils.setAlpha(getDurationView(), alpha*0.5f);
        DimensUtils.setAlpha(getPlayerControls(), alpha);
    }

    /**
     * Creates the swipe animator lazily and caches it, so every onDrag call of one gesture reaches
     * the same instance.
     */
    @Override
    public SwipeAnimator getConfig() {
        PagerSwipeAnimator pagerSwipeAnimator = pagerAnimator;
        if (pagerSwipeAnimator == null) {
            pagerSwipeAnimator = new PagerSwipeAnimator(pager);
        }
        // Storing it makes hasSwipeAnimator true until the gesture listener clears the field.
        pagerAnimator = pagerSwipeAnimator;
        return pagerSwipeAnimator;
    }

    /**
     * Accepts downward and horizontal scrolls on the swipe area; every way a gesture can finish
     * clears pagerAnimator so the next gesture builds a new animator.
     */
    final class SwipeListener extends PlayerSwipeListener {
        public SwipeListener() {
            super(PersonalRadioPlayerHolder.this.getPlayerHolder(), MyGestureDetector.ScrollDirection.DOWN, MyGestureDetector.ScrollDirection.HORIZONTAL);
        }

        /**
         * A touch that ends without a scroll end rolls the pager back to where it was.
         */
        @Override
        public void onTouchEnd() {
            PersonalRadioPlayerHolder.PagerSwipeAnimator pagerSwipeAnimator = PersonalRadioPlayerHolder.this.pagerAnimator;
            if (pagerSwipeAnimator != null) {
                pagerSwipeAnimator.rollback();
            }
            pagerAnimator = null;
        }

        /**
         * Each horizontal move feeds the X progress to the cached animator, creating it on the
         * first move.
         */
        @Override
        public void onHorizontalScroll(float progressX, float progressY) {
            super.onHorizontalScroll(progressX, progressY);
            PersonalRadioPlayerHolder.this.getConfig().onDrag(progressX);
        }

        @Override
        public void onScrollEnd(float progressX, float progressY) {
            super.onScrollEnd(progressX, progressY);
            PersonalRadioPlayerHolder.PagerSwipeAnimator pagerSwipeAnimator = pagerAnimator;
            if (pagerSwipeAnimator != null) {
                // The skip action goes to onUp with the final X progress, so the direction of the
                // swipe picks next or previous.
                pagerSwipeAnimator.onUp(new SwipeSkipAction(progressX, PersonalRadioPlayerHolder.this), null);
            }
            pagerAnimator = null;
        }

        /**
         * A click ends the gesture without rollback; only the cached animator is dropped.
         */
        @Override
        public void onClick(View v) {
            super.onClick(v);
            pagerAnimator = null;
        }

        /**
         * Kotlin-style no-argument function that moves the pager and the player one track in the
         * swipe direction.
         */
        final class SwipeSkipAction extends Lambda implements Function0 {
            final float delta;
            final PersonalRadioPlayerHolder holder;

            SwipeSkipAction(float delta, PersonalRadioPlayerHolder holder) {
                super(0);
                this.delta = delta;
                this.holder = holder;
            }

            @Override
            public Object invoke() {
                invokeSkip();
                return Unit.INSTANCE;
            }

            public final void invokeSkip() {
                MusicPlayer.PlaybackAction playbackAction;
                int index;
                PlayerBase player;
                // Negative delta is a swipe to the left and plays the next track; zero or positive
                // plays the previous one. For delta -0.4 the end reason is NEXT_BTN and the index
                // mapper is asked for offset 1.
                if (delta < 0.0f) {
                    App2.getAnalytics().getTrackStatTracker().setEndReason(TrackStatTracker.EndReason.NEXT_BTN);
                    holder.getPager().goToNext();
                    player = App2.getPlayer();
                    index = App2.getPlayer().getIndexMapper().get(1);
                    playbackAction = MusicPlayer.PlaybackAction.NEXT;
                } else {
                    App2.getAnalytics().getTrackStatTracker().setEndReason(TrackStatTracker.EndReason.PREV_BTN);
                    holder.getPager().goToPrevious();
                    player = App2.getPlayer();
                    index = App2.getPlayer().getIndexMapper().get(-1);
                    playbackAction = MusicPlayer.PlaybackAction.PREVIOUS;
                }
                // The pager is moved first and the player then jumps to the mapped index from
                // position 0.
                player.playAtIndex(index, 0L, true, playbackAction);
            }
        }
    }

    /**
     * All three values come from the pager root width; at 1080 pixels they are 1080, 270 and 135.
     * Width is read at creation, so each new gesture picks up the current width.
     */
    public static final class PagerSwipeAnimator extends SwipeAnimator {
        public PagerSwipeAnimator(PersonalRadioPager pager) {
            super(
                    pager,
                    pager.getPagerRoot().getWidth(),
                    ((float) pager.getPagerRoot().getWidth())/4f,
                    ((float) pager.getPagerRoot().getWidth())/8f
            );
        }
    }

    /**
     * Overrides the base setter but keeps the value only in timelineEnabled.
     */
    @Override
    public void setDeleteConfirmationShown(boolean value) {
        this.timelineEnabled = value;
    }

    public boolean isDeleteConfirmationShown() {
        return timelineEnabled;
    }

    public void setPagerVisible(boolean value) {
        this.pagerVisible = value;
    }

    public boolean isPagerVisible() {
        return pagerVisible;
    }

    /**
     * True only between the first drag of a gesture and its end, click or reset.
     */
    @Override
    public boolean hasSwipeAnimator() {
        return pagerAnimator != null;
    }

    /**
     * Drops the cached animator without rolling it back.
     */
    @Override
    public void reset() {
        pagerAnimator = null;
    }

    /**
     * An empty queue is reported and the profile moves on to the next radio cluster; the next
     * button is then re-enabled when playback is possible.
     */
    @Override
    public void onQueueUpdated() {
        super.onQueueUpdated();

        if (App2.getPlayer().getQueue().isEmpty()) {
            CrashReporter.INSTANCE.recordCrash(new IllegalStateException(
                    "Empty radio batch " + App2.getProfileVersion().getPersonalRadioConfig().getCurrentClusterId()
            ));

            // Switch to the cluster following the current one
            List<RadioCluster> radioClusters = App2.getProfileVersion().getPersonalRadioConfig().getRadioClusters();
            // Finds the position of the current cluster id; if it is not in the list the index
            // becomes -1.
            int currentIndex = 0;
            Iterator<RadioCluster> iterator = radioClusters.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    currentIndex = -1;
                    break;
                }
                if (Intrinsics.areEqual(iterator.next().getId(), App2.getProfileVersion().getPersonalRadioConfig().getCurrentClusterId())) {
                    break;
                }
                currentIndex++;
            }
            // Wraps around the list: with 3 clusters and the current at index 2 this gives 0; an
            // unknown current cluster (-1) also gives 0, the first cluster.
            int index = (currentIndex + 1) % radioClusters.size();

            // The new cluster id is written inside an editor that try-with-resources closes after
            // the change.
            try (VersionedStore.Editor editor = App2.getProfileVersion().getPersonalRadioConfig().edit()) {
                App2.getProfileVersion().getPersonalRadioConfig().setCurrentClusterId(radioClusters.get(index).getId());
            }
        }

        // Mirrors onNextClick, which made the button unclickable while there was no audio session.
        if (App2.getPlayer().getAudioSessionId() >= 0 && !App2.getPlayer().isMuted()) {
            getNextButton().setClickable(true);
        }
    }

    /**
     * Schedules the tutorial only when the tutorial page says it should show, then attaches the
     * pager whether or not it was scheduled.
     */
    @Override
    public void onAttach() {
        super.onAttach();

        if (PersonalRadioPlayerTutorialPage.companion.shouldShow()) {
            // The checks run when the task fires, since the activity, the active player or the
            // tutorial flag may have changed during the delay.
            pendingTutorialRunnable = new Runnable() {
                @Override
                public void run() {
                    MainActivity activity = getMainActivity();
                    if (activity == null) return;
                    // Stops if another holder has replaced this one as the active player.
                    if (!Intrinsics.areEqual(activity.getPlayerViewHolder().getPlayer(), PersonalRadioPlayerHolder.this)) return;

                    View clusterButtonLocal = getClusterButton();
                    if (clusterButtonLocal == null) return;

                    // Skips the tutorial when the cluster button was already clicked, which sets
                    // this flag.
                    if (App2.getProfileVersion().getTutorial().getPersonalRadioPlayer()) return;

                    // Cleared before showing so a later click does not try to remove a task that
                    // has already run.
                    pendingTutorialRunnable = null;
                    activity.showTutorial(clusterButtonLocal, new PersonalRadioPlayerTutorialPage(activity));
                }
            };
            // Shown 1500 ms after attach on the main handler; onClick removes it if the user acts
            // first.
            PriorityExecutors.mainHandler.postDelayed(pendingTutorialRunnable, 1500L);
        }

        pager.attach();
    }

    /**
     * Refreshes play/pause always, but rebinds the track views only in USER or SHOW_USER state, so
     * ad mode keeps its own views.
     */
    @Override
    public void refreshState() {
        getPlayPauseHolder().refresh();
        if (getViewModeAnimator().getState() == ViewModeAnimator.State.USER || getViewModeAnimator().getState() == ViewModeAnimator.State.SHOW_USER) {
            PlayerBase player = App2.getPlayer();
            // A negative current index or a missing track means nothing is playing, so the rest of
            // the refresh is skipped.
            if (player.getCurrentIndex() < 0) {
                return;
            }

            PlayerTrackView trackView = player.getDataSource().getCurrentTrack();
            if (trackView == null) {
                return;
            }

            pager.animateVisibility(false);
            applyAccentColor(trackView.getCover());
            onUserMode();
            updateTitleVisibility();

            updateClusterTitle();

            // The cluster button shows only when there is more than one cluster to switch to; 0 is
            // View.VISIBLE.
            if (clusterButton != null) {
                clusterButton.setVisibility(
                        App2.getProfileVersion().getPersonalRadioConfig().getRadioClusters().size() > 1
                                ? 0
                                : View.GONE
                );
            }
        }
    }

    public final CoverView getAdCover() {
        return adCover;
    }

    public final ViewGroup getCoversPager() {
        return coversPager;
    }

    public final PersonalRadioPager getPager() {
        return pager;
    }

    public final View getClusterButton() {
        return clusterButton;
    }

    public final PagerSwipeAnimator getPagerAnimator() {
        return pagerAnimator;
    }

    public final View getTopHelper() {
        return topHelper;
    }

    public final void setPendingTutorialRunnable(Runnable runnable) {
        pendingTutorialRunnable = runnable;
    }

    public final void setPagerAnimator(PagerSwipeAnimator animator) {
        pagerAnimator = animator;
    }

}
