/*
 * Stores thirteen values read from JSON and compares, hashes and prints them as one value. The
 * no-argument constructor and the masked synthetic constructor both end in the full constructor,
 * so any field may hold null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value holder whose fields map to the keys named in the SerializedName annotations. Every field is
 * nullable.
 */
public final class GroupsMarketInfo {

    @SerializedName("type")
    private final String type;
    @SerializedName("contact_id")
    private final Integer contactId;
    @SerializedName("currency")
    private final MarketCurrency currency;
    @SerializedName("currency_text")
    private final String currencyText;
    /**
     * This field and the other two BaseBoolInt fields are compared with == in equals rather than
     * through areEqual, so a match depends on the instances being identical.
     */
    @SerializedName("is_show_header_items_link")
    private final BaseBoolInt isShowHeaderItemsLink;
    @SerializedName("enabled")
    private final BaseBoolInt enabled;
    @SerializedName("main_album_id")
    private final Integer mainAlbumId;
    @SerializedName("price_max")
    private final String priceMax;
    @SerializedName("price_min")
    private final String priceMin;
    /**
     * currency, minOrderPrice and wiki hold nested objects, and their own equals and hashCode
     * decide equality and hashing here.
     */
    @SerializedName("min_order_price")
    private final MarketPrice minOrderPrice;
    @SerializedName("wiki")
    private final PagesWikipageFull wiki;
    @SerializedName("unviewed_orders_count")
    private final Integer unviewedOrdersCount;
    @SerializedName("is_community_manage_enabled")
    private final BaseBoolInt isCommunityManageEnabled;

    /**
     * 8191 is 2^13 - 1, so all thirteen mask bits are set and the synthetic constructor replaces
     * every argument with null; the nulls passed here are never used.
     */
    public GroupsMarketInfo() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null);
    }

    /**
     * Assigns each argument unchanged, with no null checks; every other constructor ends here, so
     * this is the only place the fields are set.
     */
    public GroupsMarketInfo(String type, Integer contactId, MarketCurrency currency, String currencyText, BaseBoolInt isShowHeaderItemsLink, BaseBoolInt enabled, Integer mainAlbumId, String priceMax, String priceMin, MarketPrice minOrderPrice, PagesWikipageFull wiki, Integer unviewedOrdersCount, BaseBoolInt isCommunityManageEnabled) {
        this.type = type;
        this.contactId = contactId;
        this.currency = currency;
        this.currencyText = currencyText;
        this.isShowHeaderItemsLink = isShowHeaderItemsLink;
        this.enabled = enabled;
        this.mainAlbumId = mainAlbumId;
        this.priceMax = priceMax;
        this.priceMin = priceMin;
        this.minOrderPrice = minOrderPrice;
        this.wiki = wiki;
        this.unviewedOrdersCount = unviewedOrdersCount;
        this.isCommunityManageEnabled = isCommunityManageEnabled;
    }

    /**
     * Bit k of i, counting from 0, forces the (k+1)th argument to null whatever was passed.
     * Example: i = 5 sets bits 0 and 2, so type and currency become null while contactId keeps its
     * value. The marker is never read.
     */
    public /* synthetic */ GroupsMarketInfo(String str, Integer num, MarketCurrency marketCurrency, String str2, BaseBoolInt baseBoolInt, BaseBoolInt baseBoolInt2, Integer num2, String str3, String str4, MarketPrice marketPrice, PagesWikipageFull pagesWikipageFull, Integer num3, BaseBoolInt baseBoolInt3, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : num, (i & 4) != 0 ? null : marketCurrency, (i & 8) != 0 ? null : str2, (i & 16) != 0 ? null : baseBoolInt, (i & 32) != 0 ? null : baseBoolInt2, (i & 64) != 0 ? null : num2, (i & 128) != 0 ? null : str3, (i & 256) != 0 ? null : str4, (i & 512) != 0 ? null : marketPrice, (i & 1024) != 0 ? null : pagesWikipageFull, (i & 2048) != 0 ? null : num3, (i & 4096) != 0 ? null : baseBoolInt3);
    }

    /**
     * The identity check comes first; then any object that is not a GroupsMarketInfo, including
     * null, is unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupsMarketInfo)) {
            return false;
        }
        GroupsMarketInfo groupsMarketInfo = (GroupsMarketInfo) other;
        // Fields are compared in declaration order and the chain stops at the first mismatch;
        // areEqual treats two nulls as equal and otherwise defers to equals.
        return Intrinsics.areEqual(this.type, groupsMarketInfo.type) && Intrinsics.areEqual(this.contactId, groupsMarketInfo.contactId) && Intrinsics.areEqual(this.currency, groupsMarketInfo.currency) && Intrinsics.areEqual(this.currencyText, groupsMarketInfo.currencyText) && this.isShowHeaderItemsLink == groupsMarketInfo.isShowHeaderItemsLink && this.enabled == groupsMarketInfo.enabled && Intrinsics.areEqual(this.mainAlbumId, groupsMarketInfo.mainAlbumId) && Intrinsics.areEqual(this.priceMax, groupsMarketInfo.priceMax) && Intrinsics.areEqual(this.priceMin, groupsMarketInfo.priceMin) && Intrinsics.areEqual(this.minOrderPrice, groupsMarketInfo.minOrderPrice) && Intrinsics.areEqual(this.wiki, groupsMarketInfo.wiki) && Intrinsics.areEqual(this.unviewedOrdersCount, groupsMarketInfo.unviewedOrdersCount) && this.isCommunityManageEnabled == groupsMarketInfo.isCommunityManageEnabled;
    }

    /**
     * Folds the fields in declaration order as h = h * 31 + fieldHash, with a null field counting
     * as 0, so objects that are equal get equal hashes; int overflow simply wraps.
     */
    public int hashCode() {
        String str = this.type;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.contactId;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        MarketCurrency marketCurrency = this.currency;
        int hashCode3 = (hashCode2 + (marketCurrency == null ? 0 : marketCurrency.hashCode())) * 31;
        String str2 = this.currencyText;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        BaseBoolInt baseBoolInt = this.isShowHeaderItemsLink;
        int hashCode5 = (hashCode4 + (baseBoolInt == null ? 0 : baseBoolInt.hashCode())) * 31;
        BaseBoolInt baseBoolInt2 = this.enabled;
        int hashCode6 = (hashCode5 + (baseBoolInt2 == null ? 0 : baseBoolInt2.hashCode())) * 31;
        Integer num2 = this.mainAlbumId;
        int hashCode7 = (hashCode6 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str3 = this.priceMax;
        int hashCode8 = (hashCode7 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.priceMin;
        int hashCode9 = (hashCode8 + (str4 == null ? 0 : str4.hashCode())) * 31;
        MarketPrice marketPrice = this.minOrderPrice;
        int hashCode10 = (hashCode9 + (marketPrice == null ? 0 : marketPrice.hashCode())) * 31;
        PagesWikipageFull pagesWikipageFull = this.wiki;
        int hashCode11 = (hashCode10 + (pagesWikipageFull == null ? 0 : pagesWikipageFull.hashCode())) * 31;
        Integer num3 = this.unviewedOrdersCount;
        int hashCode12 = (hashCode11 + (num3 == null ? 0 : num3.hashCode())) * 31;
        BaseBoolInt baseBoolInt3 = this.isCommunityManageEnabled;
        // The last field is added without a further multiply, so with all fields null the hash is
        // 0, and with only isCommunityManageEnabled set the hash equals that field's hash.
        return hashCode12 + (baseBoolInt3 != null ? baseBoolInt3.hashCode() : 0);
    }

    /**
     * Prints every field in declaration order as name=value, and a null field shows as the text
     * null.
     */
    public String toString() {
        String str = this.type;
        Integer num = this.contactId;
        MarketCurrency marketCurrency = this.currency;
        String str2 = this.currencyText;
        return "GroupsMarketInfo(type=" + str + ", contactId=" + num + ", currency=" + marketCurrency + ", currencyText=" + str2 + ", isShowHeaderItemsLink=" + this.isShowHeaderItemsLink + ", enabled=" + this.enabled + ", mainAlbumId=" + this.mainAlbumId + ", priceMax=" + this.priceMax + ", priceMin=" + this.priceMin + ", minOrderPrice=" + this.minOrderPrice + ", wiki=" + this.wiki + ", unviewedOrdersCount=" + this.unviewedOrdersCount + ", isCommunityManageEnabled=" + this.isCommunityManageEnabled + ")";
    }
}
