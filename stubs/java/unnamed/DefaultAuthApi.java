package unnamed;

import io.reactivex.Observable;

/** Stand-in for the VK SDK's default sign-in part of its API (SuperappDependencies), which the tree lacks: the VK API server is not rebuilt, so the phone validation check is refused. */
public final class DefaultAuthApi implements AuthApi {
    @Override
    public Observable<AuthResponse> checkPhoneValidation(boolean isAuth, Long appId) {
        return Observable.error(new UnsupportedOperationException("The VK sign-in service is not rebuilt"));
    }
}
