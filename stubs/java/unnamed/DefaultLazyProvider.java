package unnamed;

/** Stand-in for the VK SDK's default lazy-value provider (SuperappDependencies), which the tree lacks: LazyProvider's. */
public final class DefaultLazyProvider extends LazyProvider {
}
