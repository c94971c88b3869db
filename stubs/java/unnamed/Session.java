package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: SessionFactory and SessionManager only hold it; no member of it is called. */
public final class Session {
}
