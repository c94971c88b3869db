/*
 * Kotlin function, shared as INSTANCE, that turns an album view into a list item. The item's
 * second argument is the artist name passed through TextFormatter.withExplicitMark, with the
 * explicit flag true when the album's flags contain EXPLICIT. Mask 4 leaves the third argument at
 * its default, and String.valueOf turns the returned text into a String.
 */
package ru.pelraro.moosic.ui.album;

import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.ui.base.musiclist.AlbumListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.TextFormatter;

final class GenreBlockAlbumToItemMapper extends Lambda<AlbumListItem.AlbumListData> implements Function1<AlbumView, AlbumListItem.AlbumListData> {
    public static final GenreBlockAlbumToItemMapper INSTANCE = new GenreBlockAlbumToItemMapper();

    GenreBlockAlbumToItemMapper() {
        super(1);
    }

    @Override
    public final AlbumListItem.AlbumListData invoke(AlbumView albumView) {
        Intrinsics.checkNotNullParameter(albumView, "albumView");
        return new AlbumListItem.AlbumListData(albumView, String.valueOf(TextFormatter.withExplicitMark$default(TextFormatter.INSTANCE, albumView.getArtistName(), albumView.getFlags().contains(Album.Flags.EXPLICIT), false, 4, null)));
    }
}
