package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: the events of ResultBus (the VK Pay checkout's results); no member of it is called. */
public interface ResultEvent {
}
