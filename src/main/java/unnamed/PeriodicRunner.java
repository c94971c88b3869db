/*
 * Runs registered Runnables on the main thread every delayMillis milliseconds for as long as any
 * stay registered. Callbacks are weak keys, so one that nothing else references drops out by
 * itself. add starts the cycle when the set goes from empty to non-empty, and cancel stops it when
 * the set empties.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.WeakHashMap;

public class PeriodicRunner {
	public static final PeriodicRunner DEFAULT = new PeriodicRunner(1000);
	/**
	 * A single main-looper Handler serves every instance; each instance posts and removes only its
	 * own flushRunnable.
	 */
	private final static Handler handler = new Handler(Looper.getMainLooper());
	private final WeakHashMap<Runnable, Boolean> callbacks = new WeakHashMap<>();
	private final int delayMillis;
	private final Runnable flushRunnable = () -> flush();

	private void flush() {
		synchronized (this) {
			//to avoid altering callbacks within iterator
			for (Runnable kRunnable : new HashSet<>(callbacks.keySet())) {
				kRunnable.run();
			}

			// Rescheduling only while callbacks remain lets the cycle end once all are cancelled
			// or collected.
			if (callbacks.keySet().size() > 0) {
				scheduleFlush();
			}
		}
	}

	private void scheduleFlush() {
		handler.postDelayed(flushRunnable, delayMillis);
	}

	private PeriodicRunner(int delayMillis) {
		this.delayMillis = delayMillis;
	}

	public static final PeriodicRunner create(int delayMillis) {
		return new PeriodicRunner(delayMillis);
	}

	public void add(Runnable runnable) {
		synchronized (this) {
			int keysCount = this.callbacks.keySet().size();

			Boolean previous = this.callbacks.put(runnable, Boolean.TRUE);
			// Example: adding A to an empty runner posts a flush; adding B then sees a count of 1
			// and posts nothing; re-adding A gets TRUE back as previous, so no second flush is
			// posted.
			if (previous == null && keysCount == 0) {
				scheduleFlush();
			}
		}
	}

	public void cancel(Runnable runnable) {
		synchronized (this) {
			this.callbacks.remove(runnable);

			if (this.callbacks.keySet().size() == 0) {
				handler.removeCallbacks(this.flushRunnable);
			}
		}
	}
}
