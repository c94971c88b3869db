/*
 * Immutable Gson-mapped value that pairs an optional text color with an optional weight, and gives
 * both value-style equality, hashing and a readable string. A field missing from the JSON stays
 * null. The no-arg constructor builds the all-null instance through the default-argument
 * constructor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExploreStyleBaseText {
    @SerializedName("color")
    private final ExploreColor color;
    @SerializedName("weight")
    private final ExploreWeight weight;

    public ExploreStyleBaseText() {
        this(null, null, 3, null);
    }

    public ExploreStyleBaseText(ExploreColor exploreColor, ExploreWeight exploreWeight) {
        this.color = exploreColor;
        this.weight = exploreWeight;
    }

    /**
     * Bit 1 of i replaces color with null and bit 2 replaces weight. For example, mask 3 from the
     * no-arg constructor nulls both, whatever arguments were passed.
     */
    public ExploreStyleBaseText(ExploreColor exploreColor, ExploreWeight exploreWeight, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : exploreColor, (i & 2) != 0 ? null : exploreWeight);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreStyleBaseText)) {
            return false;
        }
        ExploreStyleBaseText exploreStyleBaseText = (ExploreStyleBaseText) obj;
        // Fields are compared by identity, not equals, so two instances match only when they hold
        // the very same color and weight objects.
        if (this.color != exploreStyleBaseText.color || this.weight != exploreStyleBaseText.weight) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ExploreColor exploreColor = this.color;
        int i = 0;
        // A null field hashes as 0. For example, a color hashing to 5 with a null weight gives
        // 5*31+0 = 155.
        int hashCode = (exploreColor == null ? 0 : exploreColor.hashCode()) * 31;
        ExploreWeight exploreWeight = this.weight;
        if (exploreWeight != null) {
            i = exploreWeight.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        ExploreColor exploreColor = this.color;
        ExploreWeight exploreWeight = this.weight;
        return "ExploreStylesStyleBaseText(color=" + exploreColor + ", weight=" + exploreWeight + ")";
    }
}
