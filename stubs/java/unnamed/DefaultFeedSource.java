package unnamed;

import io.reactivex.Single;

/** Stand-in for the VK SDK's default feed part of its API (SuperappDependencies), which the tree lacks: the VK API part is not rebuilt, so each call is refused. */
public final class DefaultFeedSource implements FeedSource {
    @Override
    public Single<RestoreConfirmationResult> openFeed(int feedId, boolean completePurchase) {
        return Single.error(new UnsupportedOperationException("The VK API's feed is not rebuilt"));
    }

    @Override
    public Single<FeedLoadResult> loadFeed(int feedId) {
        return Single.error(new UnsupportedOperationException("The VK API's feed is not rebuilt"));
    }
}
