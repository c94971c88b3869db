/*
 * Builds a settings header holding a title and optional subtitle. Both setters call their supplier
 * at once and keep the resulting string, so the header shows values as they were when set; unset,
 * the title is empty and the subtitle null.
 */
package ru.pelraro.moosic.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingsHeaderItem;
import unnamed.ItemBuilder;

public final class HeaderBuilder implements ItemBuilder<SettingsHeaderItem> {

    private String subtitle;

    private String title = "";

    public final HeaderBuilder setTitle(Function0<String> result) {
        Intrinsics.checkNotNullParameter(result, "title");
        this.title = result.invoke();
        return this;
    }

    public final HeaderBuilder setSubtitle(Function0<String> result) {
        Intrinsics.checkNotNullParameter(result, "subtitle");
        this.subtitle = result.invoke();
        return this;
    }

    @Override
    public SettingsHeaderItem build() {
        return new SettingsHeaderItem(this.title, this.subtitle);
    }
}
