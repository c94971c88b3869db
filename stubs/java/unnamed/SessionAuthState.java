package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Stand-in of the VK SDK's sign-in state of a confirmed session (AuthState2.Companion.fromSession): its sid, hash and actions. */
public final class SessionAuthState implements AuthState2 {
    public static final Parcelable.Creator<SessionAuthState> CREATOR = new Parcelable.Creator<SessionAuthState>() {
        @Override
        public SessionAuthState createFromParcel(Parcel source) {
            SessionAuthState state = new SessionAuthState(source.readString(), source.readString());
            for (String action : source.createStringArrayList()) {
                state.addAction(PhoneValidationAction.valueOf(action));
            }
            return state;
        }

        @Override
        public SessionAuthState[] newArray(int size) {
            return new SessionAuthState[size];
        }
    };

    private final String sid;
    private final String hash;
    private final List<PhoneValidationAction> actions = new ArrayList<>();

    public SessionAuthState(String sid, String hash) {
        this.sid = sid;
        this.hash = hash;
    }

    @Override
    public TokenInfo getTokenInfo() {
        return null;
    }

    @Override
    public List<PhoneValidationAction> getActions() {
        return actions;
    }

    @Override
    public void addAction(PhoneValidationAction action) {
        actions.add(action);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(hash);
        List<String> names = new ArrayList<>();
        for (PhoneValidationAction action : actions) {
            names.add(action.name());
        }
        dest.writeStringList(names);
    }
}
