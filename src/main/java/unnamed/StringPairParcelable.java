/*
 * A pair of strings that Android can parcel. Construction and field handling are inherited from
 * StringPairBase, and CREATOR rebuilds instances from a Parcel through the package-private
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends StringPairBase {
   public static final Parcelable.Creator<StringPairParcelable> CREATOR = new Parcelable.Creator<StringPairParcelable>() {
      @Override
      public StringPairParcelable createFromParcel(Parcel parcel) {
         return new StringPairParcelable(parcel);
      }

      @Override
      public StringPairParcelable[] newArray(int size) {
         return new StringPairParcelable[size];
      }
   };

   public StringPairParcelable(String first, String second) {
      super(first, second);
   }

   StringPairParcelable(Parcel parcel) {
      super(parcel);
   }
}
