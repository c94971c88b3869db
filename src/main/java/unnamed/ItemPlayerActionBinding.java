/*
 * Looks up a title, a subtitle and an indicator view under a root once and keeps them in final
 * fields. No lookup is checked, so a field is null when findViewById finds no match.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.uma.musicvl.R;

/** The views of a selectable settings row (R.layout.item_settings_selectable), looked up once. */
public final class ItemPlayerActionBinding {
    public final TextView title;
    public final TextView subtitle;
    public final View indicator;

    private ItemPlayerActionBinding(View root) {
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.indicator = root.findViewById(R.id.indicator);
    }

    public static ItemPlayerActionBinding bind(View root) {
        return new ItemPlayerActionBinding(root);
    }
}
