package unnamed;

import com.uma.musicvl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Settings row that can be chosen (item_settings_selectable), such as a music storage: the
 * indicator shows while the row is the selected one, which is asked again on each bind.
 */
public final class PlayerActionItem extends SettingsItem {
    private final Function0<String> title;
    private final String subtitle;
    private final boolean enabled;
    private final Function0<Unit> onClick;
    private final Function0<Boolean> indicatorVisible;

    public PlayerActionItem(Function0<String> title, String subtitle, boolean enabled, Function0<Unit> onClick, Function0<Boolean> indicatorVisible) {
        super(R.layout.item_settings_selectable);
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.indicatorVisible = indicatorVisible;
    }

    public final Function0<String> getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final Function0<Boolean> getIndicatorVisible() {
        return this.indicatorVisible;
    }
}
