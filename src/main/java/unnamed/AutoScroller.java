package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import androidx.annotation.NonNull;

/**
 * Touch listener that scrolls mTarget while a touch stays near an edge of the touched view. Speed
 * grows with how deep the touch is in the edge zone. It ramps up after activation and ramps down
 * after release. Subclasses perform the scroll and report whether more scrolling is possible.
 */
public abstract class AutoScroller implements View.OnTouchListener {
    private static final int EDGE_TYPE_INSIDE = 0;
    private static final int EDGE_TYPE_INSIDE_EXTEND = 1;
    private static final int EDGE_TYPE_OUTSIDE = 2;

    /**
     * The first start in a gesture waits one tap timeout, so a quick tap near an edge does not
     * scroll.
     */
    private static final int DEFAULT_ACTIVATION_DELAY = ViewConfiguration.getTapTimeout();

    private static final int DEFAULT_RAMP_UP_DURATION = 500;

    private static final int DEFAULT_RAMP_DOWN_DURATION = 500;

    private static final float DEFAULT_MAXIMUM_VELOCITY_DIPS_PER_SECOND = 1575f;

    private static final float DEFAULT_MINIMUM_VELOCITY_DIPS_PER_SECOND = 315f;

    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    final Scroller mScroller = new Scroller();
    private final Interpolator mEdgeInterpolator = new AccelerateInterpolator();

    // user controls
    private boolean mEnabled;
    private boolean mConsumeEvents;
    /**
     * Per-axis settings are indexed by HORIZONTAL (0) and VERTICAL (1).
     */
    private float[] mRelativeEdges = new float[] {0f, 0f};
    private float[] mMaximumEdges = new float[] {Float.MAX_VALUE, Float.MAX_VALUE};
    private float[] mRelativeVelocity = new float[] {0f, 0f};
    private float[] mMinimumVelocity = new float[] {0f, 0f};
    private float[] mMaximumVelocity = new float[] {Float.MAX_VALUE, Float.MAX_VALUE};
    private int mStartDelay;
    private int edgeType;

    // local state
    boolean mAnimating;
    /**
     * Set once the current gesture has started scrolling, so later restarts in the same gesture
     * skip the start delay. Reset on ACTION_DOWN.
     */
    private boolean mStarted;
    /**
     * True between startRunning and the first run of ScrollRunnable, which starts the scroller.
     * While it is set, a stop only clears mAnimating instead of ramping down.
     */
    boolean mSuppress;
    /**
     * Allows one ACTION_CANCEL per gesture, sent just before the first scroll step.
     */
    boolean mSendEvents;
    private Runnable mRunnable;
    final View mTarget;

    /**
     * Creates an auto scroller for the given target view, with default edges,
     * velocities, start delay and ramp durations.
     *
     * @param target The view that is scrolled and in which the scrolling Runnable is posted.
     */
    public AutoScroller(@NonNull View target) {
        mTarget = target;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // Converts dips to pixels with rounding. At density 2.0, 1575 dips/s gives 3150 px/s,
        // stored as 3.15 px/ms.
        final int maxVelocityX = (int) (metrics.density * DEFAULT_MAXIMUM_VELOCITY_DIPS_PER_SECOND + 0.5f);
        final int maxVelocityY = (int) (metrics.density * DEFAULT_MAXIMUM_VELOCITY_DIPS_PER_SECOND + 0.5f);
        setMaximumVelocity(maxVelocityX, maxVelocityY);

        // At density 2.0, 315 dips/s gives 630 px/s, stored as 0.63 px/ms.
        final int minVelocityX = (int) (metrics.density * DEFAULT_MINIMUM_VELOCITY_DIPS_PER_SECOND + 0.5f);
        final int minVelocityY = (int) (metrics.density * DEFAULT_MINIMUM_VELOCITY_DIPS_PER_SECOND + 0.5f);
        setMinimumVelocity(minVelocityX, minVelocityY);

        // 1 is EDGE_TYPE_INSIDE_EXTEND.
        setEdgeType(1);

        setMaximumEdges(Float.MAX_VALUE, Float.MAX_VALUE);

        // Each edge zone covers 20% of the view size, e.g. 200 px on a 1000 px view.
        setRelativeEdges(0.2f, 0.2f);
        setRelativeVelocity(1f, 1f);
        setStartDelay(DEFAULT_ACTIVATION_DELAY);
        setRampUpDuration(DEFAULT_RAMP_UP_DURATION);
        setRampDownDuration(DEFAULT_RAMP_DOWN_DURATION);
    }

    /**
     * Do the scrolling, such as calling {@link RecyclerView#scrollBy(int, int)}.
     *
     * @param dx The scroll delta for the horizontal axis.
     * @param dy The scroll delta for the vertical axis.
     */
    public abstract void scrollTargetBy(int dx, int dy);

    /**
     * Checks if the view being scrolled can scroll in a vertical direction.
     *
     * @param direction Negative to check scrolling up, positive to check scrolling down.
     * @return true if the view can be scrolled in the specified direction, false otherwise.
     */
    public abstract boolean canTargetScrollVertically(int direction);

    /**
     * Checks if the view being scrolled can scroll in a horizontal direction.
     *
     * @param direction Negative to check scrolling left, positive to check scrolling right.
     * @return true if the view can be scrolled in the specified direction, false otherwise.
     */
    public abstract boolean canTargetScrollHorizontally(int direction);

    /**
     * Sets the size of the edge areas that trigger scrolling, relative to the size
     * of the view.
     *
     * @param relativeEdgeX Relative horizontal edge, in the range [0 ... 1].
     * @param relativeEdgeY Relative vertical edge, in the range [0 ... 1].
     * @return This auto scroller, for chaining method calls.
     */
    @NonNull
    public AutoScroller setRelativeEdges(float relativeEdgeX, float relativeEdgeY) {
        mRelativeEdges[HORIZONTAL] = relativeEdgeX;
        mRelativeEdges[VERTICAL] = relativeEdgeY;
        return this;
    }

    /**
     * Sets the absolute maximum size of the edge areas within which scrolling occurs.
     * The relative edge size is limited to this value. Use {@link Float#MAX_VALUE}
     * to rely on the relative edges only.
     *
     * @param maximumEdgeX The maximum horizontal edge.
     * @param maximumEdgeY The maximum vertical edge.
     * @return This auto scroller, for chaining method calls.
     */
    @NonNull
    public AutoScroller setMaximumEdges(float maximumEdgeX, float maximumEdgeY) {
        mMaximumEdges[HORIZONTAL] = maximumEdgeX;
        mMaximumEdges[VERTICAL] = maximumEdgeY;
        return this;
    }

    /**
     * Sets the maximum speed for horizontal and vertical scrolling.
     *
     * @param horizontalMax The maximum horizontal scrolling speed in pixels per second.
     * @param verticalMax   The maximum vertical scrolling speed in pixels per second.
     * @return This auto scroller, for chaining method calls.
     */
    @NonNull
    public AutoScroller setMaximumVelocity(float horizontalMax, float verticalMax) {
        // Stored per millisecond because scroll steps are computed from elapsed milliseconds.
        mMaximumVelocity[HORIZONTAL] = horizontalMax / 1000;
        mMaximumVelocity[VERTICAL] = verticalMax / 1000;
        return this;
    }

    /**
     * Sets the smallest allowed speed for horizontal and vertical scrolling.
     *
     * @param horizontalMin The minimal horizontal scrolling speed in pixels per second.
     * @param verticalMin   The minimal vertical scrolling speed in pixels per second.
     * @return This auto scroller, for chaining method calls.
     */
    @NonNull
    public AutoScroller setMinimumVelocity(float horizontalMin, float verticalMin) {
        mMinimumVelocity[HORIZONTAL] = horizontalMin / 1000;
        mMinimumVelocity[VERTICAL] = verticalMin / 1000;
        return this;
    }

    /**
     * Sets how the edge areas are placed. With {@link #EDGE_TYPE_INSIDE} the edges lie
     * inside the view bounds; {@link #EDGE_TYPE_INSIDE_EXTEND} does the same but keeps
     * scrolling at full speed while a running scroll is dragged outside the bounds;
     * with {@link #EDGE_TYPE_OUTSIDE} scrolling happens outside the bounds.
     * The default is {@link #EDGE_TYPE_INSIDE_EXTEND}.
     *
     * @param type One of the <code>EDGE_TYPE</code> values.
     * @return This auto scroller, for chaining method calls.
     */
    @NonNull
    public AutoScroller setEdgeType(int type) {
        edgeType = type;
        return this;
    }

    /**
     * Sets the time between the time the user touches the edge and the time the auto scrolling
     * actually starts.
     *
     * @param delayMillis The delay, in milliseconds. The default is the tap timeout.
     * @return This auto scroller, for chaining method calls.
     */
    @NonNull
    public AutoScroller setStartDelay(int delayMillis) {
        mStartDelay = delayMillis;
        return this;
    }

    /**
     * Describes the time in milliseconds it takes for the auto scroller to
     * get to its full speed on a single axis.
     *
     * @param durationMillis The time in milliseconds.
     * @return This auto scroller, for chaining method calls.
     */
    @NonNull
    public AutoScroller setRampUpDuration(int durationMillis) {
        mScroller.setRampUpDuration(durationMillis);
        return this;
    }

    /**
     * Describes the time in milliseconds it takes for the auto scroller to slow
     * down until it stops, on a single axis.
     *
     * @param durationMillis The time in milliseconds.
     * @return This auto scroller, for chaining method calls.
     */
    @NonNull
    public AutoScroller setRampDownDuration(int durationMillis) {
        mScroller.setRampDownDuration(durationMillis);
        return this;
    }

    /**
     * The scrolling velocity relative to the edge for every axis.
     *
     * @param horizontalVelocity The relative velocity for the horizontal axis, in the range [0 ... Float.MAX_VALUE].
     * @param verticalVelocity   The relative velocity for the vertical axis, in the range [0 ... Float.MAX_VALUE].
     * @return This auto scroller, for chaining method calls.
     */
    @NonNull
    public AutoScroller setRelativeVelocity(float horizontalVelocity, float verticalVelocity) {
        // Divided by 1000, so a value of 1 means one target size per second, e.g. 1000 px/s for a
        // 1000 px target.
        mRelativeVelocity[HORIZONTAL] = horizontalVelocity / 1000;
        mRelativeVelocity[VERTICAL] = verticalVelocity / 1000;
        return this;
    }

    /**
     * Enables or disables the auto scroller. Disabling it stops a running scroll.
     *
     * @param enabled {@code true} to enable the auto scroller, {@code false} otherwise.
     * @return This auto scroller, for chaining method calls.
     */
    public AutoScroller setEnabled(boolean enabled) {
        // Only a change from enabled to disabled stops scrolling.
        if (mEnabled && !enabled) {
            updateOrStop();
        }
        mEnabled = enabled;
        return this;
    }

    /**
     * Makes the target drop its own handling of the ongoing touch, since the gesture now scrolls
     * it instead.
     */
    void sendCancelEvent() {
        final long now = SystemClock.uptimeMillis();
        final MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
        mTarget.onTouchEvent(cancel);
        // The event comes from the pool through obtain and must not be used after recycle.
        cancel.recycle();
    }

    /**
     * The first start in a gesture is deferred by mStartDelay. A restart later in the same
     * gesture, or a delay of zero or less, runs at once.
     */
    private void startRunning() {
        if (mRunnable == null) {
            mRunnable = new ScrollRunnable();
        }

        mAnimating = true;
        // Makes the runnable start the scroller on its first run, so ramp-up timing begins when
        // scrolling actually begins.
        mSuppress = true;

        if (mStarted || mStartDelay <= 0) {
            mRunnable.run();
        } else {
            androidx.core.view.d.c0(mTarget, mRunnable, mStartDelay);
        }

        mStarted = true;
    }

    /**
     * Before the scroller has started, clearing mAnimating makes the pending run return at once.
     * After that, the scroller ramps down and the loop ends when it finishes.
     */
    private void updateOrStop() {
        if (mSuppress) {
            mAnimating = false;
        } else {
            mScroller.requestStop();
        }
    }

    /**
     * Returns a signed speed in px/ms for one axis: edge depth times relativeVelocity times the
     * target size, with its magnitude clamped. Example: depth 0.5, target 1000 px and relative 1
     * give 0.5 px/ms, raised to the minimum of 0.63 at density 2.0.
     */
    private float computeAxisDelta(int axis, float coordinate, float size, float target) {
        final float relativeEdge = mRelativeEdges[axis];
        final float maximumEdge = mMaximumEdges[axis];
        float delta = interpolateDelta(relativeEdge, size, maximumEdge, coordinate);

        // Outside both edge zones the axis stays still; the minimum velocity must not apply here.
        if (delta == 0) {
            return 0;
        }

        final float relativeVelocity = mRelativeVelocity[axis];
        final float minimumVelocity = mMinimumVelocity[axis];
        final float maximumVelocity = mMaximumVelocity[axis];

        final float velocity = relativeVelocity * target;

        if (delta > 0) {
            return (clamp(delta * velocity, minimumVelocity, maximumVelocity));
        } else {
            // Clamps the magnitude, so the minimum speed also applies toward the near edge.
            return -(clamp(-delta * velocity, minimumVelocity, maximumVelocity));
        }
    }

    static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    static int clampInt(int value, int min, int max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Returns how deep coordinate lies in the zone measured from position 0. The depth runs from 0
     * at the inner boundary to 1 at the view boundary. Example: edge 100 and coordinate 25 give
     * 0.75.
     */
    private float computeEdgeFactor(float coordinate, float edge) {
        // An empty edge zone never scrolls, and this also avoids dividing by zero.
        if (edge == 0) {
            return 0;
        }

        switch (edgeType) {
        case AutoScroller.EDGE_TYPE_INSIDE:
        case AutoScroller.EDGE_TYPE_INSIDE_EXTEND:
            if (coordinate < edge) {
                if (coordinate >= 0) {
                    return 1 - coordinate / edge;
                } else {
                    // Beyond the bounds, INSIDE gives 0. INSIDE_EXTEND keeps full depth only while
                    // scrolling is already running, so a touch that starts outside does not
                    // trigger it.
                    if (mAnimating && edgeType == AutoScroller.EDGE_TYPE_INSIDE_EXTEND) {
                        return 1;
                    }
                }
            }
            break;
        case AutoScroller.EDGE_TYPE_OUTSIDE:
            if (coordinate < 0) {
                // Exceeds 1 for touches more than one edge width outside; interpolateDelta clamps
                // the result. Example: edge 100 and coordinate -50 give 0.5.
                return coordinate / -edge;
            }
            break;
        }

        return 0;
    }

    private float interpolateDelta(float relativeEdge, float size, float maximumEdge, float coordinate) {
        // Edge zone size, e.g. 0.2 of 1000 px gives 200 px, capped by maximumEdge.
        final float leading = clamp(relativeEdge * size, 0, maximumEdge);
        final float leadingFactor = computeEdgeFactor(coordinate, leading);
        // Positive towards the far edge, negative towards the near edge.
        final float delta = computeEdgeFactor(size - coordinate, leading) - leadingFactor;

        final float value;
        if (delta < 0) {
            // The interpolator takes magnitudes, so the sign is removed and restored. An
            // AccelerateInterpolator without a factor squares its input, e.g. 0.5 becomes 0.25.
            value = -mEdgeInterpolator.getInterpolation(-delta);
        } else if (delta > 0) {
            value = mEdgeInterpolator.getInterpolation(delta);
        } else {
            return 0;
        }

        // Keeps the OUTSIDE case, whose depth can exceed 1, within [-1, 1].
        return clamp(value, -1, 1);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While disabled, events pass through untouched.
        if (!mEnabled) {
            return false;
        }

        final int action = event.getActionMasked();

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            mSendEvents = true;
            // A new gesture waits the start delay again before scrolling.
            mStarted = false;

            final float deltaX = computeAxisDelta(HORIZONTAL, event.getX(), v.getWidth(), mTarget.getWidth());
            final float deltaY = computeAxisDelta(VERTICAL, event.getY(), v.getHeight(), mTarget.getHeight());

            // Updated even while running, so moving within the edge changes speed at once.
            mScroller.setVelocity(deltaX, deltaY);

            if (!mAnimating && canScroll()) {
                startRunning();
            }

            // Events are consumed only while scrolling and only when mConsumeEvents is set.
            return mConsumeEvents && mAnimating;

        case MotionEvent.ACTION_MOVE:
            final float deltaXDuringMove = computeAxisDelta(HORIZONTAL, event.getX(), v.getWidth(), mTarget.getWidth());
            final float deltaYDuringMove = computeAxisDelta(VERTICAL, event.getY(), v.getHeight(), mTarget.getHeight());

            mScroller.setVelocity(deltaXDuringMove, deltaYDuringMove);

            if (!mAnimating && canScroll()) {
                startRunning();
            }

            return mConsumeEvents && mAnimating;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Release or cancel stops at once if the start delay is still pending, and ramps down
            // otherwise.
            updateOrStop();
            return mConsumeEvents && mAnimating;

        }

        return mConsumeEvents && mAnimating;
    }

    /**
     * True if either axis has a nonzero direction and the target reports it can scroll that way.
     */
    boolean canScroll() {
        final Scroller scroller = mScroller;
        final int targetDeltaY = scroller.getDirectionY();
        final int targetDeltaX = scroller.getDirectionX();

        return (targetDeltaY != 0 && canTargetScrollVertically(targetDeltaY)) ||
                        (targetDeltaX != 0 && canTargetScrollHorizontally(targetDeltaX));
    }

    private class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (!mAnimating) {
                return;
            }

            // First run after startRunning: the ramp-up begins now.
            if (mSuppress) {
                mSuppress = false;

                final Scroller scroller = mScroller;
                scroller.start();
            }

            final Scroller scroller = mScroller;
            if (!scroller.isFinished() && canScroll()) {
                // The cancel is sent once per gesture, only when a scroll step is about to happen.
                if (mSendEvents) {
                    mSendEvents = false;
                    sendCancelEvent();
                }

                scroller.computeScrollDelta();

                final int deltaX = scroller.getScrollX();
                final int deltaY = scroller.getScrollY();

                scrollTargetBy(deltaX, deltaY);

                androidx.core.view.d.b0(mTarget, this);
            } else {
                mAnimating = false;
            }
        }
    }

    /**
     * The scroller that computes the scroll deltas while auto scrolling.
     */
    private static class Scroller {
        /**
         * Long.MIN_VALUE until start(). A stop time of -1 means no stop has been requested.
         */
        private long mStartTime = Long.MIN_VALUE;
        private long mStopTime = -1;
        
        /**
         * 0 means start() has not run, and computeScrollDelta refuses to run in that state.
         */
        private long mLastUpdate = 0;

        private int mScrollX = 0;
        private int mScrollY = 0;

        private int mRampUpDuration;
        private int mRampDownDuration;
        private int mEffectiveDuration;
        
        private float mDeltaX;
        private float mDeltaY;

        private float mIntensity;

        Scroller() {
        }

        /**
         * Starts the scrolling from the current position.
         */
        public void start() {
            mStartTime = AnimationUtils.currentAnimationTimeMillis();
            mStopTime = -1;
            mLastUpdate = mStartTime;
            mIntensity = 0.5f;
        
            mScrollX = 0;
            mScrollY = 0;
        }

        /**
         * Describes the time in milliseconds it takes for the auto scroller to
         * get to its full speed on a single axis.
         *
         * @param durationMillis The time in milliseconds.
         */
        public void setRampUpDuration(int durationMillis) {
            mRampUpDuration = durationMillis;
        }

        /**
         * Returns a phase that parabolicCurve turns into a speed factor. It rises from 0 to 0.5
         * (full speed) over the ramp-up, and after a stop climbs from 1 - mIntensity to 1 (zero
         * speed). Example: 250 ms into a 500 ms ramp-up gives 0.25, which is a factor of 0.75.
         */
        private float computeRampValue(final long now) {
            if (now < mStartTime) {
                return 0;
            }

            // After a stop request, ramp from the value at stop time towards 1
            // over the effective ramp-down duration.
            if (mStopTime >= 0 && now >= mStopTime) {
                final float value = clamp((now - mStopTime) / (float) mEffectiveDuration, 0, 1);
                return 1 - mIntensity + (mIntensity * value);
            } else {
                final float value = clamp((now - mStartTime) / (float) mRampUpDuration, 0, 1);
                return 0.5f * value;
            }
        }

        /**
         * Maps 0 and 1 to 0, and 0.5 to 1; 0.25 and 0.75 both give 0.75.
         */
        private float parabolicCurve(float value) {
            return -4 * value * value + 4 * value;
        }

        /**
         * Describes the time in milliseconds it takes for the auto scroller to slow
         * down until it stops, on a single axis.
         *
         * @param durationMillis The time in milliseconds.
         */
        public void setRampDownDuration(int durationMillis) {
            mRampDownDuration = durationMillis;
        }

        /**
         * If called then the scroller will smoothly decelerate to a stop.
         */
        public void requestStop() {
            final long stopTime = AnimationUtils.currentAnimationTimeMillis();
            // The ramp-down lasts no longer than scrolling has run. Example: a stop 200 ms after
            // start with a 500 ms ramp-down takes 200 ms.
            mEffectiveDuration = clampInt((int) (stopTime - mStartTime), 0, mRampDownDuration);
            // Saves the phase reached at stop, so the ramp-down resumes at the same speed. A stop
            // at 0.25 resumes at 0.75, which also gives a factor of 0.75.
            mIntensity = computeRampValue(stopTime);
            mStopTime = stopTime;
        }

        /**
         * Sets the current scroll delta.
         *
         * @param deltaX The horizontal scroll delta.
         * @param deltaY The vertical scroll delta.
         */
        public void setVelocity(float deltaX, float deltaY) {
            mDeltaX = deltaX;
            mDeltaY = deltaY;
        }

        public int getScrollX() {
            return mScrollX;
        }
                                     
        public int getScrollY() {
            return mScrollY;
        }

        /**
         * Returns the direction in which the scroller accelerates along the horizontal axis.
         *
         * @return 1 in case of acceleration to the right, -1 to the left. In case of 0 the scroller is inactive.
         */
        public int getDirectionX() {
            // A zero delta gives 0/0, which is NaN, and casting NaN to int yields 0. So 0 means no
            // movement on this axis.
            return (int) (mDeltaX / Math.abs(mDeltaX));
        }

        /**
         * Returns the direction in which the scroller accelerates along the vertical axis.
         *
         * @return 1 in case of acceleration downwards, -1 upwards. In case of 0 the scroller is inactive.
         */
        public int getDirectionY() {
            return (int) (mDeltaY / Math.abs(mDeltaY));
        }

        /**
         * Returns whether the scroller has finished scrolling or not.
         *
         * @return True if the scroller has finished scrolling, false otherwise.
         */
        public boolean isFinished() {
            // Finished only after a stop was requested and its effective ramp-down duration has
            // passed.
            return mStopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > mStopTime + mEffectiveDuration;
        }

        /**
         * Computes the scroll delta since the last update. Throws if {@link #start()}
         * has not been called.
         */
        public void computeScrollDelta() {
            if (mLastUpdate == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            final long now = AnimationUtils.currentAnimationTimeMillis();
            final float scale = parabolicCurve(computeRampValue(now));
            // Uses the time elapsed since the last step, so distance follows real frame timing.
            final long duration = now - mLastUpdate;
            mLastUpdate = now;
            final float distance = scale * duration;

            // Deltas are in px/ms; 1.5 px/ms at factor 1 over 16 ms gives 24 px. The cast
            // truncates toward zero, dropping the remainder each step.
            mScrollX = (int) (mDeltaX * distance);
            mScrollY = (int) (mDeltaY * distance);
        }

    }
}
