/*
 * Wraps each PlaylistView in a selector row for the add-to-playlist picker;
 * AddTrackToPlaylistDialogDataSource uses the shared INSTANCE when mapping its database pages.
 */
package ru.pelraro.moosic.ui.playlist;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistSelectorItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectorItemMapper
extends Lambda<PlaylistSelectorItem.PlaylistSelectorData>
implements Function1<PlaylistView, PlaylistSelectorItem.PlaylistSelectorData> {
    public static final SelectorItemMapper INSTANCE = new SelectorItemMapper();

    SelectorItemMapper() {
        super(1);
    }

    @Override
    public final PlaylistSelectorItem.PlaylistSelectorData invoke(PlaylistView it) {
        return new PlaylistSelectorItem.PlaylistSelectorData(it);
    }
}
