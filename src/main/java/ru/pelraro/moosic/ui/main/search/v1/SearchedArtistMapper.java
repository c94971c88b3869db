/*
 * Wraps one artist view as simple artist row data carrying the artists click target. The shared
 * instance maps the rows of the searched artists block.
 */
package ru.pelraro.moosic.ui.main.search.v1;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.ui.base.musiclist.ArtistSimpleItem;

import unnamed.ClickTarget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SearchedArtistMapper extends Lambda<ArtistSimpleItem.ArtistData> implements Function1<ArtistView, ArtistSimpleItem.ArtistData> {
    public static final SearchedArtistMapper instance = new SearchedArtistMapper();

    SearchedArtistMapper() {
        super(1);
    }

    @Override
    public final ArtistSimpleItem.ArtistData invoke(ArtistView it) {
        // A null artist is rejected with an exception before conversion.
        Intrinsics.checkNotNullParameter(it, "it");
        return new ArtistSimpleItem.ArtistData(it, ClickTarget.artists);
    }
}
