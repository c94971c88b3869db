/*
 * Wraps a PlaylistTrack in DecoratedTrackItem.DecoratedTrackData for the tracks block of
 * PlaylistDataSourceFactory. That block maps at most fifteen tracks through the shared INSTANCE.
 */
package ru.pelraro.moosic.ui.playlist;

import ru.pelraro.moosic.model.entities.PlaylistTrack;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;

import unnamed.ClickTarget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlaylistDataSourceFactory$readTracks$1$1 extends Lambda<DecoratedTrackItem.DecoratedTrackData> implements Function1<PlaylistTrack, DecoratedTrackItem.DecoratedTrackData> {
    public static final PlaylistDataSourceFactory$readTracks$1$1 INSTANCE = new PlaylistDataSourceFactory$readTracks$1$1();

    @Override
    public final DecoratedTrackItem.DecoratedTrackData invoke(PlaylistTrack playlistTrack) {
        Intrinsics.checkNotNullParameter(playlistTrack, "it");
        // Every track gets false for the boolean argument and the tracks_block click target,
        // whatever the track holds.
        return new DecoratedTrackItem.DecoratedTrackData(playlistTrack, false, ClickTarget.tracks_block);
    }

    PlaylistDataSourceFactory$readTracks$1$1() {
        super(1);
    }
}
