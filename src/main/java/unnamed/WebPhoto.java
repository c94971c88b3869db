/*
 * Wraps one non-null WebImageList so it can travel in a Parcel and compare by value; equality,
 * hash and text form all come from the image.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/** The images of a store order or shop item: one list of sizes of the same picture. */
public final class WebPhoto implements Parcelable {

    public static final Creator<WebPhoto> CREATOR = new Creator<WebPhoto>() {
        @Override
        public WebPhoto createFromParcel(Parcel parcel) {
            WebImageList image = parcel.readParcelable(WebImageList.class.getClassLoader());
            // A parcel holding a null image fails here with a NullPointerException, so every
            // WebPhoto keeps a non-null image.
            Intrinsics.checkNotNull(image);
            return new WebPhoto(image);
        }

        @Override
        public WebPhoto[] newArray(int size) {
            return new WebPhoto[size];
        }
    };

    private final WebImageList image;

    public WebPhoto(WebImageList image) {
        Intrinsics.checkNotNullParameter(image, "image");
        this.image = image;
    }

    public final WebImageList getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(image, flags);
    }

    @Override
    public boolean equals(Object other) {
        // Two photos are equal when their images are equal, and hashCode uses the image's hash so
        // equal photos hash alike.
        return this == other || (other instanceof WebPhoto && image.equals(((WebPhoto) other).image));
    }

    @Override
    public int hashCode() {
        return image.hashCode();
    }

    @Override
    public String toString() {
        return "WebPhoto(image=" + image + ")";
    }
}
