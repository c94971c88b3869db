/*
 * Maps a row of the PlaylistsListenersLinks table, with a PlaylistId as parent and a PersonId as
 * child at an integer position through AbsLink. The full constructor throws on a null playlist or
 * person.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlaylistId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "PlaylistsListenersLinks")
public final class PlaylistListenerLink extends AbsLink<PlaylistId, PersonId> {
    public PlaylistListenerLink() {
    }

    public PlaylistListenerLink(PlaylistId playlist, PersonId personId, int position) {
        // The arguments reach AbsLink before they are checked, because super must be called first.
        super(playlist, personId, position);
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(personId, "personId");
    }
}
