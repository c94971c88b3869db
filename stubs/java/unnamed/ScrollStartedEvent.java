package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: ScrollStateListener posts one on the shared EventBus; no member of it is called. */
public final class ScrollStartedEvent {
}
