/*
 * Links an artist to a track; no constructors are declared, so only the implicit one exists.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;

@DbTable(name = "ArtistsTracksLinks")
public final class ArtistTrackLink extends AbsLink<ArtistId, TrackId> {
}
