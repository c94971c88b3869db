package unnamed;

/** Stand-in of the VK SDK's clock contract, which the tree lacks: the current time in milliseconds. */
public interface TimeSource {
    long now();
}
