package unnamed;

import com.uma.musicvl.R;

/**
 * Settings row bound to item_settings_clickable. Only title is null-checked, so subtitle and
 * onClick may be null.
 */
public class SettingsClickableItem extends SettingsItem {

    private final ResultInvoker<String> title;

    private final ResultInvoker<CallbackResult> onClick;
    private final String subtitle;
    private final boolean enabled;

    public final ResultInvoker<String> getTitle() {
        return this.title;
    }

    public final ResultInvoker<CallbackResult> getOnClick() {
        return this.onClick;
    }

    /**
     * enabled is stored as given. The shown code keeps no getter for subtitle or enabled.
     */
    public SettingsClickableItem(ResultInvoker<String> title, String subtitle, boolean enabled, ResultInvoker<CallbackResult> onClick) {
        super(R.layout.item_settings_clickable);
        NullChecks.checkNotNullParameter(title, "title");
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
