/*
 * Shows one tracklist of many kinds (search results, artist, album, playlist, home page block,
 * genre block, dynamic playlist, downloads, history, person, feed event) as a filterable list,
 * picking title, empty message, data source and analytics by the tracklist's type. onCreate
 * rebuilds the tracklist from its descriptor and builds or restores the paged request, and
 * onResume and onPause attach and detach the fragment on the notifiers that type needs. Events
 * that concern this tracklist store the newer paged request and schedule the shared debouncer,
 * which reloads the tracklist and calls reloadData. refreshContent then shows a progress row while
 * more pages remain and asks requestPagedData for the next one, which skips a cursor it has
 * already requested.
 */
package ru.pelraro.moosic.ui.tracks

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.uma.musicvl.R
import ru.pelraro.moosic.api.model.GsonDynamicPlaylistType
import ru.pelraro.moosic.api.model.MusicPageType
import ru.pelraro.moosic.model.entities.AbsTrackImpl
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.AuthorType
import ru.pelraro.moosic.model.entities.DynamicPlaylist
import ru.pelraro.moosic.model.entities.GenreBlock
import ru.pelraro.moosic.model.entities.HomeMusicPage
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.SearchFilter
import ru.pelraro.moosic.model.entities.SearchQuery
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId
import ru.pelraro.moosic.model.types.DownloadableTracklist
import ru.pelraro.moosic.model.types.EntityBasedTracklistId
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.model.types.PlaybackHistory
import ru.pelraro.moosic.model.types.RecommendedTracks
import ru.pelraro.moosic.model.types.SinglesTracklist
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistDescriptor
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.service.TrackContentManager
import ru.pelraro.moosic.ui.base.BaseFilterListFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.ClickTarget
import unnamed.App2
import unnamed.ArtistActions
import unnamed.AppStateProvider
import unnamed.PriorityExecutors
import unnamed.ArtistManager
import unnamed.DataSource3
import unnamed.Debouncer
import unnamed.DownloadController2
import unnamed.DownloadsPagerAdapter
import unnamed.DynamicPlaylistTracksLoader
import unnamed.EntityActions
import unnamed.CrashReporter
import unnamed.GenreBlockManager
import unnamed.GenreBlockTracksDataSource
import unnamed.HomeContentSync
import unnamed.MusicPageTracksDataSource
import unnamed.MusicViewMode
import unnamed.PagedRequest
import unnamed.PersonDataUpdater
import unnamed.PlaybackHistoryTracksDataSource
import unnamed.PlaybackHistoryUpdater
import unnamed.PlaylistRepository
import unnamed.SearchQueryManager
import unnamed.ServerAvailability
import unnamed.ListeningSource
import unnamed.TracklistSourceParams
import unnamed.TappableItem
import unnamed.TrackActions
import unnamed.TrackArtistListenerGroup
import unnamed.TracklistDataSource
import unnamed.TracklistPagesAdapter

/**
 * Implements many listener interfaces so one instance can be registered on whichever notifiers its
 * tracklist type needs; nearly all callbacks end in reloadDebouncer.schedule.
 */
class TracklistFragment : BaseFilterListFragment(), EntityActions, TrackActions,
        SearchQueryManager.PagedResultsHandler,
        PersonDataUpdater.UpdateListener,
        ArtistManager.ArtistPageListener,
        PlaybackHistoryUpdater.Listener,
        TrackContentManager.TracklistUpdateHandler,
        HomeContentSync.SyncListener,
        HomeContentSync.PageLoadedListener,
        DownloadController2.ProgressListener,
        PlaylistRepository.UpdateListener,
        ArtistManager.ArtistUpdateListener,
        GenreBlockManager.GenreBlockHandler,
        DynamicPlaylistTracksLoader.PlaylistLoadHandler {

    companion object {

        /**
         * qid is used only by fillStatInfo and playTracklistItemAt, and only for search query,
         * album and artist tracklists; for other types it has no effect.
         */
        fun newInstance(tracklist: TracklistId, myMusic: Boolean,
                        listType: MusicPage.ListType, qid: String? = null, hideToolbar: Boolean = false): TracklistFragment {
            // Arguments go into a Bundle so they survive recreation; onCreate reads them
            // back.
            return TracklistFragment()
                    .apply {
                        arguments = Bundle().apply {
                            // The descriptor, not the tracklist itself, is stored; onCreate turns
                            // it back into a Tracklist with Tracklist.fromDescriptor.
                            putParcelable(ARG_TRACKLIST, tracklist.descriptor)
                            putBoolean(ARG_IS_MY_MUSIC, myMusic)
                            // Stored by ordinal; onCreate indexes MusicPage.ListType.values()
                            // with it.
                            putInt(ARG_EXPAND_TYPE, listType.ordinal)
                            // Read in onViewCreated to set appBarEnabled; when the toolbar is
                            // hidden the filter container is hidden too.
                            putBoolean(ARG_HIDE_TOOLBAR, hideToolbar)
                            putString(ARG_QID, qid)
                        }
                    }
        }

        /**
         * Argument keys shared by newInstance, onCreate and onViewCreated; changing one without
         * the others loses that argument.
         */
        private const val ARG_TRACKLIST = "tracklist"
        private const val ARG_IS_MY_MUSIC = "is_my_music"
        private const val ARG_EXPAND_TYPE = "expand_type"
        private const val ARG_HIDE_TOOLBAR = "hide_toolbar"
        private const val ARG_QID = "qid"

        /**
         * Saved-state keys written in onSaveInstanceState and read back in onCreate only when a
         * saved Bundle exists.
         */
        private const val STATE_PAGED_REQUEST_PARAMS = "paged_request_params"
        private const val STATE_DELETE_TRACK_FILE_CONFIRMED = "delete_track_file_confirmed_state"
        private const val STATE_DELETE_TRACKS_FROM_OTHER_TRACKLISTS_CONFIRMED = "delete_track_from_other_tracklists_confirmed_state"
    }

    /**
     * Set in onCreate and replaced by the debouncer with each reloaded object, or with an empty
     * Album when the tracklist no longer resolves.
     */
    lateinit var tracklist: Tracklist
    /**
     * Returned by isLoading, so it gates the tracklistNotifier subscription, the view mode switch
     * and the downloaded-only view mode in createDataSource.
     */
    var myMusic = false

    /**
     * Non-null only for the types onCreate builds a request for, or when restored from saved
     * state. Callbacks replace it with the request they receive, and refreshContent reads
     * isExhausted from it to decide on the progress row.
     */
    private var pagedRequestParams: PagedRequest<out EntityId>? = null
    /**
     * Exposed through isSingleTracklist and setDeleteConfirmationShown; the next field goes
     * through isDontShowAgain and setDontAskAgain.
     */
    private var deleteTrackFileConfirmed: Boolean = false
    private var deleteTrackFromOtherTracklistsConfirmed: Boolean = false

    /**
     * Key of the last page request sent. If nextCursor is "c2" and was already sent, a second
     * requestPagedData returns early; once a callback stores a request whose cursor is "c3", the
     * next call goes through. createDataSource clears it so a rebuilt list can ask again.
     */
    private var lastRequestKey: String? = null
    private var qid: String? = null
    lateinit var listType: MusicPage.ListType
    /**
     * Every update callback routes through this one debouncer, so a burst of events leads to one
     * reload. A null from reload means the tracklist no longer resolves. An empty Album then
     * keeps the lateinit property set, and the screen closes only if the fragment is still
     * attached. reloadData runs in both cases.
     */
    private val reloadDebouncer = Debouncer(400) {
        // reload returns a fresh object for the same tracklist or null; the property is replaced
        // so later type checks and casts see the new data.
        val tracklistUpdated = tracklist.reload()
        tracklist = if (tracklistUpdated == null) {
            Album()
        } else {
            tracklistUpdated
        }
        // The back press is skipped when the fragment is detached, since mainActivity would not be
        // this screen's host then.
        if (tracklistUpdated == null && isAdded) {
            mainActivity?.onBackPressed()
        }
        reloadData()
    }

    override val titleResId: Int
        get() = 0

    /**
     * Branch order decides the title. Search and filter tracklists and history win first, then the
     * list type. A PlaylistId opened with listType SINGLES therefore shows the singles title, not
     * the playlist name.
     */
    override val title: String
        get() {
            return when {
                tracklist is SearchQuery || tracklist is SearchFilter -> {
                    return tracklist.name()
                }
                tracklist is PlaybackHistory -> {
                    getString(R.string.playback_history)
                }
                listType == MusicPage.ListType.SINGLES -> {
                    getString(R.string.singles)
                }
                listType == MusicPage.ListType.DOWNLOADS -> {
                    getString(R.string.downloads)
                }
                listType == MusicPage.ListType.ALL_MY -> {
                    getString(R.string.all_tracks)
                }
                tracklist is PlaylistId -> {
                    // The favorite-flag check below needs the full Playlist object, which is why
                    // the tracklist is cast rather than used as a PlaylistId.
                    val playlist = tracklist as Playlist
                    if (playlist.flags.contains(Playlist.Flags.FAVORITE)) {
                        playlist.name
                    } else {
                        getString(R.string.tracks)
                    }
                }
                tracklist is DynamicPlaylist -> {
                    return tracklist.name()
                }
                // Under TRACKS, a tracklist the user owns and can download shows its own name; any
                // other picks a label by home page type, genre block or feed block, falling back
                // to the top tracks label.
                listType == MusicPage.ListType.TRACKS -> {
                    val downloadableTracklist = tracklist as? DownloadableTracklist
                    if (downloadableTracklist == null || !downloadableTracklist.isMy) {
                        if ((tracklist as? HomeMusicPage)?.type == MusicPageType.recomCluster) {
                            getString(R.string.recommendation_tracklist_name)

                        } else if ((tracklist as? HomeMusicPage)?.type == MusicPageType.lastSingle) {
                            getString(R.string.feed_page_title_last_single)
                        } else if (tracklist is GenreBlock) {
                            return tracklist.name()
                        } else if (tracklist is UpdatesFeedEventBlockId) {
                            // A feed event that is only an UpdatesFeedEventBlockId and not a full
                            // block gets an empty title from getUpdatesFeedTitle.
                            return getUpdatesFeedTitle()
                        } else {
                            getString(R.string.top_tracks)
                        }
                    } else {
                        return tracklist.name()
                    }
                }
                else -> ""
            }
        }

    /**
     * A non-empty filter always yields the search-empty message, whatever the type; the rest
     * chooses by tracklist type and, for the user's own music, by the downloaded-only view mode.
     */
    override fun getEmptyFeedMessage(): Int {
        if (filterText.isNotEmpty()) {
            return R.string.search_empty_result
        }
        return when (tracklist.tracklistType) {
            Tracklist.Type.PERSON -> {
                val person = tracklist as PersonId
                // Only the signed-in user's own person tracklist opened as my music gets the
                // my-music messages; other people get the generic empty-feed message.
                if (person.isMe && isLoading()) {
                    if (AppStateProvider.ViewModeChecks.isDownloadedOnly(this)) {
                        R.string.my_tracks_downloaded_empty
                    } else {
                        R.string.my_music_tracks_empty_item
                    }
                } else {
                    R.string.error_feed_empty

                }
            }
            Tracklist.Type.ALL_MY, Tracklist.Type.RECENTLY_ADDED -> {
                if (AppStateProvider.ViewModeChecks.isDownloadedOnly(this)) {
                    R.string.no_downloaded_tracks
                } else {
                    R.string.no_tracks_my
                }
            }
            Tracklist.Type.MY_DOWNLOADS -> {
                R.string.my_tracks_downloaded_empty
            }
            else -> {
                R.string.no_tracks
            }
        }
    }

    /**
     * Re-read from App2 on every access; no reference is held by the fragment.
     */
    private val repositories get() = App2.getDataManager().appServices

    /**
     * Returns an empty string when the tracklist is not a full UpdatesFeedEventBlock, because the
     * author type is read from the block.
     */
    private fun getUpdatesFeedTitle(): String {
        val block = tracklist as? UpdatesFeedEventBlock ?: return ""

        return when (block.authorType) {
            AuthorType.USER -> getString(R.string.user_updates)
            AuthorType.GROUP -> getString(R.string.community_updates)
            AuthorType.NONE, AuthorType.ARTIST -> getString(R.string.updates)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Without this class loader the Bundle cannot unmarshal the TracklistDescriptorImpl
        // parcelable.
        args.classLoader = TracklistDescriptorImpl::class.java.classLoader
        // newInstance always writes the descriptor, hence the non-null assertion. If it no longer
        // resolves, an empty Album fills the property. The back press is posted so it runs
        // after argument reading, not during fragment setup.
        tracklist = Tracklist.fromDescriptor(args.getParcelable<TracklistDescriptorImpl>(ARG_TRACKLIST)!!) ?: run {
            tracklist = Album()
            PriorityExecutors.mainHandler.post { mainActivity?.onBackPressed() }
            tracklist
        }
        myMusic = args.getBoolean(ARG_IS_MY_MUSIC)
        qid = args.getString(ARG_QID)

        // A restored request wins over a new one, so after recreation paging goes on from the
        // saved cursor instead of the first page.
        val params = savedInstanceState?.getParcelable<PagedRequest<out EntityId>>(STATE_PAGED_REQUEST_PARAMS)
        pagedRequestParams = if (params != null) {
            params
        } else when (tracklist.tracklistType) {
            Tracklist.Type.SEARCH_QUERY -> {
                PagedRequest(tracklist as SearchQuery)
            }
            Tracklist.Type.DYNAMIC_PLAYLIST -> {
                PagedRequest(tracklist as DynamicPlaylist)
            }
            Tracklist.Type.SINGLE -> {
                // Singles are paged by the artist id, so SINGLE requests carry an ArtistId and
                // arrive through onArtistPage.
                PagedRequest((tracklist as SinglesTracklist).artist)
            }
            Tracklist.Type.HOME_PAGE -> {
                PagedRequest(tracklist as HomeMusicPage)
            }
            Tracklist.Type.GENRE_BLOCK -> {
                PagedRequest(tracklist as GenreBlock)
            }
            Tracklist.Type.ARTIST -> {
                // Artist tracks are not paged here: the artist load is started and its result
                // comes back through onArtistUpdated, so the request stays null.
                repositories.artistManager.loadArtist(tracklist as ArtistId)
                null
            }
            else -> null
        }
        // The ordinal written by newInstance indexes values() directly; reordering
        // MusicPage.ListType changes which type a stored argument maps to.
        listType = MusicPage.ListType.values()[args.getInt(ARG_EXPAND_TYPE)]
        // On first creation both flags keep their initial values; after recreation they come from
        // onSaveInstanceState.
        setDeleteConfirmationShown(if (savedInstanceState != null) savedInstanceState.getBoolean(STATE_DELETE_TRACK_FILE_CONFIRMED) else isSingleTracklist())
        setDontAskAgain(if (savedInstanceState != null) savedInstanceState.getBoolean(STATE_DELETE_TRACKS_FROM_OTHER_TRACKLISTS_CONFIRMED) else false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before calling super so the value is already in place when the base view setup
        // runs.
        appBarEnabled = !requireArguments().getBoolean(ARG_HIDE_TOOLBAR)
        super.onViewCreated(view, savedInstanceState)
        // With no paged request there is nothing to wait for, so loading is finished at once.
        if (pagedRequestParams == null) {
            finishLoading()
        }
        // The downloaded-only switch is offered only for the user's own music, which isLoading
        // reports.
        if (isLoading()) {
            binding.viewModeSwitch.visibility = View.VISIBLE
        } else {
            binding.viewModeSwitch.visibility = View.GONE
        }
        if (!appBarEnabled) {
            binding.filterView.container.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate so a paged list resumes from the same request.
        outState.putParcelable(STATE_PAGED_REQUEST_PARAMS, pagedRequestParams)
        // Both flags are saved through their getters, so whatever the delete dialogs last set is
        // restored.
        outState.putBoolean(STATE_DELETE_TRACK_FILE_CONFIRMED, isSingleTracklist())
        outState.putBoolean(STATE_DELETE_TRACKS_FROM_OTHER_TRACKLISTS_CONFIRMED, isDontShowAgain())
    }

    /**
     * Reports myMusic; every "my music" check in this fragment goes through this method.
     */
    override fun isLoading(): Boolean {
        return myMusic
    }

    override fun showTrackMenu(track: AbsTrackImpl, statInfo: TracklistSourceParams, infected: Boolean) {
        // Search statistics are added by fillStatInfo before the default EntityActions menu
        // receives the params.
        super<EntityActions>.showTrackMenu(track, fillStatInfo(statInfo, track), infected)
    }

    override fun playTracklistItemAt(tracklistItem: TracklistItem, position: Int, searchHint: String?) {
        // The incoming searchHint is not passed on: qid replaces it for search query, album and
        // artist tracklists, and null is passed for every other type.
        super<EntityActions>.playTracklistItemAt(tracklistItem, position, if (tracklist.tracklistType == Tracklist.Type.SEARCH_QUERY || tracklist.tracklistType == Tracklist.Type.ALBUM || tracklist.tracklistType == Tracklist.Type.ARTIST) qid else null)
    }

    /**
     * Sends one analytics tap event chosen by tracklist type; it does not change what the list
     * shows.
     */
    override fun onTabSelected(position: Int) {
        when (tracklist.tracklistType) {
            Tracklist.Type.SEARCH_QUERY -> {
                App2.getAnalytics().mainTapEvents.trackSearchTap(ClickTarget.all_tracks_full_list)
            }
            Tracklist.Type.ARTIST -> {
                App2.getAnalytics().mainTapEvents.trackArtistTap(ClickTarget.popular_full_list, false)
            }
            Tracklist.Type.DYNAMIC_PLAYLIST -> {
                val playlist = tracklist as DynamicPlaylist
                when (playlist.type) {
                    GsonDynamicPlaylistType.weekly_new_content -> {
                        App2.getAnalytics().mainTapEvents.trackCarouselTap(playlist.type.trackTap)
                    }
                    GsonDynamicPlaylistType.unknown -> {
                        // An unknown dynamic playlist type sends no tap and is recorded as a crash
                        // carrying the playlist server id.
                        CrashReporter.INSTANCE.recordCrash(Exception(String.format("Wrong dynamic playlist type: serverId = %s", playlist.serverId)))
                    }
                    else -> {
                    }
                }
            }
            Tracklist.Type.SINGLE -> {
                App2.getAnalytics().mainTapEvents.trackArtistTap(ClickTarget.singles_full_list, false)
            }
            Tracklist.Type.HOME_PAGE -> {
                App2.getAnalytics().mainTapEvents.trackCarouselTap((tracklist as HomeMusicPage).type.listTap)
            }
            Tracklist.Type.GENRE_BLOCK -> {
                val block = tracklist as GenreBlock
                App2.getAnalytics().mainTapEvents.trackGenresTap(block.type.listTap, block.genreServerId)
            }
            Tracklist.Type.PLAYLIST -> {
                val playlist = tracklist as Playlist
                // Another user's playlist flagged DEFAULT counts as their music list; every other
                // playlist counts as a plain tracks list.
                val tap = if (!playlist.isMy && playlist.flags.contains(Playlist.Flags.DEFAULT)) ClickTarget.user_vk_music_full_list else ClickTarget.tracks_full_list
                App2.getAnalytics().mainTapEvents.trackPlaylistTap(tap, false)
            }
            Tracklist.Type.PERSON -> {
                // Compares the tracklist with the signed-in profile's person to tell own tracks
                // from someone else's.
                val tap = if (tracklist == App2.getProfileVersion().person) ClickTarget.my_tracks_full_list else ClickTarget.user_tracks_full_list
                App2.getAnalytics().mainTapEvents.trackProfileTap(tap)
            }
            Tracklist.Type.MY_DOWNLOADS -> {
                App2.getAnalytics().mainTapEvents.trackMyMusicTap(ClickTarget.downloads_tap)
            }
            Tracklist.Type.ALL_MY, Tracklist.Type.RECENTLY_ADDED -> {
                // The tap target comes from the item at the tapped position, so the adapter must
                // exist and that item must be a TappableItem or the cast throws.
                val item = (adapter!!.dataSource[position] as TappableItem)
                App2.getAnalytics().mainTapEvents.trackMyMusicTap(item.tap)
            }
            Tracklist.Type.PLAYBACK_HISTORY -> {
                App2.getAnalytics().mainTapEvents.trackSearchTap(ClickTarget.listen_history_full_list)
            }
            Tracklist.Type.SEARCH_FILTER -> {
                App2.getAnalytics().mainTapEvents.trackSearchTap(ClickTarget.your_tracks_full_list)
            }
            Tracklist.Type.UPDATES_FEED_EVENT -> {
                App2.getAnalytics().mainTapEvents.trackFeedFollowingTap((adapter!!.dataSource[position] as TappableItem).tap)
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        if (isLoading()) {
            // Only my-music screens listen for track content changes; onPause removes the same
            // listener under the same check.
            repositories.trackContentManager.tracklistNotifier += this
            finishLoading()
        }
        // Each subscription here has a matching removal in onPause. Change both together
        // when a type is added or altered.
        when (tracklist.tracklistType) {
            Tracklist.Type.SEARCH_QUERY -> {
                repositories.searchQueryManager.pagedEvent += this
            }
            Tracklist.Type.ARTIST -> {
                repositories.artistManager.updateNotifier += this
            }
            Tracklist.Type.DYNAMIC_PLAYLIST -> {
                repositories.dynamicPlaylistTracksLoader.loadedNotifier += this
                // A page asked for in onViewCreated may have loaded before this listens; the reload shows it.
                reloadDebouncer.schedule(false)
            }
            Tracklist.Type.SINGLE -> {
                repositories.artistManager.artistPageNotifier += this
            }
            Tracklist.Type.HOME_PAGE -> {
                repositories.homeContentSync.syncedNotifier += this
                repositories.homeContentSync.pageLoadedNotifier += this
            }
            Tracklist.Type.GENRE_BLOCK -> {
                repositories.genreBlockManager.genreBlockEvent += this
            }
            Tracklist.Type.MY_DOWNLOADS -> {
                // On the first open of downloads a background task checks the server. If tracks
                // are waiting to download, the sync dialog is posted to the main thread. The
                // first-open flag is cleared only when the server answered, so a failed check runs
                // again on the next resume.
                if (App2.getAppVersion().myDownloads.firstOpen) {
                    PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.MEDIUM) {
                        if (ServerAvailability.INSTANCE.checkAvailability()) {
                            if (tracklist.isNotEmpty(TrackState.TO_DOWNLOAD)) {
                                PriorityExecutors.mainHandler.post { mainActivity?.showDownloadSyncDialog(ListeningSource.my_music_downloads) }
                            }
                            App2.getAppVersion().edit().use { App2.getAppVersion().myDownloads.firstOpen = false }
                        }
                    }
                }
                App2.getDataManager().tracklistStore.progressEvent += this
                repositories.playlistRepository.updateNotifier += this
            }
            Tracklist.Type.PLAYLIST, Tracklist.Type.RECENTLY_ADDED -> {
                repositories.playlistRepository.updateNotifier += this
            }
            Tracklist.Type.PERSON -> {
                repositories.personDataUpdater.updateNotifier += this
                // Person tracks are already local, so the loading state is finished right after
                // subscribing.
                finishLoading()
            }
            Tracklist.Type.PLAYBACK_HISTORY -> {
                repositories.playbackHistoryUpdater.tracklistListeners += this
            }
            else -> {
            }
        }
        super.onResume()
        // The checked state is set while no listener is attached (onPause clears it, and on the
        // first resume none exists yet), so restoring the switch does not trigger a reload.
        binding.viewModeSwitch.isChecked = AppStateProvider.ViewModeChecks.isDownloadedOnly(this)
        binding.viewModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            val mode = if (isChecked) MusicViewMode.DOWNLOADED_ONLY else MusicViewMode.ALL
            // The view mode is stored first so the rebuilt data source reads the new mode from the
            // profile.
            App2.getDataManager().setMyMusicViewMode(mode)
            reloadData()
        }

    }

    /**
     * Mirrors onResume: every notifier added there is removed here under the same type branch.
     */
    override fun onPause() {
        super.onPause()
        if (isLoading()) {
            repositories.trackContentManager.tracklistNotifier -= this
        }

        when (tracklist.tracklistType) {
            Tracklist.Type.SEARCH_QUERY -> {
                repositories.searchQueryManager.pagedEvent -= this
            }
            Tracklist.Type.ARTIST -> {
                repositories.artistManager.updateNotifier -= this
            }
            Tracklist.Type.DYNAMIC_PLAYLIST -> {
                repositories.dynamicPlaylistTracksLoader.loadedNotifier -= this
            }
            Tracklist.Type.SINGLE -> {
                repositories.artistManager.artistPageNotifier -= this
            }
            Tracklist.Type.HOME_PAGE -> {
                repositories.homeContentSync.syncedNotifier -= this
                repositories.homeContentSync.pageLoadedNotifier -= this
            }
            Tracklist.Type.GENRE_BLOCK -> {
                repositories.genreBlockManager.genreBlockEvent -= this
            }
            Tracklist.Type.MY_DOWNLOADS -> {
                App2.getDataManager().tracklistStore.progressEvent -= this
                repositories.playlistRepository.updateNotifier -= this
            }
            Tracklist.Type.PLAYLIST, Tracklist.Type.RECENTLY_ADDED -> {
                repositories.playlistRepository.updateNotifier -= this
            }
            Tracklist.Type.PERSON -> {
                repositories.personDataUpdater.updateNotifier -= this
            }
            Tracklist.Type.PLAYBACK_HISTORY -> {
                repositories.playbackHistoryUpdater.tracklistListeners -= this
            }
            else -> {
            }
        }
        // Dropping the listener also keeps the next onResume from firing a reload when it sets
        // isChecked.
        binding.viewModeSwitch.setOnCheckedChangeListener(null)
    }

    /**
     * A paged group asks the page that holds the position for its source screen; a single data
     * source has one source screen for every row.
     */
    override fun getSourceScreen(position: Int): ListeningSource {
        val dataSource = adapter!!.dataSource
        return if (dataSource is TrackArtistListenerGroup) {
            dataSource.getDataSource(position).sourceScreen
        } else {
            dataSource.sourceScreen
        }
    }

    override fun openArtist(artistId: ArtistId, sourceScreen: ListeningSource) {
        ArtistActions.Defaults.openArtist(this, artistId, sourceScreen)
    }

    /**
     * These four methods only read and write the two delete-dialog flags that onCreate initializes
     * and onSaveInstanceState saves.
     */
    override fun isSingleTracklist(): Boolean {
        return deleteTrackFileConfirmed
    }

    override fun isDontShowAgain(): Boolean {
        return deleteTrackFromOtherTracklistsConfirmed
    }

    override fun setDeleteConfirmationShown(confirm: Boolean) {
        deleteTrackFileConfirmed = confirm
    }

    override fun setDontAskAgain(dontAskAgain: Boolean) {
        deleteTrackFromOtherTracklistsConfirmed = dontAskAgain
    }

    private fun fillStatInfo(statInfo: TracklistSourceParams, impl: TrackId): TracklistSourceParams {

        // Search statistics are filled only when the screen was opened with a qid. A search query
        // records the track's own server id; an album or artist records the tracklist's server id.
        // The same TracklistSourceParams is modified and returned.
        if (qid != null) {

            val searchType: String? = when (tracklist.tracklistType) {
                Tracklist.Type.SEARCH_QUERY -> {
                    "track"
                }
                Tracklist.Type.ALBUM -> {
                    "album"
                }
                Tracklist.Type.ARTIST -> {
                    "artist"
                }
                else -> {
                    null
                }
            }

            // Only album and artist tracklists have a server id here; other types leave it null.
            val serverId: String? = when (tracklist) {
                is AlbumId -> {
                    (tracklist as AlbumId).serverId
                }
                is ArtistId -> {
                    (tracklist as ArtistId).serverId
                }
                else -> {
                    null
                }
            }

            // With qid "q1": a search query sets title "q1", description the track's own server id
            // and subtitle "track"; an album sets the album's server id and "album"; a playlist
            // sets the title only, with description and subtitle null.
            val tracklistId = if (tracklist.tracklistType == Tracklist.Type.SEARCH_QUERY) impl.serverId else serverId

            statInfo.setTitle(qid)
            statInfo.setDescription(tracklistId)
            statInfo.setSubtitle(searchType)
        }
        return statInfo
    }

    /**
     * Sends at most one request per cursor, then starts the load that matches the tracklist type;
     * results come back through the listener callbacks.
     */
    private fun requestPagedData() {
        // Playlists have no cursor, so a fixed marker key allows one load per data source until
        // createDataSource clears the key.
        if (tracklist.tracklistType == Tracklist.Type.PLAYLIST) {
            if (lastRequestKey != null) {
                return
            }
            lastRequestKey = "Playlist is not supported PagedRequestParams"
        } else {
            // A null cursor is never deduplicated: each call with nextCursor null goes through and
            // stores null again.
            if (pagedRequestParams?.nextCursor != null && pagedRequestParams?.nextCursor == lastRequestKey) {
                return
            }
            lastRequestKey = pagedRequestParams?.nextCursor
        }

        when (tracklist.tracklistType) {
            Tracklist.Type.SEARCH_QUERY -> {
                val request = (pagedRequestParams as PagedRequest<SearchQuery>)
                // A refreshed list asks for 20 tracks per page, otherwise 100.
                repositories.searchQueryManager.loadPagedTracks(request, if (isRefreshed) 20 else 100)
            }
            Tracklist.Type.DYNAMIC_PLAYLIST -> {
                repositories.dynamicPlaylistTracksLoader.requestLoad(pagedRequestParams as PagedRequest<DynamicPlaylist>)
            }
            Tracklist.Type.HOME_PAGE -> {
                repositories.homeContentSync.loadPageTracks(pagedRequestParams as PagedRequest<HomeMusicPage>)
            }
            Tracklist.Type.GENRE_BLOCK -> {
                repositories.genreBlockManager.requestNextPage(pagedRequestParams as PagedRequest<GenreBlock>)
            }
            Tracklist.Type.PLAYLIST -> {
                // A playlist already marked ready is not loaded again even though the marker key
                // was set.
                if (!tracklist.ready) {
                    repositories.playlistRepository.loadPlaylistWithTracks(tracklist as PlaylistId)
                }
            }
            else -> {
                // Nothing was requested for these types, so the key is cleared and the next call
                // is not blocked.
                lastRequestKey = null
            }
        }
    }

    /**
     * Builds the list's data source for the tracklist type; it runs again after a filter or view
     * mode change, and passes the current filterText in.
     */
    override fun createDataSource(adapter: MusicListAdapter, oldDataSource: DataSource3?, arguments: Bundle?): DataSource3 {
        // True only when this is the user's own music and the profile's view mode is downloaded
        // only; each data source gets this flag.
        val viewMode = isLoading() && App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY
        lastRequestKey = null
        // The casts of pagedRequestParams below rely on onCreate having built a request for
        // that type. A null value fails the cast.
        return when (tracklist.tracklistType) {
            Tracklist.Type.SINGLE -> {
                ArtistSinglesDataSource((tracklist as SinglesTracklist).artist, viewMode,
                        this, filterText, pagedRequestParams as PagedRequest<ArtistId>)
            }
            Tracklist.Type.PLAYBACK_HISTORY -> {
                PlaybackHistoryTracksDataSource(this, viewMode, filterText)
            }
            Tracklist.Type.PLAYLIST -> {
                PlaylistTracksDataSource(this, tracklist as Playlist, viewMode, filterText)
            }
            Tracklist.Type.MY_DOWNLOADS -> {
                // The old group's paging state is handed to the new one so the open page survives
                // a rebuild; a data source that is not a group gives null and paging starts fresh.
                val pagingState = (oldDataSource as? TrackArtistListenerGroup)?.saveState()
                val pagesAdapter = DownloadsPagerAdapter(viewMode, filterText, this)
                TrackArtistListenerGroup(pagesAdapter, adapter, this, pagingState)
            }
            Tracklist.Type.SEARCH_QUERY -> {
                SearchQueryTracksDataSource(pagedRequestParams as PagedRequest<SearchQuery>,
                        filterText, this)
            }
            Tracklist.Type.HOME_PAGE -> {
                MusicPageTracksDataSource(pagedRequestParams as PagedRequest<HomeMusicPage>, filterText, viewMode, this)
            }
            Tracklist.Type.ARTIST -> {
                ArtistTracksDataSource(tracklist as ArtistId, this, viewMode, filterText)
            }
            Tracklist.Type.ALBUM -> {
                AlbumTracksDataSource(this, tracklist as AlbumId, viewMode, filterText)
            }
            Tracklist.Type.DYNAMIC_PLAYLIST -> {
                val pagingState = (oldDataSource as? TrackArtistListenerGroup)?.saveState()
                val pagesAdapter = TracklistPagesAdapter(tracklist,
                        viewMode, false,
                        ListeningSource.main_for_you_weekly_new, ClickTarget.for_you_weekly_new_tracks,
                        this, filterText)
                TrackArtistListenerGroup(pagesAdapter, adapter, this, pagingState)
            }
            Tracklist.Type.GENRE_BLOCK -> {
                GenreBlockTracksDataSource(pagedRequestParams as PagedRequest<GenreBlock>, this, filterText)
            }
            Tracklist.Type.PERSON -> {
                val person = (tracklist as PersonId)
                if (person.isMe && isLoading()) {
                    // The exception is logged without crashing, and the own-person case still gets
                    // the all-my-tracks source.
                    CrashReporter.INSTANCE.logException(Exception("Use AllMyTracks tracklist instead"), true)
                    AllMyTracksDataSource(
                            viewMode,
                            this,
                            filterText)
                } else {
                    PersonTracksDataSource(person, filterText, this)
                }
            }
            Tracklist.Type.ALL_MY -> {
                val pagingState = (oldDataSource as? TrackArtistListenerGroup)?.saveState()
                val pagesAdapter = TracklistPagesAdapter(tracklist,
                        viewMode, true,
                        ListeningSource.my_music_tracks_all, ClickTarget.tracks_all_tap,
                        this, filterText)
                TrackArtistListenerGroup(pagesAdapter, adapter, this, pagingState)
            }
            Tracklist.Type.SEARCH_FILTER -> {
                SearchFilterTracksDataSource(tracklist as EntityBasedTracklistId, filterText, this)
            }
            Tracklist.Type.RECENTLY_ADDED -> {
                val pagingState = (oldDataSource as? TrackArtistListenerGroup)?.saveState()
                val pagesAdapter = TracklistPagesAdapter(tracklist,
                        viewMode, false,
                        ListeningSource.my_music_tracks_vk, ClickTarget.tracks_vk,
                        this)
                TrackArtistListenerGroup(pagesAdapter, adapter, this, pagingState)
            }
            Tracklist.Type.UPDATES_FEED_EVENT -> {
                TracklistDataSource(tracklist, viewMode, this, ListeningSource.feed_following_track_full_list, ClickTarget.track_full_list, filterText)
            }
            else -> {
                // Any type not listed falls back to a paged group; downloads are offered only when
                // the tracklist is a DownloadableTracklist.
                val pagingState = (oldDataSource as? TrackArtistListenerGroup)?.saveState()
                val pagesAdapter = TracklistPagesAdapter(tracklist,
                        viewMode, tracklist is DownloadableTracklist,
                        ListeningSource.None, ClickTarget.None, this)
                TrackArtistListenerGroup(pagesAdapter, adapter, this, pagingState)
            }
        }
    }

    /**
     * When the item's source is recommended tracks, this action adds the track to the user's music
     * instead of deleting it; otherwise the default delete runs with search statistics added.
     */
    override fun deleteTrack(trackId: TrackId, tracklistId: TracklistId, statInfo: TracklistSourceParams) {
        if (statInfo.tracklistId is RecommendedTracks) {
            repositories.trackContentManager.addTrackToMyMusic(trackId, statInfo, tracklistId as? PlaylistId)
        } else {
            super<EntityActions>.deleteTrack(trackId, tracklistId, fillStatInfo(statInfo = statInfo, impl = trackId))
        }
    }

    /**
     * Events for other requests are ignored by comparing entity ids; a match stores the newer
     * request, with its next cursor and exhausted state, then schedules a reload.
     */
    override fun onPagedResults(args: PagedRequest<SearchQuery>) {
        if (pagedRequestParams?.entityId == args.entityId) {
            pagedRequestParams = args
            reloadDebouncer.schedule(false)
        }
    }

    /**
     * Same matching as onPagedResults, for the singles pages of this artist.
     */
    override fun onArtistPage(args: PagedRequest<ArtistId>) {
        if (pagedRequestParams?.entityId == args.entityId) {
            pagedRequestParams = args
            reloadDebouncer.schedule(false)
        }
    }

    /**
     * Only track changes of this artist reload the list; other update reasons are ignored.
     */
    override fun onArtistUpdated(artistId: ArtistId, reason: Tracklist.UpdateReason) {
        if (tracklist == artistId && reason == Tracklist.UpdateReason.TRACKS) {
            reloadDebouncer.schedule(false)
        }
    }

    override fun onGenreBlockLoaded(params: PagedRequest<GenreBlock>) {
        if (pagedRequestParams?.entityId == params.entityId) {
            pagedRequestParams = params
            reloadDebouncer.schedule(false)
        }
    }

    override fun onPlaylistLoaded(params: PagedRequest<DynamicPlaylist>) {
        if (pagedRequestParams?.entityId == params.entityId) {
            pagedRequestParams = params
            reloadDebouncer.schedule(false)
        }
    }

    /**
     * Any download progress event reloads; the debouncer folds a stream of them into one reload
     * every 400 ms window.
     */
    override fun onProgress() {
        reloadDebouncer.schedule(false)
    }

    /**
     * A home content sync closes the screen instead of reloading it.
     */
    override fun onSynced() {
        mainActivity?.onBackPressed()
    }

    /**
     * Home pages are matched by _id, so a reloaded object for the same page still matches.
     */
    override fun onPageLoaded(args: HomeMusicPage) {
        if (args._id == tracklist._id) {
            reloadDebouncer.schedule(false)
        }
    }

    /**
     * META updates are ignored here and in the two overloads below; they do not reload the track
     * list.
     */
    override fun onTracklistUpdated(reason: Tracklist.UpdateReason) {
        if (reason != Tracklist.UpdateReason.META) {
            reloadDebouncer.schedule(false)
        }
    }

    override fun onTracklistUpdated(playlistId: PlaylistId, reason: Tracklist.UpdateReason) {
        if (playlistId == tracklist && reason != Tracklist.UpdateReason.META) {
            reloadDebouncer.schedule(false)
        }
    }

    override fun onTracklistUpdated(personId: PersonId, args: Tracklist.UpdateReason) {
        // Person updates reload only the signed-in user's own tracks.
        if (tracklist == personId && personId.isMe && args != Tracklist.UpdateReason.META) {
            reloadDebouncer.schedule(false)
        }
    }

    override fun onTracklistChanged() {
        reloadDebouncer.schedule(false)
    }

    /**
     * A pull to refresh goes through the same debouncer as the update events, so it cannot trigger
     * a second reload inside the same window.
     */
    override fun onRefresh() {
        reloadDebouncer.schedule(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshContent() {
        // Both casts are checked once here and reused by the conditions below.
        val isPlaylist = tracklist.let { it as? Playlist } != null
        val isDynamicPlaylist = tracklist.let { it as? DynamicPlaylist } != null
        // && binds tighter than ||, so progress shows when the request exists and is not
        // exhausted, or when a playlist is not ready. A null request with a ready playlist gives
        // false; a null request counts as exhausted.
        val showProgress = !(pagedRequestParams?.isExhausted ?: true) || isPlaylist && !(tracklist as Playlist).ready
        adapter?.setProgressShown(showProgress)
        adapter?.notifyDataSetChanged()
        updatePlaceholders()

        // An empty list that still expects data requests a page and returns; requestPagedData
        // skips the call if that cursor is already pending.
        if (showProgress && adapter?.dataSource?.count == 0) {
            requestPagedData()
            return
        }

        // Unready playlists and dynamic playlists request data even when rows are already shown;
        // the key check in requestPagedData stops repeats.
        if (isPlaylist && !(tracklist as Playlist).ready || isDynamicPlaylist && !(tracklist as DynamicPlaylist).ready) {
            requestPagedData()
        }
    }
}
