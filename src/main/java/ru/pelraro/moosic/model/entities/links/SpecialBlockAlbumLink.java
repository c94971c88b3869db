/*
 * Maps the SpecialBlockAlbumLink table to a final link type pairing a SpecialProjectBlockId with
 * an AlbumId.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.SpecialProjectBlockId;

import unnamed.DbTable;

@DbTable(name = "SpecialBlockAlbumLink")
public final class SpecialBlockAlbumLink extends AbsLink<SpecialProjectBlockId, AlbumId> {}
