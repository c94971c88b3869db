/*
 * Moves a value along a damped spring toward a target, driven by a running input such as elapsed
 * time. configure sets the state. Each getInterpolation call then integrates the spring over the
 * input change since the previous call and returns the new position, optionally reflected off 0 or
 * 1. isFinished compares the remaining energy against a threshold.
 */
package unnamed;

public class SpringInterpolator implements ProgressCurve {
    private float position;
    private float lastInput;
    private float velocity;
    private double initialValue;
    private double target;
    private double stiffness;
    private float mass;
    private double damping;
    private float threshold;
    private boolean finished;
    private int bounceFlags;

    public SpringInterpolator() {
        this.damping = 0.5;
        this.finished = false;
        this.bounceFlags = 0;
    }

    // Integrates the spring over the elapsed time in sub-steps; bounce flags reflect the position at 0 and 1.
    private void advance(double deltaTime) {
        if (deltaTime == 0.0d) {
            return;
        }
        double stiffness = this.stiffness;
        double damping = this.damping;
        // Longer deltas get fewer sub-steps: stiffness 100, mass 1 and delta 0.016 give
        // 9/(10*0.016*4)+1 ≈ 15.06, so 15. A negative delta gives n ≤ 0, as does the NaN from zero
        // stiffness and mass before configure, so the loop is skipped and nothing moves.
        int n = (int) (9.0d / (Math.sqrt(stiffness / this.mass) * deltaTime * 4.0d) + 1.0d);
        double dt = deltaTime / n;
        for (int i1 = 0; i1 < n; ++i1) {
            float positionOld = this.position;
            double target = this.target;
            float velocityOld = this.velocity;
            float mass = this.mass;
            // Velocity at half a sub-step, from spring force -k(x-target) plus damping -c*v,
            // divided by mass.
            double velocityHalf = velocityOld + (-stiffness * (positionOld - target) - velocityOld * damping) / mass * dt / 2.0d;
            double dv = (-(positionOld + dt * velocityHalf / 2.0d - target) * stiffness - velocityHalf * damping) / mass * dt;
            float velocityNew = this.velocity = (float) (velocityOld + dv);
            float positionNew = (float) (positionOld + (velocityOld + dv / 2.0d) * dt);
            this.position = positionNew;
            int bounceFlags = this.bounceFlags;
            if (bounceFlags > 0) {
                if (positionNew < 0.0f && (bounceFlags & 1) == 1) {
                    this.position = -positionNew;
                    this.velocity = -velocityNew;
                }
                float position = this.position;
                if (position > 1.0f && (bounceFlags & 2) == 2) {
                    // Mirrors the position across 1, so 1.1 becomes 0.9, and reverses the
                    // velocity.
                    this.position = 2.0f - position;
                    this.velocity = -this.velocity;
                }
            }
        }
    }

    public void configure(float position, float target_, float initialValue_, float mass, float stiffness_, float damping_, float threshold, int flags) {
        this.target = target_;
        this.damping = damping_;
        this.finished = false;
        this.position = position;
        this.initialValue = initialValue_;
        this.stiffness = stiffness_;
        this.mass = mass;
        this.threshold = threshold;
        this.bounceFlags = flags;
        // The input restarts at 0, so the next getInterpolation measures its delta from zero.
        this.lastInput = 0;
    }

    @Override
    public float getDuration() {
        return 0;
    }

    @Override
    public boolean isFinished() {
        double dx = this.position - this.target;
        double stiffness = this.stiffness;
        double velocity = this.velocity;
        // Compares sqrt((m*v² + k*dx²)/k), the displacement that all current energy would reach.
        // At rest this is just |position - target|.
        return Math.sqrt((velocity * velocity * this.mass + stiffness * dx * dx) / stiffness) <= this.threshold;
    }

    @Override
    public float getInterpolation(float newValue) {
        this.advance(newValue - this.lastInput);
        this.lastInput = newValue;
        return this.position;
    }
}
