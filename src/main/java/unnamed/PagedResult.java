package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A page of items as ApiRequests.getFeedPage loads it, with the count of all the items the search found. */
public final class PagedResult<T> extends ArrayList<T> {
    private final int count;

    public PagedResult(List<T> items, int count) {
        super(items);
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
