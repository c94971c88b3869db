/*
 * Shows a filterable list of albums taken from one of five kinds of source: artist, home page,
 * genre block, special project block or search query. newInstance packs the source id, list type,
 * source kind and qid into the arguments. onCreate reads them back, loads the source entity from
 * the database and builds a PagedRequest, or restores one from saved state. createDataSource then
 * picks a data source class for that kind. While resumed, the fragment listens to the notifier for
 * its kind, and matching events replace params and reload the list on the UI thread.
 */
package ru.pelraro.moosic.ui.album

import android.app.Activity
import android.os.Bundle
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumListItemView
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.entities.GenreBlock
import ru.pelraro.moosic.model.entities.GenreBlockId
import ru.pelraro.moosic.model.entities.HomeMusicPage
import ru.pelraro.moosic.model.entities.HomeMusicPageId
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.SearchQuery
import ru.pelraro.moosic.model.entities.SearchQueryId
import ru.pelraro.moosic.model.entities.SpecialProjectBlock
import ru.pelraro.moosic.model.entities.SpecialProjectBlockId
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.ui.base.BaseFilterListFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.AlbumClickListener
import unnamed.AlbumMenuCallback
import unnamed.AlbumMenuDialog
import unnamed.App2
import unnamed.ArtistManager
import unnamed.ClickTarget
import unnamed.CrashReporter
import unnamed.DataSource3
import unnamed.Entity
import unnamed.GenreBlockManager
import unnamed.HomeContentSync
import unnamed.ListeningSource
import unnamed.PagedRequest
import unnamed.PriorityExecutors
import unnamed.SearchQueryManager
import unnamed.TracklistSourceParams

class AlbumListFragment : BaseFilterListFragment(), AlbumClickListener, AlbumMenuCallback, ArtistManager.ArtistPageListener,
    HomeContentSync.PageLoadedListener, GenreBlockManager.GenreBlockHandler, SearchQueryManager.SearchQueryHandler {
    override fun isLoading(): Boolean = false

    /**
     * The ordinal of each constant is written into the arguments and read back through values(),
     * so reordering these constants makes existing arguments resolve to a different kind.
     */
    enum class SourceType {ARTIST, HOME, GENRE, SPECIAL, SEARCH}

    companion object {
        /**
         * Any EntityId outside the five handled subtypes throws IllegalArgumentException. A null
         * qid is stored as is and later means no query parameters are applied.
         */
        fun newInstance(id: EntityId, type: MusicPage.ListType, qid: String?): AlbumListFragment {
            val fragment = AlbumListFragment()
            val args = Bundle()
            args.putLong("id", id.get_id())
            args.putInt("type", type.ordinal)
            val sourceType = when (id) {
                is ArtistId -> SourceType.ARTIST
                is HomeMusicPageId -> SourceType.HOME
                is GenreBlockId -> SourceType.GENRE
                is SpecialProjectBlockId -> SourceType.SPECIAL
                is SearchQuery -> SourceType.SEARCH
                else -> throw IllegalArgumentException("unknown source id $id")
            }
            args.putInt("sourceType", sourceType.ordinal)
            args.putString("qid", qid)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set once in onCreate and reset to ARTIST when the entity lookup fails. It selects the
     * notifier, the data source, the analytics event and the query type.
     */
    private lateinit var sourceType: SourceType
    lateinit var source: EntityId
    lateinit var albumsType: MusicPage.ListType
    /**
     * The paging request given to the data source. Listener callbacks replace it, and
     * onSaveInstanceState persists it across recreation.
     */
    private lateinit var params: PagedRequest<out EntityId>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sourceId = arguments?.getLong("id")
        val sourceTypeId = arguments?.getInt("sourceType")
        val albumsTypeId = arguments?.getInt("type")

        // Bundle.getLong and getInt return 0 for absent keys, so null here means no arguments at
        // all, and a 0 id is treated as missing.
        if (sourceId == null || sourceId == 0L || sourceTypeId == null || albumsTypeId == null) {
            CrashReporter.INSTANCE.logException(IllegalArgumentException("please supply source id"), true)
            source = ArtistView.getEMPTY()
            sourceType = SourceType.ARTIST
            albumsType = MusicPage.ListType.ALBUMS
            // Every lateinit field is filled before returning, so lifecycle calls that run before
            // the fragment is popped, such as onResume, do not read uninitialized properties.
            params = PagedRequest(source as ArtistId)
            mainActivity?.onBackPressed()
            return
        }

        // Both values are ordinals written by newInstance. An out-of-range number throws here.
        albumsType = MusicPage.ListType.values()[albumsTypeId]
        sourceType = SourceType.values()[sourceTypeId]
        val newSource: Entity? = when(sourceType) {
            SourceType.ARTIST -> App2.getDatabase().artistDao.getViewById(sourceId)
            SourceType.HOME -> App2.getDatabase().homePageDao.getById(sourceId)
            SourceType.GENRE -> App2.getDatabase().genreBlockDao.getById(sourceId)
            // A missing special block becomes a new empty SpecialProjectBlock, so only the other
            // four kinds can reach the fallback below.
            SourceType.SPECIAL -> App2.getDatabase().specialProjectBlockDao.getById(sourceId) ?: SpecialProjectBlock()
            SourceType.SEARCH -> App2.getDatabase().searchQueryDao.getById(sourceId)
        }

        // No entity for this id: fall back to an empty artist and leave the screen
        if (newSource == null) {
            source = ArtistView.getEMPTY()
            sourceType = SourceType.ARTIST

            // Posting defers the back navigation until after onCreate returns. onCreate keeps
            // going and builds params for the empty artist.
            PriorityExecutors.mainHandler.post(this::goBackSafely)
        } else {
            source = newSource
        }

        // Saved params win over fresh ones, so paging state survives recreation. In the fallback
        // case sourceType is already ARTIST, so the ARTIST branch wraps the empty artist.
        params = savedInstanceState?.getParcelable<PagedRequest<out EntityId>>("paged_request_params")
            ?: when (sourceType) {
                SourceType.ARTIST -> PagedRequest(source as ArtistId)
                SourceType.HOME -> PagedRequest(source as HomeMusicPageId)
                SourceType.GENRE -> PagedRequest(source as GenreBlockId)
                SourceType.SPECIAL -> PagedRequest(source as SpecialProjectBlockId)
                SourceType.SEARCH -> PagedRequest(source as SearchQuery)
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("paged_request_params", params)
    }

    /**
     * Home-page sources and unlisted list types return 0. For example, a genre source with list
     * type REMIXES still gets the remix and compilation title.
     */
    override val titleResId: Int get() = when {
            source is HomeMusicPage -> 0
            albumsType == MusicPage.ListType.ALBUMS -> R.string.title_album_list
            albumsType == MusicPage.ListType.REMIXES -> R.string.title_remix_and_compilation_list
            albumsType == MusicPage.ListType.FEATURING -> R.string.title_featuring_album_list
            else -> 0
        }

    override fun onResume() {
        when (sourceType) {
            // Subscribes before super and onPause unsubscribes from the same notifier per type. SPECIAL
            // has no notifier, so both skip it.
            SourceType.ARTIST -> App2.getDataManager().appServices.artistManager.artistPageNotifier += this
            SourceType.HOME -> App2.getDataManager().appServices.homeContentSync.pageLoadedNotifier += this
            SourceType.GENRE -> App2.getDataManager().appServices.genreBlockManager.genreBlockEvent += this
            SourceType.SEARCH -> App2.getDataManager().appServices.searchQueryManager.queryEvent += this
            else -> {}
        }

        super.onResume()
    }

    /**
     * Mirrors onResume and removes this fragment from the same notifier it subscribed to.
     */
    override fun onPause() {
        super.onPause()
        when (sourceType) {
            SourceType.ARTIST -> App2.getDataManager().appServices.artistManager.artistPageNotifier -= this
            SourceType.HOME -> App2.getDataManager().appServices.homeContentSync.pageLoadedNotifier -= this
            SourceType.GENRE -> App2.getDataManager().appServices.genreBlockManager.genreBlockEvent -= this
            SourceType.SEARCH -> App2.getDataManager().appServices.searchQueryManager.queryEvent -= this
            else -> return
        }
    }

    /**
     * The index is ignored, and every call returns the current data source's screen. It throws if
     * no adapter exists yet.
     */
    override fun getSourceScreen(index: Int) = adapter!!.dataSource.sourceScreen

    /**
     * Each branch casts params to the request type built for that kind in onCreate. Only the
     * artist source also takes albumsType.
     */
    override fun createDataSource(adapter: MusicListAdapter, oldDataSource: DataSource3?, bundle: Bundle?) = when(sourceType) {
        SourceType.ARTIST -> ArtistAlbumListDataSource(params as PagedRequest<ArtistId>, filterText, this, albumsType)
        SourceType.HOME -> HomePageAlbumListDataSource(params as PagedRequest<HomeMusicPage>, this, filterText)
        SourceType.GENRE -> GenreBlockAlbumListDataSource(params as PagedRequest<GenreBlock>, this, filterText)
        // SPECIAL and SEARCH read the source entity itself instead of params, so these casts rely
        // on the lookup in onCreate returning those concrete types.
        SourceType.SPECIAL -> SpecialBlockAlbumListDataSource(source as SpecialProjectBlock, this, filterText)
        SourceType.SEARCH -> SearchAlbumListDataSource(source as SearchQuery, this, filterText)
    }

    override val title: String get() = when (source) {
        is HomeMusicPage -> (source as HomeMusicPage).subtitle
        is SpecialProjectBlock -> (source as SpecialProjectBlock).title
        else -> super.title
    }

    /**
     * For artist sources the list type maps to a click target, and unlisted types send
     * ClickTarget.None. Special sources send no event.
     */
    override fun onTabSelected(tabPosition: Int) {
        when (sourceType) {
            SourceType.ARTIST -> { App2.getAnalytics().mainTapEvents.trackArtistTap(when(albumsType) {
                MusicPage.ListType.ALBUMS -> ClickTarget.albums_full_list
                MusicPage.ListType.REMIXES -> ClickTarget.remixes_full_list
                MusicPage.ListType.FEATURING -> ClickTarget.featuring_albums_full_list
                else -> ClickTarget.None
            }, false) }
            SourceType.HOME -> App2.getAnalytics().mainTapEvents.trackHomeTap((source as HomeMusicPage).type.listTap)
            SourceType.GENRE -> (source as GenreBlock).let {
                App2.getAnalytics().mainTapEvents.trackGenresTap(it.type.listTap, it.genreServerId)
            }
            SourceType.SEARCH -> App2.getAnalytics().mainTapEvents.trackSearchTap(ClickTarget.all_albums_full_list)
            else -> {}
        }
    }

    /**
     * The qid passed in is discarded and replaced by the one stored in the arguments.
     */
    override fun onAlbumClick(albumId: AlbumId, sourceScreen: ListeningSource, qid: String?) {
        super<AlbumClickListener>.onAlbumClick(albumId, sourceScreen, requireArguments().getString("qid"))
    }

    /**
     * Only a request for the same artist replaces params. runOnUiThread moves the reload to the
     * main thread, and when the fragment is detached getActivity() is null and nothing reloads.
     */
    override fun onArtistPage(args: PagedRequest<ArtistId>) {
        if (params.entityId == args.entityId) {
            params = args
            getActivity()?.runOnUiThread(this::refreshAfterParamsChange)
        }
    }

    /**
     * The loaded page is compared with params.entityId, but params itself is kept, because the
     * page carries no new request.
     */
    override fun onPageLoaded(args: HomeMusicPage) {
        if (args == params.entityId) {
            getActivity()?.runOnUiThread(this::refreshAfterPageChange)
        }
    }

    /**
     * The parameter shadows the field of the same name, which is why the field is reached through
     * this.params.
     */
    override fun onGenreBlockLoaded(params: PagedRequest<GenreBlock>) {
        if (params.entityId == this.params.entityId) {
            this.params = params
            getActivity()?.runOnUiThread(this::refreshAfterGenreChange)
        }
    }

    /**
     * Unlike the other handlers, this reloads on every query event, including a null query,
     * without checking which query changed.
     */
    override fun onQueryChanged(query: SearchQuery?) {
        getActivity()?.runOnUiThread(this::refreshAfterSearchChange)
    }

    /**
     * All four refresh methods only call reloadData. They are kept separate per event kind and are
     * passed as method references.
     */
    private fun refreshAfterParamsChange() {
        reloadData()
    }

    private fun refreshAfterPageChange() {
        reloadData()
    }

    private fun refreshAfterGenreChange() {
        reloadData()
    }

    private fun refreshAfterSearchChange() {
        reloadData()
    }

    /**
     * Does nothing when mainActivity is null, for example after the fragment has been detached.
     */
    private fun goBackSafely() {
        mainActivity?.onBackPressed()
    }

    /**
     * Builds tracklist params from the current source screen, attaches the query data, and opens
     * the album menu with this fragment as callback.
     */
    override fun onAlbumRemoveClick(albumId: AlbumId, position: Int) {
        val screen = getSourceScreen(0)
        val params = TracklistSourceParams(screen)
        applyQueryParams(params, albumId)
        AlbumMenuDialog(requireActivity(), albumId, params, this).show()
    }

    /**
     * Mutates and returns the same params object, and only when arguments hold a qid. For example,
     * an artist source with qid "q1" gets title "q1", subtitle "artist" and the artist's serverId
     * as description.
     */
    private fun applyQueryParams(params: TracklistSourceParams, album: AlbumId): TracklistSourceParams {
        val qid = requireArguments().getString("qid")
        if (qid != null) {
            val type = when(sourceType) {
                SourceType.ARTIST -> "artist"
                SourceType.SEARCH -> "album"
                else -> null
            }
            // A SearchQueryId source uses the clicked album's serverId as owner, while album and
            // artist sources use their own serverId. Any other source leaves the description null.
            val ownerId = when(source) {
                is SearchQueryId -> album.serverId
                is AlbumId -> (source as AlbumId).serverId
                is ArtistId -> (source as ArtistId).serverId
                else -> null
            }
            params.title = qid
            params.description = ownerId
            params.subtitle = type
        }

        return params
    }
}
