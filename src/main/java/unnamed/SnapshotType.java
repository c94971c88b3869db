package unnamed;

/** The relationship filter that ApiRequests.getFeedPage asks for (RelationshipStatus); no member of it is called. */
public interface SnapshotType {
}
