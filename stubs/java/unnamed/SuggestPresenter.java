package unnamed;

/** Stand-in of the VK SDK's suggestion list contract, which the tree lacks: what SuggestAdapter asks of its presenter. */
public interface SuggestPresenter {
    void onSuggestItemClick(int position);
    void bindSuggest(SuggestItemView itemView, int position);
    int getSuggestCount();
}
