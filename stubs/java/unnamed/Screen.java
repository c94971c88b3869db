package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: ClassifiedsCollectionItem, ClassifiedsProductViewItem and TypeClassifiedsFirstMessageClick only hold it; no member of it is called. */
public final class Screen {
}
