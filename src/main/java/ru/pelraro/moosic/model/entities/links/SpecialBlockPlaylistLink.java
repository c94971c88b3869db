/*
 * Maps the SpecialBlockPlaylistLink table to a final link type pairing a SpecialProjectBlockId
 * with a PlaylistId.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.SpecialProjectBlockId;

import unnamed.DbTable;

@DbTable(name = "SpecialBlockPlaylistLink")
public final class SpecialBlockPlaylistLink extends AbsLink<SpecialProjectBlockId, PlaylistId> {}
