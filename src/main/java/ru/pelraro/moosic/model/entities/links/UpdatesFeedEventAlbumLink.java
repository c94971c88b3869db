package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId;

import unnamed.DBTable;

/**
 * Associates an updates feed event block with an album, stored in UpdatesFeedEventsAlbumsLinks.
 */
@DBTable(name = "UpdatesFeedEventsAlbumsLinks")
public final class UpdatesFeedEventAlbumLink extends AbsLink<UpdatesFeedEventBlockId, AlbumId> {}
