package unnamed;

import com.uma.musicvl.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A radio group row of a settings list (item_settings_radiogroup): its choices, and what is done
 * with the one the user picks.
 */
public final class SettingsGroup<T extends Gate> extends SettingsItem {
    private final List<T> items;
    private final Function1<? super T, Unit> onItemChosen;

    public SettingsGroup(List<T> items, Function1<? super T, Unit> onItemChosen) {
        super(R.layout.item_settings_radiogroup);
        this.items = items;
        this.onItemChosen = onItemChosen;
    }

    public final List<T> getItems() {
        return this.items;
    }

    public final Function1<? super T, Unit> getOnItemChosen() {
        return this.onItemChosen;
    }
}
