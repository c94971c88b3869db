/*
 * Keeps the local playlist tables in step with the music API and broadcasts each change through
 * several listener handlers. Most request and send methods wrap their work in a BackgroundTask or
 * NetworkTask and run it on the MEDIUM-priority executor. Those tasks call back into synchronous
 * helpers such as fetchPlaylist, loadPlaylistTracksPage and removeTrack, which make blocking
 * Retrofit calls and write merged results inside database transactions. After a write, callers
 * fire updateNotifier, playlistChanged, playlistLoaded or refreshed so that screens can reload.
 * Track membership lives in PlaylistTrackLink rows, and the playlist's tracks counter is adjusted
 * together with those rows when a track is added or removed.
 */
package unnamed

import kotlin.Pair

import java.util.concurrent.TimeUnit
import com.uma.musicvl.R
import ru.pelraro.moosic.api.model.GsonListenersResponse
import ru.pelraro.moosic.api.model.GsonPaginatedResponse
import ru.pelraro.moosic.api.model.GsonPaginationInfo
import ru.pelraro.moosic.api.model.GsonPlaylist
import ru.pelraro.moosic.api.model.GsonPlaylistResponse
import ru.pelraro.moosic.api.model.GsonTrack
import ru.pelraro.moosic.api.model.GsonTracksResponse
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistBySocialUnit
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.links.PlaylistRecommendedTrackLink
import ru.pelraro.moosic.model.entities.links.PlaylistTrackLink
import ru.pelraro.moosic.model.entities.links.RecommendationTrackLink
import ru.pelraro.moosic.model.types.EntityBasedTracklistId
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.model.types.MyDownloadsPlaylistTracks
import ru.pelraro.moosic.model.types.RecentlyAddedTracks
import ru.pelraro.moosic.model.types.RecommendedPlaylists
import ru.pelraro.moosic.model.types.RecommendedTracks
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.model.types.profile.Profile
import ru.pelraro.moosic.service.BodyIsNullException
import ru.pelraro.moosic.service.ClearAllDownloadsService
import ru.pelraro.moosic.service.offlinetracks.DownloadService
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Call

/**
 * onTracklistChanged overrides the TracklistNotifier hook and is also called directly when the API
 * answers 202 or after tracks have been added.
 */
class PlaylistRepository : TracklistNotifier<PlaylistId>() {

    /**
     * Carries the HTTP code next to the merged playlist, because callers retry on 202 and continue
     * normally on 200.
     */
    class PlaylistFetchResult(val playlist: Playlist, val responseCode: Int)

    fun requestRecentlyAddedTracks() {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(
            object : BackgroundTask("request_default_playlist_tracks") {
                private var tracksReloaded = false
                // Read when the task object is built, on the calling thread, before execute runs
                // on the executor.
                private var tracklist: RecentlyAddedTracks =
                    App2.getDatabase().playlistDao.getRecentlyAdded()

                override fun execute(appData: MusicDatabase) {
                    // Without a server id there is nothing to request, so the stored entity is
                    // kept as it is.
                    if (tracklist.serverId == null) {
                        return
                    }
                    fetchPlaylist(appData, tracklist)
                    // Re-read because fetchPlaylist merged into the database; the
                    // TRACKLIST_OUTDATED check below must see the stored flags.
                    tracklist = appData.playlistDao.getRecentlyAdded()
                    if (tracklist.flags.contains(Playlist.Flags.TRACKLIST_OUTDATED)) {
                        loadPlaylistTracksPage(appData, tracklist)
                        tracksReloaded = true
                    }
                }

                override fun onFinished() {
                    // Sends ALL when the track pages were reloaded and META when only playlist
                    // metadata was merged.
                    updateNotifier.invoke(
                        tracklist,
                        if (tracksReloaded) Tracklist.UpdateReason.ALL else Tracklist.UpdateReason.META
                    )
                    playlistLoaded.invoke(tracklist)
                }
            }
        )
    }

    fun loadPlaylistWithTracks(
        playlistId: PlaylistId
    ) {
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.MEDIUM, object : BackgroundTask("playlist_with_tracks") {
            override fun execute(appData: MusicDatabase) {
                // fetchPlaylist throws on any code other than 200 or 202, so only those two codes
                // reach this check.
                val fetchResult = fetchPlaylist(appData, playlistId)
                if (fetchResult.responseCode == 202) {
                    // 202: retry after a second
                    PriorityExecutors.scheduledExecutor.schedule(
                        Runnable { loadPlaylistWithTracks(playlistId) }, 1, TimeUnit.SECONDS
                    )
                } else {
                    val playlist = fetchResult.playlist
                    // Tracks are requested only when the stored playlist is marked outdated; the
                    // default maxTracks of 0 pages through the whole list.
                    if (playlist.flags.contains(Playlist.Flags.TRACKLIST_OUTDATED)) {
                        loadPlaylistTracksPage(appData, playlist)
                    }
                }
            }

            override fun onFinished() {
                playlistChanged.invoke(playlistId)
                updateNotifier(playlistId, Tracklist.UpdateReason.ALL)
            }
        })
    }

    /**
     * Works like loadPlaylistWithTracks, but a 200 is followed by refreshPlaylistTracks, which
     * also loads listeners and related playlists.
     */
    fun loadPlaylistWithRelatedData(
        playlistId: PlaylistId
    ) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(
            object : BackgroundTask("playlist_with_related_data") {
                override fun execute(appData: MusicDatabase) {
                    val fetchResult = fetchPlaylist(appData, playlistId)
                    if (fetchResult.responseCode == 202) {
                        // 202: retry after a second
                        PriorityExecutors.scheduledExecutor.schedule(
                            Runnable { loadPlaylistWithRelatedData(playlistId) }, 1, TimeUnit.SECONDS
                        )
                    } else {
                        val playlist = fetchResult.playlist
                        refreshPlaylistTracks(appData, playlist)
                    }
                }

                override fun onFinished() {
                    playlistChanged.invoke(playlistId)
                }
            }
        )
    }

    fun requestPlaylistRecommendations(tracklist: PlaylistId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(
            object : BackgroundTask("playlist_tracks") {
                override fun execute(appData: MusicDatabase) {
                    // playlistLoaded fires from the background thread, and only when
                    // loadRecommendedTracks stored a new set.
                    if (loadRecommendedTracks(appData, tracklist)) {
                        playlistLoaded.invoke(tracklist)
                    }
                }

                override fun onFinished() {}
            }
        )
    }

    /**
     * Synchronous. Returns true only after a 200 response has been stored. It returns false when
     * the playlist is not stored locally, has no server id, was refreshed too recently or gets
     * another status code, and it throws BodyIsNullException on an empty body.
     */
    fun loadRecommendedTracks(appData: MusicDatabase, playlistId: PlaylistId): Boolean {
        // A Playlist instance is used as given; any other PlaylistId is looked up in the database.
        val playlist = if (playlistId is Playlist) {
            playlistId
        } else {
            appData.playlistDao.getByEntity(playlistId) ?: return false
        }
        // Recommendations are refreshed at most once a day
        if (playlist.recommendationsTs + 86400000L > App2.getTimeSource().now())
            // With recommendationsTs at T, calls before T + 86,400,000 ms (24 hours) return here
            // without any network request.
            return false
        val serverId = playlist.serverId ?: return false
        val response = App2.getMusicApi().getPlaylistRecommendedTracks(serverId).execute()
        if (response.code() != 200) {
            return false
        }

        val body = response.body() ?: throw BodyIsNullException()
        App2.getTimeSource().recordResponse(response)

        // The new timestamp reaches the database only through the save inside the transaction
        // below.
        playlist.recommendationsTs = App2.getTimeSource().now()
        appData.beginTransaction().use {
            ContentMerger.instance.linkTracksAll(appData.playlistRecommendedTrackDao, playlistId, body.data.tracksEx)
            appData.playlistDao.save(playlist)
            it.commit()
        }
        return true
    }

    /**
     * Runs on the calling thread in a fixed order: an optional first page of 20 tracks, up to 6
     * listeners, up to 9 related playlists, the LOADING_COMPLETE flag and finally a TRACKS
     * notification.
     */
    private fun refreshPlaylistTracks(appData: MusicDatabase, playlist: Playlist) {
        if (playlist.flags.contains(Playlist.Flags.TRACKLIST_OUTDATED) ||
            !playlist.flags.contains(Playlist.Flags.TRACKLIST_FIRST_BATCH_READY)
        ) {
            // Only the first 20 tracks are loaded. With maxTracks non-zero, loadPlaylistTracksPage
            // stops after one page and does not clear TRACKLIST_OUTDATED.
            loadPlaylistTracksPage(appData, playlist, 20)
        }
        val req = PagedRequest<PlaylistId>(playlist)
        // The loader fills the request with up to 6 listeners, and the tracklistSignal listeners
        // are then handed the same request.
        tracklistSignal.loadData(req, 6)
        tracklistSignal.getListeners().invoke(req)

        // Throws ApiException3 on any code other than 200, which skips the flag update and the
        // notification below.
        fetchPlaylistSummaries(appData, playlist, 9)
        appData.playlistDao.updateFlag(playlist, Playlist.Flags.LOADING_COMPLETE, true)
        // The flag is set on the in-memory object as well, because updateNotifier below receives
        // this same instance.
        playlist.flags.set(Playlist.Flags.LOADING_COMPLETE)

        updateNotifier(playlist, Tracklist.UpdateReason.TRACKS)
    }

    private fun fetchPlaylistSummaries(appData: MusicDatabase, playlistId: PlaylistId, limit: Int) {
        // serverId!! throws when the playlist has never been synced with the server.
        val response =
            App2.getMusicApi().getPlaylistRelevantPlaylists(playlistId.serverId!!, limit)
                .execute()
        if (response.code() != 200) {
            // On 404 the related-playlist links are replaced with an empty set, and the
            // ApiException3 is still thrown.
            if (response.code() == 404) {
                appData.beginTransaction().use {
                    ContentMerger.instance.mergeItems(
                        appData.playlistDao,
                        appData.playlistPlaylistsLink,
                        playlistId,
                        emptyArray<GsonPlaylist>(),
                        PlaylistMergeReference(ContentMerger.instance)
                    )
                    it.commit()
                }
            }
            throw ApiException3(response)
        }
        // On 200 the related-playlist links are replaced by the returned list inside one
        // transaction.
        val body = response.body() ?: throw BodyIsNullException()

        appData.beginTransaction().use {
            ContentMerger.instance.mergeItems(
                appData.playlistDao,
                appData.playlistPlaylistsLink,
                playlistId,
                body.data.playlists,
                PlaylistMergeReferenceAlt(ContentMerger.instance)
            )
            it.commit()
        }
    }

    /**
     * Synchronous. It throws ApiException3 on any code other than 200 and merges the server's
     * downloads playlist into the local downloads entity. syncDownloads calls it when that entity
     * has no server id yet.
     */
    fun syncMyDownloadsPlaylist(appData: MusicDatabase) {
        val response = App2.getMusicApi().getDownloadedPlaylists().execute()
        if (response.code() != 200) {
            throw ApiException3(response)
        }
        val body = response.body() ?: throw BodyIsNullException()
        val playlist = body.data.playlist
        val tracks = appData.playlistDao.getMyDownloads()
        ContentMerger.instance.mergePlaylist(appData, tracks, playlist)
    }

    fun requestMyPlaylists() {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(
            object : BackgroundTask("my_playlists") {
                override fun execute(appData: MusicDatabase) {
                    syncAllPlaylists(appData)
                }

                override fun onFinished() {
                    // Fires from onFinished, after syncAllPlaylists has run on the executor.
                    refreshed.invoke(Unit)
                }
            }
        )
    }

    /**
     * Synchronous. On 200 or 202 it merges the playlist and its artist links into one transaction,
     * sends META and returns the merged entity with the code. Any other code throws ApiException3,
     * after a local cleanup when the code is 404.
     */
    fun fetchPlaylist(appData: MusicDatabase, playlistId: PlaylistId): PlaylistFetchResult {
        val response = App2.getMusicApi().getPlaylist(playlistId.serverId!!).execute()

        // When no row has this server id, a new empty Playlist becomes the merge target, and the
        // returned result carries that object.
        var dbPlaylist = appData.playlistDao.findByServerId(playlistId.serverId!!)
            ?: Playlist()

        if (response.code() != 200 && response.code() != 202) {
            // On 404 the playlist and all of its artist, album, playlist and track links are
            // deleted in one transaction. Listeners get DELETE, and the ApiException3 is still
            // thrown afterwards.
            if (response.code() == 404) {
                appData.beginTransaction().use {
                    appData.playlistArtistsLink.deleteByParent(playlistId)
                    appData.albumPlaylistLink.removeChild(playlistId)
                    appData.playlistPlaylistsLink.deleteByParent(playlistId)
                    appData.playlistTrackLinkDao.deleteByParent(playlistId)
                    appData.playlistDao.delete(playlistId)
                    it.commit()
                }
                updateNotifier(playlistId, Tracklist.UpdateReason.DELETE)
            }
            // Thrown for every code other than 200 and 202, including 404 after the cleanup above.
            throw ApiException3(response)
        }
        val body = response.body() ?: throw BodyIsNullException()

        appData.beginTransaction().use {
            val merger = ContentMerger.instance
            merger.mergePlaylist(appData, dbPlaylist, body.data.playlist, true)
            // The artists array from the same response is merged into the playlist's artist links
            // starting at index 0.
            merger.mergeItemsRange(
                appData.artistDao, appData.playlistArtistsLink, playlistId,
                body.data.playlist.artists, 0,
                false, ArtistMergeReference(merger))
            it.commit()
        }

        // Sent after the commit, so listeners that read the database see the merged row.
        updateNotifier(playlistId, Tracklist.UpdateReason.META)
        return PlaylistFetchResult(dbPlaylist, response.code())
    }

    fun requestPlaylistBySocial(
        playlistBySocialUnit: PlaylistBySocialUnit,
        flag: Boolean = false,
        onRequestPlaylistBySocialComplete: (PlaylistBySocialUnit) -> Unit = {}
    ) {
        // flag defaults to false and the completion callback defaults to a no-op; both are passed
        // through to LoadSocialUnitTask.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(
            LoadSocialUnitTask(playlistBySocialUnit, flag, this, onRequestPlaylistBySocialComplete)
        )
    }

    fun requestPlaylistSync(playlistId: PlaylistId) {
        // Runs ClearOldBoomTask, which asks the server to delete the playlist through
        // deleteOldBoomPlaylist and then clears OLD_BOOM locally.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(ClearOldBoomTask(playlistId, this))
    }

    fun requestPlaylistAction(playlistId: PlaylistId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(RemovePlaylistTask(playlistId, this))
    }

    fun requestPlaylistUpdate(playlistId: PlaylistId) {
        // Runs DeletePlaylistTask: the playlist is deleted on the server, then locally with all
        // its tracks, and trackFlagChanged reports whether that succeeded.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(DeletePlaylistTask(playlistId, this))
    }

    fun addTrackStats(
        playlistName: String,
        trackId: TrackId,
        statInfo: TracklistSourceParams,
        qid: PlaylistId?
    ) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM)
            .execute(AddTrackToPlaylistLoadTask(statInfo, qid, trackId, playlistName, this))
    }

    fun handleTrackFeature(playlistId: PlaylistId, trackId: TrackId) {
        // Does nothing when the playlist is not stored locally. Otherwise the removal message is
        // chosen now, inside the RemoveTrackFromPlaylistTask constructor, before the server call.
        val p = App2.getDatabase().playlistDao.getByEntity(playlistId) ?: return
        runFeature(RemoveTrackFromPlaylistTask(p, trackId))
    }


    fun sendTrackStats(
        playlistId: PlaylistId,
        trackId: TrackId,
        statInfo: TracklistSourceParams,
        qid: PlaylistId?
    ) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM)
            .execute(AddTrackToPlaylistTask(statInfo, qid, trackId, playlistId, this))
    }

    fun sendPlaylistStats(playlistId: PlaylistId, statInfo: TracklistSourceParams, onFinished: (() -> Unit)? = null) {
        // AddToMyMusicTask likes the playlist on the server and calls onFinished from its
        // onFinally, after the META and refreshed notifications.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM)
            .execute(AddToMyMusicTask(playlistId, statInfo, this, onFinished))
    }

    fun savePlaylist(
        playlistId: PlaylistId,
        name: String,
        tracks: List<MusicTrack>,
        isWave: Boolean,
        successCallback: () -> Unit
    ) {
        // isWave becomes the task's nameOnly flag: when true, only the name is sent to the server
        // and tracks are ignored.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(
            SavePlaylistTracksTask(isWave, playlistId, name, tracks, this, successCallback)
        )
    }

    override fun onTracklistChanged(tracklist: PlaylistId) {
        // Queues PlaylistTracksTask on the MEDIUM executor; loadPlaylistTracksPage relies on this
        // to try again after a 202.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(PlaylistTracksTask(tracklist, this))
    }

    // Loads first {maxTracks} or all when maxTracks == 0
    fun loadPlaylistTracksPage(appData: MusicDatabase, playlist: Playlist, maxTracks: Int = 0) {
        // Number of tracks linked so far; each page is linked starting at this position.
        var offset = 0
        // The first request takes its cursor values from a freshly built GsonTracksResponse, and
        // every later request takes them from the previous body.
        var prev: GsonPaginatedResponse = GsonTracksResponse()
        // The first request asks for maxTracks items, or 20 when all are wanted; capacity becomes
        // 100 after the first page. With maxTracks = 0 and 250 tracks the requests ask for 20, 100
        // and 100.
        var capacity = if (maxTracks == 0) 20 else maxTracks
        while (true) {
            val response =
                App2.getMusicApi().getPlaylistTracks(
                    playlist.serverId!!,
                    prev.extra.offset, prev.extra.after, capacity
                ).execute()
            if (response.code() != 200) {
                when (response.code()) {
                    // 404 empties the playlist's track links, marks the list ready and not
                    // outdated, fires playlistLoaded and returns.
                    404 -> {
                        appData.beginTransaction().use {
                            ContentMerger.instance.mergeItemsRange(
                                appData.trackDao, appData.playlistTrackLinkDao, playlist,
                                emptyArray<GsonTrack>(), 0, true,
                                TrackMergeReference(ContentMerger.instance))
                            it.commit()
                        }
                        appData.playlistDao
                            .updateFlag(playlist, Playlist.Flags.TRACKLIST_READY, true)
                        appData.playlistDao.updateFlag(
                            playlist,
                            Playlist.Flags.TRACKLIST_OUTDATED, false
                        )
                        playlistLoaded.invoke(playlist)
                        return
                    }
                    202 -> {
                        // 202 stops the loop and leaves the retry to onTracklistChanged.
                        onTracklistChanged(playlist)
                        return
                    }
                    else -> throw ApiException3(response)
                }
            }
            val body = response.body() ?: throw BodyIsNullException()

            for (trackInfo in body.data.tracksEx) {
                // Each track's playlistInfo takes the playlist's isOwn value before linking.
                val playlistInfo = trackInfo.playlistInfo
                if (playlistInfo != null) playlistInfo.isOwn = playlist.isOwn
            }
            appData.beginTransaction().use {
                // This page is linked at position offset, and the last argument is true when the
                // response carries no offset cursor.
                ContentMerger.instance.linkTracksRange(
                    appData.playlistTrackLinkDao,
                    playlist,
                    body.data.tracksEx,
                    offset,
                    body.extra.offset == null
                )

                // For the downloads playlist, each track already stored locally is marked
                // IN_DOWNLOADS; unknown server ids are skipped.
                if (playlist.flags.contains(Playlist.Flags.DOWNLOADS)) {
                    for (track in body.data.tracksEx) {
                        appData.trackDao.findByServerId(track.apiId)?.let {
                            appData.trackDao.setTrackFlag(it, MusicTrack.Flags.IN_DOWNLOADS, true)
                        }
                    }
                }

                it.commit()
            }

            // The first-batch flag is written to the database and TRACKS is sent when assignFlag
            // returns false, or when the list is outdated and this is the first page (offset is
            // still 0).
            if (!playlist.flags.assignFlag(
                    Playlist.Flags.TRACKLIST_FIRST_BATCH_READY,
                    true
                ) || playlist.flags.contains(Playlist.Flags.TRACKLIST_OUTDATED) && offset == 0
            ) {
                appData.playlistDao.updateFlag(
                    playlist, Playlist.Flags.TRACKLIST_FIRST_BATCH_READY,
                    true
                )
                updateNotifier(playlist, Tracklist.UpdateReason.TRACKS)
            }

            offset += body.data.tracksEx.size
            capacity = 100
            // Ends after one page when maxTracks is non-zero, or once the server returns no next
            // cursor.
            if (body.extra.next == null || maxTracks != 0) {
                prev = body
                break
            }
            prev = body
        }
        // Only a run that reached the end marks the list ready and clears TRACKLIST_OUTDATED; a
        // capped run leaves both flags as they were.
        if (prev.extra.next == null) {
            appData.playlistDao.updateFlag(playlist, Playlist.Flags.TRACKLIST_READY, true)
            appData.playlistDao.updateFlag(playlist, Playlist.Flags.TRACKLIST_OUTDATED, false)
        }
    }

    /**
     * Skipped while a profile migration is in progress. Otherwise it resolves the downloads
     * playlist's server id if needed, reloads all its tracks, and clears local downloads for
     * tracks that are no longer linked to it.
     */
    fun syncDownloads(appData: MusicDatabase, profile: Profile.V6) {
        if (profile.migration.inProgress) {
            return
        }
        var tracks: MyDownloadsPlaylistTracks = appData.playlistDao.getMyDownloads()
        if (tracks.serverId == null) {
            syncMyDownloadsPlaylist(appData)
            tracks = appData.playlistDao.getMyDownloads()
            if (tracks.serverId == null) {
                // When the server id is still missing after the sync, there is no playlist to page
                // through.
                return
            }
        }
        loadPlaylistTracksPage(appData, tracks)
        val downloadedTracks = appData.trackDao.listDownloadedTracks().toList()
        // Collected into a set of local track ids so that each downloaded track is checked without
        // a query.
        val linkedTrackIds = appData.playlistTrackLinkDao.queryByParent(tracks).map { it.child }.toSet()
        // Drops downloads that are no longer in the downloads playlist
        for (track in downloadedTracks) {
            // Tracks still in progress are left alone, even when they are no longer linked.
            if (track.downloadState != DownloadState.IN_PROGRESS && !linkedTrackIds.contains(track._id)) {
                val storedTrack = appData.trackDao.getByEntity(track)
                if (storedTrack != null) {
                    App2.getDataManager().tracklistStore.clearTrackDownload(appData, storedTrack)
                    App2.getDataManager().appServices.trackContentManager.notifyTrackChanged(storedTrack)
                }
            }
        }
        // Listeners of the downloads playlist get TRACKS, and the track content manager's notifier
        // gets ALL.
        updateNotifier
            .invoke(tracks, Tracklist.UpdateReason.TRACKS)
        App2.getDataManager().appServices.trackContentManager.tracklistNotifier
            .invoke(Tracklist.UpdateReason.ALL)
    }

    /**
     * Calls onPlaylistChanged with the PlaylistId passed to invoke; the loadPlaylistWith* tasks
     * fire it from onFinished.
     */
    val playlistChanged: SenderBoundHandler<PlaylistListener, PlaylistRepository, PlaylistId> =
            object : SenderBoundHandler<PlaylistListener, PlaylistRepository, PlaylistId>(this) {
            override fun notifyHandler(
                handler: PlaylistListener,
                sender: PlaylistRepository,
                args: PlaylistId
            ) {
                handler.onPlaylistChanged(args)
            }
        }
    val refreshed: SenderBoundHandler<RefreshListener, PlaylistRepository, Unit> =
        object : SenderBoundHandler<RefreshListener, PlaylistRepository, Unit>(this) {
            override fun notifyHandler(
                handler: RefreshListener,
                sender: PlaylistRepository,
                args: Unit
            ) {
                handler.onRefreshed()
            }
    }



    /**
     * Keyed by playlist: each UpdateListener receives the PlaylistId as sender and the
     * UpdateReason as argument.
     */
    val updateNotifier: EventListenerBase<UpdateListener, PlaylistId, Tracklist.UpdateReason> = PlaylistUpdateNotifier()

    val entityAdded: SenderBoundHandler<EntityListener, PlaylistRepository, PlaylistEntityRef> =
            object : SenderBoundHandler<EntityListener, PlaylistRepository, PlaylistEntityRef>(this) {
            override fun notifyHandler(
                handler: EntityListener,
                sender: PlaylistRepository,
                args: PlaylistEntityRef
            ) {
                handler.onEntityAdded(args)
            }
        }

    val playlistLoaded: SenderBoundHandler<PlaylistLoadListener, PlaylistRepository, PlaylistId> =
        object : SenderBoundHandler<PlaylistLoadListener, PlaylistRepository, PlaylistId>(this) {
            override fun notifyHandler(
                handler: PlaylistLoadListener,
                sender: PlaylistRepository,
                args: PlaylistId
            ) {
                handler.onPlaylistLoaded(args)
            }
        }

    /**
     * DeletePlaylistTask sends the playlist together with true after a successful deletion and
     * false otherwise.
     */
    val trackFlagChanged: SenderBoundHandler<TrackFlagListener, PlaylistRepository, Pair<PlaylistId, Boolean>> =
        object : SenderBoundHandler<TrackFlagListener, PlaylistRepository, Pair<PlaylistId, Boolean>>(
            this
        ) {
            override fun notifyHandler(
                handler: TrackFlagListener,
                sender: PlaylistRepository,
                args: Pair<PlaylistId, Boolean>
            ) {
                handler.onTrackFlagChanged(args.first, args.second)
            }
    }

    val paramsChanged: SenderBoundHandler<ParamsListener, PlaylistRepository, PlaylistNameFlag> = object : SenderBoundHandler<ParamsListener, PlaylistRepository, PlaylistNameFlag>(this) {
        override fun notifyHandler(
            handler: ParamsListener,
            sender: PlaylistRepository,
            args: PlaylistNameFlag
        ) {
            handler.onParamsChanged(args)
        }
    }


    /**
     * refreshPlaylistTracks uses this loader to fetch up to 6 listeners for a playlist.
     */
    val tracklistSignal: EntityLoader<PlaylistId> = PlaylistListenersLoader()


    fun runFeature(features: PlaylistFeature) {
        // The feature is wrapped in RemoveTrackTask and run on the MEDIUM executor.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(
            RemoveTrackTask(features, this)
        )
    }

    /**
     * execute makes the server call, index gives the string resource that showMessage displays,
     * and playlist names the target.
     */
    abstract class PlaylistFeature(val trackId: TrackId) {
        abstract fun execute()

        abstract fun index(): Int

        abstract fun playlist(): Playlist

        fun showMessage() {
            ThemedMessage(index()).show()
        }
    }

    companion object

    fun fetchPlaylistAsync(playlistId: PlaylistId, responseCall: Call<GsonPlaylistResponse>, limit: Int) {
        // limit is the number of tracks requested; AddTracksTask compares it with the server's new
        // count to choose the message it shows.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(
            AddTracksTask(responseCall, playlistId, limit, this)
        )
    }

    /**
     * Pages through getMyPlaylists 100 at a time until extra.offset is null, buffering every page.
     * A failed page throws before anything is written, and the buffered list is then saved in one
     * transaction.
     */
    fun syncAllPlaylists(appData: MusicDatabase) {
        val playlistBuffer = ArrayList<GsonPlaylist>()
        var prevOffset: String? = null

        do {
            val response =
                App2.getMusicApi().getMyPlaylists(prevOffset, 100).execute()
            if (response.code() != 200)
                throw ApiException3(response)
            val body = response.body() ?: throw BodyIsNullException()

            playlistBuffer.addAll(body.data.playlists)
            prevOffset = body.extra.offset
        } while (prevOffset != null)

        appData.beginTransaction().use {
            ContentMerger.instance.savePlaylists(appData, playlistBuffer)
            it.commit()
        }

        // The user's own playlists keep their tracks stored: removeTrackLink reads them to tell whether a track is still
        // the user's (Flags.MY), which My Music's all-tracks count reads.
        playlistBuffer.mapNotNull { appData.playlistDao.findByDto(it) }
            .filter { it.isOwn && it.flags.contains(Playlist.Flags.TRACKLIST_OUTDATED) }
            .forEach { loadPlaylistTracksPage(appData, it) }

        // The sync time is recorded only after every page, the save and the own-playlist track
        // loads have finished without throwing.
        App2.getProfileVersion().edit().use {
            App2.getProfileVersion().syncTime.playlists = App2.getTimeSource().now()
        }
    }

    /**
     * File deletion starts first and receives the callback. The database cleanup then runs
     * separately on the io executor, and the clear job is scheduled without waiting for either of
     * them.
     */
    fun clearDownloads(onCompleteCallback: () -> Unit) {
        App2.getDataManager().tracklistStore.deleteAllFiles(onCompleteCallback)
        val appData = App2.getDatabase()
        PriorityExecutors.ioExecutor.execute {
            appData.downloadTrackRepository.clearTable()
            DownloadService.reset()
            val tracklist = appData.playlistDao.getMyDownloads()
            // Materialised once so that the same ids are used both for the removals and for the
            // notifications after the commit.
            val tracks = tracklist.tracks(appData, 0, -1)
                .toList()
            appData.beginTransaction().use {
                for (trackId in tracks) {
                    // removeTrack lowers the counter and drops each link, clearing IN_DOWNLOADS
                    // because this is the downloads playlist.
                    removeTrack(appData, tracklist, trackId)
                }
                it.commit();
            }
            for (track in tracks)
                App2.getDataManager().appServices.trackContentManager.notifyTrackChanged(track)
        }
        ClearAllDownloadsService.scheduleClearJob()
    }

    fun createPlaylistFromTracklist(
        playlistName: String, tracklistId: EntityBasedTracklistId, responseCall: Call<GsonPlaylistResponse>
    ) {
        if (tracklistId !is AlbumId && tracklistId !is PlaylistId) {
            // An unsupported tracklist type is only reported; the task below still runs with it.
            CrashReporter.INSTANCE.recordCrash(IllegalArgumentException("tracklist must be Album or Playlist"))
        }
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM)
            .execute(
                LoadPlaylistTask(responseCall, this, playlistName, tracklistId)
            )
    }

    class PlaylistNameFlag(val playlistName: String, val flag: Boolean)

    /**
     * Records a playlist's updatedAt, a track's link position and the track's addedAt, so that
     * addTrackToPlaylist and removeTrack can reuse them instead of the current time and position
     * 0.
     */
    class TrackSnapshot {
        var updatedAt: Long = 0L
            private set
        var addedAt: Long = 0L
            private set
        var position: Int = 0
            private set

        fun snapshotUpdatedAt(playlist: Playlist) {
            updatedAt = playlist.updatedAt;
        }

        fun capture(appData: MusicDatabase, playlist: Playlist, track: MusicTrack) {
            updatedAt = playlist.updatedAt;
            // position stays 0 when the track has no link in this playlist.
            appData.playlistTrackLinkDao.findLinkByEntities(playlist, track)?.let { link ->
                position = link.position;
            }
            addedAt = track.addedAt;
        }
    }

    /**
     * Puts the track at snapshot.position, or at 0 without a snapshot, and marks it MY. If it was
     * already linked, the link is moved and the counter is left unchanged.
     */
    fun addTrackToPlaylist(
        appData: MusicDatabase, plist: Playlist, track: MusicTrack, snapshot: TrackSnapshot? = null, entity: PlaylistId? = null) {
        val ts = App2.getTimeSource().now()
        // Example: links at positions 0 to 4, with the track at 2, moved to 0. The old link is
        // deleted and 3, 4 become 2, 3. Positions from 0 are then shifted to 1 to 4, and the new
        // link takes 0.
        val existingLink = appData.playlistTrackLinkDao.findLinkByEntities(plist, track)
        if (existingLink == null) {
            plist.tracks = plist.tracks + 1
        } else {
            appData.playlistTrackLinkDao.delete(existingLink)
            appData.playlistTrackLinkDao.decrementPositionsAfter(plist, existingLink.position)
        }
        plist.updatedAt = snapshot?.updatedAt ?: ts
        appData.playlistDao.save(plist)
        // Checked before the new link is inserted, so addedAt is set only when existsForTrack does
        // not already report the track.
        val read = appData.playlistDao.existsForTrack(track, true)

        val newLink = PlaylistTrackLink(plist, track, snapshot?.position ?: 0)
        // With an origin entity, the display names are copied from the track's link there; without
        // such a link they become null.
        entity?.let { origin ->
            val link = appData.playlistTrackLinkDao.findLinkByEntities(origin, track)
            newLink.artistDisplayName = link?.artistDisplayName
            newLink.trackDisplayName = link?.trackDisplayName
        }
        appData.playlistTrackLinkDao.incrementPositionsFrom(plist, newLink.position)
        appData.playlistTrackLinkDao.insert(newLink)

        // A DEFAULT playlist also marks the track LIKED.
        if (plist.flags.contains(Playlist.Flags.DEFAULT)) {
            track.flags.setFlag(MusicTrack.Flags.LIKED, true)
        }
        track.flags.setFlag(MusicTrack.Flags.MY, true)
        if (!read) {
            track.addedAt = snapshot?.addedAt ?: ts
        }
        appData.trackDao.save(track)

        val trackLink: RecommendationTrackLink? = appData.recommendationTrackLink.findLinkByEntities(
            RecommendedTracks.INSTANCE,
            track
        )
        // Adding the track drops it from the recommended-tracks list and from every playlist's
        // recommendations.
        trackLink?.let { appData.recommendationTrackLink.removeChild(track) }

        appData.playlistRecommendedTrackDao.removeChild(track)
    }

    fun removeTrack(appData: MusicDatabase, plist: Playlist, trackId: TrackId, snapshot: TrackSnapshot? = null) {
        // The counter never drops below 0, and updatedAt and the save are skipped when it is
        // already 0.
        if (plist.tracks > 0) {
            plist.tracks = plist.tracks - 1
            plist.updatedAt = snapshot?.updatedAt ?: App2.getTimeSource().now()
            appData.playlistDao.save(plist)
        }
        removeTrackLink(appData, plist, appData.playlistTrackLinkDao.findLinkByEntities(plist, trackId), trackId)
    }

    /**
     * link may be null when the caller has already deleted it, as SavePlaylistTracksTask does;
     * then only the track's flags change.
     */
    private fun removeTrackLink(appData: MusicDatabase, plist: Playlist, link: PlaylistTrackLink?, trackId: TrackId) {
        if (link != null) {
            appData.playlistTrackLinkDao.delete(link)
            appData.playlistTrackLinkDao.decrementPositionsAfter(plist, link.position)
        }
        // A track missing from the database leaves its flags untouched.
        val track = appData.trackDao.getByEntity(trackId) ?: return
        if (plist.flags.contains(Playlist.Flags.DEFAULT)) {
            track.flags.setFlag(MusicTrack.Flags.LIKED, false)
        }
        // Checked after the link is deleted, so MY stays set only when existsForTrack still
        // reports the track; otherwise addedAt is reset to 0.
        val stillMine = appData.playlistDao.existsForTrack(trackId, true)
        track.flags.setFlag(MusicTrack.Flags.MY, stillMine)
        if (!stillMine) {
            track.addedAt = 0L
        }
        // Removing a track from the downloads playlist clears IN_DOWNLOADS and fires the tracklist
        // store's stateEvent.
        if (plist.flags.contains(Playlist.Flags.DOWNLOADS)) {
            track.flags.setFlag(MusicTrack.Flags.IN_DOWNLOADS, false)
            App2.getDataManager().tracklistStore.stateEvent.invoke(Unit)
        }
        appData.trackDao.save(track)
    }

    fun interface UpdateListener {
        fun onTracklistUpdated(playlist: PlaylistId, reason: Tracklist.UpdateReason)
    }

    fun interface PlaylistListener {
        fun onPlaylistChanged(playlistId: PlaylistId)
    }

    fun interface RefreshListener {
        fun onRefreshed();
    }

    fun interface TrackFlagListener {
        fun onTrackFlagChanged(playlistId: PlaylistId, isEnabled: Boolean)
    }

    fun interface EntityListener {
        fun onEntityAdded(ref: PlaylistEntityRef)
    }

    fun interface PlaylistLoadListener {
        fun onPlaylistLoaded(playlistId: PlaylistId)
    }

    fun interface ParamsListener {
        fun onParamsChanged(ref: PlaylistNameFlag)
    }

    /**
     * Argument passed to entityAdded listeners.
     */
    class PlaylistEntityRef(var playlistId: PlaylistId, val entityId: EntityId?, val recommended: Boolean)

    /**
     * Maps a link to its child track id.
     */
    object ChildIdSelector : Function1<PlaylistTrackLink, Long> {
        override fun invoke(p1: PlaylistTrackLink): Long {
            return p1.child
        }
    }

    class PlaylistUpdateNotifier : EventListenerBase<UpdateListener, PlaylistId, Tracklist.UpdateReason>() {
        override fun notifyHandler(handler: UpdateListener, sender: PlaylistId, args: Tracklist.UpdateReason) {
            handler.onTracklistUpdated(sender, args)
        }
    }

    /**
     * Loads a playlist's listeners into the request; an own favourite, downloads or OLD_BOOM
     * playlist is skipped.
     */
    class PlaylistListenersLoader : EntityLoader<PlaylistId>() {
        override fun loadData(params: PagedRequest<PlaylistId>, limit: Int) {
            val appData = App2.getDatabase()
            val p = appData.playlistDao.getView(params.entityId) ?: return
            if (p.isOwn && (p.flags.contains(Playlist.Flags.FAVORITE) || p.isDownloads || p.isOldBoomPlaylist)) {
                return
            }
            // Any exception from the call resets the request and returns instead of propagating.
            val response: Response<GsonListenersResponse> = try {
                App2.getMusicApi().getPlaylistListeners(params.entityId.serverId!!, limit).execute()
            } catch (e: Exception) {
                params.reset()
                return
            }
            when (response.code()) {
                200 -> {
                    val body = response.body() ?: throw BodyIsNullException()
                    params.applyPagination(GsonPaginationInfo())
                    appData.beginTransaction().use {
                        ContentMerger.instance.mergeItemsRange(
                            appData.personDataSource,
                            appData.playlistListenerLink,
                            params.entityId,
                            body.data.users,
                            0,
                            limit >= 100,
                            ContentMerger.instance::merge
                        )
                        // Advances the request by the number of users that were returned.
                        params.advanceOffset(body.data.users.size)
                        it.commit()
                    }
                }
                // listeners of this playlist are not accessible; nothing to load
                403 -> return
                else -> throw HttpException(response)
            }
        }
    }

    class RemoveTrackFromPlaylistTask(private val playlist: Playlist, trackId: TrackId) :
        PlaylistFeature(trackId) {
        private val messageRes: Int

        init {
            // removed_from_my_music is chosen when the playlist has the DOWNLOADS flag or
            // countByTrack returns 1 for this track, and removed_from_playlist otherwise. The
            // choice is made at construction, before the server call.
            messageRes =
                if (playlist.flags.contains(Playlist.Flags.DOWNLOADS) || App2.getDatabase().playlistDao.countByTrack(
                        trackId, true, false
                    ) == 1
                ) R.string.removed_from_my_music else R.string.removed_from_playlist
        }

        override fun execute() {
            // Pending stats are flushed before the server call.
            App2.getAnalytics().trackStatTracker.flushPendingStats()
            val response = App2.getMusicApi().removePlaylistTrack(
                playlist.serverId, trackId.serverId
            ).execute()
            // Only 200 counts as success; any other code throws HttpException.
            when (response.code()) {
                200 -> return
                else -> throw HttpException(response)
            }
        }

        override fun playlist(): Playlist {
            return playlist
        }

        override fun index(): Int {
            return messageRes
        }
    }

    class AddTracksTask(
        private val responseCall: Call<GsonPlaylistResponse>,
        private val playlistId: PlaylistId,
        private val trackCount: Int,
        private val repository: PlaylistRepository
    ) : NetworkTask(false) {
        /**
         * Sends ADD_TRACKS, then queues a track reload through onTracklistChanged.
         */
        override fun onSuccess() {
            repository.updateNotifier.invoke(playlistId, Tracklist.UpdateReason.ADD_TRACKS)
            repository.onTracklistChanged(playlistId)
        }

        override fun doRequest(data: MusicDatabase) {
            val response = responseCall.execute()
            when (response.code()) {
                200 -> {
                    val body = response.body() ?: throw BodyIsNullException()
                    val gsonPlaylist: GsonPlaylist = body.data.playlist
                    // When the playlist is not stored locally, the request ends with no merge and
                    // no message.
                    val playlist = data.playlistDao.getByEntity(playlistId) ?: return
                    val tracksBefore = playlist.tracks
                    data.beginTransaction().use {
                        ContentMerger.instance.mergePlaylist(data, playlist, gsonPlaylist)
                        it.commit()
                    }
                    // the server reports the new track count; compare it with the requested number
                    val added = gsonPlaylist.counts.track - tracksBefore
                    // Example: 10 tracks before, a server count of 13 and 5 requested gives added
                    // = 3, which shows the partial message with 3 and 5.
                    if (added == 0) {
                        ToastMessage(R.string.all_tracks_are_already_in_playlist).show()
                    } else if (added != trackCount) {
                        ThemedMessage(R.string.added_part_of_tracks, added, trackCount).show()
                    } else {
                        ThemedMessage(R.string.added_to_playlist).show()
                    }
                }
                else -> {
                    throw HttpException(response)
                }
            }
        }
    }

    class DeletePlaylistTask(
        private val playlistId: PlaylistId, private val repository: PlaylistRepository
    ) : NetworkTask(false) {
        /**
         * Stays false unless onSuccess runs, so onFinally reports false after any failure.
         */
        private var deleted = false
        override fun onFinally() {
            super.onFinally()
            repository.trackFlagChanged.invoke(Pair(playlistId, deleted))
        }

        override fun onSuccess() {
            ThemedMessage(R.string.playlist_deleted).show()
            deleted = true
        }

        override fun doRequest(data: MusicDatabase) {
            // Any download of this playlist is cancelled before the server call, whatever the
            // server answers.
            App2.getDataManager().tracklistStore.cancelTracklistDownload(playlistId.asEntity() as PlaylistView)
            val response = App2.getMusicApi().deletePlaylist(playlistId.serverId!!).execute()
            when (response.code()) {
                200 -> {
                    val playlist = data.playlistDao.getByEntity(playlistId) ?: return
                    // Listed before the transaction so that the same ids are notified after the
                    // commit.
                    val tracks: List<TrackId> = playlistId.tracks(data, 0, -1, TrackState.ALL).toList()
                    data.beginTransaction().use {
                        // removeTrack runs for each track so that flags such as MY and LIKED are
                        // recalculated before the playlist row is deleted.
                        tracks.forEach { repository.removeTrack(data, playlist, it) }
                        data.playlistDao.delete(playlistId)
                        it.commit()
                    }
                    tracks.forEach { App2.getDataManager().appServices.trackContentManager.notifyTrackChanged(it) }
                }
                else -> {
                    throw HttpException(response)
                }
            }
        }
    }

    class AddToMyMusicTask(
        private val playlistId: PlaylistId,
        private val params: TracklistSourceParams,
        private val repository: PlaylistRepository,
        private val onDone: (() -> Unit)?
    ) : NetworkTask(false) {
        override fun onFinally() {
            repository.updateNotifier.invoke(playlistId, Tracklist.UpdateReason.META)
            repository.refreshed.invoke(Unit)
            onDone?.invoke()
        }

        override fun doRequest(data: MusicDatabase) {
            // The message and the analytics event come before the request, so they appear even
            // when the server then fails.
            ThemedMessage(R.string.added_to_my_music).show()
            App2.getAnalytics().playlistStats.onPlaylistAdded(playlistId, params.listeningSource)
            val response = App2.getMusicApi().likePlaylist(
                playlistId.serverId!!, params.title, params.description, params.subtitle
            ).execute()
            when (response.code()) {
                // 208 is handled the same as 200.
                200, 208 -> {
                    data.playlistDao.markLiked(playlistId)
                    // Returns quietly when the playlist is not in the recommended playlists;
                    // otherwise its recommendation link is deleted.
                    val link =
                        data.recommendationPlaylistLink.findLinkByEntities(
                            RecommendedPlaylists.INSTANCE, playlistId
                        ) ?: return
                    data.recommendationPlaylistLink.deleteById(link._id)
                }
                else -> {
                    throw HttpException(response)
                }
            }
        }
    }

    class ClearOldBoomTask(
        private val playlistId: PlaylistId, private val repository: PlaylistRepository
    ) : NetworkTask(false) {
        override fun onSuccess() {
            repository.updateNotifier.invoke(playlistId, Tracklist.UpdateReason.META)
        }

        override fun doRequest(data: MusicDatabase) {
            val response =
                App2.getMusicApi().deleteOldBoomPlaylist(playlistId.serverId!!).execute()
            when (response.code()) {
                200 -> {
                    // Clears OLD_BOOM only after the server confirms with 200.
                    App2.getDatabase().playlistDao.updateFlag(
                        playlistId, Playlist.Flags.OLD_BOOM, false
                    )
                }
                else -> {
                    throw HttpException(response)
                }
            }
        }
    }

    class SavePlaylistTracksTask(
        private val nameOnly: Boolean,
        private val playlistId: PlaylistId,
        private val name: String?,
        private val tracks: List<MusicTrack>,
        private val repository: PlaylistRepository,
        private val onDone: () -> Unit
    ) : NetworkTask(false) {
        override fun onSuccess() {
            onDone()
            repository.updateNotifier.invoke(playlistId, Tracklist.UpdateReason.ALL)
            ThemedMessage(R.string.changes_saved).show()
        }

        override fun doRequest(appData: MusicDatabase) {
            // nameOnly sends null tracks and false. Otherwise every track's server id is sent in
            // order, with true as the last argument when the list is empty.
            val response = if (nameOnly) {
                App2.getMusicApi().updatePlaylist(playlistId.serverId!!, name, null, false)
            } else {
                App2.getMusicApi().updatePlaylist(
                    playlistId.serverId!!,
                    name,
                    tracks.map { it.serverId }.toTypedArray(),
                    tracks.isEmpty()
                )
            }.execute()
            when (response.code()) {
                200 -> {
                    val body = response.body() ?: throw BodyIsNullException()
                    appData.beginTransaction().use { transaction ->
                        val playlist =
                            appData.playlistDao.findByServerId(playlistId.serverId!!)!!
                        // findByServerId!! throws when the playlist is not stored locally, which
                        // aborts the transaction before anything is committed.
                        ContentMerger.instance.mergePlaylist(appData, playlist, body.data.playlist)

                        if (!nameOnly) {
                            // Existing links keyed by child track id; each track below takes its
                            // link out of the map, so only dropped tracks remain.
                            val existingLinks = appData.playlistTrackLinkDao.queryByParent(playlistId)
                                .toHashMap(LinkChildIdSelector)
                            // Example: links A at 0, B at 1, C at 2 and new order C, A. C is saved
                            // at 0 and A at 1, and B remains in the map.
                            for (i in tracks.indices) {
                                val t = tracks[i]
                                val l = existingLinks.remove(t._id)
                                val link = if (l == null) {
                                    PlaylistTrackLink(playlistId, t, i)
                                } else {
                                    l.position = i
                                    l
                                }
                                appData.playlistTrackLinkDao.save(link)
                            }

                            // links left over belong to tracks that are no longer in the playlist
                            for (l in existingLinks) {
                                val link = l.value as PlaylistTrackLink
                                val track = appData.trackDao.getById(link.child)!! as TrackId
                                appData.playlistTrackLinkDao.delete(link)
                                // The link is deleted just above, so null is passed and
                                // removeTrackLink only recalculates the track's flags.
                                repository.removeTrackLink(
                                    appData, playlist, null, track
                                )
                            }
                        }

                        transaction.commit()
                    }
                }
                else -> {
                    throw HttpException(response)
                }
            }
        }

        /**
         * Key selector for toHashMap: maps each link to its child track id.
         */
        object LinkChildIdSelector : Function1<PlaylistTrackLink, Long> {
            override fun invoke(p1: PlaylistTrackLink): Long {
                return p1.child
            }
        }
    }
}
