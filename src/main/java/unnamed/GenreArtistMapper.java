/*
 * Turns an artist and its index within a loaded page into a numbered list item, shifting the index
 * by the page's starting offset so numbering continues across pages.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.ui.base.musiclist.OrderedArtistItem;

final class GenreArtistMapper extends Lambda implements Function2 {
    /**
     * Added to every index; e.g. offset 40 and index 2 give item number 42.
     */
    final int offset;

    GenreArtistMapper(int i) {
        super(2);
        this.offset = i;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return mapArtist((ArtistView) o, ((Number) o1).intValue());
    }

    public final OrderedArtistItem.Data mapArtist(ArtistView artistView, int i) {
        Intrinsics.checkNotNullParameter(artistView, "artistView");
        return new OrderedArtistItem.Data(artistView, this.offset + i, ClickTarget.None);
    }
}
