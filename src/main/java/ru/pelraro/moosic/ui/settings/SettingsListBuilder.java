/*
 * Accumulates settings list items in call order. Fixed sections such as the version, subscription,
 * spacer, notifications notice and logout are appended directly and return the list's add result.
 * Configurable rows go through addItem, which hands a fresh builder to the caller's block, builds
 * it and appends the built item. getItems exposes the list once the caller has finished adding.
 */
package ru.pelraro.moosic.ui.settings;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.types.profile.SubscriptionPresentation;

import unnamed.EmptyItemModel;
import kotlin.jvm.functions.Function1;
import unnamed.Gate;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemBuilder;
import unnamed.SettingsItem;
import unnamed.SubscriptionItem;
import kotlin.Unit;

public final class SettingsListBuilder {
   /**
    * Mutable, and returned as is by getItems, so a caller holding it sees any later additions.
    */
   private final List<SettingsItem> items;

   public SettingsListBuilder() {
      this.items = new ArrayList<>();
   }

   /**
    * ArrayList.add always returns true, so the boolean from these direct adds carries no
    * information.
    */
   public final boolean addVersion() {
      return this.items.add(new Version());
   }

   public final SettingsItem addClickable(Function1<? super ClickableBuilder, Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      return this.addItem(new ClickableBuilder(), block);
   }

   public final boolean addVkPassport() {
      return this.items.add(new VkPassportSection());
   }

   public final SettingsItem addClickableBig(Function1<? super ClickableBigBuilder, Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      return this.addItem(new ClickableBigBuilder(), block);
   }

   public final boolean addSubscription(SubscriptionPresentation subscriptionPresentation) {
      Intrinsics.checkNotNullParameter(subscriptionPresentation, "subscriptionPresentation");
      return this.items.add(new SubscriptionItem(subscriptionPresentation));
   }

   public final SettingsItem addSelectable(Function1<? super SelectableBuilder, Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      return this.addItem(new SelectableBuilder(), block);
   }

   /**
    * The height goes straight to EmptyItemModel without a range check here.
    */
   public final boolean addEmptyItem(float height) {
      return this.items.add(new EmptyItemModel(height));
   }

   public final boolean addNotificationsDisabledSection() {
      return this.items.add(new NotificationsDisabledSection());
   }

   public final SettingsItem addClearCache(Function1<? super ClearCacheBuilder, Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      return this.addItem(new ClearCacheBuilder(), block);
   }

   public final SettingsItem addSwitch(Function1<? super SwitchBuilder, Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      return this.addItem(new SwitchBuilder(), block);
   }

   /**
    * The type parameter fixes only which Gate subtype the radio group builder handles; each call
    * makes a new builder.
    */
   public final <T extends Gate> SettingsItem addRadioGroup(Function1<? super SettingsRadioGroupBuilder<T>, Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      return this.addItem(new SettingsRadioGroupBuilder<>(), block);
   }

   public final List<SettingsItem> getItems() {
      return this.items;
   }

   /**
    * Runs the block on the builder before build, so every setting the block makes is in the built
    * item. The item is appended and then returned, so the caller can keep a reference to it.
    */
   public final <T extends ItemBuilder> SettingsItem addItem(T item, Function1<? super T, Unit> block) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(block, "block");
      block.invoke(item);
      SettingsItem built = item.build();
      this.items.add(built);
      return built;
   }

   public final SettingsItem addHeader(Function1<? super HeaderBuilder, Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      return this.addItem(new HeaderBuilder(), block);
   }

   /**
    * Appended directly like the other fixed sections; its position is wherever the caller makes
    * this call.
    */
   public final boolean addLogout() {
      return this.items.add(new Logout());
   }
}
