package unnamed;

/** Stand-in for the VK SDK's holder of a toggle registry, which the tree lacks: DefaultsHolder.Default hands it ToggleRegistry.INSTANCE; nothing reads it back. */
public class ToggleRegistryHolder {
    public ToggleRegistryHolder(ToggleRegistry registry) {
    }
}
