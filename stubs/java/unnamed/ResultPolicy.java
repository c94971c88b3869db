package unnamed;

/** Stand-in of the VK SDK's result policy of a call chain, which the tree lacks: DEFAULT, the one ApiClient3 names. */
public enum ResultPolicy {
    DEFAULT
}
