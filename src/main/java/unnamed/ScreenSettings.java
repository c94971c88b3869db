/*
 * Holds a settings screen's state: the app, three flags, the item list and eight menu toggles,
 * three with choice actions and five with switch actions. Every field is final, set once in the
 * constructor and read back only through getters.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ScreenSettings {
   private final AppInfo2 app;
   private final MenuToggle<SwitchAction> badgesToggle;
   private final MenuToggle<SwitchAction> debugItemToggle;
   private final boolean debugEnabled;
   private final MenuToggle<SwitchAction> deleteToggle;
   private final MenuToggle<ChoiceAction> favoritesToggle;
   private final boolean isAuthorized;
   /**
    * May be null, because unlike the app and the toggles, items is not checked in the constructor.
    */
   private final List<SettingsItem> items;
   private final MenuToggle<ChoiceAction> recommendedToggle;
   private final MenuToggle<ChoiceAction> typeToggle;
   private final boolean isSubscribed;
   private final MenuToggle<SwitchAction> addToProfileToggle;
   private final MenuToggle<SwitchAction> notificationsToggle;

   /**
    * The constructor's argument order differs from the field order. Positional calls must follow
    * this signature, not the field list, or toggles of the same type get swapped.
    */
   public ScreenSettings(AppInfo2 app, boolean debugEnabled, boolean isAuthorized, boolean isSubscribed, List<? extends SettingsItem> items, MenuToggle<SwitchAction> debugItemToggle, MenuToggle<ChoiceAction> favoritesToggle, MenuToggle<ChoiceAction> typeToggle, MenuToggle<SwitchAction> notificationsToggle, MenuToggle<SwitchAction> deleteToggle, MenuToggle<SwitchAction> addToProfileToggle, MenuToggle<SwitchAction> badgesToggle, MenuToggle<ChoiceAction> recommendedToggle) {
      // The app and all eight toggles must be non-null, or the check throws naming the parameter.
      // items and the booleans are not checked.
      Intrinsics.checkNotNullParameter(app, "app");
      Intrinsics.checkNotNullParameter(debugItemToggle, "debugItemToggle");
      Intrinsics.checkNotNullParameter(favoritesToggle, "favoritesToggle");
      Intrinsics.checkNotNullParameter(typeToggle, "typeToggle");
      Intrinsics.checkNotNullParameter(notificationsToggle, "notificationsToggle");
      Intrinsics.checkNotNullParameter(deleteToggle, "deleteToggle");
      Intrinsics.checkNotNullParameter(addToProfileToggle, "addToProfileToggle");
      Intrinsics.checkNotNullParameter(badgesToggle, "badgesToggle");
      Intrinsics.checkNotNullParameter(recommendedToggle, "recommendedToggle");
      this.app = app;
      this.debugEnabled = debugEnabled;
      this.isAuthorized = isAuthorized;
      this.isSubscribed = isSubscribed;
      // The list is stored as given, not copied, so later changes by the caller show through
      // getItems.
      this.items = (List<SettingsItem>) items;
      this.debugItemToggle = debugItemToggle;
      this.favoritesToggle = favoritesToggle;
      this.typeToggle = typeToggle;
      this.notificationsToggle = notificationsToggle;
      this.deleteToggle = deleteToggle;
      this.addToProfileToggle = addToProfileToggle;
      this.badgesToggle = badgesToggle;
      this.recommendedToggle = recommendedToggle;
   }

   public final MenuToggle<SwitchAction> getBadgesToggle() {
      return this.badgesToggle;
   }

   public final MenuToggle<SwitchAction> getDebugItemToggle() {
      return this.debugItemToggle;
   }

   public final boolean isAuthorized() {
      return this.isAuthorized;
   }

   public final MenuToggle<ChoiceAction> getTypeToggle() {
      return this.typeToggle;
   }

   public final MenuToggle<SwitchAction> getDeleteToggle() {
      return this.deleteToggle;
   }

   public final boolean isDebugEnabled() {
      return this.debugEnabled;
   }

   public final AppInfo2 getApp() {
      return this.app;
   }

   public final boolean isSubscribed() {
      return this.isSubscribed;
   }

   public final MenuToggle<ChoiceAction> getRecommendedToggle() {
      return this.recommendedToggle;
   }

   public final MenuToggle<SwitchAction> getAddToProfileToggle() {
      return this.addToProfileToggle;
   }

   public final MenuToggle<SwitchAction> getNotificationsToggle() {
      return this.notificationsToggle;
   }

   public final MenuToggle<ChoiceAction> getFavoritesToggle() {
      return this.favoritesToggle;
   }

   /**
    * Returns the stored list itself, which may be null.
    */
   public final List<SettingsItem> getItems() {
      return this.items;
   }
}
