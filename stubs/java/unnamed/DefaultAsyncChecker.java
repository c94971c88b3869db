package unnamed;

import io.reactivex.Single;

/** Stand-in for the VK SDK's default outside-service code check (SuperappDependencies), which the tree lacks: the sign-in service is not rebuilt, so a check is refused. */
public final class DefaultAsyncChecker implements AsyncChecker {
    @Override
    public Single<Boolean> check(String externalCode, String vkExternalClient, String redirectUri, String service, String state) {
        return Single.error(new UnsupportedOperationException("The VK sign-in service is not rebuilt"));
    }
}
