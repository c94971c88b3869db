/*
 * Maps the SpecialBlockArtistLink table to a final link type pairing a SpecialProjectBlockId with
 * an ArtistId.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.SpecialProjectBlockId;

import unnamed.DbTable;

@DbTable(name = "SpecialBlockArtistLink")
public final class SpecialBlockArtistLink extends AbsLink<SpecialProjectBlockId, ArtistId> {}
