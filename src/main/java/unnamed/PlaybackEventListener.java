/*
 * Collects in one interface the callbacks a player sends during playback. These cover the decoder
 * lifecycle (created, initialized, enabled, disabled, released), format and video size changes,
 * rendered and dropped frames, buffer counters and positions, timeline updates, and errors and
 * warnings. The interface also extends the player, media source and data sink listener contracts
 * and Listenable, so an implementation must supply all of those inherited methods too.
 */
package unnamed;

import android.os.Looper;

import java.util.List;

/**
 * Receives events from a player.
 */
public interface PlaybackEventListener extends PlayerHost.PlayerListener, MediaSourceEventListener, DataSink.DataSinkListener, Listenable {
    void onEnabled();

    void onPlayerReady(PlayerHost player, Looper playerLooper);

    void onDecoderInitialized(Format format, MediaKey mediaKey);

    void onDecoderError(Exception decoderException);

    void onFrameRendered(Object surface, long renderTimeUs);

    void onDecoderReleased(String decoderName);

    void onDecoderCreated(String decoderName, long initializedTimestamp,
                          long initializationDuration);

    void onDecoderDisabled(String decoderName);

    void onInputFormatChanged(Format format, MediaKey mediaKey);

    void onTimelineChanged(List<MediaSource2.MediaPeriodId> queue, MediaSource2.MediaPeriodId mediaPeriodId);

    void onDecoderInitializationFinished(String decoderName,
                                         long initializedTimestamp,
                                         long initializationDuration);

    void onDecoderEnabled(BufferInfo decoderCounters);

    void onDrmError(Exception exception);

    void onDroppedFrames(int count, long elapsed);

    void onCounterUpdate(BufferInfo counters);

    void onAttached();

    void onDecoderLatency(long timeMs);

    void onCountersFinalized(BufferInfo counters);

    void onVideoSizeChanged(long width, int height);

    void onWarning(Exception warning);

    void onDecoderCountersReady(BufferInfo counters);

    void onBufferedPosition(int currentBufferedPer, long currentBufferedPos, long currentPos);
}
