package unnamed;

import io.reactivex.Single;

/** Stand-in of the VK API's sign-in calls (the VK API server is not rebuilt): the ESIA signature is refused. */
public final class SuperappApi {
    public static final Auth auth = new Auth();

    private SuperappApi() {
    }

    public static final class Auth {
        public Single<VkEsiaSignature> getEsiaSignature() {
            return Single.error(new IllegalStateException("The VK API is not available"));
        }
    }
}
