/*
 * Merges repeated posts into runs of a task on an executor. The first post starts a run and later
 * posts only raise a counter. After each run, drain waits delayMs, resets the counter and runs
 * again if more than one post was counted. Exceptions from the task go to CrashReporter and do not
 * stop the cycle.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RepeatingTask {

	private final AtomicInteger _pendingCount = new AtomicInteger(0);
	private final Runnable loop;
	private final Runnable drain;

	public RepeatingTask(final int delayMs, final ScheduledExecutorService executor, final Runnable task) {
		this.drain = () -> drainPending();
		loop = new Runnable() {
			@Override
			public void run() {
				try {
					task.run();
				} catch (Exception e) {
					CrashReporter.INSTANCE.recordCrash(e);
				}
				executor.schedule(drain, delayMs, TimeUnit.MILLISECONDS);
			}
		};
		this.delayMs = delayMs;
		this.executor = executor;
		this.task = task;
	}

	private final int delayMs;
	private final ScheduledExecutorService executor;
	private final Runnable task;

	// Runs the task once more if further posts arrived since the last run.
	private void drainPending() {
		if (_pendingCount.getAndSet(0) > 1) {
			loop.run();
		}
	}

	public void post(boolean first) {
		// first forces a run even while a cycle is active. Example: three quick posts move the
		// count from 0 to 3 but start only one run. The drain then sees 3 and runs once more, and
		// the next drain sees 0 and stops.
		if (_pendingCount.getAndIncrement() == 0 || first) {
			executor.execute(this.loop);
		}
	}
}
