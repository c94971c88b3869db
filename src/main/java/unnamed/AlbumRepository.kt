/*
 * Keeps local album data in step with the music API: each public action queues a task on the
 * medium-priority executor that calls the API, merges the response into the database inside a
 * transaction, and then fires a notifier so listeners can re-read the album. Liking and unliking
 * change both the server and the local LIKED flag. Refreshes load album metadata, the paged
 * tracklist, the liked-albums list, other albums by the same artists, listeners and relevant
 * playlists. The notifier fields are the shared state: most pass the repository as sender and the
 * album id as argument, while tracklistNotifier passes the album id and an update reason.
 * syncAlbum runs its steps in a fixed order, firing a notifier after each group of data is stored.
 */
package unnamed

import java.util.ArrayList

import com.uma.musicvl.R
import ru.pelraro.moosic.api.model.GsonAlbum
import ru.pelraro.moosic.api.model.GsonAlbumResponse
import ru.pelraro.moosic.api.model.GsonPaginatedResponse
import ru.pelraro.moosic.api.model.GsonPaginationInfo
import ru.pelraro.moosic.api.model.GsonPlaylist
import ru.pelraro.moosic.api.model.GsonTrack
import ru.pelraro.moosic.api.model.GsonTracksResponse
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.links.RecommendationAlbumLink
import ru.pelraro.moosic.model.types.DownloadableTracklist
import ru.pelraro.moosic.model.types.RecommendedAlbums
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.service.BodyIsNullException

/**
 * The base class supplies the onTracklistChanged hook and the getNotifier used when that hook's
 * refetch finishes.
 */
class AlbumRepository() : TracklistNotifier<AlbumId>() {
    interface TracklistListener {
        fun onTracklistUpdated(albumId: AlbumId, reason: Tracklist.UpdateReason)
    }

    interface AlbumLoadedListener {
        fun onAlbumLoaded(albumId: AlbumId)
    }

    interface AlbumTracksListener {
        fun onAlbumTracksChanged(albumId: AlbumId)
    }

    interface AlbumSavedListener {
        fun onAlbumSaved(albumId: AlbumId)
    }

    interface AlbumMetaListener {
        fun onAlbumMetaChanged(albumId: AlbumId)
    }

    interface MyAlbumsListener {
        fun onMyAlbumsLoaded()
    }

    interface AlbumPageListener {
        fun onPageLoaded(params: PagedRequest<AlbumId>)
    }

    /**
     * Unlike the SenderBoundHandler notifiers below, this one passes the album id as the sender and the
     * update reason as the argument.
     */
    private val tracklistNotifier = TracklistNotifier()
    /**
     * Fired from onFinished of refreshAlbum, refreshAlbumWithRelatedData and
     * refreshAlbumWithTracks.
     */
    private val albumLoadedNotifier =
        object : SenderBoundHandler<AlbumLoadedListener, AlbumRepository, AlbumId>(this) {
            override fun notifyHandler(handler: AlbumLoadedListener, sender: AlbumRepository, args: AlbumId) {
                handler.onAlbumLoaded(args)
            }
        }

    /**
     * Fired by syncAlbum only after an outdated tracklist has been fetched again.
     */
    private val albumTracksNotifier =
        object : SenderBoundHandler<AlbumTracksListener, AlbumRepository, AlbumId>(this) {
            override fun notifyHandler(handler: AlbumTracksListener, sender: AlbumRepository, args: AlbumId) {
                handler.onAlbumTracksChanged(args)
            }
        }

    /**
     * Fired by syncAlbum whether or not related albums were saved, since gsonAlbum may be null.
     */
    private val albumSavedNotifier = object : SenderBoundHandler<AlbumSavedListener, AlbumRepository, AlbumId>(this) {
        override fun notifyHandler(handler: AlbumSavedListener, sender: AlbumRepository, args: AlbumId) {
            handler.onAlbumSaved(args)
        }
    }

    /**
     * Fired as the last step of syncAlbum, after playlists are merged.
     */
    private val albumMetaNotifier = object : SenderBoundHandler<AlbumMetaListener, AlbumRepository, AlbumId>(this) {
        override fun notifyHandler(handler: AlbumMetaListener, sender: AlbumRepository, args: AlbumId) {
            handler.onAlbumMetaChanged(args)
        }
    }

    /**
     * Carries Unit; fired after like, unlike and refreshMyAlbums so the liked-albums list can be
     * reloaded.
     */
    private val myAlbumsNotifier = object : SenderBoundHandler<MyAlbumsListener, AlbumRepository, Unit>(this) {
        override fun notifyHandler(handler: MyAlbumsListener, sender: AlbumRepository, args: Unit) {
            handler.onMyAlbumsLoaded()
        }
    }

    private val pageNotifier = object : SenderBoundHandler<AlbumPageListener, AlbumRepository, PagedRequest<AlbumId>>(
        this
    ) {
        override fun notifyHandler(
            handler: AlbumPageListener,
            sender: AlbumRepository,
            args: PagedRequest<AlbumId>
        ) {
            handler.onPageLoaded(args)
        }
    }
    /**
     * syncAlbum asks this pager for the first 6 listeners of an album.
     */
    private val albumListenersPager: EntityLoader<AlbumId> = AlbumListenersPager()

    /**
     * Used by like/unlike (META), fetchTracks (TRACKS) and loadAlbumMeta (META), with the album id
     * as sender.
     */
    fun getTracklistNotifier(): EventListenerBase<TracklistListener, AlbumId, Tracklist.UpdateReason> {
        return tracklistNotifier
    }

    fun getAlbumSavedNotifier(): SenderBoundHandler<AlbumSavedListener, AlbumRepository, AlbumId> {
        return albumSavedNotifier
    }

    fun getAlbumTracksNotifier(): SenderBoundHandler<AlbumTracksListener, AlbumRepository, AlbumId> {
        return albumTracksNotifier
    }

    fun getAlbumLoadedNotifier(): SenderBoundHandler<AlbumLoadedListener, AlbumRepository, AlbumId> {
        return albumLoadedNotifier
    }

    fun getAlbumMetaNotifier(): SenderBoundHandler<AlbumMetaListener, AlbumRepository, AlbumId> {
        return albumMetaNotifier
    }

    fun getMyAlbumsNotifier(): SenderBoundHandler<MyAlbumsListener, AlbumRepository, Unit> {
        return myAlbumsNotifier
    }

    fun getPageNotifier(): SenderBoundHandler<AlbumPageListener, AlbumRepository, PagedRequest<AlbumId>> {
        return pageNotifier
    }

    fun getListeners(): EntityLoader<AlbumId> {
        return albumListenersPager
    }

    /**
     * serverId!! throws if the id has no server id. Only response codes 200 and 208 lead to the
     * local LIKED update; any other code throws, so the local flag and recommendation link stay as
     * they were.
     */
    fun addToMyMusic(albumId: AlbumId, statInfo: TracklistSourceParams, onDone: (() -> Unit)? = null) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : NetworkTask(false) {
            override fun doRequest(appData: MusicDatabase) {
                // The confirmation is shown before the request is sent, not after it succeeds.
                ThemedMessage(R.string.added_to_my_music).show()
                App2.getAnalytics().albumEvents.addToMyMusic(albumId, statInfo.listeningSource)
                val r = App2.getMusicApi().likeAlbum(
                    albumId.serverId!!,
                    statInfo.title,
                    statInfo.subtitle,
                    statInfo.description
                ).execute()
                if (r.code() != 200 && r.code() != 208) throw ApiException3(r)
                App2.getDatabase().albumRepository.setLiked(albumId)
                // Once liked, the album's link under RecommendedAlbums is deleted so it no longer
                // appears among recommendations.
                val recLink =
                    App2.getDatabase().recommendationAlbumLink.findLinkByEntities(RecommendedAlbums.INSTANCE, albumId)
                if (recLink != null) App2.getDatabase().recommendationAlbumLink.deleteById(recLink.get_id())
            }

            // Listeners are notified and onDone is called from onFinally, not from the success
            // path of doRequest.
            override fun onFinally() {
                getTracklistNotifier().invoke(albumId, Tracklist.UpdateReason.META)
                getMyAlbumsNotifier().invoke(Unit)
                if (onDone != null) {
                    onDone()
                }
            }
        })
    }

    fun removeFromMyMusic(albumId: AlbumId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : NetworkTask(false) {
            override fun doRequest(appData: MusicDatabase) {
                ThemedMessage(R.string.removed_from_my_music).show()
                // Downloads are removed before the server call, so they are gone even if the
                // unlike request then fails; the cast requires the stored entity to be a
                // DownloadableTracklist.
                App2.getDataManager().getTracklistStore().removeTracklistDownloads(appData, albumId.asEntity(appData) as DownloadableTracklist)
                val r = App2.getMusicApi().unlikeAlbum(albumId.serverId!!).execute()
                if (r.code() != 200 && r.code() != 208) throw ApiException3(r)
                // The LIKED flag is cleared and analytics sent only after a 200 or 208 response.
                App2.getDatabase().albumRepository.setFlag(albumId, Album.Flags.LIKED, false)
                App2.getAnalytics().albumEvents.removedFromMyMusic()
            }

            override fun onFinally() {
                getTracklistNotifier().invoke(albumId, Tracklist.UpdateReason.META)
                getMyAlbumsNotifier().invoke(Unit)
            }
        })
    }

    fun refreshMyAlbums() {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("my_albums") {
            override fun execute(appData: MusicDatabase) {
                fetchMyAlbums(appData)
            }

            override fun onFinished() {
                getMyAlbumsNotifier().invoke(Unit)
            }
        })
    }

    /**
     * Refetches all pages of the album's tracks in the background, then notifies the base class's
     * listeners with the same id.
     */
    override fun onTracklistChanged(tracklist: AlbumId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("album_tracks") {
            override fun execute(appData: MusicDatabase) {
                fetchTracks(appData, tracklist)
            }

            override fun onFinished() {
                getNotifier().invoke(tracklist)
            }
        })
    }

    /**
     * fetchAlbum may overwrite albumId.serverId with the server's id, so the loaded notification
     * carries the updated id object.
     */
    fun refreshAlbum(albumId: AlbumId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("umaAlbum") {
            override fun execute(appData: MusicDatabase) {
                fetchAlbum(albumId)
            }

            override fun onFinished() {
                getAlbumLoadedNotifier().invoke(albumId)
            }
        })
    }

    /**
     * Metadata is merged first by loadAlbumMeta; the full sync runs only if the server returned
     * the album and a local row exists for it.
     */
    fun refreshAlbumWithRelatedData(albumId: AlbumId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("album_with_related_data") {
            override fun execute(appData: MusicDatabase) {
                val gsonAlbum: GsonAlbum? = loadAlbumMeta(appData, albumId)
                if (gsonAlbum != null) {
                    val album = App2.getDatabase().albumRepository.getByEntity(albumId)
                    // The return leaves execute without syncing or setting LOADING_COMPLETE.
                    if (album == null) return
                    syncAlbum(appData, album, gsonAlbum)
                    // LOADING_COMPLETE is set only after syncAlbum has stored tracks, related
                    // albums, listeners and playlists.
                    appData.albumRepository.setFlag(albumId, Album.Flags.LOADING_COMPLETE, true)
                }
            }

            override fun onFinished() {
                getAlbumLoadedNotifier().invoke(albumId)
            }
        })
    }

    /**
     * The returned GsonAlbum is used only as a success check; tracks are refetched only when the
     * freshly merged album carries TRACKLIST_OUTDATED.
     */
    fun refreshAlbumWithTracks(albumId: AlbumId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("album_with_tracks") {
            override fun execute(appData: MusicDatabase) {
                val gsonAlbum: GsonAlbum? = loadAlbumMeta(appData, albumId)
                if (gsonAlbum != null) {
                    val album = App2.getDatabase().albumRepository.getByEntity(albumId)
                    if (album == null) return
                    if (album.flags.contains(Album.Flags.TRACKLIST_OUTDATED)) {
                        fetchTracks(appData, albumId)
                    }
                }
            }

            override fun onFinished() {
                getAlbumLoadedNotifier().invoke(albumId)
            }
        })
    }

    /**
     * Pages through the tracklist by cursor, writing each page at index added so pages land after
     * earlier ones. Example with 150 tracks: the first request asks for 20 (added 0→20), the
     * second for 100 at position 20 (added 120), and the third returns 30 at position 120 with
     * next == null, ending with 150. Flags are set on the album object and persisted only by the
     * update after the loop, so an exception mid-loop leaves flags and lastSync unsaved.
     */
    fun fetchTracks(appData: MusicDatabase, albumId: AlbumId) {
        // An empty response supplies the initial offset and after cursor for the first request.
        var response: GsonPaginatedResponse = GsonTracksResponse()
        // Returns quietly if no local album has this server id.
        val album = appData.albumRepository.findByServerId(albumId.serverId!!) ?: return
        var added = 0
        var first = true
        while (true) {
            // the first page is small so that the tracklist shows up quickly
            val r = App2.getMusicApi().getAlbumTracks(
                albumId.serverId!!,
                response.extra.offset,
                response.extra.after,
                if (first) 20 else 100
            ).execute()
            if (r.code() == 200) {
                val body = r.body() ?: throw BodyIsNullException()
                // Sorting by disc and then by position applies within one page only. If any track
                // lacks albumInfo, it is cleared on every track of the page and the server's order
                // is kept.
                if (body.data.tracksEx.none { it.albumInfo == null }) {
                    body.data.tracksEx.sortWith(compareBy(DiscNumberSelector, TrackPositionSelector))
                } else {
                    for (t in body.data.tracksEx) {
                        t.albumInfo = null
                    }
                }
                appData.beginTransaction().use {
                    // The last argument tells the merge whether this page ends the range, taken
                    // from the response having no further offset.
                    ContentMerger.instance.linkTracksRange(
                        appData.albumTrackLink, albumId,
                        body.data.tracksEx, added,
                        body.extra.offset == null
                    )
                    it.commit()
                }
                // Listeners hear about the first page at once, before the remaining pages are
                // fetched.
                if (first) {
                    first = false
                    tracklistNotifier.invoke(albumId, Tracklist.UpdateReason.TRACKS)
                }
                added += body.data.tracksEx.size
                if (body.extra.next == null) {
                    album.flags.setFlag(Album.Flags.TRACKLIST_READY, true)
                    album.flags.setFlag(Album.Flags.TRACKLIST_OUTDATED, false)
                    break
                }
                // The body becomes the cursor source for the next request's offset and after.
                response = body
                continue
            }
            if (r.code() != 404) {
                throw ApiException3(r)
            }
            // no tracklist on the server: clear the local one
            appData.beginTransaction().use {
                // An empty array merged from position added with the last-range flag set clears
                // stored track links from that position on; tracks already written by earlier
                // pages stay.
                ContentMerger.instance.mergeItemsRange(
                    appData.trackDao,
                    appData.albumTrackLink,
                    albumId,
                    arrayOf<GsonTrack>(),
                    added,
                    true,
                    ContentMerger.instance::merge
                )
                it.commit()
            }
            LogUtils.reset()
            // TRACKLIST_OUTDATED is not cleared on this path, unlike the normal end of paging.
            album.flags.setFlag(Album.Flags.TRACKLIST_READY, true)
            break
        }
        album.lastSync = App2.getTimeSource().now()
        appData.albumRepository.update(album)
        tracklistNotifier.invoke(albumId, Tracklist.UpdateReason.TRACKS)
    }

    /**
     * Non-200 responses and empty bodies throw before anything is written.
     */
    fun fetchAlbum(albumId: AlbumId): GsonAlbumResponse {
        val r = App2.getMusicApi().getAlbumByUma(albumId.serverId!!).execute()
        if (r.code() != 200) throw ApiException3(r)
        val response: GsonAlbumResponse? = r.body()
        if (response == null) throw BodyIsNullException()
        val data = App2.getDatabase()
        val newId = response.data.album.apiId
        data.beginTransaction().use {
            // The caller's AlbumId is changed in place to the server's apiId, and the local album
            // is looked up or created under that id.
            albumId.serverId = newId
            val album = data.albumRepository.findByServerId(newId)
            val newAlbum: Album = if (album == null) Album() else album
            ContentMerger.instance.merge(data, newAlbum, response.data.album, true)
            it.commit()
        }
        return r.body() ?: throw BodyIsNullException()
    }

    /**
     * Collects every page (100 per request) before writing, so a failed page throws before
     * anything is saved; all liked albums are then stored in one transaction.
     */
    fun fetchMyAlbums(appData: MusicDatabase) {
        val result = ArrayList<GsonAlbum>()
        var offset: String? = null
        while (true) {
            val r = App2.getMusicApi().getLikedAlbums(offset, 100).execute()
            if (r.code() == 200) {
                val response = r.body() ?: throw BodyIsNullException()
                result.addAll(response.data.albums)
                offset = response.extra.offset
                if (offset == null) break
            } else {
                throw ApiException3(r)
            }
        }
        appData.beginTransaction().use {
            ContentMerger.instance.saveAlbums(appData, result)
            it.commit()
        }
        // The albums sync time is recorded only after the save commits.
        App2.getProfileVersion().edit().use { App2.getProfileVersion().syncTime.setAlbums(App2.getTimeSource().now()) }
    }

    /**
     * Returns null when the id has no server id or an IllegalArgumentException is raised; API
     * errors, including 404, propagate as ApiException3. On 200 the album is merged into the
     * existing row or a new one and META is announced.
     */
    fun loadAlbumMeta(appData: MusicDatabase, albumId: AlbumId): GsonAlbum? {
        try {
            if (albumId.serverId == null) {
                CrashReporter.INSTANCE
                    .logException(IllegalArgumentException("AlbumId " + albumId + " don't have server_id"), true)
                return null
            }
            val serverId = albumId.serverId!!
            val r = App2.getMusicApi().getAlbum(serverId).execute()
            if (r.code() != 200) {
                if (r.code() == 404) {
                    // the album is gone on the server: drop it locally
                    appData.beginTransaction().use {
                        // All link rows under the album are deleted before the album row itself,
                        // in one transaction.
                        appData.albumTrackLink.deleteByParent(albumId)
                        appData.albumArtistLink.deleteByParent(albumId)
                        appData.albumAlbumLink.deleteByParent(albumId)
                        appData.albumListenerLink.deleteByParent(albumId)
                        appData.albumPlaylistLink.deleteByParent(albumId)
                        appData.albumTagLink.deleteByParent(albumId)
                        appData.albumRepository.deleteById(albumId._id)
                        it.commit()
                        tracklistNotifier.invoke(albumId, Tracklist.UpdateReason.META)
                    }
                }
                // The 404 cleanup still ends in a ApiException3, so callers never get a result
                // for a deleted album.
                throw ApiException3(r)
            }
            val response: GsonAlbumResponse? = r.body()
            if (response == null) throw BodyIsNullException()
            appData.beginTransaction().use {
                val album = appData.albumRepository.findByServerId(serverId)
                val correctedAlbum: Album = if (album == null) Album() else album
                ContentMerger.instance.merge(appData, correctedAlbum, response.data.album, true)
                it.commit()
            }
            tracklistNotifier.invoke(albumId, Tracklist.UpdateReason.META)
            return response.data.album
        } catch (e: IllegalArgumentException) {
            CrashReporter.INSTANCE.recordCrash(e)
            return null
        }
    }

    /**
     * Steps run in order: refetch tracks if outdated, save other albums by the same artists, load
     * the first 6 listeners, merge playlists; each group is followed by its own notification. The
     * Album is passed where an AlbumId is expected.
     */
    fun syncAlbum(appData: MusicDatabase, album: Album, gsonAlbum: GsonAlbum?) {
        if (album.flags.contains(Album.Flags.TRACKLIST_OUTDATED)) {
            fetchTracks(appData, album)
            albumTracksNotifier.invoke(album)
        }
        if (gsonAlbum != null) {
            saveGsonAlbum(album, gsonAlbum)
        }
        albumSavedNotifier.invoke(album)
        val params: PagedRequest<AlbumId> = PagedRequest(album)
        // If the listener request throws, loadData resets the request and returns, and the pager's
        // listeners are still notified below.
        albumListenersPager.loadData(params, 6)
        albumListenersPager.getListeners().invoke(params)
        syncPlaylists(album)
        albumMetaNotifier.invoke(album)
    }

    /**
     * Up to 13 playlists are requested; an ApiException3 from the request is logged and ends this
     * step without touching stored playlists, so syncAlbum continues.
     */
    fun syncPlaylists(albumId: AlbumId) {
        val appData = App2.getDatabase()
        var playlists: Array<GsonPlaylist>
        try {
            playlists = fetchPlaylists(albumId, 13)
        } catch (e: ApiException3) {
            CrashReporter.INSTANCE.recordCrash(e)
            return
        }
        try {
            appData.beginTransaction().use {
                ContentMerger.instance.mergeItems(
                    appData.playlistDao,
                    appData.albumPlaylistLink,
                    albumId,
                    playlists,
                    ContentMerger.instance::merge
                )
                it.commit()
            }
        } catch (e: ApiException3) {
            CrashReporter.INSTANCE.recordCrash(e)
        }
    }

    private fun fetchPlaylists(albumId: AlbumId, limit: Int): Array<GsonPlaylist> {
        val r = App2.getMusicApi().getAlbumRelevantPlaylists(
            albumId.serverId!!,
            limit
        ).execute()
        if (r.code() != 200) throw ApiException3(r)
        val response = r.body() ?: throw BodyIsNullException()
        return response.data.playlists
    }

    /**
     * ApiException3 from the artist album requests is logged and nothing is merged; the other
     * albums are linked to this album through albumAlbumLink.
     */
    fun saveGsonAlbum(albumId: AlbumId, gsonAlbum: GsonAlbum) {
        try {
            val data = App2.getDatabase()
            // The network requests run before the transaction is opened, so it is not held open
            // during them.
            val otherAlbums = sortedArtistAlbums(gsonAlbum, data)
            data.beginTransaction().use {
                ContentMerger.instance.mergeItems(
                    data.albumRepository,
                    data.albumAlbumLink,
                    albumId,
                    otherAlbums,
                    ContentMerger.instance::merge
                )
                it.commit()
            }
        } catch (e: ApiException3) {
            CrashReporter.INSTANCE.recordCrash(e)
        }
    }

    // other albums of the album's artists, newest first
    private fun sortedArtistAlbums(gsonAlbum: GsonAlbum, data: MusicDatabase): Array<GsonAlbum> {
        // artists!! and findByDto!! throw if the album has no artists or an artist is not stored
        // locally. Each artist's first 13 albums, minus this album, are joined and sorted by year
        // across all artists.
        return gsonAlbum.artists!!
            .flatMap { gsonArtist ->
                val artist = data.artistDao.findByDto(gsonArtist)!!
                val albums = App2.getDataManager().appServices.artistManager.requestAlbumsPage(
                    PagedRequest(artist), 13
                ).data.albums
                albums.filter { it.apiId != gsonAlbum.apiId }
            }
            .sortedByDescending { it.year }
            .toTypedArray()
    }

    /**
     * Listeners are written from position 0 each time; the range counts as final only when limit
     * is at least 100, so a limit of 6 leaves it open. The offset then advances by the number of
     * users returned, e.g. by 5 when 5 came back.
     */
    private class AlbumListenersPager : EntityLoader<AlbumId>() {
        override fun loadData(params: PagedRequest<AlbumId>, limit: Int) {
            val r = try {
                App2.getMusicApi().getAlbumListeners(params.entityId.serverId!!, limit).execute()
            } catch (e: Exception) {
                params.reset()
                return
            }
            if (r.code() != 200) throw ApiException3(r)
            val response = r.body() ?: throw BodyIsNullException()
            params.applyPagination(GsonPaginationInfo())
            val data = App2.getDatabase()
            data.beginTransaction().use {
                ContentMerger.instance.mergeItemsRange(
                    App2.getDatabase().personDataSource,
                    App2.getDatabase().albumListenerLink,
                    params.entityId,
                    response.data.users,
                    0,
                    limit >= 100,
                    ContentMerger.instance::merge
                )
                params.advanceOffset(response.data.users.size)
                it.commit()
            }
        }
    }

    /**
     * The album id travels as the sender and the update reason as the argument.
     */
    class TracklistNotifier : EventListenerBase<AlbumRepository.TracklistListener, AlbumId, Tracklist.UpdateReason>() {
        override fun notifyHandler(handler: AlbumRepository.TracklistListener, sender: AlbumId, args: Tracklist.UpdateReason) {
            handler.onTracklistUpdated(sender, args)
        }
    }
}
