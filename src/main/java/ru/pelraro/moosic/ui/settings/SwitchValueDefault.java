/*
 * Shared default for SwitchBuilder's value function: it takes no arguments and always returns
 * false, so a switch reads as off unless value() is set.
 */
package ru.pelraro.moosic.ui.settings;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class SwitchValueDefault extends Lambda<Boolean> implements Function0<Boolean> {
    public static final SwitchValueDefault INSTANCE;

    static {
        INSTANCE = new SwitchValueDefault();
    }

    SwitchValueDefault() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
