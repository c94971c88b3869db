/*
 * Composes several child media sources, each registered under a key of type T, and keeps their
 * lifecycle in step with this source. prepareSourceInternal stores the handler and transfer
 * listener that prepareChildSource later hands to each child, so it must run before any child is
 * prepared. Every child gets a holder with a callback that reports its timeline to
 * onChildSourceInfoRefreshed together with its key, and an EventForwarder that re-dispatches the
 * child's load and DRM events through this source after the adjust hooks remap window index,
 * period id and times. Enable, disable and release on this source are fanned out to all registered
 * children.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public abstract class KeyedSourceBase<T> extends MediaSourceBase {

  /**
   * One holder per key; prepareChildSource rejects a key that is already present and
   * releaseChildSource removes it.
   */
  private final HashMap<T, SourceHolder<T>> sourceHolders = new HashMap<>();
  /**
   * This and transferListener stay null until prepareSourceInternal runs; prepareChildSource
   * checks the handler is non-null before registering listeners.
   */
  private Handler handler;
  private TrackEventListener transferListener;

  protected KeyedSourceBase() {
  }

  /**
   * Identity by default. A subclass returning null makes shouldForwardEvent drop every event that
   * carries a period id for this key.
   */
  protected MediaSource2.MediaPeriodId adjustMediaPeriodId(T id,
      MediaSource2.MediaPeriodId mediaPeriodId) {
    return mediaPeriodId;
  }

  /**
   * Identity by default; applied separately to the start and end times of each forwarded
   * SampleInfo.
   */
  protected long adjustOffsetMs(T id, long offsetMs) {
    return offsetMs;
  }

  protected int adjustWindowIndex(T id, int windowIndex) {
    return windowIndex;
  }

  // Called when a child source reports its timeline.
  protected abstract void onChildSourceInfoRefreshed(T id, MediaSource2 childSource,
      Timeline timeline);

  protected final void prepareChildSource(final T id, MediaSource2 childSource) {
    // Duplicate keys fail here, before anything is created or registered, so the existing holder
    // is left intact.
    Preconditions.checkArgument(!sourceHolders.containsKey(id));
    SourceHolder<T> sourceHolder = new SourceHolder<>(childSource,
        (MediaSource2.Caller) (source, timeline) -> {
          onChildSourceInfoRefreshed(id, source, timeline);
        },
        new EventForwarder(id));

    sourceHolders.put(id, sourceHolder);
    // Listeners are attached before prepareSource, so events the child emits while preparing
    // already pass through the forwarder.
    childSource
        .addEventListener(Preconditions.checkNotNull(this.handler), sourceHolder.eventForwarder);
    childSource
        .addDrmEventListener(Preconditions.checkNotNull(this.handler), sourceHolder.eventForwarder);
    childSource
        .prepareSource(sourceHolder.caller, this.transferListener, getPlayerId());
    // A child added while this source is disabled is disabled right after preparation to match the
    // parent's state.
    if (!this.isEnabled()) {
      childSource.disable(sourceHolder.caller);
    }
  }

  protected final void releaseChildSource(T id) {
    // Removing first means an unknown key throws from checkNotNull before the child is touched;
    // the child is released before its listeners are detached.
    SourceHolder<T> sourceHolder = Preconditions.checkNotNull(sourceHolders.remove(id));
    sourceHolder.source.releaseSource(sourceHolder.caller);
    sourceHolder.source.removeEventListener(sourceHolder.eventForwarder);
    sourceHolder.source.removeDrmEventListener(sourceHolder.eventForwarder);
  }

  @Override
  protected void prepareSourceInternal(TrackEventListener mediaTransferListener) {
    this.transferListener = mediaTransferListener;
    this.handler = MathUtils.createHandler();
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() throws IOException {
    // Propagates the first IOException any child throws; HashMap iteration order decides which
    // child is checked first.
    Iterator<SourceHolder<T>> iterator = sourceHolders.values().iterator();

    while (iterator.hasNext()) {
      SourceHolder<T> sourceHolder = iterator.next();
      sourceHolder.source.maybeThrowSourceInfoRefreshError();
    }

  }

  protected final void enableChildSource(T id) {
    // The key must have been prepared and not yet released, otherwise checkNotNull throws.
    SourceHolder<T> sourceHolder = Preconditions.checkNotNull(sourceHolders.get(id));
    sourceHolder.source.enable(sourceHolder.caller);
  }

  protected final void disableChildSource(T id) {
    SourceHolder<T> sourceHolder = Preconditions.checkNotNull(sourceHolders.get(id));
    sourceHolder.source.disable(sourceHolder.caller);
  }

  @Override
  protected void onReleased() {
    // Releases every child and detaches its listeners, then clears the map so the same keys can be
    // prepared again.
    Iterator<SourceHolder<T>> iterator = sourceHolders.values().iterator();

    while (iterator.hasNext()) {
      SourceHolder<T> sourceHolder = iterator.next();
      sourceHolder.source.releaseSource(sourceHolder.caller);
      sourceHolder.source.removeEventListener(sourceHolder.eventForwarder);
      sourceHolder.source.removeDrmEventListener(sourceHolder.eventForwarder);
    }

    sourceHolders.clear();
  }

  @Override
  protected void onDisabled() {
    Iterator<SourceHolder<T>> iterator = sourceHolders.values().iterator();

    while (iterator.hasNext()) {
      SourceHolder<T> sourceHolder = iterator.next();
      sourceHolder.source.disable(sourceHolder.caller);
    }

  }

  @Override
  protected void onEnabled() {
    Iterator<SourceHolder<T>> iterator = sourceHolders.values().iterator();

    while (iterator.hasNext()) {
      SourceHolder<T> sourceHolder = iterator.next();
      sourceHolder.source.enable(sourceHolder.caller);
    }

  }


  /**
   * Keeps the exact caller and forwarder that were registered, so release and removal can pass the
   * same objects back to the child.
   */
  private static final class SourceHolder<T> {

    public final MediaSource2 source;
    public final MediaSource2.Caller caller;
    public final KeyedSourceBase<T>.EventForwarder eventForwarder;

    public SourceHolder(MediaSource2 mediaSource,
        MediaSource2.Caller caller,
        KeyedSourceBase<T>.EventForwarder eventForwarder) {
      this.source = mediaSource;
      this.caller = caller;
      this.eventForwarder = eventForwarder;
    }
  }

  /**
   * One instance per key; holds a pair of dispatchers that are rebuilt only when the adjusted
   * window index or period id differs from the last event.
   */
  private final class EventForwarder implements SourceEventListener, Listenable {

    private final T key;
    /**
     * Starts with dispatchers for a null period id; shouldForwardEvent replaces them as soon as an
     * event arrives with other coordinates.
     */
    private SourceEventListener.EventDispatcher eventDispatcher = createEventDispatcher(
        (MediaSource2.MediaPeriodId) null);
    private Listenable.DrmEventDispatcher drmEventDispatcher = createDrmEventDispatcher(
        (MediaSource2.MediaPeriodId) null);

    public EventForwarder(T key) {
      this.key = key;
    }

    /**
     * Returns false only when a non-null period id maps to null. Otherwise it adjusts the window
     * index; for example, if adjustWindowIndex maps child window 0 to 3 and the cached dispatcher
     * holds 0, a new dispatcher for window 3 is created, while a second event for the same window
     * and period reuses it.
     */
    private boolean shouldForwardEvent(int windowIndex, MediaSource2.MediaPeriodId mediaPeriodId) {
      MediaSource2.MediaPeriodId adjustedMediaPeriodId = null;
      if (mediaPeriodId != null) {
        adjustedMediaPeriodId = KeyedSourceBase.this.adjustMediaPeriodId(key, mediaPeriodId);
        if (adjustedMediaPeriodId == null) {
          return false;
        }
      }

      int adjustedWindowIndex = KeyedSourceBase.this.adjustWindowIndex(key, windowIndex);
      if (eventDispatcher.windowIndex != adjustedWindowIndex
          || !MathUtils.areEqual(eventDispatcher.mediaPeriodId, adjustedMediaPeriodId)) {
        // Built with a time offset of 0, so any time shift comes only from adjustMediaLoadData.
        this.eventDispatcher = KeyedSourceBase.this
            .createEventDispatcher(adjustedWindowIndex, adjustedMediaPeriodId, 0L);
      }

      if (drmEventDispatcher.windowIndex != adjustedWindowIndex
          || !MathUtils.areEqual(drmEventDispatcher.mediaPeriodId, adjustedMediaPeriodId)) {
        this.drmEventDispatcher = KeyedSourceBase.this
            .createDrmEventDispatcher(adjustedWindowIndex, adjustedMediaPeriodId);
      }

      return true;
    }

    /**
     * If adjustOffsetMs leaves both times unchanged the same SampleInfo is returned; otherwise a
     * copy keeps every other field. With a hook adding 1000, start 0 and end 5000 become 1000 and
     * 6000.
     */
    private SampleInfo adjustMediaLoadData(SampleInfo sampleInfo) {
      long mediaStartTimeMs = KeyedSourceBase.this.adjustOffsetMs(this.key, sampleInfo.startTimeUs);
      long
          mediaEndTimeMs = KeyedSourceBase.this.adjustOffsetMs(this.key, sampleInfo.endTimeUs);
      return mediaStartTimeMs == sampleInfo.startTimeUs
          && mediaEndTimeMs == sampleInfo.endTimeUs
          ? sampleInfo
          : new SampleInfo(sampleInfo.rendererIndex, sampleInfo.groupIndex,
              sampleInfo.format, sampleInfo.selectionReason, sampleInfo.data, mediaStartTimeMs,
              mediaEndTimeMs);
    }

    @Override
    public void onUpstreamDiscarded(int i, MediaSource2.MediaPeriodId mediaPeriodId,
        SampleInfo mediaLoadData) {
      // Each event callback follows the same pattern: filter and refresh dispatchers, then
      // re-dispatch with adjusted load data.
      if (shouldForwardEvent(i, mediaPeriodId)) {
        eventDispatcher.dispatchUpstreamDiscarded(adjustMediaLoadData(mediaLoadData));
      }
    }

    @Override
    public void onDownstreamFormatChanged(int i, MediaSource2.MediaPeriodId mediaPeriodId,
        SampleInfo mediaLoadData) {
      if (shouldForwardEvent(i, mediaPeriodId)) {
        eventDispatcher.dispatchDownstreamFormatChanged(adjustMediaLoadData(mediaLoadData));
      }
    }

    @Override
    public void onLoadStarted(int i, MediaSource2.MediaPeriodId mediaPeriodId,
        LoadEventData loadEventInfo, SampleInfo mediaLoadData) {
      if (shouldForwardEvent(i, mediaPeriodId)) {
        eventDispatcher.dispatchLoadStarted(loadEventInfo, adjustMediaLoadData(mediaLoadData));
      }
    }

    @Override
    public void onLoadCompleted(int i, MediaSource2.MediaPeriodId mediaPeriodId,
        LoadEventData loadEventInfo, SampleInfo mediaLoadData) {
      if (shouldForwardEvent(i, mediaPeriodId)) {
        eventDispatcher.dispatchLoadCompleted(loadEventInfo, adjustMediaLoadData(mediaLoadData));
      }
    }

    @Override
    public void onLoadCanceled(int i, MediaSource2.MediaPeriodId mediaPeriodId,
        LoadEventData loadEventInfo, SampleInfo mediaLoadData) {
      if (shouldForwardEvent(i, mediaPeriodId)) {
        eventDispatcher.dispatchLoadCanceled(loadEventInfo, adjustMediaLoadData(mediaLoadData));
      }
    }

    @Override
    public void onLoadError(int i, MediaSource2.MediaPeriodId mediaPeriodId,
        LoadEventData loadEventInfo, SampleInfo mediaLoadData, IOException iOException, boolean z) {
      if (shouldForwardEvent(i, mediaPeriodId)) {
        eventDispatcher
            .dispatchLoadError(loadEventInfo, adjustMediaLoadData(mediaLoadData), iOException, z);
      }
    }

    @Override
    public void onDrmKeysRestored(int i, MediaSource2.MediaPeriodId mediaPeriodId) {
      // DRM callbacks carry no load data, so only the filter applies before dispatching.
      if (shouldForwardEvent(i, mediaPeriodId)) {
        drmEventDispatcher.drmKeysRestored();
      }
    }

    @Override
    public void onDrmSessionAcquired(int i, MediaSource2.MediaPeriodId mediaPeriodId, int i2) {
      if (shouldForwardEvent(i, mediaPeriodId)) {
        drmEventDispatcher.drmSessionAcquired(i2);
      }
    }

    @Override
    public void onDrmSessionAcquired(int i, MediaSource2.MediaPeriodId mediaPeriodId) {
      // This two-argument variant applies no filter itself and defers to DrmListenerDefaults.
      DrmListenerDefaults.onDrmSessionAcquired(this, i, mediaPeriodId);
    }

    @Override
    public void onDrmSessionReleased(int i, MediaSource2.MediaPeriodId mediaPeriodId) {
      if (shouldForwardEvent(i, mediaPeriodId)) {
        drmEventDispatcher.drmSessionReleased();
      }
    }

    @Override
    public void onDrmKeysRemoved(int i, MediaSource2.MediaPeriodId mediaPeriodId) {
      if (shouldForwardEvent(i, mediaPeriodId)) {
        drmEventDispatcher.drmKeysRemoved();
      }
    }

    @Override
    public void onDrmKeysLoaded(int i, MediaSource2.MediaPeriodId mediaPeriodId) {
      if (shouldForwardEvent(i, mediaPeriodId)) {
        drmEventDispatcher.drmKeysLoaded();
      }
    }

    @Override
    public void onDrmSessionError(int i, MediaSource2.MediaPeriodId mediaPeriodId, Exception exc) {
      if (shouldForwardEvent(i, mediaPeriodId)) {
        drmEventDispatcher.drmSessionError(exc);
      }
    }
  }
}
