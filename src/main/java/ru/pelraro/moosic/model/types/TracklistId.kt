/*
 * Identifies a tracklist by its type and numeric id, and answers queries about its tracks by
 * delegating to trackDao with tracksScope as the key. The descriptor pairs tracklistType with _id.
 * The companion's fromDescriptor reverses that pairing into concrete id classes, and reload chains
 * descriptor, Tracklist.fromDescriptor and asEntity. Each Boolean overload turns its flag into
 * TrackState.DOWNLOADED or TrackState.ALL. Methods with an appData parameter query that database,
 * while isNotEmpty and the count, duration and size queries always use App2.getDatabase().
 */
package ru.pelraro.moosic.model.types

import ru.pelraro.moosic.model.entities.AlbumIdImpl
import ru.pelraro.moosic.model.entities.ArtistIdImpl
import ru.pelraro.moosic.model.entities.DynamicPlaylistIdImpl
import ru.pelraro.moosic.model.entities.FeedMusicPageIdImpl
import ru.pelraro.moosic.model.entities.GenreBlockIdImpl
import ru.pelraro.moosic.model.entities.HomeMusicPageIdImpl
import ru.pelraro.moosic.model.entities.MatchedPlaylistIdImpl
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.PersonIdImpl
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistIdImpl
import ru.pelraro.moosic.model.entities.RadioIdImpl
import ru.pelraro.moosic.model.entities.SearchFilterIdImpl
import ru.pelraro.moosic.model.entities.SearchQueryIdImpl
import ru.pelraro.moosic.model.entities.ShufflerIdImpl
import ru.pelraro.moosic.model.entities.TrackIdImpl
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.entities.UpdatesFeedEventIdImpl

import unnamed.App2
import unnamed.CloseableList
import unnamed.MusicDatabase
import unnamed.TrackDao

interface TracklistId {
    /**
     * Defaults to 0, and that value ends up in descriptor unless an implementation overrides it.
     */
    val _id: Long
        get() = 0L
    val tracklistType: Tracklist.Type
    val tracksScope: TracksScope
    /**
     * A new descriptor is built on each access from the current type and _id.
     */
    val descriptor: TracklistDescriptorImpl
        get() = TracklistDescriptorImpl(tracklistType, _id)

    fun asEntity(appData: MusicDatabase = App2.getDatabase()): Tracklist

    fun indexOf(appData: MusicDatabase, state: TrackState, trackId: Long): Int {
        return appData.trackDao.indexOfTrack(tracksScope, state, trackId)
    }

    fun indexOf(appData: MusicDatabase, onlyDownloaded: Boolean, trackId: Long): Int {
        return indexOf(appData, if (onlyDownloaded) TrackState.DOWNLOADED else TrackState.ALL, trackId)
    }

    /**
     * s is passed unchanged to hasTracks, and null is allowed.
     */
    fun isNotEmpty(state: TrackState = TrackState.ALL, s: String? = null): Boolean {
        return App2.getDatabase().trackDao.hasTracks(tracksScope, state, s)
    }

    fun listItems(
        appData: MusicDatabase,
        filter: String,
        state: TrackState,
        offset: Int,
        limit: Int,
    ): CloseableList<out TracklistItem> {
        // Unlike the other queries, this one passes the id object itself rather than tracksScope.
        return appData.trackDao.listTracklistItems(this, state, filter, offset, limit)
    }

    /**
     * With the defaults, the listing starts at offset 0 and passes -1 as the limit.
     */
    fun listItems(
        appData: MusicDatabase,
        filter: String,
        onlyDownloaded: Boolean,
        offset: Int = 0,
        limit: Int = -1,
    ): CloseableList<out TracklistItem> {
        return listItems(appData, filter, if (onlyDownloaded) TrackState.DOWNLOADED else TrackState.ALL, offset, limit)
    }

    fun reload(): Tracklist? {
        // Goes back through the descriptor, so it reads the database from App2.getDatabase(). It
        // returns null when the type has no mapping.
        return Tracklist.fromDescriptor(descriptor)
    }

    fun tracks(
        appData: MusicDatabase,
        offset: Int,
        limit: Int,
        state: TrackState = TrackState.ALL
    ): CloseableList<MusicTrack> {
        // The filter string is fixed to empty, so only state, offset and limit narrow the result.
        return appData.trackDao.listTracks(tracksScope, state, "", offset, limit)
    }

    fun tracksCount(state: TrackState = TrackState.ALL, s: String? = null): Int {
        // The aggregate comes back as a Long and is narrowed with toInt, which keeps only its low
        // 32 bits.
        return App2.getDatabase().trackDao.aggregateTracks(tracksScope, state, s, TrackDao.TrackAggregate.COUNT).toInt()
    }

    fun tracksCount(onlyDownloaded: Boolean, s: String? = null): Int {
        return tracksCount(if (onlyDownloaded) TrackState.DOWNLOADED else TrackState.ALL, s)
    }

    /**
     * This is the same aggregate as tracksCount, but with DURATION, and the result stays a Long.
     */
    fun tracksDuration(state: TrackState = TrackState.ALL, s: String? = null): Long {
        return App2.getDatabase().trackDao.aggregateTracks(tracksScope, state, s, TrackDao.TrackAggregate.DURATION)

    }

    /**
     * This is the same aggregate with SIZE, and the result is returned as a Long without
     * narrowing.
     */
    fun tracksSize(state: TrackState = TrackState.ALL, s: String? = null): Long {
        return App2.getDatabase().trackDao.aggregateTracks(tracksScope, state, s, TrackDao.TrackAggregate.SIZE)
    }

    companion object {
        /**
         * Example: (ALBUM, 42) gives AlbumIdImpl(42, null). SINGLE, MY_ARTIST and
         * MY_ARTIST_RECOMMENDED wrap an artist id built from the number. PLAYBACK_HISTORY,
         * RECOMMENDED_TRACKS and ALL_MY ignore tracklistId and return a shared INSTANCE. OTHER
         * yields null.
         */
        fun fromDescriptor(tracklistType: Tracklist.Type, tracklistId: Long): TracklistId? = when (tracklistType) {
            Tracklist.Type.PLAYLIST -> PlaylistIdImpl(tracklistId, null)
            Tracklist.Type.ARTIST -> ArtistIdImpl(tracklistId, null)
            Tracklist.Type.ALBUM -> AlbumIdImpl(tracklistId, null)
            Tracklist.Type.PERSON -> PersonIdImpl(tracklistId, null)
            Tracklist.Type.SINGLE -> SinglesTracklistIdImpl(ArtistIdImpl(tracklistId, null))
            Tracklist.Type.MY_ARTIST -> MyArtistTracklistIdImpl(ArtistIdImpl(tracklistId, null))
            Tracklist.Type.MY_ARTIST_RECOMMENDED ->  MyArtistRecommendedTracklistIdImpl(ArtistIdImpl(tracklistId, null))
            Tracklist.Type.SEARCH_QUERY -> SearchQueryIdImpl(tracklistId)
            Tracklist.Type.SEARCH_FILTER -> SearchFilterIdImpl(tracklistId)
            Tracklist.Type.HOME_PAGE -> HomeMusicPageIdImpl(tracklistId)
            Tracklist.Type.GENRE_BLOCK -> GenreBlockIdImpl(tracklistId)
            Tracklist.Type.FEED_PAGE -> FeedMusicPageIdImpl(tracklistId, null)
            Tracklist.Type.SHUFFLER -> ShufflerIdImpl(tracklistId, null)
            Tracklist.Type.RADIO -> RadioIdImpl(tracklistId, null)
            Tracklist.Type.TRACK -> OneTrackTracklist(TrackIdImpl(tracklistId, null))
            Tracklist.Type.PLAYBACK_HISTORY -> PlaybackHistory.INSTANCE
            Tracklist.Type.RECOMMENDED_TRACKS -> RecommendedTracks.INSTANCE
            Tracklist.Type.ALL_MY -> AllMyTracks.INSTANCE
            Tracklist.Type.RECENTLY_ADDED -> RecentlyAddedTracksIdImpl(tracklistId, null)
            Tracklist.Type.MY_DOWNLOADS -> MyDownloadsPlaylistTracksIdImpl(tracklistId, null)
            // This is the only branch that loads an entity while resolving. It calls asEntity with
            // the default database and casts the result to Playlist, and that cast throws
            // ClassCastException if the result is any other type.
            Tracklist.Type.PLAYLIST_RECOMMENDATIONS -> PlaylistRecommendations(PlaylistIdImpl(tracklistId, null).asEntity() as Playlist)
            Tracklist.Type.DYNAMIC_PLAYLIST -> DynamicPlaylistIdImpl(tracklistId, null)
            Tracklist.Type.MATCHED_PLAYLIST -> MatchedPlaylistIdImpl(tracklistId, null)
            Tracklist.Type.UPDATES_FEED_EVENT -> UpdatesFeedEventIdImpl(tracklistId, null)
            Tracklist.Type.OTHER -> null
        }

        /**
         * Unpacks the descriptor's type and id and delegates to the overload above.
         */
        fun fromDescriptor(descriptor: TracklistDescriptor) = fromDescriptor(descriptor.tracklistType, descriptor.tracklistId)
    }
}
