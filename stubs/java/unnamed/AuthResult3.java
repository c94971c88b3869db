package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain stand-in for the VK ID sign-in's result (a sign-in service, not rebuilt): what a finished sign-in hands to
 * the auth listeners (AuthListener.onAuthenticated, AuthResultHandler, AuthSuccessAction) and what the credentials
 * saver keeps in a Bundle. The built callers only pass it on, so it carries no data.
 */
public final class AuthResult3 implements Parcelable {
    public static final Creator<AuthResult3> CREATOR = new Creator<AuthResult3>() {
        @Override
        public AuthResult3 createFromParcel(Parcel source) {
            return new AuthResult3();
        }

        @Override
        public AuthResult3[] newArray(int size) {
            return new AuthResult3[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
