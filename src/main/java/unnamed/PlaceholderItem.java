/*
 * Subclass of `ZoomState` with no state or behaviour of its own.
 */
package unnamed;

public class PlaceholderItem extends ZoomState {
    public PlaceholderItem() {
        super();
    }
}
