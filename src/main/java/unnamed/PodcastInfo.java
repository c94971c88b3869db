/*
 * Immutable holder for podcast details read by Gson, with each field mapped to a JSON key through
 * SerializedName. Every field is a nullable reference type, so a missing key stays null instead of
 * becoming 0 or false. Fields are set only through the constructors: one takes all fourteen
 * values, and a mask-based one replaces chosen arguments with null and backs the no-argument
 * constructor. equals, hashCode and toString all go through the fields in the constructor's
 * argument order, not in declaration order.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PodcastInfo {
    @SerializedName("cover")
    private final PodcastCover cover;

    @SerializedName("description")
    private final String description;

    /**
     * List equality is order-sensitive, so the same ids in a different order make two instances
     * unequal.
     */
    @SerializedName("friends_liked")
    private final List<Integer> friendsLiked;

    /**
     * The flags below are boxed Booleans, so three states are possible: true, false, and null when
     * the key is absent.
     */
    @SerializedName("is_donut")
    private final Boolean isDonut;

    @SerializedName("is_favorite")
    private final Boolean isFavorite;

    @SerializedName("is_random")
    private final Boolean isRandom;

    /**
     * Boxed counters such as plays can be null, which tells an absent value apart from a real 0.
     */
    @SerializedName("plays")
    private final Integer plays;

    /**
     * podcastId is null, not 0, when the key is missing.
     */
    @SerializedName("podcast_id")
    private final Integer podcastId;

    @SerializedName("position")
    private final Integer position;

    @SerializedName("post")
    private final String post;

    /**
     * Compared and hashed through BaseLinkButton's own equals and hashCode.
     */
    @SerializedName("restriction_button")
    private final BaseLinkButton restrictionButton;

    @SerializedName("restriction_description")
    private final String restrictionDescription;

    @SerializedName("restriction_text")
    private final String restrictionText;

    @SerializedName("rss_guid")
    private final String rssGuid;

    /**
     * 16383 is 2^14 − 1, so bits 0 to 13 are all set and all fourteen arguments become null; the
     * nulls passed in are overridden anyway.
     */
    public PodcastInfo() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check runs first; otherwise the other object must be a PodcastInfo and all
        // fourteen fields must match under the null-safe Intrinsics.areEqual, so two all-null
        // instances are equal.
        if (this != obj) {
            return (obj instanceof PodcastInfo) && Intrinsics.areEqual(this.cover, ((PodcastInfo) obj).cover) && Intrinsics.areEqual(this.description, ((PodcastInfo) obj).description) && Intrinsics.areEqual(this.isFavorite, ((PodcastInfo) obj).isFavorite) && Intrinsics.areEqual(this.plays, ((PodcastInfo) obj).plays) && Intrinsics.areEqual(this.position, ((PodcastInfo) obj).position) && Intrinsics.areEqual(this.rssGuid, ((PodcastInfo) obj).rssGuid) && Intrinsics.areEqual(this.restrictionDescription, ((PodcastInfo) obj).restrictionDescription) && Intrinsics.areEqual(this.restrictionText, ((PodcastInfo) obj).restrictionText) && Intrinsics.areEqual(this.restrictionButton, ((PodcastInfo) obj).restrictionButton) && Intrinsics.areEqual(this.friendsLiked, ((PodcastInfo) obj).friendsLiked) && Intrinsics.areEqual(this.isRandom, ((PodcastInfo) obj).isRandom) && Intrinsics.areEqual(this.post, ((PodcastInfo) obj).post) && Intrinsics.areEqual(this.isDonut, ((PodcastInfo) obj).isDonut) && Intrinsics.areEqual(this.podcastId, ((PodcastInfo) obj).podcastId);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-based polynomial with 0 for a null field, so objects that are equal
        // get equal hashes. An all-null instance hashes to 0, because every step multiplies 0 by
        // 31.
        PodcastCover podcastCover = this.cover;
        int iHashCode = (podcastCover == null ? 0 : podcastCover.hashCode()) * 31;
        String str = this.description;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.isFavorite;
        int iHashCode3 = (iHashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num = this.plays;
        int iHashCode4 = (iHashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.position;
        int iHashCode5 = (iHashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str2 = this.rssGuid;
        int iHashCode6 = (iHashCode5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.restrictionDescription;
        int iHashCode7 = (iHashCode6 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.restrictionText;
        int iHashCode8 = (iHashCode7 + (str4 == null ? 0 : str4.hashCode())) * 31;
        BaseLinkButton baseLinkButton = this.restrictionButton;
        int iHashCode9 = (iHashCode8 + (baseLinkButton == null ? 0 : baseLinkButton.hashCode())) * 31;
        List<Integer> list = this.friendsLiked;
        int iHashCode10 = (iHashCode9 + (list == null ? 0 : list.hashCode())) * 31;
        Boolean bool2 = this.isRandom;
        int iHashCode11 = (iHashCode10 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str5 = this.post;
        int iHashCode12 = (iHashCode11 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Boolean bool3 = this.isDonut;
        int iHashCode13 = (iHashCode12 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Integer num3 = this.podcastId;
        // The last field is added without the multiply by 31, which keeps the result in line with
        // the usual data-class formula.
        return iHashCode13 + (num3 != null ? num3.hashCode() : 0);
    }

    @Override
    public String toString() {
        PodcastCover podcastCover = this.cover;
        String str = this.description;
        Boolean bool = this.isFavorite;
        Integer num = this.plays;
        Integer num2 = this.position;
        String str2 = this.rssGuid;
        String str3 = this.restrictionDescription;
        String str4 = this.restrictionText;
        BaseLinkButton baseLinkButton = this.restrictionButton;
        List<Integer> list = this.friendsLiked;
        Boolean bool2 = this.isRandom;
        String str5 = this.post;
        Boolean bool3 = this.isDonut;
        Integer num3 = this.podcastId;
        // Null fields print as "null", for example PodcastInfo(cover=null, description=null, ...)
        // for the no-argument instance.
        return "PodcastInfo(cover=" + podcastCover + ", description=" + str + ", isFavorite=" + bool + ", plays=" + num + ", position=" + num2 + ", rssGuid=" + str2 + ", restrictionDescription=" + str3 + ", restrictionText=" + str4 + ", restrictionButton=" + baseLinkButton + ", friendsLiked=" + list + ", isRandom=" + bool2 + ", post=" + str5 + ", isDonut=" + bool3 + ", podcastId=" + num3 + ")";
    }

    /**
     * References are stored as given, so later changes to the caller's list show up in
     * friendsLiked, in equals and in hashCode.
     */
    public PodcastInfo(PodcastCover cover, String str, Boolean bool, Integer num, Integer num2, String str2, String str3, String str4, BaseLinkButton baseLinkButton, List<Integer> list, Boolean bool2, String str5, Boolean bool3, Integer num3) {
        this.cover = cover;
        this.description = str;
        this.isFavorite = bool;
        this.plays = num;
        this.position = num2;
        this.rssGuid = str2;
        this.restrictionDescription = str3;
        this.restrictionText = str4;
        this.restrictionButton = baseLinkButton;
        this.friendsLiked = list;
        this.isRandom = bool2;
        this.post = str5;
        this.isDonut = bool3;
        this.podcastId = num3;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public PodcastInfo(PodcastCover cover, String str, Boolean bool, Integer num, Integer num2, String str2, String str3, String str4, BaseLinkButton baseLinkButton, List list, Boolean bool2, String str5, Boolean bool3, Integer num3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 (value 1) is cover and bit 13 (value 8192) is podcastId, in argument order. For
        // example, mask 6 clears description and isFavorite. The marker argument is never read.
        this((i & 1) != 0 ? null : cover, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : bool, (i & 8) != 0 ? null : num, (i & 16) != 0 ? null : num2, (i & 32) != 0 ? null : str2, (i & 64) != 0 ? null : str3, (i & 128) != 0 ? null : str4, (i & 256) != 0 ? null : baseLinkButton, (i & 512) != 0 ? null : list, (i & 1024) != 0 ? null : bool2, (i & 2048) != 0 ? null : str5, (i & 4096) != 0 ? null : bool3, (i & 8192) != 0 ? null : num3);
    }
}
