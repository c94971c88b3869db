/*
 * Holds a photo, a crop and a rect that Gson maps from the JSON keys photo, crop and rect, with
 * value equality across all three fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseCropPhoto {

    @SerializedName("photo")
    private Photo2 photo;
    @SerializedName("crop")
    private CropRect crop;
    @SerializedName("rect")
    private CropPhotoRect rect;

    @Override
    public boolean equals(Object other) {
        if (this == other) { return true;  }
        if (!(other instanceof BaseCropPhoto)) {
            return false;
        }

        BaseCropPhoto that = (BaseCropPhoto) other;

        // Intrinsics.areEqual treats two nulls as equal, so instances with the same missing fields
        // compare equal.
        if (!Intrinsics.areEqual(this.photo, that.photo)) { return false; }
        if (!Intrinsics.areEqual(this.crop, that.crop)) { return false; }
        if (!Intrinsics.areEqual(this.rect, that.rect)) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0; with photo, crop and rect hashing to 1, 2 and 3 the result is
        // ((1*31)+2)*31+3 = 1026.
        int photoHash = (this.photo == null ? 0 : this.photo.hashCode()) * 31;

        int cropHash = (photoHash + (this.crop == null ? 0 : this.crop.hashCode())) * 31;

        return cropHash + (this.rect == null ? 0 : this.rect.hashCode());
    }

    @Override
    public String toString() {
        Photo2 photo = this.photo;
        CropRect crop = this.crop;
        CropPhotoRect rect = this.rect;
        return "BaseCropPhoto(photo=" + photo + ", crop=" + crop + ", rect=" + rect + ")";
    }
}
