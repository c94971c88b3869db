/*
 * Kotlin function, shared as INSTANCE, that wraps each AlbumListItemView in a MyAlbumItem.Data;
 * MyAlbumsDataSource maps its cursor rows through it.
 */
package ru.pelraro.moosic.ui.album;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.ui.base.musiclist.MyAlbumItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MyAlbumToItemMapper extends Lambda<MyAlbumItem.Data> implements Function1<AlbumListItemView, MyAlbumItem.Data> {
    public static final MyAlbumToItemMapper INSTANCE = new MyAlbumToItemMapper();

    MyAlbumToItemMapper() {
        super(1);
    }

    @Override
    public final MyAlbumItem.Data invoke(AlbumListItemView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new MyAlbumItem.Data(it);
    }

}
