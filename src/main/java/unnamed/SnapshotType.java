package unnamed;

/** The snapshot kind that ApiRequests.getFeedPage asks for; no member of it is called. */
public interface SnapshotType {
}
