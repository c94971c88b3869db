/*
 * Base class for a media source that keeps the listeners registered through prepareSource and
 * forwards each timeline update to all of them. It tells subclasses when the first listener is
 * enabled and when the last one is disabled. The first prepareSource call pins the source to the
 * caller's looper and runs prepareSourceInternal. Later callers must be on that same looper, and
 * they get the cached timeline at once if one exists. Releasing the last listener resets the
 * looper, timeline and player identity and calls onReleased. Subclasses get event and DRM
 * dispatchers that are copies of two shared dispatchers, tagged with a window index and period.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class AbstractMediaSource implements MediaSource2 {
    /**
     * Every listener passed to prepareSource that has not been released; while non-empty the
     * source counts as prepared.
     */
    private final ArrayList<SourceListener> callbacks = new ArrayList<>(1);
    /**
     * Subset of callbacks currently enabled; its change from empty to non-empty and back drives
     * onEnabled and onDisabled.
     */
    private final HashSet<SourceListener> enabledCallbacks = new HashSet<>(1);
    private final SourceEventListener.EventDispatcher eventDispatcher = new SourceEventListener.EventDispatcher();
    private final Listenable.DrmEventDispatcher drmEventDispatcher = new Listenable.DrmEventDispatcher();

    protected void onDisabled() {
    }

    protected void onEnabled() {
    }

    protected abstract void onReleased();

    protected abstract void prepareSourceInternal(TrackEventListener trackEventListener);

    private PlayerIdentity playerId;
    private Looper looper;
    /**
     * Last timeline given to refreshSourceInfo, replayed to listeners that join later; null before
     * the first refresh and after a full release.
     */
    private MediaTimeline timeline;

    @Override
    public final void addDrmEventListener(Handler handler, Listenable drmEventListener) {
        Checks.checkNotNull(handler);
        Checks.checkNotNull(drmEventListener);
        drmEventDispatcher.addListener(handler, drmEventListener);
    }

    @Override
    public boolean isSingleWindow() {
        return MediaSourceHelper.isSingleWindow(this);
    }

    protected final Listenable.DrmEventDispatcher createDrmEventDispatcher(PeriodId periodId) {
        // Uses window index 0, like the one-argument createEventDispatcher.
        return drmEventDispatcher.createEventDispatcher(0, periodId);
    }

    protected final SourceEventListener.EventDispatcher createEventDispatcher(PeriodId periodId) {
        return eventDispatcher.copyWithWindow(0, periodId, 0L);
    }

    protected final void refreshSourceInfo(MediaTimeline timeline) {
        // Cached before notifying, so a prepareSource call made during a callback already sees the
        // new timeline.
        this.timeline = timeline;
        for (MediaSource2.SourceListener callback : callbacks) {
            callback.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void prepareSource(MediaSource2.SourceListener listener, TrackEventListener statsListener, PlayerIdentity playerId) {
        Looper myLooper = Looper.myLooper();
        Looper currentLooper = looper;
        // A source may only be prepared on a single looper.
        boolean validLooper = true;
        // Passes when no looper is pinned yet (first preparation or after full release) or when
        // the caller is on the pinned looper.
        if (currentLooper != null && currentLooper != myLooper) {
            validLooper = false;
        }
        Checks.checkArgument(validLooper);
        this.playerId = playerId;
        MediaTimeline timeline = this.timeline;
        // Added before branching, so a late joiner is kept in callbacks even when no timeline
        // exists yet; it then receives the timeline through refreshSourceInfo but stays disabled
        // until enable is called.
        callbacks.add(listener);
        // First preparation: pins the looper and enables the listener directly, without calling
        // onEnabled.
        if (looper == null) {
            looper = myLooper;
            enabledCallbacks.add(listener);
            prepareSourceInternal(statsListener);
        } else if (timeline != null) {
            // Late joiner with a cached timeline, for example a second listener after
            // refreshSourceInfo: it is enabled, which calls onEnabled if no other listener is
            // enabled, then gets the timeline replayed.
            enable(listener);
            listener.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void enable(MediaSource2.SourceListener listener) {
        // Fails unless the source has been prepared and not fully released.
        Checks.checkNotNull(looper);
        boolean empty = enabledCallbacks.isEmpty();
        enabledCallbacks.add(listener);
        // A repeat enable of an already enabled listener leaves the set unchanged and non-empty,
        // so onEnabled runs only on the first one.
        if (empty) {
            onEnabled();
        }
    }

    protected final SourceEventListener.EventDispatcher createEventDispatcher(PeriodId periodId, long mediaTimeMs) {
        Checks.checkNotNull(periodId);
        return eventDispatcher.copyWithWindow(0, periodId, mediaTimeMs);
    }

    @Override
    public final void removeEventListener(SourceEventListener eventListener) {
        eventDispatcher.removeListener(eventListener);
    }

    @Override
    public MediaTimeline getMediaItem() {
        return MediaSourceHelper.getMediaItem(this);
    }

    @Override
    public final void releaseSource(MediaSource2.SourceListener listener) {
        callbacks.remove(listener);
        // Last listener gone: it is not disabled first, so onReleased runs without a preceding
        // onDisabled. With listeners A and B, releasing A only disables A, and releasing B takes
        // this reset path.
        if (callbacks.isEmpty()) {
            looper = null;
            timeline = null;
            playerId = null;
            enabledCallbacks.clear();
            onReleased();
            return;
        }
        disable(listener);
    }

    @Override
    public final void addEventListener(Handler handler, SourceEventListener eventListener) {
        Checks.checkNotNull(handler);
        Checks.checkNotNull(eventListener);
        eventDispatcher.addListener(handler, eventListener);
    }

    protected final Listenable.DrmEventDispatcher createDrmEventDispatcher(int windowIndex, PeriodId periodId) {
        return drmEventDispatcher.createEventDispatcher(windowIndex, periodId);
    }

    @Override
    public final void disable(MediaSource2.SourceListener listener) {
        boolean isNotEmpty = !enabledCallbacks.isEmpty();
        enabledCallbacks.remove(listener);
        // Fires only when this call empties the set; disabling a listener that is not enabled, or
        // disabling while the set is already empty, does nothing.
        if (isNotEmpty && enabledCallbacks.isEmpty()) {
            onDisabled();
        }
    }

    protected final boolean isEnabled() {
        return !enabledCallbacks.isEmpty();
    }

    @Override
    public final void removeDrmEventListener(Listenable drmEventListener) {
        drmEventDispatcher.removeListener(drmEventListener);
    }

    protected final SourceEventListener.EventDispatcher createEventDispatcher(int windowIndex, PeriodId periodId, long mediaTimeMs) {
        return eventDispatcher.copyWithWindow(windowIndex, periodId, mediaTimeMs);
    }

    protected final PlayerIdentity getPlayerId() {
        // Throws while the source is unprepared or fully released, because playerId is null then.
        return Checks.checkStateNotNull(playerId);
    }
}
