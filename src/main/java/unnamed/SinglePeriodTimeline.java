/*
 * A Timeline with exactly one window and one period, built from durations and positions fixed at
 * construction. The period uid is a single static object shared by all instances, so
 * getIndexOfPeriod recognises only that object. getWindow fills a Window from the stored fields
 * and, for dynamic non-placeholder windows, moves the default position by the requested
 * projection. The shorter constructors fill the wall-clock fields with the same sentinel that
 * getWindow assigns to an unknown default position.
 */
package unnamed;

import android.net.Uri;

public final class SinglePeriodTimeline extends Timeline {
    /**
     * getPeriod exposes this uid only when setIds is true.
     */
    private static final Object PERIOD_UID = new Object();
    private static final MediaItem PLACEHOLDER_MEDIA_ITEM = new MediaItem.Builder().setMediaId("SinglePeriodTimeline").setUri(Uri.EMPTY).build();
    private final long defaultPositionUs;
    private final boolean isDynamic;
    private final boolean isPlaceholder;
    private final boolean isSeekable;
    private final MediaItem.LiveConfiguration liveConfiguration;
    private final Object manifest;
    private final MediaItem mediaItem;
    private final long periodDurationUs;
    private final long positionInPeriodUs;
    private final long presentationStartTimeMs;
    private final long windowDurationMs;
    private final long windowDurationUs;
    private final long windowStartTimeMs;

    public SinglePeriodTimeline(long periodDurationUs, long windowDurationUs, long positionInPeriodUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, boolean useLiveConfiguration, Object manifest, MediaItem mediaItem) {
        // isPlaceholder is forced to false. The live configuration is taken from mediaItem only
        // when useLiveConfiguration is set.
        this(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, periodDurationUs, windowDurationUs, positionInPeriodUs, defaultPositionUs, isSeekable, isDynamic, false, manifest, mediaItem, useLiveConfiguration ? mediaItem.liveConfiguration : null);
    }

    public SinglePeriodTimeline(long presentationStartTimeMs, long windowStartTimeMs, long windowDurationMs, long periodDurationUs, long windowDurationUs, long positionInPeriodUs, long defaultPositionUs, boolean isSeekable, boolean isDynamic, boolean isPlaceholder, Object manifest, MediaItem mediaItem, MediaItem.LiveConfiguration liveConfiguration) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.windowDurationMs = windowDurationMs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.positionInPeriodUs = positionInPeriodUs;
        this.defaultPositionUs = defaultPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isPlaceholder = isPlaceholder;
        this.manifest = manifest;
        // mediaItem is required; a null fails this check.
        this.mediaItem = Assertions.checkNotNull(mediaItem);
        this.liveConfiguration = liveConfiguration;
    }

    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isDynamic, boolean useLiveConfiguration, Object manifest, MediaItem mediaItem) {
        // The window and the period share one duration, the window starts at period position 0,
        // and the default position is 0.
        this(durationUs, durationUs, 0L, 0L, isSeekable, isDynamic, useLiveConfiguration, manifest, mediaItem);
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        // Returns -1 for any object other than the shared uid.
        return PERIOD_UID.equals(obj) ? 0 : -1;
    }

    @Override
    public Timeline.Period getPeriod(int i, Timeline.Period period, boolean setIds) {
        // Only index 0 passes this check.
        Assertions.checkIndex(i, 0, 1);
        // The period's offset from the window start is -positionInPeriodUs. A window starting
        // 5,000,000 us into the period puts the period start at -5,000,000 us.
        return period.set(null, setIds ? PERIOD_UID : null, 0, this.periodDurationUs, -this.positionInPeriodUs);
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Object getUidOfPeriod(int i) {
        Assertions.checkIndex(i, 0, 1);
        return PERIOD_UID;
    }

    @Override
    public Timeline.Window getWindow(int i, Timeline.Window window, long defaultPositionProjectionUs) {
        Assertions.checkIndex(i, 0, 1);
        long defaultPositionUs = this.defaultPositionUs;
        // Move the default position forward for dynamic windows; past the window end it becomes unset.
        if (this.isDynamic && !this.isPlaceholder && defaultPositionProjectionUs != 0) {
            long durationUs = this.windowDurationUs;
            if (durationUs != -9223372036854775807L) {
                // With a default of 2,000,000, a projection of 1,000,000 and a window of
                // 10,000,000, the result is 3,000,000. With a projection of 9,000,000 the sum is
                // 11,000,000, which is past the end, so the position becomes unset.
                defaultPositionUs += defaultPositionProjectionUs;
                if (defaultPositionUs > durationUs) {
                    defaultPositionUs = -9223372036854775807L;
                }
            } else {
                // With an unknown window duration there is no bound to check against, so any
                // projection drops the position.
                defaultPositionUs = -9223372036854775807L;
            }
        }
        // Both window period indices are 0 because the single window covers the single period.
        return window.set(Timeline.Window.SINGLE_WINDOW_UID, this.mediaItem, this.manifest, this.presentationStartTimeMs, this.windowStartTimeMs, this.windowDurationMs, this.isSeekable, this.isDynamic, this.liveConfiguration, defaultPositionUs, this.windowDurationUs, 0, 0, this.positionInPeriodUs);
    }
}
