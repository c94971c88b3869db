/*
 * Holds a fixed set of tracks from one Span in descending bitrate order and gives subclasses the
 * shared bookkeeping. The constructor resolves each track to its Format, sorts the formats, then
 * maps them back to group indices, so position 0 holds the highest bitrate. Per-position blacklist
 * expiry times sit in one array that blacklist and isBlacklisted share. Equality and hashing both
 * rest on the group's identity plus the ordered index array.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements TrackSelection {
  protected final Span trackGroup;
  protected final int length;
  /**
   * Group indices in bitrate order, parallel to formats: trackIndices[i] is the group index of
   * formats[i].
   */
  protected final int[] trackIndices;
  private final Format[] formats;
  /**
   * Elapsed-realtime millisecond until which each position is excluded; the initial 0 means not
   * blacklisted.
   */
  private final long[] blacklistUntil;
  /**
   * Lazily filled; 0 doubles as the not-yet-computed marker, so a hash that really is 0 is
   * recomputed on each call.
   */
  private int cachedHash;
  private final int selectionReason;

  public BaseTrackSelection(Span trackGroup, int... tracks) {
      this(trackGroup, tracks, 0);
  }
  
  public BaseTrackSelection(Span trackGroup, int[] tracks,int selectionReason) {
      Preconditions.checkState(tracks.length > 0);
      this.selectionReason = selectionReason;
      this.trackGroup = Preconditions.checkNotNull(trackGroup);
      this.length = tracks.length;
      this.formats = new Format[this.length];
      int index;
      for(index = 0; index < tracks.length; ++index) {
          this.formats[index] = trackGroup.getFormat(tracks[index]);
      }
      
      // Highest bitrate first
      Arrays.sort(this.formats, (a,b) -> compareFormats(a,b));
      // Indices are looked up again after sorting so that they follow the sorted order; tracks
      // {0,2} with bitrates 500 and 900 become trackIndices {2,0}.
      this.trackIndices = new int[this.length];

      for(index = 0; index < this.length; ++index) {
          this.trackIndices[index] = trackGroup.indexOf(this.formats[index]);
      }

      this.blacklistUntil = new long[this.length];
  }

  private static int compareFormats(Format a, Format b) {
      // Higher bitrate first: a = 900 and b = 500 give 500 - 900 = -400, so a sorts ahead.
      return b.bitrate - a.bitrate;
  }
  
  @Override
  public final Span getTrackGroup() {
      return this.trackGroup;
  }

  @Override
  public final int length() {
      return this.trackIndices.length;
  }

  @Override
  public final int getLineOffset(int line) {
      return this.trackIndices[line];
  }

  @Override
  public final int getSelectionReason() {
      return this.selectionReason;
    }

  @Override
  public final int getLineStart(int offset) {
    for (int i = 0; i < length; i++) {
      if (this.trackIndices[i] == offset) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Format getPosition(int position) {
    return this.formats[position];
  }

  @Override
  public final int indexOfPosition(Format format) {
    for (int i = 0; i < this.length; i++) {
      // Matches by reference, so a Format that is equal but a distinct object yields -1.
      if (this.formats[i] == format) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Format getEvaluator() {
    return formats[getSelectedIndex()];
  }

  @Override
  public void setAdaptationEnabled(boolean enabled) {
      TrackSelectionUtil.enable(this, enabled);
  }

  @Override
  public void enable() {
  }

  @Override
  public void disable() {
      TrackSelectionUtil.disable(this);
  }

  @Override
  public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
    return queue.size();
  }

  @Override
  public boolean blacklist(int index, long blacklistDurationMs) {
    long nowMs = SystemClock.elapsedRealtime();
    boolean canBlacklist = isBlacklisted(index, nowMs);
    for (int i = 0; i < length && !canBlacklist; i++) {
      canBlacklist = i != index && !isBlacklisted(i, nowMs);
    }
    if (!canBlacklist) {
      return false;
    }
    // Math.max keeps a longer existing expiry; Long.MAX_VALUE is the value addWithOverflowDefault
    // is given for an overflowing sum.
    blacklistUntil[index] = Math.max(blacklistUntil[index],
        MathUtil.addWithOverflowDefault(nowMs, blacklistDurationMs, Long.MAX_VALUE));
    return true;
  }

  @Override
  public boolean isBlacklisted(int index, long nowMs) {
    return blacklistUntil[index] > nowMs;
  }

  @Override
  public void setBandwidthFraction(float bandwidthFraction) {
  }

  @Override
  public void onPlaybackStarted() {
  }

  @Override
  public void onPlaybackStopped() {
      TrackSelectionUtil.onPlaybackStopped(this);
  }

  @Override
  public boolean shouldCancelLoad(long playbackPositionUs, Chunk loadingChunk,
      List queue) {
      return TrackSelectionUtil.shouldCancelLoad(this, playbackPositionUs, loadingChunk, queue);
  }

  @Override
  public int hashCode() {
      if (cachedHash == 0) {
          // identityHashCode matches equals, which compares trackGroup by reference.
          cachedHash = 31 * System.identityHashCode(trackGroup)
                  + Arrays.hashCode(trackIndices);
      }
      return cachedHash;
  }

  @Override
  public boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
          return false;
      }
      BaseTrackSelection other = (BaseTrackSelection) obj;
      // Needs the exact same class, the same group instance and the same indices in the same
      // order.
      return trackGroup == other.trackGroup && Arrays.equals(trackIndices, other.trackIndices);
  }

}
