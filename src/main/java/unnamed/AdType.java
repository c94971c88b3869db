/*
 * Enumerates three ad kinds and lets them cross process boundaries as Parcelables by writing each
 * constant's ordinal and reading it back as an index into values(). A companion parser turns a
 * string into a constant regardless of letter case.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public enum AdType implements Parcelable {
   PRELOADER,
   REWARD,
   INTERSTITIAL;

   public static final AdType.Companion Companion = new AdType.Companion(null);
   public static final Parcelable.Creator<AdType> CREATOR = new Parcelable.Creator<AdType>() {
      @Override
      public AdType[] newArray(int size) {
         return new AdType[size];
      }

      @Override
      public AdType createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Decoding depends on declaration order, so reordering or inserting constants changes
         // what earlier parcels decode to; an int outside 0..2 throws
         // ArrayIndexOutOfBoundsException.
         return AdType.values()[parcel.readInt()];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "dest");
      dest.writeInt(this.ordinal());
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final AdType parse(String value) {
         Intrinsics.checkNotNullParameter(value, "value");
         // Locale.ROOT keeps the conversion independent of the device locale, so "reward" becomes
         // REWARD; valueOf throws IllegalArgumentException when no constant matches.
         String upper = value.toUpperCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(upper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
         return AdType.valueOf(upper);
      }
   }
}
