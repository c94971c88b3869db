/*
 * Declares callbacks for playback events; every callback except onEvents takes an EventTime
 * snapshot first, followed by event-specific arguments. EventTime is a final value class whose
 * equals and hashCode cover all ten of its fields. EventSet pairs a set of event flags with one
 * EventTime per flag, and onEvents hands it over together with the player. Several callbacks are
 * marked deprecated and sit beside newer overloads or replacements that carry more arguments.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.List;

public interface PlaybackEventListener2 {

  /**
   * Snapshot passed to callbacks. Each of the timeline, window index, media period id and position
   * fields has a current-prefixed twin, so the event's own place and the current playback place
   * are stored side by side. The buffered duration comes last.
   */
  final class EventTime {

    public final long realtimeMs;

    public final jq5 timeline;

    public final int windowIndex;

    public final w13.new_ mediaPeriodId;

    public final long eventPositionMs;

    public final jq5 currentTimeline;

    public final int currentWindowIndex;

    public final w13.new_ currentMediaPeriodId;

    public final long currentPositionMs;

    public final long totalBufferedDurationMs;

    /**
     * Stores every argument by reference with no checks, so the timeline and period objects are
     * shared with the caller.
     */
    public EventTime(
        long realtimeMs,
        jq5 timeline,
        int windowIndex,
        w13.new_ mediaPeriodId,
        long eventPositionMs,
        jq5 currentTimeline,
        int currentWindowIndex,
        w13.new_ currentMediaPeriodId,
        long currentPositionMs,
        long totalBufferedDurationMs) {
      this.realtimeMs = realtimeMs;
      this.timeline = timeline;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
      this.eventPositionMs = eventPositionMs;
      this.currentTimeline = currentTimeline;
      this.currentWindowIndex = currentWindowIndex;
      this.currentMediaPeriodId = currentMediaPeriodId;
      this.currentPositionMs = currentPositionMs;
      this.totalBufferedDurationMs = totalBufferedDurationMs;
    }

    /**
     * Compares the six primitive fields first as a cheap early exit, then the four object fields
     * through kk3.s. The exact-class test keeps equality limited to EventTime itself.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || EventTime.class != o.getClass()) {
        return false;
      }
      EventTime eventTime = (EventTime) o;
      return realtimeMs == eventTime.realtimeMs
          && windowIndex == eventTime.windowIndex
          && eventPositionMs == eventTime.eventPositionMs
          && currentWindowIndex == eventTime.currentWindowIndex
          && currentPositionMs == eventTime.currentPositionMs
          && totalBufferedDurationMs == eventTime.totalBufferedDurationMs
          && kk3.s(timeline, eventTime.timeline)
          && kk3.s(mediaPeriodId, eventTime.mediaPeriodId)
          && kk3.s(currentTimeline, eventTime.currentTimeline)
          && kk3.s(currentMediaPeriodId, eventTime.currentMediaPeriodId);
    }

    /**
     * Hashes exactly the ten fields that equals compares, so equal snapshots hash alike; a field
     * added to one method must also be added to the other.
     */
    @Override
    public int hashCode() {
      return kk3.new__3(
          realtimeMs,
          timeline,
          windowIndex,
          mediaPeriodId,
          eventPositionMs,
          currentTimeline,
          currentWindowIndex,
          currentMediaPeriodId,
          currentPositionMs,
          totalBufferedDurationMs);
    }
  }

  final class EventSet {
    /**
     * The event flags this set covers; the constructor sizes and fills the array below from it.
     */
    private final vj1 flags;
    /**
     * Despite its name, this maps each event flag to its EventTime and holds only keys taken from
     * flags.
     */
    private final SparseArray<EventTime> listeners;

    /**
     * Builds a new array instead of keeping the caller's, so entries for keys outside flags are
     * dropped and later changes to the caller's array are not seen.
     */
    public EventSet(vj1 flags, SparseArray<EventTime> listeners) {
      this.flags = flags;
      // Keeps one event time for every event flag in the set.
      SparseArray<EventTime> eventTimes = new SparseArray<>(flags.d());
      for (int i = 0; i < flags.d(); i++) {
        int event = flags.b(i);
        // Each looked-up value passes through qk.if__3 before it is stored. SparseArray.append is
        // cheapest when keys arrive in ascending order but still places out-of-order keys
        // correctly.
        eventTimes.append(event, qk.if__3(listeners.get(event)));
      }
      this.listeners = eventTimes;
    }
  }

  void onTimelineChanged(EventTime eventTime, int reason);

  @Deprecated
  void onAudioSourceChanged(EventTime eventTime, bm1 format);

  @Deprecated
  void onTracksChanged(EventTime eventTime, ns5 trackGroups, tt5 trackSelections);

  /**
   * Newer form of the deprecated overload further down, adding initializedTimestampMs.
   */
  void onAudioDecoderInitialized(
      EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs);

  void onMediaItemTransition(EventTime eventTime, c13 mediaItem, int reason);

  @Deprecated
  void onVideoSizeChanged(
      EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

  void onAudioEnabled(EventTime eventTime, om0 counters);

  @Deprecated
  void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int state);

  @Deprecated
  void onSeekStarted(EventTime eventTime);

  @Deprecated
  void onDecoderInitialized(
      EventTime eventTime, int trackType, String decoderName, long initializationDurationMs);

  void onAudioInputFormatChanged(EventTime eventTime, bm1 format, sm0 evaluation);

  /**
   * output is typed Object, so an implementation must check its runtime type before using it.
   */
  void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs);

  @Deprecated
  void onDecoderInputFormatChanged(EventTime eventTime, int trackType, bm1 format);

  void onAudioDecoderReleased(EventTime eventTime, String decoderName);

  /**
   * Older form of onAudioDecoderInitialized that lacks the initialized timestamp.
   */
  @Deprecated
  void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs);

  void onAudioDisabled(EventTime eventTime, om0 counters);

  void onRepeatModeChanged(EventTime eventTime, int repeatMode);

  void onLoadStarted(EventTime eventTime, gs2 loadEventInfo, f13 mediaLoadData);

  void onVolumeChanged(EventTime eventTime, float volume);

  void onBandwidthEstimate(
      EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate);

  void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

  void onVideoEnabled(EventTime eventTime, om0 counters);

  void onDownstreamFormatChanged(EventTime eventTime, f13 mediaLoadData);

  void onVideoInputFormatChanged(EventTime eventTime, bm1 format, sm0 evaluation);

  void onDeviceVolumeChanged(EventTime eventTime, int volume, boolean muted);

  void onAvailableCommandsChanged(EventTime eventTime, mw3.new_ availableCommands);

  void onLoadError(
      EventTime eventTime,
      gs2 loadEventInfo,
      f13 mediaLoadData,
      IOException error,
      boolean wasCanceled);

  @Deprecated
  void onDecoderEnabled(EventTime eventTime, int trackType, om0 counters);

  void onPlayerError(EventTime eventTime, gw3 error);

  void onDrmKeysLoaded(EventTime eventTime);

  void onVideoFrameProcessingOffset(EventTime eventTime, long totalProcessingOffsetUs, int frameCount);

  void onTrackSelectionParametersChanged(EventTime eventTime, gv5 parameters);

  void onIsLoadingChanged(EventTime eventTime, boolean isLoading);

  void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs);

  void onAudioSinkError(EventTime eventTime, Exception error);

  /**
   * Video counterpart of onAudioDecoderInitialized; the deprecated overload further down omits
   * initializedTimestampMs.
   */
  void onVideoDecoderInitialized(
      EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs);

  void onLoadCompleted(EventTime eventTime, gs2 loadEventInfo, f13 mediaLoadData);

  /**
   * Adds the old and new positions to what the deprecated two-argument overload further down
   * receives.
   */
  void onPositionDiscontinuity(EventTime eventTime, mw3.if_ oldPosition, mw3.if_ newPosition, int reason);

  void onIsPlayingChanged(EventTime eventTime, boolean isPlaying);

  void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled);

  @Deprecated
  void onSeekCompleted(EventTime eventTime);

  void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason);

  @Deprecated
  void onDrmSessionAcquired(EventTime eventTime);

  void onMediaMetadataChanged(EventTime eventTime, h13 mediaMetadata);

  void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId);

  void onVideoDisabled(EventTime eventTime, om0 counters);

  void onAudioCodecError(EventTime eventTime, Exception error);

  void onDeviceInfoChanged(EventTime eventTime, xv0 deviceInfo);

  /**
   * Older form that carries only the reason code.
   */
  @Deprecated
  void onPositionDiscontinuity(EventTime eventTime, int reason);

  void onMetadata(EventTime eventTime, u33 metadata);

  void onVideoCodecError(EventTime eventTime, Exception error);

  void onVideoSizeChanged(EventTime eventTime, b86 videoSize);

  @Deprecated
  void onLoadingChanged(EventTime eventTime, boolean isLoading);

  void onDrmKeysRestored(EventTime eventTime);

  @Deprecated
  void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs);

  void onLoadCanceled(EventTime eventTime, gs2 loadEventInfo, f13 mediaLoadData);

  void onPlaybackStateChanged(EventTime eventTime, int state);

  void onDrmKeysRemoved(EventTime eventTime);

  void onAudioAttributesChanged(EventTime eventTime, ml audioAttributes);

  void onDrmSessionReleased(EventTime eventTime);

  void onPlayerReleased(EventTime eventTime);

  void onPlayerErrorChanged(EventTime eventTime, gw3 error);

  void onPlaybackParametersChanged(EventTime eventTime, lw3 playbackParameters);

  /**
   * The only callback here without an EventTime parameter: it gets the player and an EventSet
   * holding one EventTime per flagged event.
   */
  void onEvents(mw3 player, EventSet events);

  void onVideoDecoderReleased(EventTime eventTime, String decoderName);

  void onSkipSilenceToggled(EventTime eventTime, boolean skipSilenceEnabled);

  void onPlaybackSuppressionReasonChanged(EventTime eventTime, int playbackSuppressionReason);

  @Deprecated
  void onDecoderDisabled(EventTime eventTime, int trackType, om0 counters);

  void onSurfaceSizeChanged(EventTime eventTime, int width, int height);

  void onDrmSessionError(EventTime eventTime, Exception error);

  void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs);

  void onCues(EventTime eventTime, List<xi0> cues);

  void onUpstreamDiscarded(EventTime eventTime, f13 mediaLoadData);

  /**
   * Deprecated like the other format-only callbacks; onVideoInputFormatChanged also carries an sm0
   * evaluation.
   */
  @Deprecated
  void onVideoSourceChanged(EventTime eventTime, bm1 format);
}
