package unnamed;

/** What GroupsApi.getGroupDetails loads; no member of it is called. */
public interface GroupDetails {
}
