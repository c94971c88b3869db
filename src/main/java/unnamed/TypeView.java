/*
 * Statistics payload describing a viewed item: an item, start and end view, position, an ItemType
 * value and one field for each item kind. The only constructor leaves every field null, and the
 * SerializedName annotations give the JSON keys Gson uses for each field. equals, hashCode and
 * toString all use the eighteen fields in one fixed order: item, startView, endView, position,
 * type, then the per-kind fields. That order differs from the order in which the fields are
 * declared.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TypeView implements StatEvent.Payload {
    /**
     * Companion holds no members; its public constructor taking a DefaultConstructorMarker only
     * delegates to the private one.
     */
    public static final Companion companion = new Companion(null);

    @SerializedName("type_feed_item")
    private TypeFeedItem typeFeedItem;

    @SerializedName("end_view")
    private String endView;

    @SerializedName("type_friend_entrypoint_block_item")
    private TypeFriendEntrypointBlockItem typeFriendEntrypointBlockItem;

    @SerializedName("position")
    private Integer position;

    @SerializedName("type_marusia_conversation_item")
    private TypeMarusiaConversationItem typeMarusiaConversationItem;

    @SerializedName("type_aliexpress_view")
    private TypeAliexpressView typeAliexpressView;

    @SerializedName("type_im_conversation_banner_view")
    private TypeImConversationBannerView typeImConversationBannerView;

    /**
     * Indicates which item kind the payload describes; its JSON value is the SerializedName string
     * of an ItemType constant.
     */
    @SerializedName("type")
    private ItemType type;

    @SerializedName("type_game_catalog_item")
    private TypeGameCatalogItem typeGameCatalogItem;

    @SerializedName("type_market_marketplace_item")
    private TypeMarketMarketplaceItem typeMarketMarketplaceItem;

    @SerializedName("start_view")
    private String startView;

    @SerializedName("type_marusia_reading_item")
    private TypeMarusiaReadingItem typeMarusiaReadingItem;

    @SerializedName("type_classifieds_view")
    private TypeClassifiedsView typeClassifiedsView;

    @SerializedName("item")
    private StatItem item;

    @SerializedName("type_market_view")
    private TypeMarketView typeMarketView;

    @SerializedName("type_mini_app_item")
    private TypeMiniAppItem typeMiniAppItem;

    @SerializedName("type_superapp_widget_item")
    private TypeSuperappWidgetItem typeSuperappWidgetItem;

    @SerializedName("type_market_item")
    private TypeMarketItem typeMarketItem;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Each of the fifteen constants is read and written as its lowercase SerializedName string.
     * TYPE_CATALOG_BANNER_EVENT_ITEM and TYPE_AUDIO_FULLSCREEN_BANNER_EVENT_ITEM have no matching
     * payload field in this class.
     */
    public enum ItemType {
        @SerializedName("type_superapp_widget_item")
        TYPE_SUPERAPP_WIDGET_ITEM,
        @SerializedName("type_catalog_banner_event_item")
        TYPE_CATALOG_BANNER_EVENT_ITEM,
        @SerializedName("type_market_item")
        TYPE_MARKET_ITEM,
        @SerializedName("type_market_marketplace_item")
        TYPE_MARKET_MARKETPLACE_ITEM,
        @SerializedName("type_classifieds_view")
        TYPE_CLASSIFIEDS_VIEW,
        @SerializedName("type_audio_fullscreen_banner_event_item")
        TYPE_AUDIO_FULLSCREEN_BANNER_EVENT_ITEM,
        @SerializedName("type_aliexpress_view")
        TYPE_ALIEXPRESS_VIEW,
        @SerializedName("type_mini_app_item")
        TYPE_MINI_APP_ITEM,
        @SerializedName("type_marusia_conversation_item")
        TYPE_MARUSIA_CONVERSATION_ITEM,
        @SerializedName("type_marusia_reading_item")
        TYPE_MARUSIA_READING_ITEM,
        @SerializedName("type_feed_item")
        TYPE_FEED_ITEM,
        @SerializedName("type_friend_entrypoint_block_item")
        TYPE_FRIEND_ENTRYPOINT_BLOCK_ITEM,
        @SerializedName("type_game_catalog_item")
        TYPE_GAME_CATALOG_ITEM,
        @SerializedName("type_market_view")
        TYPE_MARKET_VIEW,
        @SerializedName("type_im_conversation_banner_view")
        TYPE_IM_CONVERSATION_BANNER_VIEW
    }

    /**
     * Leaves every field null, including item, which hashCode dereferences directly.
     */
    public TypeView() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeView)) {
            return false;
        }
        TypeView other = (TypeView) obj;
        // areEqual treats two nulls as equal, so two freshly constructed instances are equal.
        if (!Intrinsics.areEqual(this.item, other.item)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startView, other.startView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endView, other.endView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, other.position)) {
            return false;
        }
        // Enum constants are single instances, so reference comparison is enough here.
        if (this.type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeSuperappWidgetItem, other.typeSuperappWidgetItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeMiniAppItem, other.typeMiniAppItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeMarketItem, other.typeMarketItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeMarketMarketplaceItem, other.typeMarketMarketplaceItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeClassifiedsView, other.typeClassifiedsView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeAliexpressView, other.typeAliexpressView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeMarusiaConversationItem, other.typeMarusiaConversationItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeMarusiaReadingItem, other.typeMarusiaReadingItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeFeedItem, other.typeFeedItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeFriendEntrypointBlockItem, other.typeFriendEntrypointBlockItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeGameCatalogItem, other.typeGameCatalogItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeMarketView, other.typeMarketView)) {
            return false;
        }
        return Intrinsics.areEqual(this.typeImConversationBannerView, other.typeImConversationBannerView);
    }

    @Override
    public int hashCode() {
        // item is dereferenced without a null check, so hashCode throws NullPointerException while
        // item is null.
        int hashCode = this.item.hashCode();
        // The running hash is multiplied by 31 before startView and then endView are folded in
        // through HashUtils.combine.
        int combine = HashUtils.combine(this.startView, hashCode * 31, 31);
        int combine2 = HashUtils.combine(this.endView, combine, 31);
        Integer num = this.position;
        // Starts at 0 so a null last field adds nothing; the last term is added without a further
        // multiply by 31.
        int bannerHash = 0;
        // Example: if position and every later field are null, each step from here only multiplies
        // by 31, giving combine2 times 31 to the 14th power, with int overflow wrapping.
        int hashCode3 = (combine2 + (num == null ? 0 : num.hashCode())) * 31;
        ItemType itemType = this.type;
        int hashCode4 = (hashCode3 + (itemType == null ? 0 : itemType.hashCode())) * 31;
        TypeSuperappWidgetItem superappWidgetItem = this.typeSuperappWidgetItem;
        int hashCode5 = (hashCode4 + (superappWidgetItem == null ? 0 : superappWidgetItem.hashCode())) * 31;
        TypeMiniAppItem miniAppItem = this.typeMiniAppItem;
        int hashCode6 = (hashCode5 + (miniAppItem == null ? 0 : miniAppItem.hashCode())) * 31;
        TypeMarketItem marketItem = this.typeMarketItem;
        int hashCode7 = (hashCode6 + (marketItem == null ? 0 : marketItem.hashCode())) * 31;
        TypeMarketMarketplaceItem marketplaceItem = this.typeMarketMarketplaceItem;
        int hashCode8 = (hashCode7 + (marketplaceItem == null ? 0 : marketplaceItem.hashCode())) * 31;
        TypeClassifiedsView classifiedsView = this.typeClassifiedsView;
        int hashCode9 = (hashCode8 + (classifiedsView == null ? 0 : classifiedsView.hashCode())) * 31;
        TypeAliexpressView aliexpressView = this.typeAliexpressView;
        int hashCode10 = (hashCode9 + (aliexpressView == null ? 0 : aliexpressView.hashCode())) * 31;
        TypeMarusiaConversationItem marusiaConversationItem = this.typeMarusiaConversationItem;
        int hashCode11 = (hashCode10 + (marusiaConversationItem == null ? 0 : marusiaConversationItem.hashCode())) * 31;
        TypeMarusiaReadingItem marusiaReadingItem = this.typeMarusiaReadingItem;
        int hashCode12 = (hashCode11 + (marusiaReadingItem == null ? 0 : marusiaReadingItem.hashCode())) * 31;
        TypeFeedItem feedItem = this.typeFeedItem;
        int hashCode13 = (hashCode12 + (feedItem == null ? 0 : feedItem.hashCode())) * 31;
        TypeFriendEntrypointBlockItem friendEntrypointBlockItem = this.typeFriendEntrypointBlockItem;
        int hashCode14 = (hashCode13 + (friendEntrypointBlockItem == null ? 0 : friendEntrypointBlockItem.hashCode())) * 31;
        TypeGameCatalogItem gameCatalogItem = this.typeGameCatalogItem;
        int hashCode15 = (hashCode14 + (gameCatalogItem == null ? 0 : gameCatalogItem.hashCode())) * 31;
        TypeMarketView marketView = this.typeMarketView;
        int hashCode16 = (hashCode15 + (marketView == null ? 0 : marketView.hashCode())) * 31;
        TypeImConversationBannerView imConversationBannerView = this.typeImConversationBannerView;
        if (imConversationBannerView != null) {
            bannerHash = imConversationBannerView.hashCode();
        }
        return hashCode16 + bannerHash;
    }

    @Override
    public String toString() {
        StatItem statItem = this.item;
        String str = this.startView;
        String str2 = this.endView;
        Integer num = this.position;
        ItemType itemType = this.type;
        TypeSuperappWidgetItem superappWidgetItem = this.typeSuperappWidgetItem;
        TypeMiniAppItem miniAppItem = this.typeMiniAppItem;
        TypeMarketItem marketItem = this.typeMarketItem;
        TypeMarketMarketplaceItem marketplaceItem = this.typeMarketMarketplaceItem;
        TypeClassifiedsView classifiedsView = this.typeClassifiedsView;
        TypeAliexpressView aliexpressView = this.typeAliexpressView;
        TypeMarusiaConversationItem marusiaConversationItem = this.typeMarusiaConversationItem;
        TypeMarusiaReadingItem marusiaReadingItem = this.typeMarusiaReadingItem;
        TypeFeedItem feedItem = this.typeFeedItem;
        TypeFriendEntrypointBlockItem friendEntrypointBlockItem = this.typeFriendEntrypointBlockItem;
        TypeGameCatalogItem gameCatalogItem = this.typeGameCatalogItem;
        TypeMarketView marketView = this.typeMarketView;
        TypeImConversationBannerView imConversationBannerView = this.typeImConversationBannerView;
        // Prints the fields in the same order that equals compares them; null fields appear as the
        // text null.
        return "TypeView(item=" + statItem + ", startView=" + str + ", endView=" + str2 + ", position=" + num + ", type=" + itemType + ", typeSuperappWidgetItem=" + superappWidgetItem + ", typeMiniAppItem=" + miniAppItem + ", typeMarketItem=" + marketItem + ", typeMarketMarketplaceItem=" + marketplaceItem + ", typeClassifiedsView=" + classifiedsView + ", typeAliexpressView=" + aliexpressView + ", typeMarusiaConversationItem=" + marusiaConversationItem + ", typeMarusiaReadingItem=" + marusiaReadingItem + ", typeFeedItem=" + feedItem + ", typeFriendEntrypointBlockItem=" + friendEntrypointBlockItem + ", typeGameCatalogItem=" + gameCatalogItem + ", typeMarketView=" + marketView + ", typeImConversationBannerView=" + imConversationBannerView + ")";
    }
}
