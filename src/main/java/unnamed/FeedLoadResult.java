package unnamed;

/** What FeedSource.loadFeed loads; no member of it is called. */
public interface FeedLoadResult {
}
