/*
 * Configures the recommendations notification switch on a SwitchBuilder, with its value, enabled
 * check, change listener and title each given as a lambda. The value and change lambdas share the
 * key push_on_recommendations, so a change stored under that key is the state the value lambda
 * reads back.
 */
package ru.pelraro.moosic.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RecommendationsSwitch extends Lambda implements Function1 {
   final NotificationSettingsFragment fragment;

   RecommendationsSwitch(NotificationSettingsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object builder) {
      this.configure((SwitchBuilder)builder);
      return Unit.INSTANCE;
   }

   public final void configure(SwitchBuilder builder) {
      Intrinsics.checkNotNullParameter(builder, "$this$switch");
      builder.value((Function0)(new RecommendationsSwitchValue(this.fragment, "push_on_recommendations")));
      // The enabled check is a shared singleton because it needs no fragment state, only the
      // system notification state; keep both keys above identical.
      builder.enabled((Function0)RecommendationsSwitchEnabled.instance);
      builder.changeListener((Function1)(new RecommendationsSwitchChanged(this.fragment, "push_on_recommendations")));
      builder.title((Function0)(new RecommendationsSwitchTitle(this.fragment)));
   }
}
