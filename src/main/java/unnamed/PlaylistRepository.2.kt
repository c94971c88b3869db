package unnamed

import kotlin.Pair

import java.util.concurrent.TimeUnit
import ru.pelraro.moosic.api.model.GsonPaginatedResponse
import ru.pelraro.moosic.api.model.GsonPlaylist
import ru.pelraro.moosic.api.model.GsonPlaylistResponse
import ru.pelraro.moosic.api.model.GsonTrack
import ru.pelraro.moosic.api.model.GsonTracksResponse
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistBySocialUnit
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.links.PlaylistRecommendedTrackLink
import ru.pelraro.moosic.model.entities.links.PlaylistTrackLink
import ru.pelraro.moosic.model.entities.links.RecommendationTrackLink
import ru.pelraro.moosic.model.types.EntityBasedTracklistId
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.model.types.MyDownloadsPlaylistTracks
import ru.pelraro.moosic.model.types.RecentlyAddedTracks
import ru.pelraro.moosic.model.types.RecommendedTracks
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.profile.Profile
import ru.pelraro.moosic.service.BodyIsNullException
import ru.pelraro.moosic.service.ClearAllDownloadsService
import ru.pelraro.moosic.service.offlinetracks.DownloadService

class PlaylistRepository : TracklistNotifier<PlaylistId>() {

    /**
     * responseCode is only 200 or 202, because fetchPlaylist throws for every other code.
     */
    class PlaylistFetchResult(val playlist: Playlist, val responseCode: Int)

    fun requestRecentlyAddedTracks() {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(
            object : ApiRequestTask("request_default_playlist_tracks") {
                private var tracksReloaded = false
                // Read at construction on the caller's thread. It is re-read after fetchPlaylist,
                // because the merge updates the stored row and its flags.
                private var tracklist: RecentlyAddedTracks =
                    App2.getCurrentUser().playlists().getRecentlyAdded()

                override fun execute2(appData: MusicDatabase) {
                    // Without a serverId there is nothing to fetch. onFinished then reports META
                    // for the unchanged list.
                    if (tracklist.serverId == null) {
                        return
                    }
                    fetchPlaylist(appData, tracklist)
                    tracklist = appData.playlists().getRecentlyAdded()
                    if (tracklist.flags.contains(Playlist.Flags.TRACKLIST_OUTDATED)) {
                        loadPlaylistTracksPage(appData, tracklist)
                        tracksReloaded = true
                    }
                }

                override fun onFinished() {
                    // ALL is sent only when the track pages were reloaded. Otherwise only the
                    // metadata changed.
                    getUpdateNotifier().invoke(
                        tracklist,
                        if (tracksReloaded) Tracklist.UpdateReason.ALL else Tracklist.UpdateReason.META
                    )
                    getTracksLoadedEvent().invoke(tracklist)
                }
            }
        )
    }

    fun loadPlaylistWithTracks(
        playlistId: PlaylistId
    ) {
        PriorityExecutors.post(PriorityExecutors.Priority.MEDIUM, object : ApiRequestTask("playlist_with_tracks") {
            override fun execute2(appData: MusicDatabase) {
                val fetchResult = fetchPlaylist(appData, playlistId)
                // Each 202 schedules a whole new load. onFinished below still fires for this
                // attempt, so listeners see one notification per attempt.
                if (fetchResult.responseCode == 202) {
                    // 202: retry after a second
                    PriorityExecutors.scheduledExecutor.schedule(
                        Runnable { loadPlaylistWithTracks(playlistId) }, 1, TimeUnit.SECONDS
                    )
                } else {
                    val playlist = fetchResult.playlist
                    if (playlist.flags.contains(Playlist.Flags.TRACKLIST_OUTDATED)) {
                        loadPlaylistTracksPage(appData, playlist)
                    }
                }
            }

            override fun onFinished() {
                getPlaylistChanged().invoke(playlistId)
                updateNotifier(playlistId, Tracklist.UpdateReason.ALL)
            }
        })
    }

    fun loadPlaylistWithRelatedData(
        playlistId: PlaylistId
    ) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(
            object : ApiRequestTask("playlist_with_related_data") {
                override fun execute2(appData: MusicDatabase) {
                    val fetchResult = fetchPlaylist(appData, playlistId)
                    // Same 202 handling as loadPlaylistWithTracks. refreshPlaylistTracks runs only
                    // on a final answer.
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
                    getPlaylistChanged().invoke(playlistId)
                }
            }
        )
    }

    fun requestPlaylistRecommendations(tracklist: PlaylistId) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(
            object : ApiRequestTask("playlist_tracks") {
                override fun execute2(appData: MusicDatabase) {
                    if (loadRecommendedTracks(appData, tracklist)) {
                        getPlaylistLoaded().invoke(tracklist)
                    }
                }

                override fun onFinished() {}
            }
        )
    }

    fun loadRecommendedTracks(appData: MusicDatabase, playlistId: PlaylistId): Boolean {
        // Accepts a loaded Playlist directly. Any other id is looked up, and the method returns
        // false when it is not stored.
        val playlist = if (playlistId is Playlist) {
            playlistId
        } else {
            appData.playlists().getByEntity(playlistId) as Playlist? ?: return false
        }
        // Recommendations are refreshed at most once a day
        if (playlist.recommendationsTs + 86400000L > App2.getPaymentManager().now())
            return false
        val serverId = playlist.serverId ?: return false
        val response = App2.getAuthService().getPlaylistRecommendedTracks(serverId).execute()
        if (response.code != 200) {
            return false
        }

        val body = response.body ?: throw BodyIsNullException()
        App2.getPaymentManager().recordResponse(response)

        // The new timestamp is saved in the same transaction as the links, so a failed merge does
        // not mark the refresh as done.
        playlist.recommendationsTs = App2.getPaymentManager().now()
        appData.beginTransaction().use {
            ContentMerger.linkTracksAll(appData.recommendedTrackLinks(), playlistId, body.data.tracksEx)
            appData.playlists().save(playlist)
            it.commit()
        }
        return true
    }

    private fun refreshPlaylistTracks(appData: MusicDatabase, playlist: Playlist) {
        // The first 20 tracks are fetched only if the list is outdated or no first batch was ever
        // stored.
        if (playlist.flags.contains(Playlist.Flags.TRACKLIST_OUTDATED) ||
            !playlist.flags.contains(Playlist.Flags.TRACKLIST_FIRST_BATCH_READY)
        ) {
            loadPlaylistTracksPage(appData, playlist, 20)
        }
        val req = PagedRequest(playlist)
        tracklistSignal.forceLoadData(req, 6)
        tracklistSignal.getDataLoaded().invoke(req)

        // fetchPlaylistSummaries throws on any non-200. In that case LOADING_COMPLETE below is not
        // set and the TRACKS notification is not sent.
        fetchPlaylistSummaries(appData, playlist, 9)
        appData.playlists().updateFlag(playlist, Playlist.Flags.LOADING_COMPLETE, true)
        // The flag is set both in the database and on the in-memory object, so the caller's copy
        // matches without reloading.
        playlist.flags.add(Playlist.Flags.LOADING_COMPLETE)

        updateNotifier(playlist, Tracklist.UpdateReason.TRACKS)
    }

    private fun fetchPlaylistSummaries(appData: MusicDatabase, playlistId: PlaylistId, limit: Int) {
        val response =
            App2.getAuthService().getPlaylistRelevantPlaylists(playlistId.serverId!!, limit)
                .execute()
        if (response.code != 200) {
            // On 404 the related-playlist links are replaced with an empty set, and the
            // ApiException is still thrown.
            if (response.code == 404) {
                appData.beginTransaction().use {
                    ContentMerger.mergeItems(
                        appData.playlists(),
                        appData.playlistLinks(),
                        playlistId,
                        emptyArray<GsonPlaylist>(),
                        PlaylistMergeReference(ContentMerger)
                    )
                    it.commit()
                }
            }
            throw ApiException(response)
        }
        val body = response.body ?: throw BodyIsNullException()

        appData.beginTransaction().use {
            ContentMerger.mergeItems(
                appData.playlists(),
                appData.playlistLinks(),
                playlistId,
                body.data.playlists,
                PlaylistMergeReferenceAlt(ContentMerger)
            )
            it.commit()
        }
    }

    fun syncMyDownloadsPlaylist(appData: MusicDatabase) {
        val response = App2.getAuthService().getMyDownloadsPlaylist().execute()
        if (response.code != 200) {
            throw ApiException(response)
        }
        val body = response.body ?: throw BodyIsNullException()
        val playlist = body.data.playlist
        val tracks = appData.playlists().getMyDownloads()
        ContentMerger.mergePlaylist(appData, tracks, playlist)
    }

    fun requestMyPlaylists() {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(
            object : ApiRequestTask("my_playlists") {
                override fun execute2(appData: MusicDatabase) {
                    syncAllPlaylists(appData)
                }

                override fun onFinished() {
                    getRefreshed().invoke(Unit)
                }
            }
        )
    }

    fun fetchPlaylist(appData: MusicDatabase, playlistId: PlaylistId): PlaylistFetchResult {
        // Precondition: serverId must be non-null, otherwise `!!` throws before any request is
        // made.
        val response = App2.getAuthService().getPlaylist(playlistId.serverId!!).execute()

        // If the playlist is not stored yet, a fresh Playlist is merged into and returned to the
        // caller.
        var dbPlaylist = appData.playlists().findByServerId(playlistId.serverId!!) as Playlist?
            ?: Playlist()

        // 202 is treated as success: the body is merged and the caller decides whether to retry.
        if (response.code != 200 && response.code != 202) {
            // On 404 the playlist and all of its artist, album, playlist and track links are
            // deleted in one transaction. Listeners get DELETE, and the ApiException is still
            // thrown afterwards.
            if (response.code == 404) {
                appData.beginTransaction().use {
                    appData.artistLinks().deleteByOwner(playlistId)
                    appData.albumLinks().deleteByOwner(playlistId)
                    appData.playlistLinks().deleteByOwner(playlistId)
                    appData.trackLinks().deleteByOwner(playlistId)
                    appData.playlists().delete(playlistId)
                    it.commit()
                }
                updateNotifier(playlistId, Tracklist.UpdateReason.DELETE)
            }
            throw ApiException(response)
        }
        val body = response.body ?: throw BodyIsNullException()

        appData.beginTransaction().use {
            val merger = ContentMerger
            merger.mergePlaylist(appData, dbPlaylist, body.data.playlist, true)
            merger.mergeItemsRange(
                appData.artists(), appData.artistLinks(), playlistId,
                body.data.playlist.artists, 0,
                false, ArtistMergeReference(merger))
            it.commit()
        }

        updateNotifier(playlistId, Tracklist.UpdateReason.META)
        return PlaylistFetchResult(dbPlaylist, response.code)
    }

    fun requestPlaylistBySocial(
        playlistBySocialUnit: PlaylistBySocialUnit,
        flag: Boolean = false,
        onRequestPlaylistBySocialComplete: (PlaylistBySocialUnit) -> Unit = {}
    ) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(
            PlaylistBySocialTask(playlistBySocialUnit, flag, this, onRequestPlaylistBySocialComplete)
        )
    }

    fun requestPlaylistSync(playlistId: PlaylistId) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(ClearOldBoomTask(playlistId, this))
    }

    fun requestPlaylistAction(playlistId: PlaylistId) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(PlaylistActionTask(playlistId, this))
    }

    fun requestPlaylistUpdate(playlistId: PlaylistId) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(PlaylistUpdateTask(playlistId, this))
    }

    fun addTrackStats(
        playlistName: String,
        trackId: TrackId,
        statInfo: StatInfo,
        qid: PlaylistId?
    ) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM)
            .execute(AddTrackToPlaylistTask(statInfo, qid, trackId, playlistName, this))
    }

    fun handleTrackFeature(playlistId: PlaylistId, trackId: TrackId) {
        // Silently does nothing when the playlist is not stored for the current user.
        val p = App2.getCurrentUser().playlists().getByEntity(playlistId) as Playlist? ?: return
        runFeature(RemoveTrackFromPlaylistTask(p, trackId))
    }


    fun sendTrackStats(
        playlistId: PlaylistId,
        trackId: TrackId,
        statInfo: StatInfo,
        qid: PlaylistId?
    ) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM)
            .execute(PlaylistTracksTask(statInfo, qid, trackId, playlistId, this))
    }

    fun sendPlaylistStats(playlistId: PlaylistId, statInfo: StatInfo, onFinished: (() -> Unit)? = null) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM)
            .execute(ClearAllTask(playlistId, statInfo, this, onFinished))
    }

    fun savePlaylist(
        playlistId: PlaylistId,
        name: String,
        tracks: List<MusicTrack>,
        isWave: Boolean,
        successCallback: () -> Unit
    ) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(
            SavePlaylistTask(isWave, playlistId, name, tracks, this, successCallback)
        )
    }

    override fun onTracklistChanged(tracklist: PlaylistId) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(ChildLoadTask(tracklist, this))
    }

    // Loads first {maxTracks} or all when maxTracks == 0
    fun loadPlaylistTracksPage(appData: MusicDatabase, playlist: Playlist, maxTracks: Int = 0) {
        // offset is the absolute position of the next page's first track, passed to
        // linkTracksRange. Example: with maxTracks == 0 the pages hold 20, 100, 100… tracks, so
        // offsets run 0, 20, 120…
        var offset = 0
        // The first request reads its cursor from an empty response object. Later requests reuse
        // the offset and after values of the page just received.
        var prev: GsonPaginatedResponse = GsonTracksResponse()
        // With maxTracks == 0, only the first page uses 20; every later page asks for 100 (set
        // below). With maxTracks > 0, exactly one page of maxTracks is requested.
        var capacity = if (maxTracks == 0) 20 else maxTracks
        while (true) {
            val response =
                App2.getAuthService().getPlaylistTracks(
                    playlist.serverId!!,
                    prev.extra.offset, prev.extra.after, capacity
                ).execute()
            if (response.code != 200) {
                when (response.code) {
                    // 404 means the playlist has no tracks on the server. All local track links
                    // are cleared, and the list is marked ready and current rather than failing.
                    404 -> {
                        appData.beginTransaction().use {
                            ContentMerger.mergeItemsRange(
                                appData.tracks(), appData.trackLinks(), playlist,
                                emptyArray<GsonTrack>(), 0, true,
                                TrackMergeReference(ContentMerger))
                            it.commit()
                        }
                        appData.playlists()
                            .updateFlag(playlist, Playlist.Flags.TRACKLIST_READY, true)
                        appData.playlists().updateFlag(
                            playlist,
                            Playlist.Flags.TRACKLIST_OUTDATED, false
                        )
                        getTracksLoadedEvent().invoke(playlist)
                        return
                    }
                    // 202 means the tracks are not ready yet. This hands off to ChildLoadTask and
                    // leaves the flags unchanged, so the list stays outdated.
                    202 -> {
                        onTracklistChanged(playlist)
                        return
                    }
                    else -> throw ApiException(response)
                }
            }
            val body = response.body ?: throw BodyIsNullException()

            for (trackInfo in body.data.tracksEx) {
                val playlistInfo = trackInfo.playlistInfo
                // Ownership is stamped onto each item before merging, so the stored link data
                // reflects whether this playlist is the user's own.
                if (playlistInfo != null) playlistInfo.own = playlist.isOwn
            }
            appData.beginTransaction().use {
                ContentMerger.linkTracksRange(
                    appData.trackLinks(),
                    playlist,
                    body.data.tracksEx,
                    offset,
                    body.extra.offset == null
                )

                if (playlist.flags.contains(Playlist.Flags.DOWNLOADS)) {
                    for (track in body.data.tracksEx) {
                        (appData.tracks().findByServerId(track.apiId) as MusicTrack?)?.let {
                            appData.tracks().setFlag(it, MusicTrack.Flags.IN_DOWNLOADS, true)
                        }
                    }
                }

                it.commit()
            }

            // `&&` binds tighter than `||`, so this reads as "assignFlag returned false, or (the
            // list is outdated and this is the first page)". offset is still the start of the
            // current page here because it only advances below. When true, the flag is persisted
            // and listeners get a TRACKS update.
            if (!playlist.flags.assignFlag(
                    Playlist.Flags.TRACKLIST_FIRST_BATCH_READY,
                    true
                ) || playlist.flags.contains(Playlist.Flags.TRACKLIST_OUTDATED) && offset == 0
            ) {
                appData.playlists().updateFlag(
                    playlist, Playlist.Flags.TRACKLIST_FIRST_BATCH_READY,
                    true
                )
                updateNotifier(playlist, Tracklist.UpdateReason.TRACKS)
            }

            offset += body.data.tracksEx.size
            capacity = 100
            // A limited load stops after one page. In that case, and whenever next is still
            // present, the check after the loop leaves TRACKLIST_READY and TRACKLIST_OUTDATED
            // untouched.
            if (body.extra.next == null || maxTracks != 0) {
                prev = body
                break
            }
            prev = body
        }
        // The list is marked ready and current only once the final page has been merged. A partial
        // load keeps TRACKLIST_OUTDATED set, so a later full load still runs.
        if (prev.extra.next == null) {
            appData.playlists().updateFlag(playlist, Playlist.Flags.TRACKLIST_READY, true)
            appData.playlists().updateFlag(playlist, Playlist.Flags.TRACKLIST_OUTDATED, false)
        }
    }

    fun syncDownloads(appData: MusicDatabase, profile: Profile.V6) {
        // Nothing is synced while a profile migration is in progress.
        if (profile.migration.inProgress) {
            return
        }
        var tracks: MyDownloadsPlaylistTracks = appData.playlists().getMyDownloads()
        // If the downloads playlist has no serverId, its metadata is fetched once. If it still has
        // none, the method stops without touching downloads.
        if (tracks.serverId == null) {
            syncMyDownloadsPlaylist(appData)
            tracks = appData.playlists().getMyDownloads()
            if (tracks.serverId == null) {
                return
            }
        }
        loadPlaylistTracksPage(appData, tracks)
        // Copied to a list before the loop, because the loop removes downloads from the set being
        // read.
        val downloadedTracks = appData.tracks().getDownloaded().toList()
        val linkedTrackIds = appData.trackLinks().listByParent(tracks).toIdSet { it.child }
        // Drops downloads that are no longer in the downloads playlist
        for (track in downloadedTracks) {
            // Downloads still in progress are kept even when the track is no longer linked to the
            // downloads playlist.
            if (track.downloadState != DownloadState.IN_PROGRESS && !linkedTrackIds.contains(track._id)) {
                val storedTrack = appData.tracks().getByEntity(track) as MusicTrack?
                if (storedTrack != null) {
                    App2.getDataManager().getDownloads().removeDownload(appData, storedTrack)
                    App2.getDataManager().getRepositories().getTracks().getTrackUpdated().invoke(storedTrack)
                }
            }
        }
        App2.getDataManager().getRepositories().getPlaylists().updateNotifier
            .invoke(tracks, Tracklist.UpdateReason.TRACKS)
        App2.getDataManager().getRepositories().getTracks().getTracksUpdated()
            .invoke(Tracklist.UpdateReason.ALL)
    }

    fun getPlaylistChanged(): SenderBoundHandler<PlaylistListener, PlaylistRepository, PlaylistId> =
        playlistChanged
    private val playlistChanged =
            object : SenderBoundHandler<PlaylistListener, PlaylistRepository, PlaylistId>(this) {
            override fun notifyHandler(
                handler: PlaylistListener,
                sender: PlaylistRepository,
                args: PlaylistId
            ) {
                handler.onPlaylistChanged(args)
            }
        }
    private val refreshed: SenderBoundHandler<RefreshListener, PlaylistRepository, Unit> =
        object : SenderBoundHandler<RefreshListener, PlaylistRepository, Unit>(this) {
            override fun notifyHandler(
                handler: RefreshListener,
                sender: PlaylistRepository,
                args: Unit
            ) {
                handler.onRefreshed()
            }
    }

    fun getRefreshed(): SenderBoundHandler<RefreshListener, PlaylistRepository, Unit> = refreshed

    fun getUpdateNotifier(): EventListenerBase<UpdateListener, PlaylistId, Tracklist.UpdateReason> = updateNotifier

    private val updateNotifier = PlaylistUpdateNotifier()

    fun getEntityAdded(): SenderBoundHandler<EntityListener, PlaylistRepository, PlaylistEntityRef> = entityAdded
    private val entityAdded =
            object : SenderBoundHandler<EntityListener, PlaylistRepository, PlaylistEntityRef>(this) {
            override fun notifyHandler(
                handler: EntityListener,
                sender: PlaylistRepository,
                args: PlaylistEntityRef
            ) {
                handler.onEntityAdded(args)
            }
        }

    fun getPlaylistLoaded(): SenderBoundHandler<PlaylistLoadListener, PlaylistRepository, PlaylistId> = playlistLoaded
    private val playlistLoaded =
        object : SenderBoundHandler<PlaylistLoadListener, PlaylistRepository, PlaylistId>(this) {
            override fun notifyHandler(
                handler: PlaylistLoadListener,
                sender: PlaylistRepository,
                args: PlaylistId
            ) {
                handler.onPlaylistLoaded(args)
            }
        }

    fun getTrackFlagChanged(): SenderBoundHandler<TrackFlagListener, PlaylistRepository, Pair<PlaylistId, Boolean>> =
        trackFlagChanged
    private val trackFlagChanged =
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

    fun getParamsChanged(): SenderBoundHandler<ParamsListener, PlaylistRepository, PlaylistNameFlag> = paramsChanged
    private val paramsChanged = object : SenderBoundHandler<ParamsListener, PlaylistRepository, PlaylistNameFlag>(this) {
        override fun notifyHandler(
            handler: ParamsListener,
            sender: PlaylistRepository,
            args: PlaylistNameFlag
        ) {
            handler.onParamsChanged(args)
        }
    }

    fun getTracklistSignal(): EntityLoader<PlaylistId> = tracklistSignal

    private val tracklistSignal = PlaylistListenersLoader()


    fun runFeature(features: PlaylistFeature) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(
            RemoveTrackTask(features, this)
        )
    }

    abstract class PlaylistFeature(val trackId: TrackId) {
        abstract fun execute()

        abstract fun index(): Int

        abstract fun playlist(): Playlist

        fun showMessage() {
            ThemedMessage(index()).show()
        }
    }

    companion object

    fun fetchPlaylistAsync(playlistId: PlaylistId, responseCall: ApiCall<GsonPlaylistResponse>, limit: Int) {
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(
            LoadPlaylistTask(responseCall, playlistId, limit, this)
        )
    }

    fun syncAllPlaylists(appData: MusicDatabase) {
        // All pages are buffered first and saved in a single transaction. A failure on any page
        // therefore leaves the stored playlists unchanged.
        val playlistBuffer = ArrayList<GsonPlaylist>()
        var prevOffset: String? = null

        do {
            val response =
                App2.getAuthService().getMyPlaylists(prevOffset, 100).execute()
            if (response.code != 200)
                throw ApiException(response)
            val body = response.body ?: throw BodyIsNullException()

            playlistBuffer.addAll(body.data.playlists)
            // The offset from the response is the cursor for the next page of 100. A null offset
            // ends the loop.
            prevOffset = body.extra.offset
        } while (prevOffset != null)

        appData.beginTransaction().use {
            ContentMerger.savePlaylists(appData, playlistBuffer)
            it.commit()
        }

        // The sync time is recorded only after every page has been merged and committed.
        App2.getProfileVersion().edit().use {
            App2.getProfileVersion().syncTime.playlists = App2.getPaymentManager().now()
        }
    }

    fun clearDownloads(onCompleteCallback: () -> Unit) {
        // The callback is registered before the clearing work is queued. ClearAllDownloadsService
        // runs without waiting for the io task.
        App2.getDataManager().getDownloads().addClearCallback(onCompleteCallback)
        val appData = App2.getCurrentUser()
        PriorityExecutors.ioExecutor.execute {
            appData.getCache().clear()
            DownloadService.reset()
            val tracklist = appData.playlists().getMyDownloads()
            val tracks = tracklist.tracks(appData, 0, -1)
                .toList()
            // All removals share one transaction. Track-removed notifications are sent only after
            // the commit.
            appData.beginTransaction().use {
                for (trackId in tracks) {
                    removeTrack(appData, tracklist, trackId)
                }
                it.commit();
            }
            for (track in tracks)
                App2.getDataManager().getRepositories().getTracks().notifyTrackRemoved(track)
        }
        ClearAllDownloadsService.runClearDownloads()
    }

    fun createPlaylistFromTracklist(
        playlistName: String, tracklistId: EntityBasedTracklistId, responseCall: ApiCall<GsonPlaylistResponse>
    ) {
        // Ids other than Album or Playlist are reported to the crash reporter, but the task is
        // still queued.
        if (tracklistId !is AlbumId && tracklistId !is PlaylistId) {
            CrashReporter.recordCrash(IllegalArgumentException("tracklist must be Album or Playlist"))
        }
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM)
            .execute(
                SavePlaylistTracksTask(responseCall, this, playlistName, tracklistId)
            )
    }

    class PlaylistNameFlag(val playlistName: String, val flag: Boolean)

    /**
     * Holds the values that addTrackToPlaylist and removeTrack use instead of the current time and
     * position 0. position stays 0 when the track is not linked to the playlist.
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
            appData.trackLinks().findLink(playlist, track)?.let { link ->
                position = link.position;
            }
            addedAt = track.addedAt;
        }
    }

    fun addTrackToPlaylist(
        appData: MusicDatabase, plist: Playlist, track: MusicTrack, snapshot: TrackSnapshot? = null, entity: PlaylistId? = null) {
        val ts = App2.getPaymentManager().now()
        val existingLink = appData.trackLinks().findLink(plist, track)
        // The count grows only for a new link. An existing link is removed and the gap closed, so
        // the track moves instead of appearing twice.
        if (existingLink == null) {
            plist.tracks = plist.tracks + 1
        } else {
            appData.trackLinks().delete(existingLink)
            appData.trackLinks().shiftPositions(plist, existingLink.position)
        }
        plist.updatedAt = snapshot?.updatedAt ?: ts
        appData.playlists().save(plist)
        // Checked after any old link in this playlist is deleted and before the new one is
        // inserted.
        val read = appData.playlists().existsForTrack(track, true)

        // Without a snapshot the track goes to position 0.
        val newLink = PlaylistTrackLink(plist, track, snapshot?.position ?: 0)
        // Display names are copied from the track's link in the source entity, when one is given
        // and found.
        entity?.let { origin ->
            val link = appData.trackLinks().findLink(origin, track)
            newLink.artistDisplayName = link?.artistDisplayName
            newLink.trackDisplayName = link?.trackDisplayName
        }
        // The target slot is reserved before inserting, so the existing links at and after that
        // position make room.
        appData.trackLinks().reserveSlot(plist, newLink.position)
        appData.trackLinks().insert(newLink)

        // Adding to the DEFAULT playlist also marks the track liked.
        if (plist.flags.contains(Playlist.Flags.DEFAULT)) {
            track.flags.set(MusicTrack.Flags.LIKED, true)
        }
        track.flags.set(MusicTrack.Flags.MY, true)
        if (!read) {
            track.addedAt = snapshot?.addedAt ?: ts
        }
        appData.tracks().save(track)

        // A track added to a playlist is dropped from general recommendations and from every
        // playlist's recommended tracks.
        val trackLink: RecommendationTrackLink? = appData.recommendationLinks().findLink(
            RecommendedTracks,
            track
        )
        trackLink?.let { appData.recommendationLinks().remove(it) }

        appData.recommendedTrackLinks().linksForTrack(track).use {
            it.forEach { link: PlaylistRecommendedTrackLink -> appData.recommendedTrackLinks().remove(link) }
        }
    }

    fun removeTrack(appData: MusicDatabase, plist: Playlist, trackId: TrackId, snapshot: TrackSnapshot? = null) {
        // The count never goes below zero. The link is still removed even when the count is
        // already zero.
        if (plist.tracks > 0) {
            plist.tracks = plist.tracks - 1
            plist.updatedAt = snapshot?.updatedAt ?: App2.getPaymentManager().now()
            appData.playlists().save(plist)
        }
        removeTrackLink(appData, plist, appData.trackLinks().findLink(plist, trackId), trackId)
    }

    private fun removeTrackLink(appData: MusicDatabase, plist: Playlist, link: PlaylistTrackLink?, trackId: TrackId) {
        if (link != null) {
            appData.trackLinks().delete(link)
            // Positions after the removed link shift to close the gap left in the playlist order.
            appData.trackLinks().shiftPositions(plist, link.position)
        }
        val track = appData.tracks().getByEntity(trackId) as MusicTrack? ?: return
        if (plist.flags.contains(Playlist.Flags.DEFAULT)) {
            track.flags.set(MusicTrack.Flags.LIKED, false)
        }
        // Computed after the link is deleted. When no own playlist holds the track, MY is cleared
        // and addedAt reset to 0.
        val stillMine = appData.playlists().existsForTrack(trackId, true)
        track.flags.set(MusicTrack.Flags.MY, stillMine)
        if (!stillMine) {
            track.addedAt = 0L
        }
        // Removing from the downloads playlist clears IN_DOWNLOADS and notifies download
        // listeners.
        if (plist.flags.contains(Playlist.Flags.DOWNLOADS)) {
            track.flags.set(MusicTrack.Flags.IN_DOWNLOADS, false)
            App2.getDataManager().getDownloads().getDownloadsChanged().invoke(Unit)
        }
        appData.tracks().save(track)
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

    class PlaylistEntityRef(var playlistId: PlaylistId, val entityId: EntityId, val recommended: Boolean)
}
