/*
 * A settings list item bound to the clickable-item layout. It holds a title supplier, an optional
 * subtitle, an enabled flag and a click action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.uma.musicvl.R;

public class SettingsClickableItem extends SettingsItem {

    /**
     * Callers invoke this supplier to get the current title text, and it must be non-null.
     */
    private final Function0<String> title;

    /**
     * Not null-checked, so it may be null.
     */
    private final Function0<Unit> onClick;
    private final String subtitle;
    private final boolean enabled;

    public final Function0<String> getTitle() {
        return this.title;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public SettingsClickableItem(Function0<String> title, String subtitle, boolean enabled, Function0<Unit> onClick) {
        super(R.layout.item_settings_clickable);
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
