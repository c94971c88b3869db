/*
 * Base converter holding a name, an enabled flag and an unmodifiable view of the items; the
 * caller's list isn't copied.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class OptionSet implements Converter<OptionSet> {
    public final boolean enabled;
    public final List<String> items;
    public final String name;

    protected OptionSet(String name, List<String> list, boolean z) {
        this.name = name;
        this.items = Collections.unmodifiableList(list);
        this.enabled = z;
    }
}
