package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: GroupsAdsEasyPromote and MediaRestriction only hold it; no member of it is called. */
public final class Messages {
}
