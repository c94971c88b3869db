/*
 * Asks the server for a shuffler for one tracklist, optionally anchored at a given track, and
 * stores it locally. doRequest resolves tracklistId to its entity, picks the matching shuffler
 * endpoint and runs the call synchronously. On a 200 reply it takes the stored shuffler with the
 * same server id, or else a fresh one. It saves that shuffler with its new expiry time and links
 * every returned track to it. onFinally hands the callback whatever ended up in result, so
 * unsupported tracklists, 404 replies and early returns leave it null.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonShufflerResponse
import ru.pelraro.moosic.api.model.MusicPageType
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.DynamicPlaylistId
import ru.pelraro.moosic.model.entities.FeedMusicPage
import ru.pelraro.moosic.model.entities.HomeMusicPage
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.Shuffler
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId
import ru.pelraro.moosic.model.types.AllMyTracks
import ru.pelraro.moosic.model.types.MyArtistTracklistId
import ru.pelraro.moosic.model.types.PlaybackHistory
import ru.pelraro.moosic.model.types.SinglesTracklistId
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.service.BodyIsNullException
import retrofit2.HttpException

class LoadShufflerTask(
        private val track: MusicTrack?,
        private val tracklistId: TracklistId,
        private val callback: (Shuffler?) -> Unit, silent: Boolean
) : NetworkTask(silent) {
    /**
     * Set only in the 200 branch, and before the save and track linking, so every other outcome
     * leaves it null for the callback.
     */
    private var result: Shuffler? = null

    override fun onFinally() = callback.invoke(result)

    override fun doRequest(appData: MusicDatabase) {
        val trackServerId = track?.serverId
        // Each branch passes the track's server id, null when no track was given, in the argument
        // position that requestTracks fills with its paging offset. A tracklist type without a
        // branch returns without making any request.
        @Suppress("NON_EXHAUSTIVE_WHEN")
        val apiCall2 = when (val tracklist: Any? = tracklistId.asEntity()) {
            is Playlist -> App2.getMusicApi().getShufflerPlaylistTracks(tracklist.serverId!!, trackServerId, 3)
            is DynamicPlaylistId -> App2.getMusicApi().getShufflerPlaylist(tracklist.serverId!!, trackServerId, 3)
            is AlbumId -> App2.getMusicApi().getShufflerAlbum(tracklist.serverId!!, trackServerId, 3)
            is ArtistId -> App2.getMusicApi().getShufflerArtistTopTracks(tracklist.serverId!!, trackServerId, 3)
            is PersonId -> {
                // When the person is the current user, the request goes to the own-top-tracks
                // endpoint, which takes no server id.
                if (!tracklist.isMe) App2.getMusicApi().getShufflerUserTopTracks(tracklist.serverId!!, trackServerId, 3)
                else App2.getMusicApi().getShufflerTopTracks(trackServerId, 3)
            }
            is MyArtistTracklistId -> App2.getMusicApi().getShufflerArtistLiked(tracklist.artistId.serverId!!, trackServerId, 3)
            is FeedMusicPage -> App2.getMusicApi().getShufflerFeed(tracklist.serverId!!, trackServerId, 3)
            is SinglesTracklistId -> App2.getMusicApi().getShufflerArtistSingles(tracklist.artistId.serverId!!, trackServerId, 3)
            is PlaybackHistory -> App2.getMusicApi().getShufflerLastListen(trackServerId, 3)
            is HomeMusicPage -> {
                // Only a popular-tracks home page has a shuffler endpoint here; any other page
                // ends the task with result still null.
                if (tracklist.type != MusicPageType.popularTracks) return
                App2.getMusicApi().getShufflerTrackChart(trackServerId, 3)
            }
            is AllMyTracks -> App2.getMusicApi().getShufflerTopTracks(trackServerId, 3)
            is UpdatesFeedEventBlockId -> App2.getMusicApi().getShufflerAudioUpdates(tracklist.serverId!!, trackServerId, 3)
            else -> return
        }

        val resp = apiCall2.execute()
        // The new instance is needed for its serverId lookup and as the fallback when nothing is
        // stored; the `!!` below throws NullPointerException if it has no serverId.
        var shuffler = Shuffler(tracklistId)
        when (resp.code()) {
            200 -> {
                val shufflerResp: GsonShufflerResponse = resp.body() ?: throw BodyIsNullException()
                // reuse the stored shuffler with the same server id, if any
                val findByServerId: Shuffler? = appData.shufflerDao.findByServerId(shuffler.serverId!!)
                if (findByServerId != null) {
                    shuffler = findByServerId
                }
                result = shuffler
                // The expiry from the response is copied onto whichever instance was chosen. The
                // shuffler is then saved before linkTracksAll attaches the returned tracks.
                shuffler.expireTime = shufflerResp.data.shuffler.expireTime
                appData.shufflerDao.save(shuffler)
                ContentMerger.instance.linkTracksAll(appData.shufflerTrackLink, shuffler, shufflerResp.data.shuffler.tracks)
            }

            // A 404 is only logged to analytics and result stays null; any other non-200 code
            // throws HttpException.
            404 -> App2.getAnalytics().logEvent("ShufflerNotAvailable", 0L, shuffler.toString(), "")

            else -> throw HttpException(resp)
        }
    }

}
