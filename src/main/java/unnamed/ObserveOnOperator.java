/*
 * Operator that delivers upstream signals to its observer on a scheduler worker instead of the
 * emitting thread; an ImmediateScheduler skips this and subscribes the observer directly. The
 * inner observer puts items in a queue, either its own BufferQueue or the upstream's queue when
 * the upstream accepts fusion. An atomic work counter ensures only one drain runs at a time;
 * signals that arrive during a drain just raise the counter and cause another pass. With
 * delayError false, an error is sent once seen and queued items are dropped; with true, the queue
 * is emptied first. When the downstream fuses with this observer, the drain only signals
 * onNext(null) and the downstream polls.
 */
package unnamed;

public final class ObserveOnOperator<T> extends DelegatingAdapter<T, T> {
    final TaskScheduler scheduler;
    final boolean delayError;
    final int bufferSize;

    public ObserveOnOperator(StreamSource<T> source, TaskScheduler scheduler, boolean delayError, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(StreamObserver<? super T> observer) {
        TaskScheduler scheduler = this.scheduler;

        if (scheduler instanceof ImmediateScheduler) {
            delegate.subscribe(observer);
        } else {
            // Each subscription gets its own worker, which is disposed on termination or disposal.
            TaskScheduler.TaskWorker w = scheduler.createWorker();

            delegate.subscribe(new ObserveOnObserver<T>(observer, w, delayError, bufferSize));
        }
    }

    static final class ObserveOnObserver<T> extends CounterQueue<T>
            implements StreamObserver<T>, Runnable {

        final StreamObserver<? super T> downstream;
        final TaskScheduler.TaskWorker worker;
        final boolean delayError;
        final int bufferSize;
        SimpleQueue<T> queue;
        Disposable upstream;
        /**
         * Written before the volatile done is set, so a drain that reads done as true also sees
         * the error.
         */
        Throwable error;
        volatile boolean done;
        volatile boolean cancelled;
        /**
         * 0 means this observer buffers items itself; 1 and 2 are the fused modes chosen in
         * onSubscribe.
         */
        int sourceMode;
        /**
         * Set when the downstream requests fusion; run then signals instead of emitting values.
         */
        boolean outputFused;

        ObserveOnObserver(StreamObserver<? super T> actual, TaskScheduler.TaskWorker worker, boolean delayError, int bufferSize) {
            this.downstream = actual;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        @Override
        public void onSubscribe(Disposable s) {
            if (DisposableHelper.validate(this.upstream, s)) {
                upstream = s;
                if (s instanceof TypedDisposable) {
                    FusionDisposable c = (TypedDisposable)s;

                    // The upstream's reply picks the mode. With 1, its queue is treated as
                    // complete, so done is set at once and a drain is scheduled. With 2, items
                    // arrive later and onNext only schedules drains. Any other reply falls back to
                    // a BufferQueue of bufferSize.
                    int m = c.requestFusion(7);

                    if (m == 1) {
                        sourceMode = m;
                        queue = c;
                        done = true;

                        // The downstream receives its disposable before any scheduled drain can
                        // emit to it.
                        downstream.onSubscribe(this);

                        schedule();
                        return;
                    }
                    if (m == 2) {
                        sourceMode = m;
                        queue = c;

                        downstream.onSubscribe(this);

                        return;
                    }
                }

                queue = new BufferQueue<T>(bufferSize);

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // In mode 2 the item is already in the upstream's queue, so t is ignored and only a
            // drain is scheduled.
            if (sourceMode != 2) {
                queue.offer(t);
            }
            schedule();
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // A second terminal error cannot reach the downstream, so it goes to
                // RxJavaPlugins.
                RxJavaPlugins.onError(e);
                return;
            }
            error = e;
            done = true;
            schedule();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            schedule();
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                // The counter is incremented here too. If no drain was running, the queue is
                // cleared now, and later schedule calls see a nonzero counter and start no drain.
                // A running drain instead clears the queue in checkTerminated. A fused downstream
                // owns the queue, so it is not cleared here.
                cancelled = true;

                upstream.dispose();
                worker.dispose();

                if (!outputFused) {
                    if (getAndIncrement() == 0) {
                        queue.clear();
                    }
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        void schedule() {
            // Only the step from 0 to 1 schedules a task; three onNext calls during a drain raise
            // the counter from 1 to 4 without new tasks.
            if (getAndIncrement() == 0) {
                worker.scheduleDirect(this);
            }
        }

        @Override
        public void run() {
            if (outputFused) {
                drainFused();
            } else {
                drainNormal();
            }
        }

        void drainNormal() {
            // Suppose two signals arrive during the first pass, raising the counter to 3:
            // addAndGet(-1) leaves 2, so another pass runs; addAndGet(-2) then reaches 0 and the
            // drain exits.
            int missed = 1;

            final SimpleQueue<T> q = queue;
            final StreamObserver<? super T> a = downstream;

            for (;;) {

                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                for (;;) {

                    // done is read before poll, so done being true followed by an empty poll means
                    // no item can still arrive.
                    boolean d = done;
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        // A failing poll is treated as a terminal error: upstream is cancelled,
                        // the queue is dropped, the error is sent, and the worker stops.
                        ErrorHandler.throwIfFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        void drainFused() {
            int missed = 1;

            for (;;) {
                // No values pass here; onNext(null) tells the downstream to poll. A terminal
                // signal follows one last onNext(null), except that an eager error goes out first.
                if (cancelled) {
                    return;
                }

                boolean d = done;
                Throwable ex = error;

                if (!delayError && d && ex != null) {
                    cancelled = true;
                    downstream.onError(error);
                    worker.dispose();
                    return;
                }

                downstream.onNext(null);

                if (d) {
                    cancelled = true;
                    Throwable e = error;
                    if (e != null) {
                        downstream.onError(e);
                    } else {
                        downstream.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public int requestFusion(int mode) {
            // Only the request bit 2 is accepted; for any other request it returns 0, so the
            // downstream keeps receiving values through onNext.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        boolean checkTerminated(boolean d, boolean empty, StreamObserver<? super T> a) {
            // Example: with delayError true, done with an error and two items queued returns false
            // until the queue is empty, then sends onError. With delayError false, the error is
            // sent at once and the queue cleared, while completion still waits for an empty queue.
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                Throwable e = error;
                if (delayError) {
                    if (empty) {
                        cancelled = true;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    if (e != null) {
                        cancelled = true;
                        queue.clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else
                    if (empty) {
                        cancelled = true;
                        a.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public T poll() throws Throwable {
            // The fused downstream pulls items through this method after each onNext(null).
            return queue.poll();
        }
    }

}
