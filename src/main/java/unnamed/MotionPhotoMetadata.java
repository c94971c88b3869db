/*
 * Immutable metadata entry holding five long values: the start and size of a photo part, a photo
 * timestamp, and the start and size of a video part. It can be written to and restored from an
 * Android Parcel in a fixed field order. It hands wrapped format, wrapped bytes and media metadata
 * population over to MediaExtensionProvider. Equality and hashing cover all five values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Motion photo metadata. */
public final class MotionPhotoMetadata implements Metadata.Entry {

    public final long photoPresentationTimestampUs;

    public final long videoStartPosition;
    public final long videoSize;

    public final long photoStartPosition;
    public final long photoSize;

    public MotionPhotoMetadata(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    // Parcelable implementation.

    private MotionPhotoMetadata(Parcel in) {
        // Reads fields in the same order writeToParcel writes them; changing either order without
        // the other mixes up the values.
        photoStartPosition = in.readLong();
        photoSize = in.readLong();
        photoPresentationTimestampUs = in.readLong();
        videoStartPosition = in.readLong();
        videoSize = in.readLong();
    }

    @Override
    public Format getWrappedMetadataFormat() {
        // This and the next two Metadata.Entry methods each delegate to a MediaExtensionProvider
        // helper, passing this entry.
        return MediaExtensionProvider.getBody(this);
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return MediaExtensionProvider.getBytes(this);
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        MediaExtensionProvider.configure(this, builder);
    }

    @Override
    public String toString() {
        return "Motion photo metadata: photoStartPosition="
                + photoStartPosition
                + ", photoSize="
                + photoSize
                + ", photoPresentationTimestampUs="
                + photoPresentationTimestampUs
                + ", videoStartPosition="
                + videoStartPosition
                + ", videoSize="
                + videoSize;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(photoStartPosition);
        dest.writeLong(photoSize);
        dest.writeLong(photoPresentationTimestampUs);
        dest.writeLong(videoStartPosition);
        dest.writeLong(videoSize);
    }

    /**
     * Lets Android rebuild instances from a parcel through the private parcel constructor, and
     * create typed arrays.
     */
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR =
            new Parcelable.Creator<MotionPhotoMetadata>() {

                @Override
                public MotionPhotoMetadata createFromParcel(Parcel in) {
                    return new MotionPhotoMetadata(in);
                }

                @Override
                public MotionPhotoMetadata[] newArray(int size) {
                    return new MotionPhotoMetadata[size];
                }
            };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof; since the class is final, this
        // rejects only other types.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
        return photoStartPosition == other.photoStartPosition
                && photoSize == other.photoSize
                && photoPresentationTimestampUs == other.photoPresentationTimestampUs
                && videoStartPosition == other.videoStartPosition
                && videoSize == other.videoSize;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds each field in with a multiplier of 31, over the same fields
        // equals compares, so equal entries hash equally.
        int result = 17;
        result = 31 * result + LongUtils.hash(photoStartPosition);
        result = 31 * result + LongUtils.hash(photoSize);
        result = 31 * result + LongUtils.hash(photoPresentationTimestampUs);
        result = 31 * result + LongUtils.hash(videoStartPosition);
        result = 31 * result + LongUtils.hash(videoSize);
        return result;
    }
}
