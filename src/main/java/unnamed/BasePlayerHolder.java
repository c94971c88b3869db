/*
 * Binds the controls of a full-screen music player view to the app's player, so that taps reach
 * the player and player events update the views. The constructor looks up the views, creates the
 * layout and view-mode animator through subclass hooks, and wires the buttons to one click
 * dispatcher. onAttach subscribes this holder to player, track-content, sleep-timer and
 * server-availability events, and unsubscribe removes the same set. Subclasses supply the mode
 * switching, the next action and refreshState, which most player callbacks funnel into. The
 * current track and the USER, SHOW_USER or AD state of the view-mode animator decide what most
 * taps do.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.uma.musicvl.R;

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
import ru.pelraro.moosic.ui.utils.BackgroundUtils;

/**
 * Abstract base for the player screen. A subclass must implement onUserMode, createLayout,
 * createViewModeAnimator, onNextClick and refreshState, and inherits event handling, click
 * dispatch, progress drawing and navigation helpers.
 */
public abstract class BasePlayerHolder implements PlayerCover, MusicPlayer.PlayerStateListener,
        MusicPlayer.RefreshListener, MusicPlayer.ReadyListener, MusicPlayer.TrackListener,
        TrackContentManager.TrackIdHandler, AutoOffTimer.Listener,
        View.OnClickListener, TrackMenuView, TrackActions, ServerAvailability.StateListener {

    private final PlayerViewHolder playerHolder;
    private final ImageView collapseButton;
    private final View titleContainer;
    private final TextView tracklistTitleView;
    private final TextView broadcastOnView;
    private final TextView tracklistSubTitleView;
    private final ImageView playerMenuButton;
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
    private final View queueButton;
    private final View radioButton;
    private final ImageView likeButton;
    private final View trackInfoBody;
    private final TextView trackNameView;
    private final TextView artistNameView;
    private final AppCompatSeekBar timeline;
    private final ImageView bufferingView;
    private final TextView timeView;
    private final TextView durationView;
    private final ImageView backgroundView;
    private final View tintView;
    private final View rootView;
    private final View noConnectionMessage;
    private final TextView subscriptionView;
    private final ViewModeAnimator viewModeAnimator;
    /**
     * Track shown by the player; null until setCurrentTrack is called, and replaced by
     * onTrackChanged. Every handler that reads it checks for null first.
     */
    private PlayerTrackView currentTrack;
    /**
     * When true, updateProgress leaves the timeline progress and elapsed-time text alone and still
     * updates duration and buffered progress.
     */
    private boolean updatesEnabled;
    /**
     * Replaced by a freshly created layout on every onAttach, after the constructor's first one.
     */
    private ContextDimensions layout;

    public BasePlayerHolder(View root, PlayerViewHolder parent) {
        this.rootView = root;
        this.playerHolder = parent;
        this.collapseButton = (ImageView) root.findViewById(R.id.collapsePlayer);
        this.titleContainer = root.findViewById(R.id.titleContainer);
        this.tracklistTitleView = (TextView) root.findViewById(R.id.tracklistTitle);
        View broadcastOn = root.findViewById(R.id.broadcastOn);
        this.broadcastOnView = (TextView) broadcastOn;
        this.tracklistSubTitleView = (TextView) root.findViewById(R.id.tracklistSubTitle);
        this.playerMenuButton = (ImageView) root.findViewById(R.id.playerMenu);
        this.trackMenuButton = root.findViewById(R.id.trackMenu);
        this.actionButton = (ImageView) root.findViewById(R.id.action);
        // Built only when the layout has an action button; otherwise the getter returns null.
        this.trackActionHolder = this.actionButton != null ? new TrackActionHolder(this.actionButton, 0, 2, null) : null;
        this.playerControls = root.findViewById(R.id.playerControls);
        View playPause = root.findViewById(R.id.playPause);
        // Wrapped without a null check, so every layout used with this class must contain the
        // play/pause view.
        this.playPauseHolder = new PlayerTrackButton((ImageView) playPause);
        this.nextButton = (ImageView) root.findViewById(R.id.next);
        this.previousButton = (ImageView) root.findViewById(R.id.previous);
        this.replayButton = (ImageView) root.findViewById(R.id.replay);
        this.repeatButton = (ImageView) root.findViewById(R.id.repeat);
        this.shuffleButton = (ImageView) root.findViewById(R.id.shuffle);
        this.queueButton = root.findViewById(R.id.playerQueueButton);
        this.radioButton = root.findViewById(R.id.playerRadioButton);
        this.likeButton = (ImageView) root.findViewById(R.id.likeTrack);
        this.trackInfoBody = root.findViewById(R.id.trackInfoBody);
        // The replay button is always hidden here; nothing else in this class shows it again.
        if (this.replayButton != null) {
            this.replayButton.setVisibility(View.GONE);
        }
        this.trackNameView = (TextView) root.findViewById(R.id.trackName);
        this.artistNameView = (TextView) root.findViewById(R.id.artistName);
        this.timeline = (AppCompatSeekBar) root.findViewById(R.id.timeline);
        this.bufferingView = (ImageView) root.findViewById(R.id.buffering);
        this.timeView = (TextView) root.findViewById(R.id.time);
        this.durationView = (TextView) root.findViewById(R.id.duration);
        this.backgroundView = (ImageView) root.findViewById(R.id.background);
        View tintBg = root.findViewById(R.id.tintBg);
        this.tintView = tintBg;
        this.noConnectionMessage = root.findViewById(R.id.no_connection_message);
        this.subscriptionView = (TextView) root.findViewById(R.id.subscription);
        // These abstract hooks run inside this constructor, before the subclass's own field
        // initializers, so their implementations must not rely on subclass fields.
        this.layout = this.createLayout();
        this.viewModeAnimator = this.createViewModeAnimator();
        // Optional views get a click listener only when the layout provides them; each registered
        // view is routed through onClick.
        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(this);
        }

        if (this.trackMenuButton != null) {
            this.trackMenuButton.setOnClickListener(this);
        }

        if (this.trackInfoBody != null) {
            this.trackInfoBody.setOnClickListener(this);
        }

        if (this.shuffleButton != null) {
            this.shuffleButton.setOnClickListener(this);
        }

        if (this.previousButton != null) {
            this.previousButton.setOnClickListener(this);
        }

        // Play/pause, next and collapse are registered without null checks, so these three views
        // are required in the layout.
        this.playPauseHolder.getButton().setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        if (this.repeatButton != null) {
            this.repeatButton.setOnClickListener(this);
        }

        if (this.likeButton != null) {
            this.likeButton.setOnClickListener(this);
        }

        this.collapseButton.setOnClickListener(this);
        if (this.playerMenuButton != null) {
            this.playerMenuButton.setOnClickListener(this);
        }

        if (this.queueButton != null) {
            this.queueButton.setOnClickListener(this);
        }

        if (this.radioButton != null) {
            this.radioButton.setOnClickListener(this);
        }

        if (this.subscriptionView != null) {
            this.subscriptionView.setOnClickListener(this);
        }

        // The background and tint hold cross-fade drawables so that later image and colour changes
        // are applied through them; tintView is required, backgroundView is optional.
        if (this.backgroundView != null) {
            this.backgroundView.setImageDrawable(new CrossfadeDrawable());
        }

        this.tintView.setBackground(new CrossfadeDrawable());
    }

    /**
     * Adds the current track to a playlist. It does nothing without a current track, a track and a
     * player tracklist. If the permission check fails, nothing is added, but the tap is still
     * logged.
     */
    private final void onAddClick() {
        PlayerTrackView trackView = this.currentTrack;
        if (trackView != null) {
            MusicTrack track = trackView.getTrack();
            if (track != null) {
                Tracklist currentTracklist = App2.getPlayer().getTracklist();
                if (currentTracklist != null) {
                    TrackPermissionHelper permissionHelper = TrackPermissionHelper.INSTANCE;
                    // The permission check runs against the player's tracklist, not the track's
                    // own tracklist id.
                    if (permissionHelper.canPlayTrack(track, currentTracklist)) {
                        ListeningSource source = App2.getPlayer().getTracklistSource();
                        Tracklist tracklist = App2.getPlayer().getTracklist();
                        PlayerTrack current = this.currentTrack;
                        int tracklistPosition = current.getTracklistPosition();
                        TracklistSourceParams statInfo = new TracklistSourceParams(source, tracklist, tracklistPosition, null, null, null, 56, null);
                        current = this.currentTrack;
                        Playlist playlist = null;
                        Tracklist.Type tracklistType = current != null ? current.getTracklistType() : null;
                        // A playlist is looked up only when the current track was queued from a
                        // playlist; in every other case addTrackToPlaylist receives null.
                        if (tracklistType == Tracklist.Type.PLAYLIST) {
                            PlayerTrack playlistTrack = this.currentTrack;
                            playlist = App2.getDatabase().getPlaylistDao().getById(playlistTrack.getTracklistId());
                        }

                        this.addTrackToPlaylist(playlist, track);
                    }

                    // Logged whenever a tracklist exists, whether or not the add went through.
                    App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.add);
                }
            }
        }

    }

    /**
     * Opens the player settings dialog with the root view's context and logs the settings tap.
     */
    private final void showSettings() {
        View root = this.rootView;
        Context context = root.getContext();
        PlayerSettingsDialog dialog = new PlayerSettingsDialog(context);
        dialog.show();
        App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.settings);
    }

    /**
     * Starts radio seeded from the player's current track, read from its data source rather than
     * from currentTrack. Tracks that are not radio capable are ignored, and the mix tap is logged
     * only when radio actually starts.
     */
    private final void startTrackMix() {
        PlayerTrackView trackView = App2.getPlayer().getDataSource().getCurrentTrack();
        if (trackView != null) {
            AbsTrackImpl track = trackView.getTrack();
            if (track != null) {
                if (track.isRadioCapable()) {
                    App2.getPlayer().playRadio(track, ListeningSource.player_mix_track);
                    App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.mix);
                }

            }
        }

    }

    /**
     * Posted from onAttach once the timeline is laid out. It zeroes the progress and then redraws
     * progress and buffering from the player's present state.
     */
    private static final void resetTimeline(BasePlayerHolder holder) {
        holder.timeline.setProgress(0);
        holder.updateProgress(App2.getPlayer());
    }

    /**
     * Runs the title visibility update; posted on the root view by onTracklistChanged so it runs
     * on the UI thread.
     */
    private static final void runUpdateTitles(BasePlayerHolder holder) {
        holder.updateTitleVisibility();
    }

    /**
     * Logs the purchase event first in every case. Users without a subscription are sent to the
     * purchase screen; users with one get the player hidden and settings opened. A missing
     * activity skips only the navigation.
     */
    private final void onSubscriptionClick() {
        App2.getAnalytics().getPurchaseEvents().trackEvent("purchase_audio_adv");
        // Only the purchase branch keeps the player open; the settings branch hides it before
        // navigating.
        if (App2.getProfileVersion().getSubscription().isAbsent()) {
            MainActivity activity = this.getMainActivity();
            if (activity != null) {
                activity.openPurchaseSubscription();
            }
        } else {
            this.playerHolder.hidePlayer();
            MainActivity activity = this.getMainActivity();
            if (activity != null) {
                activity.openSettings();
            }
        }

    }

    /**
     * Passes the current track to deleteTrack with statistics built from the player's source,
     * tracklist and the track's tracklist position. It returns without doing anything if there is
     * no tracklist or no current track.
     */
    private final void onTrackClickForAction() {
        Tracklist currentTracklist = App2.getPlayer().getTracklist();
        if (currentTracklist != null) {
            PlayerTrackView trackView = this.currentTrack;
            if (trackView == null) {
                return;
            }
            MusicTrack track = trackView.getTrack();
            ListeningSource source = App2.getPlayer().getTracklistSource();
            Tracklist tracklist = App2.getPlayer().getTracklist();
            PlayerTrack current = this.currentTrack;
            int tracklistPosition = current.getTracklistPosition();
            TracklistSourceParams statInfo = new TracklistSourceParams(source, tracklist, tracklistPosition, null, null, null, 56, null);
            this.deleteTrack(track, currentTracklist, statInfo);
            App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.cache);
        }

    }

    /**
     * Opens the track menu for the current track with canRemove set to true. It does nothing when
     * currentTrack is null.
     */
    private final void onTrackMenuClick() {
        PlayerTrackView trackView = this.currentTrack;
        if (trackView != null) {
            // This menu uses the source screen stored on the track itself, whereas the add and
            // action handlers use the player's tracklist source.
            ListeningSource source = trackView.getPlaySourceScreen();
            Tracklist tracklist = App2.getPlayer().getTracklist();
            int tracklistPosition = trackView.getTracklistPosition();
            TracklistSourceParams statInfo = new TracklistSourceParams(source, tracklist, tracklistPosition, null, null, null, 56, null);
            MusicTrack track = trackView.getTrack();
            this.showTrackMenu(track, statInfo, true);
        }

    }

    /**
     * Posted after the current track is reloaded. It refreshes the user-mode views only when the
     * animator is in USER or SHOW_USER, so an ad view is left untouched.
     */
    private static final void refreshModeIfUser(BasePlayerHolder holder) {
        if (holder.viewModeAnimator.getState() == ViewModeAnimator.State.USER || holder.viewModeAnimator.getState() == ViewModeAnimator.State.SHOW_USER) {
            holder.onUserMode();
        }

    }

    /**
     * The visibility checks keep each animation from restarting. The message is hidden only while
     * it is visible, and shown only while it is not visible and the player is
     * enabled.
     */
    private final void updateConnectionMessage() {
        // getVisibility() is compared with 0, the value of View.VISIBLE. The hide branch slides
        // the message down by its height over 300 ms and only sets it to GONE when the animation
        // ends.
        if (ServerAvailability.INSTANCE.isAvailable() && this.noConnectionMessage.getVisibility() == 0) {
            float height = this.getActivity().getResources().getDimension(R.dimen.no_connection_message_height);
            this.noConnectionMessage.animate().setDuration(300L).translationY(height).withEndAction(() -> hideConnectionMessage(this)).start();
        } else if (!ServerAvailability.INSTANCE.isAvailable() && this.playerHolder.isEnabled() && this.noConnectionMessage.getVisibility() != 0) {
            // The show branch first puts the message one height below its place, makes it visible
            // and then slides it up to 0, so it enters from below.
            float height = this.getActivity().getResources().getDimension(R.dimen.no_connection_message_height);
            this.noConnectionMessage.setTranslationY(height);
            this.noConnectionMessage.setVisibility(View.VISIBLE);
            this.noConnectionMessage.animate().setDuration(300L).translationY(0.0F).start();
        }

    }

    /**
     * End action of the hide animation; it removes the message from the layout after it has slid
     * out.
     */
    private static final void hideConnectionMessage(BasePlayerHolder holder) {
        holder.noConnectionMessage.setVisibility(View.GONE);
    }

    @Override
    public void onSleepTimerChanged() {
        updateTitleVisibility();
    }

    /**
     * Exactly one of the two title views is visible: the broadcastOn view while a sleep timer is
     * scheduled, the tracklist title otherwise.
     */
    public final void updateTitleVisibility() {
        this.broadcastOnView.setVisibility(App2.getPlayer().getSleepTimer().isScheduled() ? View.VISIBLE : View.GONE);
        this.tracklistTitleView.setVisibility(App2.getPlayer().getSleepTimer().isScheduled() ? View.GONE : View.VISIBLE);
    }

    /**
     * Acts only in AD mode: it logs an ad click and resumes playback. In any other state, or when
     * the player's audio effects event has no first source, nothing is played.
     */
    public final void handleAdMode() {
        if (this.viewModeAnimator.getState() == ViewModeAnimator.State.AD) {
            App2.getAnalytics().sendEvent("ad_click");
            PlayerBase player = App2.getPlayer();
            AudioEffectsEvent.Item item = CoverPhotoHelper.instance.firstSource(player.getAudioEffectsEvent());
            // The item is used only as a presence check; its content is not read.
            if (item == null) {
                return;
            }
            player.play();
        }
    }

    /**
     * In USER mode it opens the track's artist; any other mode is handled as an ad tap.
     */
    public final void onArtistsClick() {
        if (this.viewModeAnimator.getState() == ViewModeAnimator.State.USER) {
            PlayerTrackView trackView = this.currentTrack;
            if (trackView != null) {
                MusicTrack track = trackView.getTrack();
                if (track != null) {
                    List artists = App2.getDatabase().getArtistDao().getTrackArtists(track).toList();
                    // A track with no artists ignores the tap.
                    if (artists.isEmpty()) {
                        return;
                    }
                    // One artist is opened directly, with the source screen of the player's
                    // current index.
                    if (artists.size() == 1) {
                        this.playerHolder.getMainActivity().openArtist((ArtistId) artists.get(0), this.getPlaySourceScreen(App2.getPlayer().getCurrentIndex()));
                        return;
                    }
                    // With two or more artists, the user picks one from a dialog.
                    new ChooseArtistMenuDialog(this.playerHolder.getMainActivity(), artists, this.getPlaySourceScreen(App2.getPlayer().getCurrentIndex()), null, 8, null).show();
                    return;
                }
            }
            return;
        }
        // Reached in every non-USER state, including SHOW_USER.
        this.handleAdMode();
    }

    /**
     * Subclass hook that redraws the views for the user (non-ad) mode; called after the current
     * track is reloaded while the animator is in USER or SHOW_USER.
     */
    public abstract void onUserMode();

    /**
     * Overridable collapse action; by default it only hides the player.
     */
    public void onCollapseClick() {
        this.playerHolder.hidePlayer();
    }

    /**
     * Factory for the layout dimensions; called once by the constructor and again on each
     * onAttach.
     */
    public abstract ContextDimensions createLayout();

    /**
     * Toggles playback in USER mode and treats the tap as an ad tap otherwise. onClick calls
     * togglePlayPause directly rather than this method.
     */
    public final void onPlayPauseClick() {
        if (this.viewModeAnimator.getState() == ViewModeAnimator.State.USER) {
            this.togglePlayPause();
        } else {
            this.handleAdMode();
        }

    }

    /**
     * Factory for the view-mode animator; called once by the constructor, and the result is kept
     * for the holder's whole life.
     */
    public abstract ViewModeAnimator createViewModeAnimator();

    /**
     * Server availability changes are handed to the main handler so the connection message views
     * are updated there.
     */
    @Override
    public void onStateChanged() {
        PriorityExecutors.mainHandler.post(() -> this.updateConnectionMessage());
    }

    /**
     * Subclass hook for the next button; onClick is its only caller in this class.
     */
    public abstract void onNextClick();

    /**
     * Each navigation override delegates to the shared default and then hides the player.
     */
    @Override
    public void playTrackInPlaylist(TrackId trackId, TracklistSourceParams statInfo, PlaylistId playlistId) {
        TrackActions.Defaults.playTrackInPlaylist(this, trackId, statInfo, playlistId);
        this.playerHolder.hidePlayer();
    }

    /**
     * Returns null for a null title. Otherwise it appends the explicit marker when needed and sets
     * the bold font span.
     */
    public final CharSequence formatTitle(String title, boolean isExplicit) {
        if (title == null) {
            return null;
        } else {
            // explicit-content marker appended after the title
            String text = isExplicit ? title + " \uD83C\uDD34" : title;

            SpannableString spannable = new SpannableString(text);
            Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(App2.getApp(), R.font.ttnorms_bold);
            // Throws NullPointerException if the bold font cannot be loaded, rather than returning
            // an unstyled title.
            Objects.requireNonNull(typeface);
            // The span ends at title.length(), so only the title is bold and an appended explicit
            // marker keeps the default font.
            spannable.setSpan(new ru.pelraro.utils.CustomTypefaceSpan(typeface), 0, title.length(), 34);
            return spannable;
        }
    }

    public final ImageView getActionButton() {
        return this.actionButton;
    }

    /**
     * The tap target is chosen from the flag read before restart is called, so it reflects the
     * player's state prior to the call.
     */
    public final void togglePlayPause() {
        boolean wasPlaying = App2.getPlayer().isShuffled();
        App2.getPlayer().restart();
        App2.getAnalytics().getMainTapEvents().trackPlayerTap(wasPlaying ? ClickTarget.pause : ClickTarget.play);
    }

    public final TrackActionHolder getTrackActionHolder() {
        return this.trackActionHolder;
    }

    @Override
    public void playTrackFromTracklist(MusicTrack track, TracklistId tracklistId, TracklistSourceParams statInfo) {
        TrackMenuView.TrackMenuViewKt.playTrackFromTracklist(this, track, tracklistId, statInfo);
    }

    @Override
    public MainActivity getActivity() {
        return this.playerHolder.getMainActivity();
    }

    @Override
    public void onTabSelected(int tabId) {
    }

    /**
     * Source screen for the queue entry at index: the player's tracklist source for the current
     * index, otherwise the source stored on that queue track. For example, an index with no track
     * or with a null source returns ListeningSource.None.
     */
    public ListeningSource getPlaySourceScreen(int index) {
        if (index == App2.getPlayer().getCurrentIndex()) {
            return App2.getPlayer().getTracklistSource();
        }
        PlayerTrack track = App2.getPlayer().getDataSource().getTrackAt(index);
        ListeningSource playSourceScreen;
        // Falls through to None both when the track is missing and when it has no source screen.
        if (track != null) {
            playSourceScreen = track.getPlaySourceScreen();
            if (playSourceScreen != null) {
                return playSourceScreen;
            }
        }

        playSourceScreen = ListeningSource.None;
        return playSourceScreen;
    }

    public final TextView getArtistNameView() {
        return this.artistNameView;
    }

    public final ImageView getBackgroundView() {
        return this.backgroundView;
    }

    @Override
    public void onTrackClick(AbsTrackImpl track, int position, int tracklistPosition, boolean canRemove) {
        TrackMenuView.TrackMenuViewKt.onTrackClick(this, track, position, tracklistPosition, canRemove);
    }

    public final ImageView getBufferingView() {
        return this.bufferingView;
    }

    public final ImageView getCollapseButton() {
        return this.collapseButton;
    }

    public final PlayerTrackView getCurrentTrack() {
        return this.currentTrack;
    }

    public final TextView getDurationView() {
        return this.durationView;
    }

    public final ImageView getLikeButton() {
        return this.likeButton;
    }

    /**
     * Plain setter; callers are responsible for refreshing the views afterwards.
     */
    public final void setCurrentTrack(PlayerTrackView trackView) {
        this.currentTrack = trackView;
    }

    public final ImageView getNextButton() {
        return this.nextButton;
    }

    /**
     * Set this to true to stop updateProgress from writing the timeline position and elapsed time.
     */
    public final void setUpdatesEnabled(boolean progressUpdates) {
        this.updatesEnabled = progressUpdates;
    }

    @Override
    public ContextDimensions getLayout() {
        return this.layout;
    }

    public void setLayout(ContextDimensions layout) {
        this.layout = layout;
    }

    public final PlayerViewHolder getPlayerHolder() {
        return this.playerHolder;
    }

    @Override
    public void onTrackLongClick(TrackId trackId, int position, int tracklistPosition) {
        TrackMenuView.TrackMenuViewKt.onTrackLongClick(this, trackId, position, tracklistPosition);
    }

    public final PlayerTrackButton getPlayPauseHolder() {
        return this.playPauseHolder;
    }

    public final View getPlayerControls() {
        return this.playerControls;
    }

    /**
     * A null photo gives colour 0, which is still passed to setBackgroundColor, so the tint is
     * always overwritten.
     */
    public final void applyAccentColor(Photo photo) {
        int accentColor;
        if (photo != null) {
            accentColor = photo.getAccentColor();
        } else {
            accentColor = 0;
        }

        BackgroundUtils.INSTANCE.setBackgroundColor(this.tintView, accentColor);
    }

    /**
     * Can be called off the UI thread; the title update is posted on the root view.
     */
    public void onTracklistChanged() {
        this.rootView.post(() -> runUpdateTitles(this));
    }

    public final ImageView getPlayerMenuButton() {
        return this.playerMenuButton;
    }

    /**
     * Every playback action, whatever its kind, triggers a full refreshState.
     */
    @Override
    public void onPlayerStateChanged(MusicPlayer.PlaybackAction action) {
        this.refreshState();
    }

    public final View getQueueButton() {
        return this.queueButton;
    }

    public final View getRadioButton() {
        return this.radioButton;
    }

    /**
     * The current index returns the player's live tracklist. Any other index goes through the
     * player's index mapper before the queue lookup, so index is a player-side position and not a
     * raw queue row.
     */
    @Override
    public TracklistId getTracklistIdAt(int index) {
        if (index == App2.getPlayer().getCurrentIndex()) {
            return App2.getPlayer().getTracklist();
        }
        return App2.getDatabase().getPlayerTrackQueue().getTracklistAt(App2.getPlayer().getIndexMapper().mapIndex(index));
    }

    public final ImageView getPreviousButton() {
        return this.previousButton;
    }

    /**
     * Delegates to the shared default for opening an album and then hides the player.
     */
    @Override
    public void openAlbum(AlbumId albumId, ListeningSource sourceScreen) {
        TrackActions.Defaults.openAlbum(this, albumId, sourceScreen);
        this.playerHolder.hidePlayer();
    }

    public final ImageView getRepeatButton() {
        return this.repeatButton;
    }

    public final ImageView getShuffleButton() {
        return this.shuffleButton;
    }

    /**
     * Delegates to the shared track-menu helper, which decides whether to run invoker for this
     * track.
     */
    public void requireTrackAccess(TrackId trackId, Function0<Unit> invoker) {
        TrackMenuView.TrackMenuViewKt.requireTrackAccess(this, trackId, invoker);
    }

    /**
     * Reacts only when the id equals the current track; any other change is ignored. A match
     * reloads the track view at the same queue index and then refreshes user mode on the UI
     * thread.
     */
    @Override
    public void onTrackChanged(TrackId trackId) {
        PlayerTrackView trackView = this.currentTrack;
        if (trackView != null) {
            if (!trackId.equals(trackView.getTrack())) {
                return;
            }

            // The reload reads the queue at the old queue index, so the new view is for whatever
            // track now sits at that position.
            this.currentTrack = App2.getDatabase().getPlayerTrackQueue().getTrackViewAt(trackView.getQueueIndex());
            this.rootView.post(() -> refreshModeIfUser(this));
        }

    }

    @Override
    public void onReady() {
        onQueueUpdated();
        // Shuffle waits for the ready player (markUser), so it is enabled here when the player was shown before.
        if (this.shuffleButton != null && this.viewModeAnimator.getState() == ViewModeAnimator.State.USER) this.shuffleButton.setEnabled(App2.getPlayer().isReady());
    }

    /**
     * Stopping playback also routes into refreshState.
     */
    @Override
    public void onPlaybackStopped() {
        this.refreshState();
    }

    /**
     * An empty queue skips refreshState, so the views keep whatever they last showed.
     */
    public void onQueueUpdated() {
        if (App2.getPlayer().getQueue().size() != 0) {
            this.refreshState();
        }

    }

    public final TextView getSubscriptionView() {
        return this.subscriptionView;
    }

    /**
     * Unlike onSubscriptionClick, it hides the player even when no activity is available.
     */
    public final void openPlaylist(PlaylistId playlistId) {
        MainActivity activity = this.getMainActivity();
        if (activity != null) {
            activity.openPlaylist(playlistId);
        }

        this.playerHolder.hidePlayer();
    }

    /**
     * Removes exactly the seven subscriptions that onAttach adds; keep the two lists matched when
     * adding an event.
     */
    @Override
    public void unsubscribe() {
        App2.getPlayer().getPositionEvent().minusAssign(this);
        App2.getPlayer().getErrorEvent().minusAssign(this);
        App2.getPlayer().getVoidEvent().minusAssign(this);
        App2.getPlayer().getStopEvent().minusAssign(this);
        App2.getDataManager().getAppServices().getTrackContentManager().getTrackIdNotifier().minusAssign(this);
        App2.getPlayer().getSleepTimer().getListeners().minusAssign(this);
        ServerAvailability.INSTANCE.getAvailabilityChanged().minusAssign(this);
    }

    /**
     * Keeps the previous button disabled while the equalizer is off and playback is under 5000 ms
     * in, checking again every 1000 ms. For example, at position 3200 it disables and re-checks at
     * about 4200 and 5200, and at 5200 it enables the button and stops rescheduling.
     */
    protected final void scheduleNextButtonEnable() {
        PlayerBase player = App2.getPlayer();
        if (!player.isEqualizerEnabled() && player.getPosition() < 5000L) {
            this.previousButton.setEnabled(false);
            // Each check posts at most one follow-up, so there is a single chain per call; an
            // enabled equalizer ends the chain at once.
            this.previousButton.postDelayed(this::scheduleNextButtonEnable, 1000L);
        } else {
            this.previousButton.setEnabled(true);
        }
    }

    /**
     * Requires currentTrack even though the track is passed in, because the menu's statistics
     * source and title come from the current track view. It logs a menu click before building the
     * dialog and shows nothing without an activity.
     */
    @Override
    public void showTrackMenu(AbsTrackImpl track, TracklistSourceParams statInfo, boolean canRemove) {
        PlayerTrackView trackView = this.currentTrack;
        if (trackView != null) {
            App2.getAnalytics().sendEvent("Track.MenuClick", 0L, statInfo.getDescription(), null);
            MainActivity activity = this.getMainActivity();
            if (activity != null) {
                // canRemove is passed to setRestricted; the header uses the artist name and the
                // statistics source uses the display name.
                new TrackMenuDialog.Builder(activity, track, statInfo, this).setRestricted(canRemove).setStatSource(trackView.displayName()).setTitle(trackView.artistDisplayName()).build()
                        .show();
            }
        }

    }

    @Override
    public MainActivity getMainActivity() {
        return TrackMenuView.TrackMenuViewKt.getMainActivity(this);
    }

    /**
     * Enabled, clickable, focusable and alpha are all switched together: alpha 1.0 when enabled,
     * 0.3 when disabled. Layouts without a radio button are ignored.
     */
    public final void setRadioEnabled(boolean isRadioEnabled) {
        if (this.radioButton != null) {
            this.radioButton.setEnabled(isRadioEnabled);
        }

        if (this.radioButton != null) {
            this.radioButton.setClickable(isRadioEnabled);
        }

        if (this.radioButton != null) {
            this.radioButton.setFocusable(isRadioEnabled);
        }

        float alpha = isRadioEnabled ? 1.0F : 0.3F;
        if (this.radioButton != null) {
            this.radioButton.setAlpha(alpha);
        }

    }

    /**
     * Lyrics are off by default; subclasses may override.
     */
    public boolean canShowLyrics() {
        return false;
    }

    public final TextView getTimeView() {
        return this.timeView;
    }

    /**
     * Subscribes to the player and other events, picks the starting view mode, rebuilds the layout
     * and redraws the state.
     */
    @Override
    public void onAttach() {
        App2.getPlayer().getPositionEvent().plusAssign(this);
        App2.getPlayer().getErrorEvent().plusAssign(this);
        App2.getPlayer().getVoidEvent().plusAssign(this);
        App2.getPlayer().getStopEvent().plusAssign(this);
        App2.getDataManager().getAppServices().getTrackContentManager().getTrackIdNotifier().plusAssign(this);
        App2.getPlayer().getSleepTimer().getListeners().plusAssign(this);
        ServerAvailability.INSTANCE.getAvailabilityChanged().plusAssign(this);
        // A muted player starts in ad mode; otherwise the animator is reset.
        if (App2.getPlayer().isMuted()) {
            this.viewModeAnimator.showAd();
        } else {
            this.viewModeAnimator.reset();
        }

        this.onQueueUpdated();
        // A new layout replaces the constructor's one, and onCreate runs on the new instance.
        this.setLayout(this.createLayout());
        this.getLayout().onCreate();
        if (this.timeline != null) {
            // Posted so the timeline reset runs after the seek bar is laid out.
            this.timeline.post(() -> resetTimeline(this));
        }

        // Shows or hides the connection message immediately for the current availability.
        this.updateConnectionMessage();
    }

    public final AppCompatSeekBar getTimeline() {
        return this.timeline;
    }

    /**
     * Dispatches by view identity. Registered views without a branch here, such as shuffle,
     * previous, repeat, queue and the info body, do nothing in this method.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(this.collapseButton)) {
            this.onCollapseClick();
        } else if (v.equals(this.playerMenuButton)) {
            this.showSettings();
        } else if (v.equals(this.playPauseHolder.getButton())) {
            // Play/pause goes straight to togglePlayPause here, without the ad-mode check that
            // onPlayPauseClick makes.
            this.togglePlayPause();
        } else if (v.equals(this.nextButton)) {
            this.onNextClick();
        } else if (v.equals(this.likeButton)) {
            this.onAddClick();
        } else if (v.equals(this.trackMenuButton)) {
            this.onTrackMenuClick();
        } else if (v.equals(this.actionButton)) {
            this.onTrackClickForAction();
        } else if (v.equals(this.subscriptionView)) {
            this.onSubscriptionClick();
        } else if (v.equals(this.radioButton)) {
            this.startTrackMix();
        }

    }

    /**
     * Subclass hook that redraws the whole player state; most player and queue callbacks end here.
     */
    public abstract void refreshState();

    public final View getTintView() {
        return this.tintView;
    }

    /**
     * Draws the timeline in thousandths. While buffering it shows the spinner next to the furthest
     * progress; otherwise it writes position, elapsed time and duration. Secondary progress is set
     * in both cases.
     */
    @Override
    public void updateProgress(PlayerBase player) {
        // Layouts without a buffering view or timeline skip all progress drawing, including
        // duration text.
        if (this.bufferingView != null && this.timeline != null) {
            if (player.getPlayState() == MusicPlayer.PlayState.BUFFERING) {
                // The drawable is created only when the view is not yet visible, so repeated
                // buffering updates keep the same spinner.
                if (this.bufferingView.getVisibility() != 0) {
                    this.bufferingView.setImageDrawable(new BufferingDrawable());
                    this.bufferingView.setVisibility(View.VISIBLE);
                }

                int width = this.timeline.getWidth();
                int seekBarLength = width - this.timeline.getPaddingLeft() - this.timeline.getPaddingRight();
                int progress = this.timeline.getProgress();
                int secondaryProgress = this.timeline.getSecondaryProgress();
                // The spinner sits at the further of progress and secondary progress, scaled to
                // the track width. For example, width 1000 with 20 padding each side gives length
                // 960; with secondary 420 of max 1000, the margin is 20 + 960 * 420 / 1000 = 423.
                int leftMargin = this.timeline.getPaddingLeft() + seekBarLength * Math.max(progress, secondaryProgress) / this.timeline.getMax();
                ImageView buffering = this.bufferingView;
                ViewLayoutKt.setLeftMargin(buffering, leftMargin);
            } else {
                // Leaving buffering clears and hides the spinner before the normal progress is
                // drawn.
                this.bufferingView.setImageDrawable(null);
                this.bufferingView.setVisibility(View.GONE);
                if (!this.updatesEnabled) {
                    // Progress is scaled to 0..1000 as getPosition() over getDuration().
                    // For example, 30000 over 120000 gives 250. A duration of 0 or less
                    // yields 0 instead of dividing by zero.
                    int progress = player.getDuration() > 0L ? (int) (1000 * player.getPosition() / player.getDuration()) : 0;
                    this.timeline.setProgress(progress);
                    long position = Math.max(player.getPosition(), 0L);
                    if (this.timeView != null) {
                        this.timeView.setText(TextFormatter.INSTANCE.formatTrackDuration(position));
                    }
                }

                // A negative duration is shown as zero.
                long duration = Math.max(player.getDuration(), 0L);
                if (this.durationView != null) {
                    this.durationView.setText(TextFormatter.INSTANCE.formatTrackDuration(duration));
                }
            }

            // Runs in both branches. For example, a buffered fraction of 0.42 sets secondary
            // progress to 420.
            int secondaryProgress = (int) (1000 * player.getBufferedFraction());
            this.timeline.setSecondaryProgress(secondaryProgress);
        }

    }

    public final View getTitleContainer() {
        return this.titleContainer;
    }

    /**
     * Re-checks the connection message on resume, since availability may have changed while
     * paused.
     */
    @Override
    public void onResume() {
        this.updateConnectionMessage();
    }

    public final View getTrackInfoBodyView() {
        return this.trackInfoBody;
    }

    /**
     * A muted player hides the user views and an unmuted one hides the ad views.
     */
    public void updateViewMode() {
        if (App2.getPlayer().isMuted()) {
            this.viewModeAnimator.hideUser();
        } else {
            this.viewModeAnimator.hideAd();
        }

    }

    public final View getTrackMenuButton() {
        return this.trackMenuButton;
    }

    /**
     * This holder never reports loading or collapsed; subclasses may override.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isCollapsed() {
        return false;
    }

    @Override
    public final View getRootView() {
        return this.rootView;
    }

    /**
     * Shows a check icon and remove text for a liked track, and an add icon and add text
     * otherwise. The button is fully opaque and enabled when the track is playable in tracklistId
     * or already liked; otherwise it is dimmed to 0.33 and disabled.
     */
    public final void updateLikeButton(MusicTrack track, TracklistId tracklistId) {
        ImageView likeView = this.likeButton;
        if (likeView != null) {
            EnumFlags<MusicTrack.Flags> flags = track.getFlags();
            MusicTrack.Flags liked = MusicTrack.Flags.LIKED;
            likeView.setImageResource(flags.contains(liked) ? R.drawable.ic_check : R.drawable.ic_add);
            this.likeButton.setContentDescription(App2.getApp().getText(track.getFlags().contains(liked) ? R.string.delete_from_my_music : R.string.add_to_my_music));
            // For example, a liked track that can't be played stays enabled.
            if (TrackPermissionHelper.INSTANCE.canPlayTrack(track, tracklistId) || track.getFlags().contains(liked)) {
                this.likeButton.setAlpha(1.0F);
                this.likeButton.setEnabled(true);
            } else {
                this.likeButton.setAlpha(0.33F);
                this.likeButton.setEnabled(false);
            }
        }

    }

    /**
     * A player refresh also routes into refreshState.
     */
    @Override
    public void onRefresh() {
        this.refreshState();
    }

    public final TextView getTrackNameView() {
        return this.trackNameView;
    }

    /**
     * Listening source uses the same lookup as getPlaySourceScreen.
     */
    @Override
    public ListeningSource getListeningSource(int index) {
        return this.getPlaySourceScreen(index);
    }

    public final TextView getSubtitleView() {
        return this.tracklistSubTitleView;
    }

    /**
     * Delegates to the shared default for opening an artist and then hides the player.
     */
    @Override
    public void openArtist(ArtistId artistId, ListeningSource listeningSource) {
        TrackActions.Defaults.openArtist(this, artistId, listeningSource);
        this.playerHolder.hidePlayer();
    }

    public final TextView getTitleView() {
        return this.tracklistTitleView;
    }

    /**
     * Sets the artist text and colour. It uses the accent colour and makes the info body clickable
     * only when the database has an artist for the track; otherwise it uses the base colour and
     * the body is not clickable.
     */
    public final void updateArtistName(PlayerTrackView playerTrack) {
        TextView artistView = this.artistNameView;
        if (artistView != null) {
            artistView.setText(playerTrack.artistDisplayName());
            this.artistNameView.setSelected(true);
            // This check is the single switch for both the colour and the clickability below.
            boolean isPerformerMode = App2.getDatabase().getArtistDao().existsForTrack(playerTrack.getTrack());
            int colorAttr = isPerformerMode ? R.attr.themeColorAccent : R.attr.themeColorBase100;
            this.artistNameView.setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(colorAttr));
            View infoBody = this.trackInfoBody;
            if (infoBody != null) {
                infoBody.setClickable(isPerformerMode);
            }
        }

    }

    public final ViewModeAnimator getViewModeAnimator() {
        return this.viewModeAnimator;
    }

    /**
     * Opens the person's profile if an activity exists and always hides the player.
     */
    public final void onPersonClick(PersonId personId) {
        MainActivity activity = this.getMainActivity();
        if (activity != null) {
            activity.openProfile(personId);
        }

        this.playerHolder.hidePlayer();
    }
}
