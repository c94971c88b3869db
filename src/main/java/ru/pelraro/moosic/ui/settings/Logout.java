/*
 * Settings list item for logging out, drawn with the item_settings_logout layout.
 */
package ru.pelraro.moosic.ui.settings;

import com.uma.musicvl.R;

import unnamed.SettingsItem;

public final class Logout extends SettingsItem {
    public Logout() {
        super(R.layout.item_settings_logout);
    }
}
