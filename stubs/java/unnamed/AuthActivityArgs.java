package unnamed;

import android.os.Bundle;

import com.vk.silentauth.SilentAuthInfo;

/** Stand-in of the VK SDK's arguments of its outside-service sign-in screen, which the tree lacks. */
public final class AuthActivityArgs {
    public final AuthSource service;
    public final SilentAuthInfo silentAuthInfo;
    public final Bundle data;
    public final OAuthGoal goal;

    public AuthActivityArgs(AuthSource service, SilentAuthInfo silentAuthInfo, Bundle data, OAuthGoal goal) {
        this.service = service;
        this.silentAuthInfo = silentAuthInfo;
        this.data = data;
        this.goal = goal;
    }
}
