package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: ResultBus types its bus with it; no member of it is called. */
public final class ResultEvent {
}
