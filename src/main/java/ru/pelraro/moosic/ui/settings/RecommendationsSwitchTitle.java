/*
 * Supplies the switch label from the notifications string resource through the fragment; the
 * new-music switch reads the same resource, so both switches show one label.
 */
package ru.pelraro.moosic.ui.settings;

import com.uma.musicvl.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RecommendationsSwitchTitle extends Lambda<String> implements Function0<String> {
   final NotificationSettingsFragment fragment;

   RecommendationsSwitchTitle(NotificationSettingsFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final String invoke() {
      return this.fragment.getString(R.string.notifications);
   }
}
