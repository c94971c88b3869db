/*
 * A Gson-mapped pair of float latitude and longitude with value equality. hashCode combines the
 * raw bits of both floats with the factor 31. Because equals compares the values boxed, it agrees
 * with hashCode for NaN and for signed zero.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GeoPoint {
   @SerializedName("latitude")
   private float latitude;
   @SerializedName("longitude")
   private float longitude;

   @Override
   public String toString() {
      return "ClassifiedsWorkiGeo(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
   }

   @Override
   public int hashCode() {
      int result = Float.floatToIntBits(this.latitude);
      return result * 31 + Float.floatToIntBits(this.longitude);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof GeoPoint)) {
         return false;
      } else {
         GeoPoint other = (GeoPoint) o;
         // Boxed so that the values are compared like Float.equals does.
         if (!Intrinsics.areEqual((Object) this.latitude, (Object) other.latitude)) {
            return false;
         } else {
            return Intrinsics.areEqual((Object) this.longitude, (Object) other.longitude);
         }
      }
   }
}
