/*
 * Gson-mapped set of four float coordinates, x, y, x2 and y2, read from JSON keys of the same
 * names, with value equality over all four.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CropPhotoRect {

    @SerializedName("x")
    private float x;

    @SerializedName("y")
    private float y;

    @SerializedName("x2")
    private float x2;

    @SerializedName("y2")
    private float y2;


    @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CropPhotoRect)) return false;

    CropPhotoRect that = (CropPhotoRect) other;
    // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0. This
    // matches the floatToIntBits values that hashCode uses.
    if (Float.compare(this.x, that.x) != 0) return false;
    if (Float.compare(this.y, that.y) != 0) return false;
    if (Float.compare(this.x2, that.x2) != 0) return false;
    if (Float.compare(this.y2, that.y2) != 0) return false;

    return true;
    }

    @Override public int hashCode() {
    int result = Float.floatToIntBits(x);
    // A fold with multiplier 31 over the bit patterns, in field order.
    result = 31 * result + Float.floatToIntBits(y);
    result = 31 * result + Float.floatToIntBits(x2);
    result = 31 * result + Float.floatToIntBits(y2);
    return result;
    }

    @Override public String toString() {
    float tmpX = x;
    float tmpY = y;
    float tmpX2 = x2;
    float tmpY2 = y2;
    return "BaseCropPhotoRect(x=" + tmpX + ", y=" + tmpY + ", x2=" + tmpX2 + ", y2=" + tmpY2 + ")";
    }
}
