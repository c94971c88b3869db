package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: ArticlesArticle, BaseCropPhoto and BaseLinkChat only hold it; no member of it is called. */
public final class Photo2 {
}
