package unnamed;

import android.os.Parcelable;

/** Stand-in of the VK SDK's sign-in state of a two-factor step, which the tree lacks: the token that it may hold. */
public interface AuthState2 extends Parcelable {
    /** The state's token, null when it holds none. */
    TokenInfo getTokenInfo();
}
