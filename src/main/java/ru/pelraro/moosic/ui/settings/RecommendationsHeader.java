package ru.pelraro.moosic.ui.settings;

import unnamed.Function0;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

final class RecommendationsHeader extends Lambda implements Function1 {
   final NotificationSettingsFragment fragment;

   RecommendationsHeader(NotificationSettingsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object builder) {
      this.configure((HeaderBuilder)builder);
      return Unit.INSTANCE;
   }

   /**
    * Passes functions rather than strings, so each text is resolved only when it is invoked.
    */
   public final void configure(HeaderBuilder builder) {
      Intrinsics.checkNotNullParameter(builder, "$this$header");
      builder.title((Function0)(new RecommendationsHeaderTitle(this.fragment)));
      builder.subtitle((Function0)(new RecommendationsHeaderSubtitle(this.fragment)));
   }
}
