/*
 * Builds the rows of the home screen list from home pages stored in the local database and feeds
 * them to a list adapter one page at a time. The rows live in a list held by the companion object,
 * so every instance and the static invalidate calls share them until reset() swaps in a new list.
 * get() pulls the next page when the caller reads near the end. A page flagged READY is read on
 * the IO executor by readPageDataSync, which picks one of the four CarouselItemFactory objects and
 * turns database rows into title, carousel, track, footer and spacer items. applyLoadedData then
 * appends the result on the main thread, while a page not yet READY is handed to the home content
 * sync and pageIndex only advances once a page is ready.
 */
package ru.pelraro.moosic.ui.main.home

import com.uma.musicvl.R
import ru.pelraro.moosic.api.model.GsonDynamicPlaylistType
import ru.pelraro.moosic.api.model.GsonEntityType
import ru.pelraro.moosic.api.model.GsonPromoOfferType
import ru.pelraro.moosic.api.model.MusicPageType
import ru.pelraro.moosic.model.entities.AlbumListItemView
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.entities.DynamicPlaylistId
import ru.pelraro.moosic.model.entities.HomeMusicPage
import ru.pelraro.moosic.model.entities.MatchedPlaylistData
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.MusicTagView
import ru.pelraro.moosic.model.entities.MusicUnitView
import ru.pelraro.moosic.model.entities.PersonView
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.entities.SpecialProject
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TrackIdImpl
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.entities.TrackView
import ru.pelraro.moosic.model.types.PlaybackHistory
import ru.pelraro.moosic.ui.base.musiclist.AlbumChartItem
import ru.pelraro.moosic.ui.base.musiclist.BlockFooter
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem
import ru.pelraro.moosic.ui.base.musiclist.CarouselCompilationPlaylistItem
import ru.pelraro.moosic.ui.base.musiclist.CarouselMatchedPlaylistItem
import ru.pelraro.moosic.ui.base.musiclist.ChartTrackItem
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem
import ru.pelraro.moosic.ui.base.musiclist.MessageItem
import ru.pelraro.moosic.ui.base.musiclist.OrderedTrackItem
import ru.pelraro.moosic.ui.base.musiclist.PersonLastTrackItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselAlbumItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselArtistItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselGenreItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselPlaylistItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselRadioItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.WeeklyNewsCarouselItem
import ru.pelraro.moosic.ui.base.musiclist.hugecarousel.HugeCarouselAlbumItem
import ru.pelraro.moosic.ui.base.musiclist.hugecarousel.HugeCarouselArtistItem
import ru.pelraro.moosic.ui.base.musiclist.hugecarousel.HugeCarouselItem
import ru.pelraro.moosic.ui.base.musiclist.hugecarousel.HugeCarouselPlaylistItem
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListen
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenAlbum
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenAlbumRadio
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenArtist
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenArtistRadio
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenMyDownloads
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenMyTracks
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenPersonalRadio
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenPlaylist
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenPlaylistRadio
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenRadioTag
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenTrackHistory
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenTrackRadio
import ru.pelraro.moosic.ui.base.musiclist.recentlylisten.RecentlyListenUser
import ru.pelraro.moosic.ui.main.home.feat.FeatAlbumItem
import ru.pelraro.moosic.ui.main.home.feat.FeatArtistItem
import ru.pelraro.moosic.ui.main.home.feat.FeatItem
import ru.pelraro.moosic.ui.main.home.feat.FeatPersonalRadioItem
import ru.pelraro.moosic.ui.main.home.feat.FeatPlaylistItem
import ru.pelraro.moosic.ui.main.home.feat.FeatPromoAlbumItem
import ru.pelraro.moosic.ui.main.home.feat.FeatPromoArtistItem
import ru.pelraro.moosic.ui.main.home.feat.FeatPromoPlaylistItem
import ru.pelraro.moosic.ui.main.home.feat.FeatPromoSpecialItem
import ru.pelraro.moosic.ui.main.home.feat.FeatRadioItem
import ru.pelraro.moosic.ui.main.home.lastsingles.GridCarouselItem
import unnamed.AlbumItem
import unnamed.App2
import unnamed.ArtistItem
import unnamed.ClickTarget
import unnamed.DataSource3
import unnamed.DownloadState
import unnamed.EntityActions
import unnamed.ListeningSource
import unnamed.MusicDatabase
import unnamed.CrashReporter
import unnamed.PriorityExecutors
import unnamed.SequenceUtilsKt2
import unnamed.TappableItem
import unnamed.TrackItemHolder

/**
 * Instances can be created again and again over the same shared rows. Constructing one reads the
 * page list and either seeds the profile header or reloads tracks still downloading, so
 * construction touches the database on the calling thread.
 */
class HomeScreenDataSource(private val callback: EntityActions) : DataSource3 {
    companion object {
        /**
         * Rows shown on the home screen, kept across instances. reset() replaces the list object
         * rather than clearing it, which is what lets applyLoadedData tell that a background load
         * belongs to an older list.
         */
        private var sharedData = arrayListOf<TappableItem>()
        /**
         * Number of rows placed before the first page; it is set only when the profile header is
         * added to an empty list, and getSourceScreenAt starts counting page rows after it.
         */
        private var loadedCount = 0
        /**
         * Position in pages of the next page to load; it advances only when a READY page is
         * dispatched, and it is compared against pages.size to learn that all pages have been
         * consumed.
         */
        private var pageIndex = 0
        /**
         * Index of the page whose sync request is in flight, or -1 when none is, so get() asks the
         * sync service at most once per page until its completion calls resetPrefetch().
         */
        private var prefetchIndex = -1

        /**
         * Returns the shared state to its starting point, so the next instance finds an empty list
         * and adds the profile header again; loads still running for the old list are dropped when
         * they finish.
         */
        fun reset() {
            loadedCount = 0
            pageIndex = 0
            sharedData = arrayListOf()
            prefetchIndex = -1
        }

        /**
         * Called when a page sync finishes, letting the next get() near the end request that page
         * again if it is still not READY.
         */
        fun resetPrefetch() {
            prefetchIndex = -1
        }

        /**
         * Walks every shared row: track rows whose track matches are reloaded directly, and each
         * plain carousel is asked to update its own cards for the track, since cards inside a
         * carousel are not rows of this list.
         */
        fun invalidateTrack(trackId: TrackId) {
            data.forEach {
                if (it is TrackItemHolder && it.track == trackId) {
                    it.reload()
                }
                if (it is CarouselItem.CarouselData) {
                    it.updateTrack(trackId)
                }
            }
        }

        /**
         * Same walk as invalidateTrack, for artists: matching artist rows refresh and every plain
         * carousel gets updateArtist.
         */
        fun invalidateArtist(artistId: ArtistId) {
            data.forEach {
                if (it is ArtistItem && it.data == artistId) {
                    it.refresh()
                }
                if (it is CarouselItem.CarouselData) {
                    it.updateArtist(artistId)
                }
            }
        }

        /**
         * Refreshes weekly-news rows for this dynamic playlist and forwards the id to every plain
         * carousel.
         */
        fun invalidatePlaylist(playlist: DynamicPlaylistId) {
            data.forEach {
                if (it is WeeklyNewsCarouselItem.WeeklyNewsData && it.playlist == playlist) {
                    it.refresh()
                }
                if (it is CarouselItem.CarouselData) {
                    it.updatePlaylist(playlist)
                }
            }
        }

        /**
         * Read through a getter so each access sees the list current after reset(), not the one
         * present when the companion was first used.
         */
        private val data: ArrayList<TappableItem> get() = sharedData
    }

    /**
     * Maps database views to the items of one carousel style. A null result means the style has no
     * item for that entity, and the entity is left out; the default bodies return null.
     * carouselSize caps how many items buildCarousel hands to createCarousel.
     */
    interface CarouselItemFactory {
        val carouselSize: Int

        fun createCarousel(data: List<TappableItem>, tap: ClickTarget): TappableItem?
        fun createArtistCard(artist: ArtistView): ArtistItem?
        fun createArtistRadioItem(artist: ArtistView): TappableItem?
        fun createPersonItem(person: PersonView): TappableItem? = null
        fun createPersonalRadioItem(): TappableItem?
        fun createPlaylistCard(playlist: PlaylistView): TappableItem?
        fun createPlaylistRadioItem(playlist: PlaylistView): TappableItem? = null
        fun createAlbumItem(albumView: AlbumListItemView, text: String): AlbumItem<AlbumListItemView>?
        fun createAlbumRadioItem(album: AlbumView): TappableItem? = null
        fun createTrackRadioItem(track: TrackView): TappableItem? = null

        fun createArtistPromoItem(artist: ArtistView, promoView: MusicUnitView): TappableItem? = null
        fun createAlbumPromoItem(album: AlbumView, promoView: MusicUnitView): TappableItem? = null
        fun createPlaylistPromoItem(playlist: PlaylistView, promoView: MusicUnitView): TappableItem? = null
        fun createTagItem(tagView: MusicTagView): TappableItem? = null
        fun createSpecialProjectItem(project: SpecialProject, promoView: MusicUnitView): TappableItem? = null
    }

    /**
     * Plain carousel style, capped at 9 items. It keeps the album text argument, so album cards
     * show the artist name or year passed in. Its person, tag, promo, playlist radio, album radio
     * and track radio items are null.
     */
    object SimpleCarouselItemsFactory : CarouselItemFactory {
        private const val itemLimit = 9

        override val carouselSize = itemLimit

        override fun createCarousel(data: List<TappableItem>, tap: ClickTarget) = CarouselItem.CarouselData(data, tap)

        override fun createArtistCard(artist: ArtistView) = CarouselArtistItem.ArtistData(artist)

        override fun createArtistRadioItem(artist: ArtistView) = CarouselRadioItem.RadioData(artist)

        override fun createPersonItem(person: PersonView) = super.createPersonItem(person)

        override fun createPersonalRadioItem() = FeatPersonalRadioItem.Data()

        override fun createPlaylistCard(playlist: PlaylistView) = CarouselPlaylistItem.PlaylistData(playlist)

        override fun createPlaylistRadioItem(playlist: PlaylistView) = super.createPlaylistRadioItem(playlist)

        override fun createAlbumItem(albumView: AlbumListItemView, text: String) = CarouselAlbumItem.AlbumData(albumView, text)

        override fun createAlbumRadioItem(album: AlbumView) = super.createAlbumRadioItem(album)

        override fun createTrackRadioItem(track: TrackView) = super.createTrackRadioItem(track)

        override fun createTagItem(tagView: MusicTagView) = super.createTagItem(tagView)

        override fun createArtistPromoItem(artist: ArtistView, promoView: MusicUnitView) = super.createArtistPromoItem(artist, promoView)

        override fun createAlbumPromoItem(album: AlbumView, promoView: MusicUnitView) = super.createAlbumPromoItem(album, promoView)

        override fun createPlaylistPromoItem(playlist: PlaylistView, promoView: MusicUnitView) = super.createPlaylistPromoItem(playlist, promoView)

        override fun createSpecialProjectItem(project: SpecialProject, promoView: MusicUnitView) = super.createSpecialProjectItem(project, promoView)
    }

    /**
     * Featured style, capped at 20 items, and the only factory here that builds items for artist,
     * album, playlist and special project promo offers. Its album card drops the text argument,
     * and its tag, person and non-artist radio items are null.
     */
    object FeatCarouselItemsFactory : CarouselItemFactory {
        private const val itemLimit = 20

        override val carouselSize = itemLimit

        override fun createCarousel(data: List<TappableItem>, tap: ClickTarget) = FeatItem.Data(data, tap)

        override fun createArtistCard(artist: ArtistView) = FeatArtistItem.ArtistItemData(artist)

        override fun createArtistRadioItem(artist: ArtistView) = FeatRadioItem.RadioItemData(artist)

        override fun createPersonItem(person: PersonView) = super.createPersonItem(person)

        override fun createPersonalRadioItem() = FeatPersonalRadioItem.Data()

        override fun createPlaylistCard(playlist: PlaylistView) = FeatPlaylistItem.PlaylistItemData(playlist)

        override fun createPlaylistRadioItem(playlist: PlaylistView) = super.createPlaylistRadioItem(playlist)

        override fun createAlbumItem(albumView: AlbumListItemView, text: String) = FeatAlbumItem.AlbumItemData(albumView)

        override fun createAlbumRadioItem(album: AlbumView) = super.createAlbumRadioItem(album)

        override fun createTrackRadioItem(track: TrackView) = super.createTrackRadioItem(track)

        override fun createTagItem(tagView: MusicTagView) = super.createTagItem(tagView)

        override fun createArtistPromoItem(artist: ArtistView, promoView: MusicUnitView) = FeatPromoArtistItem.FeatPromoArtistData(artist, promoView)

        override fun createAlbumPromoItem(album: AlbumView, promoView: MusicUnitView) = FeatPromoAlbumItem.FeatPromoAlbumData(album, promoView)

        override fun createPlaylistPromoItem(playlist: PlaylistView, promoView: MusicUnitView) = FeatPromoPlaylistItem.PlaylistItemData(playlist, promoView, true)

        override fun createSpecialProjectItem(project: SpecialProject, promoView: MusicUnitView) = FeatPromoSpecialItem.SpecialProjectItemData(project, promoView, true)
    }

    /**
     * Large-card style capped at 5 items; it builds only artist, playlist and album cards, so
     * every radio, personal radio, promo, person and tag unit is skipped.
     */
    object HugeCarouselItemsFactory : CarouselItemFactory {
        private const val itemLimit = 5

        override val carouselSize = itemLimit

        override fun createCarousel(data: List<TappableItem>, tap: ClickTarget) = HugeCarouselItem.Data(data, tap)

        override fun createArtistCard(artist: ArtistView) = HugeCarouselArtistItem.HugeArtistData(artist)

        override fun createArtistRadioItem(artist: ArtistView): TappableItem? = null

        override fun createPersonItem(person: PersonView) = super.createPersonItem(person)

        override fun createPersonalRadioItem(): TappableItem? = null

        override fun createPlaylistCard(playlist: PlaylistView) = HugeCarouselPlaylistItem.HugePlaylistData(playlist)

        override fun createPlaylistRadioItem(playlist: PlaylistView) = super.createPlaylistRadioItem(playlist)

        override fun createAlbumItem(albumView: AlbumListItemView, text: String) = HugeCarouselAlbumItem.HugeAlbumData(albumView)

        override fun createAlbumRadioItem(album: AlbumView) = super.createAlbumRadioItem(album)

        override fun createTrackRadioItem(track: TrackView) = super.createTrackRadioItem(track)

        override fun createTagItem(tagView: MusicTagView) = super.createTagItem(tagView)

        override fun createArtistPromoItem(artist: ArtistView, promoView: MusicUnitView) = super.createArtistPromoItem(artist, promoView)

        override fun createAlbumPromoItem(album: AlbumView, promoView: MusicUnitView) = super.createAlbumPromoItem(album, promoView)

        override fun createPlaylistPromoItem(playlist: PlaylistView, promoView: MusicUnitView) = super.createPlaylistPromoItem(playlist, promoView)

        override fun createSpecialProjectItem(project: SpecialProject, promoView: MusicUnitView) = super.createSpecialProjectItem(project, promoView)
    }

    /**
     * Recently-listened style with a cap of 99, building an item for every entity kind except the
     * promo and special project offers.
     */
    object RecentlyListenItemsFactory : CarouselItemFactory {
        private const val itemLimit = 99

        override val carouselSize = itemLimit

        override fun createCarousel(data: List<TappableItem>, tap: ClickTarget) = RecentlyListen.RecentlyListenItem(data, tap)

        override fun createArtistCard(artist: ArtistView) = RecentlyListenArtist.RecentlyListenArtistData(artist)

        override fun createArtistRadioItem(artist: ArtistView) = RecentlyListenArtistRadio.RecentlyListenArtistRadioData(artist)

        /**
         * The current user gets the my-tracks item; any other person gets a user card.
         */
        override fun createPersonItem(person: PersonView): TappableItem = if (person.isMe) RecentlyListenMyTracks.Data() else RecentlyListenUser.UserData(person)

        override fun createPersonalRadioItem() = RecentlyListenPersonalRadio.Data()

        /**
         * The downloads playlist gets its own item; other playlists get a regular one.
         */
        override fun createPlaylistCard(playlist: PlaylistView): TappableItem = if (playlist.isDownloads) RecentlyListenMyDownloads.RecentlyListenMyDownloadsData(playlist) else RecentlyListenPlaylist.PlaylistData(playlist)

        override fun createPlaylistRadioItem(playlist: PlaylistView) = RecentlyListenPlaylistRadio.PlaylistRadioData(playlist)

        override fun createAlbumItem(albumView: AlbumListItemView, text: String) = RecentlyListenAlbum.RecentlyListenAlbumData(albumView)

        override fun createAlbumRadioItem(album: AlbumView) = RecentlyListenAlbumRadio.RecentlyListenAlbumRadioData(album)

        override fun createTrackRadioItem(track: TrackView) = RecentlyListenTrackRadio.TrackRadioData(track)

        override fun createTagItem(tagView: MusicTagView) = RecentlyListenRadioTag.RadioTagData(tagView)

        override fun createArtistPromoItem(artist: ArtistView, promoView: MusicUnitView) = super.createArtistPromoItem(artist, promoView)

        override fun createAlbumPromoItem(album: AlbumView, promoView: MusicUnitView) = super.createAlbumPromoItem(album, promoView)

        override fun createPlaylistPromoItem(playlist: PlaylistView, promoView: MusicUnitView) = super.createPlaylistPromoItem(playlist, promoView)

        override fun createSpecialProjectItem(project: SpecialProject, promoView: MusicUnitView) = super.createSpecialProjectItem(project, promoView)
    }

    /**
     * Runs at construction. An empty shared list means a fresh start: the profile header goes in
     * first, and loadedCount records it (1 here). A non-empty list is being reused, so only track
     * rows whose download is still in progress are reloaded to pick up their current state. Either
     * way the current page list is read from the database.
     */
    val pages = if (data.isEmpty()) {
        data.add(HomeProfileItem.Data())
        loadedCount = data.size

        App2.getDatabase().homePageDao.listPages().toList()
    } else {
        data.forEach {
            if (it is TrackItemHolder) {
                if (it.track.downloadState == DownloadState.IN_PROGRESS) it.reload()
            }
        }

        App2.getDatabase().homePageDao.listPages().toList()
    }

    /**
     * With no pages, get() has nothing to load, so an error message with a retry label is shown;
     * the none check keeps a reused list from gaining a second message.
     */
    init {
        if (pages.isEmpty() && data.none { it is MessageItem.Data }) {
            data.add(
                MessageItem.Data(
                    App2.getApp().getString(R.string.error_server_unavailable_2),
                    App2.getApp().getString(R.string.try_again)
                )
            )
        }
    }

    /**
     * Per-instance guard that stops another page load from starting while one is pending;
     * applyLoadedData clears it when the page arrives.
     */
    private var loadingPage = false

    /**
     * Loading starts only while pages remain and the index falls in the last 20 rows. For example,
     * with 30 rows a read of index 10 or later can start a load, and with fewer than 20 rows every
     * read can. The row at index is returned in all cases, so the caller never waits for a load.
     */
    override fun get(index: Int): TappableItem {
        if (pageIndex < pages.size && index >= getCount() - 20) {
            if (loadingPage) return data[index]

            loadingPage = true
            val page = pages[pageIndex]
            // A READY page already has its content in the database, so it can be read now;
            // pageIndex moves past it before the background work starts, and the next load picks
            // the following page.
            if (page.flags.contains(MusicPage.Flags.READY)) {
                pageIndex++
                loadPageAsync(page)
            } else if (prefetchIndex != pageIndex) {
                // A page not yet READY is requested from the sync service, once per page thanks to
                // prefetchIndex; pageIndex stays put so the same page is checked again on a later
                // get().
                prefetchIndex = pageIndex
                App2.getDataManager().appServices.homeContentSync.loadNextPage(page) {
                    resetPrefetch()
                }
            }
        }

        return data[index]
    }

    /**
     * Captures the database and the current shared list on the calling thread, then reads the page
     * on the IO executor; applyLoadedData later checks the captured list against the one reset()
     * may have installed.
     */
    private fun loadPageAsync(page: HomeMusicPage) {
        val appData = App2.getDatabase()
        val localData = data
        PriorityExecutors.ioExecutor.execute { loadPageInBackground(this, page, appData, localData) }
    }

    /**
     * Counts every shared row, including the header and any message, not only page rows.
     */
    override fun getCount() = data.size

    override fun getCallback(): EntityActions = callback

    override fun getSourceScreen(): ListeningSource = ListeningSource.None

    override fun toString(): String {
        return "HomeScreenDataSource(pages=${pages.size}, count=${data.size})"
    }

    /**
     * Forwards to the companion, so the change reaches rows shared by every instance.
     */
    override fun onTrackChanged(trackId: TrackId) {
        invalidateTrack(trackId)
    }

    override fun onArtistChanged(artistId: ArtistId) {
        invalidateArtist(artistId)
    }

    /**
     * Finds the page a row came from by walking pages and adding each stored size after the
     * loadedCount header rows. Example: loadedCount 1 and sizes 4 and 3 give ranges ending before
     * 5 and 8, so index 6 maps to the second page's source and index 8 or more to None.
     * Weekly-news rows report their own source whatever page holds them. The sizes are those
     * loadPageInBackground stores.
     */
    fun getSourceScreenAt(index: Int): ListeningSource {
        var requested = loadedCount
        pages.forEach {
            requested += it.size
            if (index < requested) {
                if (data[index] is WeeklyNewsCarouselItem.WeeklyNewsData) {
                    return ListeningSource.main_for_you_weekly_new
                }
                return it.type.sourceScreen
            }
        }
        return ListeningSource.None
    }

    /**
     * Turns one home page into its rows, choosing a layout by page type. Types with their own
     * layout return directly, mostly as title, content and spacer, and an empty source yields an
     * empty list, so that page adds no rows. feat, lastListen and every other type fall through to
     * the shared tail below: a carousel, plus a track list for the other types.
     */
    private fun readPageDataSync(
        page: HomeMusicPage,
        appData: MusicDatabase
    ): List<TappableItem> {
        var tracks: List<TracklistItem>? = null
        val carousel: TappableItem?
        when (page.type) {
            MusicPageType.feat -> {
                carousel = buildCarousel(appData, page, FeatCarouselItemsFactory)
            }
            MusicPageType.lastListen -> {
                // The track-history item joins the carousel input ahead of the units only when
                // playback history holds at least one track.
                val forcedItems = if (PlaybackHistory.INSTANCE.tracksCount(false, "") > 0) listOf(RecentlyListenTrackHistory.Data()) else emptyList()
                carousel = buildCarousel(appData, page, RecentlyListenItemsFactory, forcedItems)
            }
            // Six rows are read but five shown, so the sixth only tells the title whether more
            // exist: 6 rows give an expandable title and 5 chart tracks, 4 rows give a plain title
            // and 4 tracks.
            MusicPageType.popularTracks -> return appData.trackDao.listChartTracks(page, 0, 6).use { cursor ->
                if (cursor.count() == 0) return emptyList()
                val items = ArrayList<TappableItem>()
                items.add(BlockTitleItem.Data(page.subtitle, page.title, cursor.count() > 5, MusicPage.ListType.CHART, page, page.type.expandTap))
                items += cursor.take(5).map { ChartTrackItem.ChartTrackData(it, page.type.tap) }.toList()
                items.add(EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()))
                items
            }
            MusicPageType.friendsListen -> {
                // The configured count bounds both the query and the mapped rows; expandability
                // comes from the page flag, not from how many listeners came back.
                val listeners = appData.personDataSource.listLastListenTracks(page, 0, App2.getAppVersion().homePage.friendsListenCount).toList()
                if (listeners.isEmpty()) return emptyList()
                val items = ArrayList<TappableItem>()
                items.add(BlockTitleItem.Data(page.subtitle, page.title, page.flags.contains(MusicPage.Flags.EXPANDABLE), MusicPage.ListType.LISTENERS, page, page.type.expandTap))
                items += SequenceUtilsKt2.mapList(listeners) { PersonLastTrackItem.PersonLastTrackData(it, page.type.tap) }.take(App2.getAppVersion().homePage.friendsListenCount)
                items.add(EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()))
                return items
            }
            // Same read-six, show-five rule as popular tracks, but the albums sit inside one plain
            // carousel instead of separate rows.
            MusicPageType.popularAlbums -> return appData.albumRepository.popularAlbums(0, 6).use { cursor ->
                val count = cursor.count()
                if (count == 0) return emptyList()
                listOf<TappableItem>(
                    BlockTitleItem.Data(page.subtitle, page.title, count > 5, MusicPage.ListType.CHART, page, page.type.expandTap),
                    CarouselItem.CarouselData(cursor.take(5).map { AlbumChartItem.AlbumChartData(it) }.toList(), page.type.tap),
                    EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight())
                )
            }
            // Every genre from the cursor goes into one carousel with the genres tap target, and
            // the title carries only the subtitle.
            MusicPageType.umaGenres -> return appData.genreDataSource.genreViews.use { cursor ->
                if (cursor.count() == 0) return emptyList()
                listOf<TappableItem>(
                    BlockTitleItem.Data(page.subtitle),
                    CarouselItem.CarouselData(cursor.map { CarouselGenreItem.GenreData(it) }.toList(), ClickTarget.genres),
                    EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight())
                )
            }
            // Album cards take the artist name as their text and their index from the link
            // position. The block is added only when at least one album exists; otherwise the
            // empty list means no rows.
            MusicPageType.newRelease -> {
                val items = ArrayList<TappableItem>(3)
                val albums = appData.albumRepository.homePageAlbums(page, App2.getAppVersion().homePage.newReleaseCount).use { cursor ->
                    cursor.map { linkedObject ->
                        SimpleCarouselItemsFactory.createAlbumItem(linkedObject.data, linkedObject.data.artistName)
                            .apply { setIndex(linkedObject.link.position) }
                    }.toList().let { ArrayList<CarouselAlbumItem.AlbumData>(it) }
                }
                val expandable = page.flags.contains(MusicPage.Flags.EXPANDABLE)
                if (albums.isNotEmpty()) {
                    items.add(BlockTitleItem.Data(page.subtitle, page.title, expandable, MusicPage.ListType.ALBUMS, page, page.type.expandTap))
                    items.add(CarouselItem.CarouselData(albums, page.type.tap))
                    items.add(EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()))
                }
                return items
            }
            // The title is always expandable here, and only the first five compilations go into
            // the carousel whatever the cursor holds.
            MusicPageType.moderatorCompilation -> return appData.playlistDao.queryModeratorCompilations(0, -1).use { cursor ->
                if (cursor.count() == 0) return emptyList()
                listOf<TappableItem>(
                    BlockTitleItem.Data(page.subtitle, page.title, true, MusicPage.ListType.COMPILATIONS, page, page.type.expandTap),
                    CarouselItem.CarouselData(cursor.take(5).map { CarouselCompilationPlaylistItem.CarouselCompilationPlaylistData(it.data) }.toList(), page.type.tap),
                    EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight())
                )
            }
            // Only the first five units are read. An album unit adds an album card. A playlist
            // unit may add a weekly-news item for its dynamic playlist and a regular card for its
            // static playlist, so one unit can add two items. Units whose views are missing are
            // skipped. The title is expandable when the cursor holds more than five units.
            MusicPageType.weeklyNews -> {
                val items = ArrayList<TappableItem>()
                return appData.musicUnitDao.listByPage(page).use { cursor ->
                    for (unit in cursor.take(5)) {
                        when (unit.type) {
                            GsonEntityType.album -> {
                                val album = appData.albumRepository.getViewById(unit.albumId) ?: continue
                                items.add(CarouselAlbumItem.AlbumData(album, album.artistName))
                            }
                            GsonEntityType.playlist -> {
                                if (unit.dynamicPlaylistId != 0L) {
                                    val dynamicPlaylist = appData.dynamicPlaylistDao.getPlaylistView(unit.dynamicPlaylistId) ?: continue
                                    when (dynamicPlaylist.type) {
                                        GsonDynamicPlaylistType.weekly_new_content -> items.add(WeeklyNewsCarouselItem.WeeklyNewsData(dynamicPlaylist))
                                        // An unknown dynamic playlist type is reported and the
                                        // whole unit is skipped, including its static playlist.
                                        GsonDynamicPlaylistType.unknown -> {
                                            val e = Exception("Wrong dynamic playlist type: serverId = %s".format(dynamicPlaylist.serverId))
                                            CrashReporter.INSTANCE.recordCrash(e)
                                            continue
                                        }
                                        else -> {
                                        }
                                    }
                                }
                                if (unit.playlistId != 0L) {
                                    val playlist = appData.playlistDao.getViewById(unit.playlistId) ?: continue
                                    items.add(CarouselPlaylistItem.PlaylistData(playlist))
                                }
                            }
                            else -> {
                            }
                        }
                    }
                    if (items.isNotEmpty()) {
                        listOf<TappableItem>(
                            BlockTitleItem.Data(page.subtitle, page.title, cursor.count() > 5, MusicPage.ListType.WEEKLY_NEWS, page, page.type.expandTap),
                            CarouselItem.CarouselData(items, page.type.tap),
                            EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight())
                        )
                    } else {
                        emptyList()
                    }
                }
            }
            // Each playlist needs exactly three preview tracks, and one with fewer is skipped; the
            // loop stops once the configured number of playlists is reached. The title here comes
            // from a fixed string resource rather than the page title.
            MusicPageType.recomUgcPlaylists -> return appData.matchedPlaylistStorage.getMatchedPlaylists(MatchedPlaylistData.MatchedPlaylistType.UGC_PROMO, 0L, -1).use { cursor ->
                if (cursor.count() == 0) return emptyList()
                val items = ArrayList<TappableItem>()
                items.add(BlockTitleItem.Data(App2.getApp().getString(R.string.ugc_promo_page_title), page.subtitle, false))
                val playlists = ArrayList<TappableItem>()
                for (view in cursor.toList()) {
                    val playlistTracks = appData.trackDao.listMatchedPlaylistTracks(view, 3).toList()
                    if (playlistTracks.size != 3) continue
                    val taps = CarouselMatchedPlaylistItem.TapInfo(
                        ClickTarget.ugc_recs_playlist,
                        ClickTarget.ugc_recs_playlist_track,
                        ClickTarget.ugc_recs_playlist_fast_play
                    )
                    playlists.add(CarouselMatchedPlaylistItem.Data(view, playlistTracks, taps))
                    if (playlists.size >= App2.getAppVersion().homePage.ugcPromoPlaylistsCount) break
                }
                items.add(CarouselItem.CarouselData(playlists, page.type.tap))
                addFooter(page, items)
                items.add(EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()))
                items
            }
            // Unlike the UGC branch, the configured count limits the query itself and the loop has
            // no break; playlists without exactly three preview tracks are still skipped.
            MusicPageType.recomCelebrityPlaylists -> return appData.matchedPlaylistStorage.getMatchedPlaylists(
                MatchedPlaylistData.MatchedPlaylistType.CELEBRITY_PLAYLIST,
                0L,
                App2.getAppVersion().homePage.celebrityPlaylistsCount
            ).use { cursor ->
                if (cursor.count() == 0) return emptyList()
                val items = ArrayList<TappableItem>()
                items.add(BlockTitleItem.Data(page.title, page.subtitle, false))
                val playlists = ArrayList<TappableItem>()
                for (view in cursor.toList()) {
                    val playlistTracks = appData.trackDao.listMatchedPlaylistTracks(view, 3).toList()
                    if (playlistTracks.size == 3) {
                        val taps = CarouselMatchedPlaylistItem.TapInfo(
                            ClickTarget.celebs_recs_playlist,
                            ClickTarget.celebs_recs_playlist_track,
                            ClickTarget.celebs_recs_playlist_fast_play
                        )
                        playlists.add(CarouselMatchedPlaylistItem.Data(view, playlistTracks, taps))
                    }
                }
                items.add(CarouselItem.CarouselData(playlists, page.type.tap))
                // addFooter adds a footer only for expandable pages; the spacer below follows
                // either way.
                addFooter(page, items)
                items.add(EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()))
                items
            }
            else -> {
                // Track count per page type: configured values for last singles and recommendation
                // clusters, and five for any other type.
                val limit = when (page.type) {
                    MusicPageType.lastSingle -> App2.getAppVersion().homePage.lastSinglesCount
                    MusicPageType.recomCluster -> App2.getAppVersion().homePage.recomClusterTracksCount
                    else -> 5
                }
                // The HUGE_CAROUSEL flag selects the large-card factory; otherwise the plain one
                // is used.
                carousel = buildCarousel(
                    appData,
                    page,
                    if (page.flags.contains(MusicPage.Flags.HUGE_CAROUSEL)) HugeCarouselItemsFactory else SimpleCarouselItemsFactory
                )
                tracks = page.listItems(appData, "", false, 0, limit).toList()
            }
        }

        // feat and lastListen leave tracks null, so for them only the carousel counts; a page with
        // neither a carousel nor tracks yields no rows.
        if (carousel == null && tracks.isNullOrEmpty()) return emptyList()

        val items = ArrayList<TappableItem>()
        if (page.title.isNotEmpty() || page.subtitle.isNotEmpty()) {
            // A title is added only when the page has a title or subtitle, and it is expandable
            // only when more than 27 tracks came back.
            items.add(BlockTitleItem.Data(page.subtitle, page.title, (tracks?.size ?: 0) > 27, MusicPage.ListType.TRACKS, page, page.type.expandTap))
        }
        if (carousel != null) {
            items.add(carousel)
        }
        if (!tracks.isNullOrEmpty()) {
            // A spacer of item-spacing height goes between a carousel and the tracks; after a
            // title alone, addEmptyIfNeeded adds nothing.
            addEmptyIfNeeded(App2.getLayoutDimensions().getItemSpacing(), items)
            // Last singles are laid out as one grid carousel of decorated tracks; other types add
            // each decorated track as its own row.
            if (page.type == MusicPageType.lastSingle) {
                val rows = SequenceUtilsKt2.mapList(tracks) { DecoratedTrackItem.DecoratedTrackData(it, false, page.type.tap) }.cast<TappableItem>().toList().let { ArrayList<TappableItem>(it) }
                items.add(GridCarouselItem.GridCarouselData(rows, page, tap = page.type.tap))
            } else {
                items += SequenceUtilsKt2.mapList(tracks) { DecoratedTrackItem.DecoratedTrackData(it, tap = page.type.tap) }
            }
            addFooter(page, items)
        }
        // The closing spacer is skipped when the last row is a footer or already a spacer; the
        // recomCluster footer, for instance, brings its own.
        addEmptyIfNeeded(App2.getLayoutDimensions().getEmptyItemHeight(), items)
        return items
    }

    // Adds a spacer only after carousels and track rows.
    private fun addEmptyIfNeeded(height: Int, items: ArrayList<TappableItem>) {
        // Only the listed types count. A title, footer, message or existing spacer as the last
        // row, or an empty list, leaves items unchanged, which keeps spacers from stacking.
        when (items.lastOrNull()) {
            is RecentlyListen.RecentlyListenItem,
            is GridCarouselItem.GridCarouselData,
            is HugeCarouselItem.Data,
            is CarouselItem.CarouselData,
            is DecoratedTrackItem.DecoratedTrackData,
            is PersonLastTrackItem.PersonLastTrackData,
            is OrderedTrackItem.OrderedTrackData -> items.add(EmptyItem.EmptyData(height))
        }
    }

    /**
     * Collects items in this order: the forced items, every music unit of the page, then at most
     * five each of the page's artists, playlists and albums, dropping any the factory maps to
     * null. The items are sorted by index, trimmed to the factory's carouselSize and wrapped by
     * the factory. If nothing was collected, the result is null.
     */
    private fun buildCarousel(
        appData: MusicDatabase,
        page: HomeMusicPage,
        factory: CarouselItemFactory,
        forcedItems: List<TappableItem> = emptyList()
    ): TappableItem? {
        ArrayList<TappableItem>(5).apply {
            val savedItems = this
            if (forcedItems.isNotEmpty()) {
                savedItems += forcedItems
            }

            appData.musicUnitDao.listByPage(page).use { cursor ->
                savedItems += cursor.map { musicUnitView ->
                    readUnitItem(appData, page, musicUnitView, factory)
                }.filterNotNull()
            }

            appData.artistDao.getHomePageArtists(page).use { cursor ->
                savedItems += cursor.take(5).map { musicUnit ->
                    factory.createArtistCard(musicUnit.data)?.apply { setIndex(musicUnit.link.position) }
                }.filterNotNull()
            }

            appData.playlistDao.queryHomePage(page).use { cursor ->
                savedItems += cursor.take(5).map { musicUnit ->
                    factory.createPlaylistCard(musicUnit.data)?.apply { setIndex(musicUnit.link.position) }
                }.filterNotNull()
            }

            appData.albumRepository.homePageAlbums(page, 5).use { cursor ->
                savedItems += cursor.map { musicUnit ->
                    factory.createAlbumItem(musicUnit.data, musicUnit.data.artistName)?.apply { setIndex(musicUnit.link.position) }
                }.filterNotNull()
            }

            if (isNotEmpty()) {
                // Sorting merges the sources by their stored positions. sortBy is stable, so equal
                // indexes keep their collection order. Example: with the huge factory and seven
                // items, the five with the lowest indexes are kept.
                if (size > 1) sortBy { it.index }
                // Recommendation-track pages give their carousel the album and playlist tap target
                // instead of their own.
                return factory.createCarousel(
                    if (size > factory.carouselSize) SequenceUtilsKt2.listToSequence(savedItems).take(factory.carouselSize).toList() else this,
                    if (page.type.tap == ClickTarget.recommendation_track) ClickTarget.recommendation_album_playlist else page.type.tap
                )
            }
        }

        return null
    }

    /**
     * Loads the view that a unit refers to and asks the factory for its item. A missing artist,
     * album, tag, person or special project is reported to the crash reporter and gives null. A
     * missing playlist reaches !!, and the exception is caught and reported with the context from
     * playlistErrorMessage. Missing radio playlists and radio tracks give null without a report,
     * as do unknown unit and promo types.
     */
    private fun readUnitItem(appData: MusicDatabase, page: HomeMusicPage, musicUnitView: MusicUnitView, factory: CarouselItemFactory): TappableItem? {
        val item: TappableItem? = when (musicUnitView.type) {
            GsonEntityType.radioPersonal -> factory.createPersonalRadioItem()
            GsonEntityType.promoOffer -> when (musicUnitView.promoType) {
                GsonPromoOfferType.artistOffer -> {
                    val artist = appData.artistDao.getViewById(musicUnitView.artistId)
                    if (artist == null) {
                        CrashReporter.INSTANCE.recordCrash(Exception("Artist not found: " + musicUnitView.artistId))
                        return null
                    }
                    factory.createArtistPromoItem(artist, musicUnitView)
                }
                GsonPromoOfferType.albumOffer -> {
                    val album = appData.albumRepository.getViewById(musicUnitView.albumId)
                    if (album == null) {
                        CrashReporter.INSTANCE.recordCrash(Exception("Album not found: " + musicUnitView.albumId))
                        return null
                    }
                    factory.createAlbumPromoItem(album, musicUnitView)
                }
                GsonPromoOfferType.playlistOffer -> try {
                    val playlist = appData.playlistDao.getViewById(musicUnitView.playlistId)
                    factory.createPlaylistPromoItem(playlist!!, musicUnitView)
                } catch (e: Exception) {
                    CrashReporter.INSTANCE.recordCrash(Exception(playlistErrorMessage(page, musicUnitView), e))
                    null
                }
                GsonPromoOfferType.specialProjectOffer -> {
                    val project = appData.projectDao.getById(musicUnitView.specialProjectId)
                    if (project == null) {
                        CrashReporter.INSTANCE.recordCrash(Exception("SpecialProject not found " + musicUnitView.specialProjectId))
                        return null
                    }
                    factory.createSpecialProjectItem(project, musicUnitView)
                }
                GsonPromoOfferType.unknown -> return null
            }
            GsonEntityType.radioArtist -> {
                val artist = appData.artistDao.getViewById(musicUnitView.artistId)
                if (artist == null) {
                    CrashReporter.INSTANCE.recordCrash(Exception("Artist not found: " + musicUnitView.artistId))
                    return null
                }
                factory.createArtistRadioItem(artist)
            }
            GsonEntityType.radioTag -> {
                val tag = appData.musicTagDao.getViewById(musicUnitView.musicTag)
                if (tag == null) {
                    CrashReporter.INSTANCE.recordCrash(Exception("MusicTag not found: " + musicUnitView.musicTag))
                    return null
                }
                factory.createTagItem(tag)
            }
            GsonEntityType.artist -> {
                val artist = appData.artistDao.getViewById(musicUnitView.artistId)
                if (artist == null) {
                    CrashReporter.INSTANCE.recordCrash(Exception("Artist not found: " + musicUnitView.artistId))
                    return null
                }
                factory.createArtistCard(artist)
            }
            GsonEntityType.album -> {
                val album = appData.albumRepository.getViewById(musicUnitView.albumId)
                if (album == null) {
                    CrashReporter.INSTANCE.recordCrash(Exception("Album not found: " + musicUnitView.albumId))
                    return null
                }
                // Album units pass the release year as card text, whereas the other album paths in
                // this class pass the artist name.
                factory.createAlbumItem(album, album.year)
            }
            GsonEntityType.user -> {
                val person = appData.personDataSource.getPersonViewById(musicUnitView.personId)
                if (person == null) {
                    CrashReporter.INSTANCE.recordCrash(Exception("Person not found: " + musicUnitView.personId))
                    return null
                }
                factory.createPersonItem(person)
            }
            GsonEntityType.playlist -> try {
                val playlist = appData.playlistDao.getViewById(musicUnitView.playlistId)
                factory.createPlaylistCard(playlist!!)
            } catch (e: Exception) {
                CrashReporter.INSTANCE.recordCrash(Exception(playlistErrorMessage(page, musicUnitView), e))
                null
            }
            GsonEntityType.radioAlbum -> {
                val album = appData.albumRepository.getViewById(musicUnitView.albumId)
                if (album == null) {
                    CrashReporter.INSTANCE.recordCrash(Exception("Album not found: " + musicUnitView.albumId))
                    return null
                }
                factory.createAlbumRadioItem(album)
            }
            GsonEntityType.radioPlaylist -> {
                val playlist = appData.playlistDao.getViewById(musicUnitView.playlistId)
                if (playlist != null) factory.createPlaylistRadioItem(playlist) else null
            }
            GsonEntityType.radioTrack -> {
                val track = appData.trackDao.getTrackView(TrackIdImpl(musicUnitView.trackId, null))
                if (track != null) factory.createTrackRadioItem(track) else null
            }
            else -> null
        }
        // The unit's position becomes the item's index, which buildCarousel sorts on.
        item?.setIndex(musicUnitView.position)
        return item
    }

    /**
     * Context for playlist failures, so a report shows which page and unit held the playlist that
     * could not be built.
     */
    private fun playlistErrorMessage(page: HomeMusicPage, musicUnitView: MusicUnitView): String {
        return "page=${page.source} ${musicUnitView.type} serverId=${musicUnitView.serverId} position=${musicUnitView.position} playlistId=${musicUnitView.playlistId}"
    }

    /**
     * Adds a footer only to expandable pages of the three types below; every other page gets none.
     */
    private fun addFooter(page: HomeMusicPage, items: ArrayList<TappableItem>) {
        if (!page.flags.contains(MusicPage.Flags.EXPANDABLE)) return

        val footerData = when (page.type) {
            // The cluster footer brings its own spacer and returns early, so the caller's later
            // addEmptyIfNeeded sees a spacer last and adds no second one.
            MusicPageType.recomCluster -> {
                items.add(BlockFooter.Data(App2.getApp().getString(R.string.show_all_tracks), MusicPage.ListType.TRACKS, page, ClickTarget.recommendation_track_view_all))
                items.add(EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()))
                return
            }
            MusicPageType.recomUgcPlaylists -> BlockFooter.Data(App2.getApp().getString(R.string.show_more), MusicPage.ListType.MATCHED_PLAYLISTS, page, page.type.expandTap)
            MusicPageType.recomCelebrityPlaylists -> BlockFooter.Data(App2.getApp().getString(R.string.show_all_playlists), MusicPage.ListType.MATCHED_PLAYLISTS, page, page.type.expandTap)
            else -> return
        }

        items.add(footerData)
    }

    /**
     * Runs on the IO executor. The page's stored size is written back only when it changed, so the
     * counts used by getSourceScreenAt and the all-empty check match what this load produced. The
     * rows are then posted to the main thread, where the adapter can be notified.
     */
    private fun loadPageInBackground(
        source: HomeScreenDataSource,
        page: HomeMusicPage,
        appData: MusicDatabase,
        data: ArrayList<TappableItem>
    ) {
        val items = source.readPageDataSync(page, appData)
        if (page.size != items.size) {
            page.size = items.size
            appData.homePageDao.update(page)
        }

        PriorityExecutors.mainHandler.post { applyLoadedData(data, source, items) }
    }

    /**
     * Runs on the main thread, and it is the only place where page rows join the shared list.
     */
    private fun applyLoadedData(
        data: ArrayList<TappableItem>,
        source: HomeScreenDataSource,
        stuff: List<TappableItem>
    ) {
        // The shared list was replaced by reset() while the page was loading.
        if (data != Companion.data) return
        // Cleared before anything else, so the next get() near the end can start the following
        // page.
        source.loadingPage = false

        stuff
            .takeUnless { it.isEmpty() }
            ?.apply {
                // Rows are appended at the old end and announced as an inserted range: with 12
                // rows and 5 new ones, the adapter hears of positions 12 to 16.
                val start = data.size
                data.addAll(this)
                source.callback.adapter?.notifyItemRangeInserted(start, stuff.size)
            }
            ?: run {

                // An empty page adds no rows. When it was the last page and the stored sizes of
                // all pages sum to zero, no page produced any rows, so the error message with
                // retry is added.
                if (pageIndex == source.pages.size) {
                    val itemsCount = source.pages.sumOf { it.size }
                    if (itemsCount == 0) {
                        data.add(
                            MessageItem.Data(
                                App2.getApp().getString(R.string.error_server_unavailable_2),
                                App2.getApp().getString(R.string.try_again)
                            )
                        )
                    }
                }

                // The full refresh is sent for every empty page, whether or not a message was
                // added.
                source.callback.adapter?.notifyDataSetChanged()
            }

    }

}
