/*
 * Defines callbacks for media load events and a dispatcher that fans each event out to registered
 * listeners. Callers hand raw timing and track details to the loadX or notifyX methods, which
 * build a SampleInfo with times shifted by the dispatcher's offset. The dispatchX methods then
 * hand one callback per listener to MathUtils.postOrRun together with that listener's Handler.
 * Each invokeX method fills in the dispatcher's windowIndex and mediaPeriodId. Copies made with
 * copyWithWindow share the same listener list, so registering on any copy reaches all of them.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public interface MediaSourceEventListener {
    void onLoadStarted(int windowIndex, MediaSource2.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                       SampleInfo mediaLoadData);

    void onLoadCompleted(int windowIndex, MediaSource2.MediaPeriodId mediaPeriodId,
                         LoadEventInfo loadEventInfo, SampleInfo mediaLoadData);

    void onLoadCanceled(int windowIndex, MediaSource2.MediaPeriodId mediaPeriodId,
                        LoadEventInfo loadEventInfo, SampleInfo mediaLoadData);

    void onLoadError(int windowIndex, MediaSource2.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                     SampleInfo mediaLoadData, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, MediaSource2.MediaPeriodId mediaPeriodId,
                             SampleInfo mediaLoadData);

    void onDownstreamFormatChanged(int windowIndex, MediaSource2.MediaPeriodId mediaPeriodId,
                                   SampleInfo mediaLoadData);

    /**
     * Holds the listener list plus the window context (index, period id, time offset) that is
     * stamped onto every event it sends.
     */
    class EventDispatcher {
        public final MediaSource2.MediaPeriodId mediaPeriodId;
        public final int windowIndex;
        /**
         * CopyOnWriteArrayList lets dispatch loops and removeListener iterate over a snapshot
         * while other threads add or remove holders, without a ConcurrentModificationException.
         */
        private final CopyOnWriteArrayList<ListenerHolder> listenerList;
        /**
         * Added to every converted media time that is not the sentinel, so listeners see times
         * relative to the window this dispatcher describes.
         */
        private final long mediaTimeOffsetMs;

        /**
         * The root dispatcher has window 0, no period id and no offset; because mediaPeriodId is
         * null here, dispatchUpstreamDiscarded on it fails its not-null check.
         */
        public EventDispatcher() {
            this(new CopyOnWriteArrayList<>(), 0, null,
                    0L);
        }

        private EventDispatcher(
                CopyOnWriteArrayList<ListenerHolder> listenerList, int windowIndex,
                MediaSource2.MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
            this.listenerList = listenerList;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.mediaTimeOffsetMs = mediaTimeOffsetMs;
        }

        /**
         * The new dispatcher reuses this listener list rather than a copy, so listeners added or
         * removed later on either one are seen by both.
         */
        public EventDispatcher copyWithWindow(
                int windowIndex, MediaSource2.MediaPeriodId mediaPeriodId,
                long mediaTimeOffsetMs) {
            return new EventDispatcher(listenerList, windowIndex, mediaPeriodId, mediaTimeOffsetMs);
        }

        /**
         * Both arguments are checked before the holder is stored, so every holder has a handler
         * and a listener when dispatch reads them.
         */
        public void addListener(Handler eventHandler, MediaSourceEventListener eventListener) {
            Assertions.checkNotNull(eventHandler);
            Assertions.checkNotNull(eventListener);
            listenerList.add(new ListenerHolder(eventHandler, eventListener));
        }

        /**
         * Matching is by identity, and every holder for that listener is removed, so a listener
         * added twice with different handlers is fully unregistered by one call.
         */
        public void removeListener(MediaSourceEventListener eventListener) {
            for (ListenerHolder listenerHolder : listenerList) {
                if (listenerHolder.listener == eventListener) {
                    listenerList.remove(listenerHolder);
                }
            }
        }

        /**
         * Shortcut for events with no track details: track type -1, no format, selection reason 0,
         * no selection data, and both times set to the sentinel, which adjustMediaTime passes
         * through unchanged.
         */
        public void loadStarted(LoadEventInfo loadEventInfo, int dataType) {
            notifyLoadStarted(loadEventInfo, dataType, -1, null,
                    0, null, -9223372036854775807L, -9223372036854775807L);
        }

        /**
         * Both times go through adjustMediaTime before the SampleInfo is built, so the dispatch
         * methods and listeners only ever see offset-applied values.
         */
        public void notifyLoadStarted(
                final LoadEventInfo loadEventInfo,
                final int dataType,
                final int trackType,
                final Format trackFormat,
                final int trackSelectionReason,
                final Object trackSelectionData,
                final long mediaStartTimeUs,
                final long mediaEndTimeUs) {
            SampleInfo mediaLoadData = new SampleInfo(
                    dataType,
                    trackType,
                    trackFormat,
                    trackSelectionReason,
                    trackSelectionData,
                    adjustMediaTime(mediaStartTimeUs),
                    adjustMediaTime(mediaEndTimeUs));
            dispatchLoadStarted(loadEventInfo, mediaLoadData);
        }

        public void dispatchLoadStarted(LoadEventInfo loadEventInfo, SampleInfo mediaLoadData) {
            for (ListenerHolder listenerHolder : listenerList) {
                // Reading the listener into a local before building the lambda binds each posted
                // call to this holder's listener, even if the list changes before the handler runs
                // it.
                MediaSourceEventListener listener = listenerHolder.listener;
                MathUtils.postOrRun(
                        listenerHolder.handler, () -> invokeLoadStarted(listener, loadEventInfo,
                                mediaLoadData));
            }
        }

        /**
         * Same default track details as loadStarted, sent as a completed event.
         */
        public void loadCompleted(LoadEventInfo loadEventInfo, int dataType) {
            notifyLoadCompleted(
                    loadEventInfo,
                    dataType,
                    -1,
                    null,
                    0,
                    null,
                    -9223372036854775807L,
                    -9223372036854775807L);
        }

        public void notifyLoadCompleted(
                final LoadEventInfo loadEventInfo,
                final int dataType,
                final int trackType,
                final Format trackFormat,
                final int trackSelectionReason,
                final Object trackSelectionData,
                final long mediaStartTimeUs,
                final long mediaEndTimeUs) {
            SampleInfo mediaLoadData = new SampleInfo(
                    dataType,
                    trackType,
                    trackFormat,
                    trackSelectionReason,
                    trackSelectionData,
                    adjustMediaTime(mediaStartTimeUs),
                    adjustMediaTime(mediaEndTimeUs));
            dispatchLoadCompleted(loadEventInfo, mediaLoadData);
        }

        public void dispatchLoadCompleted(LoadEventInfo loadEventInfo, SampleInfo mediaLoadData) {
            for (ListenerHolder listenerHolder : listenerList) {
                MediaSourceEventListener listener = listenerHolder.listener;
                MathUtils.postOrRun(
                        listenerHolder.handler, () -> invokeLoadCompleted(listener, loadEventInfo,
                                mediaLoadData));
            }
        }

        /**
         * Same default track details as loadStarted, sent as a canceled event.
         */
        public void loadCanceled(LoadEventInfo loadEventInfo, int dataType) {
            notifyLoadCanceled(
                    loadEventInfo,
                    dataType,
                    -1,
                    null,
                    0,
                    null,
                    -9223372036854775807L,
                    -9223372036854775807L);
        }

        public void notifyLoadCanceled(
                final LoadEventInfo loadEventInfo,
                final int dataType,
                final int trackType,
                final Format trackFormat,
                final int trackSelectionReason,
                final Object trackSelectionData,
                final long mediaStartTimeUs,
                final long mediaEndTimeUs) {
            SampleInfo mediaLoadData = new SampleInfo(
                    dataType,
                    trackType,
                    trackFormat,
                    trackSelectionReason,
                    trackSelectionData,
                    adjustMediaTime(mediaStartTimeUs),
                    adjustMediaTime(mediaEndTimeUs));
            dispatchLoadCanceled(loadEventInfo, mediaLoadData);
        }

        public void dispatchLoadCanceled(LoadEventInfo loadEventInfo, SampleInfo mediaLoadData) {
            for (ListenerHolder listenerHolder : listenerList) {
                MediaSourceEventListener listener = listenerHolder.listener;
                MathUtils.postOrRun(
                        listenerHolder.handler, () -> invokeLoadCanceled(listener, loadEventInfo,
                                mediaLoadData));
            }
        }

        /**
         * Same default track details as loadStarted; the error and the wasCanceled flag travel
         * unchanged to every listener.
         */
        public void loadError(
                LoadEventInfo loadEventInfo,
                int dataType,
                IOException error,
                boolean wasCanceled) {
            notifyLoadError(loadEventInfo, dataType, -1, null,
                    0, null, -9223372036854775807L,
                    -9223372036854775807L, error, wasCanceled);
        }

        public void notifyLoadError(
                final LoadEventInfo loadEventInfo,
                final int dataType,
                final int trackType,
                final Format trackFormat,
                final int trackSelectionReason,
                final Object trackSelectionData,
                final long mediaStartTimeUs,
                final long mediaEndTimeUs,
                final IOException error,
                final boolean wasCanceled) {
            SampleInfo mediaLoadData = new SampleInfo(
                    dataType,
                    trackType,
                    trackFormat,
                    trackSelectionReason,
                    trackSelectionData,
                    adjustMediaTime(mediaStartTimeUs),
                    adjustMediaTime(mediaEndTimeUs));
            dispatchLoadError(loadEventInfo, mediaLoadData, error, wasCanceled);
        }

        public void dispatchLoadError(
                LoadEventInfo loadEventInfo,
                SampleInfo mediaLoadData,
                IOException error,
                boolean wasCanceled) {
            for (ListenerHolder listenerHolder : listenerList) {
                MediaSourceEventListener listener = listenerHolder.listener;
                MathUtils.postOrRun(
                        listenerHolder.handler,
                        () ->
                                invokeLoadError(listener, loadEventInfo, mediaLoadData, error, wasCanceled));
            }
        }

        /**
         * Builds the SampleInfo with data type 1, selection reason 3 and no format or selection
         * data; only the track type and the two adjusted times come from the caller.
         */
        public void upstreamDiscarded(
                final int trackType, final long mediaStartTimeUs, final long mediaEndTimeUs) {
            SampleInfo mediaLoadData = new SampleInfo(
                    1,
                    trackType,
                    null,
                    3,
                    null,
                    adjustMediaTime(mediaStartTimeUs),
                    adjustMediaTime(mediaEndTimeUs));
            dispatchUpstreamDiscarded(mediaLoadData);
        }

        public void dispatchUpstreamDiscarded(SampleInfo mediaLoadData) {
            // The field is checked once and held in a local before the loop, so every posted
            // callback carries the same non-null period id.
            MediaSource2.MediaPeriodId mediaPeriodId = Assertions.checkNotNull(this.mediaPeriodId);
            for (ListenerHolder listenerHolder : listenerList) {
                MediaSourceEventListener listener = listenerHolder.listener;
                MathUtils.postOrRun(
                        listenerHolder.handler,
                        () -> invokeUpstreamDiscarded(listener, mediaPeriodId, mediaLoadData));
            }
        }

        /**
         * Only a start time is known for a format change, so the end time is the sentinel and is
         * not passed through adjustMediaTime.
         */
        public void downstreamFormatChanged(
                final int trackType,
                final Format trackFormat,
                final int trackSelectionReason,
                final Object trackSelectionData,
                final long mediaTimeUs) {
            SampleInfo mediaLoadData = new SampleInfo(
                    1,
                    trackType,
                    trackFormat,
                    trackSelectionReason,
                    trackSelectionData,
                    adjustMediaTime(mediaTimeUs),
                    -9223372036854775807L);
            dispatchDownstreamFormatChanged(mediaLoadData);
        }

        public void dispatchDownstreamFormatChanged(SampleInfo mediaLoadData) {
            for (ListenerHolder listenerHolder : listenerList) {
                MediaSourceEventListener listener = listenerHolder.listener;
                MathUtils.postOrRun(
                        listenerHolder.handler,
                        () -> invokeDownstreamFormatChanged(listener, mediaLoadData));
            }
        }

        private void invokeLoadStarted(
                MediaSourceEventListener listener,
                LoadEventInfo loadEventInfo,
                SampleInfo mediaLoadData) {
            listener.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }

        private void invokeLoadCompleted(
                MediaSourceEventListener listener,
                LoadEventInfo loadEventInfo,
                SampleInfo mediaLoadData) {
            listener.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }

        private void invokeLoadCanceled(
                MediaSourceEventListener listener,
                LoadEventInfo loadEventInfo,
                SampleInfo mediaLoadData) {
            listener.onLoadCanceled(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }

        private void invokeLoadError(
                MediaSourceEventListener listener,
                LoadEventInfo loadEventInfo,
                SampleInfo mediaLoadData,
                IOException error,
                boolean wasCanceled) {
            listener.onLoadError(
                    windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
        }

        /**
         * The mediaPeriodId parameter shadows the field, so this uses the value checked in
         * dispatchUpstreamDiscarded rather than reading the field again.
         */
        private void invokeUpstreamDiscarded(
                MediaSourceEventListener listener,
                MediaSource2.MediaPeriodId mediaPeriodId,
                SampleInfo mediaLoadData) {
            listener.onUpstreamDiscarded(windowIndex, mediaPeriodId, mediaLoadData);
        }

        private void invokeDownstreamFormatChanged(MediaSourceEventListener listener, SampleInfo mediaLoadData) {
            listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData);
        }

        /**
         * Example: with an offset of 1000 and a mediaTimeUs that usToMs turns into 5000, listeners
         * receive 6000. When the converted value equals the sentinel, the offset is not added, so
         * the sentinel reaches listeners unchanged.
         */
        private long adjustMediaTime(long mediaTimeUs) {
            long mediaTimeMs = MathUtils.usToMs(mediaTimeUs);
            return mediaTimeMs != -9223372036854775807L ? (mediaTimeOffsetMs + mediaTimeMs)
                    : -9223372036854775807L;
        }

        /**
         * Pairs a listener with the Handler its callbacks are given to, letting each listener
         * receive events on its own thread.
         */
        private static final class ListenerHolder {

            public Handler handler;
            public MediaSourceEventListener listener;

            public ListenerHolder(Handler handler, MediaSourceEventListener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }
    }
}
