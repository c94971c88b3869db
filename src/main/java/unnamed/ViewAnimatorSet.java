/*
 * Groups ViewPropertyAnimatorCompat animations so that start() hands each one the shared duration,
 * interpolator and listener adapter and launches them together. While the set is started, add and
 * the setters are ignored, so configuration has to happen before start(). The inner adapter
 * reports the first start once, counts end callbacks, and after as many ends as there are
 * animators notifies the listener and clears the started flag, so the set can be started again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewAnimatorSet {
    /**
     * Kept in order of addition, and start() walks it in that order.
     */
    final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();
    /**
     * -1 means unset; start() passes the duration on only when it is zero or more.
     */
    private long duration = -1;
    ViewActionListener listener;
    /**
     * One adapter is shared by every animator, so its counters cover the whole group.
     */
    private final ViewAnimationListenerAdapter listenerAdapter = new ViewAnimationListenerAdapter() {
        private int endCount = 0;
        private boolean started = false;

        @Override // unnamed.ViewAnimationListenerAdapter
        public void onStart(View view) {
            // Only the first animator to start notifies the listener.
            if (this.started) {
                return;
            }
            this.started = true;
            ViewActionListener viewActionListener = ViewAnimatorSet.this.listener;
            if (viewActionListener != null) {
                viewActionListener.onViewBound(null);
            }
        }

        @Override // unnamed.ViewAnimationListenerAdapter
        public void onEnd(View view) {
            int i = this.endCount + 1;
            this.endCount = i;
            // With three animators, the third onEnd call notifies the listener and resets.
            if (i == ViewAnimatorSet.this.animators.size()) {
                ViewActionListener viewActionListener = ViewAnimatorSet.this.listener;
                if (viewActionListener != null) {
                    viewActionListener.onViewRecycled(null);
                }
                reset();
            }
        }

        void reset() {
            this.endCount = 0;
            this.started = false;
            // Also clears the outer started flag, so add, the setters and start() work again.
            ViewAnimatorSet.this.resetStarted();
        }
    };
    private Interpolator interpolator;
    private boolean started;

    public ViewAnimatorSet add(ViewPropertyAnimatorCompat other) {
        // Animators added after start() are dropped without notice.
        if (!this.started) {
            this.animators.add(other);
        }
        return this;
    }

    public ViewAnimatorSet addSequentially(ViewPropertyAnimatorCompat first, ViewPropertyAnimatorCompat then) {
        this.animators.add(first);
        then.x(first.b());
        this.animators.add(then);
        return this;
    }

    public ViewAnimatorSet setDuration(long duration) {
        if (!this.started) {
            this.duration = duration;
        }
        return this;
    }

    void resetStarted() {
        this.started = false;
    }

    /**
     * Acts only after start(); afterwards the set counts as not started.
     */
    public void cancel() {
        if (!this.started) {
            return;
        }
        Iterator<ViewPropertyAnimatorCompat> it = this.animators.iterator();
        while (it.hasNext()) {
            it.next().new__3();
        }
        this.started = false;
    }

    public ViewAnimatorSet setListener(ViewActionListener listener) {
        if (!this.started) {
            this.listener = listener;
        }
        return this;
    }

    public ViewAnimatorSet setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public void start() {
        if (this.started) {
            return;
        }
        Iterator<ViewPropertyAnimatorCompat> it = this.animators.iterator();
        while (it.hasNext()) {
            ViewPropertyAnimatorCompat animator = it.next();
            long j = this.duration;
            if (j >= 0) {
                animator.d(j);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // The adapter is attached only when a listener is set, so end counting happens only
            // then.
            if (this.listener != null) {
                animator.v(this.listenerAdapter);
            }
            animator.r();
        }
        // Set only after every animator has been launched.
        this.started = true;
    }
}
