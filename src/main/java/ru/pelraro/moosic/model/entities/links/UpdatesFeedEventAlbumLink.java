/*
 * Maps the UpdatesFeedEventsAlbumsLinks table to a final link type pairing an
 * UpdatesFeedEventBlockId with an AlbumId.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId;

import unnamed.DbTable;

@DbTable(name = "UpdatesFeedEventsAlbumsLinks")
public final class UpdatesFeedEventAlbumLink extends AbsLink<UpdatesFeedEventBlockId, AlbumId> {}
