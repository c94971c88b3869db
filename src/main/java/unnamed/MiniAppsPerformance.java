/*
 * Holds one immutable record of timing strings, outcome flags, ids and error details for logging.
 * Every value is fixed at construction, and nothing is validated or parsed here. No accessors are
 * declared, so the values leave an instance only through reflective serialization or the
 * overridden equals, hashCode and toString. Records built from equal inputs are equal and hash
 * alike, so they behave as plain values in collections.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Log event with 23 nullable fields, all serialized under the SerializedName names. Timings are kept as
 * strings. equals, hashCode, toString and the mask constructor all list the fields in one order,
 * so adding or reordering a field means updating all of them together.
 */
public final class MiniAppsPerformance implements StatEvents.LogEvent {
    /**
     * The fourteen timing fields from here through endTime are stored exactly as passed in; no
     * format, unit or ordering between them is checked.
     */
    @SerializedName("start_time")
    private final String startTime;
    @SerializedName("resolve_screen_name_time")
    private final String resolveScreenNameTime;
    @SerializedName("get_service_app_time")
    private final String getServiceAppTime;
    @SerializedName("embedded_url_time")
    private final String embeddedUrlTime;
    @SerializedName("screen_open_time")
    private final String screenOpenTime;
    @SerializedName("odr_start_load_time")
    private final String odrStartLoadTime;
    @SerializedName("odr_end_load_time")
    private final String odrEndLoadTime;
    @SerializedName("odr_unzip_time")
    private final String odrUnzipTime;
    @SerializedName("webview_start_load_time")
    private final String webviewStartLoadTime;
    @SerializedName("webview_dns_look_up_time")
    private final String webviewDnsLookUpTime;
    @SerializedName("webview_end_load_time")
    private final String webviewEndLoadTime;
    @SerializedName("webview_render_time")
    private final String webviewRenderTime;
    @SerializedName("app_init_time")
    private final String appInitTime;
    @SerializedName("end_time")
    private final String endTime;
    /**
     * Boxed so the flag has three states: true, false, and null when unset. With default settings
     * Gson leaves null fields out of the JSON, so an unset flag is absent rather than false.
     */
    @SerializedName("is_success")
    private final Boolean isSuccess;
    /**
     * A boxed Integer, so a missing id stays null instead of defaulting to 0.
     */
    @SerializedName("app_id")
    private final Integer appId;
    @SerializedName("webview_url")
    private final String webviewUrl;
    /**
     * fromCache, isOdr and hasOdrArchive are set independently; nothing here keeps them consistent
     * with each other or with the odr timing fields.
     */
    @SerializedName("from_cache")
    private final Boolean fromCache;
    @SerializedName("is_odr")
    private final Boolean isOdr;
    @SerializedName("has_odr_archive")
    private final Boolean hasOdrArchive;
    @SerializedName("odr_version")
    private final Integer odrVersion;
    /**
     * errorCode and errorDescription are filled independently of isSuccess, so any combination of
     * the three can be stored.
     */
    @SerializedName("error_code")
    private final Integer errorCode;
    @SerializedName("error_description")
    private final String errorDescription;

    /**
     * 8388607 is 2^23 - 1, so all 23 mask bits are set and every field ends up null, whatever the
     * null arguments beside the mask.
     */
    public MiniAppsPerformance() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 8388607, null);
    }

    /**
     * Parameters follow field order: str through str14 are the timing fields, then bool isSuccess,
     * num appId, str15 webviewUrl, bool2 fromCache, bool3 isOdr, bool4 hasOdrArchive, num2
     * odrVersion, num3 errorCode and str16 errorDescription. Swapping two arguments of the same
     * type still compiles, so callers must keep this order.
     */
    public MiniAppsPerformance(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, Boolean bool, Integer num, String str15, Boolean bool2, Boolean bool3, Boolean bool4, Integer num2, Integer num3, String str16) {
        // Plain assignment: strings and boxed values are stored as given, with nothing trimmed or
        // converted.
        this.startTime = str;
        this.resolveScreenNameTime = str2;
        this.getServiceAppTime = str3;
        this.embeddedUrlTime = str4;
        this.screenOpenTime = str5;
        this.odrStartLoadTime = str6;
        this.odrEndLoadTime = str7;
        this.odrUnzipTime = str8;
        this.webviewStartLoadTime = str9;
        this.webviewDnsLookUpTime = str10;
        this.webviewEndLoadTime = str11;
        this.webviewRenderTime = str12;
        this.appInitTime = str13;
        this.endTime = str14;
        this.isSuccess = bool;
        this.appId = num;
        // Kept as a plain string; no URL parsing or normalization happens here.
        this.webviewUrl = str15;
        this.fromCache = bool2;
        this.isOdr = bool3;
        this.hasOdrArchive = bool4;
        this.odrVersion = num2;
        this.errorCode = num3;
        this.errorDescription = str16;
    }

    /**
     * Fields are copied into locals and joined in declaration order. A null prints as the word
     * null, so a null field and the string "null" look the same in the output.
     */
    @Override
    public String toString() {
        String str = this.startTime;
        String str2 = this.resolveScreenNameTime;
        String str3 = this.getServiceAppTime;
        String str4 = this.embeddedUrlTime;
        String str5 = this.screenOpenTime;
        String str6 = this.odrStartLoadTime;
        String str7 = this.odrEndLoadTime;
        String str8 = this.odrUnzipTime;
        String str9 = this.webviewStartLoadTime;
        String str10 = this.webviewDnsLookUpTime;
        String str11 = this.webviewEndLoadTime;
        String str12 = this.webviewRenderTime;
        String str13 = this.appInitTime;
        String str14 = this.endTime;
        Boolean bool = this.isSuccess;
        Integer num = this.appId;
        String str15 = this.webviewUrl;
        Boolean bool2 = this.fromCache;
        Boolean bool3 = this.isOdr;
        Boolean bool4 = this.hasOdrArchive;
        Integer num2 = this.odrVersion;
        Integer num3 = this.errorCode;
        String str16 = this.errorDescription;
        return "TypeMiniAppsPerformance(startTime=" + str + ", resolveScreenNameTime=" + str2 + ", getServiceAppTime=" + str3 + ", embeddedUrlTime=" + str4 + ", screenOpenTime=" + str5 + ", odrStartLoadTime=" + str6 + ", odrEndLoadTime=" + str7 + ", odrUnzipTime=" + str8 + ", webviewStartLoadTime=" + str9 + ", webviewDnsLookUpTime=" + str10 + ", webviewEndLoadTime=" + str11 + ", webviewRenderTime=" + str12 + ", appInitTime=" + str13 + ", endTime=" + str14 + ", isSuccess=" + bool + ", appId=" + num + ", webviewUrl=" + str15 + ", fromCache=" + bool2 + ", isOdr=" + bool3 + ", hasOdrArchive=" + bool4 + ", odrVersion=" + num2 + ", errorCode=" + num3 + ", errorDescription=" + str16 + ")";
    }

    /**
     * Folds each field into the total as (total + h) * 31, with null counted as 0 and int overflow
     * wrapping silently; the last field is added without a final multiply.
     */
    @Override
    public int hashCode() {
        String str = this.startTime;
        // i holds the hash of errorDescription and stays 0 when that field is null.
        int i = 0;
        // Because each step multiplies after adding, earlier fields carry higher powers of 31, so
        // swapping two values between fields changes the hash.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.resolveScreenNameTime;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.getServiceAppTime;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.embeddedUrlTime;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.screenOpenTime;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.odrStartLoadTime;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.odrEndLoadTime;
        int hashCode7 = (hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.odrUnzipTime;
        int hashCode8 = (hashCode7 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.webviewStartLoadTime;
        int hashCode9 = (hashCode8 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.webviewDnsLookUpTime;
        int hashCode10 = (hashCode9 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.webviewEndLoadTime;
        int hashCode11 = (hashCode10 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.webviewRenderTime;
        int hashCode12 = (hashCode11 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.appInitTime;
        int hashCode13 = (hashCode12 + (str13 == null ? 0 : str13.hashCode())) * 31;
        String str14 = this.endTime;
        int hashCode14 = (hashCode13 + (str14 == null ? 0 : str14.hashCode())) * 31;
        // Example: a record with only isSuccess set to TRUE hashes to 1231 multiplied by 31 eight
        // times, once here and once for each later step, wrapped to int.
        Boolean bool = this.isSuccess;
        int hashCode15 = (hashCode14 + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num = this.appId;
        int hashCode16 = (hashCode15 + (num == null ? 0 : num.hashCode())) * 31;
        String str15 = this.webviewUrl;
        int hashCode17 = (hashCode16 + (str15 == null ? 0 : str15.hashCode())) * 31;
        Boolean bool2 = this.fromCache;
        int hashCode18 = (hashCode17 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.isOdr;
        int hashCode19 = (hashCode18 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Boolean bool4 = this.hasOdrArchive;
        int hashCode20 = (hashCode19 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        Integer num2 = this.odrVersion;
        int hashCode21 = (hashCode20 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.errorCode;
        int hashCode22 = (hashCode21 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str16 = this.errorDescription;
        // Example: a record with only errorDescription set to "a" hashes to 97, since this field
        // is added after the final multiply.
        if (str16 != null) {
            i = str16.hashCode();
        }
        return hashCode22 + i;
    }

    /**
     * Compares the fields one by one in declaration order and returns false at the first mismatch;
     * null matches only null, so FALSE and unset differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof would also accept subclasses, but the class is final, so only
        // MiniAppsPerformance instances get past this check.
        if (!(obj instanceof MiniAppsPerformance)) {
            return false;
        }
        MiniAppsPerformance miniAppsPerformance = (MiniAppsPerformance) obj;
        if (!Intrinsics.areEqual(this.startTime, miniAppsPerformance.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resolveScreenNameTime, miniAppsPerformance.resolveScreenNameTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getServiceAppTime, miniAppsPerformance.getServiceAppTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.embeddedUrlTime, miniAppsPerformance.embeddedUrlTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenOpenTime, miniAppsPerformance.screenOpenTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.odrStartLoadTime, miniAppsPerformance.odrStartLoadTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.odrEndLoadTime, miniAppsPerformance.odrEndLoadTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.odrUnzipTime, miniAppsPerformance.odrUnzipTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewStartLoadTime, miniAppsPerformance.webviewStartLoadTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewDnsLookUpTime, miniAppsPerformance.webviewDnsLookUpTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewEndLoadTime, miniAppsPerformance.webviewEndLoadTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewRenderTime, miniAppsPerformance.webviewRenderTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appInitTime, miniAppsPerformance.appInitTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTime, miniAppsPerformance.endTime)) {
            return false;
        }
        // Boolean and Integer fields are compared through equals, so two separately boxed values
        // such as 1000 and 1000 count as equal.
        if (!Intrinsics.areEqual(this.isSuccess, miniAppsPerformance.isSuccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appId, miniAppsPerformance.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewUrl, miniAppsPerformance.webviewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromCache, miniAppsPerformance.fromCache)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isOdr, miniAppsPerformance.isOdr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasOdrArchive, miniAppsPerformance.hasOdrArchive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.odrVersion, miniAppsPerformance.odrVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, miniAppsPerformance.errorCode)) {
            return false;
        }
        // The last comparison's result is returned directly, so two records with every field null
        // are equal.
        return Intrinsics.areEqual(this.errorDescription, miniAppsPerformance.errorDescription);
    }

    /**
     * Each bit of i, from bit 0 for str up to bit 22 (4194304) for str16, replaces that argument
     * with null. For example, i = 16384 (bit 14) nulls isSuccess, while i = 0 passes all 23
     * arguments through. The marker parameter is never read.
     */
    public MiniAppsPerformance(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, Boolean bool, Integer num, String str15, Boolean bool2, Boolean bool3, Boolean bool4, Integer num2, Integer num3, String str16, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5, (i & 32) != 0 ? null : str6, (i & 64) != 0 ? null : str7, (i & 128) != 0 ? null : str8, (i & 256) != 0 ? null : str9, (i & 512) != 0 ? null : str10, (i & 1024) != 0 ? null : str11, (i & 2048) != 0 ? null : str12, (i & 4096) != 0 ? null : str13, (i & 8192) != 0 ? null : str14, (i & 16384) != 0 ? null : bool, (i & 32768) != 0 ? null : num, (i & 65536) != 0 ? null : str15, (i & 131072) != 0 ? null : bool2, (i & 262144) != 0 ? null : bool3, (i & 524288) != 0 ? null : bool4, (i & 1048576) != 0 ? null : num2, (i & 2097152) != 0 ? null : num3, (i & 4194304) != 0 ? null : str16);
    }
}
