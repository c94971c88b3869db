/*
 * Shared do-nothing change listener that SwitchBuilder uses until changeListener() is set; invoke
 * unboxes the argument, ignores it and returns Unit.
 */
package ru.pelraro.moosic.ui.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SwitchChangeListenerDefault extends Lambda implements Function1 {
    public static final SwitchChangeListenerDefault INSTANCE;

    static {
        INSTANCE = new SwitchChangeListenerDefault();
    }

    SwitchChangeListenerDefault() {
        super(1);
    }
    @Override
    public Object invoke(Object p1) {
        // A null argument fails when it is unboxed into boolean, with NullPointerException.
        onChanged((Boolean) p1);
        return Unit.INSTANCE;
    }

    public final void onChanged(boolean value) {}
}
