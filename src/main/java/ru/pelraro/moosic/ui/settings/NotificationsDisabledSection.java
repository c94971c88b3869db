/*
 * Settings list item that shows the notifications-disabled message layout and carries nothing
 * beyond that layout id.
 */
package ru.pelraro.moosic.ui.settings;

import com.uma.musicvl.R;

import unnamed.SettingsItem;

public final class NotificationsDisabledSection extends SettingsItem {
   public NotificationsDisabledSection() {
      super(R.layout.item_settings_notifications_disabled_message);
   }
}
