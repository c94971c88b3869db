/*
 * Configures the header above the new-music switch. Given a HeaderBuilder, it sets the title and
 * subtitle as lambdas that read string resources from the fragment whenever they run, so the text
 * is looked up at that moment rather than captured here.
 */
package ru.pelraro.moosic.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NewMusicHeader extends Lambda implements Function1 {
   final NotificationSettingsFragment fragment;

   NewMusicHeader(NotificationSettingsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object builder) {
      // Untyped Function1 entry point: it casts the argument to HeaderBuilder and returns Unit, as
      // a Kotlin receiver lambda must.
      this.configure((HeaderBuilder)builder);
      return Unit.INSTANCE;
   }

   public final void configure(HeaderBuilder builder) {
      Intrinsics.checkNotNullParameter(builder, "$this$header");
      builder.setTitle((Function0)(new NewMusicHeaderTitle(this.fragment)));
      builder.setSubtitle((Function0)(new NewMusicHeaderSubtitle(this.fragment)));
   }
}
