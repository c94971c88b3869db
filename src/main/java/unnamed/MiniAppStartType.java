/*
 * Immutable log event for a mini-app start, holding an app id, several timing values kept as
 * strings and a flag named isOdr. Gson writes each field under the snake_case name in its
 * SerializedName annotation. Any field may be null, and equality, hash and string form all use all
 * seven fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MiniAppStartType implements LogEvents.LogEvent {
    @SerializedName("app_init_time")
    private final String appInitTime;
    @SerializedName("app_id")
    private final Integer appId;
    @SerializedName("dns_lookup_time")
    private final String dnsLookupTime;
    @SerializedName("is_odr")
    private final Boolean isOdr;
    @SerializedName("load_time")
    private final String loadTime;
    @SerializedName("render_time")
    private final String renderTime;
    @SerializedName("start_time")
    private final String startTime;

    /**
     * Sets every field to null, because the mask 127 has all seven low bits set and the defaulting
     * constructor replaces each flagged argument with null.
     */
    public MiniAppStartType() {
        this(null, null, null, null, null, null, null, 127, null);
    }

    public MiniAppStartType(Integer appId, String startTime, String dnsLookupTime, String renderTime, String appInitTime, String loadTime, Boolean isOdr) {
        this.appId = appId;
        this.startTime = startTime;
        this.dnsLookupTime = dnsLookupTime;
        this.renderTime = renderTime;
        this.appInitTime = appInitTime;
        this.loadTime = loadTime;
        this.isOdr = isOdr;
    }

    /**
     * Bit k of i, counting from 0 for appId up to 6 for isOdr, turns the matching argument into
     * null; e.g. i = 6 nulls startTime and dnsLookupTime and keeps the rest. The marker argument
     * is never read.
     */
    public MiniAppStartType(Integer appId, String startTime, String dnsLookupTime, String renderTime, String appInitTime, String loadTime, Boolean isOdr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : appId, (i & 2) != 0 ? null : startTime, (i & 4) != 0 ? null : dnsLookupTime, (i & 8) != 0 ? null : renderTime, (i & 16) != 0 ? null : appInitTime, (i & 32) != 0 ? null : loadTime, (i & 64) != 0 ? null : isOdr);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MiniAppStartType)) {
            return false;
        }
        MiniAppStartType miniAppStartType = (MiniAppStartType) other;
        // Intrinsics.areEqual treats two nulls as equal, so two events whose fields are all null
        // compare equal.
        if (!Intrinsics.areEqual(this.appId, miniAppStartType.appId) || !Intrinsics.areEqual(this.startTime, miniAppStartType.startTime) || !Intrinsics.areEqual(this.dnsLookupTime, miniAppStartType.dnsLookupTime) || !Intrinsics.areEqual(this.renderTime, miniAppStartType.renderTime) || !Intrinsics.areEqual(this.appInitTime, miniAppStartType.appInitTime) || !Intrinsics.areEqual(this.loadTime, miniAppStartType.loadTime) || !Intrinsics.areEqual(this.isOdr, miniAppStartType.isOdr)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.appId;
        // Folds the fields in constructor order with multiplier 31, with a null field adding 0, so
        // an event whose fields are all null hashes to 0.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.startTime;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.dnsLookupTime;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.renderTime;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.appInitTime;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.loadTime;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Boolean bool = this.isOdr;
        return hashCode6 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public String toString() {
        Integer num = this.appId;
        String str = this.startTime;
        String str2 = this.dnsLookupTime;
        String str3 = this.renderTime;
        String str4 = this.appInitTime;
        String str5 = this.loadTime;
        Boolean bool = this.isOdr;
        // Printed under the label TypeMiniAppStart, with null fields shown as the text null.
        return "TypeMiniAppStart(appId=" + num + ", startTime=" + str + ", dnsLookupTime=" + str2 + ", renderTime=" + str3 + ", appInitTime=" + str4 + ", loadTime=" + str5 + ", isOdr=" + bool + ")";
    }
}
