package unnamed;

/**
 * Both calls address a feed by integer id and return Task2 results.
 */
public interface FeedSource {
    Task2<RestoreConfirmationResult> openFeed(int feedId, boolean completePurchase);
    Task2<FeedLoadResult> loadFeed(int feedId);
}
