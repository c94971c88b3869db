/*
 * Animates a float value from a start towards a target, one frame per call to run, with velocity
 * and a constant acceleration, both measured per elapsed millisecond. Each frame integrates motion
 * over the time since the previous frame and reports the new value through onUpdate. It then posts
 * itself to the main handler again. When the value reaches or passes the target, it reports the
 * exact target once and calls onFinished. A true shouldStop ends the loop with no further
 * callback. The caller must post or run the first frame. The clock starts at construction, so any
 * delay before that first run counts towards its step.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.SystemClock;

public abstract class PhysicsAnimator implements Runnable {
    private float velocity;
    private float position;
    private final float targetValue;
    private final float acceleration;
    private long lastFrameTime;
    private final float startValue;

    public abstract void onFinished();

    public abstract void onUpdate(float f);

    public abstract boolean shouldStop();

    public PhysicsAnimator(float f, float f2, float f3, float f4) {
        this.startValue = f;
        this.targetValue = f2;
        this.velocity = f3;
        this.acceleration = f4;
        this.lastFrameTime = SystemClock.elapsedRealtime();
        this.position = f;
    }

    // Bit 8 of the mask means no acceleration was given: use a small one towards the target
    public PhysicsAnimator(float f, float f2, float f3, float f4, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 8, start 0 and target 100 give acceleration 0.01, and start 100 and target 0
        // give -0.01. Equal start and target give 0.
        this(f, f2, f3, (mask & 8) != 0 ? Math.signum(f2 - f) * 0.01f : f4);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Checked before any time is read, so stopping leaves position and the frame clock
        // untouched.
        if (shouldStop()) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        float f = (float) (elapsedRealtime - this.lastFrameTime);
        // Velocity is updated before position, so each step already uses the new speed. For
        // example, velocity 0, acceleration 0.01 and a 16 ms step give velocity 0.16 and a
        // position change of 2.56.
        this.velocity += this.acceleration * f;
        this.position += this.velocity * f;
        float f2 = this.targetValue;
        // Direction comes from start versus target. A target above the start finishes once
        // position is at or beyond it. Otherwise, including an equal target, it finishes once
        // position is at or below it.
        if (f2 > this.startValue) {
            float f3 = this.position;
            if (f3 >= f2) {
                // Reports the target rather than the overshot position, so the final value is
                // exact.
                onUpdate(f2);
                onFinished();
                return;
            }
        }
        if (f2 <= this.startValue) {
            float f4 = this.position;
            if (f4 <= f2) {
                onUpdate(f2);
                onFinished();
                return;
            }
        }
        float f5 = this.position;
        // The clock advances only on frames that continue, so the next step measures from this
        // frame.
        this.lastFrameTime = elapsedRealtime;
        onUpdate(f5);
        PriorityExecutors.mainHandler.post(this);
    }
}
