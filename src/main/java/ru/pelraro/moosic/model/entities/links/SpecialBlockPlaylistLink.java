package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.SpecialProjectBlockId;

import unnamed.DBTable;

/**
 * Associates a special project block with a playlist. Rows are stored in the table
 * SpecialBlockPlaylistLink.
 */
@DBTable(name = "SpecialBlockPlaylistLink")
public final class SpecialBlockPlaylistLink extends AbsLink<SpecialProjectBlockId, PlaylistId> {}
