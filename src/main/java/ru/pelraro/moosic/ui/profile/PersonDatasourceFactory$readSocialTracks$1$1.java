/*
 * Shared mapper with no state that readSocialTracks applies to each of the first five tracks of
 * the person's default playlist. It wraps each track as decorated track data with the boolean flag
 * false and user_vk_music_block as its click target.
 */
package ru.pelraro.moosic.ui.profile;

import ru.pelraro.moosic.model.entities.PlaylistTrack;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;

import unnamed.ClickTarget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PersonDatasourceFactory$readSocialTracks$1$1 extends Lambda<DecoratedTrackItem.DecoratedTrackData> implements Function1<PlaylistTrack, DecoratedTrackItem.DecoratedTrackData> {
    public static final PersonDatasourceFactory$readSocialTracks$1$1 INSTANCE = new PersonDatasourceFactory$readSocialTracks$1$1();

    PersonDatasourceFactory$readSocialTracks$1$1() {
        super(1);
    }

    @Override
    public final DecoratedTrackItem.DecoratedTrackData invoke(PlaylistTrack playlistTrack) {
        Intrinsics.checkNotNullParameter(playlistTrack, "playlistTrack");
        return new DecoratedTrackItem.DecoratedTrackData(playlistTrack, false, ClickTarget.user_vk_music_block);
    }
}
