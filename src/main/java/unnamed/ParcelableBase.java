/*
 * Defines a base for stream-parcelable types and a nested holder of three strings that round-trips
 * through the Serializer. serializeTo writes first, second and third in that order, and CREATOR
 * reads them back in the same order, so changing either side alone would swap fields. Each
 * Companion class is empty and exists only as a static instance.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ParcelableBase extends Serializer.StreamParcelableAdapter {

  private ParcelableBase() {
  }

  /**
   * The only non-private constructor; the marker argument is ignored, so subclasses pass null.
   */
  public ParcelableBase(DefaultConstructorMarker $constructor_marker) {
    this();
  }

      /**
   * Parcelable holder of three strings.
   */
  public static final class ParcelableStrings extends Serializer.StreamParcelableAdapter {
              private final String first;
              private final String second;
              private final String third;

      /**
       * Instantiates a new Parcelable strings.
       *
       * @param first2  the first
       * @param second2 the second
       * @param third2  the third
       */
      public ParcelableStrings(final String first2, final String second2, final String third2) {
      this.first = first2;
    this.second = second2;
    this.third = third2;
  }

      /**
   * Gets second.
   *
   * @return the second
   */
  public String getSecond() {
    return this.second;
  }

  @Override
      public void serializeTo(final Serializer s) {
    Intrinsics.checkNotNullParameter(s, "s");
    // This write order must match the read order in CREATOR.create.
    s.writeString(this.first);
    s.writeString(this.second);
    s.writeString(this.third);
  }

      /**
       * Gets first.
       *
       * @return the first
       */
  public String getFirst() {
    return this.first;
  }

      /**
       * Gets third.
       *
       * @return the third
       */
  public String getThird() {
    return this.third;
  }

  public static final class Companion {
                      public Companion(DefaultConstructorMarker $constructor_marker) {
          this();
    }

                      private Companion() {
    }
  }

  public static final Serializer.Creator<ParcelableStrings> CREATOR;
    public static final Companion companion;

    static {
        companion = new Companion(null);
    // Serializer uses CREATOR to rebuild instances and to allocate typed arrays of the requested
    // size.
    CREATOR = new Serializer.Creator<ParcelableStrings>() {
            @Override
            public ParcelableStrings[] newArray(int size) {
                return new ParcelableStrings[size];
            }

            @Override
            public ParcelableStrings create(final Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Java evaluates arguments left to right, so the three reads land in first, second and
            // third, matching serializeTo.
            return new ParcelableStrings(s.readString(), s.readString(), s.readString());
           }
    };
  }
}
}
