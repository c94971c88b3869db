package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId;

import unnamed.DBTable;

/**
 * Associates an updates feed event block with a playlist, stored in
 * UpdatesFeedEventsPlaylistsLinks.
 */
@DBTable(name = "UpdatesFeedEventsPlaylistsLinks")
public final class UpdatesFeedEventPlaylistLink extends AbsLink<UpdatesFeedEventBlockId, PlaylistId> {}
