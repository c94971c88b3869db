package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.AlbumListItemView;

/**
 * A list row showing one album; the album is also the row's tracklist.
 */
public class AlbumItem<T extends AlbumListItemView> extends TappableItem implements TracklistIdProvider {
    private final T data;

    public AlbumItem(ViewHolderFactory factory, T data, ClickTarget tap) {
        super(factory, tap);
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public AlbumItem(ViewHolderFactory factory, T data) {
        this(factory, data, ClickTarget.None);
    }

    // Default-arguments constructor: bit 4 of the mask gives ClickTarget.None.
    public AlbumItem(ViewHolderFactory factory, T data, ClickTarget tap, int mask, DefaultConstructorMarker marker) {
        this(factory, data, (mask & 4) != 0 ? ClickTarget.None : tap);
    }

    @Override
    public T getData() {
        return this.data;
    }
}
