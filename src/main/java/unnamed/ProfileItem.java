/*
 * An immutable Parcelable pairing a user id with a WebImageList photo. It is built from JSON, from
 * the "object_id" long and the "items" array parsed by WebImageList.CREATOR, or from a Parcel
 * through CREATOR. writeToParcel writes the long and then the parcelable, and the Parcel
 * constructor reads them back in the same order, so the two must be changed together.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileItem implements Parcelable {
    public static final Parcelable.Creator<ProfileItem> CREATOR = new Parcelable.Creator<ProfileItem>() {
        @Override
        public ProfileItem[] newArray(int size) {
            return new ProfileItem[size];
        }

        @Override
        public ProfileItem createFromParcel(Parcel parcel) {
            return new ProfileItem(parcel);
        }
    };
    public static final Companion Companion = new Companion(null);
    private final long userId;
    private final WebImageList photo;

    public static final class Companion {
        public final ProfileItem fromJson(JSONObject json) throws JSONException {
            // JSONObject.getLong and getJSONArray throw JSONException when a key is missing or has
            // the wrong type, so the whole parse fails and no partial item is returned.
            return new ProfileItem(json.getLong("object_id"), WebImageList.CREATOR.parseFromJsonArray(json.getJSONArray("items")));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ProfileItem(long userId, WebImageList photo) {
        super();
        this.userId = userId;
        this.photo = photo;
    }

    public ProfileItem(Parcel parcel) {
        // Java evaluates arguments left to right, so readLong runs before readPhoto, matching the
        // order in writeToParcel.
        this(parcel.readLong(), readPhoto(parcel));
    }

    private static WebImageList readPhoto(Parcel parcel) {
        // WebImageList's class loader is passed so the parcel can find that class while
        // unparcelling.
        Parcelable parcelable = parcel.readParcelable(WebImageList.class.getClassLoader());
        // A null photo in the parcel throws here, so an item read from a parcel always has a
        // photo.
        Intrinsics.checkNotNull(parcelable);
        return (WebImageList)parcelable;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProfileItem)) {
            return false;
        } else {
            ProfileItem item = (ProfileItem)other;
            if (this.userId != item.userId) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.photo, item.photo)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.userId);
        // Long.hashCode folds the id to 32 bits, and the result is times 31 plus the photo's hash.
        return result * 31 + this.photo.hashCode();
    }


    @Override
    public String toString() {
        long userId = this.userId;
        WebImageList photo = this.photo;
        return "ProfileItem(userId=" + userId + ", photo=" + photo + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.userId);
        parcel.writeParcelable(this.photo, flags);
    }
}
