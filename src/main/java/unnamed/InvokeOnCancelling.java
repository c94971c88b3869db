/*
 * Wraps a Throwable handler for a job of type rg2. invoke casts its argument to Throwable and
 * forwards it to n, which is where the handler gets called.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

final class InvokeOnCancelling extends tg2<rg2> {

	private volatile int _invoked;
	private final Function1<Throwable, Unit> handler;

	public InvokeOnCancelling(rg2 job, Function1<? super Throwable, Unit> handler) {
		super(job);
		this.handler = (Function1<Throwable, Unit>) handler;
		_invoked = 0;
	}

	@Override
	public Object invoke(Object cause) {
		n((Throwable) cause);
		return Unit.INSTANCE;
	}

	// The handler runs at most once
	@Override
	public void n(Throwable cause) {
		if (invokedUpdater.compareAndSet(this, 0, 1)) {
			handler.invoke(cause);
		}
	}

	@Override
	public String toString() {
		return "InvokeOnCancelling[" + fm0.s(this) + "@" + fm0.new__3(this) + "]";
	}

	/**
	 * The updater flips _invoked from 0 to 1 atomically, so two concurrent calls cannot both pass.
	 * It needs _invoked to stay a volatile int with exactly that name.
	 */
	private static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelling.class, "_invoked");
}
