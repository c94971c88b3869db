package unnamed;

import android.os.Parcelable;

/**
 * Stand-in of the VK SDK's sign-in state of a two-factor step, which the tree lacks: the token that it may hold and
 * the sign-in actions it asks for; a phone validation makes one from the session it confirmed (Companion.fromSession).
 */
public interface AuthState2 extends Parcelable {
    Companion Companion = new Companion();

    /** The state's token, null when it holds none. */
    TokenInfo getTokenInfo();

    java.util.List<PhoneValidationAction> getActions();

    void addAction(PhoneValidationAction action);

    final class Companion {
        private Companion() {
        }

        public AuthState2 fromSession(String sid, String hash) {
            return new SessionAuthState(sid, hash);
        }

        /** The state of an outside service's answer: its code and state, with the VK session it goes with. */
        public AuthState2 createState(String service, String code, String accessToken, String userId, String state, boolean widget) {
            return new OAuthAuthState(service, code, accessToken, userId, state, widget);
        }
    }
}
