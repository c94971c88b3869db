/*
 * Wraps a child media source and publishes a masking timeline until the child reports a real one,
 * so periods can be requested before the child is prepared. Until that timeline arrives,
 * createPeriod hands out a LazyMediaPeriod and keeps the latest one as pending, and it starts
 * child preparation on first use when preparation is lazy. When the child's timeline arrives,
 * onChildSourceInfoChanged swaps it into the masking timeline, resolves the pending period's start
 * position, publishes the timeline and only then creates the real child period. Period uids are
 * mapped both ways between the child's real uid and PLACEHOLDER_UID through maskingUid, so ids
 * handed out early stay valid.
 */
package unnamed;

import kotlin.Lazy;

import android.util.Pair;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class MaskingMediaSource extends KeyedSourceBase<Void> {

    private final MediaSource2 mediaSource;
    private final boolean useLazyPreparation;
    private final Timeline.Window2 window;
    private final Timeline.Period period;

    /**
     * Never null after construction: it is either the child's initial timeline or a placeholder,
     * and it is later replaced through withTimeline or createTimeline.
     */
    private MaskingTimeline timeline2;
    private LazyMediaPeriod unpreparedMaskingMediaPeriod;
    /**
     * Set once the child has reported a timeline and cleared in onReleased; it decides whether
     * createPeriod can create the child period right away.
     */
    private boolean hasRealTimeline;
    /**
     * While true, later timelines keep the current replacedUid and maskingUid through
     * withTimeline, so the uid mapping stays fixed.
     */
    private boolean timelineSeeded;
    /**
     * Keeps prepareChildSource to one call per preparation cycle, whether the call comes from
     * createPeriod or from prepareSourceInternal.
     */
    private boolean prepared;

    public MaskingMediaSource(MediaSource2 mediaSource, boolean useLazyPreparation) {
        this.mediaSource = mediaSource;
        // Lazy preparation applies only to single-window sources; otherwise the child is prepared
        // in prepareSourceInternal.
        this.useLazyPreparation = useLazyPreparation && mediaSource.isSingleWindow();
        this.window = new Timeline.Window2();
        this.period = new Timeline.Period();
        Timeline timeline = mediaSource.getInitialTimeline();
        if (timeline != null) {
            // Both uids are null here, so maskPeriodId and unmaskPeriodId leave period uids
            // unchanged for a source that already knows its timeline.
            timeline2 = MaskingTimeline.createTimeline(timeline, null, null);
            timelineSeeded = true;
        } else {
            timeline2 = MaskingTimeline.createPlaceholder(mediaSource.getMediaItem());
        }
    }

    /**
     * Maps the child's real period uid to PLACEHOLDER_UID; with no maskingUid every uid passes
     * through.
     */
    private Object maskPeriodId(Object periodUid) {
        return timeline2.maskingUid != null && timeline2.maskingUid.equals(periodUid)
                ? MaskingTimeline.PLACEHOLDER_UID : periodUid;
    }

    /**
     * The inverse of maskPeriodId. periodUid must be non-null because equals is called on it.
     */
    private Object unmaskPeriodId(Object periodUid) {
        return timeline2.maskingUid != null && periodUid.equals(MaskingTimeline.PLACEHOLDER_UID)
                ? timeline2.maskingUid : periodUid;
    }

    // Keeps the pending position of the unprepared period inside the known period duration.
    @RequiresNonNull("unpreparedMaskingMediaPeriod")
    private void updateUnpreparedPeriodPosition(long positionUs) {
        LazyMediaPeriod unpreparedMaskingMediaPeriod = this.unpreparedMaskingMediaPeriod;
        int periodIndex = timeline2.getIndexOfPeriod(unpreparedMaskingMediaPeriod.periodId.periodUid);
        // The pending period's uid is not in the current timeline, so its pending position is left
        // as it was.
        if (periodIndex == -1) {
            return;
        }
        long durationUs = timeline2.getPeriod(periodIndex, period).durationUs;
        // A position at or past a known duration is clamped to the last microsecond, unless the
        // duration is the sentinel -9223372036854775807L. For example, duration 10_000_000 and
        // position 12_000_000 give 9_999_999; a duration of 0 gives 0.
        if (durationUs != -9223372036854775807L && positionUs >= durationUs) {
            positionUs = Math.max(0L, durationUs - 1L);
        }
        unpreparedMaskingMediaPeriod.setPendingSeekUs(positionUs);
    }

    @Override
    public LazyMediaPeriod createPeriod(MediaSource2.MediaPeriodId id, NodeStack allocator, long startPositionUs) {
        LazyMediaPeriod mediaPeriod = new LazyMediaPeriod(id, allocator, startPositionUs);
        mediaPeriod.setMediaSource(mediaSource);
        // With a real timeline the child period can be created at once, using the child's own uid.
        if (hasRealTimeline) {
            MediaSource2.MediaPeriodId childId =
                    id.copyWithPeriodUid(unmaskPeriodId(id.periodUid));
            mediaPeriod.createPeriod(childId);
        } else {
            // Only the most recent unprepared period is tracked; a later call replaces the earlier
            // reference.
            unpreparedMaskingMediaPeriod = mediaPeriod;
            if (!prepared) {
                prepared = true;
                prepareChildSource(null, mediaSource);
            }
        }
        return mediaPeriod;
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((LazyMediaPeriod) mediaPeriod).releasePeriod();
        // Clears the pending reference so a later timeline update does not reposition or create a
        // released period.
        if (mediaPeriod == unpreparedMaskingMediaPeriod) {
            unpreparedMaskingMediaPeriod = null;
        }
    }

    @Override
    protected MediaSource2.MediaPeriodId getChildPeriodId(
            Void id, MediaSource2.MediaPeriodId mediaPeriodId) {
        // Converts the child's period id to the outward id by replacing its real uid with the
        // placeholder.
        return mediaPeriodId.copyWithPeriodUid(maskPeriodId(mediaPeriodId.periodUid));
    }

    public Timeline getTimeline() {
        return timeline2;
    }

    @Override
    protected void onChildSourceInfoChanged(
            Void id, MediaSource2 mediaSource, Timeline newTimeline) {
        MediaSource2.MediaPeriodId idForMaskingPeriodPreparation = null;
        if (hasRealTimeline) {
            // The uid mapping is already fixed, so only the wrapped timeline changes; the pending
            // position is re-clamped against the new period durations.
            timeline2 = timeline2.withTimeline(newTimeline);
            if (unpreparedMaskingMediaPeriod != null) {
                long newPeriodPositionUs = unpreparedMaskingMediaPeriod.getPendingSeekUs();
                updateUnpreparedPeriodPosition(newPeriodPositionUs);
            }
        } else if (newTimeline.isEmpty()) {
            // For an unseeded empty timeline, the default window uid and PLACEHOLDER_UID become
            // the uids to replace.
            timeline2 = timelineSeeded
                    ? timeline2.withTimeline(newTimeline)
                    : MaskingTimeline.createTimeline(
                    newTimeline, Timeline.Window2.DEFAULT_UID, MaskingTimeline.PLACEHOLDER_UID);
        } else {
            newTimeline.getWindow(0, window);
            // Read before the window object is reused at the getWindow call below, which
            // overwrites it with the masking timeline's first window.
            long defaultPositionUs = window.getDefaultPositionUs();
            Object firstWindowUid = window.uid;
            if (unpreparedMaskingMediaPeriod != null) {
                long periodResolvedPositionUs = unpreparedMaskingMediaPeriod.getStartPositionUs();
                long periodPositionUs;
                timeline2.getPeriodByUid(unpreparedMaskingMediaPeriod.periodId.periodUid, period);
                periodPositionUs = periodResolvedPositionUs + period.getPositionInWindowUs();
                // A position different from the masked default means a specific start was asked
                // for before preparation. For example, a start of 2_000_000 with window offset 0
                // against a default of 0 resolves the new timeline at 2_000_000.
                if (periodPositionUs != timeline2.getWindow(0, window).getDefaultPositionUs()) {
                    defaultPositionUs = periodPositionUs;
                }
            }

            Pair<Object, Long> defaultWindowAndPeriodPositionUs =
                    newTimeline.getPeriodPosition(window, period, 0, defaultPositionUs);
            Object firstPeriodUid = defaultWindowAndPeriodPositionUs.first;
            long pendingPeriodResolvedPositionUs = defaultWindowAndPeriodPositionUs.second;
            // When unseeded, the new timeline's first window and first period uids become the ones
            // masked as the default window uid and the placeholder period uid.
            timeline2 = timelineSeeded
                    ? timeline2.withTimeline(newTimeline)
                    : MaskingTimeline.createTimeline(newTimeline, firstWindowUid, firstPeriodUid);

            if (unpreparedMaskingMediaPeriod != null) {
                updateUnpreparedPeriodPosition(pendingPeriodResolvedPositionUs);
                MediaSource2.MediaPeriodId idInSource =
                        unpreparedMaskingMediaPeriod.periodId;
                // The pending period was created with the outward uid, so it is unmasked to reach
                // the child.
                idForMaskingPeriodPreparation =
                        idInSource.copyWithPeriodUid(unmaskPeriodId(idInSource.periodUid));
            }
        }
        // Both flags are set before publishing, so a createPeriod triggered by the refresh creates
        // the child period directly.
        timelineSeeded = true;
        hasRealTimeline = true;
        refreshSourceInfo(timeline2);
        // The pending period is created only after refreshSourceInfo has published the updated
        // timeline.
        if (idForMaskingPeriodPreparation != null) {
            Checks.checkNotNull(unpreparedMaskingMediaPeriod).createPeriod(idForMaskingPeriodPreparation);
        }
    }

    @Override
    public void onReleased() {
        // Resets only the preparation state; timeline2 and timelineSeeded are kept, so the uid
        // mapping survives a later re-preparation.
        hasRealTimeline = false;
        prepared = false;
        super.onReleased();
    }

    /**
     * A forwarding {@link Timeline} that reports the replaced window uid as the default window uid
     * and the masked period uid as the placeholder period uid.
     */
    private static final class MaskingTimeline extends ForwardingTimeline {

        /**
         * Compared by identity in PlaceholderTimeline, so only this exact object matches.
         */
        public static final Object PLACEHOLDER_UID = new Object();

        private final Object replacedUid;
        private final Object maskingUid;

        private MaskingTimeline(Timeline timeline, Object replacedUid, Object maskingUid) {
            super(timeline);
            this.replacedUid = replacedUid;
            this.maskingUid = maskingUid;
        }

        public static MaskingTimeline createTimeline(Timeline timeline, Object newWindowUid, Object newPeriodUid) {
            return new MaskingTimeline(timeline, newWindowUid, newPeriodUid);
        }

        public static MaskingTimeline createPlaceholder(MediaItem mediaItem) {
            return new MaskingTimeline(
                    new PlaceholderTimeline(mediaItem),
                    Timeline.Window2.DEFAULT_UID,
                    PLACEHOLDER_UID);
        }

        // Timeline overrides.

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            wrapped.getPeriod(periodIndex, period, setIds);
            // The uid is rewritten only when ids were requested, because otherwise period.uid is
            // not meant to be filled.
            if (MathUtils.equal(period.uid, maskingUid) && setIds) {
                period.uid = PLACEHOLDER_UID;
            }
            return period;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            Object uid = wrapped.getUidOfPeriod(periodIndex);
            return MathUtils.equal(uid, maskingUid) ? PLACEHOLDER_UID : uid;
        }

        @Override
        public Window2 getWindow(
                int windowIndex, Window2 window, long defaultPositionProjectionUs) {
            wrapped.getWindow(windowIndex, window, defaultPositionProjectionUs);
            // The child's first window uid is reported as DEFAULT_UID, matching the placeholder
            // window handed out earlier.
            if (MathUtils.equal(window.uid, replacedUid)) {
                window.uid = Timeline.Window2.DEFAULT_UID;
            }
            return window;
        }

        public MaskingTimeline withTimeline(Timeline timeline) {
            // Keeps the same replaced and masked uids around a new wrapped timeline.
            return new MaskingTimeline(timeline, replacedUid, maskingUid);
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            // Translates the placeholder back to the real uid before the wrapped lookup; with no
            // maskingUid the placeholder is passed through as it is.
            return wrapped.getIndexOfPeriod(PLACEHOLDER_UID.equals(uid) && maskingUid != null
                    ? maskingUid : uid);
        }
    }

    /**
     * A timeline with one dynamic window with a period of indeterminate duration.
     */
    public static final class PlaceholderTimeline extends Timeline {

        private final MediaItem mediaItem;

        public PlaceholderTimeline(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        @Override
        public int getWindowCount() {
            // Exactly one window and one period, with index 0 as the only valid index.
            return 1;
        }

        @Override
        public Window2 getWindow(
                int windowIndex, Window2 window, long defaultPositionProjectionUs) {
            window.set(
                    Timeline.Window2.DEFAULT_UID,
                    mediaItem,
                    /* manifest= */ null,
                    -9223372036854775807L,
                    -9223372036854775807L,
                    -9223372036854775807L,
                    /* isSeekable= */ false,
                    /* isDynamic= */ true,
                    /* liveConfiguration= */ null,
                    /* defaultPositionUs= */ 0L,
                    -9223372036854775807L,
                    /* firstPeriodIndex= */ 0,
                    /* lastPeriodIndex= */ 0,
                    /* positionInFirstPeriodUs= */ 0L);
            // Marks the window as a placeholder, beyond the fields set by window.set.
            window.isPlaceholder = true;
            return window;
        }

        @Override
        public int getPeriodCount() {
            return 1;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            // Ids are filled only when setIds is true: id 0 and PLACEHOLDER_UID.
            period.set(
                    setIds ? Integer.valueOf(0) : null,
                    setIds ? MaskingTimeline.PLACEHOLDER_UID : null,
                    /* windowIndex= */ 0,
                    /* durationUs= */ -9223372036854775807L,
                    /* positionInWindowUs= */ 0L,
                    AdPlaybackState.NONE,
                    /* isPlaceholder= */ true);
            return period;
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return uid == MaskingTimeline.PLACEHOLDER_UID ? 0 : -1;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            return MaskingTimeline.PLACEHOLDER_UID;
        }
    }

    @Override
    public void prepareSourceInternal(TrackEventListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        // Eager mode starts the child as soon as this source is prepared; the prepared flag stops
        // createPeriod from starting it a second time.
        if (!useLazyPreparation) {
            prepared = true;
            prepareChildSource(null, mediaSource);
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaSource.getMediaItem();
    }
}
