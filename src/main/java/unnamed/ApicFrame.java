/*
 * Holds an embedded picture frame (MIME type, description, numeric picture type and raw image
 * bytes) under the label "APIC", and moves it across Android Parcels. The Parcel constructor must
 * read the fields in exactly the order writeToParcel writes them: mimeType, description,
 * pictureType, then pictureData. accept passes only the bytes and the picture type to a
 * TrackMetadata.MetadataBuilder. equals and hashCode cover all four fields and compare the byte
 * array by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ApicFrame extends TextPayload {

    /**
     * Android calls createFromParcel with a Parcel positioned at data that writeToParcel wrote.
     */
    public static final Parcelable.Creator<ApicFrame> CREATOR = new Parcelable.Creator<ApicFrame>() {

        @Override
        public ApicFrame createFromParcel(Parcel in) {
            return new ApicFrame(in);
        }

        @Override
        public ApicFrame[] newArray(int size) {
            return new ApicFrame[size];
        }

    };
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    ApicFrame(Parcel in) {
        super("APIC");
        this.mimeType = MathUtils.nonNull(in.readString());
        this.description = in.readString();
        this.pictureType = in.readInt();
        this.pictureData = MathUtils.nonNull(in.createByteArray());
    }

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        // The array reference is stored as given, not copied.
        this.pictureData = pictureData;
    }

    @Override
    public void accept(TrackMetadata.MetadataBuilder builder) {
        builder.writePicture(this.pictureData, this.pictureType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, not just an instanceof match.
        if (o != null && ApicFrame.class == o.getClass()) {
            ApicFrame other = (ApicFrame)o;
            // The cheap int check runs first, and the byte arrays are compared element by element
            // last.
            return this.pictureType == other.pictureType
                    && MathUtils.areEqual(this.mimeType, other.mimeType)
                    && MathUtils.areEqual(this.description, other.description)
                    && Arrays.equals(this.pictureData, other.pictureData);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field with multiplier 31. Arrays.hashCode hashes the
        // bytes by content, which keeps the result consistent with equals.
        int result = 17;
        result = 31 * result + this.pictureType;
        String value = this.mimeType;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        value = this.description;

        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(this.pictureData);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder temp = new StringBuilder();
        // The picture bytes and picture type are left out of the text form.
        return ((temp.append(this.text).append(": mimeType=")).append(this.mimeType).append(", description=")).append(this.description).toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mimeType);
        dest.writeString(this.description);
        dest.writeInt(this.pictureType);
        dest.writeByteArray(this.pictureData);
    }

}
