/*
 * Drives the full-screen player layout shown while an entity-based radio plays. The holder
 * inflates its own layout and wires touch and click handling through TouchClickListener.
 * refreshState then pulls the current track from App2.getPlayer() to update covers, texts,
 * timeline labels, buttons and the radio title. Two CoverView instances take turns as front and
 * back so a new cover can cross-fade in, and the frontCover and backCover fields are swapped after
 * each fade. RadioModeAnimator switches the same views between user and ad presentations, while
 * ExpandedOffsets derives panel sizes from the player root and window insets.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.graphics.Insets;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicTag;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlayerTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.Radio;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.base.FitsSystemWindowHelper;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;
import ru.pelraro.moosic.ui.player.ViewModeAnimator;
import ru.pelraro.moosic.ui.player.base.CoverView;
import ru.pelraro.moosic.ui.utils.BackgroundUtils;

/**
 * The suppressed check concerns the touch listeners set on the cover container, title and subtitle
 * in the constructor.
 */
@SuppressLint("ClickableViewAccessibility")
public final class EntityRadioPlayerHolder extends BasePlayerHolder {

    private View coverContainer;
    /**
     * The cover currently shown. It is swapped with backCover after each cross-fade or reset, so
     * it is not tied to one layout view.
     */
    private CoverView frontCover;
    /**
     * Receives the next image and fades in over frontCover. Between swaps it is kept GONE and
     * transparent.
     */
    private CoverView backCover;
    private final View actionButtonContainer;
    private final View timelineContainer;
    /**
     * Set when an ad starts showing and destroyed by markHidingAd. It is reached from the inner
     * animator through the static accessors at the end of the class.
     */
    private CoverController coverState;
    private boolean isLoaded;
    /**
     * Plain flags exposed through accessors. Nothing in this class reads them itself.
     */
    private boolean isCollapsed;
    private boolean isExpanded;

    /**
     * Inflates the radio layout and passes it to the main constructor.
     */
    public EntityRadioPlayerHolder(@NonNull PlayerViewHolder playerViewHolder) {
        this(createRadioView(playerViewHolder), playerViewHolder);
    }

    /**
     * The container, covers and timeline may be absent from the given layout, so each is
     * null-checked before use.
     */
    public EntityRadioPlayerHolder(@NonNull View root, @NonNull PlayerViewHolder playerViewHolder) {
        super(root, playerViewHolder);
        actionButtonContainer = root.findViewById(R.id.actionButtonContainer);
        timelineContainer = root.findViewById(R.id.timelineContainer);
        coverContainer = root.findViewById(R.id.coverContainer);
        frontCover = root.findViewById(R.id.cover1);
        backCover = root.findViewById(R.id.cover2);
        FitsSystemWindowHelper.Companion.apply(root);
        // A single listener serves the container, title and subtitle, and its onClick routes back
        // into this holder's onClick.
        TouchClickListener b1 = new TouchClickListener(playerViewHolder, this);
        if (coverContainer != null) {
            coverContainer.setOnTouchListener(b1);
        }
        getTitleView().setOnTouchListener(b1);
        getSubtitleView().setOnTouchListener(b1);
        getTitleView().setOnClickListener(this);
        getSubtitleView().setOnClickListener(this);
        if (frontCover != null) {
            // The click listener goes to the view that is front at construction time.
            frontCover.setOnClickListener(this);
        }
        getPreviousButton().setOnClickListener(this);
        if (getTimeline() != null) {
            // The seek listener receives this holder, and the bar's progress range is fixed at 0
            // to 1000.
            getTimeline().setOnSeekBarChangeListener(new TimelineSeekListener(this));
            getTimeline().setMax(1000);
        }
    }

    @NonNull
    private static View createRadioView(@NonNull PlayerViewHolder playerViewHolder) {
        LayoutInflater inflater = LayoutInflater.from(playerViewHolder.getMainActivity());
        // attachToRoot is false, so the player root only supplies layout parameters and the view
        // is not added to it here.
        View view = inflater.inflate(R.layout.fr_player_for_entity_radio, playerViewHolder.getRoot(), false);

        return view;
    }

    @Override
    public void refreshState() {
        getPlayPauseHolder().refresh();
        // Views are updated only in the USER or SHOW_USER state; any other state leaves them as
        // they are.
        if (getViewModeAnimator().getState() == ViewModeAnimator.State.USER || getViewModeAnimator().getState() == ViewModeAnimator.State.SHOW_USER) {
            PlayerBase player = App2.getPlayer();
            // A negative index or a missing current track means there is nothing to bind, so the
            // method returns early.
            if (player.getCurrentIndex() < 0) {
                return;
            }
            PlayerTrackView currentTrack = player.getDataSource().getCurrentTrack();
            if (currentTrack == null) {
                return;
            }
            // updateCover compares against getCurrentTrack(), which onUserMode may replace through
            // setCurrentTrack, so the cover step must run first.
            updateCover(currentTrack);
            onUserMode();
            onTracklistChanged();
            updateRadioTitle();
            onResume();
        }
    }

    /**
     * Loads the track's cover and its blurred background, then animates the cover change. The
     * cross-fade and accent update run only when both cover views exist and the cover differs from
     * the track bound last.
     */
    private void updateCover(final PlayerTrackView currentTrack) {
        // The new image always goes into backCover, the view hidden behind the front one.
        App2.getPhotoCache()
            .loadInto(backCover, currentTrack.getCover())
            .placeholder(BackgroundUtils.INSTANCE.getPlaceholder())
            .setSize(App2.getLayoutDimensions().getWideCoverSize())
            .start();
        BackgroundUtils s1 = BackgroundUtils.INSTANCE;
        ImageView background = getBackgroundView();
        // The blurred background is reloaded on every call, even when the cover is unchanged.
        s1.loadBlurredPhoto(background, currentTrack.getCover(), App2.getLayoutDimensions().getWideCoverSize());
        if (frontCover != null && backCover != null) {

            final EntityRadioPlayerHolder holder = this;
            // When the new cover equals the cover of the last bound track, the animation and
            // accent update are skipped.
            if (!Intrinsics.areEqual(currentTrack.getCover(), getCurrentTrack() != null ? getCurrentTrack().getCover() : null)) {
                // With no previous cover there is nothing to fade from. resetCovers swaps
                // instantly, so backCover with the new image becomes the front.
                if ((getCurrentTrack() != null ? getCurrentTrack().getCover() : null) == null) {
                    resetCovers();
                } else {
                    // The cross-fade lasts 150. The back grows to full size and opacity while the
                    // front scales to 1.2 and fades out, and finishCoverSwap then swaps the roles.
                    backCover.setVisibility(View.VISIBLE);
                    DecelerateInterpolator d = new DecelerateInterpolator();
                    backCover.animate()
                        .setDuration(150L)
                        .setInterpolator(d)
                        .scaleX(1f).scaleY(1f).alpha(1f);
                    frontCover.animate()
                        .setDuration(150L)
                        .setInterpolator(d)
                        .scaleX(1.2f).scaleY(1.2f).alpha(0f)
                        .withEndAction(() -> finishCoverSwap(holder));
                }
                // The accent color comes from the player's current track, read again here rather
                // than taken from the parameter.
                PlayerTrackView currentTrack2 = App2.getPlayer().getDataSource().getCurrentTrack();
                applyAccentColor(currentTrack2 != null ? currentTrack2.getCover() : null);

            }
        }
    }

    // Swaps the covers once the cross-fade has finished and hides the old one.
    private static final void finishCoverSwap(EntityRadioPlayerHolder holder) {
        CoverView pom = holder.frontCover;
        holder.frontCover = holder.backCover;
        holder.backCover = pom;
        // After the swap, backCover is left GONE, transparent and at scale 0.8, so the next
        // fade-in starts slightly smaller. frontCover is raised above it.
        if (holder.backCover != null) {
            holder.backCover.setVisibility(View.GONE);
        }
        if (holder.backCover != null) {
            holder.backCover.setAlpha(0f);
        }
        if (holder.backCover != null) {
            holder.backCover.setScaleX(0.8f);
        }
        if (holder.backCover != null) {
            holder.backCover.setScaleY(0.8f);
        }
        if (holder.frontCover != null) {
            holder.frontCover.bringToFront();
        }
    }

    /**
     * Cancelling the fades also prevents a pending finishCoverSwap end action from running,
     * because ViewPropertyAnimator runs withEndAction only when an animation ends normally.
     */
    private final void resetCovers() {
        if (frontCover != null) {
            ViewPropertyAnimator animate1 = frontCover.animate();
            if (animate1 != null) {
                animate1.cancel();
            }
        }
        if (backCover != null) {
            ViewPropertyAnimator animate2 = backCover.animate();
            if (animate2 != null) {
                animate2.cancel();
            }
        }
        // The swap makes the view that just received the new image the front one, shown at once at
        // full size and opacity.
        CoverView pom = frontCover;
        frontCover = backCover;
        backCover = pom;
        if (frontCover != null) {
            frontCover.bringToFront();
        }
        if (frontCover != null) {
            frontCover.setVisibility(View.VISIBLE);
        }
        if (frontCover != null) {
            frontCover.setScaleX(1f);
        }
        if (frontCover != null) {
            frontCover.setScaleY(1f);
        }
        if (frontCover != null) {
            frontCover.setAlpha(1f);
        }
        if (backCover != null) {
            backCover.setVisibility(View.GONE);
        }
        if (backCover != null) {
            backCover.setAlpha(0f);
        }
        if (backCover != null) {
            // Unlike in finishCoverSwap, the back cover is shrunk to scale 0 here.
            backCover.setScaleX(0f);
        }
        if (backCover != null) {
            backCover.setScaleY(0f);
        }
    }

    /**
     * Steps the player back and may log an analytics tap.
     */
    private final void rewindOrPrevious() {
        PlayerBase player = App2.getPlayer();
        // The position below is read before previous() runs.
        long position = player.getPosition();
        player.previous();
        // A back_smart tap is logged only when the equalizer flag is on and the earlier position
        // is under 5000. For example, 3000 is logged and 8000 is not.
        if (player.isEqualizerEnabled() && position < 5000L) {
            App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.back_smart);
        }
    }

    /**
     * A tracklist that is not an EntityId yields null, and openEntity then does nothing.
     */
    private final void openTracklist() {
        Tracklist tl = App2.getPlayer().getTracklist();
        openEntity(tl instanceof EntityId ? (EntityId) tl : null);
    }

    /**
     * Dispatches on the id's type. A Radio recurses on its root id, so a radio seeded from a
     * playlist opens that playlist; null or other types are ignored.
     */
    private final void openEntity(@Nullable EntityId id) {
        if (id instanceof PlaylistId) {
            openPlaylist((PlaylistId) id);
        } else if (id instanceof AlbumId) {
            openAlbum((AlbumId) id, ListeningSource.None);
        } else if (id instanceof ArtistId) {
            openArtist((ArtistId) id, ListeningSource.None);
        } else if (id instanceof PersonId) {
            onPersonClick((PersonId) id);
        } else if (id instanceof Radio) {
            openEntity(((Radio) id).getRootId());
        }
    }

    /**
     * Binds the player's current track to texts, timeline labels and action buttons, and returns
     * early when there is no current track.
     */
    @Override
    public void onUserMode() {
        PlayerBase player = App2.getPlayer();
        PlayerTrackView currentTrack = player.getDataSource().getCurrentTrack();
        if (currentTrack == null) {
            return;
        }
        Tracklist tracklist = player.getTracklist();
        // Name and artist are rewritten only when the track differs from the one last bound via
        // setCurrentTrack.
        if (!PlayerTrack.Companion.equals(currentTrack, getCurrentTrack())) {
            setCurrentTrack(currentTrack);
            if (getTrackNameView() != null) {
                // The EXPLICIT flag is passed to formatTitle together with the track name.
                getTrackNameView().setText(formatTitle(currentTrack.getTrack().getName(), currentTrack.getTrack().getFlags().contains(MusicTrack.Flags.EXPLICIT)));
            }
            if (getTrackNameView() != null) {
                getTrackNameView().setSelected(true);
            }
            updateArtistName(currentTrack);
        }
        // The shown duration comes from getDuration. A negative value falls back to the
        // track's stored duration.
        long duration = player.getDuration();
        if (duration < 0L) {
            duration = currentTrack.getTrack().getDuration();
        }
        if (getDurationView() != null) {
            getDurationView().setText(TextFormatter.INSTANCE.formatTrackDuration(duration));
        }
        long position = player.getPosition();
        // Negative positions are shown as zero; for example, -1 is displayed as the formatted 0.
        if (position < 0L) {
            position = 0L;
        }
        if (getTimeView() != null) {
            getTimeView().setText(TextFormatter.INSTANCE.formatTrackDuration(position));
        }

        // Radio controls follow whether the track is radio-capable.
        setRadioEnabled(currentTrack.getTrack().isRadioCapable());
        getPlayPauseHolder().refresh();
        // The play/pause buttons of both the full player and the mini player are refreshed.
        getPlayerHolder().getMiniPlayer().getPlayPauseHolder().refresh();
        if (getTrackActionHolder() != null) {
            getTrackActionHolder().bind(currentTrack.getTrack(), tracklist);
        }
        updateLikeButton(currentTrack.getTrack(), tracklist);
        // The track menu is enabled only when canPlayTrack allows this track within the current
        // tracklist.
        getTrackMenuButton().setEnabled(TrackPermissionHelper.INSTANCE.canPlayTrack(currentTrack.getTrack(), tracklist));
    }

    /**
     * Checks run in order and the first match wins. The cover area toggles playback, previous
     * steps back, the track info opens artists, and the title or subtitle opens the tracklist;
     * anything else goes to the base class.
     */
    @Override
    public void onClick(@NonNull View v) {
        if (Intrinsics.areEqual(v, coverContainer) || Intrinsics.areEqual(v, frontCover)) {
            onPlayPauseClick();
        } else if (Intrinsics.areEqual(v, getPreviousButton())) {
            rewindOrPrevious();
        } else if (Intrinsics.areEqual(v, getTrackInfoBodyView())) {
            onArtistsClick();
        } else if (Intrinsics.areEqual(v, getTitleView()) || Intrinsics.areEqual(v, getSubtitleView())) {
            openTracklist();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Sets the title and subtitle only when the tracklist is a Radio; otherwise both are left
     * unchanged. The root id's type picks a string resource and a name, and the first matching
     * type wins.
     */
    public void updateRadioTitle() {
        Tracklist tracklist = App2.getPlayer().getTracklist();
        Pair<Integer, String> str;
        if (tracklist instanceof Radio) {
            ServerBasedEntityId rootId = ((Radio) tracklist).getRootId();
            // For example, an Album root gives radio_by_album with the album name, while a Person
            // root uses the full name.
            if (rootId instanceof MusicTrack) {
                str = new Pair<>(R.string.radio_by_track, ((MusicTrack) rootId).getName());
            } else if (rootId instanceof Album) {
                str = new Pair<>(R.string.radio_by_album, ((Album) rootId).getName());
            } else if (rootId instanceof Playlist) {
                str = new Pair<>(R.string.radio_by_playlist, ((Playlist) rootId).getName());
            } else if (rootId instanceof MusicTag) {
                str = new Pair<>(R.string.radio_by_tag, ((MusicTag) rootId).getName());
            } else if (rootId instanceof Artist) {
                str = new Pair<>(R.string.radio_by_artist, ((Artist) rootId).getName());
            } else if (rootId instanceof Person) {
                str = new Pair<>(R.string.radio_by_person, ((Person) rootId).getFullName());
            } else {
                // An unmatched root type shows the plain radio string with an empty subtitle.
                str = new Pair<>(R.string.radio, "");
            }

            int title = str.getFirst();
            String subtitle = str.getSecond();

            getTitleView().setText(title);
            getSubtitleView().setText(subtitle);
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    @Override
    public boolean isCollapsed() {
        return isCollapsed;
    }

    public void setCollapsed(boolean collapsed) {
        isCollapsed = collapsed;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    @Override
    public void applyAlpha(float progress) {
        // The background reaches only half of progress, so 0.6 gives 0.3. The other views take
        // progress directly.
        DimensUtils.setAlpha(getBackgroundView(), 0.5f * progress);
        DimensUtils.setAlpha(getCollapseButton(), progress);
        DimensUtils.setAlpha(getPlayerMenuButton(), progress);
        DimensUtils.setAlpha(getTitleContainer(), progress);
        DimensUtils.setAlpha(getSubtitleView(), progress);
        DimensUtils.setAlpha(getTrackNameView(), progress);
        DimensUtils.setAlpha(getArtistNameView(), progress);
        DimensUtils.setAlpha(getTrackMenuButton(), progress);
        DimensUtils.setAlpha(actionButtonContainer, progress);
        DimensUtils.setAlpha(timelineContainer, progress);
        DimensUtils.setAlpha(getTimeView(), progress);
        DimensUtils.setAlpha(getDurationView(), progress);
        DimensUtils.setAlpha(getPlayerControls(), progress);
    }

    /**
     * Restores the next button's clickability only when the audio session id is non-negative and
     * the player is not muted.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (App2.getPlayer().getAudioSessionId() >= 0 && !App2.getPlayer().isMuted()) {
            getNextButton().setClickable(true);
        }
    }

    /**
     * Next calls shuffleQueue and logs a forward tap. With a negative audio session it only makes
     * the button unclickable, until onResume restores it.
     */
    @Override
    public void onNextClick() {
        if (App2.getPlayer().getAudioSessionId() < 0) {
            getNextButton().setClickable(false);
        } else {
            App2.getPlayer().shuffleQueue();
            App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.forward);
        }
    }

    /**
     * Each call returns a new ExpandedOffsets, which measures the root at the moment it is built.
     */
    @Override
    public ContextDimensions createLayout() {
        return new ExpandedOffsets();
    }

    /**
     * Holds panel sizes that are computed once in the constructor from the root height and
     * dimension resources.
     */
    public final class ExpandedOffsets extends ContextDimensions {
        private final float panelHeight;
        private final float itemHeight;
        private final float maxOffset;

        @SuppressLint("NewApi")
        public ExpandedOffsets() {
            super(EntityRadioPlayerHolder.this.getPlayerHolder().getRoot().getContext());
            // Panel height is the root height minus the mini player and bottom panel heights, for
            // example 2000 - 150 - 120 = 1730. getHeight is 0 before layout, which makes the
            // result negative.
            float panel = EntityRadioPlayerHolder.this.getPlayerHolder().getRoot().getHeight()
                - this.getDimension(R.dimen.miniplayer_height) - this.getDimension(R.dimen.bottom_panel_height);
            int it;
            // On Android Q and later, keep clear of the system gesture area.
            if ((it = Build.VERSION.SDK_INT) >= 29 || it >= 28
                && Intrinsics.areEqual(Build.VERSION.CODENAME, "Q")) {
                // When insets are missing, no gesture inset is subtracted. With a bottom inset of
                // 60, the example above becomes 1670.
                WindowInsets insets = EntityRadioPlayerHolder.this.getPlayerHolder().getInsets();
                if (insets != null) {
                    Insets gestureInsets = insets.getMandatorySystemGestureInsets();
                    int bottom = gestureInsets.bottom;
                    panel -= bottom;
                }
            }
            this.panelHeight = panel;
            itemHeight = this.getDimension(R.dimen.item_height_large);
            // maxOffset is twice the large item height, so 96 gives 192.
            maxOffset = 2 * itemHeight;
        }

        @Override
        public void onCreate() {
            WindowInsets insets = EntityRadioPlayerHolder.this.getPlayerHolder().getInsets();
            int statusBarInset = insets != null ? WindowInsetsKt.getBottomInset(insets) : App2.getLayoutDimensions().getStatusBarHeight();
            int padding = statusBarInset + App2.getLayoutDimensions().getBottomPanelHeight() / 2;
            ImageView collapse = EntityRadioPlayerHolder.this.getCollapseButton();
            ViewLayoutKt.setTopMargin(collapse, padding);

            View trackMenu = EntityRadioPlayerHolder.this.getTrackMenuButton();
            ViewLayoutKt.setTopMargin(trackMenu, padding);
        }
    }

    /**
     * A new animator is created per call, and its overrides drive this holder's views.
     */
    @Override
    public ViewModeAnimator createViewModeAnimator() {
        return new RadioModeAnimator();
    }

    /**
     * The mark methods set enabled states, covers and texts at phase changes. The progress methods
     * set alpha values from a progress fraction.
     */
    public final class RadioModeAnimator extends ViewModeAnimator {

        @Override
        protected void setAdProgress(float progress) {
            if (getTrackNameView() != null) {
                getTrackNameView().setAlpha(progress);
            }
            if (EntityRadioPlayerHolder.this.getTitleContainer() != null) {
                EntityRadioPlayerHolder.this.getTitleContainer().setAlpha(progress);
            }
            if (getFrontCover() != null) {
                getFrontCover().setAlpha(progress);
            }
            getBackgroundView().setAlpha(0.2f * progress);
            getTintView().setAlpha(progress * 0.1f);
        }

        @Override
        protected void markAd() {
            super.markAd();
            if (EntityRadioPlayerHolder.this.getTitleContainer() != null) {
                EntityRadioPlayerHolder.this.getTitleContainer().setEnabled(true);
            }
            if (getRadioButton() != null) {
                getRadioButton().setEnabled(false);
            }
            if (getRadioButton() != null) {
                getRadioButton().setClickable(false);
            }
            if (getRadioButton() != null) {
                getRadioButton().setFocusable(false);
            }
        }

        @Override
        protected void markShowingAd() {
            super.markShowingAd();
            if (getFrontCover() != null) {
                EntityRadioPlayerHolder.resetCoversOf(EntityRadioPlayerHolder.this);
                EntityRadioPlayerHolder.setCoverState(EntityRadioPlayerHolder.this, new CoverController(getBackgroundView(), getTintView(), getFrontCover()));
                CoverController cover = EntityRadioPlayerHolder.getCoverState(EntityRadioPlayerHolder.this);
                if (cover != null) {
                    cover.updateCover();
                }
            }
            if (getTrackNameView() != null) {
                // The track name shows the ad title string, or null when the artist view or its
                // context is missing.
                getTrackNameView().setText(getArtistNameView() != null && getArtistNameView().getContext() != null ? getArtistNameView().getContext().getString(R.string.ad_player_title) : null);
            }
            if (getArtistNameView() != null) {
                getArtistNameView().setText("");
            }
            updateRadioTitle();
        }

        @Override
        protected void markUser() {
            if (getTrackNameView() != null) {
                getTrackNameView().setEnabled(true);
            }
            if (getArtistNameView() != null) {
                getArtistNameView().setEnabled(true);
            }
            getNextButton().setEnabled(true);
            getPreviousButton().setEnabled(true);
            if (getLikeButton() != null) {
                getLikeButton().setEnabled(true);
            }
            if (getActionButton() != null) {
                getActionButton().setEnabled(true);
            }
            if (getTimeline() != null) {
                Drawable thumb = androidx.core.content.res.ResourcesCompat.getDrawable(getTimeline().getResources(),
                    R.drawable.ic_timeline_thumb, getTimeline().getContext().getTheme());
                int thumbSize = getTimeline().getResources().getDimensionPixelOffset(R.dimen.timeline_thumb_size);
                int timelineHeight = getTimeline().getResources().getDimensionPixelOffset(R.dimen.timeline_height);
                if (thumb != null) {
                    // The thumb is thumbSize wide and twice thumbSize tall, centred on half the
                    // timeline height. For example, height 40 and size 12 give top 8 and bottom
                    // 32.
                    thumb.setBounds(0, timelineHeight / 2 - thumbSize, thumbSize, timelineHeight / 2 + thumbSize);
                }
                getTimeline().setThumb(thumb);
                getTimeline().setEnabled(true);
                getTimeline().setProgressDrawable(BitmapUtils.getDrawableById(getTimeline().getContext(),
                    R.drawable.progress_player_timeline));
            }
            getTrackMenuButton().setEnabled(true);
            super.markUser();
        }

        @Override
        protected void setUserProgress(float progress) {
            float buttonAlpha = 0.2f + 0.8f * progress;
            if (getTrackNameView() != null) {
                getTrackNameView().setAlpha(progress);
            }
            if (getArtistNameView() != null) {
                getArtistNameView().setAlpha(progress);
            }
            getNextButton().setAlpha(buttonAlpha);
            getPreviousButton().setAlpha(buttonAlpha);
            if (getLikeButton() != null) {
                getLikeButton().setAlpha(progress);
            }
            if (getActionButton() != null) {
                getActionButton().setAlpha(progress);
            }
            if (getFrontCover() != null) {
                getFrontCover().setAlpha(progress);
            }
            getBackgroundView().setAlpha(0.2f * progress);
            getTintView().setAlpha(0.1f * progress);
            if (getQueueButton() != null) {
                getQueueButton().setAlpha(progress);
            }
            if (getRadioButton() != null) {
                getRadioButton().setAlpha(progress);
            }
        }

        @Override
        protected void markHidingUser() {
            super.markHidingUser();
            // Clearing the current track makes the next onUserMode rewrite the texts. The next
            // updateCover then has no previous cover, so it resets instead of cross-fading.
            setCurrentTrack(null);
            getNextButton().setEnabled(false);
            getPreviousButton().setEnabled(false);
            if (getLikeButton() != null) {
                getLikeButton().setEnabled(false);
            }
            if (getActionButton() != null) {
                getActionButton().setEnabled(false);
            }
            if (getTimeline() != null) {
                // The timeline loses its thumb, takes the ad progress drawable and is disabled, so
                // it cannot be dragged.
                getTimeline().setThumb(null);
                getTimeline().setProgressDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(getTimeline().getResources(),
                    R.drawable.progress_player_timeline_ad, getTimeline().getContext().getTheme()));
                getTimeline().setEnabled(false);
            }
            if (getTrackNameView() != null) {
                getTrackNameView().setEnabled(false);
            }
            if (getArtistNameView() != null) {
                getArtistNameView().setEnabled(false);
            }
            getTrackMenuButton().setEnabled(false);
        }

        @Override
        public void startAnimation(@NonNull Animation a) {
            // Animations run on the holder's root view.
            EntityRadioPlayerHolder.this.getRootView().startAnimation(a);
        }

        @Override
        protected void setHideUserProgress(float progress) {
            // Progress is inverted, so 0.25 acts like 0.75 in setUserProgress and the views fade
            // out as hiding advances.
            progress = 1f - progress;
            float buttonAlpha = 0.2f + 0.8f * progress;
            if (getTrackNameView() != null) {
                getTrackNameView().setAlpha(progress);
            }
            if (getArtistNameView() != null) {
                getArtistNameView().setAlpha(progress);
            }
            getNextButton().setAlpha(buttonAlpha);
            getPreviousButton().setAlpha(buttonAlpha);
            if (getLikeButton() != null) {
                getLikeButton().setAlpha(progress);
            }
            if (getActionButton() != null) {
                getActionButton().setAlpha(progress);
            }
            if (getFrontCover() != null) {
                getFrontCover().setAlpha(progress);
            }
            getBackgroundView().setAlpha(0.2f * progress);
            getTintView().setAlpha(0.1f * progress);
            if (getQueueButton() != null) {
                getQueueButton().setAlpha(progress);
            }
            if (getRadioButton() != null) {
                getRadioButton().setAlpha(progress);
            }
        }

        @Override
        protected void markHidingAd() {
            super.markHidingAd();
            // Destroys the controller created in markShowingAd. coverState still points to it
            // until the next ad replaces it.
            CoverController cover = EntityRadioPlayerHolder.getCoverState(EntityRadioPlayerHolder.this);
            if (cover != null) {
                cover.destroy();
            }
            if (EntityRadioPlayerHolder.this.getTitleContainer() != null) {
                EntityRadioPlayerHolder.this.getTitleContainer().setEnabled(false);
            }
            if (getRadioButton() != null) {
                getRadioButton().setEnabled(true);
            }
            if (getRadioButton() != null) {
                getRadioButton().setClickable(true);
            }
            if (getRadioButton() != null) {
                getRadioButton().setFocusable(true);
            }
        }

        @Override
        protected void markShowingUser() {
            super.markShowingUser();
            // refreshState then refills the views, and it acts only in the USER or SHOW_USER
            // state.
            refreshState();
        }

        @Override
        protected void setHideAdProgress(float progress) {
            // Inverts progress the same way as setHideUserProgress, mirroring setAdProgress.
            progress = 1f - progress;
            if (getTrackNameView() != null) {
                getTrackNameView().setAlpha(progress);
            }
            if (EntityRadioPlayerHolder.this.getTitleContainer() != null) {
                EntityRadioPlayerHolder.this.getTitleContainer().setAlpha(progress);
            }
            if (getFrontCover() != null) {
                getFrontCover().setAlpha(progress);
            }
            getBackgroundView().setAlpha(0.2f * progress);
            getTintView().setAlpha(progress * 0.1f);
        }
    }

    /**
     * Returns whichever cover is in front now, which changes after every swap.
     */
    public final CoverView getFrontCover() {
        return frontCover;
    }

    /**
     * These static accessors let the inner animator read and replace coverState and trigger
     * resetCovers.
     */
    public static final CoverController getCoverState(EntityRadioPlayerHolder y) {
        return y.coverState;
    }

    public static final void resetCoversOf(EntityRadioPlayerHolder y) {
        y.resetCovers();
    }

    public static final void setCoverState(EntityRadioPlayerHolder y, CoverController w) {
        y.coverState = w;
    }

}
