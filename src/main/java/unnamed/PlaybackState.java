/*
 * Snapshot of player state: current and previous media period tokens, position, duration, speed,
 * error, shuffle, track groups, queue, playing and retry values, and several flags. Each with…
 * method and copyWithPosition build a new instance that copies every field and replaces only the
 * named ones, so one snapshot can be shared while each change produces another. Only lastUpdate,
 * bufferedPosition and bufferedSince can change on an existing instance.
 */
package unnamed;

import com.google.common.collect.w;

import java.util.List;

final class PlaybackState {
   /**
    * Built once in the static block around a fresh Object, so every caller of initial and
    * getEMPTY_TOKEN shares this single instance.
    */
   private static final MediaSource2.MediaPeriodId EMPTY_TOKEN;
   public final Timeline mode;
   public final MediaSource2.MediaPeriodId token;
   public final long position;
   public final long duration;
   public final int rate;
   public final PlaybackError errorState;
   public final boolean shuffleEnabled;
   public final TrackGroupArray transition;
   public final SlotTable source;
   public final List<Metadata2> queue;
   public final MediaSource2.MediaPeriodId previousToken;
   public final boolean playing;
   public final int retryCount;
   public final SnapshotData extras;
   /**
    * These three are the only non-final fields. Declaring them volatile makes a write on an
    * existing snapshot visible to other threads without locking. The copy methods carry their
    * current values over unless they replace them.
    */
   public volatile long lastUpdate;
   public volatile long bufferedPosition;
   public volatile long bufferedSince;
   public final boolean ready;
   public final boolean muted;

   static {
      EMPTY_TOKEN = new MediaSource2.MediaPeriodId(new Object());
   }

   /**
    * Stores each argument as given without checks; the copy methods below depend on this exact
    * parameter order.
    */
   public PlaybackState(Timeline mode, MediaSource2.MediaPeriodId token, long position, long duration, int rate, PlaybackError errorState, boolean shuffleEnabled, TrackGroupArray transition, SlotTable source, List<Metadata2> queue, MediaSource2.MediaPeriodId previousToken, boolean playing, int retryCount, SnapshotData extras, long lastUpdate, long bufferedPosition, long bufferedSince, boolean ready, boolean muted) {
      super();
      this.mode = mode;
      this.token = token;
      this.position = position;
      this.duration = duration;
      this.rate = rate;
      this.errorState = errorState;
      this.shuffleEnabled = shuffleEnabled;
      this.transition = transition;
      this.source = source;
      this.queue = queue;
      this.previousToken = previousToken;
      this.playing = playing;
      this.retryCount = retryCount;
      this.extras = extras;
      this.lastUpdate = lastUpdate;
      this.bufferedPosition = bufferedPosition;
      this.bufferedSince = bufferedSince;
      this.ready = ready;
      this.muted = muted;
   }

   public static final MediaSource2.MediaPeriodId getEMPTY_TOKEN() {
      return EMPTY_TOKEN;
   }

   // Starting state: unset position, empty token used both as current and previous token.
   public static final PlaybackState initial(SlotTable player) {
      // The other defaults are a position of Long.MIN_VALUE + 1, duration 0, speed value 1, no
      // error, shuffle off, empty track groups, the supplied player as source, empty extras, zero
      // timestamps and every flag false.
      return new PlaybackState(Timeline.DEFAULT, EMPTY_TOKEN, -9223372036854775807L, 0L, 1, null, false, TrackGroupArray.EMPTY, player, w.k(), EMPTY_TOKEN, false, 0, SnapshotData.EMPTY, 0L, 0L, 0L, false, false);
   }

   /**
    * Replaces the token, position, duration, track groups, source and queue together, and records
    * now as bufferedSince next to the new buffered position; lastUpdate, previousToken and all
    * flags are kept. Example: now = 5000 and newBufferedPosition = 12000 give bufferedSince 5000
    * and bufferedPosition 12000, whatever the old values were.
    */
   public final PlaybackState copyWithPosition(MediaSource2.MediaPeriodId fromToken, long now, long newPosition, long newDuration, long newBufferedPosition, TrackGroupArray fromTrackGroups, SlotTable fromGroups, List<Metadata2> fromQueue) {
      return new PlaybackState(this.mode, fromToken, newPosition, newDuration, this.rate, this.errorState, this.shuffleEnabled, fromTrackGroups, fromGroups, fromQueue, this.previousToken, this.playing, this.retryCount, this.extras, this.lastUpdate, newBufferedPosition, now, this.ready, this.muted);
   }

   public final PlaybackState withReady(boolean ready) {
      return new PlaybackState(this.mode, this.token, this.position, this.duration, this.rate, this.errorState, this.shuffleEnabled, this.transition, this.source, this.queue, this.previousToken, this.playing, this.retryCount, this.extras, this.lastUpdate, this.bufferedPosition, this.bufferedSince, ready, this.muted);
   }

   /**
    * Changes playing and retryCount together in one copy; every other field is carried over.
    */
   public final PlaybackState withPlayingAndRetry(boolean playing, int retryCount) {
      return new PlaybackState(this.mode, this.token, this.position, this.duration, this.rate, this.errorState, this.shuffleEnabled, this.transition, this.source, this.queue, this.previousToken, playing, retryCount, this.extras, this.lastUpdate, this.bufferedPosition, this.bufferedSince, this.ready, this.muted);
   }

   public final PlaybackState withMuted(boolean muted) {
      return new PlaybackState(this.mode, this.token, this.position, this.duration, this.rate, this.errorState, this.shuffleEnabled, this.transition, this.source, this.queue, this.previousToken, this.playing, this.retryCount, this.extras, this.lastUpdate, this.bufferedPosition, this.bufferedSince, this.ready, muted);
   }

   /**
    * Replaces only previousToken and leaves token untouched, so the two can differ after this
    * call.
    */
   public final PlaybackState withPreviousToken(MediaSource2.MediaPeriodId previousToken) {
      return new PlaybackState(this.mode, this.token, this.position, this.duration, this.rate, this.errorState, this.shuffleEnabled, this.transition, this.source, this.queue, previousToken, this.playing, this.retryCount, this.extras, this.lastUpdate, this.bufferedPosition, this.bufferedSince, this.ready, this.muted);
   }

   /**
    * Swaps only the Timeline; token, position and queue stay as they were, and copyWithPosition is
    * the method that replaces those together.
    */
   public final PlaybackState withMode(Timeline newMode) {
      return new PlaybackState(newMode, this.token, this.position, this.duration, this.rate, this.errorState, this.shuffleEnabled, this.transition, this.source, this.queue, this.previousToken, this.playing, this.retryCount, this.extras, this.lastUpdate, this.bufferedPosition, this.bufferedSince, this.ready, this.muted);
   }

   public final PlaybackState withShuffle(boolean shuffle) {
      return new PlaybackState(this.mode, this.token, this.position, this.duration, this.rate, this.errorState, shuffle, this.transition, this.source, this.queue, this.previousToken, this.playing, this.retryCount, this.extras, this.lastUpdate, this.bufferedPosition, this.bufferedSince, this.ready, this.muted);
   }

   public final PlaybackState withExtras(SnapshotData extras) {
      return new PlaybackState(this.mode, this.token, this.position, this.duration, this.rate, this.errorState, this.shuffleEnabled, this.transition, this.source, this.queue, this.previousToken, this.playing, this.retryCount, extras, this.lastUpdate, this.bufferedPosition, this.bufferedSince, this.ready, this.muted);
   }

   /**
    * Passing null clears the error, matching the initial state.
    */
   public final PlaybackState withErrorState(PlaybackError errorState) {
      return new PlaybackState(this.mode, this.token, this.position, this.duration, this.rate, errorState, this.shuffleEnabled, this.transition, this.source, this.queue, this.previousToken, this.playing, this.retryCount, this.extras, this.lastUpdate, this.bufferedPosition, this.bufferedSince, this.ready, this.muted);
   }

   /**
    * Replaces the integer rate; initial uses 1.
    */
   public final PlaybackState withSpeed(int newRate) {
      return new PlaybackState(this.mode, this.token, this.position, this.duration, newRate, this.errorState, this.shuffleEnabled, this.transition, this.source, this.queue, this.previousToken, this.playing, this.retryCount, this.extras, this.lastUpdate, this.bufferedPosition, this.bufferedSince, this.ready, this.muted);
   }
}
