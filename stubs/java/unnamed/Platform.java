package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: PlatformEventData and SessionManager only hold it; no member of it is called. */
public final class Platform {
}
