/*
 * Wraps an ArtistView as a tappable list item that can reload its data from the database. The item
 * keeps its current view and replaces it only when the artist DAO returns a non-null result.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.ArtistView;

/**
 * Элемент списка с исполнителем
 */
public class ArtistItem extends TappableItem implements TracklistIdProvider {
    private ArtistView artistView;

    /**
     * The superclass constructor must run first, so the null checks come after it; a null argument
     * fails with that parameter's name.
     */
    public ArtistItem(ViewHolderFactory factory, ArtistView data, ClickTarget tap) {
        super(factory,tap);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(tap, "tap");

        this.artistView = data;
    }

    // Конструктор для аргументов по умолчанию: бит 4 маски подставляет ClickTarget.None.
    public ArtistItem(ViewHolderFactory factory, ArtistView data, ClickTarget tap, int mask, DefaultConstructorMarker marker) {
        this(factory, data, (mask & 4) != 0 ? ClickTarget.None : tap);
    }

    public ArtistItem(ViewHolderFactory factory, ArtistView data) {
        this(factory, data, ClickTarget.None);
    }

    @Override
    public ArtistView getData() {
        return artistView;
    }


    public void setArtistView(ArtistView artistView) {
        Intrinsics.checkNotNullParameter(artistView, "<set-?>");
        this.artistView = artistView;
    }

    /**
     * Looks the artist up again, using the current view as the key. A null result leaves the old
     * view in place, so a missing row never clears the item.
     */
    public final void refresh() {
        ArtistView new_obj = App2.getDatabase().getArtistDao().getArtistView(getData());
        if (new_obj == null) {
            return;
        }
        setArtistView(new_obj);
    }
}
