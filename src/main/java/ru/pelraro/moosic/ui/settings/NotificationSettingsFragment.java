/*
 * Settings screen for push notification choices. buildItems describes the list through the
 * settings DSL: when system notifications are off it first adds a spacer and a notice section,
 * then it always adds a header and switch for recommendations and a header and switch for new
 * music. The switch lambdas read the fragment's pending changes and call back into it when
 * toggled. onResume checks whether notifications were turned on while the notice is still among
 * the adapter items and, if so, reloads the list.
 */
package ru.pelraro.moosic.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.NotificationChecker;
import kotlin.jvm.internal.Reflection;
import unnamed.SettingsDsl;
import unnamed.SettingsItem;
import kotlin.Unit;

public final class NotificationSettingsFragment extends BaseSettingsFragment {
   /**
    * Kotlin companion holder; callers obtain new instances through Companion.create().
    */
   public static final NotificationSettingsFragment.Companion Companion = new NotificationSettingsFragment.Companion((DefaultConstructorMarker)null);

   @Override
   public void onResume() {
      super.onResume();
      NotificationChecker checker = NotificationChecker.INSTANCE;
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // Only when notifications are now on can the shown list be out of date, because the notice
      // section is added only in the off case.
      if (checker.isNotificationsEnabled(context)) {
         Iterable<?> items = this.getAdapter().getItems();
         // Collects the Kotlin class of each adapter item. The initial capacity is the
         // collection's size when known, else 10, which is only a sizing hint.
         List<Object> itemClasses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
         for (Object item : items) {
            itemClasses.add(Reflection.getOrCreateKotlinClass(item.getClass()));
         }
         // notifications were enabled while the "disabled" notice is still shown
         if (itemClasses.contains(Reflection.getOrCreateKotlinClass(NotificationsDisabledSection.class))) {
            // Reloading only when the notice is present avoids a reload on every resume.
            this.reloadList();
         }
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Sets the screen title to the notifications string.
      this.setTitle(R.string.notifications);
   }

   @Override
   public List<SettingsItem> buildItems() {
      // Receiver block for the settings DSL; as a local inner class it reaches the enclosing
      // fragment, which each item lambda receives.
      final class SettingsBlock extends Lambda implements Function1 {
         SettingsBlock() {
            super(1);
         }

         @Override
         public Object invoke(Object builder) {
            this.configure((SettingsListBuilder)builder);
            return Unit.INSTANCE;
         }

         public final void configure(SettingsListBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$settings");
            NotificationChecker checker = NotificationChecker.INSTANCE;
            Context context = NotificationSettingsFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The notice is added only when notifications are off, preceded by a spacer of height
            // 16.0.
            if (!checker.isNotificationsEnabled(context)) {
               builder.addEmptyItem(16.0F);
               builder.addNotificationsDisabledSection();
            }

            // Calls run in list order: the recommendations header and switch first, then the
            // new-music pair.
            builder.addHeader((Function1)(new RecommendationsHeader(NotificationSettingsFragment.this)));
            builder.addSwitch((Function1)(new RecommendationsSwitch(NotificationSettingsFragment.this)));
            builder.addHeader((Function1)(new NewMusicHeader(NotificationSettingsFragment.this)));
            builder.addSwitch((Function1)(new NewMusicSwitch(NotificationSettingsFragment.this)));
         }
      }
      // Hands the block to SettingsDsl.settings and returns its result as this screen's items.
      return SettingsDsl.settings(new SettingsBlock());
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Plain factory; no arguments are placed on the fragment.
       */
      public final NotificationSettingsFragment create() {
         return new NotificationSettingsFragment();
      }
   }
}
