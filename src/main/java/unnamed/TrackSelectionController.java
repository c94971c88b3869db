/*
 * Declares the operations of a track selection over a group of tracks: enabling and disabling it,
 * reporting the chosen format and index, updating the choice from playback position and buffered
 * queue, and excluding tracks for a duration. A nested factory turns an array of selection
 * definitions, a bandwidth meter, a period id and a timeline into an array of controllers.
 */
package unnamed;

import java.util.List;

/**
 * Selects tracks from a track group.
 */
public interface TrackSelectionController extends TextLayout {

  /**
   * Factory for creating {@link TrackSelectionController}s.
   */
  interface Factory {

    TrackSelectionController[] createTrackSelections(
        TrackSelectionDefinition[] definitions, DataSink bandwidthMeter,
        MediaSource2.MediaPeriodId periodId, Timeline timeline);
  }

  /**
   * The tracks to select for a group of tracks.
   */
  final class TrackSelectionDefinition {

    public final Span group;
    /**
     * The indices of the selected tracks within the {@link #group}.
     */
    public final int[] tracks;
    /**
     * Defaults to 0 when built through the varargs constructor.
     */
    public final int reason;

    public TrackSelectionDefinition(Span group,
        int... tracks) {
      this(group, tracks, 0);
    }

    public TrackSelectionDefinition(Span group, int[] tracks,
        int reason) {
      this.group = group;
      // The array is stored as given, not copied, so later changes by the caller are visible
      // through tracks.
      this.tracks = tracks;
      this.reason = reason;
    }
  }

  void enable();

  void setAdaptationEnabled(boolean adaptationEnabled);

  Format getSelectedFormat();

  void onPlaybackStarted();

  void onPlaybackStopped();

  void setBandwidthFraction(float playbackSpeed);

  Object getSelectionData();

  int getSelectedIndex();

  int getSelectedIndexInTrackGroup();

  int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue);

  void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
      long availableDurationUs, List<? extends MediaChunk> queue,
      MediaChunkIterator[] mediaChunkIterators);

  int getSelectionReason();

  boolean blacklist(int index, long blacklistDurationMs);

  boolean isBlacklisted(int index, long nowMs);

  void disable();

  boolean shouldCancelLoad(long playbackPositionUs, Chunk loadingChunk,
      List<? extends MediaChunk> queue);
}
