/*
 * Drives a one-dimensional swipe. Drag offsets go through applyOffset, which stores each offset
 * with a nanosecond timestamp in a ten-item circular history, tracks whether the threshold is
 * reached, and fires onSwipeStart or onSwipeStop when the offset leaves or returns to zero. On
 * release, onUp picks commit or rollback. Each one either snaps at once when the offset is already
 * at or past its target, or runs a PhysicsAnimator toward size or zero, seeded with a velocity
 * read from the history. The volatile state gates all of this: input and new animations are taken
 * only in MANUAL, and a running animation stops once state leaves its own IN_ value.
 */
package ru.pelraro.moosic.ui.base;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PhysicsAnimator;
import kotlin.Unit;

/**
 * Base swipe animator class.
 *
 * @param size (Px) The distance covered when this view is swiped to the end
 * @param threshold (Px) Threshold. {@link #onUp} commits the swipe if the offset has
 * reached it while moving towards the end, and rolls it back otherwise
 */
public abstract class AbsSwipeAnimator {
    /**
     * Normal flow is MANUAL to IN_COMMIT or IN_ROLLBACK, then back to MANUAL when completion runs.
     * After cancel() sets CANCELLED, onDrag, commit and rollback all return early. Only
     * forceCommit, snapBackImmediately or setState bring the animator back to MANUAL.
     */
    public enum SwipeState {
        /**
         * Manual mode, should return to this mode when any animation over
         */
        MANUAL,

        /**
         * To autoplay; the process of autoplaying the view
         */
        IN_COMMIT,
        /**
         * To initial state; the process of bringing the element to initial state
         */
        IN_ROLLBACK,

        COMPLETE,

        /**
         * Swipe cancel; the swipe should immediately end
         */
        CANCELLED
    }

    /**
     * Swipe size
     */
    private final float size;

    /**
     * Current offset:
     *
     * @see #applyOffset
     */
    private float offset;

    /**
     * Indicates if the threshold has been reached
     */
    private boolean thresholdReached = false;

    /**
     * Volatile so that a write such as cancel() is seen by a shouldStop check that reads it from
     * another thread.
     */
    private volatile SwipeState state;

    /**
     * Swipe history item.
     */
    public static final class SwipeHistoryItem {
        public static final Companion Companion = new Companion(null);
        /**
         * One counter is shared by the items of every animator, and each constructor takes the
         * next value. The number shows up only in toString.
         */
        private static int nextId = 1;
        private final int sequenceNumber;

        private float value;
        private long timestamp;
        public SwipeHistoryItem next;
        public SwipeHistoryItem previous;

        public final float getValue() {
            return this.value;
        }

        public final void setValue(float value) {
            this.value = value;
        }

        /**
         * Throws instead of returning null while the link is unset. The constructor's ring sets
         * every link, so items in that ring never hit this.
         */
        public final SwipeHistoryItem getNext() {
            SwipeHistoryItem next = this.next;
            if(next == null) {
                Intrinsics.throwUninitializedPropertyAccessException("next");
            }
            return next;
        }

        public final void setNext(SwipeHistoryItem next) {
            Intrinsics.checkNotNullParameter(next, "<set-?>");
            this.next = next;
        }

        public final SwipeHistoryItem getPrevious() {
            SwipeHistoryItem previous = this.previous;
            if(previous == null) {
                Intrinsics.throwUninitializedPropertyAccessException("previous");
            }
            return previous;
        }

        public final void setPrevious(SwipeHistoryItem previous) {
            Intrinsics.checkNotNullParameter(previous, "<set-?>");
            this.previous = previous;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Walks back through the history while the movement keeps its direction
         * and returns the oldest item of that run
         */
        public final SwipeHistoryItem findAnchor() {
            SwipeHistoryItem anchor;
            // Walks back over items whose value equals this one. It stops at the first different
            // value, or back at this after a full lap of equal values.
            for(anchor = this.getPrevious(); this.value == anchor.value && !Intrinsics.areEqual(anchor, this); anchor = anchor.getPrevious()) {
            }

            // Direction of the last real change. If the lap found no different value, anchor is
            // this and increasing is false.
            boolean increasing = this.value > anchor.value;

            // A zero timestamp marks a slot not written since construction, so the walk never
            // enters unused slots.
            while(anchor.getPrevious().timestamp != 0L) {
                // Stops when the previous item is newer (the ring's oldest point), when the walk
                // is back at this, or when the step into anchor ran the other way. Equal steps do
                // not break the run. For offsets 5, 10, 20, 30 with this at 30, the anchor moves
                // 20, 10, 5 and returns the 5 item. For 10, 20, 15, 30 it stops at 15, because 20
                // to 15 went down.
                if(anchor.getPrevious().timestamp > anchor.timestamp || Intrinsics.areEqual(anchor, this) || anchor.value != anchor.getPrevious().value && anchor.value > anchor.getPrevious().value != increasing) {
                    break;
                }

                anchor = anchor.getPrevious();
            }

            return anchor;
        }

        @Override
        public String toString() {
            // dt is the time since the previous item in milliseconds (nanoseconds divided by
            // 1,000,000). dx is the offset change from that item.
            return this.sequenceNumber + ": dt=" + (this.timestamp - this.getPrevious().timestamp) / 1000000L + ", dx=" + (this.value - this.getPrevious().value);
        }

        public SwipeHistoryItem() {
            this.sequenceNumber = nextId++;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Points at the most recently written ring item. applyOffset moves it one step before writing,
     * so the ring holds the last ten offsets.
     */
    private AbsSwipeAnimator.SwipeHistoryItem history;

    public final float getSize() {
        return this.size;
    }

    protected final float getThreshold() {
        return this.threshold;
    }

    public final float getOffset() {
        return this.offset;
    }

    protected final boolean isThresholdReached() {
        return this.thresholdReached;
    }

    public final AbsSwipeAnimator.SwipeState getState() {
        return this.state;
    }

    protected final void setState(SwipeState state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.state = state;
    }

    /**
     * Handles drag gesture, by just changing the view's offset
     *
     * @param currentOffset The current offset, relative to the initial view's position
     */
    public final void onDrag(final float currentOffset) {
        if(this.state != SwipeState.MANUAL) {
            return;
        } else {
            this.applyOffset(currentOffset);
        }
    }

    protected void applyOffset(float currentOffset) {
        this.thresholdReached = this.size >= 0.0F ? currentOffset >= this.threshold && currentOffset - this.offset >= 0.0F : currentOffset <= this.threshold && currentOffset - this.offset <= 0.0F;
        // Start and stop fire only when the offset crosses from or to exactly zero. They also rely
        // on the old offset, so they must run before the assignment below.
        if(this.offset == 0.0F && currentOffset != 0.0F) {
            this.onSwipeStart();
        } else if(this.offset != 0.0F && currentOffset == 0.0F) {
            this.onSwipeStop();
        }

        // Moves on to the oldest slot and overwrites it. The timestamp lets findAnchor and
        // calculateVelocity measure time.
        SwipeHistoryItem item = this.history.getNext();
        this.history = item;
        item.setValue(currentOffset);
        item.setTimestamp(SystemClock.elapsedRealtimeNanos());
        this.offset = currentOffset;
    }

    /**
     * Gives offset units per millisecond over the latest run in one direction. For example, 30 px
     * over 15,000,000 ns gives 30 × 1,000,000 / 15,000,000 = 2.
     */
    protected final float calculateVelocity() {
        SwipeHistoryItem anchor = this.history.findAnchor();
        long duration = this.history.getTimestamp() - anchor.getTimestamp();
        // Duration is zero when the anchor is the current item, such as after a single sample, so
        // this returns 0 instead of dividing by zero.
        if(duration == 0L) {
            return 0.0F;
        }

        return (this.history.getValue() - anchor.getValue()) * 1000000 / (float)duration;
    }

    public void onSwipeStart() {
    }

    public void onSwipeStop() {
    }

    /**
     * Called when the user has lifted the finger.
     *
     * @param commitAction (optional) action that will be performed after this swipe finishes
     * @param rollbackAction (optional) currently not used
     */
    public void onUp(final Function0<Unit> commitAction, final Function0<Unit> rollbackAction) {
        // The choice rests only on the flag from the most recent applyOffset.
        if(this.thresholdReached) {
            this.commit(commitAction);
        } else {
            this.rollback();
        }

    }

    public void commit(final Function0<Unit> action) {
        // Works only from MANUAL, so a second call during a running animation, or after cancel(),
        // does nothing.
        if(this.state != SwipeState.MANUAL) {
            return;
        } else {
            this.state = SwipeState.IN_COMMIT;
            float progress = this.offset / this.size;
            // At or past the end already. The offset snaps to exactly size only when it overshot,
            // then the commit finishes without animation.
            if(progress >= 1.0F) {
                if(progress != 1.0F) {
                    this.applyOffset(this.size);
                }

                this.completeCommit(action);
                return;
            }

            float velocity = this.calculateVelocity();
            // A zero velocity, or one pointing away from the end, is replaced with size/300 toward
            // the end. For size 300 that is 1 unit per millisecond.
            if(this.size > 0.0F ? velocity <= 0.0F : velocity >= 0.0F) {
                velocity = this.size / (float)300;
            }

            // Animates from the current offset to size at the chosen velocity. Each frame goes
            // through applyOffset, so history, threshold and start/stop callbacks stay current.
            // shouldStop ends it as soon as anything changes state away from IN_COMMIT.
            PhysicsAnimator dx = new PhysicsAnimator(this.offset, this.size, velocity, 0.0F, 8, null) {
                @Override
                public void onFinished() {
                    AbsSwipeAnimator.this.completeCommit(action);
                }

                @Override
                public boolean shouldStop() {
                    return AbsSwipeAnimator.this.state != SwipeState.IN_COMMIT;
                }

                @Override
                public void onUpdate(float value) {
                    AbsSwipeAnimator.this.applyOffset(value);
                }
            };

            dx.run();
        }
    }

    /**
     * Finishes the commit and performs the given action
     */
    public void completeCommit(Function0<Unit> action) {
        // State returns to MANUAL before the action runs, so the action meets an animator that
        // takes new input.
        this.state = SwipeState.MANUAL;
        if(action != null) {
            action.invoke();
        }

    }

    public void rollback() {
        // Works only from MANUAL, like commit.
        if(this.state != SwipeState.MANUAL) {
            return;
        } else {
            this.state = SwipeState.IN_ROLLBACK;
            float progress = this.offset / this.size;
            // A progress of zero or below means the offset is at the start or past it on the other
            // side. It snaps to 0 only when negative.
            if(progress <= 0.0F) {
                if(progress < 0.0F) {
                    this.applyOffset(0.0F);
                }

                this.completeRollback();
            } else {
                float velocity = this.calculateVelocity();
                // The velocity must point back toward zero. Otherwise -size/300 is used; for size
                // 300 that is -1.
                if(this.size > 0.0F ? velocity >= 0.0F : velocity <= 0.0F) {
                    velocity = -this.size / (float)300;
                }

                // Mirrors the commit animation with target 0, and stops once state leaves
                // IN_ROLLBACK.
                PhysicsAnimator dx = new PhysicsAnimator(this.offset, 0.0F, velocity, 0.0F, 8, null) {
                    @Override
                    public void onFinished() {
                        AbsSwipeAnimator.this.completeRollback();
                    }

                    @Override
                    public boolean shouldStop() {
                        return AbsSwipeAnimator.this.state != SwipeState.IN_ROLLBACK;
                    }

                    @Override
                    public void onUpdate(float value) {
                        AbsSwipeAnimator.this.applyOffset(value);
                    }
                };

                dx.run();
            }
        }
    }

    /**
     * The same as {@link #rollback()}, but without animation, just instant offset setting
     */
    public void snapBackImmediately() {
        // Does not check state first, so it also recovers from CANCELLED. Any running animation
        // sees the changed state in its shouldStop and stops.
        this.state = SwipeState.IN_ROLLBACK;
        this.applyOffset(0.0F);
        this.completeRollback();
    }

    /**
     * Indicates that we came back to start
     */
    public void completeRollback() {
        this.state = SwipeState.MANUAL;
    }

    /**
     * Commits the swipe at once, without animation
     *
     * @param action (optional) action that will be performed after this swipe finishes
     */
    public void forceCommit(final Function0<Unit> action) {
        // Ignores the current state, like snapBackImmediately. Offset, history and callbacks go
        // through applyOffset before the action runs.
        this.state = SwipeState.IN_COMMIT;
        this.applyOffset(this.size);
        this.completeCommit(action);
    }

    /**
     * Marks this swipe as cancelled, which stops a running animation
     */
    public final void cancel() {
        // A running animation sees this in shouldStop and stops without its completion, so the
        // state stays CANCELLED.
        this.state = AbsSwipeAnimator.SwipeState.CANCELLED;
    }

    public AbsSwipeAnimator(float size, float threshold) {
        this.size = size;
        this.threshold = threshold;
        this.state = AbsSwipeAnimator.SwipeState.MANUAL;

        // The first item of the ring. Its timestamp, like every slot's, starts at 0, which
        // findAnchor reads as unused.
        SwipeHistoryItem item = new SwipeHistoryItem();

        // build a ring of ten history items
        this.history = item;
        // Adds nine more items, ten in all, linking each one back to the one before.
        for (int i = 0; i < 9; i++) {
            this.history.setNext(new SwipeHistoryItem());
            this.history.getNext().setPrevious(this.history);
            this.history = this.history.getNext();
        }

        // Closes the ring. history is left on the tenth item, so the first applyOffset writes into
        // the first item.
        this.history.setNext(item);
        item.setPrevious(this.history);
    }

    private final float threshold;

    protected final AbsSwipeAnimator.SwipeHistoryItem getHistory() {
        return this.history;
    }

    protected final void setHistory(AbsSwipeAnimator.SwipeHistoryItem history) {
        Intrinsics.checkNotNullParameter(history, "<set-?>");
        this.history = history;
    }

    protected final void setOffset(float offset) {
        this.offset = offset;
    }

    protected final void setThresholdReached(boolean thresholdReached) {
        this.thresholdReached = thresholdReached;
    }

    /**
     * Applies defaults chosen by the bit mask: bit 1 makes action null, then commit is called. A
     * non-null superCall is rejected.
     */
    public static void commit$default(AbsSwipeAnimator animator, Function0 action, int mask, Object superCall) {
        if(superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: commit");
        } else {
            if((mask & 1) != 0) {
                action = (Function0)null;
            }

            animator.commit(action);
        }
    }

    /**
     * Same defaulting as commit$default: bit 1 makes action null before forceCommit is called.
     */
    public static void forceCommit$default(AbsSwipeAnimator animator, Function0 action, int mask, Object superCall) {
        if(superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forceCommit");
        } else {
            if((mask & 1) != 0) {
                action = (Function0)null;
            }

            animator.forceCommit(action);
        }
    }

    /**
     * Bit 1 makes commitAction null and bit 2 makes rollbackAction null before onUp is called.
     */
    public static void onUp$default(AbsSwipeAnimator animator, Function0 commitAction, Function0 rollbackAction, int mask, Object superCall) {
        if(superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onUp");
        } else {
            if((mask & 1) != 0) {
                commitAction = (Function0)null;
            }

            if((mask & 2) != 0) {
                rollbackAction = (Function0)null;
            }

            animator.onUp(commitAction, rollbackAction);
        }
    }
}
