/*
 * Keeps the home screen's music pages in the local MusicDatabase in step with the remote music API
 * and tells listeners when data changes. A full sync is started by startSync on a background
 * executor, guarded by syncInProgress. It fetches the block index, rebuilds every home-page table
 * in one transaction and fills the first fetched pages. Later per-page loads fetch further items,
 * merge them through ContentMerger inside a transaction, and post pageLoadedNotifier on the main
 * handler. loadNextPage is skipped while a full sync is running, because the sync clears and
 * rebuilds the same tables.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import ru.pelraro.moosic.api.model.GsonHomeScreenPageIndex
import ru.pelraro.moosic.api.model.GsonMusicPageData
import ru.pelraro.moosic.api.model.GsonMusicPageResponse
import ru.pelraro.moosic.api.model.GsonPaginationInfo
import ru.pelraro.moosic.api.model.GsonRadioResponse
import ru.pelraro.moosic.api.model.GsonTrack
import ru.pelraro.moosic.api.model.MusicPageType
import ru.pelraro.moosic.model.entities.HomeMusicPage
import ru.pelraro.moosic.model.entities.HomeMusicPageId
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.types.profile.Profile
import ru.pelraro.moosic.service.BodyIsNullException
import ru.pelraro.moosic.ui.main.home.HomeScreenDataSource
import retrofit2.HttpException
import retrofit2.Response

class HomeContentSync : TracklistNotifier<HomeMusicPageId>() {
  fun interface SyncListener {
    public fun onSynced()
  }

  /**
   * Fires with no payload. It is only invoked from onHomeSynced, which startSync posts to the main
   * handler after a full sync finishes.
   */
  val syncedNotifier: SenderBoundHandler<SyncListener, HomeContentSync, Unit> =
    object : SenderBoundHandler<SyncListener, HomeContentSync, Unit>(this) {
      override fun notifyHandler(handler: SyncListener, sender: HomeContentSync, args: Unit) {
        handler.onSynced()
      }
    }

  fun interface PageLoadedListener {
    public fun onPageLoaded(page: HomeMusicPage)
  }

  /**
   * Carries the page whose content just changed. The per-page loaders post it on
   * PriorityExecutors.mainHandler once their background work ends.
   */
  val pageLoadedNotifier: SenderBoundHandler<PageLoadedListener, HomeContentSync, HomeMusicPage> =
    object : SenderBoundHandler<PageLoadedListener, HomeContentSync, HomeMusicPage>(this) {
      override fun notifyHandler(handler: PageLoadedListener, sender: HomeContentSync, args: HomeMusicPage) {
        handler.onPageLoaded(args)
      }
    }

  /**
   * Handles pages whose data comes as usersTracks entries.
   */
  val pageLoader: EntityLoader<HomeMusicPage> = HomePageLoader()

  /**
   * Set by startSync through compareAndSet and cleared in its onFinished. loadNextPage reads it so
   * that no single-page load overlaps a full rebuild.
   */
  private var syncInProgress = AtomicBoolean()

  /**
   * Builds a conditional page request. For feat pages with a stored radio cluster, a source
   * "/feat" and cluster 5 give "/feat?personal_radio_cluster=5". popularTracks and popularAlbums
   * ask for 6 items, and every other type leaves the count to the server.
   */
  private fun fetchPageResponse(source: String, type: MusicPageType): Response<GsonMusicPageResponse> {
    val suffix = when (type) {
      MusicPageType.feat -> {
        val clusterId = App2.getProfileVersion().personalRadioConfig.currentClusterId
        if (clusterId == null) "" else "?personal_radio_cluster=${clusterId}"
      }
      else -> ""
    }

    val fullSource = source + suffix
    // chart blocks only need a short preview on the home screen
    val requestedItems = when (type) {
      MusicPageType.popularTracks,
      MusicPageType.popularAlbums -> 6

      else -> null
    }
    val lastModified = when (type) {
      // Only recomUgcPlaylists sends a Last-Modified value. When none is stored yet, the literal
      // string "null" is sent.
      MusicPageType.recomUgcPlaylists -> App2.getProfileVersion().homeScreen.ugcPromoPlaylistsLastModified ?: "null"
      else -> null
    }
    val response = App2.getMusicApi().getPageByUrlIfModified(fullSource, requestedItems, null, lastModified).execute()

    // The header is saved only on a 200. A 304 therefore keeps the earlier timestamp, and the next
    // request stays conditional on it.
    if (response.code() == 200) {
      response.headers().get("Last-Modified")?.let {
        when (type) {
          MusicPageType.recomUgcPlaylists -> {
            App2.getProfileVersion().homeScreen.ugcPromoPlaylistsLastModified = it
          }

          else -> {}
        }
      }
    }

    return response
  }

  /**
   * Expects the index block to have both source and type. A non-200 status, including 304, is
   * reported to CrashReporter and replaced by a response with empty data, so syncHomeScreen can
   * keep going. A 200 without a body throws.
   */
  private fun fetchPage(index: GsonHomeScreenPageIndex): GsonMusicPageResponse {
    val source = index.source!!
    val type = index.type!!
    val response = fetchPageResponse(source, type)
    return if (response.code() != 200) {
      CrashReporter.INSTANCE.recordCrash(HttpException(response))
      GsonMusicPageResponse().also { data ->
        data.data = GsonMusicPageData()
      }
    } else {
      response.body() ?: throw BodyIsNullException()
    }
  }

  /**
   * Reads a page's whole tracklist in chunks of 100, using the server cursor in
   * response.extra.offset, while offset counts the tracks linked so far. The loop ends when
   * extra.next is null. A 404 also ends it: an empty range marked exhausted is merged at the
   * current offset.
   */
  private fun loadTracklistPages(appData: MusicDatabase, id: HomeMusicPageId) {
    var response = GsonMusicPageResponse()

    // An unknown id returns quietly. onTracklistChanged's onFinished still notifies the tracklist
    // listeners.
    val page = appData.homePageDao.getByEntity(id) ?: return
    var offset = 0

    while (true) {
      val result = App2.getMusicApi().getPageByUrl(page.source, 100, response.extra.offset).execute()

      when (result.code()) {
        200 -> {}
        404 -> {
          appData.beginTransaction().use {
            ContentMerger.instance.mergeItemsRange(appData.trackDao, appData.homePageTrackLink, page, emptyArray<GsonTrack>(), offset, true, ContentMerger.instance::merge)
            it.commit()
          }
          PriorityExecutors.mainHandler.post {
            pageLoadedNotifier.invoke(page)
          }
          return
        }
        else -> throw HttpException(result)
      }

      response = result.body() ?: throw BodyIsNullException()
      // If the body has neither tracks nor chart tracks, loading stops without setting
      // TRACKLIST_READY and without posting pageLoadedNotifier.
      val tracks = response.data.tracks ?: response.data.chart?.tracks ?: return
      // Chart pages link into chartTrackLink, the same table mergeTracksForPage uses for
      // popularTracks.
      val tracklist = if (page.type == MusicPageType.popularTracks) appData.chartTrackLink else appData.homePageTrackLink

      appData.beginTransaction().use {
        // The range is treated as final when the response carries no further cursor.
        ContentMerger.instance.linkTracksRange(tracklist, page, tracks, offset, response.extra.offset == null)
        it.commit()
      }

      // For example, chunks of 100 and then 40 tracks are linked at offsets 0 and 100, leaving
      // offset at 140.
      offset += tracks.size
      if (response.extra.next == null) {
        page.flags.setFlag(MusicPage.Flags.TRACKLIST_READY, true)
        appData.homePageDao.update(page)
        PriorityExecutors.mainHandler.post {
          pageLoadedNotifier.invoke(page)
        }
        break
      }
    }
  }

  /**
   * Returns how many items the response carried, for params.advanceOffset. The fallback branch fills
   * the whole page and reports 0.
   */
  private fun mergeTracksForPage(appData: MusicDatabase, request: PagedRequest<HomeMusicPage>, response: GsonMusicPageResponse): Int {
    // Picks the source array and link table from the page type. Albums are merged into
    // homePageAlbumLink, and chart tracks are linked into chartTrackLink. Each branch uses the
    // request's offset and exhaustion state, which the caller has already updated.
    val source = request.entityId

    return when (source.type) {
      MusicPageType.popularAlbums -> {
        ContentMerger.instance.mergeItemsRange(appData.albumRepository,
          appData.homePageAlbumLink,
          source,
          response.data.chart?.albums.orEmpty(),
          request.offset,
          request.isExhausted,
          ContentMerger.instance::merge)
        response.data.chart?.albums?.size ?: 0
      }

      MusicPageType.newRelease -> {
        ContentMerger.instance.mergeItemsRange(appData.albumRepository,
          appData.homePageAlbumLink,
          source,
          response.data.albums,
          request.offset,
          request.isExhausted,
          ContentMerger.instance::merge)
        response.data.albums?.size ?: 0
      }

      MusicPageType.lastSingle -> {
        ContentMerger.instance.linkTracksRange(appData.homePageTrackLink, source,
          response.data.tracks,
          request.offset,
          request.isExhausted)
        response.data.tracks?.size ?: 0
      }

      MusicPageType.popularTracks -> {
        val tracks: Array<GsonTrack>? = response.data.chart?.tracks

        ContentMerger.instance.linkTracksRange(appData.chartTrackLink, source, tracks.orEmpty(), request.offset, request.isExhausted)
        response.data.chart?.tracks?.size ?: 0
      }

      else -> {
        // Other types replace the whole page content in one call, so there is no partial count to
        // report.
        ContentMerger.instance.fillHomePage(appData, App2.getProfileVersion(), request.entityId, response)
        0
      }
    }
  }

  /**
   * The data source is reset before any onSynced listener runs.
   */
  fun onHomeSynced() {
    HomeScreenDataSource.reset()
    syncedNotifier.invoke(Unit)
  }

  /**
   * Reloads the changed page's full tracklist on a background task. Tracklist listeners are then
   * notified with the same id through the inherited notifier.
   */
  override fun onTracklistChanged(tracklist: HomeMusicPageId) {
    PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("home_page_tracks") {
      override fun execute(appData: MusicDatabase) {
        loadTracklistPages(appData, tracklist)
      }

      override fun onFinished() {
        getNotifier().invoke(tracklist)
      }
    })
  }

  /**
   * Album pages use chunks of 30, all others 100. On any failure, the page is marked READY without
   * TRACKLIST_READY, saved, reported through params.reset, and the exception is rethrown.
   */
  fun loadPageTracks(params: PagedRequest<HomeMusicPage>) {
    // Captured before the task runs; the catch block marks this page and pageLoadedNotifier
    // announces it.
    val page = params.entityId
    PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("homeScreen-page-next") {
      override fun execute(appData: MusicDatabase) {
        try {
          // album pages are requested in smaller chunks than track pages
          val limit = if (params.entityId.type != MusicPageType.newRelease && params.entityId.type != MusicPageType.popularAlbums) 100 else 30
          val result = App2.getMusicApi().getPageByUrl(page.source, limit, params.nextCursor).execute()
          if (result.code() != 200) throw HttpException(result)
          val response = result.body() ?: throw BodyIsNullException()

          // Pagination is updated from response.extra before mergeTracksForPage reads
          // params.offset and params.isExhausted.
          params.applyPagination(response.extra)
          appData.beginTransaction().use {
            // Applying the count inside the transaction ties the offset advance to the committed
            // merge. If the merge throws, the catch block resets params instead.
            params.advanceOffset(mergeTracksForPage(appData, params, response))
            it.commit()
          }
        } catch (ex: Exception) {
          page.flags.set(MusicPage.Flags.READY)
          page.flags.clear(MusicPage.Flags.TRACKLIST_READY)
          appData.homePageDao.update(page)
          params.reset()
          throw ex
        }
      }

      override fun onFinished() {
        PriorityExecutors.mainHandler.post {
          pageLoadedNotifier.invoke(page)
        }
      }
    })
  }

  /**
   * Re-fetches one page with the same conditional request as a full sync. While a full sync is
   * running it returns at once, and neither the callback nor the notifier is called.
   */
  fun loadNextPage(page: HomeMusicPage, callback: () -> Unit) {
    if (syncInProgress.get()) return

    PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("homeScreen-page-next") {
      // Read when the task object is built, on the caller's thread, not when execute runs.
      private val profile = App2.getProfileVersion()
      override fun execute(appData: MusicDatabase) {
        try {
          val result = fetchPageResponse(page.source, page.type)

          when (result.code()) {
            200 -> {}
            // Not modified: the page keeps its stored content and is only marked READY.
            304 -> {
              page.flags.set(MusicPage.Flags.READY)
              appData.homePageDao.update(page)
              return
            }
            else -> throw HttpException(result)
          }

          val response = result.body() ?: throw BodyIsNullException()

          appData.beginTransaction().use {
            ContentMerger.instance.fillHomePage(appData, profile, page, response)
            it.commit()
          }
        } catch (ex: Exception) {
          page.flags.set(MusicPage.Flags.READY)
          page.flags.clear(MusicPage.Flags.TRACKLIST_READY)
          appData.homePageDao.update(page)
          throw ex
        }
      }

      override fun onFinished() {
        PriorityExecutors.mainHandler.post {
          // The callback runs before page listeners are told, both on the main thread.
          callback()
          pageLoadedNotifier.invoke(page)
        }
      }
    })
  }

  /**
   * Performs blocking network calls and database writes, so startSync runs it on a background
   * executor. Pages are fetched before the transaction opens. If the index request fails, it
   * throws before any table is cleared.
   */
  fun syncHomeScreen(appData: MusicDatabase, profile: Profile.V6) {
    val indexResponse = App2.getMusicApi().getMainPageBlocks().execute()

    if (indexResponse.code() != 200) throw HttpException(indexResponse)
    val index = indexResponse.body() ?: throw BodyIsNullException()
    val responses = mutableListOf<GsonMusicPageResponse>()

    // page bodies are fetched lazily until three non-empty ones are found
    var nonEmptyCount = 0
    // The sequence is lazy, so pages are fetched only until three non-empty bodies are found. For
    // blocks A (empty), B, C and D, it fetches A to D, and E is never requested. Blocks without a
    // type are skipped.
    for (pageBody in index.data.blocks.asSequence().filter { it.type != null }.map(::fetchPage)) {
      responses.add(pageBody)
      // The counter is incremented only for non-empty bodies, because && short-circuits.
      if (!pageBody.data.isEmpty() && ++nonEmptyCount == 3) break
    }
    // The radio response status is not checked. A missing body, radio or cluster data simply skips
    // saving clusters.
    val radioResponse = App2.getMusicApi().getPersonalRadio().execute().body()

    val radio = radioResponse?.data?.radio
    if (radio != null && radio.clusters != null && radio.currentClusterId != null) {
      ContentMerger.saveRadioClusters(appData, radio.currentClusterId!!, radio.clusters!!)
    }

    appData.beginTransaction().use {
      // Every home-page link table is emptied before the index is written again, so stale pages
      // and links do not survive a sync.
      appData.homePageDao.clearTable()
      appData.homePageAlbumLink.clearTable()
      appData.homePageArtistLink.clearTable()
      appData.homePagePersonLink.clearTable()
      appData.homePageTagLink.clearTable()
      appData.homePageRadioLink.clearTable()
      appData.homePageTrackLink.clearTable()
      appData.chartTrackLink.clearTable()
      appData.homePageGenreLink.clearTable()
      appData.homePageAlbumLink.clearTable()
      appData.homePagePlaylistLink.clearTable()

      index.data.blocks.forEachIndexed { position, block ->
        if (block.type != null) {
          // Pages get positions in steps of 100; block index 2 becomes 200. Blocks without a type
          // still use up a position.
          ContentMerger.instance.mergePageIndex(appData, HomeMusicPage(), block, position * 100)
        }
      }

      profile.edit().use {
        profile.homeScreen.clustersCounter = 0
        profile.homeScreen.lastSyncTs = App2.getTimeSource().now()
      }

      // Each pre-fetched body goes to whichever page findFirstUnready returns at that moment. A
      // failed fill marks the page READY without TRACKLIST_READY and records the error, so one bad
      // page does not abort the transaction.
      responses.forEach { pageBody ->
        val page = appData.homePageDao.findFirstUnready()!!

        try {
          ContentMerger.instance.fillHomePage(appData, profile, page, pageBody)
        } catch (ex: Exception) {
          page.flags.set(MusicPage.Flags.READY)
          page.flags.clear(MusicPage.Flags.TRACKLIST_READY)
          appData.homePageDao.update(page)
          CrashReporter.INSTANCE.recordCrash(ex)
        }
      }

      // Clearing, index, profile stamp and page contents are committed together.
      it.commit()
    }
  }

  /**
   * Network errors go to params.reset without throwing, but a non-200 status or a missing body
   * throws. Tracks are appended, not merged into a range. Pagination is reset to an empty
   * GsonPaginationInfo.
   */
  fun loadPageTracksInBackground(params: PagedRequest<HomeMusicPage>) {
    // Uses getSourceTracks rather than getPageByUrl, in chunks of 100 from params.nextCursor.
    val homeMusicPage = params.entityId
    PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("home_page_tracks") {
      override fun execute(appData: MusicDatabase) {
        val response = try {
          App2.getMusicApi().getSourceTracks(homeMusicPage.source, 100, params.nextCursor).execute()
        } catch (ex: Exception) {
          params.reset()
          return
        }
        if (response.code() != 200) throw HttpException(response)
        val data = response.body() ?: throw BodyIsNullException()

        params.applyPagination(GsonPaginationInfo())
        // A body without tracks returns without advancing the offset. pageLoadedNotifier is still
        // posted in onFinished.
        val tracks = data.data.tracks ?: return

        appData.beginTransaction().use {
          ContentMerger.instance.linkTracksRange(appData.homePageTrackLink, homeMusicPage, tracks, params.offset, params.isExhausted)
          params.advanceOffset(tracks.size)
          it.commit()
        }
      }

      override fun onFinished() {
        PriorityExecutors.mainHandler.post {
          pageLoadedNotifier.invoke(homeMusicPage)
        }
      }
    })
  }

  /**
   * Only one full sync runs at a time; a call made while one is running returns without queueing
   * another.
   */
  fun startSync() {
    if (!syncInProgress.compareAndSet(false, true)) return

    PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("syncHomeContent") {
      private val profile = App2.getProfileVersion()
      override fun execute(appData: MusicDatabase) {
        syncHomeScreen(appData, profile)
      }

      override fun onFinished() {
        // The flag is cleared on the background side before the main-thread notification is
        // posted.
        syncInProgress.set(false)
        PriorityExecutors.mainHandler.post {
          onHomeSynced()
        }
      }
    })
  }

  /**
   * Loads pages made of usersTracks entries. Each entry's user and track are merged into the
   * person and track link tables at the same offset, and linkLastListenTracks is given the raw
   * entries.
   */
  private class HomePageLoader : EntityLoader<HomeMusicPage>() {
    override fun loadData(params: PagedRequest<HomeMusicPage>, limit: Int) {
      val appData = App2.getDatabase()
      val response = try {
        App2.getMusicApi().getPageByUrl(params.entityId.source, limit, params.nextCursor).execute()
      } catch (ex: Exception) {
        // Exceptions while calling execute, for example I/O failures, reset the request and are
        // not thrown. HTTP errors and missing bodies still throw.
        params.reset()
        return
      }

      if (response.code() != 200) throw HttpException(response)
      val data = response.body() ?: throw BodyIsNullException()

      params.applyPagination(data.extra)
      appData.beginTransaction().use {
        ContentMerger.instance.mergeItemsRange(App2.getDatabase().personDataSource, App2.getDatabase().homePagePersonLink, params.entityId, data.data.usersTracks?.map { userTrack ->
          userTrack.user
        }?.toTypedArray().orEmpty(), params.offset, params.isExhausted, ContentMerger.instance::merge)
        ContentMerger.instance.mergeItemsRange(App2.getDatabase().trackDao, App2.getDatabase().homePageTrackLink, params.entityId, data.data.usersTracks?.map { userTrack ->
          userTrack.track
        }?.toTypedArray().orEmpty(), params.offset, params.isExhausted, ContentMerger.instance::merge)
        ContentMerger.instance.linkLastListenTracks(appData, data.data.usersTracks.orEmpty())

        // Both ranges advance together by the entry count, so users and tracks stay aligned by
        // position.
        params.advanceOffset(data.data.usersTracks?.size ?: 0)
        it.commit()
      }

      // HomePageLoader is a nested class, not an inner one, so it reaches the tracklist notifier
      // through the app's service lookup rather than an outer reference.
      App2.getDataManager().getAppServices().getHomeContentSync().getNotifier().invoke(params.entityId)
      getListeners().invoke(params)
    }
  }
}
