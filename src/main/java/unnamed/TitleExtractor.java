/*
 * A singleton one-argument function that returns a LinkItem's title. LinksTextBuilder.getText uses
 * it as the anchor label.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TitleExtractor extends Lambda implements Function1 {
    public static final TitleExtractor INSTANCE = new TitleExtractor();

    TitleExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        LinkItem linkItem = (LinkItem) obj;
        // A null item is rejected before the title is read.
        Intrinsics.checkNotNullParameter(linkItem, "it");
        return linkItem.getTitle();
    }
}
