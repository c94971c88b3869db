package unnamed;

/** Stand-in for a VK SDK interface that the tree lacks: ScreenContract extends it and nothing calls a member of it. */
public interface BaseScreenContract {
}
