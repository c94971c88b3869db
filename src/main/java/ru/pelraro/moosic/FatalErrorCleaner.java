/*
 * Wraps a bound App receiver as a zero-argument Kotlin function: invoke calls
 * App.cleanDataOnFatalError on that receiver and returns Unit, and a receiver that is not an App
 * fails with ClassCastException.
 */
package ru.pelraro.moosic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class FatalErrorCleaner extends FunctionReferenceImpl implements Function0 {
    FatalErrorCleaner(Object $receiver) {
        super(0, $receiver, App.class, "cleanDataOnFatalError", "cleanDataOnFatalError()V", 0);
    }

    @Override
    public Object invoke() {
        cleanData();
        return Unit.INSTANCE;
    }

    public final void cleanData() {
        App.cleanDataOnFatalError((App) this.receiver);
    }
}
