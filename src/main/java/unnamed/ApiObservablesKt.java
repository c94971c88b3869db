/*
 * Wraps a blocking Request in an Observable that emits its single result and completes, or fails
 * with the thrown error. toObservable2 runs the request inside Observable.create, between
 * CancellableTask start and finish. toMainObservable adds the thread switches, and
 * toMainObservableWithDefaults fills omitted arguments from a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class ApiObservablesKt {
    public static final <R extends Object> Observable<R> toObservable2(Request<R> rc1,
            ApiClient3 apiManager, CancellableTask threadHolder,
            String method, boolean reportErrors, ApiRequest4<R> y) {
        Intrinsics.checkNotNullParameter(rc1, "<this>");
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        Intrinsics.checkNotNullParameter(threadHolder, "threadHolder");
        Intrinsics.checkNotNullParameter(method, "method");

        var mk = Observable.create(emitter -> {
            Intrinsics.checkNotNullParameter(threadHolder, "$threadHolder");
            Intrinsics.checkNotNullParameter(rc1, "$this_toObservable");
            Intrinsics.checkNotNullParameter(apiManager, "$apiManager");
            Intrinsics.checkNotNullParameter(method, "$method");
            Intrinsics.checkNotNullParameter(emitter, "e");

            threadHolder.start(emitter);
            try {
                R run;
                try {
                    run = rc1.run(apiManager);
                } catch (ApiException4 y2) {
                    throw y2;
                } catch (IOException e$cleanupError) {
                    AppLogger2.INSTANCE.errorCause(e$cleanupError);
                    // An IOException is logged and replaced by an error built from the client's
                    // base URL and the method name. ApiException4 passes through unchanged.
                    throw ApiRequest4.Errors.create(apiManager.getConfig().getBaseUrl(), method);
                }
                threadHolder.finish(emitter);
                // After disposal the result is dropped and onComplete is skipped.
                if (!emitter.isDisposed()) {
                    emitter.onNext(run);
                    emitter.onComplete();
                }
            } catch (Throwable t) {
                try {
                    threadHolder.finish(emitter);
                    emitter.tryOnError(t);
                    // Reporting happens only after the error has reached the emitter. An
                    // InterruptedException is reported separately, and only when the subscriber
                    // had already disposed.
                    if (reportErrors && y != null) {
                        ErrorReporter.INSTANCE.report(y);
                    }
                    if (emitter.isDisposed() && reportErrors && (t instanceof InterruptedException)) {
                        ErrorReporter.INSTANCE.reportInterrupted();
                    }
                } catch (Throwable t2) {
                    Thread.interrupted();
                    throw t2;
                }
            }
            // Thread.interrupted() clears the current thread's interrupt flag, so an interrupt
            // raised during the request does not carry over to later work on that thread. The
            // catch above does the same before it rethrows.
            Thread.interrupted();
        });
        Intrinsics.checkNotNullExpressionValue(mk, "create { e ->\n        th…rrupted()\n        }\n    }");
        return mk;
    }

    public static final <R> Observable<R> toMainObservableWithDefaults(Request<R> rc1, ApiClient3 apiManager, CancellableTask cancellableTask, String method, boolean reportErrors, ApiRequest4<R> apiRequest, int i, Object obj) {
        // Each set bit in i marks an omitted argument: 2 for the task, 4 for method, 8 for
        // reportErrors and 16 for apiRequest; obj is ignored. For example, i = 12 resets method to
        // "" and reportErrors to false.
        if ((i & 2) != 0) {
            cancellableTask = null;
        }
        if ((i & 4) != 0) {
            method = "";
        }
        if ((i & 8) != 0) {
            reportErrors = false;
        }
        if ((i & 16) != 0) {
            apiRequest = null;
        }
        return toMainObservable(rc1, apiManager, cancellableTask, method, reportErrors, apiRequest);
    }

    public static final <R> Observable<R> toMainObservable(Request<R> rc1, ApiClient3 apiManager, CancellableTask cancellableTask, String method, boolean reportErrors, ApiRequest4<R> apiRequest) {
        Intrinsics.checkNotNullParameter(rc1, "<this>");
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        Intrinsics.checkNotNullParameter(method, "method");
        // A null task becomes a new CancellableTask. The work runs on Schedulers.io() and results
        // arrive on SchedulersHelper.mainThread().
        var observeOn = toObservable2(rc1, apiManager, (cancellableTask == null ? new CancellableTask() : cancellableTask), method, reportErrors, apiRequest).subscribeOn(Schedulers.io()).observeOn(SchedulersHelper.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "toObservable(apiManager,…dSchedulers.mainThread())");
        return observeOn;
    }
}
