/*
 * Immutable value holding one non-null suggestion string; equality, hash code and toString all
 * depend only on that string, so two items with equal text are interchangeable as set or map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestItem {
    private final String suggest;

    public SuggestItem(String suggest) {
        Intrinsics.checkNotNullParameter(suggest, "suggest"); 
        this.suggest = suggest;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuggestItem)) return false;

        SuggestItem that = (SuggestItem) other;

        // Only the string is compared; suggest is never null because the constructor rejects null,
        // so this matches hashCode.
        if (!Intrinsics.areEqual(this.suggest, that.suggest)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.suggest.hashCode();
    }

    public final String getSuggest() {
        return this.suggest;
    }

    @Override
    public String toString() {
        return "SuggestItem(suggest=" + this.suggest + ")";
    }

}
