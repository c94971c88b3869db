package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: ProviderKey only holds it; no member of it is called. */
public interface ProviderIdentity {
}
