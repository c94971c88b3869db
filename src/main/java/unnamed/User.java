package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A user as ApiRequests loads it: the name and photo that a leaderboard row shows. */
public final class User implements Parcelable {
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel parcel) {
            return new User(parcel.readString(), parcel.readParcelable(WebImageList.class.getClassLoader()));
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    private final String name;
    private final WebImageList photo;

    public User(String name, WebImageList photo) {
        this.name = name;
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public WebImageList getPhoto() {
        return photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeParcelable(photo, flags);
    }
}
