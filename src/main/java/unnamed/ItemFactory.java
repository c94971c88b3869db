/*
 * Builds WebViewHost items from a Destination, as primary or secondary variants.
 */
package unnamed;

public interface ItemFactory {
    WebViewHost createItem(Destination profileDestination);

    WebViewHost createSecondaryItem(Destination destination);
}
