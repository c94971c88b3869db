/*
 * Immutable Gson model of ten nullable values. Each value is read from the JSON key named in its
 * SerializedName annotation, and a field stays null when its key is absent. The masked constructor
 * lets a caller omit any subset of arguments by setting one bit per parameter, and the no-argument
 * constructor uses it to build an instance with all fields null. equals, hashCode and toString all
 * walk the fields in one shared order, so the three stay consistent.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupsAdsEasyPromote {
    @SerializedName("has_main_screen_button")
    private final Boolean hasMainScreenButton;
    @SerializedName("has_promote_post_button")
    private final Boolean hasPromotePostButton;
    @SerializedName("link_badge")
    private final Integer linkBadge;
    @SerializedName("market_available")
    private final Boolean marketAvailable;

    @SerializedName("link_url")
    private final String linkUrl;
    @SerializedName("link_text")
    private final String linkText;
    @SerializedName("messages")
    private final Messages messages;
    /**
     * The element type is Object, so Gson fills the list with its generic types: maps, lists,
     * Double numbers, strings and booleans.
     */
    @SerializedName("addresses")
    private final List<Object> addresses;

    @SerializedName("promote_banner")
    private final PromoteBanner promoteBanner;
    @SerializedName("top_posts_ids")
    private final List<Integer> topPostsIds;

    public GroupsAdsEasyPromote() {
        // 1023 is binary 1111111111. All ten mask bits are set, so the masked constructor replaces
        // every argument with null.
        this(null, null, null, null, null, null, null, null, null, null, 1023, (DefaultConstructorMarker) null);
    }

    /**
     * Stores each reference as given; the lists are assigned directly and are not copied here.
     */
    public GroupsAdsEasyPromote(Boolean hasMainScreenButton, Boolean hasPromotePostButton, Integer linkBadge, PromoteBanner promoteBanner, List<Integer> topPostsIds, List<Object> addresses, Messages messages, String linkUrl, String linkText, Boolean marketAvailable) {
        this.hasMainScreenButton = hasMainScreenButton;
        this.hasPromotePostButton = hasPromotePostButton;
        this.linkBadge = linkBadge;
        this.promoteBanner = promoteBanner;
        this.topPostsIds = topPostsIds;
        this.addresses = addresses;
        this.messages = messages;
        this.linkUrl = linkUrl;
        this.linkText = linkText;
        this.marketAvailable = marketAvailable;
    }

    /**
     * Bit k of i (value 1 shl k) stands for the k-th parameter in declaration order, and a set bit
     * discards that argument in favor of null. Example: i = 6 sets bits 1 and 2, so
     * hasPromotePostButton and linkBadge become null and the other arguments are kept. The marker
     * argument only gives this constructor a distinct signature.
     */
    public GroupsAdsEasyPromote(Boolean hasMainScreenButton, Boolean hasPromotePostButton, Integer linkBadge, PromoteBanner promoteBanner, List topPostsIds, List addresses, Messages messages, String linkUrl, String linkText, Boolean marketAvailable, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : hasMainScreenButton, (i & 2) != 0 ? null : hasPromotePostButton, (i & 4) != 0 ? null : linkBadge, (i & 8) != 0 ? null : promoteBanner, (i & 16) != 0 ? null : topPostsIds, (i & 32) != 0 ? null : addresses, (i & 64) != 0 ? null : messages, (i & 128) != 0 ? null : linkUrl, (i & 256) != 0 ? null : linkText, (i & 512) != 0 ? null : marketAvailable);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupsAdsEasyPromote)) {
            return false;
        }
        GroupsAdsEasyPromote groupsAdsEasyPromote = (GroupsAdsEasyPromote) obj;
        if (!Intrinsics.areEqual(this.hasMainScreenButton, groupsAdsEasyPromote.hasMainScreenButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasPromotePostButton, groupsAdsEasyPromote.hasPromotePostButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkBadge, groupsAdsEasyPromote.linkBadge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promoteBanner, groupsAdsEasyPromote.promoteBanner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topPostsIds, groupsAdsEasyPromote.topPostsIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addresses, groupsAdsEasyPromote.addresses)) {
            return false;
        }
        if (this.messages != groupsAdsEasyPromote.messages) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkUrl, groupsAdsEasyPromote.linkUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkText, groupsAdsEasyPromote.linkText)) {
            return false;
        }
        return Intrinsics.areEqual(this.marketAvailable, groupsAdsEasyPromote.marketAvailable);
    }

    /**
     * Folds the fields in the same order as equals, using multiplier 31 and counting null as 0.
     * Example: if every field is null the result is 0. If only marketAvailable is TRUE, the result
     * is Boolean.TRUE.hashCode(), which is 1231, because it is the last field and is not
     * multiplied.
     */
    public int hashCode() {
        Boolean bool = this.hasMainScreenButton;
        int iHashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Boolean bool2 = this.hasPromotePostButton;
        int iHashCode2 = (iHashCode + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Integer num = this.linkBadge;
        int iHashCode3 = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        PromoteBanner promoteBanner = this.promoteBanner;
        int iHashCode4 = (iHashCode3 + (promoteBanner == null ? 0 : promoteBanner.hashCode())) * 31;
        List<Integer> list = this.topPostsIds;
        int iHashCode5 = (iHashCode4 + (list == null ? 0 : list.hashCode())) * 31;
        List<Object> list2 = this.addresses;
        int iHashCode6 = (iHashCode5 + (list2 == null ? 0 : list2.hashCode())) * 31;
        Messages messages = this.messages;
        int iHashCode7 = (iHashCode6 + (messages == null ? 0 : messages.hashCode())) * 31;
        String str = this.linkUrl;
        int iHashCode8 = (iHashCode7 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.linkText;
        int iHashCode9 = (iHashCode8 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool3 = this.marketAvailable;
        return iHashCode9 + (bool3 != null ? bool3.hashCode() : 0);
    }

    /**
     * Renders every field by name in the same order, for example
     * GroupsAdsEasyPromote(hasMainScreenButton=null, ..., marketAvailable=true).
     */
    public String toString() {
        Boolean bool = this.hasMainScreenButton;
        Boolean bool2 = this.hasPromotePostButton;
        Integer num = this.linkBadge;
        PromoteBanner promoteBanner = this.promoteBanner;
        List<Integer> list = this.topPostsIds;
        List<Object> list2 = this.addresses;
        Messages messages = this.messages;
        String str = this.linkUrl;
        String str2 = this.linkText;
        Boolean bool3 = this.marketAvailable;
        return "GroupsAdsEasyPromote(hasMainScreenButton=" + bool + ", hasPromotePostButton=" + bool2 + ", linkBadge=" + num + ", promoteBanner=" + promoteBanner + ", topPostsIds=" + list + ", addresses=" + list2 + ", messages=" + messages + ", linkUrl=" + str + ", linkText=" + str2 + ", marketAvailable=" + bool3 + ")";
    }
}
