/*
 * Turns an ArtistView into an OrderedArtistItem.Data numbered by its absolute place in the list;
 * ArtistsDataSource uses it for every entity type except an artist.
 */
package ru.pelraro.moosic.ui.artist;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.ui.base.musiclist.OrderedArtistItem;

import unnamed.ClickTarget;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.TappableItem;

final class OrderedArtistMapper extends Lambda implements Function3 {

	OrderedArtistMapper() {
    super(3);
 }
	@Override
	public Object invoke(Object p1, Object p2, Object p3) { return this.map((ArtistView)p1, ((Number)p2).intValue(), ((Number)p3).intValue());};

	public static final OrderedArtistMapper instance = new OrderedArtistMapper();

	public final TappableItem map(ArtistView artistView, int position, int index) {
		// Position in page plus page offset: position 2 on a page starting at 20 is numbered 22.
		return (TappableItem)(new OrderedArtistItem.Data(artistView, position + index, ClickTarget.None));
	}
}
