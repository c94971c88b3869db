package unnamed;

/** Stand-in of the VK SDK's suggestion row contract, which the tree lacks: a row shows one suggestion. */
public interface SuggestItemView {
    void bind(SuggestItem suggestItem);
}
