/*
 * Shows one artist's page: a collapsing header with name, tags and cover, a pill button, and a
 * list of tracks and other sections built by a TrackArtistListenerGroup data source. The artist is
 * read from the database in onCreate, and a load through the shared artist manager is asked for on
 * a fresh view. The fragment subscribes to the manager's notifiers from onStart to onStop. Each
 * callback first checks that the event concerns the shown artist, then moves to the UI thread to
 * reload the list or rebind the header. Header collapse progress, paging state and two
 * confirmation flags survive recreation through the saved-state bundle.
 */
package ru.pelraro.moosic.ui.artist

import unnamed.DimenUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.AbsTrackImpl
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.MusicUnitId
import ru.pelraro.moosic.model.entities.MusicUnitIdImpl
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.BaseMusicFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import ru.pelraro.moosic.ui.tutorial.pages.EntityRadioButtonTutorialPage
import ru.pelraro.utils.PillButtonHolder

import unnamed.ClickTarget
import unnamed.App2
import unnamed.ArtistManager
import unnamed.ArtistMenuDialog
import unnamed.ArtistMenuHost
import unnamed.TrackArtistListenerGroup
import unnamed.EntityActions
import unnamed.EntityLoader
import unnamed.FrArtistBinding
import unnamed.ListOpener
import unnamed.ListeningSource
import unnamed.PriorityExecutors
import unnamed.DataSource3
import unnamed.PagedRequest
import unnamed.TracklistSourceParams
import unnamed.CompositeDataSource
import unnamed.TappableItem
import unnamed.ToastMessage
import unnamed.TrackActions
import unnamed.applyWindowInsetsListener
import unnamed.getBottomInset

class ArtistFragment : BaseMusicFragment(),
    EntityActions,
    TrackActions,
    ArtistMenuHost,
    ListOpener,
    ArtistManager.ArtistUpdateListener,
    ArtistManager.SimpleArtistListener,
    ArtistManager.EmptyListener,
    ArtistManager.ArtistPageListener,
    ArtistManager.ArtistTracksListener,
    ArtistManager.ArtistSyncListener,
    ArtistManager.ArtistAlbumsListener,
    ArtistManager.ArtistEventListener,
    ArtistManager.ArtistLoadListener,
    EntityLoader.Listener<ArtistId> {

    companion object {

        private const val ARG_ARTIST_ID = "artist_id"
        private const val ARG_PROMO_ID = "promo_id"
        private const val ARG_QID = "arg_qid"
        private const val DATASOURCE_STATE = "datasource_state"
        private const val MOTION_PROGRESS = "state_animator"
        private const val DELETE_TRACK_FILE_CONFIRMED_STATE = "delete_track_file_confirmed_state"
        private const val DELETE_TRACK_FROM_OTHER_TRACKLISTS_CONFIRMED_STATE = "delete_track_from_other_tracklists_confirmed_state"

        /**
         * The promo id is written only when given, and the qid is stored even when null. onCreate
         * reads these three arguments back.
         */
        fun newInstance(artistId: ArtistId, promoId: MusicUnitId?, qid: String?): ArtistFragment {
            val fragment = ArtistFragment()
            val args = Bundle()
            args.putLong(ARG_ARTIST_ID, artistId._id)
            if (promoId != null) {
                args.putLong(ARG_PROMO_ID, promoId._id)
            }
            args.putString(ARG_QID, qid)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so requireBinding throws outside that
     * window.
     */
    private var binding: FrArtistBinding? = null

    private val requireBinding: FrArtistBinding
        get() = binding!!

    private lateinit var pillButtonHolder: PillButtonHolder

    private var contentReady = false
    private var deleteTrackFileConfirmed = false
    private var deleteTrackFromOtherConfirmed = false
    /**
     * Makes the first window-insets callback for a view restore the saved collapse progress once,
     * after the constraint sets have been adjusted.
     */
    private var insetsPending = true

    override fun isReady(): Boolean = contentReady

    /**
     * Returns the deleteTrackFileConfirmed flag, which onCreate restores and onSaveInstanceState
     * writes.
     */
    override fun isSingleTracklist(): Boolean = deleteTrackFileConfirmed

    override fun setDeleteConfirmationShown(isEnabled: Boolean) {
        deleteTrackFileConfirmed = isEnabled
    }

    override fun isDontShowAgain(): Boolean = deleteTrackFromOtherConfirmed

    override fun setDontAskAgain(value: Boolean) {
        deleteTrackFromOtherConfirmed = value
    }

    override fun getListeningSource(position: Int): ListeningSource = getSourceScreen(position)

    override fun getSourceScreen(position: Int): ListeningSource {
        // Relies on createDataSource having installed a TrackArtistListenerGroup; any other source
        // throws ClassCastException.
        val list = adapter!!.dataSource as TrackArtistListenerGroup
        return list.getDataSource(position).sourceScreen
    }

    lateinit var artist: ArtistView

    private lateinit var promoId: MusicUnitId
    var qid: String? = null
        private set

    /**
     * Gives null while the adapter does not exist yet.
     */
    override fun getTracklistIdAt(position: Int): TracklistId? {
        return adapter?.getTracklistId(position)
    }

    // Height given to the bottom helper view: the screen height minus the system bars and the collapsed header
    private var bottomHelperMargin = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: a 2000 px screen, 60 px status bar, 150 px action bar, 88 dp at density 2.75
        // (242 px) and a 140 px bottom panel give 2000 - 60 - 150 - 242 - 140 = 1408 px.
        bottomHelperMargin = App2.getLayoutDimensions().screenSize.height -
                App2.getLayoutDimensions().statusBarHeight -
                App2.getLayoutDimensions().actionBarHeight -
                DimenUtils.dpToPx(requireContext().resources, 88.0f).toInt() -
                App2.getLayoutDimensions().bottomPanelHeight
        val artist = App2.getDatabase().artistDao.getViewById(requireArguments().getLong(ARG_ARTIST_ID))
        // The artist row is missing. The placeholders set here keep the lateinit fields readable
        // until the posted goBack runs after onCreate returns.
        if (artist == null) {
            this.artist = ArtistView.getEMPTY()
            promoId = MusicUnitIdImpl(0L, null)
            PriorityExecutors.mainHandler.post { goBack() }
            return
        }
        this.artist = artist
        // Bundle.getLong yields 0 when the promo id was never put, the same value used in the
        // missing-artist branch.
        promoId = MusicUnitIdImpl(requireArguments().getLong(ARG_PROMO_ID), null)
        qid = requireArguments().getString(ARG_QID)
        // The file-delete flag is restored only from a saved bundle and otherwise keeps its false
        // initial value. The other flag is set explicitly either way.
        if (savedInstanceState != null) {
            setDeleteConfirmationShown(savedInstanceState.getBoolean(DELETE_TRACK_FILE_CONFIRMED_STATE))
        }
        setDontAskAgain(if (savedInstanceState != null) {
            savedInstanceState.getBoolean(DELETE_TRACK_FROM_OTHER_TRACKLISTS_CONFIRMED_STATE)
        } else {
            false
        })
    }

    override fun createDataSource(
        adapter: MusicListAdapter,
        oldDataSource: DataSource3?,
        savedInstanceState: Bundle?,
    ): DataSource3 {
        // Paging state comes first from the saved bundle, then from the previous data source if it
        // is a TrackArtistListenerGroup, and is otherwise null.
        val state = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<CompositeDataSource.PagingState>(
                DATASOURCE_STATE
            )
        } else {
            (oldDataSource as? TrackArtistListenerGroup)?.saveState()
        }
        val factory = ArtistDataSourceFactory(artist, this, promoId)
        return TrackArtistListenerGroup(factory, adapter, this, state)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FrArtistBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on inset changes. It sets the statusBarHelper margin from the bottom inset in both
        // the expanded and the collapsed constraint sets. It also gives bottomHelper its
        // precomputed height in the expanded set, then asks for layout.
        view.applyWindowInsetsListener { _: View, windowInsets: WindowInsets ->
            requireBinding.motionLayout
                .getConstraintSet(R.id.expanded)
                .setMargin(R.id.statusBarHelper, 3, windowInsets.getBottomInset())
            requireBinding.motionLayout
                .getConstraintSet(R.id.collapsed)
                .setMargin(R.id.statusBarHelper, 3, windowInsets.getBottomInset())
            requireBinding.motionLayout
                .getConstraintSet(R.id.expanded)
                .constrainHeight(R.id.bottomHelper, bottomHelperMargin)
            requireBinding.motionLayout.requestLayout()
            // The captured savedInstanceState belongs to this view's creation. When it is null
            // nothing is restored, but the flag is still cleared.
            if (insetsPending) {
                savedInstanceState?.let {
                    val progress = it.getFloat(MOTION_PROGRESS)
                    requireBinding.motionLayout.progress = progress
                }
                insetsPending = false
            }
        }
        super.onViewCreated(view, savedInstanceState)
        statefulHelpers.clearBackground()
        pillButtonHolder = PillButtonHolder(
            requireBinding.pillButtonInclude.root,
            artist,
            artist,
            this,
            this
        )
        // Re-armed on every new view so that its first inset pass restores the progress.
        insetsPending = true
        // Only a fresh view starts a load. A progress row is shown until the artist carries
        // LOADING_COMPLETE.
        if (savedInstanceState == null) {
            adapter!!.setProgressShown(!artist.getFlags().contains(Artist.Flags.LOADING_COMPLETE))
            App2.getDataManager().appServices.artistManager.loadArtist(artist)
        }
        setHasOptionsMenu(true)
        mainActivity?.setSupportActionBar(requireBinding.toolbar)
        mainActivity?.supportActionBar!!.title = null
        requireBinding.toolbar.setNavigationIcon(R.drawable.ic_back)
        requireBinding.toolbar.setNavigationOnClickListener { v: View ->
            onNavigateUpClick(
                v
            )
        }
        updatePlaceholders()
        bindArtist()
        mainActivity?.invalidateOptionsMenu()
        // Pull-to-refresh stays off on this screen.
        requireBinding.swipeLayout.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        // The set of notifiers joined here must match the set left in onStop, or the manager keeps
        // a reference to a stopped fragment.
        App2.getDataManager().appServices.artistManager.artistEventNotifier += this
        App2.getDataManager().appServices.artistManager.artistTracksNotifier += this
        App2.getDataManager().appServices.artistManager.listenersSource.listeners += this
        App2.getDataManager().appServices.artistManager.artistLoadNotifier += this
        App2.getDataManager().appServices.artistManager.artistSyncNotifier += this
        App2.getDataManager().appServices.artistManager.emptyNotifier += this
        App2.getDataManager().appServices.artistManager.artistPageNotifier += this
        App2.getDataManager().appServices.artistManager.updateNotifier += this
        App2.getDataManager().appServices.artistManager.simpleArtistNotifier += this
        super.onStart()
        // A load asked for in onViewCreated may have ended before this listens; its update shows it.
        onArtistUpdated(artist, Tracklist.UpdateReason.ALL)
        // The status bar is made transparent so the expanded cover can reach the top edge.
        mainActivity?.setStatusBarTransparent(true)
        showRadioTutorial()
    }

    override fun onStop() {
        super.onStop()
        App2.getDataManager().appServices.artistManager.artistEventNotifier -= this
        App2.getDataManager().appServices.artistManager.artistTracksNotifier -= this
        App2.getDataManager().appServices.artistManager.listenersSource.listeners -= this
        App2.getDataManager().appServices.artistManager.artistLoadNotifier -= this
        App2.getDataManager().appServices.artistManager.artistSyncNotifier -= this
        App2.getDataManager().appServices.artistManager.emptyNotifier -= this
        App2.getDataManager().appServices.artistManager.artistPageNotifier -= this
        App2.getDataManager().appServices.artistManager.updateNotifier -= this
        App2.getDataManager().appServices.artistManager.simpleArtistNotifier -= this
    }

    /**
     * Refills the header from the current artist. The cover is requested as a square whose side is
     * the screen width.
     */
    private fun bindArtist() {
        requireBinding.title.text = artist.getName()
        requireBinding.tags.text = artist.getTags()
        requireBinding.smallName.text = artist.getName()
        App2.getPhotoCache().loadInto(requireBinding.coverBig, artist.getAvatar())
            .resize(App2.getLayoutDimensions().screenSize.width, App2.getLayoutDimensions().screenSize.width)
            .placeholderRes(R.drawable.artist_fullsize_avatar_placeholder)
            .start()
        pillButtonHolder.setData(artist, artist)
    }

    /**
     * Shows the radio-button tutorial anchored on the pill button. Nothing happens when the page
     * says not to show it or the fragment has no main activity.
     */
    private fun showRadioTutorial() {
        if (!EntityRadioButtonTutorialPage.shouldShow(artist)) {
            return
        }
        val activity = mainActivity ?: return
        val page = EntityRadioButtonTutorialPage(activity, R.string.tutorial_mix_artist_button_text)
        showTutorial(
            page,
            requireBinding.root,
            R.id.pillButtonInclude,
            requireBinding.list,
            null,
            false
        )
    }

    /**
     * Binding and adapter are read through null checks because saving can happen after
     * onDestroyView. The adapter's data source is cast to TrackArtistListenerGroup.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        binding?.let { savedInstanceState.putFloat(MOTION_PROGRESS, it.motionLayout.progress) }
        adapter?.let { savedInstanceState.putParcelable(DATASOURCE_STATE, (it.dataSource as TrackArtistListenerGroup).saveState()) }
        savedInstanceState.putBoolean(DELETE_TRACK_FILE_CONFIRMED_STATE, isSingleTracklist())
        savedInstanceState.putBoolean(DELETE_TRACK_FROM_OTHER_TRACKLISTS_CONFIRMED_STATE, isDontShowAgain())
    }

    /**
     * Each item reached by a tab index is expected to be a TappableItem. Its tap target is sent to
     * analytics.
     */
    override fun onTabSelected(index: Int) {
        val dataSource = adapter!!.dataSource
        App2.getAnalytics().mainTapEvents.trackArtistTap(
            (dataSource[index] as TappableItem)
                .tap, false
        )
    }

    /**
     * The qid passed in is ignored. The page's own qid, taken from the arguments, is always used.
     */
    override fun playTracklistItemAt(tracklistItem: TracklistItem, id: Int, qid: String?) {
        super.playTracklistItemAt(tracklistItem, id, this.qid)
    }

    /**
     * The cast of arg follows the list type: a TracklistId for tracks, and an EntityId for albums
     * and playlists. Other types go to the base class.
     */
    override fun openFullList(arg: Any?, type: MusicPage.ListType) {
        when (type) {
            MusicPage.ListType.TRACKS -> mainActivity?.openTracklist(
                arg as TracklistId,
                type,
                qid
            )

            MusicPage.ListType.ALBUMS -> mainActivity?.openAlbumList(
                arg as EntityId,
                type,
                qid
            )

            MusicPage.ListType.PLAYLISTS -> mainActivity?.openPlaylist(
                arg as EntityId,
                qid
            )

            else -> super.openFullList(arg, type)
        }
    }

    /**
     * If the header is collapsed at all (progress above 0), it is expanded fully, the list jumps
     * to its top and true is returned. At progress 0 it does nothing and returns false.
     */
    override fun isActive2(): Boolean {
        val progress = requireBinding.motionLayout.progress
        if (progress > 0.0f) {
            requireBinding.motionLayout.progress = 0.0f
            requireBinding.list.scrollToPosition(0)
            return true
        }
        return false
    }

    override fun deleteTrack(trackId: TrackId, tracklistId: TracklistId, statInfo: TracklistSourceParams) {
        // The qualified super selects EntityActions' implementation. The stat info first passes
        // through fillStatInfo.
        super<EntityActions>.deleteTrack(trackId, tracklistId, fillStatInfo(statInfo))
    }

    override fun showTrackMenu(track: AbsTrackImpl, statInfo: TracklistSourceParams, isDeletable: Boolean) {
        super.showTrackMenu(track, fillStatInfo(statInfo), isDeletable)
    }

    override fun openArtist(artistId: ArtistId, sourceScreen: ListeningSource) {
        mainActivity?.openArtist(artistId, sourceScreen)
    }

    override fun onArtistEvent(artistId: ArtistId) {
        reloadIfThisArtist(artistId)
    }

    /**
     * Also called directly from onStart with reason ALL. The database read happens on the calling
     * thread, and the result is applied on the UI thread.
     */
    override fun onArtistUpdated(artistId: ArtistId, reason: Tracklist.UpdateReason) {
        if (artistId != artist) {
            return
        }
        val newArtist = App2.getDatabase().artistDao.getArtistView(artistId) ?: return
        requireActivity()
            .runOnUiThread { applyArtistUpdate(artistId, newArtist, reason) }
    }

    /**
     * Rechecks that the fragment is still added and shows the same artist, since either can change
     * before the posted block runs. A META update only rebinds the header and menu, while every
     * other reason also reloads the list.
     */
    private fun applyArtistUpdate(
        artistId: ArtistId,
        newArtist: ArtistView,
        reason: Tracklist.UpdateReason,
    ) {
        if (!isAdded || artistId != artist) return
        artist = newArtist
        if (reason != Tracklist.UpdateReason.META) {
            reloadIfThisArtist(newArtist)
        }
        bindArtist()
        mainActivity?.invalidateOptionsMenu()
    }

    /**
     * Hides the progress row on the calling thread, then stores the fresh view and finishes
     * loading on the UI thread. Nothing happens when the row cannot be read.
     */
    override fun onArtistChanged(artistId: ArtistId) {
        if (artistId != artist) return
        val deletedArtist = App2.getDatabase().artistDao.getArtistView(artistId) ?: return
        adapter?.setProgressShown(false)
        activity?.runOnUiThread { applyArtistLoaded(deletedArtist) }
    }

    override fun onArtistAlbums(artistId: ArtistId) {
        reloadIfThisArtist(artistId)
    }

    override fun onArtistTracks(artistId: ArtistId) {
        reloadIfThisArtist(artistId)
    }

    override fun onArtistLoad(artistId: ArtistId) {
        reloadIfThisArtist(artistId)
    }

    override fun onArtistSync(artistId: ArtistId) {
        reloadIfThisArtist(artistId)
    }

    override fun onArtistPage(params: PagedRequest<ArtistId>) {
        reloadIfThisArtist(params.entityId)
    }

    /**
     * The like item shows a check icon when the artist has the LIKED flag and an add icon
     * otherwise. onArtistUpdated invalidates the menu so this runs again after a change.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_basic, menu)
        menu.findItem(R.id.like)
            .setIcon(if (artist.getFlags().contains(Artist.Flags.LIKED)) R.drawable.ic_check else R.drawable.ic_add)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The menu dialog gets stat info enriched by fillStatInfo. This branch then falls
            // through to the base class's result.
            R.id.more -> {
                App2.getAnalytics().mainTapEvents.trackArtistTap(
                    ClickTarget.promo_menu,
                    false
                )
                val statInfo = TracklistSourceParams(ListeningSource.artist)
                ArtistMenuDialog(requireActivity(), artist, fillStatInfo(statInfo), this)
                    .show()
            }

            R.id.like -> {
                App2.getAnalytics().mainTapEvents.trackArtistTap(
                    ClickTarget.promo_add,
                    false
                )

                // Liking toggles the LIKED state through the artist manager, but only while the
                // search engine reports itself active. Otherwise a server-unavailable toast is
                // shown and the menu is left unchanged until the next update.
                if (App2.getSearchEngine().isActive()
                ) {
                    if (artist.getFlags().contains(Artist.Flags.LIKED)) {
                        App2.getDataManager().appServices.artistManager.removeFromMyMusic(artist)
                    } else {
                        val statInfo = TracklistSourceParams(ListeningSource.artist)
                        App2.getDataManager().appServices.artistManager.addToMyMusic(artist, fillStatInfo(statInfo))
                    }
                } else {
                    ToastMessage(
                        R.string.error_server_unavailable
                    ).show()
                }
                return true
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onLoaded(br: PagedRequest<ArtistId>) = reloadIfThisArtist(br.entityId)

    /**
     * Every list-changing callback ends here. Events for other artists are dropped, and the reload
     * is hopped to the UI thread when an activity is attached.
     */
    private fun reloadIfThisArtist(id: ArtistId) {
        if (id != artist) {
            return
        }
        val activity = activity
        activity?.runOnUiThread { reloadData() }
    }

    /**
     * An empty result starts another load of the same artist.
     */
    override fun onEmpty() {
        App2.getDataManager().appServices.artistManager.loadArtist(artist)
    }

    /**
     * Skips finishing the load when the view is already refreshed or the fragment is detached.
     */
    private fun applyArtistLoaded(deletedArtist: ArtistView) {
        if (!isAdded) return
        artist = deletedArtist
        if (!isRefreshed) {
            finishLoading()
        }
    }

    /**
     * A null adapter makes the range test false, so it falls into the else branch. Example: with 1
     * item the placeholder path runs. With 2 items the header transition is enabled and the pill
     * button is shown.
     */
    override fun updatePlaceholders() {
        if (adapter?.itemCount in 0..1) {
            val listener = View.OnClickListener { v -> onPlayClick(v) }
            // Posted to the pill button's view, so it runs on a later pass of the main thread.
            // showDataState therefore checks isAdded again.
            requireBinding.pillButtonInclude.root.post { showDataState(listener) }
        } else {
            requireBinding.motionLayout
                .getTransition(R.id.artistTransition)
                .setEnable(true)
            requireBinding.pillButtonInclude.root.visibility = View.VISIBLE
            statefulHelpers.hide()
        }
    }

    /**
     * Retry action for the error state: it asks the artist manager to load the artist again.
     */
    private fun onPlayClick(v: View) {
        App2.getDataManager().appServices.artistManager.loadArtist(artist)
    }

    private fun onNavigateUpClick(v: View) {
        mainActivity?.onBackPressed()
    }

    /**
     * Disables header collapsing while the list is empty. With an active search engine and an
     * incomplete load it returns, leaving the progress row. Once loading is complete it shows the
     * no-tracks state without a button. Otherwise it shows the server-unavailable state with a
     * visible retry button wired to the given listener.
     */
    private fun showDataState(listener: View.OnClickListener) {
        if (!isAdded) {
            return
        }
        requireBinding.motionLayout
            .getTransition(R.id.artistTransition)
            .setEnable(false)
        if (App2.getSearchEngine().isActive()) {
            if (!artist.getFlags().contains(Artist.Flags.LOADING_COMPLETE)) {
                return
            }
            requireBinding.pillButtonInclude.root.visibility = View.INVISIBLE
            statefulHelpers.showState(
                R.string.no_tracks_in_artist,
                R.string.try_again,
                View.GONE,
                null
            )
        } else {
            adapter?.setProgressShown(false)
            requireBinding.pillButtonInclude.root.visibility = View.INVISIBLE
            statefulHelpers.showState(
                R.string.error_server_unavailable_2,
                R.string.try_again,
                View.VISIBLE,
                listener
            )
        }
    }

    /**
     * Mutates and returns the same TracklistSourceParams. The qid, server id and entity type are filled only
     * when this page was opened with a qid.
     */
    private fun fillStatInfo(statInfo: TracklistSourceParams): TracklistSourceParams {
        val qid = this.qid
        if (qid != null) {
            statInfo.qid = qid
            statInfo.serverId = artist.getServerId()
            statInfo.entityType = "artist"
        }
        return statInfo
    }

    /**
     * Target of the deferred exit that onCreate posts when the artist row is not found.
     */
    private fun goBack() {
        mainActivity?.onBackPressed()
    }
}
