package unnamed;

/** Stand-in for a VK SDK interface that the tree lacks: EmptyMarker and NoOpImplementation implement it and nothing calls a member of it. */
public interface Marker {
}
