package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Tracks viewability by periodically sampling a View based on GestureConfig settings.
 * Durations are configured in seconds and converted to milliseconds; the area threshold is
 * configured as a fraction and converted to a percentage by the tracker.
 * Also reports render and show events from StyleInfo.
 */
public class ViewabilityTracker {
    /**
     * Timer execution task
     */
    class CheckTask implements Runnable {

        private CheckTask() {
        }

        @Override
        public void run() {
            checkVisibility();
        }
    }
    private final CheckTask checkTask = new CheckTask();
    /**
     * Interval timer running the checks
     */
    private final PeriodicRunner throttle;
    /**
     * The events to report
     */
    private final StyleInfo events;
    /**
     * Whether the show event was already reported
     */
    private boolean impressed;
    /**
     * Whether the tracker is only recording one impression.
     */
    private final boolean oneShot;
    /**
     * Whether we submitted a render event yet.
     */
    private boolean renderLogged;

    /**
     * Timer state
     */
    private boolean tracking;
    /**
     * The item being tracked
     */
    private WeakReference<View> viewRef;
    /**
     * the start of a visibility interval
     */
    private long visibleSinceMillis = 0;
    /**
     * Whether latest visibility checks indicate meeting the threshold
     */
    private boolean visible = false;
    /**
     * The minimum percentage of the view's area that must be showing. 0..100
     */
    private final float visibleThreshold;
    /**
     * How long the view must stay visible before the show event is reported.
     */
    private final long requiredDurationMillis;

    /**
     * @param duration sampling interval, area threshold and required duration.
     * @param events   the events to report.
     * @param oneShot  whether tracking stops after the first impression.
     */
    private ViewabilityTracker(GestureConfig duration, StyleInfo events, boolean oneShot) {
        // Sampling interval in seconds; for example 0.5 gives a 500 ms runner.
        float sampleSeconds = duration.getScale();
        // convert the threshold fraction to a percentage.
        this.visibleThreshold = duration.getThreshold() * 100.0f;
        // convert seconds to milliseconds.
        this.requiredDurationMillis = (long) (1000.0f * duration.getOffset());
        this.events = events;
        this.oneShot = oneShot;
        // An interval of exactly 1.0 second reuses the shared DEFAULT runner instead of creating a
        // new one.
        throttle = sampleSeconds == 1.0f ? PeriodicRunner.DEFAULT : PeriodicRunner.create((int) (1000.0f * sampleSeconds));
    }

    private void fireShowEvent(Context ctx) {
        // submit a show event now
        StatSender.send(events.getEventsByType("show"), ctx);
    }

    /**
     * Create a tracker that reports a single impression.
     *
     * @param duration sampling interval, area threshold and required duration.
     * @param events   the events to report.
     * @return a new tracker.
     */
    public static ViewabilityTracker create(GestureConfig duration, StyleInfo events) {
        return new ViewabilityTracker(duration, events, true);
    }

    private void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
        }
    }

    /**
     * @param view the view scope to check.
     * @return percent of the view's area that is showing
     */
    public static double visibleFraction(View view) {
        if (view == null) {
            return 0;
        }
        // A hidden, detached or less than half opaque view counts as 0% visible.
        if (view.getVisibility() != View.VISIBLE || view.getParent() == null || view.getAlpha() < 0.5f) {
            return 0;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // A zero-size view, for example one not yet laid out, counts as 0%.
        if (height > 0 && width > 0) {
            Rect visibilityRect = new Rect();
            // false means no part of the view is on screen.
            if (!view.getGlobalVisibleRect(visibilityRect)) {
                return 0;
            }
            // Example: a 100x200 view with a 100x100 visible rect gives 10000 / (20000 / 100) =
            // 50.0.
            double visibleArea = visibilityRect.width() * visibilityRect.height() / ((width * height) / 100.0);
            return visibleArea;
        }
        return 0;
    }

    /**
     * Stop tracking and forget the current view.
     */
    public void reset() {
        // Cancels sampling and drops the view, so a later startTracking() can take a new one.
        visible = false;
        tracking = false;
        throttle.cancel(checkTask);
        viewRef = null;
    }

    void checkVisibility() {
        // The view is held weakly. Once it is collected, tracking stops by itself.
        View viewItem = this.viewRef != null ? viewRef.get() : null;
        if (viewItem == null) {
            Logger5.debug("ViewabilityTracker: tracking view disappeared");
            reset();
            return;
        }
        // compare the visible percentage with the threshold.
        setVisible(visibleFraction(viewItem) >= visibleThreshold);
        // all further tracking is only valid before we send one impression.
        if (impressed) {
            return;
        }
        if (!visible) {
            // any discontinuity stops current timing.
            visibleSinceMillis = 0L;
            return;
        }
        long nowMillis = System.currentTimeMillis();
        // Zero means no visible run is being timed.
        if (visibleSinceMillis == 0) {
            // begin timing from first visible check
            visibleSinceMillis = nowMillis;
        }
        // we have continuous coverage and require continuity from a starting time.
        long intervalMillis = nowMillis - visibleSinceMillis;
        // With requiredDurationMillis 1000, the first visible check starts timing and a check at
        // least 1000 ms later fires. A duration of 0 fires on the first visible check.
        if (intervalMillis >= requiredDurationMillis) {
            // reset() clears viewRef, but the local viewItem still supplies the context below.
            if (oneShot) {
                // once only, if set.
                reset();
            }
            // impressed is never cleared, so each tracker reports show at most once.
            impressed = true;
            fireShowEvent(viewItem.getContext());
        }
    }


    /**
     * Start periodic sampling of a view.
     *
     * @param viewItem the view to sample. Ignored while another view is tracked, until reset().
     */
    public void startTracking(View viewItem) {
        // ignored while already tracking or after a one-shot impression was reported
        if (tracking || (impressed && oneShot)) {
            return;
        }
        tracking = true;
        // A new start must see continuous visibility for the whole required duration.
        visibleSinceMillis = 0;
        viewRef = new WeakReference<>(viewItem);
        // Render is reported once per tracker, on the first startTracking().
        if (!renderLogged) {
            StatSender.send(events.getEventsByType("render"), viewItem.getContext());
            renderLogged = true;
        }
        // Checks immediately rather than waiting one interval. This check alone may already report
        // the impression.
        checkVisibility();
        // Skips scheduling when the immediate check already reported a one-shot impression and
        // reset the tracker.
        if (!impressed || !oneShot) {
            throttle.add(checkTask);
        }
    }
}
