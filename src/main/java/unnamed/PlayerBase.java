/*
 * Abstract music player. Subclasses supply the queue, playback control, repeat and shuffle state,
 * event objects, equalizer and media session. The base keeps the context, the config, an
 * OnDemandPlayerController and a SkipsController built around this player. Each nested event class
 * is a SenderBoundHandler that, when notified, calls one listener method, and most of them first
 * check their three arguments for null. copyHandlersFrom lets a new player take over an old
 * player's listeners, and the static Default methods fill in omitted arguments from a bit mask
 * before calling the matching abstract method.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.content.Context;
import android.media.audiofx.Equalizer;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerQueueItem;
import ru.pelraro.moosic.model.entities.RadioRootId;
import ru.pelraro.moosic.model.entities.TrackFileInfo;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.EntityBasedTracklistId;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.service.PlayerConfig;
import ru.pelraro.moosic.ui.player.free_user_player.SkipsController;
import ru.pelraro.moosic.ui.widget.PlayerAppWidget;

public abstract class PlayerBase {
    private final PlayerConfig config;
    /**
     * Not final, but in this class it is set only in the constructor, as skipsController is.
     */
    private OnDemandPlayerController playbackData;
    private SkipsController skipsController;
    private final Context context;

    /**
     * The loader's type parameter is tied to the entity's, so a loader for one tracklist id type
     * cannot be passed with an entity of another.
     */
    public abstract <T extends EntityBasedTracklistId> void appendToQueue(T entity, boolean shuffled, TracklistNotifier<T> loader, ListeningSource source, boolean playNow, String traceId);

    public abstract void shuffleQueue();

    public abstract void moveQueueItem(int from, int to);

    public abstract void runFastPlay(TracklistId tracklist, boolean isFastPlayAction, ListeningSource source, String traceId);

    public abstract void playRadio(RadioRootId radioRootId, ListeningSource source);

    public PlayerBase(Context context, PlayerConfig config) {
        // A null context or config throws here, before any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        this.context = context;
        this.config = config;
        this.playbackData = new OnDemandPlayerController();
        // SkipsController receives this while the subclass constructor has not yet run, so
        // subclass fields are still unset at that moment.
        this.skipsController = new SkipsController(this);
    }

    /**
     * Returned by getIndexMapper.
     */
    public interface IntMapper {
        int get(int i);

        int mapIndex(int i);

        int toShuffledIndex(int i);

        int[] createRange(int i, int i2);

        /** The queue rows of the positions from offset from to offset to of the current one, in that order (RadioQueueManager). */
        int[] getIndices(int from, int to);
    }

    /**
     * BasicEvent calls this with no data when it notifies.
     */
    public interface Listener {
        void onChanged();
    }

    public final PlayerConfig getConfig() {
        return this.config;
    }

    public abstract PlayerAppWidget.WidgetState getWidgetState();

    public abstract BackgroundLimitTracker getPlayerState();

    public abstract void release();

    public abstract void playNext();

    public abstract void playPrevious();

    public SkipsController getSkipsController() {
        return this.skipsController;
    }

    public OnDemandPlayerController getPlaybackData() {
        return this.playbackData;
    }

    /**
     * isCurrentTrack reads this together with getQueue and treats a negative value as no current
     * track.
     */
    public abstract int getCurrentIndex();

    public abstract int getQueuePosition();

    public abstract List<PlayerQueueItem> getQueue();

    /**
     * True only when the current index lies inside the queue and the item there equals track; a
     * negative index or an empty queue gives false.
     */
    public boolean isCurrentTrack(PlayerQueueItem track) {
        List<PlayerQueueItem> queue = getQueue();
        int index = getCurrentIndex();
        // The bounds checks run before get, so get never sees an out-of-range index, and areEqual
        // compares without throwing on null.
        return index >= 0 && index < queue.size() && Intrinsics.areEqual(queue.get(index), track);
    }

    public abstract ConcurrentSkipListMap<TrackId, Float> getTrackWeights();

    /**
     * There are two setRepeat overloads: this one takes a RepeatMode, the other a plain on/off
     * flag.
     */
    public abstract void setRepeat(MusicPlayer.RepeatMode repeatMode);

    public abstract MusicPlayer.RepeatMode getRepeat();

    public abstract void playTrackItem(TracklistItem item, boolean isIndirectTrackChange, ListeningSource source, String traceId);

    public abstract boolean playAtIndex(int currentPlaceInNewQueue, long position, boolean isIndirectTrackChange, MusicPlayer.PlaybackAction playbackAction);

    public abstract void removeTrack(TrackId trackId);

    public abstract void loadTrackFile(TrackFileInfo trackId);

    public abstract void next();

    public abstract boolean isRepeating();

    public abstract void seek(long position);

    public abstract void stop();

    public abstract void mute();

    public abstract void reset();

    public abstract boolean isPaused();

    public abstract void unmute();

    public abstract void playTrack(TrackId track, TracklistId itemsSource, ListeningSource source, boolean isIndirectTrackChange, String traceId);

    public abstract void restart();

    public abstract void setRepeat(boolean isRepeating);

    public abstract void setQueueOrder(int[] qNumberMapping);

    public abstract void notifyWidgets();

    public abstract long getProgressMs();

    public abstract void refresh();

    public abstract void setCurrentTrack(TrackId track);

    public abstract void previous();

    public abstract void startTracklist(TracklistId tracklist, boolean canShuffle, ListeningSource source, long playFrom, boolean isFastPlayAction, String traceId);

    public abstract void setCurrentSource(StartupEvent queueSource);

    public abstract int getAudioSessionId();

    public abstract MediaSessionConnector getPlayerStatistics();

    public abstract int getRepeatMode();

    public abstract void setPlaybackState(int currentIndexInQueue, long position, MusicPlayer.PlaybackAction playbackAction);

    public abstract ListeningSource getTracklistSource();

    public abstract TracklistId getTracklistId();

    public abstract void toggleRepeat();

    public abstract Photo getCoverPhoto();

    public abstract boolean isBuffering();

    public abstract boolean isReady();

    public abstract long getPosition();

    public abstract MusicPlayer.PlayState getPlayState();

    public abstract long getBufferedPosition();

    public abstract boolean isShuffleEnabled();

    public abstract boolean isShuffled();

    public abstract Notification getNotification();

    /**
     * PositionEvent reads this each time it notifies a listener.
     */
    public abstract MusicPlayer.PlaybackAction getPlaybackStatus();

    public abstract float getPlaybackSpeed();

    public abstract void resumePlayback();

    /**
     * copyHandlersFrom calls this getter, together with getBasicEvent, getStopEvent and
     * getPositionEvent, on both the old and the new player.
     */
    public abstract ErrorEvent getErrorEvent();

    public abstract BasicEvent getBasicEvent();

    public abstract StopEvent getStopEvent();

    public abstract TrackEvent getTrackEvent();

    public abstract PositionEvent getPositionEvent();

    public abstract boolean isEqualizerEnabled();

    public abstract Equalizer getEqualizer();

    public abstract VoidEvent getVoidEvent();

    public abstract StartedEvent getStartedListeners();

    public abstract AutoOffTimer getPlaylistSource();

    public abstract AutoOffTimer getSleepTimer();

    public abstract boolean isTrackLiked(TrackId track);

    public abstract void pause();

    public abstract void play();

    public abstract boolean isMuted();

    public abstract RadioRootId getRadioRootId();

    public abstract IntMapper getIndexMapper();

    public abstract PlayerQueue.Controller getPlayerController();

    public abstract Tracklist getTracklist();

    public abstract PlayerQueue getDataSource();

    public abstract AudioEffectsEvent getAudioEffectsEvent();

    public abstract MediaSessionCompat getMediaSession();

    public final Context getContext() {
        return this.context;
    }

    /**
     * Calls onPlaybackStopped on the given handler, and the Unit argument carries nothing.
     */
    public final class StopEvent
            extends SenderBoundHandler<MusicPlayer.TrackListener, PlayerBase, Unit> {

        public StopEvent(PlayerBase sender) {
            super(sender);
        }

        @Override
        protected void notifyHandler(MusicPlayer.TrackListener trackListener, PlayerBase playerBase, Unit unit) {
            Intrinsics.checkNotNullParameter(trackListener, "handler");
            Intrinsics.checkNotNullParameter(playerBase, "sender");
            Intrinsics.checkNotNullParameter(unit, "args");
            trackListener.onPlaybackStopped();
        }
    }

    public final class PositionEvent
            extends SenderBoundHandler<MusicPlayer.PlayerStateListener, PlayerBase, Unit> {
        public PositionEvent(PlayerBase sender) {
            super(sender);
        }

        @Override 
        protected void notifyHandler(MusicPlayer.PlayerStateListener playerStateListener, PlayerBase playerBase, Unit unit) {
            Intrinsics.checkNotNullParameter(playerStateListener, "handler");
            Intrinsics.checkNotNullParameter(playerBase, "sender");
            Intrinsics.checkNotNullParameter(unit, "args");
            // The state passed on is read from the player at notify time through
            // getPlaybackStatus, not taken from the event's arguments.
            playerStateListener.onPlayerStateChanged(PlayerBase.this.getPlaybackStatus());
        }
    }

    /**
     * Notifies RefreshListener handlers through onRefresh, and nothing else is passed to them.
     */
    public final class ErrorEvent
            extends SenderBoundHandler<MusicPlayer.RefreshListener, PlayerBase, Unit> {
        public ErrorEvent(PlayerBase sender) {
            super(sender);
        }

        @Override 
        protected void notifyHandler(
                MusicPlayer.RefreshListener listener,
                PlayerBase sender,
                Unit args) {
            Intrinsics.checkNotNullParameter(listener, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            Intrinsics.checkNotNullParameter(args, "args");
            listener.onRefresh();
        }
    }

    public final class TrackEvent
            extends SenderBoundHandler<MusicPlayer.TrackIdListener, PlayerBase, TrackId> {
        public TrackEvent(PlayerBase sender) {
            super(sender);
        }

        @Override 
        protected void notifyHandler(
                MusicPlayer.TrackIdListener trackIdListener,
                PlayerBase playerBase,
                TrackId trackId) {
            Intrinsics.checkNotNullParameter(trackIdListener, "handler");
            Intrinsics.checkNotNullParameter(playerBase, "sender");
            Intrinsics.checkNotNullParameter(trackId, "args");
            // The track id comes from the event arguments and is checked for null before it is
            // passed on.
            trackIdListener.onTrackId(trackId);
        }
    }

    public final class BasicEvent
            extends SenderBoundHandler<Listener, PlayerBase, Unit> {

        public BasicEvent(PlayerBase sender) {
            super(sender);
        }

        @Override 
        protected void notifyHandler(Listener listener, PlayerBase playerBase, Unit unit) {
            Intrinsics.checkNotNullParameter(listener, "handler");
            Intrinsics.checkNotNullParameter(playerBase, "sender");
            Intrinsics.checkNotNullParameter(unit, "args");
            listener.onChanged();
        }
    }

    /**
     * Calls onReady with no data.
     */
    public final class VoidEvent extends SenderBoundHandler<MusicPlayer.ReadyListener, PlayerBase, Unit> {
        public VoidEvent(PlayerBase sender) {
            super(sender);
        }

        @Override 
        protected void notifyHandler(MusicPlayer.ReadyListener readyListener, PlayerBase playerBase, Unit unit) {
            Intrinsics.checkNotNullParameter(readyListener, "handler");
            Intrinsics.checkNotNullParameter(playerBase, "sender");
            Intrinsics.checkNotNullParameter(unit, "args");
            readyListener.onReady();
        }
    }

    public final class StartedEvent extends SenderBoundHandler<PlayerStartedListener, PlayerBase, Unit> {
        public StartedEvent(PlayerBase sender) {
            super(sender);
        }

        /**
         * Unlike the other events, this one checks none of its arguments for null before the
         * callback.
         */
        @Override
        protected void notifyHandler(PlayerStartedListener listener, PlayerBase playerBase, Unit unit) {
            listener.onPlayerStarted();
        }
    }

    // Takes over the handler lists of the old player's events by reflection.
    public final void copyHandlersFrom(PlayerBase oldPlayer) {
        try {
            Intrinsics.checkNotNullParameter(oldPlayer, "oldPlayer");
            // The private handlers field is looked up on EventSource, so the events returned by
            // the getters must be EventSource instances, or get and set throw
            // IllegalArgumentException.
            Field field = ru.pelraro.toolkit.events.EventSource.class.getDeclaredField("handlers");
            field.setAccessible(true);
            // The list reference itself is assigned and its contents are not copied, so the old
            // and new event then refer to one handler list object.
            field.set(getPositionEvent(), field.get(oldPlayer.getPositionEvent()));
            field.set(getBasicEvent(), field.get(oldPlayer.getBasicEvent()));
            field.set(getStopEvent(), field.get(oldPlayer.getStopEvent()));
            // Only these four events are taken over, and handlers for track, ready, started and
            // audio effects events are not carried across.
            field.set(getErrorEvent(), field.get(oldPlayer.getErrorEvent()));
        } catch (Throwable th) {
            // Reflection failures such as NoSuchFieldException leave this method unchecked. The
            // throw keyword is there only so the compiler sees the method end.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so no ClassCastException occurs. Because T has no other
        // constraint, the compiler infers RuntimeException, so callers need no throws clause.
        throw (T) thrown;
    }

    // Fills in the default arguments selected by the bit mask.
    public static void appendToQueueDefault(PlayerBase playerBase, EntityBasedTracklistId entityBasedTracklistId, boolean z, TracklistNotifier tracklistLoader, ListeningSource listeningSource, boolean z2, String str, int i, Object obj) {
        // A non-null marker means a super call with defaults, and that call is refused.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: appendToQueue");
        }
        // Bits follow parameter order: entity 1, shuffled 2, loader 4, source 8, playNow 16. Only
        // bit 16 has a default, so mask 16 forces playNow to false and the other bits change
        // nothing.
        if ((i & 16) != 0) {
            z2 = false;
        }
        playerBase.appendToQueue(entityBasedTracklistId, z, tracklistLoader, listeningSource, z2, str);
    }

    public static void runFastPlayDefault(PlayerBase playerBase, TracklistId tracklistId, boolean z, ListeningSource listeningSource, String str, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: runFastPlay");
        }
        // Bit 8 is the fourth parameter, traceId: mask 8 turns it into null, while mask 0 keeps
        // the caller's value.
        if ((i & 8) != 0) {
            str = null;
        }
        playerBase.runFastPlay(tracklistId, z, listeningSource, str);
    }

    public static void startTracklistDefault(PlayerBase playerBase, TracklistId tracklistId, boolean z, ListeningSource listeningSource, long j, boolean z2, String str, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startTracklist");
        }
        // Bits here are playFrom 8, isFastPlayAction 16 and traceId 32. Example: mask 40 (8 + 32)
        // sets playFrom to -2 and traceId to null but keeps the caller's isFastPlayAction.
        if ((i & 8) != 0) {
            j = -2;
        }
        if ((i & 16) != 0) {
            z2 = true;
        }
        if ((i & 32) != 0) {
            str = null;
        }
        playerBase.startTracklist(tracklistId, z, listeningSource, j, z2, str);
    }

    /** One track put in the queue: after the current one, or at the queue's end when last. */
    public abstract void enqueue(TrackId track, TracklistId tracklist, ListeningSource source, boolean last, String traceId);

    /** The current track's length in ms; negative while it is not known (the player views' timeline and duration). */
    public abstract long getDuration();

    /** The share of the current track that is buffered, 0..1 (the timelines' secondary progress). */
    public abstract float getBufferedFraction();
}
