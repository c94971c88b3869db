/*
 * Holds five optional photo strings under Gson serialized keys and gives them value semantics:
 * equality, hashing and text form cover every field, and a mask constructor fills unset fields
 * with null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerStatePhotos {
    @SerializedName("photo_1440_960")
    private final String photo1440x960;
    @SerializedName("photo_400")
    private final String photo400;
    @SerializedName("photo_200")
    private final String photo200;
    @SerializedName("photo_100")
    private final String photo100;
    @SerializedName("photo_50")
    private final String photo50;

    public OwnerStatePhotos() {
        // Mask 31 sets all five bits (1+2+4+8+16), so every field starts as null.
        this(null, null, null, null, null, 31, null);
    }

    public OwnerStatePhotos(String photo1440x960, String photo400, String photo200, String photo100, String photo50) {
        this.photo1440x960 = photo1440x960;
        this.photo400 = photo400;
        this.photo200 = photo200;
        this.photo100 = photo100;
        this.photo50 = photo50;
    }

    public OwnerStatePhotos(String photo1440x960, String photo400, String photo200, String photo100, String photo50, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit nulls one argument in parameter order: 1, 2, 4, 8 and 0x10. For example,
        // mask 5 nulls photo1440x960 and photo200 and keeps the other three. The marker argument
        // is not read.
        this((mask & 1) != 0 ? null : photo1440x960, (mask & 2) != 0 ? null : photo400, (mask & 4) != 0 ? null : photo200, (mask & 8) != 0 ? null : photo100, (mask & 0x10) != 0 ? null : photo50);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OwnerStatePhotos)) return false;

        OwnerStatePhotos other = (OwnerStatePhotos) o;

        // areEqual treats two nulls as equal, so a photo absent in both objects still compares
        // equal.
        if (!Intrinsics.areEqual(photo1440x960, other.photo1440x960)) return false;
        if (!Intrinsics.areEqual(photo400, other.photo400)) return false;
        if (!Intrinsics.areEqual(photo200, other.photo200)) return false;
        if (!Intrinsics.areEqual(photo100, other.photo100)) return false;
        if (!Intrinsics.areEqual(photo50, other.photo50)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0 in the base-31 fold, so an instance with all five fields null
        // hashes to 0.
        int result = photo1440x960 == null ? 0 : photo1440x960.hashCode();
        result = result * 31 + (photo400 == null ? 0 : photo400.hashCode());
        result = result * 31 + (photo200 == null ? 0 : photo200.hashCode());
        result = result * 31 + (photo100 == null ? 0 : photo100.hashCode());
        result = result * 31 + (photo50 == null ? 0 : photo50.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OwnerStatePhotos(photo1440960=" + this.photo1440x960 + ", photo400=" + this.photo400 + ", photo200=" + this.photo200 + ", photo100=" + this.photo100 + ", photo50=" + this.photo50 + ")";
    }
}
