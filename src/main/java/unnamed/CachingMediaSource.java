/*
 * Builds a single-item media source that creates one period per request. Each period gets its own
 * data source and extractor and shares the source's DRM manager, load-error policy and buffer
 * size. The nested factory fills in a default tag and cache key on items that lack them, and it
 * creates one DRM manager per item. Until the first updatePosition call comes back from a period,
 * the published timeline marks its period and window as placeholders. After that, each real change
 * in duration or flags republishes a plain timeline. Periods created before prepareSourceInternal
 * get no transfer listener.
 */
package unnamed;

import android.os.Looper;

/**
 * Media source that plays a single media item loaded through a data source.
 */
public final class CachingMediaSource extends BaseMediaSource implements CachingMediaPeriod.Listener {

    /** Factory for creating {@link CachingMediaSource}s from media items. */
    public static final class CachingMediaSourceFactory implements LegacyListener {
        /**
         * Used by each built source to make a new DataSource2 for every period it creates.
         */
        private final DataSource2.Factory dataSourceFactory;

        /**
         * The DRM provider and the load-error policy can be replaced later through the setters,
         * which substitute defaults for null.
         */
        private ModelLoaderFactory2 drmSessionManagerProvider;
        private StreamStore loadErrorHandlingPolicy;
        private Downloader2.Factory extractorsFactory;

        /**
         * Defaults used by createMediaSource only for items that carry no cache key or tag of
         * their own; while these are null, items keep what they already have.
         */
        private String customCacheKey;
        private int bufferSize;
        private Object tag;

        /**
         * Creates a new factory for {@link CachingMediaSource}s, using a {@link DefaultExtractorsFactory}.
         *
         * @param dataSourceFactory A factory for {@link DataSource2} instances that will be used to fetch
         *     the media data.
         */
        public CachingMediaSourceFactory(DataSource2.Factory dataSourceFactory) {
            this(dataSourceFactory, new DefaultExtractorsFactory());
        }

        /**
         * Creates a new factory for {@link CachingMediaSource}s.
         *
         * @param dataSourceFactory A factory for {@link DataSource2} instances that will be used to fetch
         *     the media data.
         * @param extractorsFactory A factory for {@link Downloader2} instances that will be used to extract
         *     the data from the loaded media stream.
         */
        public CachingMediaSourceFactory(
                DataSource2.Factory dataSourceFactory, Downloader2.Factory extractorsFactory) {
            // The defaults are a DefaultDrmSessionManagerProvider, a
            // DefaultLoadErrorHandlingPolicy and a 1048576-byte (1 MiB) buffer.
            this(
                    dataSourceFactory,
                    extractorsFactory,
                    new DefaultDrmSessionManagerProvider(),
                    new DefaultLoadErrorHandlingPolicy(),
                    1048576);
        }

        /**
         * Creates a new factory for {@link CachingMediaSource}s.
         *
         * @param dataSourceFactory A factory for {@link DataSource2} instances that will be used to fetch
         *     the media data.
         * @param extractorsFactory A factory for {@link Downloader2} instances that will be used to extract
         *     the data from the loaded media stream.
         * @param bufferSize size of the buffer in bytes
         */
        public CachingMediaSourceFactory(
                DataSource2.Factory dataSourceFactory, Downloader2.Factory extractorsFactory, ModelLoaderFactory2 drmSessionManagerProvider, StreamStore loadErrorHandlingPolicy, int bufferSize) {
            this.dataSourceFactory = dataSourceFactory;
            this.extractorsFactory = extractorsFactory;
            this.drmSessionManagerProvider = drmSessionManagerProvider;
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
            this.bufferSize = bufferSize;
        }

        public CachingMediaSourceFactory(DataSource2.Factory dataSourceFactory, MediaSourceResolver mediaSourceResolver) {
            // The lambda acts as the extractors factory, and each call builds a new
            // DefaultExtractorsFactory2 around mediaSourceResolver.
            this(dataSourceFactory, (MediaDrmCallback drmCallback) -> createExtractorsFactory(mediaSourceResolver, drmCallback));
        }

        private static Downloader2 createExtractorsFactory(MediaSourceResolver mediaSourceResolver, MediaDrmCallback drmCallback) {
            return new DefaultExtractorsFactory2(mediaSourceResolver);
        }

        @Override
        public CachingMediaSource createMediaSource(MediaItem mediaItem) {
            Preconditions.checkNotNull(mediaItem.playbackProperties);
            Object tag = mediaItem.playbackProperties.tag;
            // A default is applied only when the item lacks the value and the factory has one. For
            // example, an item that has a cache key but no tag, given a factory tag, is rebuilt
            // with only the tag set. An item that needs neither is used as is.
            boolean needsTag = tag == null && this.tag != null;
            boolean needsCustomCacheKey = mediaItem.playbackProperties.customCacheKey == null && customCacheKey != null;
            if (needsTag && needsCustomCacheKey) {
                mediaItem = mediaItem.buildUpon().setTag(this.tag).setCustomCacheKey(customCacheKey).build();
            } else if (needsTag) {
                mediaItem = mediaItem.buildUpon().setTag(this.tag).build();
            } else if (needsCustomCacheKey) {
                mediaItem = mediaItem.buildUpon().setCustomCacheKey(customCacheKey).build();
            }
            MediaItem mediaItemFinal = mediaItem;

            // The DRM manager is created per media source from the provider, using the item as it
            // may have been rebuilt above.
            return new CachingMediaSource(
                    mediaItemFinal, dataSourceFactory, extractorsFactory,
                    drmSessionManagerProvider.create(mediaItemFinal), loadErrorHandlingPolicy, bufferSize);
        }

        @Override
        public CachingMediaSourceFactory setDrmSessionManagerProvider(ModelLoaderFactory2 drmSessionManagerProvider) {
            // Passing null stores a new DefaultDrmSessionManagerProvider instead of null, and the
            // method returns this for chaining.
            this.drmSessionManagerProvider =
                    drmSessionManagerProvider != null
                            ? drmSessionManagerProvider
                            : new DefaultDrmSessionManagerProvider();
            return this;
        }

        @Override
        public CachingMediaSourceFactory setLoadErrorHandlingPolicy(StreamStore loadErrorHandlingPolicy) {
            // Handles null the same way as the DRM setter, falling back to
            // DefaultLoadErrorHandlingPolicy.
            this.loadErrorHandlingPolicy =
                    loadErrorHandlingPolicy != null
                            ? loadErrorHandlingPolicy
                            : new DefaultLoadErrorHandlingPolicy();
            return this;
        }

    }

    /**
     * Taken from the item once; the constructor requires the item to have playback properties.
     */
    private final MediaItem.PlaybackProperties playbackProperties;
    private final MediaItem mediaItem;
    private final DataSource2.Factory dataSourceFactory;
    private final Downloader2.Factory extractorsFactory;
    private final PlaybackFactory drmManager;
    private final StreamStore loadErrorHandlingPolicy;

    private final int bufferSize;
    /**
     * True from construction until the first updatePosition call; while it is true,
     * refreshTimeline marks the period and window as placeholders.
     */
    private boolean pendingTimelineUpdate;

    /**
     * Duration and window flags published by refreshTimeline; only updatePosition changes them
     * after construction.
     */
    private long timeUs;

    private boolean windowSeekable;
    private boolean windowDynamic;

    /**
     * Set in prepareSourceInternal and attached to each period's data source in createPeriod; it
     * is null before preparation.
     */
    private TrackEventListener transferListener;

    private CachingMediaSource(
            MediaItem mediaItem,
            DataSource2.Factory dataSourceFactory,
            Downloader2.Factory extractorsFactory, PlaybackFactory drmManager, StreamStore loadErrorHandlingPolicy,
            int bufferSize) {
        this.playbackProperties = Preconditions.checkNotNull(mediaItem.playbackProperties);
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.drmManager = drmManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.bufferSize = bufferSize;
        this.pendingTimelineUpdate = true;
        // Time not yet known.
        this.timeUs = -9223372036854775807L;
    }

    private void refreshTimeline() {
        Timeline timeline =
                new SinglePeriodTimeline(timeUs, windowSeekable, false, windowDynamic, null, mediaItem);
        if (pendingTimelineUpdate) {
            // The wrapper delegates to the plain timeline and then sets isPlaceholder on each
            // period and window it fills in.
            timeline =
                    new ForwardingTimeline(timeline) {
                        @Override
                        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
                            super.getPeriod(periodIndex, period, setIds);
                            period.isPlaceholder = true;
                            return period;
                        }

                        @Override
                        public Window2 getWindow(
                                int windowIndex, Window2 window, long defaultPositionProjectionUs) {
                            super.getWindow(windowIndex, window, defaultPositionProjectionUs);
                            window.isPlaceholder = true;
                            return window;
                        }
                    };
        }
        // Publishes through BaseMediaSource; this runs on prepare and on every position update
        // that is not suppressed.
        refreshSourceInfo(timeline);
    }

    // BaseMediaSource implementation.

    @Override
    protected void prepareSourceInternal(TrackEventListener transferListener) {
        // The listener is stored first so that later periods get it. The DRM manager is then
        // prepared and initialized with the calling thread's Looper and the player id, and only
        // after that is the first timeline published. The calling thread is expected to have a
        // Looper, since Looper.myLooper() is checked for null.
        this.transferListener = transferListener;
        drmManager.prepare();
        drmManager.initialize(Preconditions.checkNotNull(Looper.myLooper()), getPlayerId());
        refreshTimeline();
    }

    @Override
    protected void onReleased() {
        // Releases the DRM manager that prepareSourceInternal prepared.
        drmManager.release();
    }

    @Override
    public MediaItem getMediaItem2() {
        return mediaItem;
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {
        // Do nothing.
    }

    @Override
    public MediaPeriod createPeriod(MediaSource2.MediaPeriodId id, NodeStack allocator, long startPositionUs) {
        // Each period gets its own data source, and the transfer listener is attached only after
        // the source has been prepared.
        DataSource2 dataSource = dataSourceFactory.createDataSource();
        TrackEventListener transferListener = this.transferListener;
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        // Passing this as the period's listener is what drives updatePosition.
        return new CachingMediaPeriod(
                playbackProperties.uri,
                dataSource,
                extractorsFactory.create(getPlayerId()),
                drmManager,
                createDrmEventDispatcher(id),
                loadErrorHandlingPolicy,
                createEventDispatcher(id),
                this,
                allocator,
                playbackProperties.customCacheKey,
                bufferSize);
    }

    /**
     * Only periods from createPeriod may be passed here; any other MediaPeriod type fails the cast
     * with ClassCastException.
     */
    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((CachingMediaPeriod) mediaPeriod).release();
    }

    // CachingMediaPeriod.Listener implementation.

    @Override
    public void updatePosition(long durationUs, boolean isSeekable, boolean isSeekable2) {
        // An unknown duration, the same sentinel the constructor sets, keeps the last known one.
        // For example, with timeUs at 5000000, a call with the sentinel, true and false is treated
        // as 5000000, true and false.
        if (durationUs == -9223372036854775807L) {
            durationUs = this.timeUs;
        }
        // Suppress no-op source info changes.
        if (!pendingTimelineUpdate
                && this.timeUs == durationUs
                && this.windowSeekable == isSeekable
                && this.windowDynamic == isSeekable2) {
            // This early return applies only after the first update, because pendingTimelineUpdate
            // forces the first call through even when all three values already match.
            return;
        }
        timeUs = durationUs;
        windowSeekable = isSeekable;
        windowDynamic = isSeekable2;
        // Clearing the flag before refreshTimeline makes this timeline and every later one plain,
        // without the placeholder wrapper.
        pendingTimelineUpdate = false;
        refreshTimeline();
    }
}
