/*
 * Binds the shared views of a music player screen to the global player and turns user taps into
 * player, menu and navigation actions. Subclasses supply the layout dimensions, the view-mode
 * animator and the tracklist, next and user-mode updates. onAttach registers this holder with the
 * player, track-content, sleep-timer, skips and server-availability event sources, then refreshes
 * the queue, layout and progress. unsubscribe removes the same registrations. Player events arrive
 * through listener callbacks, and the ones that touch views are posted to the UI thread. The
 * current PlayerTrackView is held in one field that the menu, like, cache and artist actions read.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.uma.musicvl.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.service.TrackContentManager;
import ru.pelraro.moosic.ui.base.TrackActionHolder;
import ru.pelraro.moosic.ui.base.bsd.ChooseArtistMenuDialog;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;
import ru.pelraro.moosic.ui.player.ViewModeAnimator;
import ru.pelraro.moosic.ui.player.base.BufferingDrawable;
import ru.pelraro.moosic.ui.player.free_user_player.SkipsController;
import ru.pelraro.moosic.ui.utils.BackgroundUtils;
import ru.pelraro.toolkit.events.EventSource;

public abstract class PlayerBaseHolder implements PlayerCover, MusicPlayer.PlayerStateListener, MusicPlayer.RefreshListener,
        MusicPlayer.ReadyListener, MusicPlayer.TrackListener, TrackContentManager.TrackIdHandler,
        View.OnClickListener, TrackMenuView, TrackActions, SkipsController.SkipsChangeListener,
        ServerAvailability.StateListener, AutoOffTimer.Listener {
    /**
     * Inflated player screen; every view below is looked up inside it, and getRootView returns it
     * unchanged.
     */
    private final View rootView;
    private final PlayerViewHolder playerViewHolder;
    private final ImageView playerMenuButton;
    private final ImageView collapseButton;
    private final View titleContainer;
    private final TextView tracklistTitle;
    private final TextView broadcastOn;
    private final TextView tracklistSubTitle;
    private final View trackMenuButton;
    private final ImageView actionButton;
    private final TrackActionHolder trackActionHolder;
    private final View playerControls;
    private final PlayerTrackButton playPauseHolder;
    private final ImageView nextButton;
    private final ImageView previousButton;
    private final ImageView replayButton;
    private final ImageView repeatButton;
    private final ImageView shuffleButton;
    private final ImageView likeButton;
    private final View queueButton;
    private final View radioButton;
    private final View trackInfoBody;
    private final TextView trackNameView;
    private final TextView artistNameView;
    private final AppCompatSeekBar timeline;
    private final ImageView bufferingView;
    private final TextView timeView;
    private final TextView durationView;
    private final ImageView backgroundView;
    private final View tintBackground;
    private final View noConnectionMessage;
    private final TextView subscriptionView;
    /**
     * Track currently shown by the player; null until a subclass sets it, and each track action
     * returns early while it is null.
     */
    private PlayerTrackView playerTrack;
    /**
     * While true, updateProgress leaves the timeline position and the elapsed-time text alone but
     * still updates buffering, duration and secondary progress.
     */
    private boolean suppressProgress;
    /**
     * Replaced with a freshly created instance on every onAttach, so it holds only for the current
     * attachment.
     */
    private ContextDimensions layout;
    private final ViewModeAnimator viewModeAnimator;

    /**
     * Views checked for null below are optional in the layouts and their getters may return null.
     * Collapse, play/pause, next and tint background are used without a check, so every layout
     * must contain them.
     */
    public PlayerBaseHolder(@NonNull View rootView, @NonNull PlayerViewHolder playerViewHolder) {
        this.rootView = rootView;
        this.playerViewHolder = playerViewHolder;

        collapseButton = rootView.findViewById(R.id.collapsePlayer);
        titleContainer = rootView.findViewById(R.id.titleContainer);
        tracklistTitle = rootView.findViewById(R.id.tracklistTitle);
        broadcastOn = rootView.findViewById(R.id.broadcastOn);
        tracklistSubTitle = rootView.findViewById(R.id.tracklistSubTitle);
        playerMenuButton = rootView.findViewById(R.id.playerMenu);
        trackMenuButton = rootView.findViewById(R.id.trackMenu);
        actionButton = rootView.findViewById(R.id.action);
        trackActionHolder = actionButton != null ? new TrackActionHolder(actionButton, 0, 2, null) : null;
        playerControls = rootView.findViewById(R.id.playerControls);
        playPauseHolder = new PlayerTrackButton(rootView.findViewById(R.id.playPause));
        nextButton = rootView.findViewById(R.id.next);
        previousButton = rootView.findViewById(R.id.previous);
        replayButton = rootView.findViewById(R.id.replay);
        repeatButton = rootView.findViewById(R.id.repeat);
        shuffleButton = rootView.findViewById(R.id.shuffle);
        queueButton = rootView.findViewById(R.id.playerQueueButton);
        radioButton = rootView.findViewById(R.id.playerRadioButton);
        likeButton = rootView.findViewById(R.id.likeTrack);
        trackInfoBody = rootView.findViewById(R.id.trackInfoBody);
        trackNameView = rootView.findViewById(R.id.trackName);
        artistNameView = rootView.findViewById(R.id.artistName);
        timeline = rootView.findViewById(R.id.timeline);
        bufferingView = rootView.findViewById(R.id.buffering);
        timeView = rootView.findViewById(R.id.time);
        durationView = rootView.findViewById(R.id.duration);
        backgroundView = rootView.findViewById(R.id.background);
        tintBackground = rootView.findViewById(R.id.tintBg);
        noConnectionMessage = rootView.findViewById(R.id.no_connection_message);
        subscriptionView = rootView.findViewById(R.id.subscription);

        // createLayout and createViewModeAnimator run while this constructor runs, before any
        // subclass constructor body. Implementations must not rely on subclass fields assigned
        // there.
        layout = createLayout();

        viewModeAnimator = createViewModeAnimator();

        if (actionButton != null)
            actionButton.setOnClickListener(this);

        if (trackMenuButton != null)
            trackMenuButton.setOnClickListener(this);

        if (trackInfoBody != null)
            trackInfoBody.setOnClickListener(this);

        if (shuffleButton != null)
            shuffleButton.setOnClickListener(this);

        if (replayButton != null)
            replayButton.setOnClickListener(this);

        playPauseHolder.getButton().setOnClickListener(this);

        nextButton.setOnClickListener(this);

        if (repeatButton != null)
            repeatButton.setOnClickListener(this);

        if (likeButton != null)
            likeButton.setOnClickListener(this);

        collapseButton.setOnClickListener(this);

        if (playerMenuButton != null)
            playerMenuButton.setOnClickListener(this);

        if (queueButton != null)
            queueButton.setOnClickListener(this);

        if (radioButton != null)
            radioButton.setOnClickListener(this);

        if (subscriptionView != null)
            subscriptionView.setOnClickListener(this);

        // The previous button is always hidden here, and no click branch handles it.
        if (previousButton != null) {
            previousButton.setVisibility(View.GONE);
        }

        // Both backgrounds get a CrossfadeDrawable, so later background and tint changes are drawn
        // through that drawable.
        if (backgroundView != null)
            backgroundView.setImageDrawable(new CrossfadeDrawable());

        tintBackground.setBackground(new CrossfadeDrawable());
    }

    @Override
    public void onResume() {
        updateNoConnectionMessage();
    }

    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isCollapsed() {
        return false;
    }

    @Override
    public final View getRootView() {
        return rootView;
    }

    @Override
    public void onAttach() {
        // Every registration made here has a matching removal in unsubscribe. The skips controller
        // and its notifier may be absent, so both are null-checked in both places.
        App2.getPlayer().getPositionEvent().plusAssign(this);
        App2.getPlayer().getErrorEvent().plusAssign(this);
        App2.getPlayer().getVoidEvent().plusAssign(this);
        App2.getPlayer().getStopEvent().plusAssign(this);
        App2.getDataManager().getAppServices().getTrackContentManager().getTrackIdNotifier().plusAssign(this);
        App2.getPlayer().getSleepTimer().getListeners().plusAssign(this);
        ServerAvailability.INSTANCE.getAvailabilityChanged().plusAssign(this);
        SkipsController skips_controller = App2.getPlayer().getSkipsController();
        if (skips_controller != null) {
            EventSource changeNotifier = skips_controller.getChangeNotifier();
            if (changeNotifier != null) changeNotifier.plusAssign(this);
        }

        // A muted player shows the ad view mode on attach; otherwise the animator returns to its
        // default state.
        if (App2.getPlayer().isMuted())
            viewModeAnimator.showAd();
        else viewModeAnimator.reset();

        // The tracklist refreshes first, and only when the queue is not empty. A new layout is
        // then built and created.
        onQueueChanged();

        setLayout(createLayout());
        getLayout().onCreate();

        // The timeline reset is posted so that it runs after layout, when the seek bar has a width
        // for placing the buffering indicator.
        if (timeline != null) {
            timeline.post(() -> {
                timeline.setProgress(0);
                updateProgress(App2.getPlayer());
            });
        }
        updateNoConnectionMessage();
    }

    @Override
    public void unsubscribe() {
        App2.getPlayer().getPositionEvent().minusAssign(this);
        App2.getPlayer().getErrorEvent().minusAssign(this);
        App2.getPlayer().getVoidEvent().minusAssign(this);
        App2.getPlayer().getStopEvent().minusAssign(this);
        App2.getDataManager().getAppServices().getTrackContentManager().getTrackIdNotifier().minusAssign(this);
        App2.getPlayer().getSleepTimer().getListeners().minusAssign(this);
        SkipsController skips_controller = App2.getPlayer().getSkipsController();
        if (skips_controller != null) {
            EventSource changeNotifier = skips_controller.getChangeNotifier();
            if (changeNotifier != null) changeNotifier.minusAssign(this);
        }
        ServerAvailability.INSTANCE.getAvailabilityChanged().minusAssign(this);
    }

    @NonNull
    public abstract ContextDimensions createLayout();

    @NonNull
    public abstract ViewModeAnimator createViewModeAnimator();

    @Override
    public ContextDimensions getLayout() {
        return layout;
    }

    public void setLayout(ContextDimensions layout) {
        this.layout = layout;
    }

    /**
     * Dispatches on which view was tapped. Listeners are set only on non-null views and v is never
     * null, so a missing optional view can never match a branch.
     */
    @Override
    public void onClick(@NonNull View v) {
        if (v.equals(collapseButton)) {
            onBackClick();
        } else if (v.equals(playerMenuButton)) {
            openSettings();
        } else if (v.equals(playPauseHolder.getButton())) {
            togglePlayPause();
        } else if (v.equals(nextButton)) {
            onNextClick();
        } else if (v.equals(likeButton)) {
            onLikeClick();
        } else if (v.equals(trackMenuButton)) {
            onMenuClick();
        } else if (v.equals(actionButton)) {
            onCacheClick();
        } else if (v.equals(subscriptionView)) {
            onSubscribeClick();
        } else if (v.equals(radioButton)) startMix();
    }

    public void onBackClick() {
        playerViewHolder.hidePlayer();
    }

    /**
     * Opens the track menu with the playlist option flag set, using the source screen, position
     * and qid of the shown track.
     */
    private void onMenuClick() {
        PlayerTrackView playerTrack = this.playerTrack;
        if (playerTrack == null) {
            return;
        }
        TracklistSourceParams statInfo = new TracklistSourceParams(playerTrack.getPlaySourceScreen(), App2.getPlayer().getTracklist(), playerTrack.getTracklistPosition(), playerTrack.getQid(), null, null, 48, null);
        showTrackMenu(playerTrack.getTrack(), statInfo, true);
    }

    /**
     * The tracklist is read a second time from the player for the stats parameters. The position
     * and qid come from the current field value.
     */
    private void onCacheClick() {
        Tracklist tracklist = App2.getPlayer().getTracklist();
        if (tracklist == null) return;
        PlayerTrackView pt = this.playerTrack;
        if (pt == null) return;
        // Shows the remove-from-tracklist dialog for the current track. The cache click is only
        // reported when a tracklist and a current track exist.
        MusicTrack track = pt.getTrack();
        ListeningSource sourceScreen = App2.getPlayer().getTracklistSource();
        Tracklist tracklist2 = App2.getPlayer().getTracklist();
        int tracklistPosition = this.playerTrack.getTracklistPosition();
        String qid = this.playerTrack != null ? this.playerTrack.getQid() : null;
        deleteTrack(track, tracklist,
                new TracklistSourceParams(sourceScreen, tracklist2,
                tracklistPosition, qid, null, null, 48, null));
        App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.cache);
    }

    /**
     * Returns quietly when there is no track or tracklist. The add tap is still reported when the
     * track cannot be played and nothing else happens.
     */
    private void onLikeClick() {
        PlayerTrackView playerTrack = this.playerTrack;
        if (playerTrack == null) {
            return;
        }
        MusicTrack track = playerTrack.getTrack();
        if (track == null) {
            return;
        }
        Tracklist tracklist = App2.getPlayer().getTracklist();
        if (tracklist == null) {
            return;
        }
        if (TrackPermissionHelper.INSTANCE.canPlayTrack(track, tracklist)) {
            ListeningSource sourceScreen = App2.getPlayer().getTracklistSource();
            Tracklist tracklist2 = App2.getPlayer().getTracklist();
            PlayerTrackView playerTrackView = this.playerTrack;
            int tracklistPosition = playerTrackView.getTracklistPosition();
            String qid = this.playerTrack != null ? this.playerTrack.getQid() : null;
            PlaylistId playlistId = null;
            TracklistSourceParams statInfo = new TracklistSourceParams(sourceScreen, tracklist2, tracklistPosition, qid, null, null, 48, null);
            // A playlist id is passed only when the track was queued from a playlist whose record
            // exists in the database. Otherwise the id stays null.
            Tracklist.Type tracklistType = this.playerTrack != null ? this.playerTrack.getTracklistType() : null;
            ru.pelraro.moosic.model.types.Tracklist.Type type = ru.pelraro.moosic.model.types.Tracklist.Type.PLAYLIST;
            if (tracklistType == type) {
                Playlist playlist = App2.getDatabase().getPlaylistDao().getById(this.playerTrack.getTracklistId());
                if (playlist != null) {
                    playlistId = playlist;
                }
            }
            playTrackInPlaylist(track, statInfo, playlistId);
        }
        App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.add);
    }


    private void openSettings() {
        View root = rootView;
        Context context = root.getContext();
        PlayerSettingsDialog sst = new PlayerSettingsDialog(context);
        sst.show();
        App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.settings);
    }

    /**
     * Starts radio from the data source's current track, not from the playerTrack field. Nothing
     * happens unless that track exists and is radio-capable, and only then is the mix tap
     * reported.
     */
    private void startMix() {
        PlayerTrackView trackView = App2.getPlayer().getDataSource().getCurrentTrack();
        if (trackView == null) return;
        AbsTrackImpl track = trackView.getTrack();
        if (track == null) return;
        if (!track.isRadioCapable()) return;
        App2.getPlayer().playRadio(track, ListeningSource.player_mix_track);
        App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.mix);
    }

    /**
     * The purchase event is logged before the branch. With no subscription the purchase screen
     * opens; with one the player is hidden and app settings open.
     */
    private void onSubscribeClick() {
        App2.getAnalytics().getPurchaseEvents().trackEvent("purchase_audio_adv");
        if (App2.getProfileVersion().getSubscription().isAbsent()) {
            MainActivity activity = getMainActivity();
            if (activity != null) {
                activity.openPurchaseSubscription();
            }
        } else {
            playerViewHolder.hidePlayer();
            MainActivity activity = getMainActivity();
            if (activity != null) {
                activity.openSettings();
            }
        }
    }

    public final void togglePlayPause() {
        boolean isPlaying = App2.getPlayer().isShuffled();
        App2.getPlayer().restart();
        App2.getAnalytics().getMainTapEvents().trackPlayerTap(isPlaying ? ClickTarget.pause : ClickTarget.play);
    }

    /**
     * Every playback state change rebuilds the tracklist through the subclass.
     */
    @Override
    public void onPlayerStateChanged(@NotNull MusicPlayer.PlaybackAction reason) {
        updateTracklist();
    }

    @Override
    public void onReady() {
        onQueueChanged();
    }

    /**
     * An empty queue skips the update, so the last shown tracklist stays on screen.
     */
    public void onQueueChanged() {
        if (App2.getPlayer().getQueue().size() == 0) return;
        updateTracklist();
    }

    /**
     * Posted to the root view so the visibility change runs on the UI thread after any pending
     * layout work.
     */
    @Override
    public void onSleepTimerChanged() {
        rootView.post(this::updateTitleVisibility);
    }

    public void onConnectionChanged() {
        updateNoConnectionMessage();
    }

    /**
     * Reacts only when the changed id matches the shown track. The field is then refreshed from
     * the data source at the same queue index, which may give null. The user-mode redraw is posted
     * and runs only while the animator is in USER or SHOW_USER.
     */
    @Override
    public void onTrackChanged(@NotNull TrackId track) {
        PlayerTrackView pt = playerTrack;
        if (pt == null) return;
        if (!Objects.equals(track, pt.getTrack()))
            return;
        int queueIndex = pt.getQueueIndex();
        playerTrack = App2.getPlayer().getDataSource().getTrackAt(queueIndex);
        rootView.post(() -> {
            if (viewModeAnimator.getState() == ViewModeAnimator.State.USER
                    || viewModeAnimator.getState() == ViewModeAnimator.State.SHOW_USER) {
                updateUserMode();
            }
        });
    }

    /**
     * Refresh hides the user view while muted and hides the ad view otherwise.
     */
    @Override
    public void onRefresh() {
        if (App2.getPlayer().isMuted())
            viewModeAnimator.hideUser();
        else viewModeAnimator.hideAd();
    }

    /**
     * Both the buffering indicator and the timeline must exist, or nothing is updated. The
     * timeline works in per-mille: a position of 30000 in a duration of 120000 gives 250, and a
     * buffered fraction of 0.75 gives 750.
     */
    @Override
    public void updateProgress(@NonNull PlayerBase player) {
        if (bufferingView == null || timeline == null) return;

        if (player.getPlayState() == MusicPlayer.PlayState.BUFFERING) {
            // A new BufferingDrawable is made only when the icon becomes visible, so repeated
            // buffering ticks reuse the running one.
            if (bufferingView.getVisibility() != View.VISIBLE) {
                bufferingView.setImageDrawable(new BufferingDrawable());
                bufferingView.setVisibility(View.VISIBLE);
            }
            // Places the buffering icon at the furthest of primary and secondary progress. Take
            // width 500, padding 20 on each side, progress 300, secondary 400 and max 1000: width
            // is 460 and left is 20 + 460 * 400 / 1000 = 204. The multiply comes before the divide
            // so integer division does not drop the result to zero.
            int width = timeline.getWidth() - timeline.getPaddingLeft() - timeline.getPaddingRight();
            int progress = Math.max(timeline.getProgress(), timeline.getSecondaryProgress());
            int left = timeline.getPaddingLeft() + width * progress / timeline.getMax();
            ViewLayoutKt.setLeftMargin(bufferingView, left);
        } else {
            bufferingView.setImageDrawable(null);
            bufferingView.setVisibility(View.GONE);

            if (!suppressProgress) {
                // A zero or negative duration gives progress 0, which avoids dividing by zero. A
                // negative position is clamped to 0 for the elapsed-time text.
                int progress = player.getDuration() > 0L ?
                        (int) (1000 * player.getPosition() / player.getDuration()) : 0;
                timeline.setProgress(progress);

                long playerPosition = Math.max(player.getPosition(), 0L);
                if (timeView != null) {
                    timeView.setText(TextFormatter.INSTANCE.formatTrackDuration(playerPosition));
                }
            }
            long duration = Math.max(player.getDuration(), 0L);
            if (durationView != null) {
                durationView.setText(TextFormatter.INSTANCE.formatTrackDuration(duration));
            }
        }
        int secondaryProgress = (int) (1000 * player.getBufferedFraction());
        timeline.setSecondaryProgress(secondaryProgress);
    }

    public final void setSuppressProgress(boolean suppressProgress) {
        this.suppressProgress = suppressProgress;
    }

    /**
     * While the sleep timer is scheduled, broadcastOn shows and the tracklist title hides.
     * Otherwise the title shows only when its text is not empty.
     */
    public final void updateTitleVisibility() {
        broadcastOn.setVisibility(App2.getPlayer().getSleepTimer().isScheduled() ? View.VISIBLE : View.GONE);
        tracklistTitle.setVisibility(App2.getPlayer().getSleepTimer().isScheduled()
                || tracklistTitle.getText().length() <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns null for a null title. When explicit is true, a space and a fixed mark are appended.
     * The bold span covers only the original title characters: for "Song" it covers 0 to 4 and the
     * appended text stays unbolded.
     */
    public final CharSequence buildExplicitTitle(String title, boolean explicit) {
        if (title == null) {
            return null;
        }
        String text = explicit ? title + " \uD83C\uDD34" : title;
        Spannable titleSpanned;
        titleSpanned = new SpannableString(text);
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(App2.getApp(), R.font.ttnorms_bold);
        // requireNonNull throws here when the bundled font cannot be loaded, so a missing font
        // fails on title build rather than drawing a plain title.
        Objects.requireNonNull(typeface);
        // Only the title itself is set in the bold font, not the explicit mark
        titleSpanned.setSpan(new ru.pelraro.utils.CustomTypefaceSpan(typeface), 0, title.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return titleSpanned;
    }

    /**
     * Icon and accessibility text follow the LIKED flag. The button stays enabled when the track
     * is playable in this tracklist, and a liked track keeps it enabled even when it cannot be
     * played. Otherwise it is dimmed to a third and disabled.
     */
    public final void updateLikeState(MusicTrack track, TracklistId tracklist) {
        if (likeButton == null) return;
        likeButton.setImageResource(track.getFlags().contains(MusicTrack.Flags.LIKED)
                ? R.drawable.ic_check
                : R.drawable.ic_add);
        likeButton.setContentDescription(App2.getApp().getText(
                track.getFlags().contains(MusicTrack.Flags.LIKED)
                        ? R.string.delete_from_my_music
                        : R.string.add_to_my_music));

        if (TrackPermissionHelper.INSTANCE.canPlayTrack(track, tracklist)
                || track.getFlags().contains(MusicTrack.Flags.LIKED)) {
            likeButton.setAlpha(1f);
            likeButton.setEnabled(true);
        } else {
            likeButton.setAlpha(0.33f);
            likeButton.setEnabled(false);
        }
    }

    /**
     * Acts only in the AD state. The ad click is logged first, and playback resumes only when the
     * audio effects event has a first source.
     */
    public final void processAdMode() {
        if (viewModeAnimator.getState() == ViewModeAnimator.State.AD) {
            App2.getAnalytics().sendEvent("ad_click");
            PlayerBase player = App2.getPlayer();
            AudioEffectsEvent.Item source = CoverPhotoHelper.instance.firstSource(player.getAudioEffectsEvent());
            if (source == null) return;
            player.play();
        }
    }

    /**
     * In USER state, a track with one database artist opens that artist directly, and several
     * artists open a chooser dialog. No artists means no action. Any other state goes to ad
     * handling.
     */
    public final void onArtistClick() {
        if (viewModeAnimator.getState() == ViewModeAnimator.State.USER) {
            PlayerTrackView playerTrack = this.playerTrack;
            if (playerTrack == null) return;
            MusicTrack track = playerTrack.getTrack();
            if (track == null) return;
            List artists = App2.getDatabase().getArtistDao().getTrackArtists(track).toList();
            if (artists.isEmpty()) return;
            if (artists.size() == 1) {
                playerViewHolder.getMainActivity().openArtist(
                        (ArtistId) artists.get(0), getListeningSource(App2.getPlayer().getCurrentIndex()));
            } else {
                ChooseArtistMenuDialog dialog = new ChooseArtistMenuDialog(
                        playerViewHolder.getMainActivity(), artists,
                        getListeningSource(App2.getPlayer().getCurrentIndex()),
                        null, 8, null);
                dialog.show();
            }
        } else processAdMode();
    }

    /**
     * Enabled, clickable, focusable and alpha change together, so a disabled radio button neither
     * reacts to taps nor takes focus.
     */
    public final void setRadioEnabled(boolean enabled) {
        if (radioButton == null) return;
        radioButton.setEnabled(enabled);
        radioButton.setClickable(enabled);
        radioButton.setFocusable(enabled);
        radioButton.setAlpha(enabled ? 1f : 0.3f);
    }

    public abstract void onNextClick();

    /**
     * Same split as onArtistClick: play/pause in USER state, ad handling otherwise.
     */
    public final void onPlayerControlClick() {
        if (viewModeAnimator.getState() == ViewModeAnimator.State.USER)
            togglePlayPause();
        else processAdMode();
    }

    /**
     * The current index resolves to the player's live tracklist. Other indices go through the
     * index mapper before the stored queue is read.
     */
    @Override
    public TracklistId getTracklistIdAt(int i) {
        if (i == App2.getPlayer().getCurrentIndex()) {
            return App2.getPlayer().getTracklist();
        } else {
            return App2.getDatabase().getPlayerTrackQueue().getTracklistAt(App2.getPlayer().getIndexMapper().mapIndex(i));
        }
    }

    /**
     * The current index uses the player's tracklist source. Other indices use the source screen
     * stored on the queued track, and None when the track or its source is missing.
     */
    @Override
    public ListeningSource getListeningSource(int i) {
        if (i == App2.getPlayer().getCurrentIndex()) {
            return App2.getPlayer().getTracklistSource();
        }
        PlayerTrack track = App2.getPlayer().getDataSource().getTrackAt(i);
        if (track != null) {
            ListeningSource playSourceScreen = track.getPlaySourceScreen();
            if (playSourceScreen != null) {
                return playSourceScreen;
            }
        }
        return ListeningSource.None;
    }

    /**
     * getActivity goes through the player view holder, while getMainActivity uses the shared
     * TrackMenuView helper and may return null, which callers check.
     */
    @Override
    public MainActivity getActivity() {
        return playerViewHolder.getMainActivity();
    }

    @Override
    public MainActivity getMainActivity() {
        return TrackMenuView.TrackMenuViewKt.getMainActivity(this);
    }

    @Override
    public void onTabSelected(int position) {
    }

    public boolean isTracklistEditable() {
        return false;
    }

    @Override
    public void playTrackFromTracklist(MusicTrack track, TracklistId tracklist, TracklistSourceParams statInfo) {
        TrackMenuView.TrackMenuViewKt.playTrackFromTracklist(this, track, tracklist, statInfo);
    }

    @Override
    public void onTrackClick(AbsTrackImpl track, int position, int source, boolean isPlaying) {
        TrackMenuView.TrackMenuViewKt.onTrackClick(this, track, position, source, isPlaying);
    }

    public abstract void updateTracklist();

    public abstract void updateUserMode();

    /**
     * Two animated cases. When the server is available and the message is visible, it slides down
     * by its height and becomes GONE at the end. When unavailable, the player is not collapsed and
     * the message is hidden, it starts one height below, becomes visible and slides to 0. Every
     * other case returns without animating.
     */
    private void updateNoConnectionMessage() {
        ServerAvailability serverAvailability = ServerAvailability.INSTANCE;
        ViewPropertyAnimator animator;
        if (serverAvailability.isAvailable() && noConnectionMessage.getVisibility() == View.VISIBLE) {
            float height = getActivity().getResources()
                    .getDimension(R.dimen.no_connection_message_height);
            animator = noConnectionMessage.animate().setDuration(300L).translationY(height)
                    .withEndAction(() -> noConnectionMessage.setVisibility(View.GONE));
        } else {
            if (serverAvailability.isAvailable() || playerViewHolder.isCollapsed()
                    || noConnectionMessage.getVisibility() == View.VISIBLE) {
                return;
            }
            float height = getActivity().getResources()
                    .getDimension(R.dimen.no_connection_message_height);
            noConnectionMessage.setTranslationY(height);
            noConnectionMessage.setVisibility(View.VISIBLE);
            animator = noConnectionMessage.animate().setDuration(300L).translationY(0.0f);
        }
        animator.start();
    }

    /**
     * The three TrackActions overrides run the default behavior, then always hide the player so
     * the opened screen is visible.
     */
    @Override
    public void openAlbum(AlbumId albumId, ListeningSource sourceScreen) {
        TrackActions.Defaults.openAlbum(this, albumId, sourceScreen);
        playerViewHolder.hidePlayer();
    }

    @Override
    public void openArtist(ArtistId artistId, ListeningSource sourceScreen) {
        TrackActions.Defaults.openArtist(this, artistId, sourceScreen);
        playerViewHolder.hidePlayer();
    }

    @Override
    public void playTrackInPlaylist(TrackId trackId, TracklistSourceParams statInfo, PlaylistId playlistId) {
        TrackActions.Defaults.playTrackInPlaylist(this, trackId, statInfo, playlistId);
        playerViewHolder.hidePlayer();
    }

    /**
     * The player is hidden even when no activity is available and nothing opens.
     */
    public final void openPlaylist(PlaylistId playlistId) {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.openPlaylist(playlistId);
        }
        playerViewHolder.hidePlayer();
    }

    public final void openPerson(PersonId personId) {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.openProfile(personId);
        }
        playerViewHolder.hidePlayer();
    }

    /**
     * Needs a current player track; the menu click is logged before the activity check, so it is
     * reported even when no dialog appears. The stat source and title come from the player track,
     * not from the track argument.
     */
    @Override
    public void showTrackMenu(AbsTrackImpl track, TracklistSourceParams statInfo, boolean showPlaylistOption) {
        PlayerTrackView playerTrack = this.playerTrack;
        if (playerTrack == null) {
            return;
        }
        App2.getAnalytics().sendEvent("Track.MenuClick", 0L, statInfo.getDescription(), null);
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) return;
        new TrackMenuDialog.Builder(mainActivity, track, statInfo, this)
                .setRestricted(showPlaylistOption)
                .setStatSource(playerTrack.displayName())
                .setTitle(playerTrack.artistDisplayName())
                .build()
                .show();
    }

    /**
     * The artist name gets the accent color, and the track info body becomes clickable, only when
     * the database lists at least one artist for the track. Otherwise the base color is used and
     * taps on the body do nothing.
     */
    public final void bindArtistInfo(@NonNull PlayerTrackView playerTrack) {
        if (artistNameView == null) return;
        artistNameView.setText(playerTrack.artistDisplayName());
        artistNameView.setSelected(true);
        boolean isAfisha = !App2.getDatabase().getArtistDao().getTrackArtists(playerTrack.getTrack()).toList().isEmpty();
        @AttrRes int textColorAttr = isAfisha ? R.attr.themeColorAccent : R.attr.themeColorBase100;
        artistNameView.setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(textColorAttr));
        if (trackInfoBody != null) {
            trackInfoBody.setClickable(isAfisha);
        }
    }

    /**
     * A null artwork sets a transparent tint, which clears the previous track's accent.
     */
    public final void applyAccentColor(@Nullable Photo artwork) {
        @ColorInt int color = artwork != null ? artwork.getAccentColor() : Color.TRANSPARENT;
        BackgroundUtils.INSTANCE.setBackgroundColor(tintBackground, color);
    }

    @Override
    public void onChanged(boolean health) {
        // Only the look changes: the next button stays clickable when health is false. The skips
        // reset reports from the scheduled executor, so the change is posted to the UI thread.
        rootView.post(() -> nextButton.setAlpha(health ? 1.0f : 0.2f));
    }

    /**
     * Availability changes are posted through the main handler instead of updating the message
     * inline.
     */
    @Override
    public void onStateChanged() {
        PriorityExecutors.mainHandler.post(this::updateNoConnectionMessage);
    }

    /**
     * A stopped player rebuilds the tracklist, the same as a state change.
     */
    @Override
    public void onPlaybackStopped() {
        updateTracklist();
    }

    public final ImageView getActionButton() {
        return actionButton;
    }

    public final TrackActionHolder getTrackActionHolder() {
        return trackActionHolder;
    }

    public final TextView getArtistNameView() {
        return artistNameView;
    }

    public final ImageView getBackgroundView() {
        return backgroundView;
    }

    public final ImageView getBufferingView() {
        return bufferingView;
    }

    public final ImageView getCollapseButton() {
        return collapseButton;
    }

    public final PlayerTrackView getPlayerTrack() {
        return playerTrack;
    }

    /**
     * Subclasses set this when a new track binds. The menu, like, cache and track-changed handlers
     * read it later.
     */
    public final void setPlayerTrack(PlayerTrackView playerTrack) {
        this.playerTrack = playerTrack;
    }

    public final TextView getDurationView() {
        return durationView;
    }

    public final ImageView getLikeButton() {
        return likeButton;
    }

    public final ImageView getNextButton() {
        return nextButton;
    }

    public final PlayerViewHolder getPlayerViewHolder() {
        return playerViewHolder;
    }

    public final PlayerTrackButton getPlayPauseHolder() {
        return playPauseHolder;
    }

    public final View getPlayerControls() {
        return playerControls;
    }

    public final ImageView getPlayerMenuButton() {
        return playerMenuButton;
    }

    public final View getQueueButton() {
        return queueButton;
    }

    public final View getRadioButton() {
        return radioButton;
    }

    public final ImageView getRepeatButton() {
        return repeatButton;
    }

    public final ImageView getReplayButton() {
        return replayButton;
    }

    public final ImageView getShuffleButton() {
        return shuffleButton;
    }

    public final TextView getSubscriptionView() {
        return subscriptionView;
    }

    public final TextView getTimeView() {
        return timeView;
    }

    public final AppCompatSeekBar getTimeline() {
        return timeline;
    }

    public final View getTintBackground() {
        return tintBackground;
    }

    public final View getTitleContainer() {
        return titleContainer;
    }

    public final View getTrackInfoBody() {
        return trackInfoBody;
    }

    public final View getTrackMenuButton() {
        return trackMenuButton;
    }

    public final TextView getTrackNameView() {
        return trackNameView;
    }

    public final TextView getTracklistSubTitle() {
        return tracklistSubTitle;
    }

    public final TextView getTracklistTitle() {
        return tracklistTitle;
    }

    public final ViewModeAnimator getViewModeAnimator() {
        return viewModeAnimator;
    }
}
