/*
 * Loads a page of track items asynchronously, addressed by offset and count.
 */
package unnamed;
import io.reactivex.Single;

import java.util.List;

public interface PagedItemSource {
    public Single<List<TrackItem>> loadPage(int offset, int count);
}
