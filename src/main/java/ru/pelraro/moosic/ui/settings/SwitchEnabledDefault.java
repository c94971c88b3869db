/*
 * Shared default for SwitchBuilder's enabled function: it takes no arguments and always returns
 * true, so a switch is enabled unless enabled() is set.
 */
package ru.pelraro.moosic.ui.settings;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class SwitchEnabledDefault extends Lambda<Boolean> implements Function0<Boolean> {
    public static final SwitchEnabledDefault INSTANCE;

    static {
        INSTANCE = new SwitchEnabledDefault();
    }

    SwitchEnabledDefault() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
