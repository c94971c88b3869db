/*
 * Collects the title, subtitle, enabled flag and click action for a clickable settings row; build
 * passes them to a new SettingsClickableItem. Setters return the builder for chaining, typed as
 * ClickableBuilder, so a subclass setter such as ClearCacheBuilder.setFileSize has to come before
 * them in a chain.
 */
package ru.pelraro.moosic.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingsClickableItem;
import unnamed.SettingsItem;
import unnamed.ItemBuilder;
import kotlin.Unit;

public class ClickableBuilder implements ItemBuilder<SettingsItem> {

    /**
     * Holds already-evaluated text: setSubtitle invokes its supplier at once, so later changes to
     * the source are not seen.
     */
    private String subtitle;

    /**
     * Stays null if setOnClick is never called, and build passes it on as is.
     */
    private Function0<Unit> onClick;

    private Function0<String> title = () -> "";

    private boolean enabled = true;

    protected final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public SettingsItem build() {
        return new SettingsClickableItem(this.title, this.subtitle, this.enabled, this.onClick);
    }

    protected final Function0<String> getTitle() {
        return this.title;
    }

    public final ClickableBuilder setOnClick(Function0<Unit> result) {
        Intrinsics.checkNotNullParameter(result, "onClick");
        this.onClick = result;
        return this;
    }

    protected final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    protected final boolean isEnabled() {
        return this.enabled;
    }

    public final ClickableBuilder setTitle(Function0<String> result) {
        Intrinsics.checkNotNullParameter(result, "title");
        this.title = result;
        return this;
    }

    public final ClickableBuilder setSubtitle(Function0<String> result) {
        Intrinsics.checkNotNullParameter(result, "subtitle");
        this.subtitle = result.invoke();
        return this;
    }
}
