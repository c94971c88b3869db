/*
 * Tests whether a list of items matches for a given platform.
 */
package unnamed;

import java.util.List;

public abstract interface ItemPredicate {
   boolean matches(List<Item> items, Platform platform);
}
