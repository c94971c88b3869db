/*
 * Holds one embedded picture: its type, MIME type, description, pixel size, colour depth and
 * count, and raw bytes, read from a FlvDataReader or a Parcel. parse reads length-prefixed values
 * in a fixed order. writeToParcel and the Parcel constructor must use the same field order.
 * populate hands the image bytes and picture type to a MediaDetails.Sink, and equality and hashing
 * cover every field, including the byte content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PictureFrame implements Metadata.Payload {
    /**
     * Lets Android rebuild instances from a Parcel through the package-private constructor.
     */
    public static final Parcelable.Creator<PictureFrame> CREATOR = new Parcelable.Creator<PictureFrame>() {

                public PictureFrame createFromParcel(Parcel parcel) {
                    return new PictureFrame(parcel);
                }

                public PictureFrame[] newArray(int i) {
                    return new PictureFrame[i];
                }
            };
    public final int colorCount;
    public final int colorDepth;

    public final String description;
    public final int height;
    public final String mimeType;

    public final byte[] pictureData;
    public final int pictureType;
    public final int width;

    /**
     * Reads, in order: the picture type, a length and that many ASCII bytes for the MIME type, a
     * length and the description, width, height, colour depth, colour count, then a length and the
     * picture bytes.
     */
    public static PictureFrame parse(FlvDataReader vr) {
        int pictureType = vr.readInt();
        String mimeType = vr.readString(vr.readInt(), Charsets.US_ASCII);
        String description = vr.readString(vr.readInt());
        int width = vr.readInt();
        int height = vr.readInt();
        int colorDepth = vr.readInt();
        int colorCount = vr.readInt();
        int pictureDataLength = vr.readInt();
        // A negative length read from the stream makes this allocation throw
        // NegativeArraySizeException.
        byte[] pictureData = new byte[pictureDataLength];
        vr.readBytes(pictureData, 0, pictureDataLength);
        return new PictureFrame(pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing the order in only
     * one of the two corrupts every field after the change.
     */
    PictureFrame(Parcel parcel) {
        this.pictureType = parcel.readInt();
        this.mimeType = MathUtil.castNonNull(parcel.readString());
        this.description = MathUtil.castNonNull(parcel.readString());
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.colorDepth = parcel.readInt();
        this.colorCount = parcel.readInt();
        this.pictureData = MathUtil.castNonNull(parcel.createByteArray());
    }

    @Override
    public void populate(MediaDetails.Sink create) {
        create.C(this.pictureData, this.pictureType);
    }

    public String toString() {
        String str = this.mimeType;
        String str2 = this.description;
        // The builder is pre-sized to the two strings' lengths plus 32, the length of the fixed
        // text "Picture: mimeType=" (18) and ", description=" (14).
        return new StringBuilder(String.valueOf(str).length() + 32 + String.valueOf(str2).length()).append("Picture: mimeType=").append(str).append(", description=").append(str2).toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.pictureType);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.colorDepth);
        parcel.writeInt(this.colorCount);
        parcel.writeByteArray(this.pictureData);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            Class cls2 = PictureFrame.class;
            if (cls == cls2) {
                PictureFrame pictureFrame = (PictureFrame) obj;
                // Picture bytes are compared by content with Arrays.equals, not by array identity.
                return this.pictureType == pictureFrame.pictureType && this.mimeType.equals(pictureFrame.mimeType) && this.description.equals(pictureFrame.description) && this.width == pictureFrame.width && this.height == pictureFrame.height && this.colorDepth == pictureFrame.colorDepth && this.colorCount == pictureFrame.colorCount && Arrays.equals(this.pictureData, pictureFrame.pictureData);
            }
        }
        return false;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier hash seeded with 17 (527 is 17 × 31); the picture bytes
        // enter by content, so equal frames hash the same.
        return ((((((((((((((this.pictureType + 527) * 31) + this.mimeType.hashCode()) * 31) + this.description.hashCode()) * 31) + this.width) * 31) + this.height) * 31) + this.colorDepth) * 31) + this.colorCount) * 31) + Arrays.hashCode(this.pictureData);
    }

    @Override
    public byte[] getWrappedBytes() {
        return ResponseUtils.getBytes(this);
    }

    @Override
    public Format getWrappedFormat() {
        return ResponseUtils.getBody(this);
    }
}
