package unnamed;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plain stand-in for the VK SuperApp Kit's sign-in entry (a sign-in service, not rebuilt). LoginActivity gives it the
 * VK app key and asks it to get the sign-in ready; the stand-in holds the key and answers ready, so the screen shows
 * its sign-in button. No sign-in happens through it: a sign-up session it is asked to renew is refused, and as it sends
 * no code, each code it is asked to confirm is answered as a wrong code.
 */
public final class SuperappAuth {
    public static final SuperappAuth instance = new SuperappAuth();

    private String vkAppPrivateKey;

    public void setVkAppPrivateKey(String vkAppPrivateKey) {
        this.vkAppPrivateKey = vkAppPrivateKey;
    }

    public void login(Function1<? super Boolean, Unit> onReady) {
        onReady.invoke(Boolean.TRUE);
    }

    /** Renews a sign-up session (Kotlin's default-arguments form; the flag and the mask are not kept): refused. */
    public Single<String> authorize(SuperappApi.Auth api, String sid, boolean flag, int mask, Object marker) {
        return Single.error(new IllegalStateException("The VK sign-in is not available"));
    }

    /** Confirms a sign-up code (Kotlin's default-arguments form): the API's wrong-code error, 14. */
    public Single<VkAuthConfirmResponse> confirm(SuperappApi.Auth api, String sid, String code, boolean flag, int mask, Object marker) {
        return Single.error(new ApiException(14, null));
    }
}
