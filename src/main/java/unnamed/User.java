/*
 * Carries a user's id, name, photo and status between screens through a Parcel; CREATOR reads the
 * four fields back in the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.vk.dto.common.id.UserId;

/** A user as ApiRequests loads it: the name and photo that a leaderboard row shows, and the id and status that the people search shows. */
public final class User implements Parcelable {
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the reads run userId, name, photo, status,
            // matching writeToParcel; reordering either side would misread the parcel.
            return new User(parcel.readParcelable(UserId.class.getClassLoader()), parcel.readString(),
                    parcel.readParcelable(WebImageList.class.getClassLoader()), parcel.readString());
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    private final String name;
    private final WebImageList photo;
    private final UserId userId;
    private final String status;

    /**
     * A user known only by name and photo has a null id and status; writeParcelable and
     * writeString accept null, so both come back as null after parceling.
     */
    public User(String name, WebImageList photo) {
        this(null, name, photo, null);
    }

    public User(UserId userId, String name, WebImageList photo, String status) {
        this.userId = userId;
        this.name = name;
        this.photo = photo;
        this.status = status;
    }

    public UserId getUserId() {
        return userId;
    }

    public String getStatus() {
        return status;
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
        parcel.writeParcelable(userId, flags);
        parcel.writeString(name);
        parcel.writeParcelable(photo, flags);
        parcel.writeString(status);
    }
}
