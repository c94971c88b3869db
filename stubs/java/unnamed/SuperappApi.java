package unnamed;

import io.reactivex.Single;

/**
 * Stand-in of the VK API's sign-in and account calls (the VK API server is not rebuilt): the ESIA signature and the
 * account's feature toggles are refused.
 */
public final class SuperappApi {
    public static final Auth auth = new Auth();
    private static final SuperappApi instance = new SuperappApi();
    private final Account account = new Account();

    static SuperappApi get() {
        return instance;
    }

    public Account getAccount() {
        return account;
    }

    public static final class Account {
        public Single<FeaturesResponse> getToggles(java.util.List<?> keys) {
            return Single.error(new IllegalStateException("The VK API is not available"));
        }
    }

    private SuperappApi() {
    }

    public static final class Auth {
        public Single<VkEsiaSignature> getEsiaSignature() {
            return Single.error(new IllegalStateException("The VK API is not available"));
        }
    }
}
