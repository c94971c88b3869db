/*
 * Holds a crop rectangle as four floats that Gson reads and writes under the JSON keys x, y, x2
 * and y2, with value equality, hashing and a string form built from those same four fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CropRect {
   @SerializedName("x")
    private float left;
   @SerializedName("y")
    private float top;
   @SerializedName("x2")
    private float right;
   @SerializedName("y2")
    private float bottom;

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof CropRect)) {
         return false;
      } else {
          CropRect other = (CropRect)obj;
         // Boxing the floats makes this Float.equals, which treats NaN as equal to NaN and 0.0f as
         // different from -0.0f, matching the floatToIntBits hash below.
         if (!Intrinsics.areEqual((Object)this.left, (Object)other.left)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.top, (Object)other.top)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.right, (Object)other.right)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.bottom, (Object)other.bottom)) {
            return false;
         } else {
            return true;
         }
      }
   }

    @Override
    public int hashCode() {
      // A rectangle of four zeros hashes to 0.
      return ((Float.floatToIntBits(this.left) * 31 + Float.floatToIntBits(this.top)) * 31 + Float.floatToIntBits(this.right)) * 31 + Float.floatToIntBits(this.bottom);
   }

    @Override
    public String toString() {
      return "BaseCropPhotoCrop(x=" + this.left + ", y=" + this.top + ", x2=" + this.right + ", y2=" + this.bottom + ")";
   }
}
