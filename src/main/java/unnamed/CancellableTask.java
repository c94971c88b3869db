/*
 * Lets a running task be cancelled by interrupting its thread. start registers this object with
 * the emitter and records the calling thread, and finish clears both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class CancellableTask implements CancelHandle, Disposable {
	private boolean disposed;
	private boolean started;
	private Thread runner;

	@Override
	public void cancel() {
		// Before start or after finish this does nothing, so isDisposed stays false.
		if (this.started) {
			this.disposed = true;
			Thread runner = this.runner;
			if (runner != null) {
				runner.interrupt();
			}
		}
	}

	@Override
	public void dispose() {
		this.cancel();
	}

	@Override
	public boolean isDisposed() {
		return this.disposed;
	}

	public final void finish(TaskEmitter<?> e) {
		Intrinsics.checkNotNullParameter(e, "e");
		this.started = false;
		e.setCancellable((CancelHandle) null);
		this.runner = null;
	}

	public final void start(TaskEmitter<?> e) {
		Intrinsics.checkNotNullParameter(e, "e");
		e.setCancellable(this);
		this.runner = Thread.currentThread();
		this.started = true;
	}
}
