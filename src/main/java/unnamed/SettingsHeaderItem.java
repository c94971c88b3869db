/*
 * A settings list item that uses the item_settings_header layout. It holds a title, which must not
 * be null, and a subtitle, which may be null; both are readable through getters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.uma.musicvl.R;

public final class SettingsHeaderItem extends SettingsItem {
    private final String title;
    private final String subtitle;

    public SettingsHeaderItem(String title, String subtitle) {
        super(R.layout.item_settings_header);
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.subtitle = subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }
}
