package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DBTable;

/**
 * Associates a track with an artist. The table name TracksArtistsLinks differs from the class
 * name.
 */
@DBTable(name = "TracksArtistsLinks")
public final class TrackArtistLink extends AbsLink<TrackId, ArtistId> {
}
