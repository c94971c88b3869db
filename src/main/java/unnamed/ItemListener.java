/*
 * Receives change and removal notices for a model at a given position.
 */
package unnamed;

public interface ItemListener {
    void onItemChanged(ItemModel model, int position, boolean instant);

    void onItemRemoved(ItemModel model, int position);
}
