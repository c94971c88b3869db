package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plain stand-in for the VK ID sign-in SDK's user session (a sign-in service, not rebuilt). LogoutService asks to
 * hear whether the VK session was closed, and LogoutResultHandler then ends it; no VK session exists here, so no
 * result ever comes and there is nothing to end.
 */
public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();

    public void addListener(Function1<? super Boolean, Unit> onResult) {
    }

    /** The session's logout with its default arguments (the mask says which of reason and callback are left out). */
    public static void onLogout(UserSession session, Object reason, Object callback, int mask, Object marker) {
    }
}
