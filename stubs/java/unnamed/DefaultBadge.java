package unnamed;

/** Stand-in for the VK SDK's default Badge part of its API (SuperappDependencies), which the tree lacks; no member of it is called. */
public final class DefaultBadge implements Badge {
}
