package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: ClassifiedsProductViewItem and ProductClickItem only hold it; no member of it is called. */
public final class ClassifiedsContent {
}
