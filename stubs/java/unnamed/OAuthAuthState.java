/*
 * Keeps an outside service's sign-in answer and round-trips it through a Parcel: writeToParcel and
 * CREATOR must keep one order (five strings, the widget flag as 0 or 1, then the action names).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the VK SDK's sign-in state of an outside service's answer (AuthState2.Companion.createState): the
 * service, its code and state, the VK session it goes with, whether a widget asked for it, and the actions it asks for.
 */
public final class OAuthAuthState implements AuthState2 {
    public static final Parcelable.Creator<OAuthAuthState> CREATOR = new Parcelable.Creator<OAuthAuthState>() {
        @Override
        public OAuthAuthState createFromParcel(Parcel source) {
            OAuthAuthState state = new OAuthAuthState(source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readInt() != 0);
            for (String action : source.createStringArrayList()) {
                state.addAction(PhoneValidationAction.valueOf(action));
            }
            return state;
        }

        @Override
        public OAuthAuthState[] newArray(int size) {
            return new OAuthAuthState[size];
        }
    };

    private final String service;
    private final String code;
    private final String accessToken;
    private final String userId;
    private final String state;
    private final boolean widget;
    private final List<PhoneValidationAction> actions = new ArrayList<>();

    OAuthAuthState(String service, String code, String accessToken, String userId, String state, boolean widget) {
        this.service = service;
        this.code = code;
        this.accessToken = accessToken;
        this.userId = userId;
        this.state = state;
        this.widget = widget;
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
        dest.writeString(service);
        dest.writeString(code);
        dest.writeString(accessToken);
        dest.writeString(userId);
        dest.writeString(state);
        dest.writeInt(widget ? 1 : 0);
        List<String> names = new ArrayList<>();
        for (PhoneValidationAction action : actions) {
            names.add(action.name());
        }
        dest.writeStringList(names);
    }
}
