/*
 * Identifies an artist's own tracklist solely through its artist id, so the id and type are fixed
 * and resolution goes through the artist.
 */
package ru.pelraro.moosic.model.types

import unnamed.MusicDatabase
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.ArtistId

interface MyArtistTracklistId : TracklistId {
    val artistId: ArtistId

    // The id always follows the artist, so assignments are ignored
    override var _id: Long
        get() = artistId._id
        set(value) {}

    override val tracklistType: Tracklist.Type
        get() = Tracklist.Type.MY_ARTIST

    /**
     * Loads the artist from the database; a result that is not an Artist throws
     * ClassCastException.
     */
    override fun asEntity(appData: MusicDatabase): Tracklist {
        return MyArtistTracklist(artistId.asEntity(appData) as Artist)
    }
}
