/*
 * Shows one playlist: a header with its title, tags, cover, owner avatar and blurred background,
 * pill buttons, and a track list built by TrackArtistListenerGroup. onCreate reads the playlist
 * from the database using the "playlist_id" argument, and the view is built only if that row
 * exists and is not DELETED. Between onResume and onPause the fragment receives repository events.
 * Each update re-reads the playlist from the database and applies it on the UI thread, but only
 * while the fragment is added. Collapse progress, the list's paging state and two confirmation
 * flags are saved and read back when the fragment is recreated.
 */
package ru.pelraro.moosic.ui.playlist

import unnamed.PriorityExecutors
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.MusicUnitId
import ru.pelraro.moosic.model.entities.MusicUnitIdImpl
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.BaseMusicFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import ru.pelraro.moosic.ui.main.MainActivity
import ru.pelraro.moosic.ui.tutorial.pages.EntityRadioButtonTutorialPage
import ru.pelraro.moosic.ui.utils.BackgroundUtils
import ru.pelraro.utils.PillButtonHolder
import unnamed.ClickTarget
import unnamed.App2
import unnamed.ArtistActions
import unnamed.CompositeDataSource
import unnamed.CoverDrawable
import unnamed.CrossfadeDrawable
import unnamed.DataSource3
import unnamed.EntityActions
import unnamed.EntityLoader
import unnamed.LayoutDimensions
import unnamed.ListOpener
import unnamed.PagedRequest
import unnamed.PlaylistActionsListener
import unnamed.PlaylistFragmentBinding
import unnamed.PlaylistMenuDialog
import unnamed.PlaylistRepository
import unnamed.ListeningSource
import unnamed.TracklistSourceParams
import unnamed.TappableItem
import unnamed.ToastMessage
import unnamed.TrackActions
import unnamed.TrackArtistListenerGroup
import unnamed.applyWindowInsetsListener
import unnamed.getBottomInset

/**
 * The four repository listener roles are registered only between onResume and onPause. The entity
 * loader's onLoaded callback refreshes the list for a matching serverId.
 */
class PlaylistFragment : BaseMusicFragment(), EntityActions,
    PlaylistRepository.UpdateListener, TrackActions, ListOpener,
    PlaylistRepository.TrackFlagListener, PlaylistActionsListener,
    PlaylistRepository.PlaylistListener, EntityLoader.Listener<PlaylistId> {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws through !!
     * outside that window, so callers must run while the view exists.
     */
    private var viewBinding: PlaylistFragmentBinding? = null
    private val binding: PlaylistFragmentBinding get() = viewBinding!!

    /**
     * Created in onViewCreated. updateHeader calls setData on it, so updateHeader must not run
     * before onViewCreated.
     */
    private lateinit var pillButtonHolder: PillButtonHolder
    private var isActive = false
    private var deleteTrackFileConfirmed = false
    private var deleteTrackFromOtherTracklistsConfirmed = false

    override fun openArtist(artistId: ArtistId, sourceScreen: ListeningSource) {
        ArtistActions.Defaults.openArtist(this, artistId, sourceScreen)
    }

    /**
     * Returns the delete-track-file confirmation flag, which is saved in onSaveInstanceState and
     * read back in onCreate.
     */
    override fun isSingleTracklist(): Boolean = deleteTrackFileConfirmed

    override fun setDeleteConfirmationShown(isEnabled: Boolean) {
        deleteTrackFileConfirmed = isEnabled
    }

    /**
     * Returns the other-tracklists confirmation flag, which is saved and restored the same way.
     */
    override fun isDontShowAgain(): Boolean = deleteTrackFromOtherTracklistsConfirmed

    override fun setDontAskAgain(value: Boolean) {
        deleteTrackFromOtherTracklistsConfirmed = value
    }
    /**
     * Set in onCreate, either from the database or as an empty PlaylistView. It is replaced with a
     * fresh database view whenever playlist or tracklist events match it.
     */
    lateinit var playlist: PlaylistView
    /**
     * If newInstance got a null id, "promo_id" is absent and Bundle.getLong returns 0, so this
     * wraps 0.
     */
    private lateinit var promoId: MusicUnitId

    /**
     * Makes sure the saved collapse progress is applied only on the first insets callback after
     * each view creation, even though insets can be dispatched many times.
     */
    private var needsStateRestore = true

    /**
     * Read once when the fragment is constructed. It is used as both width and height of the
     * square cover request.
     */
    private val listHeaderCoverSize =
        App2.getApp().resources.getDimensionPixelSize(R.dimen.list_header_cover_size)

    /**
     * Rebinds every header view from the current playlist. It runs on the UI thread, from
     * onViewCreated and from onTracklistUpdated.
     */
    private fun updateHeader() {
        binding.toolbarTitle.text = playlist.name
        binding.headerTitle.text = playlist.name

        // When tags are null, a generic "unknown tags" string is shown instead.
        val tags = playlist.tags
        if (tags != null) {
            binding.tags.text = tags
        } else {
            binding.tags.setText(R.string.unknown_tags)
        }

        // The cover is requested at the header size, with the playlist corner radius on both axes.
        // The playlist icon is used as the placeholder.
        App2.getPhotoCache()
            .loadInto(binding.cover, playlist.cover)
            .placeholderRes(R.drawable.ic_playlist_48)
            .setSize(LayoutDimensions.Size(listHeaderCoverSize, listHeaderCoverSize))
            .addTransform(App2.getLayoutDimensions().playlistCornerRadius, App2.getLayoutDimensions().playlistCornerRadius)
            .start()

        binding.ownerAvatar.contentDescription =
            App2.getApp().getString(R.string.author_formatted).format(playlist.owner.fullName)

        // Loads the owner avatar cropped to a circle. setSource is given a round CoverDrawable
        // built from the playlist cover.
        App2.getPhotoCache().loadInto(binding.ownerAvatar, playlist.owner.avatar)
            .setSize(App2.getLayoutDimensions().avatarPlaylistOwnerSize)
            .setSource { CoverDrawable(playlist.cover, null, isRound = true) }
            .circleCrop()
            .start()

        // Fills coverBig, which onViewCreated has already given a CrossfadeDrawable, with a
        // blurred copy of the cover at screen size.
        BackgroundUtils.loadBlurredPhoto(
            binding.coverBig,
            playlist.cover,
            App2.getLayoutDimensions().screenSize
        )

        // Passes the current playlist object to the pill buttons in both argument positions.
        pillButtonHolder.setData(playlist, playlist)
    }

    /**
     * Does nothing when the activity is null.
     */
    private fun navigateBack(activity: MainActivity?) {
        activity?.onBackPressed()
    }

    /**
     * Returns without showing anything if there is no MainActivity. The tutorial page is anchored
     * to the pill button view and the list.
     */
    private fun showRadioTutorial() {
        if (EntityRadioButtonTutorialPage.shouldShow(playlist)) {
            val activity = mainActivity ?: return
            val page = EntityRadioButtonTutorialPage(activity,
                R.string.tutorial_mix_playlist_button_text)

            showTutorial(page,
                binding.root,
                R.id.pillButtonInclude,
                binding.list, null, false)
        }
    }

    /**
     * A null adapter makes itemCount null, and null is not in 0..1, so that case takes the else
     * branch. A list with 0 or 1 items is handled as empty: the collapse transition is disabled,
     * and the pill buttons and tags are hidden.
     */
    override fun updatePlaceholders() {
        if (adapter?.itemCount in 0..1) {
            val listener = View.OnClickListener {
                App2.getDataManager().appServices.playlistRepository.loadPlaylistWithTracks(playlist)
            }

            // The empty-state UI changes are posted to the UI thread and are skipped when no
            // activity is attached. The else branch below runs on the calling thread.
            activity?.runOnUiThread {
                binding.motionLayout.getTransition(R.id.playlistTransition).setEnable(false)
                binding.pillButtonInclude.root.visibility = View.INVISIBLE
                binding.tags.visibility = View.INVISIBLE

                // With the search engine active, a fully loaded playlist shows "no tracks" with no
                // retry listener, and a partial one shows progress. Otherwise a server error is
                // shown, and its retry listener asks the repository to load the playlist again.
                if (App2.getSearchEngine().isActive()) {
                    if (playlist.flags.contains(Playlist.Flags.LOADING_COMPLETE)) {
                        statefulHelpers.showState(R.string.no_tracks_in_playlist,
                            R.string.try_again, 8, null)
                    } else {
                        adapter?.setProgressShown(true)
                    }
                } else {
                    adapter?.setProgressShown(false)
                    statefulHelpers.showState(R.string.error_server_unavailable_2,
                        R.string.try_again, 0, listener)
                }
            }
        } else {
            // The progress row stays visible until LOADING_COMPLETE is set.
            adapter?.setProgressShown(
                !playlist.flags.contains(Playlist.Flags.LOADING_COMPLETE))

            binding.motionLayout.getTransition(R.id.playlistTransition).setEnable(true)

            // The visibility depends on the playlist's track count, not on the item count. For
            // example, 5 list items with tracks == 0 still hide the pill buttons and tags.
            binding.pillButtonInclude.root.visibility =
                if (playlist.tracks > 0) View.VISIBLE else View.INVISIBLE

            binding.tags.visibility =
                if (playlist.tracks > 0) View.VISIBLE else View.INVISIBLE

            statefulHelpers.hide()
        }
    }

    /**
     * A first back press on a partly or fully collapsed header expands it, scrolls to the top and
     * consumes the event. The next press, with progress 0, returns false.
     */
    override fun handleBackPress(): Boolean {
        return if (binding.motionLayout.progress > 0) {
            binding.motionLayout.setProgress(0f)
            binding.list.scrollToPosition(0)
            true
        } else {
            false
        }
    }

    override fun isActive2() = this.isActive

    /**
     * Matches on serverId, and only a deletion closes the screen. isAdded is checked again on the
     * UI thread because the fragment may be detached by the time the runnable runs.
     */
    override fun onTrackFlagChanged(playlistId: PlaylistId, deleted: Boolean) {
        if (playlistId.serverId == playlist.serverId && deleted) {
            requireActivity().runOnUiThread {
                if (isAdded) {
                    navigateBack(mainActivity)
                }
            }
        }
    }

    override fun onTabSelected(position: Int) {
        // Assumes the item at the position is a TappableItem. Any other item type throws
        // ClassCastException.
        App2.getAnalytics().mainTapEvents.trackPlaylistTap((adapter!!.dataSource[position] as TappableItem).tap, false)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // This database read runs synchronously inside onCreate. A missing "playlist_id" is read
        // as 0.
        val view = App2.getDatabase()
            .playlistDao.getViewById(requireArguments().getLong("playlist_id"))

        promoId =
            MusicUnitIdImpl(requireArguments().getLong("promo_id"), null)

        if (view != null && !view.flags.contains(Playlist.Flags.DELETED)) {
            playlist = view

            // Without a saved bundle, this flag keeps its false default.
            if (bundle != null) {
                deleteTrackFileConfirmed = bundle.getBoolean("delete_track_file_confirmed_state")
            }

            deleteTrackFromOtherTracklistsConfirmed =
                bundle?.getBoolean("delete_track_from_other_tracklists_confirmed_state") ?: false
            return
        }

        // A placeholder PlaylistView keeps lateinit access valid. Going back is posted to the main
        // handler, so it runs after the current lifecycle callback finishes.
        playlist = PlaylistView()
        PriorityExecutors.mainHandler.post { this.navigateBack(mainActivity) }
    }

    /**
     * Rebuilt after invalidateOptionsMenu from onTracklistUpdated, so the like icon and title
     * follow the latest LIKED flag. The like item is hidden for the user's own playlists.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_basic, menu)

        menu.findItem(R.id.like).run {
            isVisible = !playlist.isOwn
            setIcon(if (playlist.flags.contains(Playlist.Flags.LIKED))
                R.drawable.ic_check else R.drawable.ic_add)
            setTitle(App2.getApp().getText(if (playlist.flags.contains(Playlist.Flags.LIKED))
                R.string.delete_from_my_music else R.string.add_to_my_music))
        }

        menu.findItem(R.id.more).run {
            setTitle(App2.getApp().getText(R.string.playlist_menu))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        if (playlist._id == 0L) {
            // An empty placeholder playlist: the fragment is about to close
            return null
        } else {
            this.viewBinding = PlaylistFragmentBinding
                .inflate(inflater, group, false)

            return binding.root
        }
    }

    /**
     * Drops the binding so the view hierarchy is not held. Any later access to binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        this.viewBinding = null
    }

    /**
     * Every position maps to this same playlist.
     */
    override fun getTracklistIdAt(position: Int): TracklistId? = this.playlist

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val currentMenuItem = item

        // Celebrity playlists report a different listening source, both to the like action and to
        // the menu dialog.
        val sourceScreen = if (playlist.flags.contains(Playlist.Flags.CELEBRITY_PLAYLIST))
            ListeningSource.main_celebs_recs_playlist else ListeningSource.playlist

        when (currentMenuItem.itemId) {
            R.id.like -> {
                App2.getAnalytics().mainTapEvents.trackPlaylistTap(ClickTarget.promo_add, false)

                // When the search engine is inactive, no repository call is made and only a toast
                // is shown. For a liked playlist the request goes to requestPlaylistAction;
                // otherwise stats are sent with the source params.
                if (App2.getSearchEngine().isActive()) {
                    if (playlist.flags.contains(Playlist.Flags.LIKED))
                        App2.getDataManager().appServices.playlistRepository.requestPlaylistAction(playlist)
                    else
                        App2.getDataManager().appServices.playlistRepository.sendPlaylistStats(playlist, TracklistSourceParams(sourceScreen))
                } else {
                    ToastMessage(R.string.error_server_unavailable).show()
                }

                return true
            }

            // After showing the dialog, this branch falls through to super.onOptionsItemSelected
            // instead of returning true.
            R.id.more -> {
                App2.getAnalytics().mainTapEvents.trackPlaylistTap(ClickTarget.promo_menu, false)

                PlaylistMenuDialog(this.requireActivity(),
                    playlist,
                    TracklistSourceParams(sourceScreen),
                    this).show()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the four registrations in onResume, so no playlist events reach this fragment
        // after onPause.
        App2.getDataManager().appServices.playlistRepository.playlistChanged -= this
        App2.getDataManager().appServices.playlistRepository.updateNotifier -= this
        App2.getDataManager().appServices.playlistRepository.trackFlagChanged -= this
        App2.getDataManager().appServices.playlistRepository.tracklistSignal.listeners -= this
    }

    /**
     * Listeners are added before super.onResume and removed in onPause, so registration and
     * removal stay paired for each resume.
     */
    override fun onResume() {
        App2.getDataManager().appServices.playlistRepository.playlistChanged += this
        App2.getDataManager().appServices.playlistRepository.updateNotifier += this
        App2.getDataManager().appServices.playlistRepository.trackFlagChanged += this
        App2.getDataManager().appServices.playlistRepository.tracklistSignal.listeners += this

        super.onResume()
        // A load asked for in onViewCreated may have ended before this listens; its update shows it.
        onTracklistUpdated(playlist, Tracklist.UpdateReason.ALL)

        mainActivity?.setStatusBarTransparent(true)

        showRadioTutorial()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must match the ones read back in onCreate, onViewCreated and createDataSource.
        viewBinding?.let { outState.putFloat("state_animator", it.motionLayout.progress) }
        // The adapter's data source is always the TrackArtistListenerGroup returned by
        // createDataSource, which makes this cast hold.
        adapter?.let {
            outState.putParcelable("datasource_state",
                (it.dataSource as TrackArtistListenerGroup).saveState())
        }
        outState.putBoolean("delete_track_file_confirmed_state", deleteTrackFileConfirmed)
        outState.putBoolean("delete_track_from_other_tracklists_confirmed_state",
            deleteTrackFromOtherTracklistsConfirmed)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        statefulHelpers.clearBackground()

        // Gives the status bar helper the same top margin, taken from getBottomInset, in both the
        // expanded and collapsed constraint sets, so it does not jump during the transition.
        // requestLayout then applies the new margins.
        view.applyWindowInsetsListener { _, windowInsets ->
            binding.motionLayout.getConstraintSet(R.id.expanded).setMargin(R.id.statusBarHelper,
                ConstraintSet.TOP, windowInsets.getBottomInset())

            binding.motionLayout.getConstraintSet(R.id.collapsed).setMargin(R.id.statusBarHelper,
                ConstraintSet.TOP, windowInsets.getBottomInset())

            binding.motionLayout.requestLayout()

            if (needsStateRestore) {
                savedInstanceState?.let {
                    binding.motionLayout.setProgress(it.getFloat("state_animator"))
                }
                needsStateRestore = false
            }
        }
        // Re-armed for each new view, so a recreated view restores its saved progress once more.
        needsStateRestore = true

        setHasOptionsMenu(true)

        // The toolbar becomes the support action bar with no title, because the title is shown
        // through toolbarTitle.
        val activity = this.activity as AppCompatActivity

        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar!!.title = null

        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { navigateBack(mainActivity) }

        // Must be created before updateHeader on the next lines, because updateHeader calls
        // setData on it.
        pillButtonHolder = PillButtonHolder(binding.pillButtonInclude.root,
            playlist, playlist, this, this)

        // Disables the swipe-to-refresh gesture.
        binding.swipeRefresh.isEnabled = false
        binding.coverBig.setImageDrawable(CrossfadeDrawable())

        updateHeader()
        updatePlaceholders()

        // Only on first creation are the load and the share banner sync requested. After
        // recreation, the list resumes from the paging state that createDataSource reads from the
        // bundle.
        if (savedInstanceState == null) {
            if (!playlist.flags.contains(Playlist.Flags.LOADING_COMPLETE)) {
                adapter!!.setProgressShown(true)
            }

            App2.getDataManager().appServices.playlistRepository.loadPlaylistWithTracks(playlist)

            if (playlist.flags.contains(Playlist.Flags.CELEBRITY_PLAYLIST)) {
                App2.getDataManager().appServices.playlistShareSyncer.syncShareBanner(playlist)
            }
        }
    }

    /**
     * Re-reads the playlist synchronously and keeps the old object if the row is gone. It does not
     * touch any views.
     */
    override fun onPlaylistChanged(playlistId: PlaylistId) {
        if (playlist != playlistId) return

        playlist = App2.getDatabase().playlistDao.getViewById(playlist._id) ?: return
    }

    override fun onTracklistUpdated(
        playlistId: PlaylistId,
        reason: Tracklist.UpdateReason
    ) {
        if (playlist != playlistId) return

        // The lookup runs on the calling thread. The result is applied on the UI thread, and only
        // if isAdded holds there.
        val view = App2.getDatabase().playlistDao.getViewById(playlist._id)

        // For a META update, only the header and the menu are refreshed and the list is not
        // reloaded. A missing row shows a "denied" toast and closes the screen.
        activity?.runOnUiThread {
            if (isAdded) {
                if (view != null) {
                    playlist = view
                    if (reason != Tracklist.UpdateReason.META) {
                        reloadData()
                    }
                    updateHeader()
                    mainActivity?.invalidateOptionsMenu()
                } else {
                    ToastMessage(R.string.playlist_is_denied).show()
                    navigateBack(mainActivity)
                }
            }
        }
    }

    override fun getListeningSource(position: Int): ListeningSource = getSourceScreen(position)

    /**
     * Each position takes its source from the sub data source that owns it in the group.
     */
    override fun getSourceScreen(position: Int): ListeningSource =
        (adapter!!.dataSource as TrackArtistListenerGroup).getDataSource(position).sourceScreen

    /**
     * Matches on serverId and reloads the list on the UI thread, but only while the fragment is
     * added.
     */
    override fun onLoaded(params: PagedRequest<PlaylistId>) {
        if (playlist.serverId != params.entityId.serverId) return

        activity?.runOnUiThread {
            if (isAdded) {
                reloadData()
            }
        }
    }

    override fun createDataSource(
        adapter: MusicListAdapter,
        previous: DataSource3?,
        bundle: Bundle?
    ): DataSource3 {
        // A saved bundle takes priority. Otherwise the state comes from the previous group. If the
        // previous source is null or of another type, the new group starts with a null state.
        val parcelable =
            if (bundle != null)
                bundle.getParcelable<CompositeDataSource.PagingState>("datasource_state")
            else
                (previous as? TrackArtistListenerGroup)?.saveState()

        return TrackArtistListenerGroup(PlaylistDataSourceFactory(playlist, this, promoId),
            adapter,
            this,
            parcelable)
    }

    companion object {
        /**
         * Stores only the playlist's _id. "promo_id" is written only when id is non-null.
         */
        fun newInstance(
            playlistId: PlaylistId,
            id: MusicUnitId?
        ): PlaylistFragment {
            val fragment = PlaylistFragment()
            val bundle = Bundle()

            bundle.putLong("playlist_id", playlistId._id)

            id?.let { bundle.putLong("promo_id", it._id) }
            fragment.arguments = bundle

            return fragment
        }
    }
}
