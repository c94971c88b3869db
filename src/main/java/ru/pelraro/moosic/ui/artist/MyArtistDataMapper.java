/*
 * Wraps each ArtistView in a MyArtistItem.Data; MyArtistsDataSource maps every page of liked
 * artists through the single shared instance.
 */
package ru.pelraro.moosic.ui.artist;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.ui.base.musiclist.MyArtistItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MyArtistDataMapper extends Lambda<MyArtistItem.Data>
		implements Function1<ArtistView, MyArtistItem.Data> {

	MyArtistDataMapper() {
// Arity 1, matching the one argument of Function1.
super(1);
}

	public static final MyArtistDataMapper instance = new MyArtistDataMapper();

	@Override
	public final MyArtistItem.Data invoke(ArtistView it) {
		return new MyArtistItem.Data(it);
	}
}
