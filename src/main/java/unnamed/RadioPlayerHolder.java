/*
 * Drives a full-screen player screen whose titles describe Radio and Shuffler tracklists, binding
 * the player's current track, times, title and controls into an inflated layout and routing taps
 * to tracklist, artist or restriction screens. Two cover views take turns as front and back: a new
 * cover is loaded into the back one and cross-faded in, then the references are swapped. The inner
 * RadioModeAnimator switches the screen between a track mode and an ad mode by fading, enabling
 * and disabling controls, and by creating and destroying a CoverController while ads show.
 * RadioBottomSheet derives sheet sizes and button margins from the root height and window insets.
 * Track, position and tracklist data are read from App2.getPlayer() on each update; the only track
 * kept between updates is the last bound one held through setPlayerTrack.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicTag;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.Radio;
import ru.pelraro.moosic.model.entities.Shuffler;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.base.FitsSystemWindowHelper;
import ru.pelraro.moosic.ui.base.TrackActionHolder;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;
import ru.pelraro.moosic.ui.player.ViewModeAnimator;
import ru.pelraro.moosic.ui.player.base.CoverView;
import ru.pelraro.moosic.ui.player.free_user_player.SkipsController;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertRouter;
import ru.pelraro.moosic.ui.utils.BackgroundUtils;

/**
 * The lint suppression covers the setOnTouchListener calls made on plain views in the constructor.
 */
@SuppressLint("ClickableViewAccessibility")
public final class RadioPlayerHolder extends PlayerBaseHolder {
    private boolean seekable;
    private boolean interactive;
    private boolean collapsed;
    /**
     * Assigned only in RadioModeAnimator.markShowingAd through setCoverAnimator and destroyed in
     * markHidingAd, so it is null until ad mode has first been shown.
     */
    private CoverController coverAnimator;

    /**
     * Optional in the layout; the constructor attaches the touch listener only when it is present.
     */
    private View coverContainer;
    /**
     * The two cover views swap roles: frontCover is the one on screen, backCover receives the next
     * image and waits hidden until a transition. Either may be null, so the cover methods check
     * before touching them.
     */
    private CoverView frontCover;
    private CoverView backCover;
    /**
     * Both containers are only faded together with the rest of the screen in applyAlpha.
     */
    private final View actionButtonContainer;
    private final View timelineContainer;

    /**
     * Looks up the views, applies system-window fitting, then wires input. The cover container and
     * both tracklist titles share one PlayerTouchListener, which sends taps back to onClick. The
     * titles, the cover that is front at this moment and the replay button also get this holder as
     * their click listener.
     */
    public RadioPlayerHolder(View playerView, final PlayerViewHolder parent) {
        super(playerView, parent);

        Intrinsics.checkNotNullParameter(playerView, "root");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.coverContainer = playerView.findViewById(R.id.coverContainer);
        this.frontCover = (CoverView)playerView.findViewById(R.id.cover1);
        this.backCover = (CoverView)playerView.findViewById(R.id.cover2);
        this.actionButtonContainer = playerView.findViewById(R.id.actionButtonContainer);
        this.timelineContainer = playerView.findViewById(R.id.timelineContainer);
        FitsSystemWindowHelper.Companion.apply(playerView);
        final PlayerTouchListener touchListener = new PlayerTouchListener(parent, this);
        View container = this.coverContainer;
        if (container != null) {
            container.setOnTouchListener(touchListener);
        }

        this.getTracklistTitle().setOnTouchListener(touchListener);
        this.getTracklistSubTitle().setOnTouchListener(touchListener);
        this.getTracklistTitle().setOnClickListener(this);
        this.getTracklistSubTitle().setOnClickListener(this);
        ImageView cover = this.frontCover;
        if (cover != null) {
            cover.setOnClickListener(this);
        }

        this.getReplayButton().setOnClickListener(this);
        if (this.getTimeline() != null) {
            this.getTimeline().setOnSeekBarChangeListener(new TimelineSeekListener(this));
            // The seek bar range is fixed at 0 to 1000, independent of the track's duration.
            this.getTimeline().setMax(1000);
        }

    }

    /**
     * Convenience constructor that inflates the radio player layout itself before delegating to
     * the main constructor.
     */
    public RadioPlayerHolder(PlayerViewHolder playerViewHolder) {
        this(inflateView(playerViewHolder), playerViewHolder);
    }

    private static final View inflateView(PlayerViewHolder playerViewHolder) {
        Intrinsics.checkNotNullParameter(playerViewHolder, "playerViewHolder");
        // With attachToRoot false the root only supplies layout parameters; the inflated view is
        // returned without being added to it.
        View playerView = LayoutInflater.from(playerViewHolder.getMainActivity()).inflate(R.layout.fr_player_for_entity_radio, playerViewHolder.getRoot(), false);
        Intrinsics.checkNotNullExpressionValue(playerView, "from(playerViewHolder.ma\u2026erViewHolder.root, false)");
        return playerView;
    }

    /**
     * Static accessors that let the inner RadioModeAnimator read and replace coverAnimator and
     * reset the covers from outside the instance methods.
     */
    public static final CoverController getCoverAnimator(RadioPlayerHolder $this) {
        return $this.coverAnimator;
    }

    public static final void resetCovers(RadioPlayerHolder $this) {
        $this.resetCoverPositions();
    }

    public static final void setCoverAnimator(RadioPlayerHolder $this, CoverController animator) {
        $this.coverAnimator = animator;
    }

    /**
     * Loads the new cover into the hidden back view and a blurred copy into the background first,
     * then decides how to bring it forward. It compares against getPlayerTrack(), so it has to run
     * before updateUserMode stores the new track; once the new track is stored, both covers would
     * compare equal and no transition would run.
     */
    private final void animateCoverChange(PlayerTrackView currentTrack) {
        App2.getPhotoCache().loadInto(this.backCover, currentTrack.getCover()).placeholder(BackgroundUtils.INSTANCE.getPlaceholder()).setSize(App2.getLayoutDimensions().getWideCoverSize()).start();
        BackgroundUtils backgroundUtils = BackgroundUtils.INSTANCE;
        ImageView background = this.getBackgroundView();
        Intrinsics.checkNotNullExpressionValue(background, "background");
        backgroundUtils.loadBlurredPhoto(background, currentTrack.getCover(), App2.getLayoutDimensions().getWideCoverSize());
        // Nothing more happens when either cover view is missing or when the new Photo equals the
        // one already shown, for instance when consecutive tracks carry the same cover.
        if (this.frontCover != null && this.backCover != null) {
            Photo cover = currentTrack.getCover();
            PlayerTrackView shownTrack = this.getPlayerTrack();
            if (!Intrinsics.areEqual(cover, shownTrack != null ? shownTrack.getCover() : null)) {
                PlayerTrackView previousTrack = this.getPlayerTrack();
                // With no previous cover there is nothing to fade out, so the covers are swapped
                // at once and the back view, which already holds the new image, becomes the
                // visible front.
                if ((previousTrack != null ? previousTrack.getCover() : null) == null) {
                    this.resetCoverPositions();
                } else {
                    // Cross-fade over 150 ms: the back view grows from its parked scale (0.8 after
                    // a swap, 0 after a reset) to 1 and fades in, while the front view grows to
                    // 1.2 and fades out; finishCoverSwap then exchanges the references.
                    CoverView backView = this.backCover;
                    Intrinsics.checkNotNull(backView);
                    backView.setVisibility(View.VISIBLE);
                    DecelerateInterpolator interpolator = new DecelerateInterpolator();
                    ImageView coverView = this.backCover;
                    Intrinsics.checkNotNull(coverView);
                    coverView.animate().setDuration(150L).setInterpolator(interpolator).scaleX(1.0F).scaleY(1.0F).alpha(1.0F);
                    coverView = this.frontCover;
                    Intrinsics.checkNotNull(coverView);
                    RadioPlayerHolder holder = this;
                    coverView.animate().setDuration(150L).setInterpolator(interpolator).scaleX(1.2F).scaleY(1.2F).alpha(0.0F).withEndAction(() -> finishCoverSwap(holder));
                }

                // The accent color is read again from the player's current track, which is where
                // updateTracklist took the argument from; it is applied only when the cover
                // actually changed.
                PlayerTrackView currentTrackView = App2.getPlayer().getDataSource().getCurrentTrack();
                this.applyAccentColor(currentTrackView != null ? currentTrackView.getCover() : null);
            }
        }

    }

    // Swaps the covers once the fade-out finishes and prepares the hidden one for the next change
    private static final void finishCoverSwap(RadioPlayerHolder this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // After the swap the view that just faded out becomes backCover: hidden, transparent and
        // parked at scale 0.8, so the next cross-fade grows it to 1. The newly visible cover is
        // then raised above it.
        CoverView t = this$0.frontCover;
        this$0.frontCover = this$0.backCover;
        this$0.backCover = t;
        if (t != null) {
            t.setVisibility(View.GONE);
        }

        if (this$0.backCover != null) {
            ImageView back = this$0.backCover;
            Intrinsics.checkNotNull(back);
            back.setAlpha(0.0F);
            back = this$0.backCover;
            Intrinsics.checkNotNull(back);
            back.setScaleX(0.8F);
            back = this$0.backCover;
            Intrinsics.checkNotNull(back);
            back.setScaleY(0.8F);
        }

        if (this$0.frontCover != null) {
            ImageView front = this$0.frontCover;
            Intrinsics.checkNotNull(front);
            front.bringToFront();
        }

    }

    /**
     * Cancels running cover animations, swaps front and back without animating, then forces the
     * new front fully visible at scale 1 and the new back hidden at alpha 0 and scale 0.
     * Cancelling first stops a pending fade from overwriting these values and keeps its
     * finishCoverSwap end action from performing a second swap.
     */
    private final void resetCoverPositions() {
        ImageView cover;
        ViewPropertyAnimator animator;
        if (this.frontCover != null) {
            cover = this.frontCover;
            Intrinsics.checkNotNull(cover);
            animator = cover.animate();
            if (animator != null) {
                animator.cancel();
            }
        }

        if (this.backCover != null) {
            cover = this.backCover;
            Intrinsics.checkNotNull(cover);
            animator = cover.animate();
            if (animator != null) {
                animator.cancel();
            }
        }

        // The swap is unconditional, so two calls in a row put the original view back in front.
        CoverView t = this.frontCover;
        this.frontCover = this.backCover;
        this.backCover = t;
        if (this.frontCover != null) {
            cover = this.frontCover;
            Intrinsics.checkNotNull(cover);
            cover.bringToFront();
        }

        if (this.frontCover != null) {
            cover = this.frontCover;
            Intrinsics.checkNotNull(cover);
            cover.setVisibility(View.VISIBLE);
            cover = this.frontCover;
            Intrinsics.checkNotNull(cover);
            cover.setScaleX(1.0F);
            cover = this.frontCover;
            Intrinsics.checkNotNull(cover);
            cover.setScaleY(1.0F);
            cover = this.frontCover;
            Intrinsics.checkNotNull(cover);
            cover.setAlpha(1.0F);
        }

        if (this.backCover != null) {
            cover = this.backCover;
            Intrinsics.checkNotNull(cover);
            cover.setVisibility(View.GONE);
            cover = this.backCover;
            Intrinsics.checkNotNull(cover);
            cover.setAlpha(0.0F);
            cover = this.backCover;
            Intrinsics.checkNotNull(cover);
            cover.setScaleX(0.0F);
            cover = this.backCover;
            Intrinsics.checkNotNull(cover);
            cover.setScaleY(0.0F);
        }

    }

    /**
     * Shows the NON_INTERACTIVE_REPLAY_UNAVAILABLE restriction screen from the current activity;
     * in this holder the replay button has no other action.
     */
    private final void showReplayRestriction() {
        RestrictionAlertRouter.Companion.routeRestriction$default(RestrictionAlertRouter.instance, this.getActivity(), RestrictionAlertActivity.RestrictionReason.NON_INTERACTIVE_REPLAY_UNAVAILABLE, null, 4, null);
    }

    /**
     * Only a tracklist that is itself an EntityId can be opened; anything else reaches openEntity
     * as null and is ignored.
     */
    private final void openCurrentTracklist() {
        Tracklist track = App2.getPlayer().getTracklist();
        EntityId entityId = track instanceof EntityId ? (EntityId)track : null;
        this.openEntity(entityId);
    }

    /**
     * Dispatches on the id's type, opening albums and artists with ListeningSource.None. A Radio
     * recurses on its root id, so a radio built from a playlist opens that playlist. Null or any
     * unmatched type does nothing.
     */
    private final void openEntity(EntityId entityId) {
        if (entityId instanceof PlaylistId) {
            this.openPlaylist((PlaylistId)entityId);
        } else if (entityId instanceof AlbumId) {
            this.openAlbum((AlbumId)entityId, ListeningSource.None);
        } else if (entityId instanceof ArtistId) {
            this.openArtist((ArtistId)entityId, ListeningSource.None);
        } else if (entityId instanceof PersonId) {
            this.openPerson((PersonId)entityId);
        } else if (entityId instanceof Radio) {
            this.openEntity(((Radio)entityId).getRootId());
        }

    }

    @Override
    public void updateUserMode() {
        PlayerBase player = App2.getPlayer();
        PlayerTrackView currentTrackView = player.getDataSource().getCurrentTrack();
        if (currentTrackView != null) {
            Tracklist playerTracklist = player.getTracklist();
            if (!PlayerTrack.Companion.equals(currentTrackView, this.getPlayerTrack())) {
                this.setPlayerTrack(currentTrackView);
                TextView trackNameView = this.getTrackNameView();
                if (trackNameView != null) {
                    trackNameView.setText(buildExplicitTitle(currentTrackView.getTrack().getName(), currentTrackView.getTrack().getFlags().contains(MusicTrack.Flags.EXPLICIT)));
                }

                trackNameView = this.getTrackNameView();
                if (trackNameView != null) {
                    // Selecting the title lets a marquee-ellipsized TextView scroll, if the layout
                    // uses marquee.
                    trackNameView.setSelected(true);
                }

                this.bindArtistInfo(currentTrackView);
            }

            // A negative player duration means the player reports none, so the duration stored on
            // the track is formatted instead.
            long duration = player.getDuration();
            if (duration < 0L) {
                duration = currentTrackView.getTrack().getDuration();
            }

            TextView timeText = this.getDurationView();
            if (timeText != null) {
                timeText.setText(TextFormatter.INSTANCE.formatTrackDuration(duration));
            }

            // Negative positions are clamped to 0 so the label never shows a negative time.
            long time = player.getPosition();
            if (time < 0L) {
                time = 0L;
            }

            timeText = this.getTimeView();
            if (timeText != null) {
                timeText.setText(TextFormatter.INSTANCE.formatTrackDuration(time));
            }

            this.setRadioEnabled(currentTrackView.getTrack().isRadioCapable());
            this.getPlayPauseHolder().refresh();
            // The mini player has its own play/pause button, which is refreshed here as well.
            this.getPlayerViewHolder().getMiniPlayer().getPlayPauseHolder().refresh();
            TrackActionHolder trackActionHolder = this.getTrackActionHolder();
            if (trackActionHolder != null) {
                trackActionHolder.bind(currentTrackView.getTrack(), playerTracklist);
            }

            this.updateLikeState(currentTrackView.getTrack(), playerTracklist);
            // The track menu is enabled only when TrackPermissionHelper allows the track to play
            // in this tracklist.
            this.getTrackMenuButton().setEnabled(TrackPermissionHelper.INSTANCE.canPlayTrack(currentTrackView.getTrack(), playerTracklist));
        }
    }

    /**
     * Supplies RadioBottomSheet as this holder's layout metrics.
     */
    @Override
    public ContextDimensions createLayout() {
        return new RadioPlayerHolder.RadioBottomSheet();
    }

    /**
     * Supplies RadioModeAnimator to handle the switches between track and ad mode.
     */
    @Override
    public ViewModeAnimator createViewModeAnimator() {
        return new RadioPlayerHolder.RadioModeAnimator();
    }

    @Override
    public void onNextClick() {
        // With no next track the button is made unclickable instead of skipping; onQueueChanged
        // makes it clickable again once a next track appears. The forward tap is logged only when
        // a skip really happens.
        if (App2.getPlayer().getDataSource().getNextTrack() == null) {
            this.getNextButton().setClickable(false);
        } else {
            App2.getPlayer().next();
            App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.forward);
        }

    }

    @Override
    public boolean isReady() {
        return this.seekable;
    }

    @Override
    public void setDontAskAgain(boolean value) {
        // Stored in collapsed, which isDontShowAgain returns.
        this.collapsed = value;
    }

    @Override
    public void applyAlpha(float progress) {
        // Fades the player chrome with a progress of 0 to 1, and the background tops out at half
        // opacity: progress 0.6 gives the background 0.3 and every other view 0.6. For a Shuffler
        // tracklist the title is hidden instead of faded.
        DimensUtils.setAlpha(this.getBackgroundView(), 0.5F * progress);
        DimensUtils.setAlpha(this.getCollapseButton(), progress);
        DimensUtils.setAlpha(this.getPlayerControls(), progress);
        DimensUtils.setAlpha(this.getTitleContainer(), progress);
        if (App2.getPlayer().getTracklist() instanceof Shuffler) {
            this.getTracklistTitle().setVisibility(View.GONE);
        } else {
            DimensUtils.setAlpha(this.getTracklistTitle(), progress);
        }

        DimensUtils.setAlpha(this.getTracklistSubTitle(), progress);
        DimensUtils.setAlpha(this.getTrackNameView(), progress);
        DimensUtils.setAlpha(this.getArtistNameView(), progress);
        DimensUtils.setAlpha(this.getTrackMenuButton(), progress);
        DimensUtils.setAlpha(this.actionButtonContainer, progress);
        DimensUtils.setAlpha(this.timelineContainer, progress);
        DimensUtils.setAlpha(this.getTimeView(), progress);
        DimensUtils.setAlpha(this.getDurationView(), progress);
        DimensUtils.setAlpha(this.getPlayerControls(), progress);
    }

    @Override
    public void onQueueChanged() {
        super.onQueueChanged();
        // Re-enables the next button only when a next track exists and the player is not muted;
        // otherwise its clickable state stays as it was.
        if (App2.getPlayer().getDataSource().getNextTrack() != null && !App2.getPlayer().isMuted()) {
            this.getNextButton().setClickable(true);
        }

    }

    /**
     * Shuffler: shows the shuffle label in the subtitle and leaves the title text as it is. Radio:
     * picks a title string from the root entity's type and puts that entity's name in the
     * subtitle, so an album root named X gives radio_by_album over X, and an unrecognised root
     * gives the plain radio title with an empty subtitle. Any other tracklist leaves both texts
     * unchanged.
     */
    public void updateRadioTitle() {
        Pair title;
        Tracklist tracklist = App2.getPlayer().getTracklist();
        if (tracklist instanceof Shuffler) {
            this.getTracklistSubTitle().setVisibility(View.VISIBLE);
            this.getTracklistSubTitle().setText(R.string.shuffle_mode);
        } else if (tracklist instanceof Radio) {
            ServerBasedEntityId rootId = ((Radio)tracklist).getRootId();
            if (rootId instanceof MusicTrack) {
                title = new Pair(R.string.radio_by_track, ((MusicTrack)rootId).getName());
            } else if (rootId instanceof Album) {
                title = new Pair(R.string.radio_by_album, ((Album)rootId).getName());
            } else if (rootId instanceof Playlist) {
                title = new Pair(R.string.radio_by_playlist, ((Playlist)rootId).getName());
            } else if (rootId instanceof MusicTag) {
                title = new Pair(R.string.radio_by_tag, ((MusicTag)rootId).getName());
            } else if (rootId instanceof Artist) {
                title = new Pair(R.string.radio_by_artist, ((Artist)rootId).getName());
            } else if (rootId instanceof Person) {
                title = new Pair(R.string.radio_by_person, ((Person)rootId).getFullName());
            } else {
                title = new Pair(R.string.radio, "");
            }

            int titleRes = ((Number)title.component1()).intValue();
            String subTitle = (String)title.component2();
            this.getTracklistTitle().setText(titleRes);
            this.getTracklistSubTitle().setVisibility(View.VISIBLE);
            this.getTracklistSubTitle().setText(subTitle);
        }

    }

    /**
     * Returns whichever view currently holds the front role; it changes after every swap, so a
     * reference kept by a caller can point to the hidden view later.
     */
    public final CoverView getFrontCover() {
        return this.frontCover;
    }

    @Override
    public void setDeleteConfirmationShown(boolean value) {
        // Stored in interactive, which isSingleTracklist returns.
        this.interactive = value;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Taps are checked in order: the cover container or current front cover go to
        // onPlayerControlClick, then the replay button, the track info body and either tracklist
        // title; any other view falls through to the base handler.
        if (Intrinsics.areEqual(v, this.coverContainer) ? true : Intrinsics.areEqual(v, this.frontCover)) {
            this.onPlayerControlClick();
        } else if (Intrinsics.areEqual(v, this.getReplayButton())) {
            this.showReplayRestriction();
        } else if (Intrinsics.areEqual(v, this.getTrackInfoBody())) {
            this.onArtistClick();
        } else if (!Intrinsics.areEqual(v, this.getTracklistTitle()) ? Intrinsics.areEqual(v, this.getTracklistSubTitle()) : true) {
            this.openCurrentTracklist();
        } else {
            super.onClick(v);
        }

    }

    @Override
    public boolean isSingleTracklist() {
        return this.interactive;
    }

    @Override
    public boolean isDontShowAgain() {
        return this.collapsed;
    }

    @Override
    public void updateTracklist() {
        // Play/pause is refreshed on every call, but the rest is rebound only in USER or SHOW_USER
        // state with a current index of at least 0 and a current track. animateCoverChange runs
        // before updateUserMode because it compares against the previously bound track.
        this.getPlayPauseHolder().refresh();
        if (this.getViewModeAnimator().getState() == ViewModeAnimator.State.USER || this.getViewModeAnimator().getState() == ViewModeAnimator.State.SHOW_USER) {
            PlayerBase player = App2.getPlayer();
            if (player.getCurrentIndex() >= 0) {
                PlayerTrackView currentTrackView = player.getDataSource().getCurrentTrack();
                if (currentTrackView != null) {
                    this.animateCoverChange(currentTrackView);
                    this.updateUserMode();
                    this.updateTitleVisibility();
                    this.updateRadioTitle();
                    return;
                }
            }
        }

    }

    @SuppressLint("NewApi")
    public final class RadioBottomSheet extends ContextDimensions {
        private final float sheetHeight;
        private final float itemHeight;
        private final float expandedHeight;

        public RadioBottomSheet() {
            super(RadioPlayerHolder.this.getPlayerViewHolder().getRoot().getContext());
            // Example: root 2000 px, mini player 150, bottom panel 200 and a gesture inset of 60
            // give a sheetHeight of 1590.
            float v = RadioPlayerHolder.this.getPlayerViewHolder().getRoot().getHeight() - this.getDimension(R.dimen.miniplayer_height) - this.getDimension(R.dimen.bottom_panel_height);
            int sdk = Build.VERSION.SDK_INT;
            // Android Q previews still report SDK 28
            if (sdk >= 29 || sdk >= 28 && Intrinsics.areEqual(Build.VERSION.CODENAME, "Q")) {
                WindowInsets insets = RadioPlayerHolder.this.getPlayerViewHolder().getInsets();
                if (insets != null) {
                    // getMandatorySystemGestureInsets exists only from API 29, which is why the
                    // version check guards this subtraction.
                    v -= (float)insets.getMandatorySystemGestureInsets().bottom;
                }
            }

            this.sheetHeight = v;
            this.itemHeight = this.getDimension(R.dimen.item_height_large);
            // expandedHeight is twice the large item height, so an item height of 72 gives 144.
            this.expandedHeight = 2 * this.itemHeight;
        }

        @Override
        public void onCreate() {
            WindowInsets insets = RadioPlayerHolder.this.getPlayerViewHolder().getInsets();
            int topInset;
            if (insets != null) {
                topInset = WindowInsetsKt.getTopInset(insets);
            } else {
                topInset = App2.getLayoutDimensions().getStatusBarHeight();
            }

            int newDimen = App2.getLayoutDimensions().getActionBarHeight() / 2 + topInset;
            ImageView collapseButton = RadioPlayerHolder.this.getCollapseButton();
            Intrinsics.checkNotNullExpressionValue(collapseButton, "collapsePlayer");
            ViewLayoutKt.setTopMargin(collapseButton, newDimen);
            View trackMenu = RadioPlayerHolder.this.getTrackMenuButton();
            Intrinsics.checkNotNullExpressionValue(trackMenu, "trackMenu");
            ViewLayoutKt.setTopMargin(trackMenu, newDimen);
        }
    }

    /**
     * Maps ViewModeAnimator's callbacks onto this holder: the set*Progress methods fade views
     * during an entering or leaving transition, and the mark* methods switch enabled states when a
     * mode starts or ends. Track mode shows the track and its controls; ad mode shows the
     * subscription view and a cover driven by CoverController.
     */
    public final class RadioModeAnimator extends ViewModeAnimator {
        @Override
        protected void setAdProgress(float progress) {
            // Fade-in of ad mode, with the background and tint capped at 0.2 and 0.1 of progress:
            // progress 0.5 gives 0.1 and 0.05.
            TextView textView = RadioPlayerHolder.this.getTrackNameView();
            if (textView != null) {
                textView.setAlpha(progress);
            }

            textView = RadioPlayerHolder.this.getSubscriptionView();
            if (textView != null) {
                textView.setAlpha(progress);
            }

            ImageView cover = RadioPlayerHolder.this.getFrontCover();
            if (cover != null) {
                cover.setAlpha(progress);
            }

            RadioPlayerHolder.this.getBackgroundView().setAlpha(0.2F * progress);
            RadioPlayerHolder.this.getTintBackground().setAlpha(progress * 0.1F);
        }

        @Override
        protected void markShowingAd() {
            // The covers are reset first so the front view is visible at scale 1 with no animation
            // running before CoverController takes it over. The controller is rebuilt on each
            // entry with the current front view, because swaps change which view that is.
            super.markShowingAd();
            if (RadioPlayerHolder.this.getFrontCover() != null) {
                RadioPlayerHolder.resetCovers(RadioPlayerHolder.this);
                RadioPlayerHolder holder = RadioPlayerHolder.this;
                ImageView background = holder.getBackgroundView();
                Intrinsics.checkNotNullExpressionValue(background, "background");
                View tint = RadioPlayerHolder.this.getTintBackground();
                CoverView cover = RadioPlayerHolder.this.getFrontCover();
                RadioPlayerHolder.setCoverAnimator(holder, new CoverController(background, tint, cover));
                CoverController animator = RadioPlayerHolder.getCoverAnimator(RadioPlayerHolder.this);
                if (animator != null) {
                    animator.updateCover();
                }
            }

            TextView trackNameView = RadioPlayerHolder.this.getTrackNameView();
            if (trackNameView != null) {
                TextView artistView = RadioPlayerHolder.this.getArtistNameView();
                Context context;
                String adTitle;
                // The ad title is read through the artist view's context; when that view is
                // missing the track name is set to null, which clears it.
                if (artistView != null && (context = artistView.getContext()) != null) {
                    adTitle = context.getString(R.string.ad_player_title);
                } else {
                    adTitle = null;
                }

                trackNameView.setText(adTitle);
            }

            TextView artistNameView = RadioPlayerHolder.this.getArtistNameView();
            if (artistNameView != null) {
                artistNameView.setText("");
            }

            // Refreshes the tracklist title and subtitle while ad mode is showing.
            RadioPlayerHolder.this.updateRadioTitle();
        }

        @Override
        protected void markHidingUser() {
            // Leaving track mode: clearing the bound track makes the next updateUserMode rebind
            // title and artist, and every track control is disabled. The timeline loses its thumb
            // and switches to the ad progress drawable.
            super.markHidingUser();
            RadioPlayerHolder.this.setPlayerTrack(null);
            RadioPlayerHolder.this.getNextButton().setEnabled(false);
            RadioPlayerHolder.this.getReplayButton().setEnabled(false);
            ImageView button = RadioPlayerHolder.this.getLikeButton();
            if (button != null) {
                button.setEnabled(false);
            }

            button = RadioPlayerHolder.this.getActionButton();
            if (button != null) {
                button.setEnabled(false);
            }

            if (RadioPlayerHolder.this.getTimeline() != null) {
                RadioPlayerHolder.this.getTimeline().setThumb(null);
                RadioPlayerHolder.this.getTimeline().setProgressDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(RadioPlayerHolder.this.getTimeline().getResources(), R.drawable.progress_player_timeline_ad, RadioPlayerHolder.this.getTimeline().getContext().getTheme()));
                RadioPlayerHolder.this.getTimeline().setEnabled(false);
            }

            TextView textView = RadioPlayerHolder.this.getTrackNameView();
            if (textView != null) {
                textView.setEnabled(false);
            }

            textView = RadioPlayerHolder.this.getArtistNameView();
            if (textView != null) {
                textView.setEnabled(false);
            }

            RadioPlayerHolder.this.getTrackMenuButton().setEnabled(false);
        }

        @Override
        protected void setUserProgress(float progress) {
            float v = 0.2F + 0.8F * progress;
            TextView textView = RadioPlayerHolder.this.getTrackNameView();
            if (textView != null) {
                textView.setAlpha(progress);
            }

            textView = RadioPlayerHolder.this.getArtistNameView();
            if (textView != null) {
                textView.setAlpha(progress);
            }

            ImageView view = RadioPlayerHolder.this.getNextButton();
            SkipsController skipsController = App2.getPlayer().getSkipsController();
            int canSkip;
            // Without a SkipsController the next button is dimmed as if no skips were left.
            if (skipsController != null && skipsController.hasAvailableSkips()) {
                canSkip = 1;
            } else {
                canSkip = 0;
            }

            float nextAlpha;
            if (canSkip != 0) {
                nextAlpha = v;
            } else {
                nextAlpha = v * 0.2F;
            }

            view.setAlpha(nextAlpha);
            RadioPlayerHolder.this.getReplayButton().setAlpha(v * 0.2F);
            view = RadioPlayerHolder.this.getLikeButton();
            if (view != null) {
                view.setAlpha(progress);
            }

            view = RadioPlayerHolder.this.getActionButton();
            if (view != null) {
                view.setAlpha(progress);
            }

            view = RadioPlayerHolder.this.getFrontCover();
            if (view != null) {
                view.setAlpha(progress);
            }

            RadioPlayerHolder.this.getBackgroundView().setAlpha(0.2F * progress);
            RadioPlayerHolder.this.getTintBackground().setAlpha(0.1F * progress);
            View control = RadioPlayerHolder.this.getQueueButton();
            if (control != null) {
                control.setAlpha(progress);
            }

            control = RadioPlayerHolder.this.getRadioButton();
            if (control != null) {
                control.setAlpha(progress);
            }

        }

        @Override
        public void startAnimation(Animation animation) {
            Intrinsics.checkNotNullParameter(animation, "a");
            // Each mode animation runs on the whole player root view.
            RadioPlayerHolder.this.getRootView().startAnimation(animation);
        }

        @Override
        protected void markUser() {
            // Re-enables the track controls before super.markUser. The timeline stays disabled and
            // thumbless with the normal drawable, so it shows progress but accepts no drags.
            TextView textView = RadioPlayerHolder.this.getTrackNameView();
            if (textView != null) {
                textView.setEnabled(true);
            }

            textView = RadioPlayerHolder.this.getArtistNameView();
            if (textView != null) {
                textView.setEnabled(true);
            }

            RadioPlayerHolder.this.getNextButton().setEnabled(true);
            RadioPlayerHolder.this.getReplayButton().setEnabled(true);
            ImageView button = RadioPlayerHolder.this.getLikeButton();
            if (button != null) {
                button.setEnabled(true);
            }

            button = RadioPlayerHolder.this.getActionButton();
            if (button != null) {
                button.setEnabled(true);
            }

            if (RadioPlayerHolder.this.getTimeline() != null) {
                RadioPlayerHolder.this.getTimeline().setThumb(null);
                RadioPlayerHolder.this.getTimeline().setEnabled(false);
                RadioPlayerHolder.this.getTimeline().setProgressDrawable(BitmapUtils.getDrawableById(RadioPlayerHolder.this.getTimeline().getContext(), R.drawable.progress_player_timeline));
            }

            RadioPlayerHolder.this.getTrackMenuButton().setEnabled(true);
            super.markUser();
        }

        @Override
        protected void markShowingUser() {
            super.markShowingUser();
            // After the base transition starts, updateTracklist binds the current track and cover.
            RadioPlayerHolder.this.updateTracklist();
        }

        @Override
        protected void markHidingAd() {
            // Destroys the ad cover controller, disables the subscription view and makes the radio
            // button enabled, clickable and focusable again; markAd reverses these steps.
            super.markHidingAd();
            CoverController animator = RadioPlayerHolder.getCoverAnimator(RadioPlayerHolder.this);
            if (animator != null) {
                animator.destroy();
            }

            TextView subscriptionView = RadioPlayerHolder.this.getSubscriptionView();
            if (subscriptionView != null) {
                subscriptionView.setEnabled(false);
            }

            View radioButton = RadioPlayerHolder.this.getRadioButton();
            if (radioButton != null) {
                radioButton.setEnabled(true);
            }

            radioButton = RadioPlayerHolder.this.getRadioButton();
            if (radioButton != null) {
                radioButton.setClickable(true);
            }

            radioButton = RadioPlayerHolder.this.getRadioButton();
            if (radioButton != null) {
                radioButton.setFocusable(true);
            }

        }

        @Override
        protected void setHideUserProgress(float progress) {
            int canSkip = 1;
            // Mirror of setUserProgress with alpha = 1 − progress: progress 0.25 gives alpha 0.75,
            // v 0.8, next 0.8 or 0.16, and replay 0.16.
            float alpha = 1 - progress;
            float v = 0.2F + 0.8F * alpha;
            TextView textView = RadioPlayerHolder.this.getTrackNameView();
            if (textView != null) {
                textView.setAlpha(alpha);
            }

            textView = RadioPlayerHolder.this.getArtistNameView();
            if (textView != null) {
                textView.setAlpha(alpha);
            }

            ImageView view = RadioPlayerHolder.this.getNextButton();
            SkipsController skipsController = App2.getPlayer().getSkipsController();
            if (skipsController != null) {
                if (skipsController.hasAvailableSkips()) {
                    canSkip = 1;
                } else {
                    canSkip = 0;
                }
            } else {
                canSkip = 0;
            }

            float nextAlpha;
            if (canSkip != 0) {
                nextAlpha = v;
            } else {
                nextAlpha = v * 0.2F;
            }

            view.setAlpha(nextAlpha);
            RadioPlayerHolder.this.getReplayButton().setAlpha(v * 0.2F);
            view = RadioPlayerHolder.this.getLikeButton();
            if (view != null) {
                view.setAlpha(alpha);
            }

            view = RadioPlayerHolder.this.getActionButton();
            if (view != null) {
                view.setAlpha(alpha);
            }

            view = RadioPlayerHolder.this.getFrontCover();
            if (view != null) {
                view.setAlpha(alpha);
            }

            RadioPlayerHolder.this.getBackgroundView().setAlpha(0.2F * alpha);
            RadioPlayerHolder.this.getTintBackground().setAlpha(0.1F * alpha);
            View control = RadioPlayerHolder.this.getQueueButton();
            if (control != null) {
                control.setAlpha(alpha);
            }

            control = RadioPlayerHolder.this.getRadioButton();
            if (control != null) {
                control.setAlpha(alpha);
            }

        }

        @Override
        protected void setHideAdProgress(float progress) {
            // Mirror of setAdProgress with alpha = 1 − progress, with the same 0.2 and 0.1 caps on
            // the background and tint.
            float alpha = 1 - progress;
            TextView textView = RadioPlayerHolder.this.getTrackNameView();
            if (textView != null) {
                textView.setAlpha(alpha);
            }

            textView = RadioPlayerHolder.this.getSubscriptionView();
            if (textView != null) {
                textView.setAlpha(alpha);
            }

            ImageView cover = RadioPlayerHolder.this.getFrontCover();
            if (cover != null) {
                cover.setAlpha(alpha);
            }

            RadioPlayerHolder.this.getBackgroundView().setAlpha(0.2F * alpha);
            RadioPlayerHolder.this.getTintBackground().setAlpha(alpha * 0.1F);
        }

        @Override
        protected void markAd() {
            // Once ad mode is in place the subscription view is enabled and the radio button is
            // disabled for clicks and focus as well.
            super.markAd();
            TextView subscriptionView = RadioPlayerHolder.this.getSubscriptionView();
            if (subscriptionView != null) {
                subscriptionView.setEnabled(true);
            }

            View radioButton = RadioPlayerHolder.this.getRadioButton();
            if (radioButton != null) {
                radioButton.setEnabled(false);
            }

            radioButton = RadioPlayerHolder.this.getRadioButton();
            if (radioButton != null) {
                radioButton.setClickable(false);
            }

            radioButton = RadioPlayerHolder.this.getRadioButton();
            if (radioButton != null) {
                radioButton.setFocusable(false);
            }

        }
    }
}
