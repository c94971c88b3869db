package unnamed;

import android.media.AudioFormat;
import android.media.AudioTrack;

import java.lang.reflect.Method;

import static android.media.AudioTrack.PLAYSTATE_PAUSED;
import static android.media.AudioTrack.PLAYSTATE_PLAYING;
import static android.media.AudioTrack.PLAYSTATE_STOPPED;
import static android.os.SystemClock.elapsedRealtime;
import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.System.nanoTime;

/**
 * Tracks the progression of audio playback position.
 */
final class PlaybackPositionTracker {

    /**
     * Ring buffer length for position-minus-clock offsets. With the 30 ms minimum spacing it holds
     * roughly the last 300 ms of samples.
     */
    private static final int SAMPLE_COUNT = 10;
    /**
     * A single 5 s threshold, used for timestamp clock jumps, timestamp-versus-head mismatches and
     * reported latency.
     */
    private static final long MINIMUM_MAX_DRIFT_US = 5_000_000;
    /**
     * Sentinel meaning "not set" for pauseStartRealtime and stallStartTime.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    private final Listener listener;
    private final long[] latencySamples;

    /**
     * Microseconds of elapsedRealtime, set by pause(). While set, getHeadPosition extrapolates
     * instead of querying the track.
     */
    private long pauseStartRealtime;
    private long pausePosition;
    private AudioTrack track;
    private AudioTimestampPoller timestampTracker;
    private boolean isPassthrough;
    private int sampleRate;
    private int bufferSizeFrames;
    private int frameSize;
    private long minBufferTime;
    private float playbackSpeed;

    /**
     * Counts wraps of the 32-bit head position. Each wrap adds 2^32 frames to the returned
     * position.
     */
    private long wrapCount;
    private long headWrapOffset;
    private long lastHeadPosition;
    private long stallStartTime;
    private boolean underrunFlag;
    private long longetPosition;
    private boolean hasLatencyMethod;

    private int sampleCount;
    private long avgPositionOffset;
    private int writeIndex;
    private long lastUpdateTime;
    private Method getLatencyMethod;
    private long lastLatencyPollTime;
    private long latencyCorrection;
    private long stateChangeTime;
    private long lastNanoTime;
    private long longestPreviousPosition;
    private boolean notifiedDrift;
    private boolean lastUsingTimestamp;
    private long durationLimit;

    /**
     * Creates a position tracker that reports events to the given listener.
     *
     * @param listener Listener for position tracking events.
     */
    public PlaybackPositionTracker(Listener listener) {
        this.listener = Preconditions.checkNotNull(listener);

        // getLatency is looked up reflectively. If it is absent, getLatencyMethod stays null and
        // updateLatencyCorrection does nothing.
        if (MathUtil.SDK_INT >= 18) {
            try {
                getLatencyMethod = AudioTrack.class.getMethod("getLatency", null);
            } catch (NoSuchMethodException e) {
                // There's no guarantee this method exists. Do nothing.
            }
        }

        latencySamples = new long[SAMPLE_COUNT];
    }

    /**
     * Samples the offset between the playback position and the system clock, then checks the
     * audio timestamp and the reported latency.
     */
    private void updateTimestamp() {
        long playbackPosition = getElapsedPositionUs();
        // A zero head position gives no usable offset sample or timestamp check.
        if (playbackPosition == 0) return;

        long nowUs = System.nanoTime() / 1000;
        // Samples at most every 30 ms. The stored offset is position minus clock, so a later clock
        // reading plus the average offset estimates the position at that time.
        if (nowUs - lastUpdateTime >= 30_000) {
            latencySamples[writeIndex] = playbackPosition - nowUs;
            writeIndex = (writeIndex + 1) % SAMPLE_COUNT;
            if (sampleCount < SAMPLE_COUNT) {
                ++sampleCount;
            }

            lastUpdateTime = nowUs;
            avgPositionOffset = 0L;

            // Each sample is divided before summing, so truncation happens per sample. Only the
            // first sampleCount slots are read until the ring is full.
            for (int i = 0; i < sampleCount; i++) {
                avgPositionOffset += latencySamples[i] / sampleCount;
            }
        }

        // Timestamp and latency checks run only for non-passthrough tracks.
        if (isPassthrough) return;

        maybeResyncTimestamp(nowUs, playbackPosition);
        updateLatencyCorrection(nowUs);
    }

    /**
     * Polls the latency reported by the audio track at most every half second and updates the latency correction.
     *
     * @param nowUs The current system time, in microseconds.
     */
    private void updateLatencyCorrection(long nowUs) {
        if (!hasLatencyMethod || getLatencyMethod == null) return;
        // Polls at most every 500 ms. The buffer duration is subtracted from the reported latency
        // and the result clamped at 0, e.g. 150 ms reported with a 100,000 us buffer gives a
        // 50,000 us correction.
        if (nowUs - lastLatencyPollTime >= 500_000) {
            try {
                Integer latencyMs =
                        MathUtil.nonNull((Integer) getLatencyMethod.invoke(Preconditions.checkNotNull(track)));
                latencyCorrection = latencyMs * 1000L - minBufferTime;
                latencyCorrection = max(latencyCorrection, 0);

                // A correction above 5 s is reported to the listener and discarded rather than
                // applied.
                if (latencyCorrection > MINIMUM_MAX_DRIFT_US) {
                    listener.onInvalidLatency(latencyCorrection);
                    latencyCorrection = 0;
                }
            } catch (Exception e) {
                // Any failure of the reflective call disables polling for the rest of this
                // tracker's life.
                getLatencyMethod = null;
            }

            lastLatencyPollTime = nowUs;
        }
    }

    /**
     * Only true below API 23 and only for these two encodings.
     */
    private static boolean isAc3Encoding(int encoding) {
        return MathUtil.SDK_INT < 23 && (encoding == AudioFormat.ENCODING_AC3 || encoding == AudioFormat.ENCODING_E_AC3);
    }

    /**
     * E.g. 44,100 frames at 44,100 Hz is 1,000,000 us. configure must have set sampleRate, or this
     * divides by zero.
     */
    private long framesToUs(long frameCount) {
        return frameCount * 1000000L / sampleRate;
    }

    /**
     * A timestamp whose system time is more than 5 s from now is reported as a jump. One whose
     * position is more than 5 s from the head estimate is reported as a mismatch. Both are
     * rejected; anything else is accepted.
     */
    private void maybeResyncTimestamp(long nowUs, long playbackPosition) {
        AudioTimestampPoller poller = Preconditions.checkNotNull(timestampTracker);
        if (!poller.hasTimestamp(nowUs)) return;

        long audioTimestampUs = poller.getTimestampSystemTimeUs();
        long audioTimestampPosition = poller.getTimestampPositionFrames();

        if (abs(audioTimestampUs - nowUs) > MINIMUM_MAX_DRIFT_US) {
            listener.onTimestampJump(audioTimestampPosition, audioTimestampUs, nowUs, playbackPosition);
        } else {
            long framesPosition = framesToUs(audioTimestampPosition);
            long playbackPositionDiffUs = abs(framesPosition - playbackPosition);

            if (playbackPositionDiffUs <= MINIMUM_MAX_DRIFT_US) {
                poller.acceptTimestamp();
                return;
            }

            listener.onTimestampMismatch(audioTimestampPosition, audioTimestampUs, nowUs, playbackPosition);
        }

        poller.rejectTimestamp();
    }

    /**
     * Checks whether a passthrough track is paused with its head position at zero.
     *
     * @return true if so, false otherwise.
     */
    private boolean isStalled() {
        return isPassthrough && Preconditions.checkNotNull(track).getPlayState() == PLAYSTATE_PAUSED && getHeadPosition() == 0L;
    }

    /**
     * Returns the current time elapsed since the audio track started processing data.
     */
    private long getElapsedPositionUs() {
        return framesToUs(getHeadPosition());
    }

    /**
     * @return The audio track playback head position in frames.
     */
    private long getHeadPosition() {
        AudioTrack audioTrack = Preconditions.checkNotNull(track);
        if (pauseStartRealtime != TIME_UNSET) {
            // Extrapolate the head position from the recorded one, capped at the recorded limit.
            long elapsedTimeMs = (elapsedRealtime() * 1000L - pauseStartRealtime) * sampleRate / 1000000;
            return min(durationLimit, pausePosition + elapsedTimeMs);
        }

        int state = audioTrack.getPlayState();
        if (state == PLAYSTATE_STOPPED) return 0;

        // The track reports a signed int. Masking reads it as an unsigned 32-bit count.
        long headPositionLong = audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL;
        if (isPassthrough) {
            // A paused passthrough track reporting 0 has restarted its counter, so counting
            // continues from the last position.
            if (state == PLAYSTATE_PAUSED && headPositionLong == 0L) {
                headWrapOffset = lastHeadPosition;
            }

            headPositionLong += headWrapOffset;
        }

        // On API 29 and below, a head of 0 while playing after a nonzero position is treated as a
        // stall. The last position is returned, and the stall start time is kept for
        // hasStalledLongEnough.
        if (MathUtil.SDK_INT <= 29) {
            if (headPositionLong == 0L && lastHeadPosition > 0L && state == PLAYSTATE_PLAYING) {
                if (stallStartTime == TIME_UNSET) stallStartTime = elapsedRealtime();
                return lastHeadPosition;
            }

            stallStartTime = TIME_UNSET;
        }

        // Any position lower than the previous one is taken as a 32-bit wrap.
        if (lastHeadPosition > headPositionLong) wrapCount++;

        lastHeadPosition = headPositionLong;
        return headPositionLong + (wrapCount << 32);
    }

    /**
     * Clears the offset samples and the smoothing state. Wrap, stall and pause state are reset
     * only by configure.
     */
    private void reset() {
        avgPositionOffset = 0;
        sampleCount = 0;
        writeIndex = 0;
        lastUpdateTime = 0;
        lastNanoTime = 0;
        stateChangeTime = 0;
        notifiedDrift = false;
    }

    /**
     * Returns the buffer size minus the bytes that were written but not yet played.
     *
     * @param writtenBytes Total amount of data written to the audio track.
     * @return The number of free bytes in the buffer.
     */
    public int getBufferedSize(long writtenBytes) {
        // Bytes written but not yet played. E.g. 10,000 written with head 1,000 and frameSize 4
        // leaves 6,000 pending, so a buffer of 8,192 returns 2,192.
        int headPosition = (int) (writtenBytes - (getHeadPosition() * frameSize));
        return bufferSizeFrames - headPosition;
    }

    /**
     * Returns the current playback position, smoothed over switches between timestamp-based and
     * clock-based estimates.
     *
     * @param sourceEnded If false, the latency correction is subtracted from a clock-based estimate.
     * @return The current playback position, in microseconds.
     */
    public long getPlaybackPosition(boolean sourceEnded) {
        if (Preconditions.checkNotNull(track).getPlayState() == PLAYSTATE_PLAYING) {
            updateTimestamp();
        }

        long systemTimeUs = nanoTime() / 1000;
        AudioTimestampPoller poller = Preconditions.checkNotNull(timestampTracker);
        long positionUs;

        // Prefers the audio timestamp while it is advancing: its position plus the clock time
        // since it, scaled by playback speed.
        boolean useGetTimestamp = poller.isTimestampAdvancing();
        if (useGetTimestamp) { // Use the timestamp
            long audioTimestampPositionUs = framesToUs(poller.getTimestampPositionFrames());
            long elapsedSinceTimestampUs = MathUtil.scaleLong(systemTimeUs - poller.getTimestampSystemTimeUs(), playbackSpeed);
            positionUs = audioTimestampPositionUs + elapsedSinceTimestampUs;
        } else { // Calculate playback time based on the system clock.
            // Before any offset sample exists, falls back to the raw head position.
            if (sampleCount == 0) {
                positionUs = getElapsedPositionUs();
            } else {
                positionUs = systemTimeUs + avgPositionOffset;
            }

            if (!sourceEnded) positionUs = max(0, positionUs - latencyCorrection);
        }

        // On a switch between timestamp and clock estimates, the last returned position and its
        // time become the base for blending.
        if (lastUsingTimestamp != useGetTimestamp) {
            stateChangeTime = lastNanoTime;
            longestPreviousPosition = longetPosition;
        }

        long stateChangeElapsedUs = systemTimeUs - stateChangeTime;
        // For 1 s after a switch, blends the new estimate with the old position extrapolated at
        // playback speed. The weight is elapsed milliseconds per thousand, e.g. at 250 ms the new
        // estimate counts 25% and the extrapolation 75%.
        if (stateChangeElapsedUs < 1000000) {
            long transitionPositionUs = longestPreviousPosition + MathUtil.scaleLong(stateChangeElapsedUs, playbackSpeed);
            long transitionWeight = stateChangeElapsedUs * 1000 / 1000000;
            positionUs = (positionUs * transitionWeight + transitionPositionUs * (1000 - transitionWeight)) / 1000;
        }

        // Fires once per reset, the first time the position exceeds the previous return value.
        if (!notifiedDrift && positionUs > longetPosition) {
            notifiedDrift = true;
            long originalFrame = MathUtil.scaleLargeTimestamp(MathUtil.usToMs(positionUs - longetPosition), playbackSpeed);
            long originalSystemTime = System.currentTimeMillis() - originalFrame;
            listener.onPositionDrift(originalSystemTime);
        }

        lastNanoTime = systemTimeUs;
        longetPosition = positionUs;
        lastUsingTimestamp = useGetTimestamp;
        return positionUs;
    }

    /**
     * Updates the underrun state. When the state clears on a track that is not stopped,
     * {@link PlaybackPositionTracker.Listener#onUnderrun(int, long)} is called.
     *
     * @param bufferSize Frame count compared against the playback head position.
     * @return false if a passthrough track is paused, or stopped with its head position at zero; true otherwise.
     */
    public boolean checkUnderrun(long bufferSize) {
        int playState = Preconditions.checkNotNull(track).getPlayState();
        // A paused passthrough track clears the underrun state and is not checked.
        if (isPassthrough) {
            if (playState == PLAYSTATE_PAUSED) {
                underrunFlag = false;
                return false;
            }

            if (playState == PLAYSTATE_STOPPED && getHeadPosition() == 0L) {
                return false;
            }
        }

        boolean oldUnderrun = underrunFlag;
        // Underrun means the given frame count is ahead of the head, or the passthrough track is
        // stalled. The listener hears only the change from true to false on a track that isn't
        // stopped.
        underrunFlag = hasPassedPosition(bufferSize);
        if (oldUnderrun && !underrunFlag && playState != PLAYSTATE_STOPPED) {
            listener.onUnderrun(bufferSizeFrames, MathUtil.usToMs(minBufferTime));
        }

        return true;
    }

    /**
     * True only for a recorded stall of at least 200 ms of elapsedRealtime with a positive buffer
     * size.
     */
    public boolean hasStalledLongEnough(long bufferSize) {
        return stallStartTime != TIME_UNSET && bufferSize > 0 && elapsedRealtime() - stallStartTime >= 200;
    }

    /**
     * Resets the position tracker. Should be called when the audio track previous passed to {@link #configure} is no longer in use.
     */
    public void release() {
        reset();
        // Methods that need the track or the poller must not be called until configure runs again.
        track = null;
        timestampTracker = null;
    }

    /**
     * Called when initialising the audio track.
     *
     * @param audioTrack        The audio track to attach to this tracker.
     * @param isPassthrough     If passthrough.
     * @param unadjustedFormat  The encoding of the audio.
     * @param frameSize         Uncompressed frame size.
     * @param bufferSizeFrames  The audio track buffer size in bytes.
     */
    public void configure(AudioTrack audioTrack, boolean isPassthrough, int unadjustedFormat, int frameSize, int bufferSizeFrames) {
        track = audioTrack;
        this.frameSize = frameSize;
        this.bufferSizeFrames = bufferSizeFrames;
        timestampTracker = new AudioTimestampPoller(audioTrack);
        sampleRate = audioTrack.getSampleRate();
        // Passthrough is set only for AC3 or E-AC3 below API 23.
        this.isPassthrough = isPassthrough && isAc3Encoding(unadjustedFormat);
        // Latency correction is used only for PCM; otherwise minBufferTime stays TIME_UNSET.
        hasLatencyMethod = MathUtil.isEncodingPcm(unadjustedFormat);
        // bufferSizeFrames is divided by frameSize here, so it is taken as bytes.
        minBufferTime = hasLatencyMethod ? framesToUs(bufferSizeFrames / frameSize) : TIME_UNSET;
        lastHeadPosition = 0L;
        wrapCount = 0L;
        headWrapOffset = 0L;
        underrunFlag = false;
        pauseStartRealtime = TIME_UNSET;
        stallStartTime = TIME_UNSET;
        lastLatencyPollTime = 0L;
        latencyCorrection = 0L;
        playbackSpeed = 1.0F;
    }

    /**
     * Returns milliseconds despite the name: the frames between old and the head, converted with
     * usToMs.
     */
    public long getLatencyUs(long old) {
        return MathUtil.usToMs(framesToUs(old - getHeadPosition()));
    }

    public boolean hasPassedPosition(long position) {
        return position > getHeadPosition() || isStalled();
    }

    public void setPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
        // Timestamps are extrapolated at playbackSpeed, so the poller is reset whenever the speed
        // changes.
        if (timestampTracker != null) {
            timestampTracker.reset();
        }
    }

    public void resetTimestamp() {
        Preconditions.checkNotNull(timestampTracker).reset();
    }

    public boolean isPlaying() {
        return Preconditions.checkNotNull(track).getPlayState() == PLAYSTATE_PLAYING;
    }

    /**
     * Returns false, without resetting the poller, once a pause has been recorded since configure.
     * Pause extrapolation then stays in effect.
     */
    public boolean start() {
        reset();

        if (pauseStartRealtime == TIME_UNSET) {
            Preconditions.checkNotNull(timestampTracker).reset();
            return true;
        }

        return false;
    }

    public void pause(long positionLimit) {
        // Later head positions are extrapolated from here at the sample rate and capped at
        // positionLimit.
        pausePosition = getHeadPosition();
        pauseStartRealtime = elapsedRealtime() * 1000;
        durationLimit = positionLimit;
    }

    public interface Listener {
        /**
         * Called when the timestamp position differs too much from the estimated playback position.
         *
         * @param audioTimestampPositionFrames The timestamp position, in frames.
         * @param audioTimestampSystemTimeUs   The timestamp system time, in microseconds.
         * @param systemTimeUs                 The current system time, in microseconds.
         * @param playbackPositionUs           The estimated playback position, in microseconds.
         */
        void onTimestampMismatch(long audioTimestampPositionFrames, long audioTimestampSystemTimeUs, long systemTimeUs, long playbackPositionUs);

        /**
         * Called when the timestamp system time differs too much from the current system time.
         *
         * @param audioTimestampPositionFrames The timestamp position, in frames.
         * @param audioTimestampSystemTimeUs   The timestamp system time, in microseconds.
         * @param systemTimeUs                 The current system time, in microseconds.
         * @param playbackPositionUs           The estimated playback position, in microseconds.
         */
        void onTimestampJump(long audioTimestampPositionFrames, long audioTimestampSystemTimeUs, long systemTimeUs, long playbackPositionUs);

        /**
         * Called when the latency exceeds the max latency.
         * @param latencyUs The reported latency in microseconds.
         */
        void onInvalidLatency(long latencyUs);

        /**
         * Called when a detected underrun state clears.
         * @param bufferSize     The audio track buffer size in bytes.
         * @param bufferSizeMs   The buffer duration in milliseconds.
         */
        void onUnderrun(int bufferSize, long bufferSizeMs);

        /**
         * Called the first time the playback position advances after a reset.
         * @param originalSystemTimeMs The estimated wall-clock time, in milliseconds, at which the position started advancing.
         */
        void onPositionDrift(long originalSystemTimeMs);
    }
}
