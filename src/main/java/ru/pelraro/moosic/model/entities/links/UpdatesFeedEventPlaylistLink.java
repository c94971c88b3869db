/*
 * Maps the UpdatesFeedEventsPlaylistsLinks table to a final link type pairing an
 * UpdatesFeedEventBlockId with a PlaylistId.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId;

import unnamed.DbTable;

@DbTable(name = "UpdatesFeedEventsPlaylistsLinks")
public final class UpdatesFeedEventPlaylistLink extends AbsLink<UpdatesFeedEventBlockId, PlaylistId> {}
