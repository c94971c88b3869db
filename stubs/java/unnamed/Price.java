package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: BaseLinkProduct only holds it; no member of it is called. */
public final class Price {
}
