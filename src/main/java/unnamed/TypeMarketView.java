/*
 * Models a market view event as mutable, nullable fields, each mapped by SerializedName to a JSON
 * key for Gson. The TypeMarketViewType constants serialize to the same names as the seven payload
 * keys. The only constructor is Java's implicit one, and nothing here writes the fields, so they
 * stay null unless set from outside this class. equals compares eleven fields, while hashCode and
 * toString leave out the portlet payload.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeMarketView {
    /**
     * The companion declares nothing but constructors, so it is only an instance holder with no
     * behaviour.
     */
    public static final TypeMarketViewCompanion Companion = new TypeMarketViewCompanion(null);

    /**
     * A boxed Integer, so a missing value stays null instead of 0, and equals compares it by value
     * with areEqual.
     */
    @SerializedName("analytics_version")
    private Integer analyticsVersion;

    @SerializedName("previous_screen")
    private Screen previousScreen;

    @SerializedName("ref_source")
    private RefSource refSource;

    @SerializedName("type")
    private TypeMarketViewType type;

    @SerializedName("type_market_open_marketplace")
    private TypeMarketOpenMarketplace typeMarketOpenMarketplace;

    @SerializedName("type_market_view_collection")
    private TypeMarketViewCollection typeMarketViewCollection;

    @SerializedName("type_market_view_item")
    private TypeMarketViewItem typeMarketViewItem;

    @SerializedName("type_market_view_portlet")
    private TypeMarketViewPortlet typeMarketViewPortlet;

    @SerializedName("type_marketplace_item_view")
    private TypeMarketplaceItemViewItem typeMarketplaceItemView;

    @SerializedName("type_marketplace_market_view")
    private TypeMarketplaceMarketView typeMarketplaceMarketView;

    @SerializedName("type_marketplace_search_view")
    private TypeMarketplaceSearchView typeMarketplaceSearchView;

    /**
     * Each constant's SerializedName makes Gson write and read the lowercase key in place of the
     * constant's own name.
     */
    public enum TypeMarketViewType {
        @SerializedName("type_market_view_item")
        TYPE_MARKET_VIEW_ITEM,
        @SerializedName("type_market_open_marketplace")
        TYPE_MARKET_OPEN_MARKETPLACE,
        @SerializedName("type_market_view_collection")
        TYPE_MARKET_VIEW_COLLECTION,
        @SerializedName("type_market_view_portlet")
        TYPE_MARKET_VIEW_PORTLET,
        @SerializedName("type_marketplace_item_view")
        TYPE_MARKETPLACE_ITEM_VIEW,
        @SerializedName("type_marketplace_search_view")
        TYPE_MARKETPLACE_SEARCH_VIEW,
        @SerializedName("type_marketplace_market_view")
        TYPE_MARKETPLACE_MARKET_VIEW
    }

    public static final class TypeMarketViewCompanion {
        private TypeMarketViewCompanion() {
        }

        public TypeMarketViewCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // typeMarketViewPortlet takes no part in hashCode or toString.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(obj instanceof TypeMarketView)) {
            return false;
        }
        TypeMarketView typeMarketView = (TypeMarketView) obj;
        // type, previousScreen and refSource are compared by identity, and the rest are compared
        // with null-safe areEqual, including the portlet.
        return this.type == typeMarketView.type && this.previousScreen == typeMarketView.previousScreen && Intrinsics.areEqual(this.typeMarketViewItem, typeMarketView.typeMarketViewItem) && Intrinsics.areEqual(this.typeMarketOpenMarketplace, typeMarketView.typeMarketOpenMarketplace) && Intrinsics.areEqual(this.typeMarketViewCollection, typeMarketView.typeMarketViewCollection) && Intrinsics.areEqual(this.typeMarketViewPortlet, typeMarketView.typeMarketViewPortlet) && Intrinsics.areEqual(this.typeMarketplaceItemView, typeMarketView.typeMarketplaceItemView) && Intrinsics.areEqual(this.typeMarketplaceSearchView, typeMarketView.typeMarketplaceSearchView) && Intrinsics.areEqual(this.typeMarketplaceMarketView, typeMarketView.typeMarketplaceMarketView) && Intrinsics.areEqual(this.analyticsVersion, typeMarketView.analyticsVersion) && this.refSource == typeMarketView.refSource;
    }

    @Override
    public int hashCode() {
        TypeMarketViewType typeMarketViewType = this.type;
        // Fields enter the hash in the order type, previousScreen, item, open marketplace,
        // collection, a fixed slot for the portlet, item view, search view, market view,
        // analyticsVersion and refSource, with null adding 0.
        int iHashCode = (typeMarketViewType == null ? 0 : typeMarketViewType.hashCode()) * 31;
        Screen screen = this.previousScreen;
        int iHashCode2 = (iHashCode + (screen == null ? 0 : screen.hashCode())) * 31;
        TypeMarketViewItem typeMarketViewItem = this.typeMarketViewItem;
        int iHashCode3 = (iHashCode2 + (typeMarketViewItem == null ? 0 : typeMarketViewItem.hashCode())) * 31;
        TypeMarketOpenMarketplace typeMarketOpenMarketplace = this.typeMarketOpenMarketplace;
        int iHashCode4 = (iHashCode3 + (typeMarketOpenMarketplace == null ? 0 : typeMarketOpenMarketplace.hashCode())) * 31;
        TypeMarketViewCollection typeMarketViewCollection = this.typeMarketViewCollection;
        // The "+ 0" holds the portlet's slot: the collection's running sum is multiplied by 31
        // twice, so later fields still shift as if the portlet were hashed. Because this hash uses
        // only fields that equals also compares, equal objects still get equal hashes.
        int iHashCode5 = (((iHashCode4 + (typeMarketViewCollection == null ? 0 : typeMarketViewCollection.hashCode())) * 31) + 0) * 31;
        TypeMarketplaceItemViewItem typeMarketplaceItemViewItem = this.typeMarketplaceItemView;
        int iHashCode6 = (iHashCode5 + (typeMarketplaceItemViewItem == null ? 0 : typeMarketplaceItemViewItem.hashCode())) * 31;
        TypeMarketplaceSearchView typeMarketplaceSearchView = this.typeMarketplaceSearchView;
        int iHashCode7 = (iHashCode6 + (typeMarketplaceSearchView == null ? 0 : typeMarketplaceSearchView.hashCode())) * 31;
        TypeMarketplaceMarketView typeMarketplaceMarketView = this.typeMarketplaceMarketView;
        int iHashCode8 = (iHashCode7 + (typeMarketplaceMarketView == null ? 0 : typeMarketplaceMarketView.hashCode())) * 31;
        Integer num = this.analyticsVersion;
        int iHashCode9 = (iHashCode8 + (num == null ? 0 : num.hashCode())) * 31;
        RefSource refSource = this.refSource;
        // If every field is null, the result is 0.
        return iHashCode9 + (refSource != null ? refSource.hashCode() : 0);
    }

    @Override
    public String toString() {
        TypeMarketViewType typeMarketViewType = this.type;
        Screen screen = this.previousScreen;
        TypeMarketViewItem typeMarketViewItem = this.typeMarketViewItem;
        TypeMarketOpenMarketplace typeMarketOpenMarketplace = this.typeMarketOpenMarketplace;
        TypeMarketViewCollection typeMarketViewCollection = this.typeMarketViewCollection;
        TypeMarketplaceItemViewItem typeMarketplaceItemViewItem = this.typeMarketplaceItemView;
        TypeMarketplaceSearchView typeMarketplaceSearchView = this.typeMarketplaceSearchView;
        TypeMarketplaceMarketView typeMarketplaceMarketView = this.typeMarketplaceMarketView;
        Integer num = this.analyticsVersion;
        RefSource refSource = this.refSource;
        // The portlet slot always prints as the literal text null, whatever the field holds, so
        // two instances that equals tells apart can print the same text.
        return "TypeMarketView(type=" + typeMarketViewType + ", previousScreen=" + screen + ", typeMarketViewItem=" + typeMarketViewItem + ", typeMarketOpenMarketplace=" + typeMarketOpenMarketplace + ", typeMarketViewCollection=" + typeMarketViewCollection + ", typeMarketViewPortlet=" + null + ", typeMarketplaceItemView=" + typeMarketplaceItemViewItem + ", typeMarketplaceSearchView=" + typeMarketplaceSearchView + ", typeMarketplaceMarketView=" + typeMarketplaceMarketView + ", analyticsVersion=" + num + ", refSource=" + refSource + ")";
    }
}
