/*
 * Builds the clear-cache settings entry, adding a file-size supplier to the clickable item fields.
 */
package ru.pelraro.moosic.ui.settings;

import unnamed.ClearCacheSettingsItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClearCacheBuilder extends ClickableBuilder {

    /**
     * Reports zero until setFileSize is called; the supplier is handed to the item without being
     * invoked here.
     */
    private Function0<Long> filesSize = () -> 0L;

    public final ClearCacheBuilder setFileSize(Function0<Long> result) {
        Intrinsics.checkNotNullParameter(result, "filesSize");
        this.filesSize = result;
        return this;
    }

    @Override // ru.pelraro.moosic.ui.settings.ClickableBuilder
    public ClearCacheSettingsItem build() {
        Function0<Long> filesSize = this.filesSize;
        Function0<Unit> onClick = getOnClick();
        // The title supplier is invoked here, at build time, while the subtitle was already fixed
        // when setSubtitle ran; the enabled flag is not passed on.
        return new ClearCacheSettingsItem(filesSize, onClick, getTitle().invoke(), getSubtitle());
    }
}
