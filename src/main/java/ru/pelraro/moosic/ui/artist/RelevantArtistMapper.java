/*
 * Turns an ArtistView into a RelevantArtistItem.Data numbered by its absolute place in the list;
 * ArtistsDataSource uses it only when the entity is an ArtistId.
 */
package ru.pelraro.moosic.ui.artist;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.ui.base.musiclist.RelevantArtistItem;

import unnamed.ClickTarget;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.TappableItem;

final class RelevantArtistMapper extends Lambda implements Function3 {

	RelevantArtistMapper() {
    super(3);
 }
	@Override
	public Object invoke(Object p1, Object p2, Object p3) { return this.map((ArtistView)p1, ((Number)p2).intValue(), ((Number)p3).intValue());};

	public static final RelevantArtistMapper instance = new RelevantArtistMapper();

	public final TappableItem map(ArtistView artistView, int position, int index) {
		// Position in page plus page offset: position 0 on a page starting at 30 is numbered 30.
		return (TappableItem)(new RelevantArtistItem.Data(artistView, position + index, ClickTarget.None));
	}
}
