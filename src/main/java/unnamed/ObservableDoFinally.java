/*
 * Passes every upstream signal through unchanged and runs one action after termination, after
 * dispose, or, under synchronous fusion, once the queue is drained. DoFinallyObserver sits between
 * upstream and downstream and relays fusion requests to the upstream queue. Its own int state acts
 * as a once-flag, so the action runs at most once, whichever path reaches it first.
 */
package unnamed;

public final class ObservableDoFinally<T> extends AbstractObservableWithUpstream<T, T> {
	final Action onFinally;

	public ObservableDoFinally(ObservableSource<T> source, Action onFinally) {
		super(source);
		this.onFinally = onFinally;
	}

	@Override
	protected void subscribeActual(Observer<? super T> observer) {
		this.source.subscribe(new DoFinallyObserver(observer, this.onFinally));
	}

	static final class DoFinallyObserver<T> extends BasicIntQueueDisposable<T> implements Observer<T> {
		final Observer<? super T> downstream;
		boolean outputFused;
		QueueDisposable<T> queue;
		final Action onFinally;
		Disposable upstream;

		DoFinallyObserver(Observer<? super T> downstream, Action onFinally) {
			this.downstream = downstream;
			this.onFinally = onFinally;
		}

		@Override
		public void onSubscribe(Disposable d) {
			// validate rejects a second subscription; upstream is kept for dispose and isDisposed,
			// and the queue is kept for fusion.
			if (DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;
				if (d instanceof QueueDisposable) {
					this.queue = (QueueDisposable) d;
				}
				this.downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(T t) {
			this.downstream.onNext(t);
		}

		@Override
		public void onError(Throwable t) {
			// Downstream is signalled first, so the action runs only after downstream has seen the
			// terminal event.
			this.downstream.onError(t);
			runFinally();
		}

		@Override
		public void onComplete() {
			this.downstream.onComplete();
			runFinally();
		}

		@Override
		public boolean isEmpty() {
			return this.queue.isEmpty();
		}

		@Override
		public T poll() throws Throwable {
			T tPoll = this.queue.poll();
			// Under sync fusion, a null poll means the source is exhausted and no onComplete will
			// follow, so the action is triggered here.
			if (tPoll == null && this.outputFused) {
				runFinally();
			}
			return tPoll;
		}

		@Override
		public void clear() {
			this.queue.clear();
		}

		@Override
		public void dispose() {
			this.upstream.dispose();
			runFinally();
		}

		@Override
		public boolean isDisposed() {
			return this.upstream.isDisposed();
		}

		@Override
		public int requestFusion(int mode) {
			QueueDisposable<T> qd = this.queue;
			// Returns 0 when upstream offers no queue or the requested mode has bit 4 set.
			// Otherwise the upstream's answer is returned, and a result of 1 turns on the drain
			// check in poll.
			if (qd == null || (mode & 4) != 0) {
				return 0;
			}
			int m = qd.requestFusion(mode);
			if (m != 0) {
				this.outputFused = m == 1;
			}
			return m;
		}

		// Runs the final action only once.
		void runFinally() {
			// Only the first caller wins the 0-to-1 switch. Fatal errors from the action are
			// rethrown; any other error goes to RxJavaPlugins.onError instead of the caller.
			if (compareAndSet(0, 1)) {
				try {
					this.onFinally.run();
				} catch (Throwable ex) {
					Exceptions.throwIfFatal(ex);
					RxJavaPlugins.onError(ex);
				}
			}
		}
	}
}
