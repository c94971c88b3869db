package ru.pelraro.moosic.ui.settings;

import unnamed.ClickTarget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RecommendationsSwitchChanged extends Lambda implements Function1 {
   final NotificationSettingsFragment fragment;
   final String key;

   RecommendationsSwitchChanged(NotificationSettingsFragment fragment, String key) {
      super(1);
      this.fragment = fragment;
      this.key = key;
   }

   @Override
   public Object invoke(Object value) {
      this.onChanged((Boolean)value);
      return Unit.INSTANCE;
   }

   /**
    * Stores the choice as pending under the switch key; it reloads so the value lambda reads it
    * back, sends the pending changes (syncSettings), and logs the tap.
    */
   public final void onChanged(boolean checked) {
      this.fragment.getPendingChanges().put(this.key, checked);
      this.fragment.reloadList();
      this.fragment.syncSettings(null);
      this.fragment.logTap(ClickTarget.push_on_recomedations);
   }
}
