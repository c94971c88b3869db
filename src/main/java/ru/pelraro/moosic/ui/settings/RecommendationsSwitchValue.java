/*
 * Reports the state the recommendations switch shows: a pending change stored under the key wins,
 * otherwise the profile's saved setting for sending recommendations by notifications is used.
 */
package ru.pelraro.moosic.ui.settings;

import unnamed.App2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RecommendationsSwitchValue extends Lambda<Boolean> implements Function0<Boolean> {
   final NotificationSettingsFragment fragment;
   final String key;

   RecommendationsSwitchValue(NotificationSettingsFragment fragment, String key) {
      super(0);
      this.fragment = fragment;
      this.key = key;
   }

   @Override
   public final Boolean invoke() {
      Boolean pending = this.fragment.getPendingChanges().get(this.key);
      boolean value;
      // Null means no pending entry exists for this key, as before any toggle, so the stored
      // profile setting is shown instead.
      if (pending == null) {
         value = App2.getProfileVersion().getSettings().getSendRecommendationsByNotifications();
      } else {
         value = pending.booleanValue();
      }

      return value;
   }
}
