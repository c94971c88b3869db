/*
 * Settings list item that uses the empty-item layout and carries a fixed height value for it.
 */
package unnamed;

import com.uma.musicvl.R;

public final class EmptyItemModel extends SettingsItem {
    private final float height;

    public EmptyItemModel(float height) {
        super(R.layout.item_empty);
        this.height = height;
    }

    public final float getHeight() {
        return this.height;
    }
}
