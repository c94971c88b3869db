package unnamed;

import io.reactivex.Single;

/** Stand-in for the VK SDK's default content part of its API (SuperappDependencies), which the tree lacks: the VK API part is not rebuilt, so each call is refused. */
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
