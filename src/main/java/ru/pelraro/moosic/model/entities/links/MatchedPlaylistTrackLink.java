/*
 * Maps a row of the MatchedPlaylistTrackLink table, linking a MatchedPlaylistData parent to a
 * TrackId. The class declares no constructors, so only the implicit no-argument one exists.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.MatchedPlaylistData;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;

@DbTable(name = "MatchedPlaylistTrackLink")
public final class MatchedPlaylistTrackLink extends AbsLink<MatchedPlaylistData, TrackId> {
}
