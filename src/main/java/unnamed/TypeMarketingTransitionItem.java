/*
 * Event-schema entity carrying four strings, campaign, event, source and url, each mapped by Gson
 * to a JSON key of the same name. Equality compares all four fields, and hashing folds them in the
 * same order.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TypeMarketingTransitionItem implements EventSchema.Entity {

    @SerializedName("campaign")
    private String campaign;

    @SerializedName("event")
    private String event;

    @SerializedName("source")
    private String source;

    @SerializedName("url")
    private String url;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeMarketingTransitionItem)) {
            return false;
        }
        TypeMarketingTransitionItem typeMarketingTransitionItem = (TypeMarketingTransitionItem) obj;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal.
        if (!Intrinsics.areEqual(this.campaign, typeMarketingTransitionItem.campaign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.event, typeMarketingTransitionItem.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, typeMarketingTransitionItem.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, typeMarketingTransitionItem.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from campaign's hash times 31 and folds event in through HashUtils.combine;
        // source and url then follow in the usual 31-multiplier pattern.
        int hashCode = HashUtils.combine(this.event, this.campaign.hashCode() * 31, 31);
        String str = this.source;
        int i = 0;
        // A null source or url contributes 0 instead of a hash.
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "TypeMarketingTransitionItem(campaign=" + this.campaign + ", event=" + this.event + ", source=" + this.source + ", url=" + this.url + ")";
    }
}
