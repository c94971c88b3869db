/*
 * Describes a loaded tracklist, which extends its identity (TracklistId) with a readiness flag, a
 * source string, a display name and an entity lookup. It also declares the change reasons and
 * tracklist kinds used across the model. Its helpers hand the tracklist to the player queue, and
 * its companion rebuilds an entity from a descriptor: the descriptor resolves to an id, and that
 * id resolves to an entity through asEntity.
 */
package ru.pelraro.moosic.model.types

import ru.pelraro.moosic.model.entities.TrackId

import unnamed.App2
import unnamed.ListeningSource
import unnamed.MusicDatabase

interface Tracklist: TracklistId {
    override val tracklistType: Type
    val ready: Boolean
    override val tracksScope: TracksScope

    val tracklistSource: String

    fun name(): String
    override fun asEntity(appData: MusicDatabase): Tracklist

    /**
     * The object cases mark coarse changes. AddTrack and RemoveTrack carry the affected track id,
     * so two AddTrack values with the same id compare equal.
     */
    sealed class UpdateReason {
        object ALL : UpdateReason()
        object META : UpdateReason()
        object TRACKS : UpdateReason()
        object DELETE : UpdateReason()
        object ADD_TRACKS : UpdateReason()
        data class AddTrack(val trackId: TrackId) : UpdateReason()
        data class RemoveTrack(val trackId: TrackId) : UpdateReason()
    }

    /**
     * TracklistId.fromDescriptor maps every constant here with a when that has no else branch, so
     * a new constant needs a branch there before the code compiles.
     */
    enum class Type {
        OTHER, PLAYLIST, ARTIST, ALBUM, PERSON, SEARCH_QUERY, SEARCH_FILTER, HOME_PAGE,
        GENRE_BLOCK, FEED_PAGE, RADIO, TRACK, PLAYBACK_HISTORY, RECOMMENDED_TRACKS,
        SINGLE, ALL_MY, RECENTLY_ADDED, MY_DOWNLOADS, MY_ARTIST, MY_ARTIST_RECOMMENDED,
        PLAYLIST_RECOMMENDATIONS, SHUFFLER, DYNAMIC_PLAYLIST, MATCHED_PLAYLIST,
        UPDATES_FEED_EVENT
    }

    fun addToPlayerQueue(
        appData: MusicDatabase,
        state: TrackState = TrackState.ALL,
        sourceScreen: ListeningSource,
        sourceInfo: String?,
    ): Int {
        // The queue receives the tracklist itself, not a list of tracks. The returned Int is
        // whatever addTracks yields.
        return appData.playerTrackQueue.addTracks(this, state, sourceScreen, sourceInfo, -1)
    }

    fun addToPlayerQueue(
        appData: MusicDatabase, downloadedOnly: Boolean,
        sourceScreen: ListeningSource,
        sourceInfo: String?,
    ): Int {
        // For example, downloadedOnly = true becomes TrackState.DOWNLOADED, and false becomes
        // TrackState.ALL.
        return addToPlayerQueue(
            appData,
            if (downloadedOnly) TrackState.DOWNLOADED else TrackState.ALL,
            sourceScreen,
            sourceInfo
        )
    }

    companion object {
        fun fromDescriptor(descriptor: TracklistDescriptor, appData: MusicDatabase = App2.getDatabase()): Tracklist? {
            // Returns null as soon as the id cannot be resolved, for example for Type.OTHER.
            val id = TracklistId.fromDescriptor(descriptor) ?: return null
            return id.asEntity(appData)
        }
    }
}
