package unnamed;

/** Stand-in for the VK SDK's default UserSource (SuperappDependencies), which the tree lacks; no member of it is called. */
public final class DefaultUserSource implements UserSource {
}
