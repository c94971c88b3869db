/*
 * Settings list entry whose only work is passing the version row layout to SettingsItem.
 */
package ru.pelraro.moosic.ui.settings;

import com.uma.musicvl.R;

import unnamed.SettingsItem;

public final class Version extends SettingsItem {
    public Version() {
        super(R.layout.item_settings_version);
    }
}
