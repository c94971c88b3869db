/*
 * Bundles two counts with four lists, all exposed as public final fields.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class SectionSet {

    public final int count;

    public final int spans;

    public final List<Representation> items;

    public final List<SectionItem> topItems;

    public final List<SectionItem> midItems;

    public final List<SectionItem> bottomItems;

    public SectionSet(int count, int spans, List<Representation> items, List<SectionItem> topItems, List<SectionItem> midItems, List<SectionItem> bottomItems) {
        this.count = count;
        this.spans = spans;
        // Each list is wrapped in an unmodifiable view rather than copied, so later changes made
        // through the caller's list still show. A null list throws NullPointerException.
        this.items = Collections.unmodifiableList(items);
        this.topItems = Collections.unmodifiableList(topItems);
        this.midItems = Collections.unmodifiableList(midItems);
        this.bottomItems = Collections.unmodifiableList(bottomItems);
    }
}
