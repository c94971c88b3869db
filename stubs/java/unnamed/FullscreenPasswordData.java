package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in of the VK SDK's password screen data, which the tree lacks: the login that the screen asks the password of. */
public final class FullscreenPasswordData implements Parcelable {
    public static final Creator<FullscreenPasswordData> CREATOR = new Creator<FullscreenPasswordData>() {
        @Override
        public FullscreenPasswordData createFromParcel(Parcel in) {
            return new FullscreenPasswordData(in.readString());
        }

        @Override
        public FullscreenPasswordData[] newArray(int size) {
            return new FullscreenPasswordData[size];
        }
    };

    private final String login;

    public FullscreenPasswordData(String login) {
        this.login = login;
    }

    public String getLogin() {
        return login;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(login);
    }
}
