/*
 * Hands callers a set of items through its one method.
 */
package unnamed;

import java.util.Set;

public interface ItemsProvider {
    Set<com.bumptech.glide.if_> getItems();
}
