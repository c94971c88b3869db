/*
 * Drives a compact player bar inside the main activity: a track pager, a play/pause button, a menu
 * button and a progress bar on a 0 to 1000 scale. The constructor finds the views and wires click
 * listeners, bind() subscribes this object to the player's position, void and stop events and
 * paints the current state, and unbind() removes those subscriptions, so the two are meant to be
 * called in pairs. Player callbacks refresh the button and pick the timeline drawable from the
 * muted and paused flags, while colors come from a cover accent color. All player state is read
 * from the shared App2.getPlayer() instance rather than kept here.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.base.blur.BlurredFrameLayout;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;
import ru.pelraro.moosic.ui.utils.BackgroundUtils;

public final class MiniPlayer implements
        View.OnClickListener, TrackActions, TrackMenuView,
        MusicPlayer.PlayerStateListener, MusicPlayer.ReadyListener, MusicPlayer.TrackListener,
        StateHolder {

    /**
     * Source of the main activity from which every view below is looked up.
     */
    private final PlayerViewHolder playerViewHolder;
    private final ProgressBar timeline;
    private final TrackPagerHolder pagerController;
    private final FrameLayout miniPlayerRoot;
    private final View tintBackground;

    private final FrameLayout pager;
    private final ImageView menuButton;
    /**
     * Stays null until getConfig() builds it; reset() and setPagerState can clear or replace it.
     */
    private PagerHandler pagerState;
    private final PlayerTrackButton playPauseHolder;

    public MiniPlayer(PlayerViewHolder playerViewHolder) {
        Intrinsics.checkNotNullParameter(playerViewHolder, "playerViewHolder");
        this.playerViewHolder = playerViewHolder;
        // findViewById returns null for a missing id, so the later lookups on this root would
        // throw if the layout lacks the miniplayer view.
        this.miniPlayerRoot = (FrameLayout) playerViewHolder.getMainActivity().findViewById(com.uma.musicvl.R.id.miniplayer);
        View pagerView = this.miniPlayerRoot.findViewById(com.uma.musicvl.R.id.miniplayer_pager);
        // Fails at once with this message if the view is missing, instead of the cast or a later
        // call failing without context.
        Intrinsics.checkNotNullExpressionValue(pagerView, "root.findViewById(R.id.miniplayer_pager)");
        this.pager = (FrameLayout) pagerView;
        View timelineView = this.miniPlayerRoot.findViewById(com.uma.musicvl.R.id.miniplayer_timeline);
        Intrinsics.checkNotNullExpressionValue(timelineView, "root.findViewById(R.id.miniplayer_timeline)");
        this.timeline = (ProgressBar) timelineView;
        // Looked up without a null check because the layout may lack it; updateColors and the
        // constructor test it before use.
        this.tintBackground = this.miniPlayerRoot.findViewById(com.uma.musicvl.R.id.tintBg);
        View playPauseToggle = this.miniPlayerRoot.findViewById(com.uma.musicvl.R.id.miniplayer_play_pause);
        Intrinsics.checkNotNullExpressionValue(playPauseToggle, "root.findViewById(R.id.miniplayer_play_pause)");
        // The wrapper owns the ImageView; its clicks come back to onClick through the listener set
        // below.
        this.playPauseHolder = new PlayerTrackButton((ImageView) playPauseToggle);
        View menuButtonView = this.miniPlayerRoot.findViewById(com.uma.musicvl.R.id.miniplayer_menu);
        Intrinsics.checkNotNullExpressionValue(menuButtonView, "root.findViewById(R.id.miniplayer_menu)");
        this.menuButton = (ImageView) menuButtonView;
        this.pagerController = new TrackPagerHolder(this.pager, this);
        this.playPauseHolder.getButton().setOnClickListener(this);
        this.menuButton.setOnClickListener(this);
        // Progress is kept on a 0 to 1000 scale, which updateProgress maps position and duration
        // into.
        this.timeline.setMax(1000);
        // Only a blurring root is given the activity content view; a plain FrameLayout skips this.
        if (this.miniPlayerRoot instanceof BlurredFrameLayout) {
            View content = playerViewHolder.getMainActivity().findViewById(com.uma.musicvl.R.id.content);
            Intrinsics.checkNotNullExpressionValue(content, "playerViewHolder.mainAct\u2026indViewById(R.id.content)");
            ((BlurredFrameLayout) this.miniPlayerRoot).setupView(content);
        }
        if (this.tintBackground != null) {
            // Installs the drawable that updateColors later colors through BackgroundUtils.
            this.tintBackground.setBackground(new CrossfadeDrawable());
        }

    }

    /**
     * Target of the Runnable posted in bind(). It zeroes the bar first, so a stale value never
     * shows while the duration is not known yet.
     */
    private static void resetAndUpdateProgress(MiniPlayer miniPlayer) {
        Intrinsics.checkNotNullParameter(miniPlayer, "this$0");
        miniPlayer.timeline.setProgress(0);
        miniPlayer.updateProgress();
    }

    public final ProgressBar getTimeline() {
        return this.timeline;
    }

    @Override
    public MainActivity getActivity() {
        return this.playerViewHolder.getMainActivity();
    }

    @Override
    public void onPlayerStateChanged(MusicPlayer.PlaybackAction playbackAction) {
        // The drawable is reselected here because a change in paused state changes which timeline
        // drawable applies.
        this.playPauseHolder.refresh();
        this.updateTimelineDrawable();
    }

    @Override
    public void onPlaybackStopped() {
        // Only the button is refreshed; the timeline keeps its last drawable.
        this.playPauseHolder.refresh();
    }

    @Override
    public void onTabSelected(int n) {
    }

    public final PagerHandler getPagerState() {
        return this.pagerState;
    }

    public final void setPagerState(PagerHandler pagerHandler) {
        this.pagerState = pagerHandler;
    }

    @Override
    public SwipeAnimator getConfig() {
        // created lazily, dropped again by reset()
        if (this.pagerState == null) {
            this.pagerState = new PagerHandler(this.pagerController);
        }
        // Reading into a local lets the non-null check cover exactly the value returned.
        PagerHandler pagerState = this.pagerState;
        Intrinsics.checkNotNull(pagerState);
        return pagerState;
    }

    @Override
    public MainActivity getMainActivity() {
        // Goes through the TrackActions default implementation, whereas getActivity() returns the
        // view holder's activity directly.
        return TrackActions.DefaultImpls.getMainActivity(this);
    }

    @Override
    public boolean hasSwipeAnimator() {
        // True only after getConfig() has created the handler, and false again after
        // reset().
        return this.pagerState != null;
    }

    public void updateColors() {
        int n;
        // Muted takes the accent color of the player's own cover photo; otherwise the current
        // track's cover is used, and 0 when there is no track or no cover.
        if (App2.getPlayer().isMuted()) {
            n = CoverPhotoHelper.instance.accentColorOf(App2.getPlayer().getCoverPhoto());
        } else {
            PlayerTrackView playerViewData = App2.getPlayer().getDataSource().getCurrentTrack();
            Photo photo = playerViewData != null ? playerViewData.getCover() : null;
            n = photo != null ? photo.getAccentColor() : 0;
        }
        View tintBackground = this.tintBackground;
        if (tintBackground != null) {
            BackgroundUtils.INSTANCE.setBackgroundColor(tintBackground, n);
        }
        // The menu stays disabled whenever the player is muted; onReady repeats this check.
        this.menuButton.setEnabled(App2.getPlayer().isMuted() == false);
        this.updateTimelineDrawable();
    }

    @Override
    public void onClick(View view) {
        // With no current track or no track object the click does nothing.
        if (Intrinsics.areEqual(view, this.playPauseHolder.getButton())) {
            PlayerTrackView current = App2.getPlayer().getDataSource().getCurrentTrack();
            if (current != null) {
                AbsTrackImpl track = current.getTrack();
                if (track != null) {
                    // The restriction dialog opens only when the track cannot be played in the
                    // current tracklist and the player is not muted; in every other case the
                    // player is restarted.
                    if (!TrackPermissionHelper.INSTANCE.canPlayTrack(track, App2.getPlayer().getTracklist()) && !App2.getPlayer().isMuted()) {
                        MainActivity activity = this.getMainActivity();
                        if (activity != null) {
                            activity.showTrackRestriction(track, false, track.getTrackPermission());
                        }
                    } else {
                        App2.getPlayer().restart();
                    }
                }
            }
        } else if (Intrinsics.areEqual(view, this.menuButton)) {
            MainActivity activity = this.getMainActivity();
            // Without an activity or a current track the menu click is ignored.
            if (activity == null) {
                return;
            }
            PlayerTrackView playerViewData = App2.getPlayer().getDataSource().getCurrentTrack();
            if (playerViewData == null) {
                return;
            }
            // Bundles the current track's source screen, the player's tracklist and the track
            // position for the menu dialog.
            TracklistSourceParams params = new TracklistSourceParams(playerViewData.getPlaySourceScreen(), App2.getPlayer().getTracklist(), playerViewData.getTracklistPosition(), null, null, null, 56, null);
            // Built restricted, titled with the artist name, with the track's display name as stat
            // source and this object as callback.
            new TrackMenuDialog.Builder(activity, playerViewData.getTrack(), params, this).setRestricted(true).setTitle(playerViewData.artistDisplayName()).setStatSource(playerViewData.displayName()).build().show();
        }
    }

    public final PlayerTrackButton getPlayPauseHolder() {
        return this.playPauseHolder;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void reset() {
        // The next getConfig() builds a new handler, which reads the pager width again at that
        // time.
        this.pagerState = null;
    }

    @Override
    public ListeningSource getListeningSource(int n) {
        // The current index answers from the player's tracklist source; any other index uses the
        // source stored on the queued track, falling back to ListeningSource.None when the track
        // or its source is null.
        if (n == App2.getPlayer().getCurrentIndex()) {
            return App2.getPlayer().getTracklistSource();
        }
        PlayerTrack track = App2.getPlayer().getDataSource().getTrackAt(n);
        if (track != null) {
            ListeningSource playSourceScreen = track.getPlaySourceScreen();
            if (playSourceScreen != null) {
                return playSourceScreen;
            }
        }
        return ListeningSource.None;
    }

    @Override
    public TracklistId getTracklistIdAt(int n) {
        // Same split as getListeningSource: the media manager for the current index, the queue
        // navigator otherwise.
        if (n == App2.getPlayer().getCurrentIndex()) {
            return App2.getPlayer().getTracklist();
        }
        // The index is first mapped through the player's index mapper before the database queue
        // lookup.
        return App2.getDatabase().getPlayerTrackQueue().getTracklistAt(App2.getPlayer().getIndexMapper().mapIndex(n));
    }

    public final void bind() {
        // The pager and button are readied before subscribing, and onReady() then paints colors
        // and drawable at once instead of waiting for a first event.
        this.pagerController.attach();
        this.playPauseHolder.refresh();
        // Each of these three subscriptions is removed one for one in unbind().
        App2.getPlayer().getPositionEvent().plusAssign(this);
        App2.getPlayer().getVoidEvent().plusAssign(this);
        App2.getPlayer().getStopEvent().plusAssign(this);
        this.onReady();
        // View.post runs this later on the UI thread, so the bar is zeroed and then set from the
        // player's position.
        this.timeline.post(() -> resetAndUpdateProgress(this));
    }

    public final void unbind() {
        // Detaches the pager and drops the three event subscriptions made in bind(); pagerState is
        // left untouched.
        this.pagerController.unsubscribe();
        App2.getPlayer().getPositionEvent().minusAssign(this);
        App2.getPlayer().getVoidEvent().minusAssign(this);
        App2.getPlayer().getStopEvent().minusAssign(this);
    }

    public final void onStop() {
    }

    @Override
    public void onReady() {
        this.updateColors();
        this.menuButton.setEnabled(App2.getPlayer().isMuted() == false);
        // updateColors has already chosen the drawable by the muted or paused rule; muted sets the
        // alternate drawable directly here.
        if (App2.getPlayer().isMuted()) {
            this.timeline.setProgressDrawable(BitmapUtils.getDrawableById(this.timeline.getContext(), com.uma.musicvl.R.drawable.progress_player_timeline_ad));
        } else {
            this.updateTimelineDrawable();
        }
    }

    public final FrameLayout getMiniPlayerRoot() {
        return this.miniPlayerRoot;
    }

    public final TrackPagerHolder getPagerController() {
        return this.pagerController;
    }

    private void updateTimelineDrawable() {
        // Muted or paused both select the alternate drawable; only playback that is neither gets
        // the miniplayer drawable.
        if (App2.getPlayer().isMuted() || App2.getPlayer().isPaused()) {
            this.timeline.setProgressDrawable(BitmapUtils.getDrawableById(this.timeline.getContext(), com.uma.musicvl.R.drawable.progress_player_timeline_ad));
        } else {
            this.timeline.setProgressDrawable(BitmapUtils.getDrawableById(this.timeline.getContext(), com.uma.musicvl.R.drawable.progress_miniplayer_timeline));
        }
    }

    private void updateProgress() {
        // Example: position 30000 and duration 120000 give 1000 * 30000 / 120000 = 250. A
        // duration of 0 or less gives 0 and avoids the division.
        int n2 = App2.getPlayer().getDuration() > 0L
                ? (int) (this.timeline.getMax() * App2.getPlayer().getPosition() / App2.getPlayer().getDuration())
                : 0;
        this.timeline.setProgress(n2);
    }

    /**
     * Takes both bounds from the pager root's width at construction, e.g. width 1080 passes 1080.0
     * and 216.0; a handler built before layout keeps whatever width was current then.
     */
    public static final class PagerHandler
    extends SwipeAnimator {
        public PagerHandler(TrackPagerHolder pager) {
            super(pager, pager.getPagerRoot().getWidth() - 0.0f, (float) pager.getPagerRoot().getWidth() / 5);
        }
    }
}
