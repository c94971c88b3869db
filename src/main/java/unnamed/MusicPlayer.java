package unnamed;

import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.Unit;

import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.api.model.GsonTrackResponse;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerQueueItem;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.Radio;
import ru.pelraro.moosic.model.entities.RadioRootId;
import ru.pelraro.moosic.model.entities.TrackFileInfo;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.player.PlayerKeepAliveService;
import ru.pelraro.moosic.service.PlayerConfig;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertRouter;
import ru.pelraro.moosic.ui.widget.PlayerAppWidget;

/**
 * The concrete player behind PlayerBase.
 * ExoPlayer plays the current entry of the PlayerQueue table (PlayerTrackQueue); the play order
 * (shuffled or not), the current position and repeat persist in PlayerConfig. An entry without a
 * downloaded file gets its stream address from GET /track/{file_id}. A MediaSessionCompat joined to
 * ExoPlayer by its MediaSessionConnector serves the notification, media buttons and media-browser
 * clients.
 * <p>Its callers name some members after what they do, not after their names here: restart()
 * toggles play and pause (MiniPlayer, BasePlayerHolder.togglePlayPause, the media buttons),
 * shuffleQueue(), next() and playNext() are the user's skip forward (the next buttons, the track menu, the widget,
 * the car's session callback), each one of a free profile's skips, isShuffled() tells whether it plays,
 * setQueueOrder(ids) refreshes the home-screen widgets with those ids (PlayerAppWidget), and an
 * index is a position in the play order: getIndexMapper().get(offset) is the position offset
 * steps from the current one (PlayerViewHolder, PlayerCoverSwitcher), and errorEvent (getErrorEvent()) is the player's
 * refresh event, which its listeners answer in onRefresh (the queue's rows rebind after a queue move).
 */
public class MusicPlayer extends PlayerBase implements PlayerQueue, PlayerQueue.Controller, PlayerBase.IntMapper {

    public enum RepeatMode {
        OFF,
        ALL,
        ONE
    }

    /** What the player was last told to do; handed to PlayerStateListener. */
    public enum PlaybackAction {
        PLAY,
        PAUSE,
        NEXT,
        PREVIOUS
    }

    public enum PlayState {
        PLAY,
        PAUSE,
        BUFFERING
    }

    public interface PlayerStateListener {
        void onPlayerStateChanged(PlaybackAction action);
    }

    public interface ReadyListener {
        void onReady();
    }

    public interface TrackListener {
        void onPlaybackStopped();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface TrackIdListener {
        void onTrackId(TrackId trackId);
    }

    public interface PlayerListener {
        void onUpdate(PlaybackAction playbackAction);
    }

    private final ExoPlayer exoPlayer;
    private final MediaSessionCompat mediaSession;
    private final MediaSessionConnector sessionConnector;
    private final PlayerNotificationManager notificationManager;
    private Notification notification;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ConcurrentSkipListMap<TrackId, Float> trackWeights = new ConcurrentSkipListMap<>();
    private final AutoOffTimer sleepTimer = new AutoOffTimer();
    private final RadioContentManager radioContent = new RadioContentManager();
    private final PlayerAppWidget.WidgetState widgetState;
    private final BackgroundLimitTracker backgroundLimitTracker;

    private final StopEvent stopEvent = new StopEvent(this);
    private final PositionEvent positionEvent = new PositionEvent(this);
    private final ErrorEvent errorEvent = new ErrorEvent(this);
    private final TrackEvent trackEvent = new TrackEvent(this);
    private final BasicEvent basicEvent = new BasicEvent(this);
    private final VoidEvent voidEvent = new VoidEvent(this);
    private final StartedEvent startedEvent = new StartedEvent(this);

    private int[] order = new int[0];
    private int queuePosition = -1;
    private PlayerQueueItem currentItem;
    /** The track whose listening TrackStatTracker counts (startListenStat), until its play ends. */
    private PlayerTrackView listenedTrack;
    private PlaybackAction playbackStatus = PlaybackAction.PAUSE;
    private TracklistId tracklistId;
    private ListeningSource tracklistSource = ListeningSource.None;
    private StartupEvent currentSource;
    private RadioRootId radioRootId;
    /** The album or playlist whose tracks are loading to play (TracklistReadyListener), else null. */
    private TracklistId pendingTracklistId;
    /** The radio whose next tracks are being fetched, else null. */
    private Radio currentRadio;
    private Equalizer equalizer;
    private boolean muted;
    private float volume = 1f;
    private final TrackDataSource.TrackDataSourceFactory dataSourceFactory = new TrackDataSource.TrackDataSourceFactory(this);
    private TrackEncryptor cache;
    private volatile long lastActionTime;

    public MusicPlayer(Context context, PlayerConfig config) {
        super(context, config);
        exoPlayer = new ExoPlayer.Builder(context).build();
        exoPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(), true);
        // Headphones pulled out pause, as MyMediaButtonReceiver means to (no manifest receiver gets that broadcast).
        exoPlayer.setHandleAudioBecomingNoisy(true);
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    voidEvent.invoke(Unit.INSTANCE);
                    if (exoPlayer.getPlayWhenReady()) {
                        onStarted();
                    }
                } else if (state == Player.STATE_ENDED) {
                    onTrackEnded();
                }
                positionEvent.invoke(Unit.INSTANCE);
            }

            /** A pause or play from the media session (a media button, a headset) reaches ExoPlayer directly. */
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (playWhenReady == (playbackStatus == PlaybackAction.PAUSE)) {
                    setPlaybackStatus(playWhenReady ? PlaybackAction.PLAY : PlaybackAction.PAUSE);
                }
            }

            /** A track the stream check refuses (TRACK_PERMISSION) pauses, and the screen shown says why (TrackActivityShower). */
            @Override
            public void onPlayerError(PlaybackException error) {
                if (currentItem != null) {
                    currentItem.setError(true);
                    if (error.getCause() instanceof TrackDataSource.TrackFileException && ((TrackDataSource.TrackFileException) error.getCause()).getCheckResult() == TrackPermissionHelper.TrackCheckResult.TRACK_PERMISSION) {
                        pause();
                        new TrackActivityShower(true).invoke(App2.getDatabase().getTrackDao().getByEntity(currentItem));
                    }
                }
                errorEvent.invoke(Unit.INSTANCE);
            }
        });
        mediaSession = new MediaSessionCompat(context, "MusicPlayer");
        sessionConnector = new MediaSessionConnector(mediaSession);
        sessionConnector.setPlayer(exoPlayer);
        sessionConnector.setMediaMetadataProvider(new MediaMetadataProvider(this, sessionConnector));
        // The session's next and previous (a headset's keys, the system's media controls) move through the app's queue, as
        // MyMediaButtonReceiver maps those keys; ExoPlayer holds only the current track.
        sessionConnector.setQueueNavigator(new MediaSessionConnector.QueueNavigator() {
            @Override public long getSupportedQueueNavigatorActions(Player player) {
                return PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
            }
            @Override public void onTimelineChanged(Player player) { }
            @Override public long getActiveQueueItemId(Player player) {
                return MediaSessionCompat.QueueItem.UNKNOWN_ID;
            }
            @Override public void onSkipToPrevious(Player player) {
                previous();
            }
            @Override public void onSkipToQueueItem(Player player, long id) { }
            @Override public void onSkipToNext(Player player) {
                shuffleQueue();
            }
            @Override public boolean onCommand(Player player, String command, Bundle extras, ResultReceiver callback) {
                return false;
            }
        });
        mediaSession.setActive(true);
        notificationManager = new PlayerNotificationManager.Builder(context, 1001, "PlaybackControls")
                .setChannelNameResourceId(com.uma.musicvl.R.string.playback)
                .setMediaDescriptionAdapter(new PlayerNotificationProvider(context, this, this::invalidateNotification))
                .setCustomActionReceiver(new MediaNotificationActionsProvider())
                .setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationPosted(int id, Notification posted, boolean ongoing) {
                        notification = posted;
                        PlayerKeepAliveService.Companion.ensureKeepAlive(getContext());
                    }

                    @Override
                    public void onNotificationCancelled(int id, boolean dismissedByUser) {
                        notification = null;
                        PlayerKeepAliveService.Companion.updateService(null);
                    }
                })
                .build();
        // The previous, play/pause and next buttons are the custom actions' own; ExoPlayer's rewind and fast forward show none.
        notificationManager.setUsePreviousAction(false);
        notificationManager.setUseNextAction(false);
        notificationManager.setUsePlayPauseActions(false);
        notificationManager.setUseRewindAction(false);
        notificationManager.setUseFastForwardAction(false);
        notificationManager.setMediaSessionToken(mediaSession.getSessionToken());
        notificationManager.setPlayer(exoPlayer);
        // What attachToPlayer() does, without asking App2 for the player that is still being made.
        startedEvent.plusAssign(getPlaybackData());
        widgetState = new PlayerAppWidget.WidgetState(context);
        backgroundLimitTracker = new BackgroundLimitTracker(this);
        restoreQueue();
    }

    private PlayerTrackQueue queue() {
        return App2.getDatabase().getPlayerTrackQueue();
    }

    /** Reads the saved play order and position, so the queue of the last run is still there. */
    private void restoreQueue() {
        int size = (int) queue().count();
        long[] cached = getConfig().getCachedTracks();
        order = new int[size];
        for (int i = 0; i < size; i++) {
            order[i] = cached != null && cached.length == size ? (int) cached[i] : i;
        }
        queuePosition = Math.min(getConfig().getCurrentTrack(), size - 1);
        if (queuePosition >= 0) {
            currentItem = queue().getQueueItemAt(order[queuePosition]);
        }
    }

    private void saveState() {
        VersionedStore.Editor editor = getConfig().edit();
        try {
            long[] cached = new long[order.length];
            for (int i = 0; i < order.length; i++) {
                cached[i] = order[i];
            }
            getConfig().setCachedTracks(cached);
            getConfig().setCurrentTrack(queuePosition);
            getConfig().setCurrentTrackPosition(exoPlayer.getCurrentPosition());
        } finally {
            editor.close();
        }
    }

    private void resetOrder(boolean shuffled, int first) {
        int size = (int) queue().count();
        order = new int[size];
        for (int i = 0; i < size; i++) {
            order[i] = i;
        }
        if (shuffled && size > 1) {
            shuffleOrder(Math.max(first, 0));
        }
    }

    /** Shuffles the order and puts the given queue index first. */
    private void shuffleOrder(int first) {
        List<Integer> rest = new ArrayList<>();
        for (int index : order) {
            if (index != first) {
                rest.add(index);
            }
        }
        Collections.shuffle(rest);
        order[0] = first;
        for (int i = 0; i < rest.size(); i++) {
            order[i + 1] = rest.get(i);
        }
    }

    /** A track picked by a free-tier user spends one of the day's on-demand launches once it plays. */
    private void onStarted() {
        startedEvent.invoke(Unit.INSTANCE);
        if (getPlaybackData().getCurrentTrack() != null) {
            getPlaybackData().consumeLaunch();
        }
    }

    private void onTrackEnded() {
        App2.getAnalytics().getTrackStatTracker().setEndReason(TrackStatTracker.EndReason.COMPLETED);
        endListenStat();
        stopEvent.invoke(Unit.INSTANCE);
        // A pause that came as the track ended holds: the player moves on, paused.
        boolean paused = !exoPlayer.getPlayWhenReady();
        if (getRepeatMode() == RepeatMode.ONE.ordinal()) {
            playAtIndex(queuePosition, 0, true, PlaybackAction.PLAY);
        } else if (!playNextPosition(true)) {
            // The queue's end: the last track stands paused at its start, so the play button shows and plays it again.
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.seekTo(0);
            setPlaybackStatus(PlaybackAction.PAUSE);
            return;
        }
        if (paused) {
            pause();
        }
    }

    private boolean playNextPosition(boolean isIndirectTrackChange) {
        int next = queuePosition + 1;
        if (next >= order.length) {
            if (getConfig().getRepeat() != RepeatMode.ALL || order.length == 0) {
                return playAutoRadio();
            }
            next = 0;
        }
        return playAtIndex(next, 0, isIndirectTrackChange, PlaybackAction.NEXT);
    }

    private void setPlaybackStatus(PlaybackAction action) {
        playbackStatus = action;
        notifyWidgets();
        positionEvent.invoke(Unit.INSTANCE);
        basicEvent.invoke(Unit.INSTANCE);
    }

    /**
     * Hands ExoPlayer the entry through the app's own data source (TrackDataSource): a downloaded file, the streaming
     * cache or the stream, each open asking TrackPermissionHelper.checkSource on ExoPlayer's loading thread. The uri's
     * fragment names the queue entry (TrackDataSource.Companion.buildUri); its address is the stream's.
     */
    private void prepare(PlayerQueueItem item, long position, boolean playWhenReady) {
        Uri uri = TrackDataSource.Companion.buildUri(Uri.parse(String.valueOf(item.getUrl())), item);
        exoPlayer.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri)), Math.max(position, 0));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    /** The profile's key for the track files (downloads), which EncryptedFileDataConnection decrypts with. */
    public synchronized TrackEncryptor getCache() {
        if (cache == null) {
            cache = new TrackEncryptor();
        }
        return cache;
    }

    /** When the user last picked, played or skipped a track (SystemClock.elapsedRealtime()); TrackDataSource's recent-retry window. */
    public long getLastActionTime() {
        return lastActionTime;
    }

    @Override
    public void loadTrackFile(TrackFileInfo track) {
        try {
            GsonTrackResponse response = App2.getMusicApi().getTrack(track.getServerId()).execute().body();
            GsonTrack gson = response == null || response.getData() == null ? null : response.getData().getTrack();
            if (gson != null) {
                track.setUrl(gson.getFile());
                track.setUrlHls(gson.getHls());
            }
        } catch (java.io.IOException e) {
            CrashReporter.INSTANCE.logException(e, false);
        }
    }

    @Override
    public boolean playAtIndex(int position, long playFrom, boolean isIndirectTrackChange, PlaybackAction playbackAction) {
        if (position < 0 || position >= order.length) {
            return false;
        }
        PlayerQueueItem item = queue().getQueueItemAt(order[position]);
        if (item == null) {
            return false;
        }
        endListenStat();
        if (!isIndirectTrackChange) {
            lastActionTime = SystemClock.elapsedRealtime();
        }
        queuePosition = position;
        currentItem = item;
        TrackStatTracker stats = App2.getAnalytics().getTrackStatTracker();
        stats.startTracking();
        stats.startListenStat();
        listenedTrack = getCurrentTrack();
        prepare(item, playFrom, true);
        mainHandler.post(new RequestAdFunction(this)::invoke);
        saveState();
        trackEvent.invoke(item);
        setPlaybackStatus(playbackAction);
        requestRadioTracks(position);
        return true;
    }

    /**
     * Hands the listening statistics the share of the counted track that was played, as its play ends (its end, a skip,
     * another track picked); the tracker decides what it sends. The track is the one counted since it started, as the
     * queue may already hold another list.
     */
    private void endListenStat() {
        if (listenedTrack != null) {
            long duration = exoPlayer.getDuration();
            App2.getAnalytics().getTrackStatTracker().onPlayProgress(listenedTrack, duration > 0 ? (float) exoPlayer.getCurrentPosition() / duration : 0f);
            listenedTrack = null;
        }
    }

    @Override
    public void setPlaybackState(int currentIndexInQueue, long position, PlaybackAction playbackAction) {
        playAtIndex(currentIndexInQueue, position, true, playbackAction);
    }

    @Override
    public void startTracklist(TracklistId tracklist, boolean canShuffle, ListeningSource source, long playFrom, boolean isFastPlayAction, String traceId) {
        // An album or playlist whose tracks are not stored yet (not ready, none stored) is loaded by its loader;
        // TracklistReadyListener starts it once it is ready.
        TracklistNotifier<EntityBasedTracklistId> loader = loaderOf(tracklist);
        Tracklist stored = loader == null ? null : tracklist.asEntity(App2.getDatabase());
        if (stored != null && !stored.getReady() && !stored.isNotEmpty(TrackState.ALL, null)) {
            pendingTracklistId = stored;
            loader.getNotifier().plusAssign(new TracklistReadyListener(stored, loader, this, canShuffle, playFrom, isFastPlayAction, source, traceId));
            loader.onTracklistChanged((EntityBasedTracklistId) stored);
            return;
        }
        // A list with no tracks (a voice search that found none) leaves the queue and its track as they are.
        if (tracklist.tracksCount(TrackState.ALL, null) == 0) {
            return;
        }
        // Another list started: a list still loading for a card no longer plays when it is ready.
        pendingTracklistId = null;
        Tracklist entity = tracklist.asEntity(App2.getDatabase());
        queue().clearTable();
        entity.addToPlayerQueue(App2.getDatabase(), TrackState.ALL, source, traceId);
        tracklistId = tracklist;
        tracklistSource = source;
        followTracklist(tracklist);
        if (!(tracklist instanceof Radio)) {
            radioRootId = null;
        }
        // playFrom is the play id of the track to start at (the media browser's track items); the default, -2, is none.
        int first = playFrom > 0 ? Math.max(0, tracklist.indexOf(App2.getDatabase(), TrackState.ALL, playFrom)) : 0;
        boolean shuffled = canShuffle && getConfig().getShuffle();
        resetOrder(shuffled, shuffled && playFrom <= 0 ? new Random().nextInt(Math.max(1, (int) queue().count())) : first);
        playAtIndex(shuffled ? 0 : first, 0, false, PlaybackAction.PLAY);
    }

    /** The loader that stores an album's or a playlist's tracks (as DownloadController2 loads a list to download), else null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static TracklistNotifier<EntityBasedTracklistId> loaderOf(TracklistId tracklist) {
        switch (tracklist.getTracklistType()) {
            case ALBUM:
                return (TracklistNotifier) App2.getDataManager().getAppServices().getAlbumRepository();
            case PLAYLIST:
                return (TracklistNotifier) App2.getDataManager().getAppServices().getPlaylistRepository();
            default:
                return null;
        }
    }

    /** Starts a list whose tracks TracklistReadyListener saw loaded. */
    public void playTracklistRelay(EntityBasedTracklistId tracklist, boolean canShuffle, TracklistNotifier<EntityBasedTracklistId> loader, long playFrom, boolean isFastPlayAction, ListeningSource source, String traceId) {
        startTracklist(tracklist, canShuffle, source, playFrom, isFastPlayAction, traceId);
    }

    public TracklistId getPendingTracklistId() {
        return pendingTracklistId;
    }

    public void setPendingTracklistId(TracklistId tracklist) {
        pendingTracklistId = tracklist;
    }

    @Override
    public void playTrack(TrackId track, TracklistId itemsSource, ListeningSource source, boolean isIndirectTrackChange, String traceId) {
        if (!isIndirectTrackChange && !isLimitExempt()) {
            if (!getPlaybackData().hasLaunchesAvailable()) {
                RestrictionAlertRouter.Companion.showRestrictionAlert$default(RestrictionAlertRouter.instance, RestrictionAlertActivity.RestrictionReason.ON_DEMAND_EXCEEDED, null, 2, null);
                return;
            }
            getPlaybackData().setTrack(track);
        }
        pendingTracklistId = null;
        Tracklist entity = itemsSource.asEntity(App2.getDatabase());
        queue().clearTable();
        entity.addToPlayerQueue(App2.getDatabase(), TrackState.ALL, source, traceId);
        tracklistId = itemsSource;
        tracklistSource = source;
        followTracklist(itemsSource);
        if (!(itemsSource instanceof Radio)) {
            radioRootId = null;
        }
        // A list's rows are found by their play id (in a playlist or album, the link's position); a track that is not one
        // of its rows (a menu's or the player's track) by its own id, at its first place in the queue the list just filled.
        int index = track instanceof TracklistItem
                ? Math.max(0, itemsSource.indexOf(App2.getDatabase(), TrackState.ALL, ((TracklistItem) track).getPlayId()))
                : (int) CursorFieldMapper.queryLong(queue().getDatabase(), "select queueIndex from PlayerQueue where track = ? order by queueIndex limit 1", String.valueOf(track.get_id()));
        resetOrder(getConfig().getShuffle(), index);
        playAtIndex(getConfig().getShuffle() ? 0 : index, 0, isIndirectTrackChange, PlaybackAction.PLAY);
    }

    @Override
    public void playTrackItem(TracklistItem item, boolean isIndirectTrackChange, ListeningSource source, String traceId) {
        playTrack(item, item.getTracklist(), source, isIndirectTrackChange, traceId);
    }

    @Override
    public void runFastPlay(TracklistId tracklist, boolean isFastPlayAction, ListeningSource source, String traceId) {
        startTracklist(tracklist, true, source, 0, isFastPlayAction, traceId);
    }

    @Override
    public <T extends EntityBasedTracklistId> void appendToQueue(T entity, boolean shuffled, TracklistNotifier<T> loader, ListeningSource source, boolean playNow, String traceId) {
        int start = (int) queue().count();
        entity.asEntity(App2.getDatabase()).addToPlayerQueue(App2.getDatabase(), TrackState.ALL, source, traceId);
        int size = (int) queue().count();
        int[] grown = Arrays.copyOf(order, size);
        for (int i = start; i < size; i++) {
            grown[i] = i;
        }
        order = grown;
        saveState();
        basicEvent.invoke(Unit.INSTANCE);
        if (playNow) {
            playAtIndex(start, 0, false, PlaybackAction.PLAY);
        }
    }

    @Override
    public void playRadio(RadioRootId radioRootId, ListeningSource source) {
        this.radioRootId = radioRootId;
        pendingTracklistId = null;
        radioContent.loadRadio(radioRootId, false, new RadioPlayHandler2(radioRootId, this, source));
    }

    // The queue pieces of this version that the player creates and hands on: RadioQueueManager (Auto play after a
    // list) follows each list the player starts; RadioPlayHandler2 plays a radio root's radio once it loaded.
    private final RadioQueueManager autoRadio = new RadioQueueManager(this);

    /** A list starts: RadioQueueManager follows it, and a radio-capable playlist's radio is fetched for Auto play. */
    private void followTracklist(TracklistId tracklist) {
        autoRadio.setTracklist(tracklist, false);
        if (autoRadio.isRadioMode()) {
            PlaylistId playlist = (PlaylistId) tracklist;
            radioContent.loadRadio(playlist, true, radio -> {
                if (radio != null) {
                    mainHandler.post(() -> autoRadio.saveAutoRadioAsync(playlist, radio));
                }
                return Unit.INSTANCE;
            });
        }
    }

    /** At a list's end with Auto play on (RadioQueueManager.isRepeating) the list's radio, once loaded, plays on; false when none does. */
    private boolean playAutoRadio() {
        if (!autoRadioFollows()) {
            return false;
        }
        play(autoRadio.getRadio(), false, tracklistSource, -2L, true);
        return true;
    }

    /** Whether the list's Auto play radio plays on at its end. */
    private boolean autoRadioFollows() {
        Radio radio = autoRadio.getRadio();
        return autoRadio.isRepeating() && radio != null && radio.isRoot((RadioRootId) tracklistId);
    }

    /** Starts a radio (RadioPlayHandler2, Auto play). */
    public void play(Radio radio, boolean canShuffle, ListeningSource source, long playFrom, boolean isFastPlayAction) {
        startTracklist(radio, canShuffle, source, playFrom, isFastPlayAction, null);
    }

    /** The radio root whose radio is loading; RadioPlayHandler2 clears it once the radio plays or failed. */
    public void setRadioRootId(RadioRootId radioRootId) {
        this.radioRootId = radioRootId;
    }

    @Override
    public int[] getIndices(int from, int to) {
        int[] rows = new int[to - from + 1];
        for (int i = 0; i < rows.length; i++) {
            int position = get(from + i);
            rows[i] = position < 0 ? -1 : mapIndex(position);
        }
        return rows;
    }

    @Override
    public void next() {
        shuffleQueue();
    }

    @Override
    public void playNext() {
        shuffleQueue();
    }

    @Override
    public void previous() {
        if (exoPlayer.getCurrentPosition() > 3000 || queuePosition <= 0) {
            seek(0);
        } else {
            playAtIndex(queuePosition - 1, 0, false, PlaybackAction.PREVIOUS);
        }
    }

    @Override
    public void playPrevious() {
        previous();
    }

    @Override
    public void pause() {
        exoPlayer.setPlayWhenReady(false);
        saveState();
        setPlaybackStatus(PlaybackAction.PAUSE);
    }

    @Override
    public void resumePlayback() {
        play();
    }

    @Override
    public void play() {
        if (currentItem == null) {
            playAtIndex(Math.max(queuePosition, 0), 0, false, PlaybackAction.PLAY);
            return;
        }
        if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
            prepare(currentItem, getConfig().getCurrentTrackPosition(), true);
        } else {
            exoPlayer.setPlayWhenReady(true);
        }
        setPlaybackStatus(PlaybackAction.PLAY);
    }

    @Override
    public void restart() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    @Override
    public void stop() {
        saveState();
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.stop();
        stopEvent.invoke(Unit.INSTANCE);
        setPlaybackStatus(PlaybackAction.PAUSE);
    }

    @Override
    public void reset() {
        exoPlayer.stop();
        exoPlayer.clearMediaItems();
        queue().clearTable();
        order = new int[0];
        queuePosition = -1;
        currentItem = null;
        saveState();
        basicEvent.invoke(Unit.INSTANCE);
    }

    @Override
    public void release() {
        saveState();
        backgroundLimitTracker.unsubscribe();
        if (equalizer != null) {
            equalizer.release();
            equalizer = null;
        }
        notificationManager.setPlayer(null);
        sessionConnector.setPlayer(null);
        mediaSession.release();
        exoPlayer.release();
    }

    @Override
    public void refresh() {
        int size = (int) queue().count();
        if (size != order.length) {
            resetOrder(false, 0);
        }
        basicEvent.invoke(Unit.INSTANCE);
    }

    @Override
    public void showError(String message, int code) {
        mediaSession.sendSessionEvent(message, null);
        errorEvent.invoke(Unit.INSTANCE);
    }

    @Override
    public void seek(long position) {
        exoPlayer.seekTo(position);
        positionEvent.invoke(Unit.INSTANCE);
    }

    @Override
    public void setRepeat(boolean isRepeating) {
        setRepeat(isRepeating ? RepeatMode.ALL : RepeatMode.OFF);
    }

    @Override
    public void setRepeat(RepeatMode repeatMode) {
        VersionedStore.Editor editor = getConfig().edit();
        try {
            getConfig().setRepeat(repeatMode);
        } finally {
            editor.close();
        }
        basicEvent.invoke(Unit.INSTANCE);
    }

    @Override
    public RepeatMode getRepeat() {
        return getConfig().getRepeat();
    }

    @Override
    public void toggleRepeat() {
        RepeatMode[] modes = RepeatMode.values();
        setRepeat(modes[(getConfig().getRepeat().ordinal() + 1) % modes.length]);
    }

    @Override
    public int getRepeatMode() {
        return getConfig().getRepeat().ordinal();
    }

    @Override
    public boolean isRepeating() {
        return getConfig().getRepeat() != RepeatMode.OFF;
    }

    /**
     * A free-tier user's skip is one of the hour's six (SkipsController); a refused one leaves the track playing. Where
     * nothing follows (the list's end, no repeat, no Auto play radio) the next stays on the track and spends no skip.
     */
    @Override
    public void shuffleQueue() {
        boolean nothingFollows = queuePosition + 1 >= order.length && (getConfig().getRepeat() != RepeatMode.ALL || order.length == 0) && !autoRadioFollows();
        if (isLimitExempt() || nothingFollows) {
            playNextPosition(false);
        } else {
            getSkipsController().registerSkip(() -> {
                playNextPosition(false);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void setQueueOrder(int[] widgetIds) {
        if (widgetIds == null) {
            return;
        }
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, getContext(), PlayerAppWidget.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        getContext().sendBroadcast(intent);
    }

    @Override
    public void moveQueueItem(int from, int to) {
        int moved = order[from], target = order[to];
        queue().move(moved, target);
        // Each entry of the order follows its row to the queue index that the move gave it and takes the place that the
        // move gives its place; the playing place moves the same way.
        int[] reordered = new int[order.length];
        for (int i = 0; i < order.length; i++) {
            reordered[shifted(i, from, to)] = shifted(order[i], moved, target);
        }
        order = reordered;
        queuePosition = shifted(queuePosition, from, to);
        saveState();
        refresh();
        errorEvent.invoke(Unit.INSTANCE);
    }

    /** Where a move from one position to another takes position i: the moved one to its target, those between one step towards its start. */
    private static int shifted(int i, int from, int to) {
        return i == from ? to : from < i && i <= to ? i - 1 : to <= i && i < from ? i + 1 : i;
    }

    @Override
    public void removeTrack(TrackId trackId) {
        boolean current = currentItem != null && currentItem.get_id() == trackId.get_id();
        List<PlayerQueueItem> items = queue().queueItemsPage(null, null).toList();
        int rows = items.size();
        queue().removeTrack(trackId);
        // Every row of the track leaves the play order, the rows after it move up one queue index, and the playing
        // place stays on its track (or, when that one went, on the one after it).
        int[] newIndex = new int[rows];
        int gone = 0;
        for (int i = 0; i < rows; i++) {
            if (items.get(i).get_id() == trackId.get_id()) {
                newIndex[i] = -1;
                gone++;
            } else {
                newIndex[i] = i - gone;
            }
        }
        int[] kept = new int[order.length];
        int size = 0;
        int position = 0;
        for (int p = 0; p < order.length; p++) {
            int index = order[p] >= 0 && order[p] < rows ? newIndex[order[p]] : -1;
            if (index >= 0) {
                if (p < queuePosition) {
                    position++;
                }
                kept[size++] = index;
            }
        }
        order = Arrays.copyOf(kept, size);
        queuePosition = queuePosition < 0 ? queuePosition : Math.min(position, order.length - 1);
        saveState();
        if (current) {
            playAtIndex(queuePosition, 0, true, playbackStatus);
        }
        basicEvent.invoke(Unit.INSTANCE);
    }

    @Override
    public void setCurrentTrack(TrackId track) {
        for (int i = 0; i < order.length; i++) {
            PlayerQueueItem item = queue().getQueueItemAt(order[i]);
            if (item != null && item.get_id() == track.get_id()) {
                playAtIndex(i, 0, false, PlaybackAction.PLAY);
                return;
            }
        }
    }

    @Override
    public void setCurrentSource(StartupEvent queueSource) {
        this.currentSource = queueSource;
    }

    @Override
    public void mute() {
        muted = true;
        volume = exoPlayer.getVolume();
        exoPlayer.setVolume(0f);
    }

    @Override
    public void unmute() {
        muted = false;
        exoPlayer.setVolume(volume);
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public boolean isPaused() {
        return !exoPlayer.getPlayWhenReady();
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer.getPlayWhenReady();
    }

    /**
     * A free profile's track asks the ad SDK for an audio ad (RequestAdFunction, posted as the track starts). No ad
     * service is rebuilt and the SDK's stand-in serves none, so the player stays out of ad mode and the track plays on.
     */
    private void requestAd() {
        if (!isLimitExempt()) {
            MyTargetInitializer.initialize(getContext());
            new AudioAd(getContext()).load();
        }
    }

    void requestAdRelay() {
        requestAd();
    }

    /** Subscribers' playback is not counted against the free tier's daily background limit. */
    public boolean isLimitExempt() {
        return App2.getProfileVersion().getSubscription().isActive();
    }

    @Override
    public boolean isBuffering() {
        return exoPlayer.getPlaybackState() == Player.STATE_BUFFERING;
    }

    @Override
    public boolean isReady() {
        return exoPlayer.getPlaybackState() == Player.STATE_READY;
    }

    @Override
    public PlayState getPlayState() {
        if (isBuffering()) {
            return PlayState.BUFFERING;
        }
        return isPlaying() ? PlayState.PLAY : PlayState.PAUSE;
    }

    @Override
    public PlaybackAction getPlaybackStatus() {
        return playbackStatus;
    }

    @Override
    public long getPosition() {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public long getProgressMs() {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return exoPlayer.getBufferedPosition();
    }

    @Override
    public float getPlaybackSpeed() {
        return exoPlayer.getPlaybackParameters().speed;
    }

    @Override
    public int getCurrentIndex() {
        return queuePosition;
    }

    @Override
    public int getQueuePosition() {
        return queuePosition;
    }

    @Override
    public List<PlayerQueueItem> getQueue() {
        List<PlayerQueueItem> items = new ArrayList<>();
        for (int index : order) {
            items.add(queue().getQueueItemAt(index));
        }
        return items;
    }

    @Override
    public boolean isShuffleEnabled() {
        return getConfig().getShuffle();
    }

    /** Redraws every player widget on the home screen. */
    @Override
    public void notifyWidgets() {
        setQueueOrder(AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(), PlayerAppWidget.class)));
    }

    @Override
    public boolean isShuffled() {
        return isPlaying();
    }

    @Override
    public IntMapper getIndexMapper() {
        return this;
    }

    @Override
    public int get(int offset) {
        return order.length == 0 ? -1 : Math.floorMod(queuePosition + offset, order.length);
    }

    @Override
    public int mapIndex(int i) {
        return order[i];
    }

    @Override
    public int toShuffledIndex(int i) {
        for (int p = 0; p < order.length; p++) {
            if (order[p] == i) {
                return p;
            }
        }
        return -1;
    }

    @Override
    public int[] createRange(int from, int to) {
        return Arrays.copyOfRange(order, Math.max(from, 0), Math.min(to, order.length));
    }

    @Override
    public PlayerTrackView getCurrentTrack() {
        return queuePosition < 0 || queuePosition >= order.length ? null : queue().getTrackViewAt(order[queuePosition]);
    }

    @Override
    public PlayerTrackView getNextTrack() {
        return queuePosition + 1 < order.length ? queue().getTrackViewAt(order[queuePosition + 1]) : null;
    }

    @Override
    public PlayerTrackView getPreviousTrack() {
        return queuePosition > 0 ? queue().getTrackViewAt(order[queuePosition - 1]) : null;
    }

    @Override
    public PlayerTrackView getRandomTrack() {
        return order.length == 0 ? null : queue().getTrackViewAt(order[new Random().nextInt(order.length)]);
    }

    @Override
    public PlayerTrackView getTrackAt(int index) {
        return index < 0 || index >= order.length ? null : queue().getTrackViewAt(order[index]);
    }

    @Override
    public List<PlayerTrackView> getTracksByIds(int[] ids) {
        List<PlayerTrackView> tracks = new ArrayList<>();
        for (int position : ids) {
            tracks.add(getTrackAt(position));
        }
        return tracks;
    }

    @Override
    public Radio getRadio() {
        TracklistId tracklist = tracklistId;
        return tracklist instanceof Radio ? (Radio) tracklist : autoRadio.getRadio();
    }

    /** Near a radio's last track its next tracks are fetched; RadioTracklistListener appends them and clears currentRadio. */
    private void requestRadioTracks(int position) {
        Radio radio = tracklistId instanceof Radio ? (Radio) tracklistId : null;
        if (radio != null && currentRadio == null && position >= order.length - 2) {
            currentRadio = radio;
            RadioContentManager radios = App2.getDataManager().getAppServices().getRadioContentManager();
            radios.getNotifier().plusAssign(new RadioTracklistListener(radio, this));
            radios.onTracklistChanged(radio);
        }
    }

    public Radio getCurrentRadio() {
        return currentRadio;
    }

    public void setCurrentRadio(Radio radio) {
        currentRadio = radio;
    }

    public PlayerTrackQueue getMediaSourceList() {
        return queue();
    }

    public void enqueueMusicTracksRelay(Iterable<MusicTrack> tracks, TracklistId tracklist, ListeningSource source) {
        for (MusicTrack track : tracks) {
            queue().addTrack(track, tracklist, source, null);
        }
    }

    /** After rows were appended to the queue (on any thread): they follow in the play order. */
    public void onQueueRefreshed() {
        mainHandler.post(() -> {
            int start = order.length;
            int size = (int) queue().count();
            int[] grown = Arrays.copyOf(order, Math.max(size, start));
            for (int i = start; i < size; i++) {
                grown[i] = i;
            }
            order = grown;
            saveState();
            basicEvent.invoke(Unit.INSTANCE);
        });
    }

    @Override
    public boolean isRadioMode() {
        return autoRadio.isRadioMode();
    }

    @Override
    public RadioRootId getRadioRootId() {
        return radioRootId;
    }

    @Override
    public ListeningSource getTracklistSource() {
        return tracklistSource;
    }

    @Override
    public TracklistId getTracklistId() {
        return tracklistId;
    }

    @Override
    public Tracklist getTracklist() {
        return queuePosition < 0 || queuePosition >= order.length ? null : queue().getTracklistAt(order[queuePosition]);
    }

    @Override
    public Photo getCoverPhoto() {
        PlayerTrackView track = getCurrentTrack();
        return track == null || track.track == null ? null : App2.getDatabase().getPhotoDao().getById(track.track.getCoverId());
    }

    @Override
    public ConcurrentSkipListMap<TrackId, Float> getTrackWeights() {
        return trackWeights;
    }

    @Override
    public boolean isTrackLiked(TrackId track) {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return exoPlayer.getAudioSessionId();
    }

    @Override
    public boolean isEqualizerEnabled() {
        return getConfig().getAudioFx().getOn();
    }

    @Override
    public Equalizer getEqualizer() {
        if (equalizer == null) {
            equalizer = new Equalizer(0, getAudioSessionId());
            getConfig().getAudioFx().apply(equalizer, () -> Unit.INSTANCE);
        }
        return equalizer;
    }

    @Override
    public Notification getNotification() {
        return notification;
    }

    private Unit invalidateNotification() {
        notificationManager.invalidate();
        return Unit.INSTANCE;
    }

    @Override
    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    @Override
    public MediaSessionConnector getPlayerStatistics() {
        return sessionConnector;
    }

    @Override
    public PlayerAppWidget.WidgetState getWidgetState() {
        return widgetState;
    }

    @Override
    public BackgroundLimitTracker getPlayerState() {
        return backgroundLimitTracker;
    }

    @Override
    public AutoOffTimer getPlaylistSource() {
        return sleepTimer;
    }

    @Override
    public AutoOffTimer getSleepTimer() {
        return sleepTimer;
    }

    @Override
    public PlayerQueue.Controller getPlayerController() {
        return this;
    }

    @Override
    public PlayerQueue getDataSource() {
        return this;
    }

    @Override
    public AudioEffectsEvent getAudioEffectsEvent() {
        return null;
    }

    @Override
    public ErrorEvent getErrorEvent() {
        return errorEvent;
    }

    @Override
    public BasicEvent getBasicEvent() {
        return basicEvent;
    }

    @Override
    public StopEvent getStopEvent() {
        return stopEvent;
    }

    @Override
    public TrackEvent getTrackEvent() {
        return trackEvent;
    }

    @Override
    public PositionEvent getPositionEvent() {
        return positionEvent;
    }

    @Override
    public StartedEvent getStartedListeners() {
        return startedEvent;
    }

    @Override
    public VoidEvent getVoidEvent() {
        return voidEvent;
    }

    @Override
    public void enqueue(TrackId track, TracklistId tracklist, ListeningSource source, boolean last, String traceId) {
        int index = (int) queue().count();
        queue().addTrack(track, tracklist, source, traceId);
        int at = last ? order.length : Math.min(queuePosition + 1, order.length);
        int[] grown = new int[order.length + 1];
        System.arraycopy(order, 0, grown, 0, at);
        grown[at] = index;
        System.arraycopy(order, at, grown, at + 1, order.length - at);
        order = grown;
        saveState();
        basicEvent.invoke(Unit.INSTANCE);
    }

    public long getDuration() {
        return exoPlayer.getDuration();
    }

    @Override
    public float getBufferedFraction() {
        return exoPlayer.getBufferedPercentage() / 100f;
    }
}
