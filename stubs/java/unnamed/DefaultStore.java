package unnamed;

/** Stand-in for the VK SDK's default Store part of its API (SuperappDependencies), which the tree lacks; no member of it is called. */
public final class DefaultStore implements Store {
}
