package unnamed;

/** Stand-in for the VK SDK's default ObserveOnObserver (SuperappDependencies), which the tree lacks; no member of it is called. */
public final class DefaultObserver implements ObserveOnObserver {
}
