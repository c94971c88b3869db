package unnamed;

import com.uma.musicvl.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Settings row with a switch (item_settings_switch). Its state and whether it can be changed are
 * read each time the row is bound; a change goes to the listener.
 */
public final class SwitchItem extends SettingsItem {
    private final Function0<Boolean> checked;
    private final Function1<? super Boolean, Unit> onCheckedChange;
    private final String title;
    private final String subtitle;
    private final Function0<Boolean> enabledState;

    public SwitchItem(Function0<Boolean> checked, Function1<? super Boolean, Unit> onCheckedChange, String title, String subtitle, Function0<Boolean> enabledState) {
        super(R.layout.item_settings_switch);
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.title = title;
        this.subtitle = subtitle;
        this.enabledState = enabledState;
    }

    public final Function0<Boolean> getChecked() {
        return this.checked;
    }

    public final Function1<? super Boolean, Unit> getOnCheckedChange() {
        return this.onCheckedChange;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Function0<Boolean> getEnabledState() {
        return this.enabledState;
    }
}
