/*
 * Immutable pair of an ad type and a skip reason. Equality compares both fields with ==, so two
 * instances are equal only when each field refers to the same object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Информация о причине пропуска слота.
 *
 * @property adType тип рекламы
 * @property reason причина пропуска
 */
public final class AdSlotSkipInfo {

    private final AdType adType;
    private final SkipReason reason;

    public AdSlotSkipInfo(AdType adType, SkipReason reason) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.adType = adType;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof AdSlotSkipInfo) {
            AdSlotSkipInfo another = (AdSlotSkipInfo) other;
            return this.adType == another.adType && this.reason == another.reason;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The field hashes are combined as adType*31 + reason; for example, hashes 2 and 5 give
        // 67. Swapping the two values usually changes the result.
        return (this.adType.hashCode() * 31) + this.reason.hashCode();
    }

    public final SkipReason getReason() {
        return this.reason;
    }

    public final AdType getAdType() {
        return this.adType;
    }

    @Override
    public String toString() {
        AdType adType = this.adType;
        SkipReason reason = this.reason;
        return "AdSlotSkipInfo(adType=" + adType + ", reason=" + reason + ")";
    }

}
