/*
 * An ExtrasHolder that also exposes its items as an Encoding set.
 */
package unnamed;

import java.util.Set;

public interface ItemSetSource extends ExtrasHolder {
    Set<Encoding> getItems();
}
