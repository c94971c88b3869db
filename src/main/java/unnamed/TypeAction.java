/*
 * Wraps any one of many event payload types in a single record made of a discriminator plus one
 * filled slot. Callers pass an Entity to FACTORY.wrap. wrap tests the payload's runtime type in a
 * fixed order, picks the matching ActionType, and calls the mask constructor with only that slot
 * filled. The mask constructor nulls every slot whose bit is set and hands all 35 values to the
 * private constructor, which stores them. Under Gson, the SerializedName keys on the fields and
 * enum constants make the JSON carry a "type" key naming the kind, plus a key of the same text
 * holding the payload. equals, hashCode and toString all cover all 35 fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An instance built through FACTORY.wrap has a non-null type and exactly one non-null payload
 * field: the one whose JSON key equals the serialized name of that type. The other 33 payload
 * fields stay null. The constructors do not enforce this pairing, so code in this package that
 * calls the mask constructor directly must keep it. All fields are final and are assigned once, so
 * an instance does not change after construction.
 */
public final class TypeAction implements StatEvent.Payload {

    /**
     * Shared entry point for building instances. The DefaultConstructorMarker argument is not read by
     * Factory, so null is enough.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Tells a reader which payload slot is filled. wrap always sets it. hashCode calls its
     * hashCode without a null check, so an instance built with a null type cannot be hashed.
     */
    @SerializedName("type")
    private final ActionType type;

    /**
     * Each payload field uses the same JSON key as the ActionType constant for its kind. For
     * example, this field and TYPE_REGISTRATION_ITEM both serialize as "type_registration_item",
     * so a reader can go from the "type" value straight to the key holding the data. In the mask
     * constructor this slot is bit value 2. Bit value 1 is never tested, because type is never
     * masked.
     */
    @SerializedName("type_registration_item")
    private final TypeRegistrationItem registrationItem;

    /**
     * Mask bit value 4. Bit values double with each field in declaration order, not in ActionType
     * order or in wrap's branch order.
     */
    @SerializedName("type_vk_connect_navigation_item")
    private final TypeConnectNavigationItem connectNavigationItem;

    /**
     * Declared third, so its mask bit is 8. TYPE_AUDIO_LYRICS_ITEM sits much later in ActionType,
     * and wrap tests this type only after the run item.
     */
    @SerializedName("type_audio_lyrics_item")
    private final TypeAudioLyricsItem audioLyricsItem;

    /**
     * Mask bit 16. As with the audio lyrics slot, its field position differs from its ActionType
     * position, so the mask for it cannot be read off the enum order.
     */
    @SerializedName("type_audio_offline_item")
    private final TypeAudioOfflineItem audioOfflineItem;

    @SerializedName("type_wishlist_item")
    private final TypeWishlistItem wishlistItem;

    @SerializedName("type_story_publish_item")
    private final TypeStoryPublishItem storyPublishItem;

    @SerializedName("type_marketing_transition_item")
    private final TypeMarketingTransitionItem marketingTransitionItem;

    @SerializedName("type_voip_call_item")
    private final TypeVoipCallItem voipCallItem;

    @SerializedName("type_voip_error_item")
    private final TypeVoipErrorItem voipErrorItem;

    @SerializedName("type_ui_hint_item")
    private final TypeUiHintItem uiHintItem;

    @SerializedName("type_vk_bridge")
    private final TypeBridge bridge;

    @SerializedName("type_universal_widget")
    private final TypeUniversalWidget universalWidget;

    @SerializedName("type_market_item")
    private final TypeMarketItem marketItem;

    @SerializedName("type_push_request_item")
    private final TypePushRequestItem pushRequestItem;

    @SerializedName("type_vk_pay_checkout_item")
    private final TypePayCheckoutItem payCheckoutItem;

    @SerializedName("type_sak_sessions_event_item")
    private final TypeSakSessionsEventItem sakSessionsEventItem;

    @SerializedName("type_easter_eggs_item")
    private final TypeEasterEggsItem easterEggsItem;

    @SerializedName("type_vk_run_item")
    private final TypeRunItem runItem;

    @SerializedName("type_cast_event_item")
    private final TypeCastEventItem castEventItem;

    @SerializedName("type_messaging_contact_recommendations_item")
    private final TypeMessagingContactRecommendationsItem messagingContactRecommendationsItem;

    @SerializedName("type_messaging_action_item")
    private final TypeMessagingActionItem messagingActionItem;

    @SerializedName("type_messaging_audio_message_item")
    private final TypeMessagingAudioMessageItem messagingAudioMessageItem;

    @SerializedName("type_superapp_birthday_present_item")
    private final TypeSuperappBirthdayPresentItem superappBirthdayPresentItem;

    @SerializedName("type_mini_app_custom_event_item")
    private final TypeMiniAppCustomEventItem miniAppCustomEventItem;

    @SerializedName("type_marusia_conversation_item")
    private final TypeMarusiaConversationItem marusiaConversationItem;

    @SerializedName("type_marusia_reading_item")
    private final TypeMarusiaReadingItem marusiaReadingItem;

    @SerializedName("type_vk_connect_questionnaire")
    private final TypeConnectQuestionnaire connectQuestionnaire;

    @SerializedName("type_superapp_snow_item")
    private final TypeSuperappSnowItem superappSnowItem;

    @SerializedName("type_caller_id_event_item")
    private final TypeCallerIdEventItem callerIdEventItem;

    /**
     * Mask bit 1073741824, which is 2 to the 30th and the highest bit of a positive int.
     */
    @SerializedName("type_superapp_statlog_item")
    private final TypeSuperappStatlogItem superappStatlogItem;

    /**
     * The 32nd slot takes the sign bit, Integer.MIN_VALUE. This fills the int mask, so the slots
     * declared after it are controlled by extraMask instead.
     */
    @SerializedName("type_owner_button_app_render_item")
    private final TypeOwnerButtonAppRenderItem ownerButtonAppRenderItem;

    /**
     * From here the slots move to extraMask: this one is bit 1, switchAppIconItem is bit 2 and
     * superappOnboardingActionItem is bit 4. wrap passes 7, binary 111, whenever none of the three
     * is kept.
     */
    @SerializedName("type_search_item")
    private final TypeSearchItem searchItem;

    @SerializedName("type_switch_app_icon_item")
    private final TypeSwitchAppIconItem switchAppIconItem;

    @SerializedName("type_superapp_onboarding_action_item")
    private final TypeSuperappOnboardingActionItem superappOnboardingActionItem;


    /**
     * Stores every argument exactly as given. It checks nothing: not for nulls, and not that the
     * filled slot matches type. It is private, and the only caller shown is the mask constructor,
     * which forwards its arguments after nulling the masked ones.
     */
    private TypeAction(ActionType type, TypeRegistrationItem registrationItem, TypeConnectNavigationItem connectNavigationItem,
        TypeAudioLyricsItem audioLyricsItem, TypeAudioOfflineItem audioOfflineItem, TypeWishlistItem wishlistItem, TypeStoryPublishItem storyPublishItem,
        TypeMarketingTransitionItem marketingTransitionItem, TypeVoipCallItem voipCallItem, TypeVoipErrorItem voipErrorItem, TypeUiHintItem uiHintItem,
        TypeBridge bridge, TypeUniversalWidget universalWidget, TypeMarketItem marketItem, TypePushRequestItem pushRequestItem,
        TypePayCheckoutItem payCheckoutItem, TypeSakSessionsEventItem sakSessionsEventItem, TypeEasterEggsItem easterEggsItem, TypeRunItem runItem,
        TypeCastEventItem castEventItem, TypeMessagingContactRecommendationsItem messagingContactRecommendationsItem, TypeMessagingActionItem messagingActionItem,
        TypeMessagingAudioMessageItem messagingAudioMessageItem, TypeSuperappBirthdayPresentItem superappBirthdayPresentItem,
        TypeMiniAppCustomEventItem miniAppCustomEventItem, TypeMarusiaConversationItem marusiaConversationItem, TypeMarusiaReadingItem marusiaReadingItem,
        TypeConnectQuestionnaire connectQuestionnaire, TypeSuperappSnowItem superappSnowItem,
        TypeCallerIdEventItem callerIdEventItem, TypeSuperappStatlogItem superappStatlogItem, TypeOwnerButtonAppRenderItem ownerButtonAppRenderItem,
        TypeSearchItem searchItem, TypeSwitchAppIconItem switchAppIconItem, TypeSuperappOnboardingActionItem superappOnboardingActionItem
    ) {
        this.type = type;
        this.registrationItem = registrationItem;
        this.connectNavigationItem = connectNavigationItem;
        this.audioLyricsItem = audioLyricsItem;
        this.audioOfflineItem = audioOfflineItem;
        this.wishlistItem = wishlistItem;
        this.storyPublishItem = storyPublishItem;
        this.marketingTransitionItem = marketingTransitionItem;
        this.voipCallItem = voipCallItem;
        this.voipErrorItem = voipErrorItem;
        this.uiHintItem = uiHintItem;
        this.bridge = bridge;
        this.universalWidget = universalWidget;
        this.marketItem = marketItem;
        this.pushRequestItem = pushRequestItem;
        this.payCheckoutItem = payCheckoutItem;
        this.sakSessionsEventItem = sakSessionsEventItem;
        this.easterEggsItem = easterEggsItem;
        this.runItem = runItem;
        this.castEventItem = castEventItem;
        this.messagingContactRecommendationsItem = messagingContactRecommendationsItem;
        this.messagingActionItem = messagingActionItem;
        this.messagingAudioMessageItem = messagingAudioMessageItem;
        this.superappBirthdayPresentItem = superappBirthdayPresentItem;
        this.miniAppCustomEventItem = miniAppCustomEventItem;
        this.marusiaConversationItem = marusiaConversationItem;
        this.marusiaReadingItem = marusiaReadingItem;
        this.connectQuestionnaire = connectQuestionnaire;
        this.superappSnowItem = superappSnowItem;
        this.callerIdEventItem = callerIdEventItem;
        this.superappStatlogItem = superappStatlogItem;
        this.ownerButtonAppRenderItem = ownerButtonAppRenderItem;
        this.searchItem = searchItem;
        this.switchAppIconItem = switchAppIconItem;
        this.superappOnboardingActionItem = superappOnboardingActionItem;
    }

    // A set bit in mask or extraMask replaces the matching parameter with null.
    TypeAction(
            ActionType type,
            TypeRegistrationItem registrationItem,
            TypeConnectNavigationItem connectNavigationItem,
            TypeAudioLyricsItem audioLyricsItem,
            TypeAudioOfflineItem audioOfflineItem,
            TypeWishlistItem wishlistItem,
            TypeStoryPublishItem storyPublishItem,
            TypeMarketingTransitionItem marketingTransitionItem,
            TypeVoipCallItem voipCallItem,
            TypeVoipErrorItem voipErrorItem,
            TypeUiHintItem uiHintItem,
            TypeBridge bridge,
            TypeUniversalWidget universalWidget,
            TypeMarketItem marketItem,
            TypePushRequestItem pushRequestItem,
            TypePayCheckoutItem payCheckoutItem,
            TypeSakSessionsEventItem sakSessionsEventItem,
            TypeEasterEggsItem easterEggsItem,
            TypeRunItem runItem,
            TypeCastEventItem castEventItem,
            TypeMessagingContactRecommendationsItem messagingContactRecommendationsItem,
            TypeMessagingActionItem messagingActionItem,
            TypeMessagingAudioMessageItem messagingAudioMessageItem,
            TypeSuperappBirthdayPresentItem superappBirthdayPresentItem,
            TypeMiniAppCustomEventItem miniAppCustomEventItem,
            TypeMarusiaConversationItem marusiaConversationItem,
            TypeMarusiaReadingItem marusiaReadingItem,
            TypeConnectQuestionnaire connectQuestionnaire,
            TypeSuperappSnowItem superappSnowItem,
            TypeCallerIdEventItem callerIdEventItem,
            TypeSuperappStatlogItem superappStatlogItem,
            TypeOwnerButtonAppRenderItem ownerButtonAppRenderItem,
            TypeSearchItem searchItem,
            TypeSwitchAppIconItem switchAppIconItem,
            TypeSuperappOnboardingActionItem superappOnboardingActionItem,
            int mask,
            int extraMask
    ) {
        // Each ternary tests one bit: if it is set, null is passed; otherwise the argument goes
        // through unchanged. type is always passed through. Example: mask -4 has every bit set
        // except values 1 and 2, so registrationItem survives and the other 30 slots of the first
        // mask become null, while extraMask 7 nulls the last three slots. With mask 0 and
        // extraMask 0, every argument reaches the private constructor as given. A non-null
        // argument in a masked position is dropped silently.
        this(type, (mask & 2) != 0 ? null : registrationItem, (mask & 4) != 0 ? null : connectNavigationItem, (mask & 8) != 0 ? null : audioLyricsItem, (mask & 16) != 0 ? null : audioOfflineItem, (mask & 32) != 0 ? null : wishlistItem, (mask & 64) != 0 ? null : storyPublishItem, (mask & 128) != 0 ? null : marketingTransitionItem, (mask & 256) != 0 ? null : voipCallItem, (mask & 512) != 0 ? null : voipErrorItem, (mask & 1024) != 0 ? null : uiHintItem, (mask & 2048) != 0 ? null : bridge, (mask & 4096) != 0 ? null : universalWidget, (mask & 8192) != 0 ? null : marketItem, (mask & 16384) != 0 ? null : pushRequestItem, (mask & 32768) != 0 ? null : payCheckoutItem, (mask & 65536) != 0 ? null : sakSessionsEventItem, (mask & 131072) != 0 ? null : easterEggsItem, (mask & 262144) != 0 ? null : runItem, (mask & 524288) != 0 ? null : castEventItem, (mask & 1048576) != 0 ? null : messagingContactRecommendationsItem, (mask & 2097152) != 0 ? null : messagingActionItem, (mask & 4194304) != 0 ? null : messagingAudioMessageItem, (mask & 8388608) != 0 ? null : superappBirthdayPresentItem, (mask & 16777216) != 0 ? null : miniAppCustomEventItem, (mask & 33554432) != 0 ? null : marusiaConversationItem, (mask & 67108864) != 0 ? null : marusiaReadingItem, (mask & 134217728) != 0 ? null : connectQuestionnaire, (mask & 268435456) != 0 ? null : superappSnowItem, (mask & 536870912) != 0 ? null : callerIdEventItem, (mask & 1073741824) != 0 ? null : superappStatlogItem, (mask & Integer.MIN_VALUE) != 0 ? null : ownerButtonAppRenderItem, (extraMask & 1) != 0 ? null : searchItem, (extraMask & 2) != 0 ? null : switchAppIconItem, (extraMask & 4) != 0 ? null : superappOnboardingActionItem);
    }


    /**
     * Equality over all 35 fields, stopping at the first mismatch. Two instances built by wrap
     * from equal payloads of the same kind are equal, since all their other slots are null on both
     * sides.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity shortcut: the same object is equal to itself without visiting any field.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for any other class, so both return false here.
        // TypeAction is final, so no subclass can make the comparison one-sided.
        if (!(obj instanceof TypeAction)) {
            return false;
        }
        TypeAction typeAction = (TypeAction) obj;
        // type is compared with ==, which works because each enum constant has one instance.
        // Payload slots go through Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals on the left value. So unset slots match, and a filled slot
        // compares by its own equals.
        return this.type == typeAction.type && Intrinsics.areEqual(this.registrationItem, typeAction.registrationItem) && Intrinsics.areEqual(this.connectNavigationItem, typeAction.connectNavigationItem) && Intrinsics.areEqual(this.audioLyricsItem, typeAction.audioLyricsItem) && Intrinsics.areEqual(this.audioOfflineItem, typeAction.audioOfflineItem) && Intrinsics.areEqual(this.wishlistItem, typeAction.wishlistItem) && Intrinsics.areEqual(this.storyPublishItem, typeAction.storyPublishItem) && Intrinsics.areEqual(this.marketingTransitionItem, typeAction.marketingTransitionItem) && Intrinsics.areEqual(this.voipCallItem, typeAction.voipCallItem) && Intrinsics.areEqual(this.voipErrorItem, typeAction.voipErrorItem) && Intrinsics.areEqual(this.uiHintItem, typeAction.uiHintItem) && Intrinsics.areEqual(this.bridge, typeAction.bridge) && Intrinsics.areEqual(this.universalWidget, typeAction.universalWidget) && Intrinsics.areEqual(this.marketItem, typeAction.marketItem) && Intrinsics.areEqual(this.pushRequestItem, typeAction.pushRequestItem) && Intrinsics.areEqual(this.payCheckoutItem, typeAction.payCheckoutItem) && Intrinsics.areEqual(this.sakSessionsEventItem, typeAction.sakSessionsEventItem) && Intrinsics.areEqual(this.easterEggsItem, typeAction.easterEggsItem) && Intrinsics.areEqual(this.runItem, typeAction.runItem) && Intrinsics.areEqual(this.castEventItem, typeAction.castEventItem) && Intrinsics.areEqual(this.messagingContactRecommendationsItem, typeAction.messagingContactRecommendationsItem) && Intrinsics.areEqual(this.messagingActionItem, typeAction.messagingActionItem) && Intrinsics.areEqual(this.messagingAudioMessageItem, typeAction.messagingAudioMessageItem) && Intrinsics.areEqual(this.superappBirthdayPresentItem, typeAction.superappBirthdayPresentItem) && Intrinsics.areEqual(this.miniAppCustomEventItem, typeAction.miniAppCustomEventItem) && Intrinsics.areEqual(this.marusiaConversationItem, typeAction.marusiaConversationItem) && Intrinsics.areEqual(this.marusiaReadingItem, typeAction.marusiaReadingItem) && Intrinsics.areEqual(this.connectQuestionnaire, typeAction.connectQuestionnaire) && Intrinsics.areEqual(this.superappSnowItem, typeAction.superappSnowItem) && Intrinsics.areEqual(this.callerIdEventItem, typeAction.callerIdEventItem) && Intrinsics.areEqual(this.superappStatlogItem, typeAction.superappStatlogItem) && Intrinsics.areEqual(this.ownerButtonAppRenderItem, typeAction.ownerButtonAppRenderItem) && Intrinsics.areEqual(this.searchItem, typeAction.searchItem) && Intrinsics.areEqual(this.switchAppIconItem, typeAction.switchAppIconItem) && Intrinsics.areEqual(this.superappOnboardingActionItem, typeAction.superappOnboardingActionItem);
    }

    /**
     * Folds all 35 fields in declaration order with the multiply-by-31 scheme, using 0 for each
     * null slot. This keeps it consistent with equals: equal instances give equal hashes. The int
     * arithmetic overflows and wraps silently, which is normal for this kind of hash.
     */
    @Override
    public int hashCode() {
        // Stays 0 when the last slot is null, matching the 0 used for every other null slot.
        int lastHash = 0;
        // A null type throws NullPointerException here. ActionType constants use Object's identity
        // hash, so the result of this method holds only within one JVM run. It should not be
        // stored or compared across processes.
        int hash1 = this.type.hashCode() * 31;
        TypeRegistrationItem registrationItem = this.registrationItem;
        // Each step adds one slot and then multiplies by 31, so by the end type is weighted by 31
        // to the 34th and registrationItem by 31 to the 33rd. Example: with only type set and its
        // hash equal to t, the method returns t times 31 to the 34th, reduced modulo 2 to the
        // 32nd.
        int hash2 = (hash1 + (registrationItem == null ? 0 : registrationItem.hashCode())) * 31;
        TypeConnectNavigationItem connectNavigationItem = this.connectNavigationItem;
        int hash3 = (hash2 + (connectNavigationItem == null ? 0 : connectNavigationItem.hashCode())) * 31;
        TypeAudioLyricsItem audioLyricsItem = this.audioLyricsItem;
        int hash4 = (hash3 + (audioLyricsItem == null ? 0 : audioLyricsItem.hashCode())) * 31;
        TypeAudioOfflineItem audioOfflineItem = this.audioOfflineItem;
        int hash5 = (hash4 + (audioOfflineItem == null ? 0 : audioOfflineItem.hashCode())) * 31;
        TypeWishlistItem wishlistItem = this.wishlistItem;
        int hash6 = (hash5 + (wishlistItem == null ? 0 : wishlistItem.hashCode())) * 31;
        TypeStoryPublishItem storyPublishItem = this.storyPublishItem;
        int hash7 = (hash6 + (storyPublishItem == null ? 0 : storyPublishItem.hashCode())) * 31;
        TypeMarketingTransitionItem marketingTransitionItem = this.marketingTransitionItem;
        int hash8 = (hash7 + (marketingTransitionItem == null ? 0 : marketingTransitionItem.hashCode())) * 31;
        TypeVoipCallItem voipCallItem = this.voipCallItem;
        int hash9 = (hash8 + (voipCallItem == null ? 0 : voipCallItem.hashCode())) * 31;
        TypeVoipErrorItem voipErrorItem = this.voipErrorItem;
        int hash10 = (hash9 + (voipErrorItem == null ? 0 : voipErrorItem.hashCode())) * 31;
        TypeUiHintItem uiHintItem = this.uiHintItem;
        int hash11 = (hash10 + (uiHintItem == null ? 0 : uiHintItem.hashCode())) * 31;
        TypeBridge bridge = this.bridge;
        int hash12 = (hash11 + (bridge == null ? 0 : bridge.hashCode())) * 31;
        TypeUniversalWidget universalWidget = this.universalWidget;
        int hash13 = (hash12 + (universalWidget == null ? 0 : universalWidget.hashCode())) * 31;
        TypeMarketItem marketItem = this.marketItem;
        int hash14 = (hash13 + (marketItem == null ? 0 : marketItem.hashCode())) * 31;
        TypePushRequestItem pushRequestItem = this.pushRequestItem;
        int hash15 = (hash14 + (pushRequestItem == null ? 0 : pushRequestItem.hashCode())) * 31;
        TypePayCheckoutItem payCheckoutItem = this.payCheckoutItem;
        int hash16 = (hash15 + (payCheckoutItem == null ? 0 : payCheckoutItem.hashCode())) * 31;
        TypeSakSessionsEventItem sakSessionsEventItem = this.sakSessionsEventItem;
        int hash17 = (hash16 + (sakSessionsEventItem == null ? 0 : sakSessionsEventItem.hashCode())) * 31;
        TypeEasterEggsItem easterEggsItem = this.easterEggsItem;
        int hash18 = (hash17 + (easterEggsItem == null ? 0 : easterEggsItem.hashCode())) * 31;
        TypeRunItem runItem = this.runItem;
        int hash19 = (hash18 + (runItem == null ? 0 : runItem.hashCode())) * 31;
        TypeCastEventItem castEventItem = this.castEventItem;
        int hash20 = (hash19 + (castEventItem == null ? 0 : castEventItem.hashCode())) * 31;
        TypeMessagingContactRecommendationsItem messagingContactRecommendationsItem = this.messagingContactRecommendationsItem;
        int hash21 = (hash20 + (messagingContactRecommendationsItem == null ? 0 : messagingContactRecommendationsItem.hashCode())) * 31;
        TypeMessagingActionItem messagingActionItem = this.messagingActionItem;
        int hash22 = (hash21 + (messagingActionItem == null ? 0 : messagingActionItem.hashCode())) * 31;
        TypeMessagingAudioMessageItem messagingAudioMessageItem = this.messagingAudioMessageItem;
        int hash23 = (hash22 + (messagingAudioMessageItem == null ? 0 : messagingAudioMessageItem.hashCode())) * 31;
        TypeSuperappBirthdayPresentItem superappBirthdayPresentItem = this.superappBirthdayPresentItem;
        int hash24 = (hash23 + (superappBirthdayPresentItem == null ? 0 : superappBirthdayPresentItem.hashCode())) * 31;
        TypeMiniAppCustomEventItem miniAppCustomEventItem = this.miniAppCustomEventItem;
        int hash25 = (hash24 + (miniAppCustomEventItem == null ? 0 : miniAppCustomEventItem.hashCode())) * 31;
        TypeMarusiaConversationItem marusiaConversationItem = this.marusiaConversationItem;
        int hash26 = (hash25 + (marusiaConversationItem == null ? 0 : marusiaConversationItem.hashCode())) * 31;
        TypeMarusiaReadingItem marusiaReadingItem = this.marusiaReadingItem;
        int hash27 = (hash26 + (marusiaReadingItem == null ? 0 : marusiaReadingItem.hashCode())) * 31;
        TypeConnectQuestionnaire connectQuestionnaire = this.connectQuestionnaire;
        int hash28 = (hash27 + (connectQuestionnaire == null ? 0 : connectQuestionnaire.hashCode())) * 31;
        TypeSuperappSnowItem superappSnowItem = this.superappSnowItem;
        int hash29 = (hash28 + (superappSnowItem == null ? 0 : superappSnowItem.hashCode())) * 31;
        TypeCallerIdEventItem callerIdEventItem = this.callerIdEventItem;
        int hash30 = (hash29 + (callerIdEventItem == null ? 0 : callerIdEventItem.hashCode())) * 31;
        TypeSuperappStatlogItem superappStatlogItem = this.superappStatlogItem;
        int hash31 = (hash30 + (superappStatlogItem == null ? 0 : superappStatlogItem.hashCode())) * 31;
        TypeOwnerButtonAppRenderItem ownerButtonAppRenderItem = this.ownerButtonAppRenderItem;
        int hash32 = (hash31 + (ownerButtonAppRenderItem == null ? 0 : ownerButtonAppRenderItem.hashCode())) * 31;
        TypeSearchItem searchItem = this.searchItem;
        int hash33 = (hash32 + (searchItem == null ? 0 : searchItem.hashCode())) * 31;
        TypeSwitchAppIconItem switchAppIconItem = this.switchAppIconItem;
        int hash34 = (hash33 + (switchAppIconItem == null ? 0 : switchAppIconItem.hashCode())) * 31;
        TypeSuperappOnboardingActionItem superappOnboardingActionItem = this.superappOnboardingActionItem;
        // The last slot is added without a trailing multiply, so superappOnboardingActionItem
        // contributes its hash with weight 1. A null last slot adds the 0 from lastHash.
        if (superappOnboardingActionItem != null) {
            lastHash = superappOnboardingActionItem.hashCode();
        }
        return hash34 + lastHash;
    }

    /**
     * Prints all 35 fields in declaration order; null slots appear as "null" through string
     * concatenation. The labels are the JSON keys in camel case, not the field names. For example,
     * connectNavigationItem prints as typeVkConnectNavigationItem and runItem as typeVkRunItem, so
     * searching logs by field name can miss them.
     */
    @Override
    public String toString() {
        ActionType actionType = this.type;
        TypeRegistrationItem registrationItem = this.registrationItem;
        TypeConnectNavigationItem connectNavigationItem = this.connectNavigationItem;
        TypeAudioLyricsItem audioLyricsItem = this.audioLyricsItem;
        TypeAudioOfflineItem audioOfflineItem = this.audioOfflineItem;
        TypeWishlistItem wishlistItem = this.wishlistItem;
        TypeStoryPublishItem storyPublishItem = this.storyPublishItem;
        TypeMarketingTransitionItem marketingTransitionItem = this.marketingTransitionItem;
        TypeVoipCallItem voipCallItem = this.voipCallItem;
        TypeVoipErrorItem voipErrorItem = this.voipErrorItem;
        TypeUiHintItem uiHintItem = this.uiHintItem;
        TypeBridge bridge = this.bridge;
        TypeUniversalWidget universalWidget = this.universalWidget;
        TypeMarketItem marketItem = this.marketItem;
        TypePushRequestItem pushRequestItem = this.pushRequestItem;
        TypePayCheckoutItem payCheckoutItem = this.payCheckoutItem;
        TypeSakSessionsEventItem sakSessionsEventItem = this.sakSessionsEventItem;
        TypeEasterEggsItem easterEggsItem = this.easterEggsItem;
        TypeRunItem runItem = this.runItem;
        TypeCastEventItem castEventItem = this.castEventItem;
        TypeMessagingContactRecommendationsItem messagingContactRecommendationsItem = this.messagingContactRecommendationsItem;
        TypeMessagingActionItem messagingActionItem = this.messagingActionItem;
        TypeMessagingAudioMessageItem messagingAudioMessageItem = this.messagingAudioMessageItem;
        TypeSuperappBirthdayPresentItem superappBirthdayPresentItem = this.superappBirthdayPresentItem;
        TypeMiniAppCustomEventItem miniAppCustomEventItem = this.miniAppCustomEventItem;
        TypeMarusiaConversationItem marusiaConversationItem = this.marusiaConversationItem;
        TypeMarusiaReadingItem marusiaReadingItem = this.marusiaReadingItem;
        TypeConnectQuestionnaire connectQuestionnaire = this.connectQuestionnaire;
        TypeSuperappSnowItem superappSnowItem = this.superappSnowItem;
        TypeCallerIdEventItem callerIdEventItem = this.callerIdEventItem;
        TypeSuperappStatlogItem superappStatlogItem = this.superappStatlogItem;
        TypeOwnerButtonAppRenderItem ownerButtonAppRenderItem = this.ownerButtonAppRenderItem;
        TypeSearchItem searchItem = this.searchItem;
        TypeSwitchAppIconItem switchAppIconItem = this.switchAppIconItem;
        TypeSuperappOnboardingActionItem superappOnboardingActionItem = this.superappOnboardingActionItem;
        // Each filled payload is rendered by its own toString, so the output length depends mostly
        // on the one filled slot.
        return "TypeAction(type=" + actionType + ", typeRegistrationItem=" + registrationItem + ", typeVkConnectNavigationItem=" + connectNavigationItem + ", typeAudioLyricsItem=" + audioLyricsItem + ", typeAudioOfflineItem=" + audioOfflineItem + ", typeWishlistItem=" + wishlistItem + ", typeStoryPublishItem=" + storyPublishItem + ", typeMarketingTransitionItem=" + marketingTransitionItem + ", typeVoipCallItem=" + voipCallItem + ", typeVoipErrorItem=" + voipErrorItem + ", typeUiHintItem=" + uiHintItem + ", typeVkBridge=" + bridge + ", typeUniversalWidget=" + universalWidget + ", typeMarketItem=" + marketItem + ", typePushRequestItem=" + pushRequestItem + ", typeVkPayCheckoutItem=" + payCheckoutItem + ", typeSakSessionsEventItem=" + sakSessionsEventItem + ", typeEasterEggsItem=" + easterEggsItem + ", typeVkRunItem=" + runItem + ", typeCastEventItem=" + castEventItem + ", typeMessagingContactRecommendationsItem=" + messagingContactRecommendationsItem + ", typeMessagingActionItem=" + messagingActionItem + ", typeMessagingAudioMessageItem=" + messagingAudioMessageItem + ", typeSuperappBirthdayPresentItem=" + superappBirthdayPresentItem + ", typeMiniAppCustomEventItem=" + miniAppCustomEventItem + ", typeMarusiaConversationItem=" + marusiaConversationItem + ", typeMarusiaReadingItem=" + marusiaReadingItem + ", typeVkConnectQuestionnaire=" + connectQuestionnaire + ", typeSuperappSnowItem=" + superappSnowItem + ", typeCallerIdEventItem=" + callerIdEventItem + ", typeSuperappStatlogItem=" + superappStatlogItem + ", typeOwnerButtonAppRenderItem=" + ownerButtonAppRenderItem + ", typeSearchItem=" + searchItem + ", typeSwitchAppIconItem=" + switchAppIconItem + ", typeSuperappOnboardingActionItem=" + superappOnboardingActionItem + ")";
    }

    /**
     * Discriminator values. Gson writes them by the lowercase names in their annotations, not by
     * constant name or ordinal, so reordering the constants leaves the JSON text the same. The
     * constant order largely follows the branch order in wrap, not the order of the payload
     * fields.
     */
    public enum ActionType {
        @SerializedName("type_registration_item") TYPE_REGISTRATION_ITEM,
        @SerializedName("type_vk_connect_navigation_item") TYPE_VK_CONNECT_NAVIGATION_ITEM,
        @SerializedName("type_wishlist_item") TYPE_WISHLIST_ITEM,
        @SerializedName("type_story_publish_item") TYPE_STORY_PUBLISH_ITEM,
        @SerializedName("type_marketing_transition_item") TYPE_MARKETING_TRANSITION_ITEM,
        @SerializedName("type_voip_call_item") TYPE_VOIP_CALL_ITEM,
        @SerializedName("type_voip_error_item") TYPE_VOIP_ERROR_ITEM,
        @SerializedName("type_ui_hint_item") TYPE_UI_HINT_ITEM,
        @SerializedName("type_vk_bridge") TYPE_VK_BRIDGE,
        @SerializedName("type_universal_widget") TYPE_UNIVERSAL_WIDGET,
        @SerializedName("type_market_item") TYPE_MARKET_ITEM,
        @SerializedName("type_push_request_item") TYPE_PUSH_REQUEST_ITEM,
        @SerializedName("type_vk_pay_checkout_item") TYPE_VK_PAY_CHECKOUT_ITEM,
        @SerializedName("type_sak_sessions_event_item") TYPE_SAK_SESSIONS_EVENT_ITEM,
        @SerializedName("type_easter_eggs_item") TYPE_EASTER_EGGS_ITEM,
        @SerializedName("type_vk_run_item") TYPE_VK_RUN_ITEM,
        @SerializedName("type_audio_lyrics_item") TYPE_AUDIO_LYRICS_ITEM,
        @SerializedName("type_audio_offline_item") TYPE_AUDIO_OFFLINE_ITEM,
        @SerializedName("type_cast_event_item") TYPE_CAST_EVENT_ITEM,
        @SerializedName("type_messaging_contact_recommendations_item") TYPE_MESSAGING_CONTACT_RECOMMENDATIONS_ITEM,
        @SerializedName("type_messaging_action_item") TYPE_MESSAGING_ACTION_ITEM,
        @SerializedName("type_messaging_audio_message_item") TYPE_MESSAGING_AUDIO_MESSAGE_ITEM,
        @SerializedName("type_superapp_birthday_present_item") TYPE_SUPERAPP_BIRTHDAY_PRESENT_ITEM,
        @SerializedName("type_mini_app_custom_event_item") TYPE_MINI_APP_CUSTOM_EVENT_ITEM,
        @SerializedName("type_story_view_item") TYPE_STORY_VIEW_ITEM,
        @SerializedName("type_marusia_conversation_item") TYPE_MARUSIA_CONVERSATION_ITEM,
        @SerializedName("type_marusia_reading_item") TYPE_MARUSIA_READING_ITEM,
        @SerializedName("type_vk_connect_questionnaire") TYPE_VK_CONNECT_QUESTIONNAIRE,
        @SerializedName("type_superapp_snow_item") TYPE_SUPERAPP_SNOW_ITEM,
        @SerializedName("type_caller_id_event_item") TYPE_CALLER_ID_EVENT_ITEM,
        @SerializedName("type_superapp_statlog_item") TYPE_SUPERAPP_STATLOG_ITEM,
        @SerializedName("type_owner_button_app_render_item") TYPE_OWNER_BUTTON_APP_RENDER_ITEM,
        @SerializedName("type_search_item") TYPE_SEARCH_ITEM,
        @SerializedName("type_switch_app_icon_item") TYPE_SWITCH_APP_ICON_ITEM,
        @SerializedName("type_superapp_onboarding_action_item") TYPE_SUPERAPP_ONBOARDING_ACTION_ITEM
    }

    /**
     * Holds no fields; its only work is wrap. That lets the single FACTORY instance serve every
     * caller.
     */
    public static final class Factory {
        /**
         * Private, but the public constructor below delegates to it, so instances can still be
         * made from outside.
         */
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Maps a payload to a TypeAction by its runtime class. The first instanceof test that
         * matches picks the ActionType and the slot. Each call passes null for the other slots,
         * together with masks that clear them as well. The tests run in a fixed order and return
         * at the first match, so an object that is an instance of two listed types always lands in
         * the earlier branch. An Entity of any other type ends in IllegalArgumentException.
         */
        public final TypeAction wrap(Entity payload) {
            // Rejects null before any branch. instanceof is false for null, so without this check
            // a null payload would fall through every test and reach the IllegalArgumentException
            // at the end.
            Intrinsics.checkNotNull(payload, "payload");
            if (payload instanceof TypeRegistrationItem) {
                // Mask -4 is ~3: every bit set except values 1 and 2, so only registrationItem, at
                // bit 2, survives. extraMask 7, binary 111, nulls the three extra slots. Every
                // branch in the first mask follows the shape mask = ~(1 | slot bit). A value
                // placed in any other argument position would be dropped by these masks, so moving
                // a payload to a different position also needs a different mask.
                return new TypeAction(ActionType.TYPE_REGISTRATION_ITEM, (TypeRegistrationItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -4, 7);
            }
            if (payload instanceof TypeConnectNavigationItem) {
                // Mask -6 is ~5, which clears values 1 and 4. Value 4 is the bit for
                // connectNavigationItem, the second argument after type.
                return new TypeAction(ActionType.TYPE_VK_CONNECT_NAVIGATION_ITEM, null, (TypeConnectNavigationItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -6, 7);
            }
            if (payload instanceof TypeWishlistItem) {
                // Wishlist is the fifth slot, bit 32, so mask -34, which is ~33, keeps it and
                // nulls the rest of the first mask.
                return new TypeAction(ActionType.TYPE_WISHLIST_ITEM, null, null, null, null, (TypeWishlistItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -34, 7);
            }
            if (payload instanceof TypeStoryPublishItem) {
                // Story publish is the sixth slot, bit 64, so mask -66 is ~65.
                return new TypeAction(ActionType.TYPE_STORY_PUBLISH_ITEM, null, null, null, null, null, (TypeStoryPublishItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -66, 7);
            }
            if (payload instanceof TypeMarketingTransitionItem) {
                return new TypeAction(ActionType.TYPE_MARKETING_TRANSITION_ITEM, null, null, null, null, null, null, (TypeMarketingTransitionItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -130, 7);
            }
            if (payload instanceof TypeVoipCallItem) {
                return new TypeAction(ActionType.TYPE_VOIP_CALL_ITEM, null, null, null, null, null, null, null, (TypeVoipCallItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -258, 7);
            }
            if (payload instanceof TypeVoipErrorItem) {
                return new TypeAction(ActionType.TYPE_VOIP_ERROR_ITEM, null, null, null, null, null, null, null, null, (TypeVoipErrorItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -514, 7);
            }
            if (payload instanceof TypeUiHintItem) {
                return new TypeAction(ActionType.TYPE_UI_HINT_ITEM, null, null, null, null, null, null, null, null, null, (TypeUiHintItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1026, 7);
            }
            if (payload instanceof TypeBridge) {
                return new TypeAction(ActionType.TYPE_VK_BRIDGE, null, null, null, null, null, null, null, null, null, null, (TypeBridge) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -2050, 7);
            }
            if (payload instanceof TypeUniversalWidget) {
                return new TypeAction(ActionType.TYPE_UNIVERSAL_WIDGET, null, null, null, null, null, null, null, null, null, null, null, (TypeUniversalWidget) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -4098, 7);
            }
            if (payload instanceof TypeMarketItem) {
                return new TypeAction(ActionType.TYPE_MARKET_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, (TypeMarketItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -8194, 7);
            }
            if (payload instanceof TypePushRequestItem) {
                return new TypeAction(ActionType.TYPE_PUSH_REQUEST_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypePushRequestItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -16386, 7);
            }
            if (payload instanceof TypePayCheckoutItem) {
                return new TypeAction(ActionType.TYPE_VK_PAY_CHECKOUT_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypePayCheckoutItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -32770, 7);
            }
            if (payload instanceof TypeSakSessionsEventItem) {
                return new TypeAction(ActionType.TYPE_SAK_SESSIONS_EVENT_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeSakSessionsEventItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -65538, 7);
            }
            if (payload instanceof TypeEasterEggsItem) {
                return new TypeAction(ActionType.TYPE_EASTER_EGGS_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeEasterEggsItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -131074, 7);
            }
            if (payload instanceof TypeRunItem) {
                return new TypeAction(ActionType.TYPE_VK_RUN_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeRunItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -262146, 7);
            }
            if (payload instanceof TypeAudioLyricsItem) {
                // Tested after the run item, yet its slot is the third one. Mask -10 is ~9 and
                // keeps bit 8, which is the audioLyricsItem position, so the mask follows field
                // order rather than this branch's place in the chain.
                return new TypeAction(ActionType.TYPE_AUDIO_LYRICS_ITEM, null, null, (TypeAudioLyricsItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -10, 7);
            }
            if (payload instanceof TypeAudioOfflineItem) {
                // Mask -18 is ~17 and keeps bit 16, the fourth slot, audioOfflineItem.
                return new TypeAction(ActionType.TYPE_AUDIO_OFFLINE_ITEM, null, null, null, (TypeAudioOfflineItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -18, 7);
            }
            if (payload instanceof TypeCastEventItem) {
                return new TypeAction(ActionType.TYPE_CAST_EVENT_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeCastEventItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -524290, 7);
            }
            if (payload instanceof TypeMessagingContactRecommendationsItem) {
                return new TypeAction(ActionType.TYPE_MESSAGING_CONTACT_RECOMMENDATIONS_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeMessagingContactRecommendationsItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1048578, 7);
            }
            if (payload instanceof TypeMessagingActionItem) {
                return new TypeAction(ActionType.TYPE_MESSAGING_ACTION_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeMessagingActionItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, null, -2097154, 7);
            }
            if (payload instanceof TypeMessagingAudioMessageItem) {
                return new TypeAction(ActionType.TYPE_MESSAGING_AUDIO_MESSAGE_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeMessagingAudioMessageItem) payload, null, null, null, null, null, null, null, null, null, null, null, null, -4194306, 7);
            }
            if (payload instanceof TypeSuperappBirthdayPresentItem) {
                return new TypeAction(ActionType.TYPE_SUPERAPP_BIRTHDAY_PRESENT_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeSuperappBirthdayPresentItem) payload, null, null, null, null, null, null, null, null, null, null, null, -8388610, 7);
            }
            if (payload instanceof TypeMiniAppCustomEventItem) {
                return new TypeAction(ActionType.TYPE_MINI_APP_CUSTOM_EVENT_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeMiniAppCustomEventItem) payload, null, null, null, null, null, null, null, null, null, null, -16777218, 7);
            }
            if (payload instanceof TypeMarusiaConversationItem) {
                return new TypeAction(ActionType.TYPE_MARUSIA_CONVERSATION_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeMarusiaConversationItem) payload, null, null, null, null, null, null, null, null, null, -33554434, 7);
            }
            if (payload instanceof TypeMarusiaReadingItem) {
                return new TypeAction(ActionType.TYPE_MARUSIA_READING_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeMarusiaReadingItem) payload, null, null, null, null, null, null, null, null, -67108866, 7);
            }
            if (payload instanceof TypeConnectQuestionnaire) {
                return new TypeAction(ActionType.TYPE_VK_CONNECT_QUESTIONNAIRE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeConnectQuestionnaire) payload, null, null, null, null, null, null, null, -134217730, 7);
            }
            if (payload instanceof TypeSuperappSnowItem) {
                return new TypeAction(ActionType.TYPE_SUPERAPP_SNOW_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeSuperappSnowItem) payload, null, null, null, null, null, null, -268435458, 7);
            }
            if (payload instanceof TypeCallerIdEventItem) {
                return new TypeAction(ActionType.TYPE_CALLER_ID_EVENT_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeCallerIdEventItem) payload, null, null, null, null, null, -536870914, 7);
            }
            if (payload instanceof TypeSuperappStatlogItem) {
                // Mask -1073741826 is ~(1 | 1073741824). It keeps bit 2 to the 30th, the statlog
                // slot, and nulls every other slot of the first mask, including the sign-bit slot.
                return new TypeAction(ActionType.TYPE_SUPERAPP_STATLOG_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeSuperappStatlogItem) payload, null, null, null, null, -1073741826, 7);
            }
            if (payload instanceof TypeOwnerButtonAppRenderItem) {
                // The only positive mask in wrap. 2147483646 is 0x7FFFFFFE, which equals ~(1 |
                // Integer.MIN_VALUE). The sign bit is clear, so the slot tied to Integer.MIN_VALUE
                // is kept, while bits 2 through 2 to the 30th null every other slot of the first
                // mask.
                return new TypeAction(ActionType.TYPE_OWNER_BUTTON_APP_RENDER_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeOwnerButtonAppRenderItem) payload, null, null, null, 2147483646, 7);
            }
            if (payload instanceof TypeSearchItem) {
                // From here the kept slot is in extraMask. Mask -2 is every bit except 1, so it
                // nulls all 31 slots of the first mask. extraMask 6, binary 110, leaves bit 1
                // clear and keeps searchItem.
                return new TypeAction(ActionType.TYPE_SEARCH_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeSearchItem) payload, null, null, -2, 6);
            }
            if (payload instanceof TypeSwitchAppIconItem) {
                // extraMask 5, binary 101, leaves bit 2 clear and keeps switchAppIconItem; mask -2
                // again nulls the first 31 slots.
                return new TypeAction(ActionType.TYPE_SWITCH_APP_ICON_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeSwitchAppIconItem) payload, null, -2, 5);
            }
            if (payload instanceof TypeSuperappOnboardingActionItem) {
                // extraMask 3, binary 011, leaves bit 4 clear and keeps the last slot,
                // superappOnboardingActionItem.
                return new TypeAction(ActionType.TYPE_SUPERAPP_ONBOARDING_ACTION_ITEM, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (TypeSuperappOnboardingActionItem) payload, -2, 3);
            }
            // Reached only when no branch matched. The message lists the accepted kinds in branch
            // order, spelled like the toString labels (TypeVkBridge for the TypeBridge test). It
            // is plain text, so it has to be kept in step by hand whenever a branch is added or
            // removed.
            throw new IllegalArgumentException("payload must be one of (TypeRegistrationItem, TypeVkConnectNavigationItem, TypeWishlistItem, TypeStoryPublishItem, TypeMarketingTransitionItem, TypeVoipCallItem, TypeVoipErrorItem, TypeUiHintItem, TypeVkBridge, TypeUniversalWidget, TypeMarketItem, TypePushRequestItem, TypeVkPayCheckoutItem, TypeSakSessionsEventItem, TypeEasterEggsItem, TypeVkRunItem, TypeAudioLyricsItem, TypeAudioOfflineItem, TypeCastEventItem, TypeMessagingContactRecommendationsItem, TypeMessagingActionItem, TypeMessagingAudioMessageItem, TypeSuperappBirthdayPresentItem, TypeMiniAppCustomEventItem, TypeMarusiaConversationItem, TypeMarusiaReadingItem, TypeVkConnectQuestionnaire, TypeSuperappSnowItem, TypeCallerIdEventItem, TypeSuperappStatlogItem, TypeOwnerButtonAppRenderItem, TypeSearchItem, TypeSwitchAppIconItem, TypeSuperappOnboardingActionItem)");
        }
    }

    /**
     * Parameter type for wrap. It declares no methods, so the only thing wrap can do with an
     * Entity is test its runtime class against the listed payload types.
     */
    public interface Entity {
    }
}
