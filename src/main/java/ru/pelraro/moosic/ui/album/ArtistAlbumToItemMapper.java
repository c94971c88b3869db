/*
 * Kotlin function, shared as INSTANCE, that wraps each album view in a list item; the null plus
 * mask 2 leave the second parameter at its Kotlin default, so no explicit-marked artist text is
 * built, unlike the genre block and home page mappers.
 */
package ru.pelraro.moosic.ui.album;

import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.ui.base.musiclist.AlbumListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArtistAlbumToItemMapper extends Lambda<AlbumListItem.AlbumListData> implements Function1<AlbumView, AlbumListItem.AlbumListData> {
    public static final ArtistAlbumToItemMapper INSTANCE = new ArtistAlbumToItemMapper();

    ArtistAlbumToItemMapper() {
        super(1);
    }

    @Override
    public final AlbumListItem.AlbumListData invoke(AlbumView albumView) {
        Intrinsics.checkNotNullParameter(albumView, "albumView");
        return new AlbumListItem.AlbumListData(albumView, null, 2, null);
    }
}
