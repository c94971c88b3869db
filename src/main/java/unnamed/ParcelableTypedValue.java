package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable pair of a type string and an int value.
 */
public final class ParcelableTypedValue extends Serializer.StreamParcelableAdapter {
          private final String type;
          private final int value;

      /**
       * Instantiates a new Parcelable typed value.
       *
       * @param parcel the parcel
       */
      public ParcelableTypedValue(final Serializer parcel) {
        // readType runs before readInt, matching serializeTo, which writes the string and then
        // the int.
        this(readType(parcel), parcel.readInt());
    }

  /**
   * Declared before the static block, so CREATOR is set before companion.
   */
  public static final Serializer.Creator<ParcelableTypedValue> CREATOR = new Serializer.Creator<ParcelableTypedValue>() {

                @Override
                public ParcelableTypedValue[] newArray(final int size) {
                return new ParcelableTypedValue[size];
            }

            @Override
            public ParcelableTypedValue create(final Serializer s) {
                Intrinsics.checkNotNullParameter(s, "s");
                return new ParcelableTypedValue(s);
           }
    };

  public static final Companion companion;

  // Checks the parcel and reads the non-null type string
  private static String readType(Serializer parcel) {
    // The parameter is reported as "s" to match the name used by the other parcel methods.
    Intrinsics.checkNotNullParameter(parcel, "s");
      String typeValue = parcel.readString();
    // A null type read from the parcel fails here, before the constructor's own check on type.
    Intrinsics.checkNotNull(typeValue);
    return typeValue;
  }

      /**
       * Instantiates a new Parcelable typed value.
       *
       * @param type  the type
       * @param value the value
       */
      public ParcelableTypedValue(final String type, final int value) {
      // type must be non-null; value may be any int.
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
    this.value = value;
  }

            @Override
            public void serializeTo(final Serializer s) {
    Intrinsics.checkNotNullParameter(s, "s");
    // Order must stay string then int to match the parcel constructor.
    s.writeString(this.type);
    s.writeInt(this.value);
  }

      /**
       * Gets type.
       *
       * @return the type
       */
  public String getType() {
    return this.type;
  }

      /**
       * Gets value.
       *
       * @return the value
       */
  public int getValue() {
    return this.value;
  }

  public static final class Companion {
                      public Companion(DefaultConstructorMarker $constructor_marker) {
          this();
    }

                      private Companion() {
    }
  }

    static {
        companion = new Companion(null);
    }
}
