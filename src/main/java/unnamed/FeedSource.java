/*
 * Declares two RxJava Single lookups keyed by an int feed id: opening a feed and loading it.
 */
package unnamed;
import io.reactivex.Single;

public interface FeedSource {
    Single<RestoreConfirmationResult> openFeed(int feedId, boolean completePurchase);
    Single<FeedLoadResult> loadFeed(int feedId);
}
