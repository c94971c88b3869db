/*
 * Links a music activity to a playlist and relies entirely on AbsLink's defaults.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.model.entities.PlaylistId;

import unnamed.DbTable;

@DbTable(name = "ActivityPlaylistsLinks")
public final class ActivityPlaylistLink extends AbsLink<MusicActivityId, PlaylistId> {

}
