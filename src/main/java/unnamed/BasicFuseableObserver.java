/*
 * Delivers at most one value downstream and then completes, tracking its life in an int read with
 * get and written with set or lazySet: 0 fresh, 8 fused, 16 value held for poll, 2 delivered or
 * failed, 32 drained, 4 disposed. In fused mode the value goes out through poll instead of onNext.
 */
package unnamed;

public class BasicFuseableObserver<T> extends CounterQueue<T> {

    protected final Observer3<? super T> downstream;
    protected T value;

    public BasicFuseableObserver(Observer3<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final T poll() {
        if (get() == 16) {
            T value = this.value;
            this.value = null;
            lazySet(32);
            return value;
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public final int requestFusion(int mode) {
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public void dispose() {
        set(4);
        value = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }

    public final void onNext(T t) {
        int state = get();
        // 0x36 covers bits 2, 4, 16 and 32, so only state 0 or 8 accepts a value, and a second
        // onNext is ignored.
        if ((state & 0x36) != 0) {
            return;
        }
        Observer3<? super T> p = downstream;
        // in fused mode the value is kept for poll() and a null signal is sent downstream
        if (state == 8) {
            this.value = t;
            lazySet(16);
            t = null;
        } else {
            lazySet(2);
        }
        p.onNext(t);
        // Read after onNext, so a dispose during delivery suppresses onComplete.
        if (get() != 4) {
            p.onComplete();
        }
    }

    public final void onError(Throwable t) {
        if ((get() & 0x36) != 0) {
            RxJavaPlugins.onError(t);
        } else {
            lazySet(2);
            downstream.onError(t);
        }
    }
}
