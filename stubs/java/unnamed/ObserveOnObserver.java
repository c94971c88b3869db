package unnamed;

/** Stand-in for a part of the VK SDK's API (SuperappDependencies holds one), which the tree lacks; no member of it is called. */
public interface ObserveOnObserver {
}
