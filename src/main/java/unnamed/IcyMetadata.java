/*
 * Carries raw ICY metadata bytes with an optional title and URL as a Parcelable metadata entry.
 * Equality and hashing look only at the raw bytes, so two entries with equal bytes but different
 * titles are equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * ICY in-stream metadata.
 */
public final class IcyMetadata implements Metadata2.MetadataEntry {

  public static final Parcelable.Creator<IcyMetadata> CREATOR =
      new Parcelable.Creator<IcyMetadata>() {

        @Override
        public IcyMetadata[] newArray(int size) {
          return new IcyMetadata[size];
        }

        @Override
        public IcyMetadata createFromParcel(Parcel in) {
          return new IcyMetadata(in);
        }
      };

  public final String title;
  public final String url;
  public final byte[] rawMetadata;

  public IcyMetadata(byte[] rawMetadata, String title, String url) {
    this.rawMetadata = rawMetadata;
    this.title = title;
    this.url = url;
  }

  /* package */ IcyMetadata(Parcel in) {
    // Reads in the order writeToParcel writes (bytes, then title, then url); reordering either
    // side breaks round trips.
    rawMetadata = Preconditions.checkNotNull(in.createByteArray());
    title = in.readString();
    url = in.readString();
  }

  @Override
  public void populateMediaMetadata(MediaMetadata2.MetadataBuilder builder) {
    // Only the title is passed to the media metadata builder, and a null title leaves the builder
    // untouched.
    if (title != null) {
      builder.setTitle(title);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(rawMetadata);
    dest.writeString(title);
    dest.writeString(url);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    if (other == null || IcyMetadata.class != other.getClass()) {
      return false;
    }

    IcyMetadata o = (IcyMetadata) other;
    // Compares array contents, not references; title and url are ignored.
    return Arrays.equals(rawMetadata, o.rawMetadata);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(rawMetadata);
  }

  @Override
  public Format getWrappedMetadataFormat() {
    return ResponseUtils.getBody(this);
  }

  @Override
  public byte[] getWrappedMetadataBytes() {
    return ResponseUtils.getBytes(this);
  }

  @Override
  public String toString() {
    // Reads rawMetadata.length, so this expects a non-null array.
    return String.format(
        "ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"",
        title, url, rawMetadata.length);
  }
}
