/*
 * Value object holding an image's height, width, type and URL, with the JSON key for each field
 * set by Gson's SerializedName annotation; any of the four may be null. equals, hashCode and
 * toString all use all four fields. So two instances with equal values compare equal and hash
 * alike, and can stand in for each other as map or set keys.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhotosImage {
    @SerializedName("height")
    private final Integer height;

    @SerializedName("type")
    private final PhotoType type;

    @SerializedName("url")
    private final String url;

    @SerializedName("width")
    private final Integer width;

    public PhotosImage() {
        // Mask 15 is 1|2|4|8, which sets all four bits, so every field ends up null.
        this(null, null, null, null, 15, null);
    }

    public PhotosImage(Integer num, PhotoType photoType, String str, Integer num2) {
        this.height = num;
        this.type = photoType;
        this.url = str;
        this.width = num2;
    }

    // Bits of mask mark the arguments that fall back to null.
    public PhotosImage(Integer num, PhotoType photoType, String str, Integer num2, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) nulls height and url and keeps the given type and width.
        this((mask & 1) != 0 ? null : num, (mask & 2) != 0 ? null : photoType, (mask & 4) != 0 ? null : str, (mask & 8) != 0 ? null : num2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotosImage)) {
            return false;
        }
        PhotosImage photosImage = (PhotosImage) obj;
        if (!Intrinsics.areEqual(this.height, photosImage.height)) {
            return false;
        }
        // Type is compared by reference rather than with areEqual.
        if (this.type != photosImage.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, photosImage.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.width, photosImage.width);
    }

    @Override
    public int hashCode() {
        Integer num = this.height;
        // A null field adds 0, and each running sum is multiplied by 31 before the next field is
        // added, so an all-null image hashes to 0.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        PhotoType photoType = this.type;
        int hashCode2 = (hashCode + (photoType == null ? 0 : photoType.hashCode())) * 31;
        String str = this.url;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Integer num2 = this.width;
        return hashCode3 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public String toString() {
        Integer num = this.height;
        PhotoType photoType = this.type;
        String str = this.url;
        Integer num2 = this.width;
        return "PhotosImage(height=" + num + ", type=" + photoType + ", url=" + str + ", width=" + num2 + ")";
    }
}
