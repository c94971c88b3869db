/*
 * Immutable Gson payload describing the result of a native ad show request. The six nullable
 * fields map to snake_case JSON keys. The two format fields are separate enum types with the same
 * three constants. A mask constructor lets callers null out any subset of arguments. The no-arg
 * constructor uses it to produce an all-null instance. equals and hashCode cover all six fields,
 * null-safely.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.Objects;

/**
 * @param actualSlotId Ad actual slot Id.
 * @param hasMyTargetAd MyTarget ad.
 * @param skippedSlots Slot id, which was skipped
 * @param skippedReasons error reason
 * @param adFormat Ad format.One of [reward,interstitial,preloader]
 * @param actualAdFormat Ad actual format.One of [reward,interstitial,preloader]
 *
 */
public final class VkBridgeShowNativeAdsItem implements VkBridge.Payload {

    /**
     * Ad format.One of [reward,interstitial,preloader]
     *
     */
    @SerializedName("ad_format")
    private final AdFormat adFormat;

    /**
     * Ad actual format.One of [reward,interstitial,preloader]
     *
     */
    @SerializedName("actual_ad_format")
    private final ActualAdFormat actualAdFormat;

    /**
     * Ad actual slot Id.
     *
     */
    @SerializedName("actual_slot_id")
    private final Integer actualSlotId;

    /**
     * MyTarget ad.
     *
     */
    @SerializedName("has_my_target_ad")
    private final Boolean hasMyTargetAd;

    /**
     * Slot id, which was skipped
     *
     */
    @SerializedName("skipped_slots")
    private final List<Integer> skippedSlots;

    /**
     * error reason
     *
     */
    @SerializedName("skipped_reasons")
    private final List<AdFailureReason> skippedReasons;

    /**
     * Gson maps the lowercase JSON strings to these constants by their SerializedName.
     */
    public enum AdFormat {

    @SerializedName("reward")
    REWARD,

    @SerializedName("interstitial")
    INTERSTITIAL,

    @SerializedName("preloader")
    PRELOADER
    }

    /**
     * Same constants as AdFormat but a distinct type, so the two fields cannot be compared or
     * assigned to each other directly.
     */
    public enum ActualAdFormat {

    @SerializedName("reward")
    REWARD,

    @SerializedName("interstitial")
    INTERSTITIAL,

    @SerializedName("preloader")
    PRELOADER
    }

    /**
     * 63 is 1+2+4+8+16+32, so all six bits are set and every field ends up null whatever arguments
     * are passed.
     */
    public VkBridgeShowNativeAdsItem() {
        this(null, null, null, null, null, null, 63, null);
    }

    /**
     * Argument order differs from field declaration order: adFormat, hasMyTargetAd, skippedSlots,
     * actualSlotId, actualAdFormat, skippedReasons. Positional callers must follow this order.
     */
    public VkBridgeShowNativeAdsItem(AdFormat adFormat, Boolean hasMyTargetAd, List<Integer> skippedSlots, Integer actualSlotId, ActualAdFormat actualAdFormat, List<? extends AdFailureReason> skippedReasons) {
        this.adFormat = adFormat;
        this.hasMyTargetAd = hasMyTargetAd;
        this.skippedSlots = skippedSlots;
        this.actualSlotId = actualSlotId;
        this.actualAdFormat = actualAdFormat;
        // The raw cast lets a List of any AdFailureReason subtype be stored in the field's
        // declared element type.
        this.skippedReasons = (List)skippedReasons;
    }

    // Each set bit in mask replaces the matching argument with null
    public VkBridgeShowNativeAdsItem(AdFormat adFormat, Boolean hasMyTargetAd, List skippedSlots, Integer actualSlotId, ActualAdFormat actualAdFormat, List skippedReasons, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, so adFormat and skippedSlots become null and the
        // other four arguments are kept.
        this((mask & 1) != 0 ? null : adFormat, (mask & 2) != 0 ? null : hasMyTargetAd, (mask & 4) != 0 ? null : skippedSlots, (mask & 8) != 0 ? null : actualSlotId, (mask & 16) != 0 ? null : actualAdFormat, (mask & 32) != 0 ? null : skippedReasons);
    }

    @Override
    public String toString() {
        // The printed name starts with "Type", so it differs from the class name.
        return "TypeVkBridgeShowNativeAdsItem(adFormat=" + this.adFormat
                + ", hasMyTargetAd=" + this.hasMyTargetAd
                + ", skippedSlots=" + this.skippedSlots
                + ", actualSlotId=" + this.actualSlotId
                + ", actualAdFormat=" + this.actualAdFormat
                + ", skippedReasons=" + this.skippedReasons + ")";
    }

    @Override
    public int hashCode() {
        // A null field adds 0, and the fixed order with factor 31 makes equal instances hash
        // equally, consistent with equals.
        int result = this.adFormat == null ? 0 : this.adFormat.hashCode();
        result = result * 31 + (this.hasMyTargetAd == null ? 0 : this.hasMyTargetAd.hashCode());
        result = result * 31 + (this.skippedSlots == null ? 0 : this.skippedSlots.hashCode());
        result = result * 31 + (this.actualSlotId == null ? 0 : this.actualSlotId.hashCode());
        result = result * 31 + (this.actualAdFormat == null ? 0 : this.actualAdFormat.hashCode());
        result = result * 31 + (this.skippedReasons == null ? 0 : this.skippedReasons.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VkBridgeShowNativeAdsItem)) {
            return false;
        } else {
            VkBridgeShowNativeAdsItem that = (VkBridgeShowNativeAdsItem)other;
            // Both enum fields are compared by reference, which also treats two nulls as equal.
            if (this.adFormat != that.adFormat) {
                return false;
            } else if (!Objects.equals(this.hasMyTargetAd, that.hasMyTargetAd)) {
                return false;
            } else if (!Objects.equals(this.skippedSlots, that.skippedSlots)) {
                return false;
            } else if (!Objects.equals(this.actualSlotId, that.actualSlotId)) {
                return false;
            } else if (this.actualAdFormat != that.actualAdFormat) {
                return false;
            } else {
                return Objects.equals(this.skippedReasons, that.skippedReasons);
            }
        }
    }

    
}
