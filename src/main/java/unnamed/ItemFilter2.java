/*
 * Converter that accepts only ListItem.DataModel items and returns null from convert for any item.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ItemFilter2 implements Converter2 {
    @Override
    public boolean accepts(ListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Subclasses of DataModel also pass, since the test uses instanceof.
        return item instanceof ListItem.DataModel;
    }

    @Override
    public ListItem convert(ListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return null;
    }
}
