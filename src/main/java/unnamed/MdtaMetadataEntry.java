/*
 * Metadata entry holding a key, raw value bytes, a type and a locale, usable both as a
 * MediaMetadata payload and as an Android Parcelable. Two entries are equal when all four fields
 * match, with the bytes compared by content, and hashCode mixes the same four fields.
 * writeToParcel and the private Parcel constructor must use one field order, or CREATOR rebuilds
 * entries with swapped values.
 */
package unnamed;

import kotlin.Metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** Metadata entry identified by an mdta key. */
public final class MdtaMetadataEntry implements MediaMetadata.Payload {
    public final String key;
    public final byte[] value;
    public final int locale;
    public final int type;

    /**
     * Arguments come as key, value, type, locale, while the fields are declared with locale before
     * type; callers must follow the parameter order.
     */
    public MdtaMetadataEntry(String key, byte[] value, int type, int locale) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.locale = locale;
    }

    /**
     * Reads key, bytes, type, locale in exactly the order writeToParcel writes them; reordering
     * either side silently exchanges type and locale.
     */
    private MdtaMetadataEntry(Parcel in) {
        key = MathUtil.castNonNull(in.readString());
        value = MathUtil.castNonNull(in.createByteArray());
        type = in.readInt();
        locale = in.readInt();
    }

    @Override
    public void populateMediaInfo(MediaInfo.Builder builder) {
        ResponseUtils.configure(this, builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || MdtaMetadataEntry.class != other.getClass()) {
            return false;
        }
        MdtaMetadataEntry other2 = (MdtaMetadataEntry) other;
        return key.equals(other2.key)
            && Arrays.equals(value, other2.value)
            && type == other2.type
            && locale == other2.locale;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + key.hashCode();
        // Arrays.hashCode hashes the byte contents, matching the Arrays.equals check, so equal
        // entries always share a hash.
        result = 31 * result + Arrays.hashCode(value);
        result = 31 * result + type;
        result = 31 * result + locale;
        return result;
    }

    @Override
    public String toString() {
        return "mdta: key=" + key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeByteArray(value);
        dest.writeInt(type);
        dest.writeInt(locale);
    }

    public static final Parcelable.Creator<MdtaMetadataEntry> CREATOR =
        new Parcelable.Creator<MdtaMetadataEntry>() {

            @Override
            public MdtaMetadataEntry createFromParcel(Parcel in) {
                return new MdtaMetadataEntry(in);
            }

            @Override
            public MdtaMetadataEntry[] newArray(int size) {
                return new MdtaMetadataEntry[size];
            }
        };

   @Override
   public byte[] getWrappedMetadataBytes() {
      return ResponseUtils.getBytes(this);
   }

   @Override
   public Image getWrappedMetadataFormat() {
      return ResponseUtils.getBody(this);
   }
}
