/*
 * Subscribing an observer starts a two-stage chain: a new emitter is handed to the scheduler
 * object's accept method. Only when that first stage completes is the value source subscribed, and
 * its results reach the same observer through a ResumeObserver. An error from the first stage goes
 * straight to the observer, and the source is then never subscribed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CreateObservable<T> extends Observable5<T> {

    final ValueSource<T> source;
    final ResultCallback4 scheduler;

    public CreateObservable(ValueSource<T> source, ResultCallback4 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(ResultCallback8<? super T> observer) {
        ResultCallback4 scheduler = this.scheduler;
        CreateEmitter<T> emitter = new CreateEmitter<>(observer, this.source);
        scheduler.accept(emitter);
    }

    /**
     * Extends AtomicReference so the first stage's Disposable is stored in the emitter itself;
     * dispose and isDisposed act on that stored reference.
     */
    static final class CreateEmitter<T> extends AtomicReference<Disposable> implements Observer, Disposable {
        final ResultCallback8<? super T> observer;
        final ValueSource<T> source;

        CreateEmitter(ResultCallback8<? super T> observer, ValueSource<T> source) {
            this.observer = observer;
            this.source = source;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The observer receives this emitter, not the raw disposable, and only when setOnce
            // succeeds, so disposing from downstream goes through dispose.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.observer.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(this.get());
        }

        // Only after the first stage completes is the source subscribed.
        @Override
        public void onComplete() {
            ValueSource<T> source = this.source;
            ResumeObserver<T> resumeObserver = new ResumeObserver<>(this, this.observer);
            source.subscribe(resumeObserver);
        }

        @Override
        public void onError(Throwable error) {
            this.observer.onError(error);
        }
    }
}
