package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: PlatformEventData, SessionManager and DataStorage only hold it; no member of it is called. */
public final class Platform {
}
