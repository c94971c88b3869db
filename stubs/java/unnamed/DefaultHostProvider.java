package unnamed;

/** Stand-in for the VK SDK's default HostProvider (SuperappDependencies), which the tree lacks; no member of it is called. */
public final class DefaultHostProvider implements HostProvider {
}
