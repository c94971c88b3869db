/*
 * Links one artist to another; only the implicit no-arg constructor exists.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.ArtistId;

import unnamed.DbTable;

@DbTable(name = "ArtistsArtistsLinks")
public final class ArtistArtistLink extends AbsLink<ArtistId, ArtistId> {
}
