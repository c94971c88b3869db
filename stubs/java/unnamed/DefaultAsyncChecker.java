package unnamed;

import io.reactivex.Single;

/**
 * Stand-in for the tree's SettingsRepository, the VK SDK's outside-service code check (the AsyncChecker that
 * SuperappDependencies builds, SuperappDependencies.java:35), which stays out: SettingsServiceFactory
 * (SettingsRepository.java:6) is only in files that stay out, and RxSource (:20), ServiceResultKt and
 * SettingsService (:26) are in no file. The sign-in service is not rebuilt, so a check is refused.
 */
public final class DefaultAsyncChecker implements AsyncChecker {
    @Override
    public Single<Boolean> check(String externalCode, String vkExternalClient, String redirectUri, String service, String state) {
        return Single.error(new UnsupportedOperationException("The VK sign-in service is not rebuilt"));
    }
}
