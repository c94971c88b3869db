/*
 * Stands in for a media period whose source may not be ready yet: callers can prepare it, set a
 * pending seek and ask whether it is loading before the real period exists. The expected order is
 * setMediaSource, then createPeriod. prepare may come before or after createPeriod, and whichever
 * runs second starts the real preparation. Both use the pending seek if one is set and the start
 * position otherwise. Callbacks from the real period are forwarded to the stored callback with
 * this wrapper as their source.
 */
package unnamed;

import java.io.IOException;

/**
 * Defers creating the wrapped {@link MediaPeriod} until {@link #createPeriod} is called.
 */
public final class LazyMediaPeriod implements MediaPeriod, MediaPeriod.MediaPeriodCallback {

  public final MediaSource2.MediaPeriodId periodId;

  private final NodeStack allocator;
  private final long startPositionUs;

  private PrepareCallback prepareListener;
  private MediaSource2 mediaSource;
  private MediaPeriod mediaPeriod;
  private MediaPeriodCallback callback;
  private long pendingSeekUs;
  private boolean notifiedError;

  public LazyMediaPeriod(MediaSource2.MediaPeriodId periodId, NodeStack allocator, long startPositionUs) {
    this.periodId = periodId;
    this.allocator = allocator;
    this.startPositionUs = startPositionUs;
    // Starts at the sentinel that means no pending seek; resolvePositionUs and selectTracks treat
    // any other value as a seek to apply.
    this.pendingSeekUs = -9223372036854775807L;
  }

  /**
   * Example: with start 0 and a pending seek of 5000000, creation and preparation begin at
   * 5000000; with no seek set they begin at 0.
   */
  private long resolvePositionUs(long defaultPositionUs) {
    return pendingSeekUs != -9223372036854775807L ? pendingSeekUs : defaultPositionUs;
  }

  public long getPendingSeekUs() {
    return pendingSeekUs;
  }

  @Override
  public boolean isLoading() {
    // False until createPeriod has run, because nothing is loading yet.
    return mediaPeriod != null && mediaPeriod.isLoading();
  }

  @Override
  public void onPrepared(MediaPeriod mediaPeriod) {
    // Passes this wrapper, not the inner period, to the callback stored by prepare.
    MathUtil.requireNonNull(callback).onPrepared(/* mediaPeriod= */ this);
    if (prepareListener != null) {
      prepareListener.onPrepared(periodId);
    }
  }

  @Override
  public void maybeThrowPrepareError() throws IOException {
    try {
      // Before createPeriod, errors come from the source's info refresh; after it, from the real
      // period.
      if (mediaPeriod != null) {
        mediaPeriod.maybeThrowPrepareError();
      } else if (mediaSource != null) {
        mediaSource.maybeThrowSourceInfoRefreshError();
      }
    } catch (IOException e) {
      if (prepareListener == null) {
        throw e;
      }
      if (!notifiedError) {
        notifiedError = true;
        prepareListener.onPrepareError(periodId, e);
      }
    }
  }

  @Override
  public void prepare(MediaPeriodCallback callback, long positionUs) {
    this.callback = callback;
    // The positionUs argument is not used: if the real period exists it is prepared now at the
    // resolved position, otherwise createPeriod prepares it later with the callback stored above.
    if (mediaPeriod != null) {
      mediaPeriod.prepare(this, resolvePositionUs(startPositionUs));
    }
  }

  @Override
  public TrackGroupArray getTrackGroups() {
    // This and the other delegates that go through requireNonNull need createPeriod to have run
    // first.
    return MathUtil.requireNonNull(mediaPeriod).getTrackGroups();
  }

  @Override
  public long getBufferedPositionUs() {
    return MathUtil.requireNonNull(mediaPeriod).getBufferedPositionUs();
  }

  public long getStartPositionUs() {
    return startPositionUs;
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    MathUtil.requireNonNull(mediaPeriod).reevaluateBuffer(positionUs);
  }

  @Override
  public void discardBuffer(long positionUs, boolean toKeyframe) {
    MathUtil.requireNonNull(mediaPeriod).discardBuffer(positionUs, toKeyframe);
  }

  public void createPeriod(MediaSource2.MediaPeriodId periodId) {
    long positionUs = resolvePositionUs(startPositionUs);
    // Requires setMediaSource to have been called; the resolved position is used both to create
    // the period and, below, to prepare it.
    mediaPeriod = Preconditions.checkNotNull(mediaSource).createPeriod(periodId, allocator, positionUs);
    // prepare may already have stored a callback; if so, preparation starts here instead of in
    // prepare.
    if (callback != null) {
      mediaPeriod.prepare(this, positionUs);
    }
  }

  @Override
  public void onContinueLoadingRequested(MediaPeriod mediaPeriod) {
    MathUtil.requireNonNull(callback).onContinueLoadingRequested(this);
  }

  @Override
  public long seekToUs(long positionUs) {
    return MathUtil.requireNonNull(mediaPeriod).seekToUs(positionUs);
  }

  @Override
  public long selectTracks(TrackSelectionController[] trackSelections, boolean[] mayRetainStreamFlags,
      StreamSource[] streams, boolean[] streamResetFlags, long positionUs) {
    long overridePositionUs = positionUs;
    // The pending seek replaces the position only when tracks are selected at the original start,
    // and only once, because it is reset to the sentinel. Example: start 0, pending 5000000,
    // positionUs 0 gives 5000000; a second call with 0 then passes 0.
    if (pendingSeekUs != -9223372036854775807L && positionUs == startPositionUs) {
      overridePositionUs = pendingSeekUs;
      pendingSeekUs = -9223372036854775807L;
    }
    return MathUtil.requireNonNull(mediaPeriod).selectTracks(
        trackSelections, mayRetainStreamFlags, streams, streamResetFlags, overridePositionUs);
  }

  @Override
  public long readDiscontinuity() {
    return MathUtil.requireNonNull(mediaPeriod).readDiscontinuity();
  }

  @Override
  public boolean continueLoading(long positionUs) {
    // Returns false before createPeriod instead of going through requireNonNull like the other
    // delegates.
    return mediaPeriod != null && mediaPeriod.continueLoading(positionUs);
  }

  public void setMediaSource(MediaSource2 mediaSource) {
    // Requires that no source is attached yet.
    Preconditions.checkState(this.mediaSource == null);
    this.mediaSource = mediaSource;
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    return MathUtil.requireNonNull(mediaPeriod).getAdjustedSeekPositionUs(positionUs, seekParameters);
  }

  @Override
  public long getNextLoadPositionUs() {
    return MathUtil.requireNonNull(mediaPeriod).getNextLoadPositionUs();
  }

  public void releasePeriod() {
    // Nothing is released if createPeriod never ran.
    if (mediaPeriod != null) {
      Preconditions.checkNotNull(mediaSource).releasePeriod(mediaPeriod);
    }
  }

  /**
   * Read by resolvePositionUs at creation and preparation, and cleared by the first selectTracks
   * call at the start position.
   */
  public void setPendingSeekUs(long pendingSeekUs) {
    this.pendingSeekUs = pendingSeekUs;
  }

  public interface PrepareCallback {
    void onPrepareError(MediaSource2.MediaPeriodId mediaPeriodId, IOException exception);
    void onPrepared(MediaSource2.MediaPeriodId mediaPeriodId);
  }
}
