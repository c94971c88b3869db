/*
 * Represents one market click analytics payload mapped to JSON by Gson through @SerializedName
 * keys. A Type2 value names the click kind, sub-objects hold per-kind details, and shared fields
 * carry screen, referral, traffic and ad campaign data. Equality, hashing and text form cover all
 * 22 fields in declaration order, so a new field must be added to all three.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeMarketClick implements AnalyticsSchema.ClickPayload {
	/**
	 * COMPANION holds no members; it is the only instance created here.
	 */
	public static final TypeMarketClick.Companion COMPANION = new TypeMarketClick.Companion((DefaultConstructorMarker)null);
	/**
	 * Fields are private and no code in this class assigns them, so any left out of the parsed
	 * JSON stay null; Gson can fill them reflectively.
	 */
	@SerializedName("type")
	private Type2 type;
	/**
	 * Each sub-object's key matches the string of a Type2 constant, such as
	 * type_market_add_item_to_bookmarks here.
	 */
	@SerializedName("type_market_add_item_to_bookmarks")
	private TypeMarketAddItemToBookmarksItem typeMarketAddItemToBookmarks;
	@SerializedName("type_market_remove_item_from_bookmark")
	private MarketRemoveBookmarkItem typeMarketRemoveItemFromBookmark;
	@SerializedName("type_market_transition_to_item")
	private TypeMarketTransitionToItemItem typeMarketTransitionToItem;
	@SerializedName("type_market_transition_to_collection")
	private TypeMarketTransitionToCollectionItem typeMarketTransitionToCollection;
	@SerializedName("type_market_hide_collection")
	private MarketHideCollectionItem typeMarketHideCollection;
	/**
	 * The marketplace item and market clicks use distinct detail types, MarketplaceClickItem and
	 * MarketplaceClickItem2.
	 */
	@SerializedName("type_marketplace_item_click")
	private MarketplaceClickItem typeMarketplaceItemClick;
	@SerializedName("type_marketplace_market_click")
	private MarketplaceClickItem2 typeMarketplaceMarketClick;
	@SerializedName("type_marketplace_add_to_bookmarks_click")
	private TypeMarketplaceAddToBookmarksClickItem typeMarketplaceAddToBookmarksClick;
	@SerializedName("type_marketplace_remove_from_bookmarks_click")
	private TypeMarketplaceRemoveFromBookmarksClickItem typeMarketplaceRemoveFromBookmarksClick;
	/**
	 * Declared as Object, so Gson fills it with its generic JSON form, such as maps, lists,
	 * doubles, strings or booleans, and equals compares those structures.
	 */
	@SerializedName("type_marketplace_transition_to_cart_click")
	private Object typeMarketplaceTransitionToCartClick;
	/**
	 * Boxed, so an absent version stays null rather than 0.
	 */
	@SerializedName("analytics_version")
	private Integer analyticsVersion;
	/**
	 * previousScreen and refScreen share the Screen type but are read from separate keys.
	 */
	@SerializedName("previous_screen")
	private Screen previousScreen;
	@SerializedName("ref_source")
	private RefSource refSource;
	@SerializedName("ref_screen")
	private Screen refScreen;
	@SerializedName("traffic_source")
	private TrafficSource trafficSource;
	/**
	 * The six campaign fields are plain strings with no format checks.
	 */
	@SerializedName("ad_campaign_source")
	private String adCampaignSource;
	@SerializedName("ad_campaign")
	private String adCampaign;
	/**
	 * Kept as a string, so an id with leading zeros or non-digits survives as written.
	 */
	@SerializedName("ad_campaign_id")
	private String adCampaignId;
	@SerializedName("ad_campaign_medium")
	private String adCampaignMedium;
	@SerializedName("ad_campaign_term")
	private String adCampaignTerm;
	@SerializedName("ad_campaign_content")
	private String adCampaignContent;

	/**
	 * Compares type, previousScreen, refSource, refScreen and trafficSource by reference, and
	 * every other field null-safely with Intrinsics.areEqual; the first mismatch returns false.
	 */
	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof TypeMarketClick)) {
			return false;
		} else {
			// The class is final, so passing instanceof means exactly this type.
			TypeMarketClick otherClick = (TypeMarketClick)other;
			// For the Type2 enum, reference comparison is value comparison since each constant
			// exists once.
			if(this.type != otherClick.type) {
				return false;
			} else if(!Intrinsics.areEqual(this.typeMarketAddItemToBookmarks, otherClick.typeMarketAddItemToBookmarks)) {
				return false;
			} else if(!Intrinsics.areEqual(this.typeMarketRemoveItemFromBookmark, otherClick.typeMarketRemoveItemFromBookmark)) {
				return false;
			} else if(!Intrinsics.areEqual(this.typeMarketTransitionToItem, otherClick.typeMarketTransitionToItem)) {
				return false;
			} else if(!Intrinsics.areEqual(this.typeMarketTransitionToCollection, otherClick.typeMarketTransitionToCollection)) {
				return false;
			} else if(!Intrinsics.areEqual(this.typeMarketHideCollection, otherClick.typeMarketHideCollection)) {
				return false;
			} else if(!Intrinsics.areEqual(this.typeMarketplaceItemClick, otherClick.typeMarketplaceItemClick)) {
				return false;
			} else if(!Intrinsics.areEqual(this.typeMarketplaceMarketClick, otherClick.typeMarketplaceMarketClick)) {
				return false;
			} else if(!Intrinsics.areEqual(this.typeMarketplaceAddToBookmarksClick, otherClick.typeMarketplaceAddToBookmarksClick)) {
				return false;
			} else if(!Intrinsics.areEqual(this.typeMarketplaceRemoveFromBookmarksClick, otherClick.typeMarketplaceRemoveFromBookmarksClick)) {
				return false;
			} else if(!Intrinsics.areEqual(this.typeMarketplaceTransitionToCartClick, otherClick.typeMarketplaceTransitionToCartClick)) {
				return false;
			} else if(!Intrinsics.areEqual(this.analyticsVersion, otherClick.analyticsVersion)) {
				return false;
			} else if(this.previousScreen != otherClick.previousScreen) {
				return false;
			} else if(this.refSource != otherClick.refSource) {
				return false;
			} else if(this.refScreen != otherClick.refScreen) {
				return false;
			} else if(this.trafficSource != otherClick.trafficSource) {
				return false;
			} else if(!Intrinsics.areEqual(this.adCampaignSource, otherClick.adCampaignSource)) {
				return false;
			} else if(!Intrinsics.areEqual(this.adCampaign, otherClick.adCampaign)) {
				return false;
			} else if(!Intrinsics.areEqual(this.adCampaignId, otherClick.adCampaignId)) {
				return false;
			} else if(!Intrinsics.areEqual(this.adCampaignMedium, otherClick.adCampaignMedium)) {
				return false;
			} else if(!Intrinsics.areEqual(this.adCampaignTerm, otherClick.adCampaignTerm)) {
				return false;
			} else {
				// Reached only when all 21 earlier fields matched; the last campaign field then
				// decides.
				return Intrinsics.areEqual(this.adCampaignContent, otherClick.adCampaignContent);
			}
		}
	}

	/**
	 * Uses the 31-multiplier scheme with 0 for each null field, overflowing silently in int.
	 */
	@Override
	public int hashCode() {
		// With only type set, hashing to h, the result is h times 31 to the 21st: one factor here
		// and one for each later field except the last. Enum hashes are identity based in Java, so
		// the result can differ between process runs.
		int result = (this.type == null ? 0 : this.type.hashCode()) * 31;
		result = (result + (this.typeMarketAddItemToBookmarks == null ? 0 : this.typeMarketAddItemToBookmarks.hashCode())) * 31;
		result = (result + (this.typeMarketRemoveItemFromBookmark == null ? 0 : this.typeMarketRemoveItemFromBookmark.hashCode())) * 31;
		result = (result + (this.typeMarketTransitionToItem == null ? 0 : this.typeMarketTransitionToItem.hashCode())) * 31;
		result = (result + (this.typeMarketTransitionToCollection == null ? 0 : this.typeMarketTransitionToCollection.hashCode())) * 31;
		result = (result + (this.typeMarketHideCollection == null ? 0 : this.typeMarketHideCollection.hashCode())) * 31;
		result = (result + (this.typeMarketplaceItemClick == null ? 0 : this.typeMarketplaceItemClick.hashCode())) * 31;
		result = (result + (this.typeMarketplaceMarketClick == null ? 0 : this.typeMarketplaceMarketClick.hashCode())) * 31;
		result = (result + (this.typeMarketplaceAddToBookmarksClick == null ? 0 : this.typeMarketplaceAddToBookmarksClick.hashCode())) * 31;
		result = (result + (this.typeMarketplaceRemoveFromBookmarksClick == null ? 0 : this.typeMarketplaceRemoveFromBookmarksClick.hashCode())) * 31;
		result = (result + (this.typeMarketplaceTransitionToCartClick == null ? 0 : this.typeMarketplaceTransitionToCartClick.hashCode())) * 31;
		result = (result + (this.analyticsVersion == null ? 0 : this.analyticsVersion.hashCode())) * 31;
		result = (result + (this.previousScreen == null ? 0 : this.previousScreen.hashCode())) * 31;
		result = (result + (this.refSource == null ? 0 : this.refSource.hashCode())) * 31;
		result = (result + (this.refScreen == null ? 0 : this.refScreen.hashCode())) * 31;
		result = (result + (this.trafficSource == null ? 0 : this.trafficSource.hashCode())) * 31;
		result = (result + (this.adCampaignSource == null ? 0 : this.adCampaignSource.hashCode())) * 31;
		result = (result + (this.adCampaign == null ? 0 : this.adCampaign.hashCode())) * 31;
		result = (result + (this.adCampaignId == null ? 0 : this.adCampaignId.hashCode())) * 31;
		result = (result + (this.adCampaignMedium == null ? 0 : this.adCampaignMedium.hashCode())) * 31;
		result = (result + (this.adCampaignTerm == null ? 0 : this.adCampaignTerm.hashCode())) * 31;
		// The last field is added without a further multiply, so it affects only the lowest term.
		return result + (this.adCampaignContent == null ? 0 : this.adCampaignContent.hashCode());
	}

	/**
	 * Prints every field in declaration order with its name; absent fields show as null.
	 */
	@Override
	public String toString() {
		// Built over several chained statements; each append returns the same builder.
		StringBuilder builder = (new StringBuilder()).append("TypeMarketClick(type=").append(this.type).append(", typeMarketAddItemToBookmarks=").append(this.typeMarketAddItemToBookmarks).append(", typeMarketRemoveItemFromBookmark=");
		builder = builder.append(this.typeMarketRemoveItemFromBookmark).append(", typeMarketTransitionToItem=").append(this.typeMarketTransitionToItem).append(", typeMarketTransitionToCollection=").append(this.typeMarketTransitionToCollection).append(", typeMarketHideCollection=").append(this.typeMarketHideCollection).append(", typeMarketplaceItemClick=");
		builder = builder.append(this.typeMarketplaceItemClick).append(", typeMarketplaceMarketClick=").append(this.typeMarketplaceMarketClick).append(", typeMarketplaceAddToBookmarksClick=").append(this.typeMarketplaceAddToBookmarksClick).append(", typeMarketplaceRemoveFromBookmarksClick=");
		builder = builder.append(this.typeMarketplaceRemoveFromBookmarksClick).append(", typeMarketplaceTransitionToCartClick=").append(this.typeMarketplaceTransitionToCartClick).append(", analyticsVersion=").append(this.analyticsVersion).append(", previousScreen=").append(this.previousScreen).append(", refSource=");
		builder = builder.append(this.refSource).append(", refScreen=").append(this.refScreen).append(", trafficSource=").append(this.trafficSource).append(", adCampaignSource=").append(this.adCampaignSource).append(", adCampaign=");
		return builder.append(this.adCampaign).append(", adCampaignId=").append(this.adCampaignId).append(", adCampaignMedium=").append(this.adCampaignMedium).append(", adCampaignTerm=").append(this.adCampaignTerm).append(", adCampaignContent=").append(this.adCampaignContent).append(")").toString();
	}

	/**
	 * Declares nothing beyond its constructors.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

	}

	public static enum Type2 {
		@SerializedName("type_market_add_item_to_bookmarks")
		TYPE_MARKET_ADD_ITEM_TO_BOOKMARKS,
		@SerializedName("type_market_remove_item_from_bookmark")
		TYPE_MARKET_REMOVE_ITEM_FROM_BOOKMARK,
		@SerializedName("type_market_transition_to_item")
		TYPE_MARKET_TRANSITION_TO_ITEM,
		@SerializedName("type_marketplace_item_click")
		TYPE_MARKETPLACE_ITEM_CLICK,
		@SerializedName("type_marketplace_market_click")
		TYPE_MARKETPLACE_MARKET_CLICK,
		@SerializedName("type_marketplace_add_to_bookmarks_click")
		TYPE_MARKETPLACE_ADD_TO_BOOKMARKS_CLICK,
		@SerializedName("type_marketplace_remove_from_bookmarks_click")
		TYPE_MARKETPLACE_REMOVE_FROM_BOOKMARKS_CLICK,
		/**
		 * Constant order differs from field order, placing the two collection kinds after the
		 * marketplace bookmark kinds; nothing here depends on ordinal.
		 */
		@SerializedName("type_market_transition_to_collection")
		TYPE_MARKET_TRANSITION_TO_COLLECTION,
		@SerializedName("type_market_hide_collection")
		TYPE_MARKET_HIDE_COLLECTION,
		/**
		 * Pairs with the Object-typed field typeMarketplaceTransitionToCartClick.
		 */
		@SerializedName("type_marketplace_transition_to_cart_click")
		TYPE_MARKETPLACE_TRANSITION_TO_CART_CLICK;

	}
}
