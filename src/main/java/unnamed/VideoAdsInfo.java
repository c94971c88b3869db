/*
 * Immutable ad details whose six nullable fields map to JSON keys through Gson's SerializedName.
 * The mask constructor fills omitted fields with null, and equals, hashCode and toString cover all
 * six fields in declaration order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoAdsInfo {
    @SerializedName("title")
    private final String title;

    @SerializedName("owner_title")
    private final String ownerTitle;

    @SerializedName("disclaimer")
    private final String disclaimer;

    @SerializedName("age_restrictions")
    private final String ageRestrictions;

    @SerializedName("type")
    private final AdsType type;

    @SerializedName("is_app")
    private final Boolean isApp;

    /**
     * Values are stored as given, and none is checked for null.
     */
    public VideoAdsInfo(String title, String ownerTitle, String disclaimer, String ageRestrictions, AdsType type, Boolean isApp) {
        this.title = title;
        this.ownerTitle = ownerTitle;
        this.disclaimer = disclaimer;
        this.ageRestrictions = ageRestrictions;
        this.type = type;
        this.isApp = isApp;
    }

    public VideoAdsInfo() {
        // 63 sets all six mask bits (1+2+4+8+16+32), so every field is null.
        this(null, null, null, null, null, null, 63, null);
    }

    public VideoAdsInfo(String str, String str2, String str3, String str4, AdsType adsType, Boolean bool, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 nulls title, 2 ownerTitle, 4 disclaimer, 8 ageRestrictions, 16 type and 32 isApp.
        // For example, mask 5 keeps only ownerTitle, ageRestrictions, type and isApp from the
        // arguments.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : adsType, (i & 32) != 0 ? null : bool);
    }

    /**
     * Compares field by field in a null-safe way, so two instances with all fields null are equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoAdsInfo)) {
            return false;
        }
        VideoAdsInfo videoAdsInfo = (VideoAdsInfo) other;
        if (!Intrinsics.areEqual(this.title, videoAdsInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerTitle, videoAdsInfo.ownerTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disclaimer, videoAdsInfo.disclaimer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageRestrictions, videoAdsInfo.ageRestrictions)) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough here.
        if (this.type != videoAdsInfo.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isApp, videoAdsInfo.isApp)) {
            return false;
        }
        return true;
    }

    /**
     * A fold with multiplier 31 in which a null field adds 0. For example, if only isApp is TRUE
     * the result is Boolean.TRUE.hashCode(), 1231, since every earlier term is 0.
     */
    public int hashCode() {
        String str = this.title;
        int hashCode = 0;
        int hashCode2 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.ownerTitle;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.disclaimer;
        int hashCode5 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.ageRestrictions;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        AdsType adsType = this.type;
        int hashCode7 = (hashCode6 + (adsType == null ? 0 : adsType.hashCode())) * 31;
        Boolean bool = this.isApp;
        if (bool != null) {
            hashCode = bool.hashCode();
        }
        return hashCode7 + hashCode;

    }

    /**
     * Prints the fields in declaration order, with absent ones shown as null.
     */
    public String toString() {
        return "VideoAdsInfo(title=" + this.title + ", ownerTitle=" + this.ownerTitle + ", disclaimer=" + this.disclaimer + ", ageRestrictions=" + this.ageRestrictions + ", type=" + this.type + ", isApp=" + this.isApp + ')';
    }

    /**
     * Each constant's Gson name equals the string held in value, so getValue returns the same text
     * used in JSON.
     */
    public enum AdsType {
        @SerializedName("ads_vk_short_video")
        ADS_VK_SHORT_VIDEO("ads_vk_short_video"),
        @SerializedName("ads_mail_short_video")
        ADS_MAIL_SHORT_VIDEO("ads_mail_short_video");

        private final String value;

        AdsType(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
