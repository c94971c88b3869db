package unnamed;

import io.reactivex.Single;

/**
 * Stand-in for the tree's RestoreFeedSource, the VK SDK's feed part of its API (the FeedSource that
 * SuperappDependencies builds, SuperappDependencies.java:33), which stays out: ConfirmationFlag
 * (RestoreFeedSource.java:19) and ServiceResultKt (:21) are in no file, InstantAuthApi (:21) is only in files that
 * stay out, and it has no loadFeed. The VK API part is not rebuilt, so each call is refused.
 */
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
