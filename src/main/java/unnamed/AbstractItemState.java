/*
 * Keeps up to two items, a ParcelableItem and a NamedItem, with int keys taken from their id and
 * sourceId, and writes all four to a Serializer stream. The setters keep each key in step with its
 * item, while copyFrom copies fields as they are. Equality, hashing and emptiness look only at the
 * two keys, so different item objects with the same ids compare equal. The nested Builder joins
 * item names into one comma-separated string.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public abstract class AbstractItemState extends Serializer.StreamParcelableAdapter {
    public static final Companion EMPTY = new Companion(null);
    private ParcelableItem primary;
    private NamedItem secondary;
    /**
     * Holds primary.id, or 0 when primary is null, so an item whose id is 0 looks the same as no
     * item to equals and isEmpty.
     */
    private int primaryCount;
    private int secondaryCount;

    public final NamedItem getSecondary() {
        return secondary;
    }

    /**
     * Adds the primary name before the secondary one and skips a null item, so whichever name
     * comes first is the one capitalized.
     */
    public final void appendNamesTo(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        ParcelableItem primary = this.primary;
        if (primary != null) {
            String name = primary.name;
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            builder.appendEscaped(name);
        }
        NamedItem secondary = this.secondary;
        if (secondary != null) {
            String name = secondary.name;
            Intrinsics.checkNotNullExpressionValue(name, "it.title");
            builder.appendEscaped(name);
        }
    }

    @Override
    public void serializeTo(Serializer parcel) throws IOException {
        Intrinsics.checkNotNullParameter(parcel, "s");
        // The two keys are written before the two items, and code reading this stream has to
        // consume them in the same order.
        parcel.writeInt(this.primaryCount);
        parcel.writeInt(this.secondaryCount);
        parcel.writeParcelable(this.primary);
        parcel.writeParcelable(this.secondary);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbstractItemState)) {
            return false;
        }
        AbstractItemState sp = (AbstractItemState) obj;
        if (this.primaryCount != sp.primaryCount) {
            return false;
        }
        return this.secondaryCount == sp.secondaryCount;
    }

    public final int getSecondaryCount() {
        return secondaryCount;
    }

    public final int getPrimaryCount() {
        return primaryCount;
    }

    /**
     * Uses the same two keys as equals; for example keys 5 and 2 give 5 * 31 + 2 = 157.
     */
    public int hashCode() {
        return this.primaryCount * 31 + this.secondaryCount;
    }

    public boolean isEmpty() {
        return this.primaryCount == 0 && this.secondaryCount == 0;
    }

    public final void setPrimary(ParcelableItem parcelableItem) {
        this.primaryCount = parcelableItem != null ? parcelableItem.id : 0;
        this.primary = parcelableItem;
    }

    public void reset() {
        // Clearing both items also sets both keys to 0, so isEmpty returns true afterwards.
        setSecondary(null);
        setPrimary(null);
    }

    public final void setSecondary(NamedItem namedItem) {
        this.secondaryCount = namedItem != null ? namedItem.sourceId : 0;
        this.secondary = namedItem;
    }

    public final ParcelableItem getPrimary() {
        return primary;
    }

    /**
     * Copies keys and item references from sp directly rather than through the setters, so both
     * objects then hold the same item instances.
     */
    public <T extends AbstractItemState> void copyFrom(T sp) {
        Intrinsics.checkNotNullParameter(sp, "sp");
        this.primaryCount = sp.getPrimaryCount();
        this.secondaryCount = sp.getSecondaryCount();
        this.primary = sp.getPrimary();
        this.secondary = sp.getSecondary();
    }

    public static final class Builder {
        private final StringBuilder builder = new StringBuilder();

        /**
         * Example: appendEscaped("rock") then appendEscaped("Jazz") builds "Rock, Jazz".
         */
        public final void appendEscaped(String str) {
            Intrinsics.checkNotNullParameter(str, "text");
            // The first entry is capitalized. Later entries are prefixed with ",
            // " and appended unchanged.
            if (builder.length() == 0) {
                builder.append(StringsKt.capitalize(str));
            } else {
                builder.append(", ").append(str);
            }
        }

        /**
         * Example: appendSafe("rock") then appendSafe("Jazz") builds "Rock, jazz".
         */
        public final void appendSafe(String str) {
            Intrinsics.checkNotNullParameter(str, "text");
            if (builder.length() == 0) {
                builder.append(StringsKt.capitalize(str));
            } else {
                // Unlike appendEscaped, later entries are also decapitalized.
                builder.append(", ").append(StringsKt.decapitalize(str));
            }
        }

        public java.lang.String toString() {
            return builder.toString();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
