/*
 * Callback pair that receives the strings that were added and the strings that were removed, each
 * as a list.
 */
package unnamed;

import java.util.List;

public interface StringListListener {
    void onAdded(List<String> list);

    void onRemoved(List<String> list);
}
