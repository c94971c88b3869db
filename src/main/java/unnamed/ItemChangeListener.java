/*
 * Callback interface told when an item is updated or when an item is removed.
 */
package unnamed;

public interface ItemChangeListener {
    public void onItemUpdated(ConstructorBase item);
    public void onItemRemoved(Item item);
}
