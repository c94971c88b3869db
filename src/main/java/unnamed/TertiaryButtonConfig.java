/*
 * Value object saying whether a tertiary button is shown and an optional Integer for its text.
 * serializeTo writes show and then the nullable text, and the private Serializer constructor reads
 * them back in the same order; CREATOR reaches that constructor through the public marker
 * overload. A shared hidden instance, with show false and no text, is exposed through
 * getHiddenInstance and Companion.getHidden.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TertiaryButtonConfig extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<TertiaryButtonConfig> CREATOR = new Serializer.Creator<TertiaryButtonConfig>() {
        @Override
        public TertiaryButtonConfig create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            return new TertiaryButtonConfig(s, null);
        }

        @Override
        public TertiaryButtonConfig[] newArray(int size) {
            return new TertiaryButtonConfig[size];
        }
    };
    /**
     * Since equals compares values, a deserialized (false, null) config equals HIDDEN without
     * being the same instance, so callers should compare with equals rather than ==.
     */
    private static final TertiaryButtonConfig HIDDEN = new TertiaryButtonConfig(false, null);
    private final boolean show;
    private final Integer text;

    /**
     * Read order must match serializeTo: the boolean first, then the nullable int.
     */
    private TertiaryButtonConfig(Serializer parcel2) {
        this(parcel2.readBoolean(), parcel2.readNullableInt());
    }

    /**
     * The marker argument is ignored; this overload only lets CREATOR reach the private Serializer
     * constructor.
     */
    public TertiaryButtonConfig(Serializer parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public TertiaryButtonConfig(boolean show, Integer text) {
        this.show = show;
        this.text = text;
    }

    public static final TertiaryButtonConfig getHiddenInstance() {
        return HIDDEN;
    }

    public final boolean isShow() {
        return this.show;
    }

    public final Integer getText() {
        return this.text;
    }

    @Override
    public void serializeTo(Serializer s) {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeBoolean(this.show);
        s.writeNullableInt(this.text);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TertiaryButtonConfig)) {
            return false;
        }
        TertiaryButtonConfig tertiaryButtonConfig = (TertiaryButtonConfig) other;
        if (this.show != tertiaryButtonConfig.show) {
            return false;
        }
        return Intrinsics.areEqual(this.text, tertiaryButtonConfig.text);
    }

    @Override
    public int hashCode() {
        // Example: show true and text 5 give 1*31 + 5 = 36; a null text contributes 0.
        int i = (this.show ? 1 : 0) * 31;
        Integer num = this.text;
        return i + (num == null ? 0 : num.hashCode());
    }

    @Override
    public String toString() {
        boolean z = this.show;
        Integer num = this.text;
        return "TertiaryButtonConfig(show=" + z + ", text=" + num + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TertiaryButtonConfig getHidden() {
            return TertiaryButtonConfig.getHiddenInstance();
        }
    }
}
