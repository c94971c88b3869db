/*
 * Declares a media player that accepts a media source, audio attributes and messages, plus a
 * Builder that collects its configuration. The Builder's constructors chain from a Context down to
 * one that stores component suppliers and sets defaults; the suppliers and the analytics mapper
 * are stored without being called here. build or buildLegacy hands the whole Builder to the
 * player, and the buildCalled flag lets exactly one of them run, once per Builder.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public interface PlayerFactory extends PlayerHost {
    void setMediaSource(MediaSource mediaSource);

    void setMediaSource(MediaSource mediaSource, boolean resetPosition);

    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);

    int getAudioSessionId();

    PlayerMessage createMessage(PlayerMessage.Target target);

    public interface Listener {
        void onSkipSilenceChanged(boolean enabled);

        void onVolumeMuteChanged(boolean muted);
    }

    /**
     * Fields are package-private and mutable, and the Builder itself is passed to the player
     * constructors, which can read them directly.
     */
    public final static class Builder {
        Mapper<Clock, AnalyticsCollector> analyticsCollectorFactory;
        Looper looper;
        Supplier<BandwidthMeter> bandwidthMeterSupplier;
        Clock clock;
        final Context context;
        AudioAttributes audioAttributes;
        boolean releasePending;
        long seekBackIncrementMs;
        long seekForwardIncrementMs;
        boolean throwOnWrongThread;
        long bufferTimeoutMs;
        Supplier<RendererFactory> renderersFactorySupplier;
        boolean enableRetries;
        Supplier<MediaSource.Factory> mediaSourceFactorySupplier;
        MediaSourceOptions mediaSourceOptions;
        Supplier<TrackSelector> trackSelectorSupplier;
        Supplier<LoadControl> loadControlSupplier;
        int extensionRendererMode;
        int videoScalingMode;
        long releaseTimeoutMs;
        long liveOffsetMs;
        SeekParameters seekParameters;
        SpeedControl playbackSpeedController;
        boolean skipSilence;
        int wakeMode;
        /**
         * Set by build or buildLegacy; a second call to either fails the checkState assertion.
         */
        boolean buildCalled;
        boolean useBackgroundThread;

        public Builder(Context context) {
            // Each lambda captures the context and creates a new factory on every get call.
            this(context, () -> createRenderersFactory(context), () -> createMediaSourceFactory(context));
        }

        private Builder(Context context, Supplier<RendererFactory> renderersFactorySupplier,
                        Supplier<MediaSource.Factory> mediaSourceFactorySupplier) {
            // Fills in default suppliers: a new StandardTrackSelector per call,
            // StandardLoadControl via its constructor, the meter from
            // StandardBandwidthMeter.getInstance, and a StandardAnalyticsCollector built from a
            // Clock.
            this(context, renderersFactorySupplier, mediaSourceFactorySupplier, () -> createTrackSelector(context),
                    StandardLoadControl::new, () -> createBandwidthMeter(context), StandardAnalyticsCollector::new);
        }

        private Builder(Context context, Supplier<RendererFactory> renderersFactorySupplier,
                        Supplier<MediaSource.Factory> mediaSourceFactorySupplier,
                        Supplier<TrackSelector> trackSelectorSupplier, Supplier<LoadControl> loadControlSupplier,
                        Supplier<BandwidthMeter> bandwidthMeterSupplier,
                        Mapper<Clock, AnalyticsCollector> analyticsCollectorFactory) {
            this.context = context;
            this.renderersFactorySupplier = renderersFactorySupplier;
            this.mediaSourceFactorySupplier = mediaSourceFactorySupplier;
            this.trackSelectorSupplier = trackSelectorSupplier;
            this.loadControlSupplier = loadControlSupplier;
            this.bandwidthMeterSupplier = bandwidthMeterSupplier;
            this.analyticsCollectorFactory = analyticsCollectorFactory;
            looper = PlayerUtil.getDefaultLooper();
            audioAttributes = AudioAttributes.DEFAULT;
            extensionRendererMode = 0;
            videoScalingMode = 1;
            wakeMode = 0;
            skipSilence = true;
            seekParameters = SeekParameters.DEFAULT;
            // Seek increments in milliseconds: back 5 s, forward 15 s.
            seekBackIncrementMs = 5000;
            seekForwardIncrementMs = 15000;
            playbackSpeedController = new PlaybackSpeedController.Builder().build();
            clock = Clock.DEFAULT_CLOCK;
            releaseTimeoutMs = 500;
            liveOffsetMs = 2000;
        }

        /**
         * Called each time the track selector supplier is asked for a value.
         */
        private static TrackSelector createTrackSelector(final Context context) {
            return new StandardTrackSelector(context);
        }

        private static BandwidthMeter createBandwidthMeter(final Context context) {
            return StandardBandwidthMeter.getInstance(context);
        }

        private static RendererFactory createRenderersFactory(final Context context) {
            return new StandardRenderersFactory(context);
        }

        private static MediaSource.Factory createMediaSourceFactory(final Context context) {
            return new StandardMediaSourceFactory(context, new StandardExtractorsFactory());
        }

        public PlayerFactory build() {
            // Fails if build or buildLegacy already ran on this Builder; the flag is set before
            // construction, so a throwing constructor still uses up the Builder.
            Assertions.checkState(!buildCalled);
            buildCalled = true;
            return new PlayerImpl(this, null);
        }

        /**
         * Package-private alternative to build producing a LegacyPlayer; shares the same one-use
         * flag.
         */
        LegacyPlayer buildLegacy() {
            Assertions.checkState(!buildCalled);
            buildCalled = true;
            return new LegacyPlayer(this);
        }
    }
}
