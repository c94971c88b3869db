/*
 * Kotlin-style extension helpers for RxJava 2 and lifecycles, exposed as static methods that take
 * the receiver as their first argument. They cover wrapping a value in a Single, subscribing with
 * a consumer while routing errors to ErrorLogger, null-tolerant disposable bookkeeping, blocking
 * reads that turn failure into null, and disposing a subscription when a LifecycleService is
 * destroyed. The methods share no state; the private helpers only adapt Kotlin Function1 values to
 * Rx consumers.
 */
package com.vk.core.extensions;
import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.CompositeDisposable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;
import unnamed.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleService;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;

public final class RxExtKt {
    public static final <T> Single<T> toSingle(T t) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        Single<T> single = Single.just(t);
        Intrinsics.checkNotNullExpressionValue(single, "just(this)");
        return single;
    }

    /**
     * Returns the same disposable, so a subscribe call can be added to the composite in one
     * chained expression.
     */
    public static final Disposable addTo(Disposable disposable, CompositeDisposable compositeDisposable) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        Intrinsics.checkNotNullParameter(compositeDisposable, "composite");
        compositeDisposable.add(disposable);
        return disposable;
    }

    /**
     * Bridges the Kotlin Function1 to an Rx consumer; the function's result is discarded.
     */
    private static final void invokeObservableConsumer(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    private static final void invokeSingleConsumer(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    private static final void logThrowable(Throwable it) {
        ErrorLogger.logError(it);
    }

    /**
     * The error consumer sends failures to ErrorLogger, so a stream error is logged instead of
     * reaching RxJava's global error handler; the returned disposable lets the caller cancel.
     */
    public static final <T> Disposable subscribeWithLogging(Observable<T> observable, Function1<? super T, Unit> consumer) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        Disposable disposable = observable.subscribe(
                obj -> invokeObservableConsumer(consumer, obj),
                it -> RxExtKt.logThrowable(it)
        );
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(consumer, ::logThrowable)");
        return disposable;
    }

    public static final <T> Disposable subscribeSingle(Single<T> single, Function1<? super T, Unit> consumer) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        Disposable disposable = single.subscribe(
                obj -> invokeSingleConsumer(consumer, obj),
                it -> RxExtKt.logThrowable(it)
        );
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(consumer, ::logThrowable)");
        return disposable;
    }

    /**
     * Blocks the calling thread until the Single succeeds or fails; any Throwable thrown while
     * waiting yields null, so a null result tells the caller only that the value could not be
     * obtained.
     */
    public static final <T> T blockingGetOrNull(Single<T> single) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Object obj = null;
        try {
            obj = single.blockingGet();
        }
        catch (Throwable unused) {
        }
        return (T) obj;
    }

    /**
     * Does nothing if either argument is null.
     */
    public static final void addIfNotNull(CompositeDisposable compositeDisposable, Disposable disposable) {
        if (disposable != null && compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * A null disposable counts as inactive.
     */
    public static final boolean isActive(Disposable disposable) {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * If the lifecycle is already DESTROYED, the disposable is disposed at once; otherwise an
     * observer disposes it on ON_DESTROY. Returns the same instance, typed as D, for chaining.
     */
    public static final <D extends Disposable> D disposeOnDestroy(D disposable, LifecycleService lifecycleOwner) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    Intrinsics.checkNotNullParameter(source, "source");
                    Intrinsics.checkNotNullParameter(event, "event");
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        disposable.dispose();
                    }
                }
            });
        }
        else {
            disposable.dispose();
        }
        return disposable;
    }
}
