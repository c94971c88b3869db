/*
 * Decides whether the recommendations switch can be toggled. The result is true only when app
 * notifications are on and the recommendations channel is enabled. When notifications are off, the
 * channel is not checked and the result is false.
 */
package ru.pelraro.moosic.ui.settings;

import unnamed.App2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.NotificationChecker;

final class RecommendationsSwitchEnabled extends Lambda<Boolean> implements Function0<Boolean> {
   public static final RecommendationsSwitchEnabled instance = new RecommendationsSwitchEnabled();

   RecommendationsSwitchEnabled() {
      super(0);
   }

   @Override
   public final Boolean invoke() {
      NotificationChecker checker = NotificationChecker.INSTANCE;
      boolean enabled;
      if (checker.isNotificationsEnabled(App2.getApp())) {
         enabled = checker.isChannelEnabled(App2.getApp(), "recommendations");
      } else {
         enabled = false;
      }

      return enabled;
   }
}
