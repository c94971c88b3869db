/*
 * Orders tappable items by ascending getIndex, which lets readPlaylistsAndAlbums merge albums and
 * playlists into one ranked carousel.
 */
package ru.pelraro.moosic.ui.profile;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import unnamed.TappableItem;

public final class PersonDatasourceFactory$readPlaylistsAndAlbums$$inlined$sortedBy$1<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((TappableItem) t).getIndex(), ((TappableItem) t2).getIndex());
    }
}
