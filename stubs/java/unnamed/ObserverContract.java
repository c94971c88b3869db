package unnamed;

/** Stand-in for a VK SDK interface that the tree lacks: ObserverBase implements it and nothing calls a member of it. */
public interface ObserverContract {
}
