/*
 * Keeps local artist data in step with the server. Each step fetches one part of an artist through
 * App2.getMusicApi(): metadata, tracks, albums, playlists, listeners or related artists. It merges
 * the response into the database inside a transaction through ContentMerger, then fires one of the
 * listener notifiers. Public load and refresh methods queue their work as tasks on the
 * MEDIUM-priority executor, and most notify in onFinished. syncArtist runs the per-part syncs in a
 * fixed order and signals a notifier after several of them. Paged loads share a PagedRequest: the
 * server pagination is stored on it, merges read its offset and exhausted state, and advanceOffset
 * then moves it by the number of items received. When a request fails, it is reset.
 */
package unnamed

import com.uma.musicvl.R
import java.io.IOException
import ru.pelraro.moosic.api.model.GsonAlbum
import ru.pelraro.moosic.api.model.GsonAlbum.AlbumTypes
import ru.pelraro.moosic.api.model.GsonAlbumsResponse
import ru.pelraro.moosic.api.model.GsonArtist
import ru.pelraro.moosic.api.model.GsonPaginationInfo
import ru.pelraro.moosic.api.model.GsonPlaylistsResponse
import ru.pelraro.moosic.api.model.GsonTrack
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumIdImpl
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.entities.links.AbsLink
import ru.pelraro.moosic.model.entities.links.RecommendationArtistLink
import ru.pelraro.moosic.model.types.MyArtistTracklist
import ru.pelraro.moosic.model.types.RecommendedArtists
import ru.pelraro.moosic.model.types.Tracklist.UpdateReason
import ru.pelraro.moosic.service.BodyIsNullException
import ru.pelraro.moosic.ui.main.feed.FeedScreenDataSource
import ru.pelraro.moosic.ui.main.home.HomeScreenDataSource

/**
 * Extends TracklistNotifier keyed by ArtistId; its onTracklistChanged override below reloads the
 * artist's tracks and notifies both the tracklist notifier and updateNotifier.
 */
class ArtistManager : TracklistNotifier<ArtistId>() {

    /**
     * Called through updateNotifier from notifyArtistChanged, with UpdateReason.META after
     * metadata or like changes and UpdateReason.TRACKS after a track sync.
     */
    interface ArtistUpdateListener {
        fun onArtistUpdated(artistId: ArtistId, type: UpdateReason)
    }

    /**
     * Fired through simpleArtistNotifier when loadArtist, fetchArtistFromServer or refreshArtist
     * finish.
     */
    interface SimpleArtistListener {
        fun onArtistChanged(artistId: ArtistId)
    }

    /**
     * Receives the PagedRequest after a page of albums from loadAlbumsAsync or a page of singles
     * from requestSinglesPage.
     */
    interface ArtistPageListener {
        fun onArtistPage(params: PagedRequest<ArtistId>)
    }

    /**
     * In this class it is fired only from loadArtistPlaylists, with the playlist request.
     */
    interface AlbumPageListener {
        fun onAlbumPage(params: PagedRequest<ArtistId>)
    }

    /**
     * Carries no data; fired after adding or removing an artist from my music and after
     * loadMyArtists.
     */
    interface EmptyListener {
        fun onEmpty()
    }

    /**
     * Fired in syncArtist right after the featured album list has been merged.
     */
    interface ArtistEventListener {
        fun onArtistEvent(artistId: ArtistId)
    }

    /**
     * Fired as the last step of syncArtist.
     */
    interface ArtistLoadListener {
        fun onArtistLoad(artistId: ArtistId)
    }

    /**
     * Fired in syncArtist after the last album's metadata is loaded (only when there is one) and
     * again after the album/EP links are synced.
     */
    interface ArtistSyncListener {
        fun onArtistSync(artistId: ArtistId)
    }

    /**
     * Fired in syncArtist after the remix and compilation links are synced.
     */
    interface ArtistTracksListener {
        fun onArtistTracks(artistId: ArtistId)
    }

    /**
     * Fired in syncArtist after the singles request is queued and the playlists are synced.
     */
    interface ArtistAlbumsListener {
        fun onArtistAlbums(artistId: ArtistId)
    }

    /**
     * Run on the main handler by notifyArtistChanged. It drops the artist from the home screen's
     * cached data and from the feed.
     */
    private fun notifyHomeAndFeed(artistId: ArtistId) {
        HomeScreenDataSource.invalidateArtist(artistId)
        FeedScreenDataSource.companion.removeArtist(artistId)
    }

    /**
     * Passes the artist as sender and the reason as args. The SenderBoundHandler notifiers below
     * do the reverse: the manager is the sender and the artist is the args.
     */
    val updateNotifier = object : EventListenerBase<ArtistUpdateListener, ArtistId, UpdateReason>() {
        override fun notifyHandler(handler: ArtistUpdateListener, sender: ArtistId, args: UpdateReason) {
            handler.onArtistUpdated(sender, args)
        }
    }

    /**
     * Loader for an artist's listeners. syncArtist calls loadData directly with 6, then invokes
     * the loader's own listeners with the same request.
     */
    val listenersSource = object : EntityLoader<ArtistId>() {
        override fun loadData(params: PagedRequest<ArtistId>, count: Int) {
            // Only the request itself is guarded: a failed execute() ends in params.reset(), but
            // a non-200 code or null body below throws to the caller.
            val resp = try {
                App2.getMusicApi().getArtistListeners(params.getEntityId().serverId!!, count).execute()
            } catch (e: Exception) {
                params.reset()
                return
            }

            if (resp.code() != 200) throw ApiException3(resp)

            val respBody = resp.body() ?: throw BodyIsNullException()
            // The response's own pagination is not used. The request gets a new GsonPaginationInfo
            // before the merge.
            params.applyPagination(GsonPaginationInfo())

            // Fields are read from App2.getDatabase() while the transaction is opened on that same
            // object, so the merge and the commit use one database.
            App2.getDatabase().beginTransaction().use {
                // The merge starts at index 0, and the last-page flag is count >= 100. With
                // syncArtist's count of 6 the flag is false; with 100 or more it is true.
                ContentMerger.instance.mergeItemsRange(
                    App2.getDatabase().personDataSource,
                    App2.getDatabase().getArtistListenerLink(),
                    params.getEntityId(),
                    respBody.data.users,
                    0,
                    count >= 100
                ) { db, dto, mapper -> ContentMerger.instance.mergePerson(db, dto, mapper) }

                // The offset moves by the number of users received, so a request for 6 that gets 6
                // users advances by 6.
                params.advanceOffset(respBody.data.users.size)
                it.commit()
            }
        }
    }

    /**
     * Bound to this manager as sender; only the artist id in args reaches the listener.
     */
    val simpleArtistNotifier = object : SenderBoundHandler<SimpleArtistListener, ArtistManager, ArtistId>(this) {
        override fun notifyHandler(handler: SimpleArtistListener, sender: ArtistManager, args: ArtistId) {
            handler.onArtistChanged(args)
        }
    }

    /**
     * Shared by album pages and singles pages, so listeners get the same PagedRequest object the
     * loader advanced.
     */
    val artistPageNotifier = object : SenderBoundHandler<ArtistPageListener, ArtistManager, PagedRequest<ArtistId>>(this) {
        override fun notifyHandler(handler: ArtistPageListener, sender: ArtistManager, args: PagedRequest<ArtistId>) {
            handler.onArtistPage(args)
        }
    }

    val albumPageNotifier = object : SenderBoundHandler<AlbumPageListener, ArtistManager, PagedRequest<ArtistId>>(this) {
        override fun notifyHandler(handler: AlbumPageListener, sender: ArtistManager, args: PagedRequest<ArtistId>) {
            handler.onAlbumPage(args)
        }
    }

    /**
     * The args are Unit; listeners only learn that something changed.
     */
    val emptyNotifier = object : SenderBoundHandler<EmptyListener, ArtistManager, Unit>(this) {
        override fun notifyHandler(handler: EmptyListener, sender: ArtistManager, args: Unit) {
            handler.onEmpty()
        }
    }

    val artistEventNotifier = object : SenderBoundHandler<ArtistEventListener, ArtistManager, ArtistId>(this) {
        override fun notifyHandler(handler: ArtistEventListener, sender: ArtistManager, args: ArtistId) {
            handler.onArtistEvent(args)
        }
    }

    val artistLoadNotifier = object : SenderBoundHandler<ArtistLoadListener, ArtistManager, ArtistId>(this) {
        override fun notifyHandler(handler: ArtistLoadListener, sender: ArtistManager, args: ArtistId) {
            handler.onArtistLoad(args)
        }
    }

    val artistSyncNotifier = object : SenderBoundHandler<ArtistSyncListener, ArtistManager, ArtistId>(this) {
        override fun notifyHandler(handler: ArtistSyncListener, sender: ArtistManager, args: ArtistId) {
            handler.onArtistSync(args)
        }
    }

    val artistTracksNotifier = object : SenderBoundHandler<ArtistTracksListener, ArtistManager, ArtistId>(this) {
        override fun notifyHandler(handler: ArtistTracksListener, sender: ArtistManager, args: ArtistId) {
            handler.onArtistTracks(args)
        }
    }

    val artistAlbumsNotifier = object : SenderBoundHandler<ArtistAlbumsListener, ArtistManager, ArtistId>(this) {
        override fun notifyHandler(handler: ArtistAlbumsListener, sender: ArtistManager, args: ArtistId) {
            handler.onArtistAlbums(args)
        }
    }

    /**
     * Loads every page of the chosen album types in blocks of 100, on the caller's thread. Each
     * page is merged and committed in its own transaction, so pages already stored stay committed
     * if a later request throws. Exceptions are not caught here. For three server pages of 100,
     * 100 and 50, the merges start at offsets 0, 100 and 200.
     */
    private fun <TLink : AbsLink<in ArtistId, in AlbumId>> loadAlbumsPaged(
        appData: MusicDatabase,
        artist: ArtistId,
        linkSource: LinkTable<ArtistId, Artist, AlbumId, Album, TLink>,
        vararg types: Album.Flags
    ) {
        // A fresh request starts from the first page and is separate from any request a screen
        // holds.
        val req = PagedRequest(artist)
        do {
            // Must run before isExhausted is read: requestAlbumsPage stores the response
            // pagination on req.
            val resp = requestAlbumsPage(req, 100, *types)
            appData.beginTransaction().use {
                ContentMerger.instance.mergeItemsRange(
                    appData.getAlbumRepository(), linkSource, artist,
                    resp.data.albums, req.offset, req.isExhausted()
                ) { db, dto, mapper -> ContentMerger.instance.mergeAlbum(db, dto, mapper) }
                // The offset is advanced inside the transaction, before commit, so the next loop
                // pass asks for the following page.
                req.advanceOffset(resp.data.albums.size)
                it.commit()
            }
        } while (!req.isExhausted())
    }

    /**
     * Runs the full artist refresh step by step on the caller's thread. The singles page is only
     * queued on the executor, so it can finish after later steps and after artistLoadNotifier.
     * Most steps catch their own errors. listenersSource.loadData throws on a non-200 or null
     * body, which skips the related-artist sync and the final notification.
     */
    private fun syncArtist(appData: MusicDatabase, artist: Artist) {
        // The last album's metadata is loaded only when the artist has a lastAlbumId, and it is
        // wrapped in an AlbumIdImpl with 0L as its first argument.
        if (artist.lastAlbumId != null) {
            App2.getDataManager().getAppServices().getAlbumRepository()
                .loadAlbumMeta(appData, AlbumIdImpl(0L, artist.lastAlbumId))
            artistSyncNotifier.invoke(artist)
        }

        // Asks for 6 tracks. Since 6 < 100, syncArtistTracks links them but sets neither
        // TRACKLIST_READY nor lastSync.
        syncArtistTracks(appData, artist, 6)
        notifyArtistChanged(artist, UpdateReason.TRACKS)

        // The first 10 albums and EPs go into the artist-album link.
        syncCompilationLinks(appData, PagedRequest(artist), 10)
        artistSyncNotifier.invoke(artist)

        val dm = App2.getDataManager().getAppServices()
        val req = PagedRequest<ArtistId>(artist)
        // Called on the manager taken from app services, with a new request; this only queues the
        // task.
        dm.getArtistManager().requestSinglesPage(req, 6)
        syncPlaylists(appData, artist)
        artistAlbumsNotifier.invoke(artist)

        // The first 10 remixes and compilations go into the remix link.
        syncRemixLinks(appData, PagedRequest(artist), 10)
        artistTracksNotifier.invoke(artist)

        syncAlbumList(appData, artist)

        artistEventNotifier.invoke(artist)

        // A separate request is used so the listener page starts at 0 and the loader's listeners
        // get that same object.
        val listenerReq = PagedRequest<ArtistId>(artist)
        listenersSource.loadData(listenerReq, 6)
        listenersSource.getListeners().invoke(listenerReq)

        syncRelevantArtists(appData, artist)

        artistLoadNotifier.invoke(artist)
    }

    /**
     * Replaces the artist's featured albums with one unpaged request. An ApiException3 from either
     * the request or the merge is recorded and ends the step without throwing.
     */
    private fun syncAlbumList(appData: MusicDatabase, artistId: ArtistId) {
        val albums = try {
            requestAlbums(artistId)
        } catch (e: ApiException3) {
            CrashReporter.INSTANCE.recordCrash(e)
            return
        }

        try {
            appData.beginTransaction().use {
                ContentMerger.instance.mergeItems(
                    appData.getAlbumRepository(), appData.getArtistFeaturedAlbumLink(),
                    artistId, albums
                ) { db, dto, mapper -> ContentMerger.instance.mergeAlbum(db, dto, mapper) }
                it.commit()
            }
        } catch (e: ApiException3) {
            CrashReporter.INSTANCE.recordCrash(e)
        }
    }

    /**
     * With limit and offset left null, as syncAlbumList does, the server's defaults decide how
     * many featured albums come back.
     */
    private fun requestAlbums(
        id: ArtistId,
        limit: Int? = null,
        offset: Int? = null
    ): Array<GsonAlbum> {
        val resp = App2.getMusicApi().getArtistFeaturingAlbums(id.serverId!!, limit, offset).execute()
        if (resp.code() != 200) throw ApiException3(resp)
        val body = resp.body() ?: throw BodyIsNullException()
        return body.data.albums
    }

    /**
     * Stores the first page of playlists using requestPlaylists' defaults: 10 items and no cursor.
     */
    private fun syncPlaylists(appData: MusicDatabase, artistId: ArtistId) {
        val playlists = try {
            requestPlaylists(artistId).data.playlists
        } catch (e: ApiException3) {
            CrashReporter.INSTANCE.recordCrash(e)
            return
        }

        try {
            appData.beginTransaction().use {
                ContentMerger.instance.mergeItems(
                    appData.playlistDao, appData.getArtistPlaylistLink(),
                    artistId, playlists
                ) { db, dto, mapper -> ContentMerger.instance.mergePlaylist(db, dto, mapper) }
                it.commit()
            }
        } catch (e: ApiException3) {
            CrashReporter.INSTANCE.recordCrash(e)
        }
    }

    /**
     * Stores up to 12 related artists. An IOException is only printed, and any other exception is
     * recorded, so this step never throws to syncArtist.
     */
    private fun syncRelevantArtists(appData: MusicDatabase, artistId: ArtistId) {
        val artists = try {
            requestRelevantArtists(artistId, 12)
        } catch (e: IOException) {
            e.printStackTrace()
            return
        } catch (e: Exception) {
            CrashReporter.INSTANCE.recordCrash(e)
            return
        }

        try {
            appData.beginTransaction().use {
                ContentMerger.instance.mergeItems(
                    appData.artistDao, appData.getArtistArtistLink(),
                    artistId, artists
                ) { db, dto, mapper -> ContentMerger.instance.mergeArtist(db, dto, mapper) }
                it.commit()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            CrashReporter.INSTANCE.recordCrash(e)
        }
    }

    /**
     * Throws ApiException3 on any code other than 200 and BodyIsNullException on an empty body; it
     * returns the artists array as received.
     */
    private fun requestRelevantArtists(artistId: ArtistId, count: Int): Array<GsonArtist> {
        val resp = App2.getMusicApi().getRelevantArtists(artistId.serverId!!, count).execute()
        if (resp.code() != 200) throw ApiException3(resp)
        val body = resp.body() ?: throw BodyIsNullException()
        return body.data.artists
    }

    /**
     * The cast lets the remix link pass as the generic link type that syncLinkedAlbums takes. The
     * step asks for REMIX and COMPILATION.
     */
    private fun syncRemixLinks(appData: MusicDatabase, ctx: PagedRequest<ArtistId>, limit: Int) {
        @Suppress("UNCHECKED_CAST")
        val linker = appData.artistRemixLink as LinkTable<ArtistId, Artist, AlbumId, Album, AbsLink<ArtistId, AlbumId>>
        syncLinkedAlbums(appData, ctx, limit, linker, Album.Flags.REMIX, Album.Flags.COMPILATION)
    }

    /**
     * updateNotifier is invoked directly, while the home and feed cleanup is posted to
     * PriorityExecutors.mainHandler to run later.
     */
    private fun notifyArtistChanged(artistId: ArtistId, reason: UpdateReason) {
        updateNotifier.invoke(artistId, reason)
        PriorityExecutors.mainHandler.post { this.notifyHomeAndFeed(artistId) }
    }

    /**
     * The artist-album link gets ALBUM and EP, the same pair as loadAllArtistAlbums and
     * loadArtistAlbums.
     */
    private fun syncCompilationLinks(appData: MusicDatabase, ctx: PagedRequest<ArtistId>, limit: Int) {
        @Suppress("UNCHECKED_CAST")
        val linker = appData.artistAlbumLink as LinkTable<ArtistId, Artist, AlbumId, Album, AbsLink<ArtistId, AlbumId>>
        syncLinkedAlbums(appData, ctx, limit, linker, Album.Flags.ALBUM, Album.Flags.EP)
    }

    /**
     * Loads one page only: the merge starts at 0 with the last-page flag false. ctx.advanceOffset
     * still advances ctx for any later request.
     */
    private fun syncLinkedAlbums(
        appData: MusicDatabase,
        ctx: PagedRequest<ArtistId>,
        limit: Int,
        linker: LinkTable<ArtistId, Artist, AlbumId, Album, AbsLink<ArtistId, AlbumId>>,
        vararg types: Album.Flags
    ) {
        // requestAlbumsPage reads ctx's cursor and stores the new pagination on ctx before
        // returning.
        val resp = try {
            requestAlbumsPage(ctx, limit, *types)
        } catch (e: ApiException3) {
            CrashReporter.INSTANCE.recordCrash(e)
            return
        }

        try {
            appData.beginTransaction().use {
                ContentMerger.instance.mergeItemsRange(
                    appData.getAlbumRepository(), linker, ctx.getEntityId(),
                    resp.data.albums, 0, false
                ) { db, dto, mapper -> ContentMerger.instance.mergeAlbum(db, dto, mapper) }
                // Called inside the transaction; if the merge throws, ctx is not advanced.
                ctx.advanceOffset(resp.data.albums.size)
                it.commit()
            }
        } catch (e: ApiException3) {
            CrashReporter.INSTANCE.recordCrash(e)
        }
    }

    /**
     * Removes the artist's tracklist downloads on the io executor, then queues the unlike request.
     * The artist is in the pending-task set from the call until onFinally. The LIKED flag is
     * cleared locally only after the server answers 200 or 208. If the request throws, the flag
     * stays set and analytics are skipped.
     */
    fun removeFromMyMusic(artist: Artist) {
        val appData = App2.getDatabase()
        // Added on the caller's thread before any background work. It is taken out only in
        // onFinally.
        App2.getDataManager().getPendingTasks().add(artist)
        PriorityExecutors.ioExecutor.execute {
            App2.getDataManager().getTracklistStore().removeTracklistDownloads(appData, MyArtistTracklist(artist))
            PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : NetworkTask(false) {
                // Clears the pending mark and notifies listeners with META.
                override fun onFinally() {
                    App2.getDataManager().getPendingTasks().remove(artist)
                    notifyArtistChanged(artist, UpdateReason.META)
                    emptyNotifier.invoke(Unit)
                }

                override fun doRequest(appData: MusicDatabase) {
                    // The toast is shown before the request, so it appears even if the server
                    // refuses.
                    ToastMessage(R.string.removed_from_my_music).show()
                    val resp = App2.getMusicApi().unlikeArtist(artist.serverId!!).execute()
                    // 208 counts as success next to 200; any other code throws before the local
                    // flag changes.
                    if (resp.code() != 200 && resp.code() != 208) throw ApiException3(resp)
                    App2.getDatabase().artistDao.setFlag(artist, Artist.Flags.LIKED, false)
                    App2.getAnalytics().getArtistStats().onArtistRemoved()
                }
            })
        }
    }

    /**
     * Likes an artist on the server, stores the like locally and removes the artist from
     * recommended artists. It then loads the full artist content unless the tracklist was synced
     * within the last 24 hours. The title, subtitle and description from statInfo are sent with
     * the like request, and listeningSource goes to analytics.
     */
    fun addToMyMusic(artistId: ArtistId, statInfo: TracklistSourceParams) {
        // This task is built without the appData argument that removeFromMyMusic passes; the
        // database comes in through doRequest.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : NetworkTask(false) {
            override fun onFinally() {
                notifyArtistChanged(artistId, UpdateReason.META)
                emptyNotifier.invoke(Unit)
            }

            override fun doRequest(appData: MusicDatabase) {
                ToastMessage(R.string.added_to_my_music).show()
                val resp = App2.getMusicApi().likeArtist(
                    artistId.serverId!!, statInfo.title, statInfo.subtitle, statInfo.description
                ).execute()
                // Only 200 and 208 are accepted; on any other code nothing local changes.
                if (resp.code() != 200 && resp.code() != 208) throw ApiException3(resp)
                App2.getDatabase().artistDao.setLiked(artistId)
                // These two notifications also fire in onFinally, so listeners can receive each
                // one twice for one add.
                notifyArtistChanged(artistId, UpdateReason.META)
                emptyNotifier.invoke(Unit)

                // If the artist is linked to RecommendedArtists, that link row is deleted.
                val link: RecommendationArtistLink? = App2.getDatabase().recommendationArtistLink
                    .findLinkByEntities(RecommendedArtists.INSTANCE, artistId)
                if (link != null) {
                    App2.getDatabase().recommendationArtistLink.deleteById(link._id)
                }

                // Without a local artist row the method stops here; the like and the notifications
                // have already happened.
                val artist: Artist = App2.getDatabase().artistDao.getByEntity(artistId) ?: return
                App2.getAnalytics().getArtistStats().onArtistAdded(statInfo.listeningSource)

                // tracks synced less than a day ago are not reloaded
                if (artist.flags.contains(Artist.Flags.TRACKLIST_READY) &&
                    App2.getTimeSource().now() - artist.lastSync < 86400000L
                ) return

                // Requests 100 tracks, so syncArtistTracks sets TRACKLIST_READY and lastSync. A
                // second add within 86400000 ms (24 hours) returns at the check above.
                syncArtistTracks(appData, artist, 100)
                loadAllArtistAlbums(appData, artistId)
                loadAllArtistRemixes(appData, artistId)
                // Each album in the artist-album link is synced one by one. A view with no
                // matching album entity is skipped by continue. toList() reads the whole result
                // before the loop starts.
                for (view: AlbumView in App2.getDatabase().getAlbumRepository()
                    .entityAlbumViews(artistId, App2.getDatabase().artistAlbumLink, 0, null, "").toList()) {
                    App2.getDataManager().getAppServices().getAlbumRepository().syncAlbum(appData, appData.albumRepository.getByEntity(view) ?: continue, null)
                }
                // The same pass runs over the remix link after all remix pages have been loaded.
                for (view: AlbumView in App2.getDatabase().getAlbumRepository()
                    .entityAlbumViews(artistId, App2.getDatabase().artistRemixLink, 0, null, "").toList()) {
                    App2.getDataManager().getAppServices().getAlbumRepository().syncAlbum(appData, appData.albumRepository.getByEntity(view) ?: continue, null)
                }
            }
        })
    }

    /**
     * Queues one page load of the given album types on the MEDIUM executor and hands the request
     * to artistPageNotifier in onFinished. Callers keep the same PagedRequest across calls to move
     * through pages.
     */
    private fun <TLink : AbsLink<in ArtistId, in AlbumId>> loadAlbumsAsync(
        params: PagedRequest<ArtistId>,
        limit: Int,
        linkSource: LinkTable<ArtistId, Artist, AlbumId, Album, TLink>,
        vararg types: Album.Flags
    ) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("artist_albums") {
            // Assigned only when requestAlbumsPage returns; the failure path returns before any
            // read.
            lateinit var response: GsonAlbumsResponse

            override fun execute(appData: MusicDatabase) {
                try {
                    response = requestAlbumsPage(params, limit, *types)
                } catch (e: Exception) {
                    // Any failure, network or server code, resets the request instead of throwing.
                    params.reset()
                    return
                }

                appData.beginTransaction().use {
                    // params.offset and isExhausted come from the pagination that
                    // requestAlbumsPage just stored.
                    ContentMerger.instance.mergeItemsRange(
                        appData.getAlbumRepository(), linkSource, params.getEntityId(),
                        response.data.albums, params.offset, params.isExhausted()
                    ) { db, dto, mapper -> ContentMerger.instance.mergeAlbum(db, dto, mapper) }
                    params.advanceOffset(response.data.albums.size)
                    it.commit()
                }
            }

            override fun onFinished() {
                artistPageNotifier.invoke(params)
            }
        })
    }

    /**
     * Looks the artist up with getArtistByUma and then runs the full syncArtist. The apiId the
     * server returns can differ from the given id, so the local row is found by that returned id
     * or created new.
     */
    fun fetchArtistFromServer(artistId: ArtistId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("artist") {
            override fun execute(appData: MusicDatabase) {
                val resp = App2.getMusicApi().getArtistByUma(artistId.serverId!!).execute()
                if (resp.code() != 200) throw ApiException3(resp)
                val body = resp.body() ?: throw BodyIsNullException()
                val actualId = body.data.artist.apiId

                var artist: Artist? = appData.artistDao.findByServerId(actualId)
                if (artist == null) artist = Artist()

                appData.beginTransaction().use {
                    // Mutates the caller's ArtistId inside the transaction, so later uses of
                    // artistId, including simpleArtistNotifier in onFinished, carry the server's
                    // id.
                    artistId.serverId = actualId
                    ContentMerger.instance.mergeArtist(appData, artist, body.data.artist, true)
                    it.commit()
                }

                // syncArtist runs before LOADING_COMPLETE is set, so the flag appears only after
                // all parts have been attempted.
                this@ArtistManager.syncArtist(appData, artist)
                // As in loadArtist, this path sets LOADING_COMPLETE after syncing.
                artist.flags.setFlag(Artist.Flags.LOADING_COMPLETE, true)
                appData.artistDao.update(artist)
            }

            override fun onFinished() {
                simpleArtistNotifier.invoke(artistId)
            }
        })
    }

    /**
     * Fetches metadata, then runs syncArtist and marks the artist LOADING_COMPLETE. On a 404,
     * fetchArtist has already set that flag and returned null, so no sync runs.
     */
    fun loadArtist(artistId: ArtistId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("artist") {
            override fun execute(appData: MusicDatabase) {
                val artist = fetchArtist(artistId, appData) ?: return
                syncArtist(appData, artist)
                appData.artistDao.setFlag(artistId, Artist.Flags.LOADING_COMPLETE, true)
            }

            override fun onFinished() {
                simpleArtistNotifier.invoke(artistId)
            }
        })
    }

    /**
     * Fetches artist metadata and merges it into the row found by serverId, or into a new Artist.
     * A 404 marks the artist LOADING_COMPLETE and returns null. Any other non-200 throws
     * ApiException3, and an empty body throws BodyIsNullException.
     */
    fun fetchArtist(artistId: ArtistId, appData: MusicDatabase): Artist? {
        val resp = App2.getMusicApi().getArtist(artistId.serverId!!).execute()
        if (resp.code() != 200) {
            if (resp.code() != 404) throw ApiException3(resp)
            appData.artistDao.setFlag(artistId, Artist.Flags.LOADING_COMPLETE, true)
            return null
        }

        val body = resp.body() ?: throw BodyIsNullException()
        var artist: Artist
        appData.beginTransaction().use {
            artist = appData.artistDao.findByServerId(artistId.serverId!!) ?: Artist()
            ContentMerger.instance.mergeArtist(appData, artist, body.data.artist, true)
            it.commit()
        }

        // Listeners get META only after the transaction has committed.
        notifyArtistChanged(artistId, UpdateReason.META)
        return artist
    }

    /**
     * Queues syncMyArtists and fires emptyNotifier when the task finishes.
     */
    fun loadMyArtists() {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("my_artists") {
            override fun execute(appData: MusicDatabase) {
                this@ArtistManager.syncMyArtists(appData)
            }

            override fun onFinished() {
                emptyNotifier.invoke(Unit)
            }
        })
    }

    /**
     * Follows the liked-artists cursor in pages of 100 until extra.offset is null, collecting
     * every artist first. All are saved in one transaction, so a failing page stores nothing. The
     * artists sync time is recorded only after a full save.
     */
    fun syncMyArtists(appData: MusicDatabase) {
        val accumulator = ArrayList<GsonArtist>()
        var offset: String? = null

        do {
            val resp = App2.getMusicApi().getLikedArtists(offset, 100).execute()
            if (resp.code() != 200) throw ApiException3(resp)
            val body = resp.body() ?: throw BodyIsNullException()
            accumulator.addAll(body.data.artists)
            offset = body.extra.offset
        } while (offset != null)

        appData.beginTransaction().use {
            ContentMerger.instance.saveArtists(appData, accumulator)
            it.commit()
        }

        // The time is set inside edit(), and use closes that edit afterwards.
        App2.getProfileVersion().edit().use {
            App2.getProfileVersion().getSyncTime().setArtists(App2.getTimeSource().now())
        }
    }

    /**
     * Loads the next page of an artist's playlists using ctx's cursor. The artist-playlist link is
     * merged at ctx's offset, and albumPageNotifier gets ctx in onFinished. A failed request
     * resets ctx and returns quietly.
     */
    fun loadArtistPlaylists(ctx: PagedRequest<ArtistId>, count: Int) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("artist_playlists") {
            override fun execute(db: MusicDatabase) {
                val resp: GsonPlaylistsResponse
                try {
                    resp = requestPlaylists(ctx.getEntityId(), count, ctx.getNextCursor())
                } catch (e: Exception) {
                    ctx.reset()
                    return
                }

                try {
                    // Pagination is stored before the merge so that offset and isExhausted
                    // describe the page just fetched.
                    ctx.applyPagination(resp.extra)

                    db.beginTransaction().use {
                        ContentMerger.instance.mergeItemsRange(
                            db.playlistDao, db.getArtistPlaylistLink(), ctx.getEntityId(),
                            resp.data.playlists, ctx.offset, ctx.isExhausted()
                        ) { d, dto, mapper -> ContentMerger.instance.mergePlaylist(d, dto, mapper) }

                        ctx.advanceOffset(resp.data.playlists.size)
                        it.commit()
                    }
                } catch (e: ApiException3) {
                    // An ApiException3 raised during the merge also resets ctx, but is rethrown to
                    // the task.
                    ctx.reset()
                    throw e
                }
            }

            override fun onFinished() {
                albumPageNotifier.invoke(ctx)
            }
        })
    }

    /**
     * Defaults fetch 10 playlists from the start. Throws ApiException3 on non-200 and
     * BodyIsNullException on an empty body.
     */
    fun requestPlaylists(
        artistId: ArtistId,
        limit: Int = 10,
        offset: String? = null
    ): GsonPlaylistsResponse {
        val resp = App2.getMusicApi().getArtistPlaylists(artistId.serverId!!, limit, offset).execute()
        if (resp.code() != 200) throw ApiException3(resp)
        return resp.body() ?: throw BodyIsNullException()
    }

    /**
     * The next page of remixes and compilations goes into the remix link, and artistPageNotifier
     * is fired afterwards.
     */
    fun loadRemixAndCompilations(ctx: PagedRequest<ArtistId>, limit: Int) {
        loadAlbumsAsync(ctx, limit, App2.getDatabase().artistRemixLink, Album.Flags.REMIX, Album.Flags.COMPILATION)
    }

    /**
     * result starts as the given id and is replaced by the stored ArtistView when one exists. Only
     * then are 100 tracks synced, which sets TRACKLIST_READY and lastSync. Both notifiers receive
     * result, so listeners get the view when it was found.
     */
    override fun onTracklistChanged(tracklist: ArtistId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("artist_tracks") {
            private var result: ArtistId = tracklist

            override fun execute(appData: MusicDatabase) {
                val view: ArtistView? = appData.artistDao.getViewById(tracklist._id)
                if (view != null) {
                    result = view
                    syncArtistTracks(appData, view, 100)
                }
            }

            override fun onFinished() {
                getNotifier().invoke(result)
                notifyArtistChanged(result, UpdateReason.TRACKS)
            }
        })
    }

    /**
     * Links the first page of the artist's tracks (null cursor) from index 0. uncapped is limit >=
     * 100. A limit of 6 only links tracks. A limit of 100 also sets TRACKLIST_READY and lastSync,
     * which addToMyMusic reads to skip a sync within 24 hours. ApiException3 is recorded, not
     * thrown.
     */
    fun syncArtistTracks(appData: MusicDatabase, artist: Artist, limit: Int) {
        val tracks: Array<GsonTrack>
        val uncapped: Boolean
        try {
            val resp = App2.getMusicApi().getArtistTracks(artist.serverId!!, limit, null).execute()
            if (resp.code() != 200) throw ApiException3(resp)
            val body = resp.body() ?: throw BodyIsNullException()
            tracks = body.data.tracksEx
            uncapped = limit >= 100
        } catch (e: ApiException3) {
            CrashReporter.INSTANCE.recordCrash(e)
            return
        }

        try {
            appData.beginTransaction().use {
                ContentMerger.instance.linkTracksRange(appData.getArtistTrackLink(), artist, tracks, 0, uncapped)

                if (uncapped) {
                    artist.flags.setFlag(Artist.Flags.TRACKLIST_READY, true)
                    artist.lastSync = App2.getTimeSource().now()
                    appData.artistDao.update(artist)
                }

                it.commit()
            }
        } catch (e: ApiException3) {
            CrashReporter.INSTANCE.recordCrash(e)
        }
    }

    /**
     * Maps the album flags to the API's album types and requests one page at ctx's cursor. Any
     * flag not listed, ALBUM included, maps to album, so ALBUM and EP become [album, ep]. ctx is
     * changed only on success.
     */
    fun requestAlbumsPage(
        ctx: PagedRequest<ArtistId>,
        limit: Int,
        vararg filters: Album.Flags
    ): GsonAlbumsResponse {
        var gsonAlbumTypes = ArrayList<AlbumTypes>(filters.size)
        for (flag in filters) {
            val mapped = when (flag) {
                Album.Flags.SINGLE -> AlbumTypes.single
                Album.Flags.MAXISINGLE -> AlbumTypes.maxisingle
                Album.Flags.REMIX -> AlbumTypes.remix
                Album.Flags.COMPILATION -> AlbumTypes.compilation
                Album.Flags.EP -> AlbumTypes.ep
                Album.Flags.BUNDLE -> AlbumTypes.bundle
                else -> AlbumTypes.album
            }
            gsonAlbumTypes.add(mapped)
        }

        val resp = App2.getMusicApi().getArtistAlbums(
            ctx.getEntityId().serverId!!, limit, ctx.getNextCursor(),
            gsonAlbumTypes.toTypedArray()
        ).execute()
        if (resp.code() != 200) throw ApiException3(resp)
        val body = resp.body() ?: throw BodyIsNullException()
        // Callers rely on this call to update ctx pagination before they read isExhausted or
        // offset.
        ctx.applyPagination(body.extra)
        return body
    }

    /**
     * Loads every album and EP page synchronously into the artist-album link.
     */
    fun loadAllArtistAlbums(appData: MusicDatabase, artistId: ArtistId) {
        loadAlbumsPaged(appData, artistId, appData.artistAlbumLink, Album.Flags.ALBUM, Album.Flags.EP)
    }

    /**
     * Refreshes only the metadata: no tracks, albums or other parts are synced.
     * simpleArtistNotifier fires when the task finishes.
     */
    fun refreshArtist(artistId: ArtistId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("artist") {
            override fun execute(appData: MusicDatabase) {
                fetchArtist(artistId, appData)
            }

            override fun onFinished() {
                simpleArtistNotifier.invoke(artistId)
            }
        })
    }

    /**
     * Same remix link as loadRemixAndCompilations. The types are passed as COMPILATION then REMIX,
     * so the API receives them in that order.
     */
    fun loadAllArtistRemixes(appData: MusicDatabase, artistId: ArtistId) {
        loadAlbumsPaged(appData, artistId, appData.artistRemixLink, Album.Flags.COMPILATION, Album.Flags.REMIX)
    }

    /**
     * Queues the next page of albums and EPs into the artist-album link.
     */
    fun loadArtistAlbums(params: PagedRequest<ArtistId>, limit: Int) {
        loadAlbumsAsync(params, limit, App2.getDatabase().artistAlbumLink, Album.Flags.ALBUM, Album.Flags.EP)
    }

    /**
     * Loads the next page of the artist's single tracks into the singles list, then hands the
     * request to the artist page listeners. A failed request is reset, so no more pages are asked.
     */
    fun requestSinglesPage(params: PagedRequest<ArtistId>, limit: Int) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("artist_singles") {
            override fun execute(appData: MusicDatabase) {
                val resp = try {
                    App2.getMusicApi().getArtistSingleTracks(params.entityId.serverId!!, limit, params.nextCursor).execute()
                } catch (e: Exception) {
                    params.reset()
                    return
                }
                // A non-200 resets params and then throws. A null body throws without a reset.
                if (resp.code() != 200) {
                    params.reset()
                    throw ApiException3(resp)
                }
                val body = resp.body() ?: throw BodyIsNullException()
                // Pagination is stored before the merge, so offset and isExhausted describe the
                // page just fetched.
                params.applyPagination(body.extra)
                val tracks = body.data.tracksEx
                appData.beginTransaction().use {
                    // The singles go into artistSingleTrackLink at the request's offset, and the
                    // last-page flag comes from the pagination applied above.
                    ContentMerger.instance.linkTracksRange(appData.artistSingleTrackLink, params.entityId, tracks, params.offset, params.isExhausted)
                    params.advanceOffset(tracks.size)
                    it.commit()
                }
            }

            override fun onFinished() {
                artistPageNotifier.invoke(params)
            }
        })
    }

    companion object

}
