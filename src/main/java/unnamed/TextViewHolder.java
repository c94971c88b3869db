package unnamed;

import android.view.View;

/** A settings row drawn entirely by its layout (item_settings_text). */
public final class TextViewHolder extends BaseItemViewHolder<SettingsItem> {
    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
