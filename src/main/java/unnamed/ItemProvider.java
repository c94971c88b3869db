/*
 * Contract for resolving a prefix to a list of strings and registering a listener.
 */
package unnamed;

import java.util.List;

public interface ItemProvider {
    public List<String> resolve(String prefix);

    public void setListener(StringPair listener);
}
