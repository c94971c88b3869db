/*
 * Pages the playlist picker shown when adding a track: list position 0 is an entry for creating a
 * new playlist, and the rest are the user's playlists from the database, each mapped to a selector
 * row by SelectorItemMapper. Because of that extra entry, every database offset is one less than
 * the list offset.
 */
package ru.pelraro.moosic.ui.playlist;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.ui.base.musiclist.AddToNewPlaylistItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistSelectorItem;

import unnamed.App2;
import unnamed.DataSourceCallback;
import unnamed.ListeningSource;
import unnamed.SequenceUtilsKt2;
import unnamed.TappableItem;
import unnamed.TracklistSourceParams;

public final class AddTrackToPlaylistDialogDataSource
extends MusicPagedDataSource {
    private final EntityId entityId;
    private final DataSourceCallback callback;
    private final TracklistSourceParams statInfo;
    private final PlaylistId playlistId;
    private final int count;
    private final ListeningSource sourceScreen;

    public AddTrackToPlaylistDialogDataSource(EntityId entityId, DataSourceCallback callback, TracklistSourceParams statInfo, PlaylistId playlistId) {
        super(new PlaylistSelectorItem.PlaylistSelectorData(PlaylistView.Companion.getEMPTY()));
        this.entityId = entityId;
        this.callback = callback;
        this.statInfo = statInfo;
        this.playlistId = playlistId;
        // Counted once when built; playlists created later aren't reflected until a new source is
        // made.
        this.count = App2.getDatabase().getPlaylistDao().countUserPlaylists();
        this.sourceScreen = this.statInfo.getListeningSource();
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    public int getCount() {
        // One more than the stored playlists for the new-playlist entry, so with no playlists the
        // list still holds that one entry.
        return this.count + 1;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceScreen;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        int size;
        ArrayList<TappableItem> result = new ArrayList<>(limit);
        // The first position is taken by the "add to new playlist" item
        if (offset == 0) {
            result.add(new AddToNewPlaylistItem.AddToNewPlaylistData(this.entityId, this.statInfo, this.playlistId));
        }
        // List offset 0 maps to row 0 with one slot taken by the entry, so limit 20 fetches
        // playlists 0 to 18; list offset 20 then starts at 19 and fetches 19 to 38, leaving no gap
        // or overlap.
        int start = offset == 0 ? 0 : offset - 1;
        if (offset == 0) {
            size = limit - 1;
        } else {
            size = limit;
        }
        result.addAll(SequenceUtilsKt2.mapList(App2.getDatabase().getPlaylistDao().queryUserPlaylists(start, size).toList(), SelectorItemMapper.INSTANCE).toList());
        return result;
    }
}
