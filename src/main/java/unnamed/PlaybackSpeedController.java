/*
 * Picks a playback speed near 1.0 that steers a live stream's offset toward a target.
 * applyConfiguration and setTargetLiveOffsetUs set the target and its bounds through
 * clampTargetOffset. getAdjustedPlaybackSpeed is then called with each live offset: it smooths
 * samples in updateOffsetEstimate and, at most once per update interval, moves the adjusted target
 * in updateTargetOffset and derives a speed from the gap. The long -9223372036854775807 marks an
 * unset value throughout, and while the target is unset the speed stays 1.0.
 */
package unnamed;

import android.os.SystemClock;

public final class PlaybackSpeedController implements SpeedControl {
    private final float minSpeed;
    private final float maxSpeed;
    private final long minUpdateIntervalMs;
    private final float proportionalControlFactor;
    private final long minOffsetUs;
    private final long maxOffsetUs;
    private final float targetRecoveryFactor;
    private long targetLiveOffsetUs;
    private long liveOffsetOverrideUs;
    private long minTargetOffsetUs;
    private long maxTargetOffsetUs;
    /**
     * Serves as the lower speed bound despite its name; it starts at minSpeed and a configured
     * minimum replaces it.
     */
    private float targetSpeed;
    private float maxSpeedOverride;
    private float currentSpeed;
    private long lastSpeedUpdateMs;
    private long currentTargetOffsetUs;
    /**
     * Working target that drifts between currentTargetOffsetUs and the smoothed estimate;
     * getTargetLiveOffsetUs returns this value.
     */
    private long adjustedTargetOffsetUs;
    private long offsetEstimateUs;
    private long offsetVarianceUs;

    private PlaybackSpeedController(float minSpeed, float maxSpeed, long minUpdateIntervalMs, float proportionalControlFactor, long minOffsetUs, long maxOffsetUs, float targetRecoveryFactor) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minUpdateIntervalMs = minUpdateIntervalMs;
        this.proportionalControlFactor = proportionalControlFactor;
        this.minOffsetUs = minOffsetUs;
        this.maxOffsetUs = maxOffsetUs;
        this.targetRecoveryFactor = targetRecoveryFactor;
        this.targetLiveOffsetUs = -9223372036854775807L;
        this.liveOffsetOverrideUs = -9223372036854775807L;
        this.minTargetOffsetUs = -9223372036854775807L;
        this.maxTargetOffsetUs = -9223372036854775807L;
        this.targetSpeed = minSpeed;
        this.maxSpeedOverride = maxSpeed;
        this.currentSpeed = 1.0F;
        this.lastSpeedUpdateMs = -9223372036854775807L;
        this.currentTargetOffsetUs = -9223372036854775807L;
        this.adjustedTargetOffsetUs = -9223372036854775807L;
        this.offsetEstimateUs = -9223372036854775807L;
        this.offsetVarianceUs = -9223372036854775807L;
    }

    private void updateOffsetEstimate(long liveOffsetUs, long playbackPositionUs) {
        long offsetSampleUs = liveOffsetUs - playbackPositionUs;
        if (this.offsetEstimateUs == -9223372036854775807L) {
            this.offsetEstimateUs = offsetSampleUs;
            this.offsetVarianceUs = 0L;
        } else {
            // The max lets the estimate jump up to a larger sample at once but fall only slowly:
            // with factor 0.999 and an estimate of 1,000,000, a sample of 0 gives 999,000, while a
            // sample of 2,000,000 replaces the estimate.
            this.offsetEstimateUs = Math.max(offsetSampleUs, weightedAverage(this.offsetEstimateUs, offsetSampleUs, this.targetRecoveryFactor));
            long offsetDeviation = Math.abs(offsetSampleUs - this.offsetEstimateUs);
            this.offsetVarianceUs = weightedAverage(this.offsetVarianceUs, offsetDeviation, this.targetRecoveryFactor);
        }

    }

    private void clampTargetOffset() {
        // An override beats the configured target, and the min and max bounds then apply; with no
        // configured target the result stays unset even if an override exists.
        long currentTargetOffsetUs = this.targetLiveOffsetUs;
        if (currentTargetOffsetUs != -9223372036854775807L) {
            if (this.liveOffsetOverrideUs != -9223372036854775807L) {
                currentTargetOffsetUs = this.liveOffsetOverrideUs;
            }

            if (this.minTargetOffsetUs != -9223372036854775807L && currentTargetOffsetUs < this.minTargetOffsetUs) {
                currentTargetOffsetUs = this.minTargetOffsetUs;
            }

            if (this.maxTargetOffsetUs != -9223372036854775807L && currentTargetOffsetUs > this.maxTargetOffsetUs) {
                currentTargetOffsetUs = this.maxTargetOffsetUs;
            }
        } else {
            currentTargetOffsetUs = -9223372036854775807L;
        }

        // A changed target discards the smoothing state and clears the update time, so the next
        // speed call recomputes at once.
        if (this.currentTargetOffsetUs != currentTargetOffsetUs) {
            this.currentTargetOffsetUs = currentTargetOffsetUs;
            this.adjustedTargetOffsetUs = currentTargetOffsetUs;
            this.offsetEstimateUs = -9223372036854775807L;
            this.offsetVarianceUs = -9223372036854775807L;
            this.lastSpeedUpdateMs = -9223372036854775807L;
        }

    }

    private void updateTargetOffset(long offsetUs) {
        // Estimate plus three times the variance, used as a cautious floor for the target.
        long conservativeOffset = this.offsetEstimateUs + 3L * this.offsetVarianceUs;
        if (this.adjustedTargetOffsetUs > conservativeOffset) {
            long speedDiff = MathUtil.msToUs(this.minUpdateIntervalMs);
            // Step per interval: with the default 1000 ms interval, speed 1.0 and a maximum of
            // 1.03, this comes to about 30,000 us.
            long nominalCorrectionUs = (long)(speedDiff * (this.currentSpeed - 1.0F)) + (long)(speedDiff * (this.maxSpeedOverride - 1.0F));
            long newAdjustedOffset = this.adjustedTargetOffsetUs - nominalCorrectionUs;
            this.adjustedTargetOffsetUs = LongUtils.max(conservativeOffset, this.currentTargetOffsetUs, newAdjustedOffset);
        } else {
            // Converts the extra speed back into an offset and subtracts it: at speed 1.01 with
            // factor 1e-7, 0.01 / 1e-7 = 100,000 us.
            long requiredCorrectionUs = offsetUs - (long)(Math.max(0.0F, this.currentSpeed - 1.0F) / this.proportionalControlFactor);
            this.adjustedTargetOffsetUs = MathUtil.clamp(requiredCorrectionUs, this.adjustedTargetOffsetUs, conservativeOffset);
            if (this.maxTargetOffsetUs != -9223372036854775807L && this.adjustedTargetOffsetUs > this.maxTargetOffsetUs) {
                this.adjustedTargetOffsetUs = this.maxTargetOffsetUs;
            }
        }

    }

    private static long weightedAverage(long x, long y, float xWeight) {
        return (long)(x * xWeight + y * (1.0F - xWeight));
    }

    @Override
    public void resetTargetOffset() {
        if (this.adjustedTargetOffsetUs == -9223372036854775807L) {
            return;
        }

        // The local maxOffsetUs below holds maxTargetOffsetUs; the field maxOffsetUs (500,000 us
        // by default) is the step added here.
        long correctedTargetOffsetUs = this.adjustedTargetOffsetUs + this.maxOffsetUs;
        long maxOffsetUs = this.maxTargetOffsetUs;
        if (maxOffsetUs != -9223372036854775807L && correctedTargetOffsetUs > maxOffsetUs) {
            correctedTargetOffsetUs = maxOffsetUs;
        }

        this.adjustedTargetOffsetUs = correctedTargetOffsetUs;
        this.lastSpeedUpdateMs = -9223372036854775807L;
    }

    @Override
    public void applyConfiguration(MediaItem.LiveConfiguration configuration) {
        this.targetLiveOffsetUs = MathUtil.msToUs(configuration.targetOffsetMs);
        this.minTargetOffsetUs = MathUtil.msToUs(configuration.minOffsetMs);
        this.maxTargetOffsetUs = MathUtil.msToUs(configuration.maxOffsetMs);
        // The value -3.4028235E38 marks a speed the configuration leaves out, in which case the
        // builder bound is used.
        this.targetSpeed = configuration.minPlaybackSpeed != -3.4028235E38F ? configuration.minPlaybackSpeed : this.minSpeed;
        this.maxSpeedOverride = configuration.maxPlaybackSpeed != -3.4028235E38F ? configuration.maxPlaybackSpeed : this.maxSpeed;
        // Both bounds at 1.0 leave no room to adjust, so the target is cleared and the speed stays
        // 1.0.
        if (this.targetSpeed == 1.0F && this.maxSpeedOverride == 1.0F) {
            this.targetLiveOffsetUs = -9223372036854775807L;
        }

        this.clampTargetOffset();
    }

    @Override
    public void setTargetLiveOffsetUs(long liveOffsetUs) {
        this.liveOffsetOverrideUs = liveOffsetUs;
        this.clampTargetOffset();
    }

    @Override
    public long getTargetLiveOffsetUs() {
        return this.adjustedTargetOffsetUs;
    }

    @Override
    public float getAdjustedPlaybackSpeed(long liveOffsetUs, long playbackPositionUs) {
        if (this.targetLiveOffsetUs == -9223372036854775807L) {
            return 1.0F;
        } else {
            this.updateOffsetEstimate(liveOffsetUs, playbackPositionUs);
            // The estimate updates on every call, but the speed is recomputed only when none has
            // been computed yet or the interval has passed; otherwise the last speed is returned.
            if (this.lastSpeedUpdateMs == -9223372036854775807L || android.os.SystemClock.elapsedRealtime() - this.lastSpeedUpdateMs >= this.minUpdateIntervalMs) {
                this.lastSpeedUpdateMs = android.os.SystemClock.elapsedRealtime();
                this.updateTargetOffset(liveOffsetUs);
                long offsetFromTargetUs = liveOffsetUs - this.adjustedTargetOffsetUs;
                // Inside the dead band (20,000 us by default) playback runs at normal speed.
                if (Math.abs(offsetFromTargetUs) < this.minOffsetUs) {
                    this.currentSpeed = 1.0F;
                } else {
                    // Proportional control: 200,000 us past the target gives 1 + 1e-7 × 200,000 =
                    // 1.02, inside the default 0.97 to 1.03; 500,000 us would give 1.05, which the
                    // bounds limit.
                    this.currentSpeed = MathUtil.clamp(1.0F + this.proportionalControlFactor * (float)offsetFromTargetUs, this.targetSpeed, this.maxSpeedOverride);
                }
            }

            return this.currentSpeed;
        }
    }

    /**
     * Has no setters, so every controller gets these defaults: speeds 0.97 to 1.03, a 1000 ms
     * interval, a 20 ms dead band, a 500 ms reset step and a recovery factor of 0.999.
     */
    public static final class Builder {
        private float minSpeed = 0.97F;
        private float maxSpeed = 1.03F;
        private long minUpdateIntervalMs = 1000L;
        private float proportionalControlFactor = 1.0E-7F;
        private long minOffsetUs;
        private long maxOffsetUs;
        private float targetRecoveryFactor;

        public Builder() {
            this.minOffsetUs = MathUtil.msToUs(20L);
            this.maxOffsetUs = MathUtil.msToUs(500L);
            this.targetRecoveryFactor = 0.999F;
        }

        public PlaybackSpeedController build() {
            return new PlaybackSpeedController(this.minSpeed, this.maxSpeed, this.minUpdateIntervalMs, this.proportionalControlFactor, this.minOffsetUs, this.maxOffsetUs, this.targetRecoveryFactor);
        }
    }
}
