package unnamed;

import io.reactivex.Single;

/**
 * Stand-in for the tree's UtilsNameRepository, the VK SDK's content part of its API (the ContentRepository that
 * SuperappDependencies builds, SuperappDependencies.java:34), which stays out: its Observable
 * (UtilsNameRepository.java:26) is the vendored rxjava copy, which stays out, and ApiErrors and ServiceResultKt
 * (:33) are in no file. The VK API part is not rebuilt, so each call is refused.
 */
public final class DefaultContentRepository implements ContentRepository {
    @Override
    public Single<Gender4> fetchContent(String count, String value) {
        return Single.error(new UnsupportedOperationException("The VK API's content is not rebuilt"));
    }

    @Override
    public Single<Boolean> checkAccess(String accessDeniedA11y, String storeButton) {
        return Single.error(new UnsupportedOperationException("The VK API's content is not rebuilt"));
    }

    @Override
    public Single<Boolean> checkAvailable(String productId) {
        return Single.error(new UnsupportedOperationException("The VK API's content is not rebuilt"));
    }
}
