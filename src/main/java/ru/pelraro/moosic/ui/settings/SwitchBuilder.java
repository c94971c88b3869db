/*
 * Collects a toggle row's settings through chained setters and hands them to a new SwitchItem in
 * build(). The value, enabled and changeListener functions are passed on uninvoked. The title and
 * subtitle suppliers are invoked at once, and only their strings are kept. Unset fields keep their
 * defaults: value false, enabled true, a listener that does nothing, an empty title and a null
 * subtitle.
 */
package ru.pelraro.moosic.ui.settings;

import kotlin.jvm.functions.Function1;
import unnamed.ItemBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import unnamed.SwitchItem;
import kotlin.Unit;

public final class SwitchBuilder implements ItemBuilder {
    /**
     * Stays null unless subtitle() is called, and build() passes it on as is.
     */
    private String subtitle;
    private Function0<Boolean> value = SwitchValueDefault.INSTANCE;
    private Function1<? super Boolean, Unit> changeListener = SwitchChangeListenerDefault.INSTANCE;
    private String title = "";
    private Function0<Boolean> enabled = SwitchEnabledDefault.INSTANCE;

    public SwitchBuilder() {
    }

    @Override
    public SwitchItem build() {
        return new SwitchItem(value, changeListener, title, subtitle, enabled);
    }

    public final SwitchBuilder value(Function0<Boolean> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        return this;
    }

    public final SwitchBuilder changeListener(Function1<? super Boolean, Unit> changeListener) {
        Intrinsics.checkNotNullParameter(changeListener, "changeListener");
        this.changeListener = changeListener;
        return this;
    }

    public final SwitchBuilder enabled(Function0<Boolean> enabled) {
        Intrinsics.checkNotNullParameter(enabled, "enabled");
        this.enabled = enabled;
        return this;
    }

    public final SwitchBuilder title(Function0<String> title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // The supplier runs once, here, so later changes to what it would return never reach the
        // item.
        this.title = title.invoke();
        return this;
    }

    public final SwitchBuilder subtitle(Function0<String> subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.subtitle = subtitle.invoke();
        return this;
    }
}
