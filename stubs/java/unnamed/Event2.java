package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: CompositeFilter, SelectionController and StreamFactory only hold it; no member of it is called. */
public final class Event2 {
}
