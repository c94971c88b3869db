/*
 * Maps the TracksArtistsLinks table to a final link type pairing a TrackId with an ArtistId.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;

@DbTable(name = "TracksArtistsLinks")
public final class TrackArtistLink extends AbsLink<TrackId, ArtistId> {
}
