package unnamed;

/** A page of items with its paging state, as ApiRequests.getFeedPage loads it; no member of it is called. */
public interface PagedResult<T> {
}
