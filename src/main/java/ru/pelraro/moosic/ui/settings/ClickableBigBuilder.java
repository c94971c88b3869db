/*
 * Same fields as ClickableBuilder, but builds a SettingsClickableItem2 that receives the title
 * supplier itself rather than a string.
 */
package ru.pelraro.moosic.ui.settings;

import unnamed.SettingsClickableItem2;

public final class ClickableBigBuilder extends ClickableBuilder {
    @Override // ru.pelraro.moosic.ui.settings.ClickableBuilder
    public SettingsClickableItem2 build() {
        return new SettingsClickableItem2(getTitle(), getSubtitle(), isEnabled(), getOnClick());
    }
}
