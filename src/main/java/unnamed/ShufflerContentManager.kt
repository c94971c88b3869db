/*
 * Drives shuffler loading and paging. loadShuffler queues a LoadShufflerTask at medium priority,
 * marked silent whenever a track is supplied. When a shuffler changes, onTracklistChanged asks
 * requestTracks for two tracks with no offset. requestTracks runs as a background task: it looks
 * up the shuffler's root entity in the local database to get the server id for its type, then
 * calls the matching endpoint. On success it updates the expiry, saves the shuffler and merges the
 * new tracks using the count it held before. From onFinished it invokes notifier with the
 * shuffler.
 */
package unnamed

import ru.pelraro.moosic.api.model.MusicPageType
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.Shuffler
import ru.pelraro.moosic.model.entities.Shuffler.ShufflerType
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.service.BodyIsNullException

import retrofit2.HttpException

class ShufflerContentManager : TracklistNotifier<Shuffler>() {

    /**
     * shufflerTracksLoaded receives the stored shuffler, or null when none was loaded.
     */
    fun loadShuffler(tracklistId: TracklistId, track: MusicTrack?, shufflerTracksLoaded: (Shuffler?) -> Unit) {
        // The silent flag is true exactly when track is non-null.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM)
                .execute(LoadShufflerTask(track,tracklistId, shufflerTracksLoaded, track != null))
    }

    override fun onTracklistChanged(tracklist: Shuffler) {
        requestTracks(tracklist, 2, null)
    }

    /**
     * offset and count go straight to the endpoint. Most branches first turn the shuffler's root
     * id into a server id and return without a request if the row is missing or has no server id.
     * For example, an ALBUM shuffler whose album row has a null serverId makes no call.
     */
    fun requestTracks(shuffler: Shuffler, count: Int, offset: String?) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("ShufflerContentManager.requestTracks ${shuffler.serverId}") {
            override fun execute(appData: MusicDatabase) {
                @Suppress("NON_EXHAUSTIVE_WHEN")
                val apiCall2 = when (shuffler.shufflerType) {
                    ShufflerType.PLAYLIST -> {
                        val serverId = (appData.playlistDao.getById(shuffler.rootPlaylistId)
                                ?: return).serverId ?: return
                        App2.getMusicApi().getShufflerPlaylistTracks(serverId, offset, count)
                    }
                    ShufflerType.DYNAMIC_PLAYLIST -> {
                        val serverId = (appData.dynamicPlaylistDao.getById(shuffler.rootDynamicPlaylistId)
                                ?: return).serverId ?: return
                        App2.getMusicApi().getShufflerPlaylist(serverId, offset, count)
                    }
                    ShufflerType.ALBUM -> {
                        val serverId = (appData.albumRepository.getById(shuffler.rootAlbumId)
                                ?: return).serverId ?: return
                        App2.getMusicApi().getShufflerAlbum(serverId, offset, count)
                    }
                    ShufflerType.ARTIST -> {
                        val serverId = (appData.artistDao.getById(shuffler.rootArtistId)
                                ?: return).serverId ?: return
                        App2.getMusicApi().getShufflerArtistTopTracks(serverId, offset, count)
                    }
                    ShufflerType.PERSON -> {
                        // A root person equal to the current profile's person selects the
                        // own-top-tracks endpoint, which needs no server id and skips the database
                        // lookup.
                        if (shuffler.rootPersonId == App2.getProfileVersion().person._id)
                            App2.getMusicApi().getShufflerTopTracks(offset, count)
                        else {
                            val serverId = (appData.personDataSource.getById(shuffler.rootPersonId)
                                    ?: return).serverId ?: return
                            App2.getMusicApi().getShufflerUserTopTracks(serverId, offset, count)
                        }
                    }
                    ShufflerType.MY_ARTIST -> {
                        val serverId = (appData.artistDao.getById(shuffler.rootMyArtistId)
                                ?: return).serverId ?: return
                        App2.getMusicApi().getShufflerArtistLiked(serverId, offset, count)
                    }
                    ShufflerType.FEED -> {
                        val serverId = (appData.feedMusicPageDao.getById(shuffler.rootFeedPageId)
                                ?: return).serverId ?: return
                        App2.getMusicApi().getShufflerFeed(serverId, offset, count)
                    }
                    ShufflerType.ARTIST_SINGLES -> {
                        val serverId = (appData.artistDao.getById(shuffler.rootArtistSinglesId)
                                ?: return).serverId ?: return
                        App2.getMusicApi().getShufflerArtistSingles(serverId, offset, count)
                    }
                    // PLAYBACK_HISTORY and ALL_MY need no root entity, since their endpoints take
                    // only offset and count.
                    ShufflerType.PLAYBACK_HISTORY -> App2.getMusicApi().getShufflerLastListen(offset, count)
                    ShufflerType.HOME_PAGE -> {
                        val page = (appData.homePageDao.getById(shuffler.rootHomePageId) ?: return)
                        // Only a popular-tracks home page maps to the track chart; any other page,
                        // or a missing page row, returns without a request.
                        if (page.type != MusicPageType.popularTracks) return
                        App2.getMusicApi().getShufflerTrackChart(offset, count)
                    }
                    ShufflerType.ALL_MY -> App2.getMusicApi().getShufflerUserTracks(offset, count)
                    ShufflerType.UPDATES_FEED_EVENTS -> {
                        val id  = (appData.updatesFeedEventBlockDao.getById(shuffler.rootUpdatesFeedEventId) ?: return).serverId ?: return
                        App2.getMusicApi().getShufflerAudioUpdates(id, offset, count)
                    }
                    else -> {
                        // Any other type, including a null shufflerType, is reported to
                        // CrashReporter and ends the task without a request.
                        CrashReporter.INSTANCE.recordCrash(IllegalArgumentException("Unsupported shuffler type ${shuffler.shufflerType?.name}"))
                        return
                    }
                }

                val resp = apiCall2.execute()
                when (resp.code()) {
                    200 -> {
                        val shufflerResp = resp.body() ?: throw BodyIsNullException()
                        // The size is read before the expiry update, save and merge, so it
                        // reflects the shuffler before this batch. A shuffler holding 10 tracks
                        // passes 10 to linkTracksRange alongside the new tracks.
                        val tracklistSize = shuffler.tracksCount(TrackState.ALL)
                        shuffler.expireTime = shufflerResp.data.shuffler.expireTime
                        appData.shufflerDao.save(shuffler)
                        ContentMerger.instance.linkTracksRange(appData.shufflerTrackLink, shuffler, shufflerResp.data.shuffler.tracks, tracklistSize, true)
                    }
                    404 -> {
                        // A 404 is only reported to analytics and leaves the stored shuffler
                        // unchanged; other non-200 codes throw HttpException.
                        App2.getAnalytics().sendEvent("ShufflerNotAvailable", 0L, shuffler.toString(), "")
                    }
                    else -> throw HttpException(resp)
                }
            }

            // The notifier receives the same shuffler instance that the 200 branch may have
            // updated and saved.
            override fun onFinished() = notifier.invoke(shuffler)
        })
    }
}
