/*
 * Shows one album's screen: a collapsible header with the name, artist line and cover, a track
 * list, the toolbar actions and the empty or error states. onCreate loads the album view from the
 * database, and onViewCreated binds the header and, on a fresh start, asks the album repository to
 * refresh. Between onResume and onPause the fragment listens to six repository notifiers. Each
 * callback filters by album id and hops to the UI thread, then uses a companion helper to reload
 * the list or rebind the header. Track actions go through the album's permission checks before
 * reaching the inherited behavior, or show a restriction instead.
 */
package ru.pelraro.moosic.ui.album

import unnamed.PriorityExecutors
import android.annotation.SuppressLint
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
import ru.pelraro.moosic.model.entities.AbsTrackImpl
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.BaseMusicFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import ru.pelraro.moosic.ui.tutorial.pages.EntityRadioButtonTutorialPage
import ru.pelraro.moosic.ui.utils.BackgroundUtils
import ru.pelraro.utils.PillButtonHolder
import unnamed.AlbumBinding
import unnamed.AlbumMenuCallback
import unnamed.AlbumMenuDialog
import unnamed.AlbumRepository
import unnamed.ClickTarget
import ru.pelraro.moosic.App
import unnamed.App2
import unnamed.CompositeDataSource
import unnamed.TrackArtistListenerGroup
import unnamed.CrossfadeDrawable
import unnamed.DataSource3
import unnamed.DownloadState
import unnamed.EntityActions
import unnamed.EntityLoader
import unnamed.LayoutDimensions
import unnamed.ListOpener
import unnamed.ListeningSource
import unnamed.PagedRequest
import unnamed.TappableItem
import unnamed.ToastMessage
import unnamed.TrackActions
import unnamed.TrackMenuDialog
import unnamed.TextFormatter
import unnamed.TracklistSourceParams
import unnamed.applyWindowInsetsListener
import unnamed.getBottomInset

class AlbumFragment : BaseMusicFragment(),
    AlbumRepository.TracklistListener,
    AlbumRepository.AlbumTracksListener,
    AlbumRepository.AlbumSavedListener,
    AlbumRepository.AlbumMetaListener,
    EntityLoader.Listener<AlbumId>,
    EntityActions,
    TrackActions,
    ListOpener,
    AlbumMenuCallback,
    AlbumRepository.AlbumLoadedListener {

    /**
     * Read once when the fragment is built, from application resources, so it needs no attached
     * context; bindAlbumInfo uses it as both the width and height of the small cover.
     */
    private val listHeaderCoverSize =
        App2.getApp().getResources().getDimensionPixelSize(R.dimen.list_header_cover_size)
    private var _binding: AlbumBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView; code that may run while no view
     * exists reads _binding with safe calls instead.
     */
    private val binding
        get() = _binding!!
    /**
     * Set in onCreate, to the EMPTY placeholder when the database has no row, and replaced by
     * applyAlbumUpdate and applyAlbumRefresh when newer data arrives.
     */
    lateinit var album : AlbumView
    private lateinit var pillButtonHolder : PillButtonHolder
    /**
     * Only readable from outside; fillStatInfo and playTracklistItemAt use it, and it stays null
     * when onCreate finds no album.
     */
    var qid: String? = null
        private set
    private var isRestoring : Boolean = false

    /**
     * These two flags back the confirmation accessors below, and onSaveInstanceState writes them
     * so they survive recreation.
     */
    private var deleteTrackFileConfirmed = false
    private var deleteTrackFromOtherTracklistsConfirmed = false

    override fun isSingleTracklist(): Boolean = deleteTrackFileConfirmed

    override fun setDeleteConfirmationShown(isEnabled: Boolean) {
        deleteTrackFileConfirmed = isEnabled
    }

    override fun isDontShowAgain(): Boolean = deleteTrackFromOtherTracklistsConfirmed

    override fun setDontAskAgain(value: Boolean) {
        deleteTrackFromOtherTracklistsConfirmed = value
    }

    /**
     * Lets the saved header progress be restored only on the first inset dispatch of each view;
     * onViewCreated sets it back to true.
     */
    private var needsAnimatorRestore = true

    override fun isLoading(): Boolean {
        return isRestoring
    }

    /**
     * Changes the passed object in place and returns it. Fields are filled only when qid is set:
     * for qid "q1" the title becomes "q1", the description becomes the album's serverId and the
     * subtitle becomes "album". The local copy of qid gives a smart cast to non-null.
     */
    private fun fillStatInfo(statInfo: TracklistSourceParams) : TracklistSourceParams {
        val qid = qid
        if (qid != null) {
            statInfo.title = qid
            statInfo.description = album.serverId
            statInfo.subtitle = "album"
        }
        return statInfo
    }

    /**
     * When the id has no database row, album is still set to EMPTY so later lifecycle code can
     * read the lateinit property without throwing. The exit is posted so that it runs after
     * onCreate has returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val albumId = requireArguments().getLong("album_id")
        val albumFromDb = App2.getDatabase().albumRepository.getViewById(albumId)
        if (albumFromDb == null) {
            album = AlbumView.getEMPTY()
            PriorityExecutors.mainHandler.post { exitOnMissingAlbum(this) }
            return
        }
        album = albumFromDb
        qid = requireArguments().getString("qid")
        // Each confirmation flag ends up false without saved state. The first keeps its field
        // default, and the second uses the elvis default.
        if (savedInstanceState != null) {
            deleteTrackFileConfirmed = savedInstanceState.getBoolean("delete_track_file_confirmed_state")
        }
        deleteTrackFromOtherTracklistsConfirmed =
            savedInstanceState?.getBoolean("delete_track_from_other_tracklists_confirmed_state") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AlbumBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    /**
     * Sets up the header, toolbar and pill button, then binds the album. The first inset pass may
     * restore the saved collapse progress.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statefulHelpers.clearBackground()
        // The status bar helper's top margin has to be set in both the expanded and collapsed
        // constraint sets, or the offset would jump when the motion layout switches between them.
        view.applyWindowInsetsListener { _, insets ->
            binding.motionLayout.getConstraintSet(R.id.expanded)
                .setMargin(R.id.statusBarHelper, ConstraintSet.TOP, insets.getBottomInset())
            binding.motionLayout.getConstraintSet(R.id.collapsed)
                .setMargin(R.id.statusBarHelper, ConstraintSet.TOP, insets.getBottomInset())
            binding.motionLayout.requestLayout()

            if (needsAnimatorRestore) {
                if (savedInstanceState != null) {
                    val animatorState = savedInstanceState.getFloat("state_animator")
                    _binding?.motionLayout?.progress = animatorState
                }
                needsAnimatorRestore = false
            }
        }
        needsAnimatorRestore = true

        setHasOptionsMenu(true)
        val activity = getActivity() as AppCompatActivity

        activity.setSupportActionBar(binding.toolbar)
        val supportActionBar = activity.supportActionBar!!
        supportActionBar.title = null
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { navigateBack(activity, it) }

        pillButtonHolder = PillButtonHolder(binding.pillButtonInclude.root, album, album, this, this)
        binding.swipeRefresh.setEnabled(false)
        binding.coverBig.setImageDrawable(CrossfadeDrawable())

        bindAlbumInfo()
        updatePlaceholders()
        // On recreation the list comes back from the saved paging state in createDataSource, so
        // only a fresh start shows progress and asks for a refresh. Progress stays hidden when the
        // album already has LOADING_COMPLETE.
        if (savedInstanceState == null) {
            val adapter = getAdapter()!!
            adapter.setProgressShown(!album.flags.contains(Album.Flags.LOADING_COMPLETE))
            App2.getDataManager().appServices.albumRepository.refreshAlbumWithRelatedData(album)
        }
    }

    /**
     * Saves the header progress, the data source paging state and both confirmation flags;
     * onViewCreated, createDataSource and onCreate read them back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _binding?.let { outState.putFloat("state_animator", it.motionLayout.progress) }
        // The cast holds because createDataSource always returns a TrackArtistListenerGroup.
        (getAdapter()?.dataSource as TrackArtistListenerGroup?)?.let { outState.putParcelable("datasource_state", it.saveState()) }
        outState.putBoolean("delete_track_file_confirmed_state", deleteTrackFileConfirmed)
        outState.putBoolean("delete_track_from_other_tracklists_confirmed_state", deleteTrackFromOtherTracklistsConfirmed)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * An item count of 0 or 1 counts as empty. With 1 item the empty or error path runs, and with
     * 2 items the collapse transition is enabled and the list is shown. A null adapter takes the
     * else branch.
     */
    override fun updatePlaceholders() {
        val emptyStates = 0..1
        val adapterItemCount = getAdapter()?.itemCount
        if (adapterItemCount != null && emptyStates.contains(adapterItemCount)) {
            val listener = View.OnClickListener { view -> playAlbum(this, view) }
            // Wait for layout before showing the empty or error state
            _binding?.pillButtonInclude?.root?.post { showEmptyOrError(this, listener) }
        } else {
            binding.motionLayout.getTransition(R.id.albumTransition).setEnable(true)
            // INVISIBLE rather than GONE keeps the pill button's space in the layout when the
            // album has no tracks.
            binding.pillButtonInclude.root.setVisibility(if (album.tracks > 0) View.VISIBLE else View.INVISIBLE)
            statefulHelpers.show()
        }
    }

    /**
     * Must remove exactly the six listeners that onResume adds, or the repository would keep
     * calling this fragment after it leaves the screen.
     */
    override fun onPause() {
        super.onPause()
        App2.getDataManager().appServices.albumRepository.getTracklistNotifier().minusAssign(this)
        App2.getDataManager().appServices.albumRepository.getAlbumTracksNotifier().minusAssign(this)
        App2.getDataManager().appServices.albumRepository.getListeners().listeners.minusAssign(this)
        App2.getDataManager().appServices.albumRepository.getAlbumSavedNotifier().minusAssign(this)
        App2.getDataManager().appServices.albumRepository.getAlbumMetaNotifier().minusAssign(this)
        App2.getDataManager().appServices.albumRepository.getAlbumLoadedNotifier().minusAssign(this)
    }

    private fun showRadioTutorial() {
        // Returns without effect when the tutorial page declines this album or no main activity is
        // attached.
        if (!EntityRadioButtonTutorialPage.shouldShow(album)) return
        val activity = getMainActivity() ?: return
        val host = EntityRadioButtonTutorialPage(activity, R.string.tutorial_mix_album_button_text)
        showTutorial(
            host,
            binding.rootView,
            R.id.pillButtonInclude,
            binding.list,
            null,
            false
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            // Liking needs the search engine to be active. A liked album is removed from My Music
            // and any other is added, with the stat info filled in; otherwise a server-unavailable
            // toast appears. The item counts as handled either way.
            R.id.like -> {
                App2.getAnalytics().mainTapEvents.trackAlbumTap(ClickTarget.promo_add, false)
                if (App2.getSearchEngine().isActive()) {
                    if (album.flags.contains(Album.Flags.LIKED)) {
                        App2.getDataManager().appServices.albumRepository.removeFromMyMusic(album)
                    } else {
                        App2.getDataManager().appServices.albumRepository.addToMyMusic(
                            album,
                            fillStatInfo(TracklistSourceParams(ListeningSource.album))
                        )
                    }
                } else {
                    ToastMessage(R.string.error_server_unavailable).show()
                }
                true
            }
            // Opens the album menu dialog with this fragment as its callback, then still returns
            // the base class result.
            R.id.more -> {
                App2.getAnalytics().mainTapEvents.trackAlbumTap(ClickTarget.promo_menu, false)
                AlbumMenuDialog(
                    requireActivity(),
                    album,
                    fillStatInfo(TracklistSourceParams(ListeningSource.album)),
                    this
                ).show()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs again after invalidateOptionsMenu in applyAlbumUpdate, so the like icon and title
     * follow the LIKED flag. The like item shows only when the album is available or isMy.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_basic, menu)
        menu.findItem(R.id.like).apply {
            val icon = if (album.flags.contains(Album.Flags.LIKED)) {
                R.drawable.ic_check
            } else {
                R.drawable.ic_add
            }
            setIcon(icon)
            setVisible(album.available || album.isMy)
            val textId = if (album.flags.contains(Album.Flags.LIKED)) {
                R.string.delete_from_my_music
            } else {
                R.string.add_to_my_music
            }
            setTitle(App2.getApp().getText(textId))
        }

        menu.findItem(R.id.more).setTitle(App2.getApp().getText(R.string.album_menu))
    }

    /**
     * Fills every header view from the current album, so it can be called again after album is
     * replaced.
     */
    @SuppressLint("SetTextI18n")
    fun bindAlbumInfo() {
        binding.title.text = album.name
        binding.smallName.text = album.name
        val smallLabelResoueceId = if (album.flags.contains(Album.Flags.COMPILATION)) {
            R.string.compilation
        } else {
            R.string.album
        }
        binding.smallLabel.setText(smallLabelResoueceId)
        // The artist line is hidden, keeping its space, only when both the artist name and the
        // year are empty.
        val isEmptyInfo = album.artistName.isEmpty() && album.year.isNullOrEmpty()
        binding.artist.setVisibility(if (isEmptyInfo) View.INVISIBLE else View.VISIBLE)
        val thickSeparator = getString(R.string.thick_separator_with_spaces)
        // For artist "A" and year "2001" the text is "A", the thick separator, then "2001"; a null
        // or empty year leaves just "A".
        val infoText = if (album.year.isNullOrEmpty()) album.artistName else album.artistName + thickSeparator + album.year
        binding.artist.text = TextFormatter.INSTANCE.withExplicitMark(
            infoText,
            album.flags.contains(Album.Flags.EXPLICIT),
            false
        )
        binding.artist.requestLayout()

        val coverSize = listHeaderCoverSize
        App2.getPhotoCache().loadInto(binding.coverSmall, album.cover)
            .placeholderRes(R.drawable.ic_album_48)
            .setSize(LayoutDimensions.Size(coverSize, coverSize))
            .addTransform(
                App2.getLayoutDimensions().coverCornerRadius,
                App2.getLayoutDimensions().coverCornerRadius
            )
            .start()
        // The large background gets a blurred copy of the same cover, sized to the screen, drawn
        // through the CrossfadeDrawable set in onViewCreated.
        BackgroundUtils.loadBlurredPhoto(binding.coverBig, album.cover, App2.getLayoutDimensions().screenSize)
        // The holder must already be built, so this call needs onViewCreated to have created
        // pillButtonHolder first.
        pillButtonHolder.setData(album, album)
    }

    override fun onTabSelected(position: Int) {
        // Expects the item at this position to be a TappableItem; any other type makes the cast
        // throw.
        val item = getAdapter()!!.dataSource[position] as TappableItem
        App2.getAnalytics().mainTapEvents.trackAlbumTap(item.tap, false)
    }

    /**
     * Any progress above 0 counts as collapsed. For example, at 0.4 the header snaps back to
     * expanded, the list scrolls to the top and the press is consumed. At 0 it returns false and
     * normal back handling runs.
     */
    override fun handleBackPress(): Boolean {
        val progress = binding.motionLayout.progress
        var handled = false
        if (progress > 0.0f) {
            binding.motionLayout.progress = 0.0f
            binding.list.scrollToPosition(0)
            handled = true
        }
        return handled
    }

    /**
     * Every row belongs to the album, so the position is ignored.
     */
    override fun getTracklistIdAt(position: Int): TracklistId? {
        return album
    }

    override fun getListeningSource(position: Int): ListeningSource = getSourceScreen(position)

    /**
     * Asks the group for the child data source that owns this position and returns that source's
     * screen.
     */
    override fun getSourceScreen(position: Int): ListeningSource {
        val dataSource = getAdapter()!!.dataSource as TrackArtistListenerGroup
        return dataSource.getDataSource(position).sourceScreen
    }

    companion object {
        /**
         * Arguments hold only the id and qid; onCreate reloads the album view from the database
         * using them.
         */
        fun newInstance(album: AlbumId, qid: String?): AlbumFragment {
            val fragment = AlbumFragment()
            val args = Bundle()
            args.putLong("album_id", album._id)
            args.putString("qid", qid)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Used as the retry listener of the error state; the view is ignored and the album refresh
         * is asked for again.
         */
        private fun playAlbum(holder: AlbumFragment, view: View) {
            App2.getDataManager().appServices.albumRepository.refreshAlbumWithRelatedData(holder.album)
        }

        /**
         * The helpers below run later through runOnUiThread, so they check isAdded, since the
         * fragment may have been detached in the meantime.
         */
        private fun refreshOnTracksChanged(fragment: AlbumFragment) {
            if (fragment.isAdded) {
                fragment.reloadData()
            }
        }

        private fun refreshOnAlbumChanged(fragment: AlbumFragment) {
            if (fragment.isAdded) {
                fragment.reloadData()
            }
        }

        /**
         * A null view means the album is no longer in the database, so a denied toast is shown and
         * the activity goes back. A META update only rebinds the header and the menu, while any
         * other reason also reloads the list.
         */
        private fun applyAlbumUpdate(
            fragment: AlbumFragment,
            view: AlbumView?,
            reason: Tracklist.UpdateReason
        ) {
            if (fragment.isAdded) {
                if (view != null) {
                    fragment.album = view
                    if (reason != Tracklist.UpdateReason.META) {
                        fragment.reloadData()
                    }
                    fragment.bindAlbumInfo()
                    fragment.getMainActivity()?.invalidateOptionsMenu()
                } else {
                    ToastMessage(R.string.album_is_denied).show()
                    fragment.getMainActivity()?.onBackPressed()
                }
            }
        }

        private fun exitOnMissingAlbum(fragment: AlbumFragment) {
            fragment.getMainActivity()?.onBackPressed()
        }

        private fun refreshOnLoaderUpdate(fragment: AlbumFragment) {
            if (fragment.isAdded) {
                fragment.reloadData()
            }
        }

        private fun refreshOnAlbumUpdated(fragment: AlbumFragment) {
            if (fragment.isAdded) {
                fragment.reloadData()
            }
        }

        /**
         * Replaces the album and re-evaluates placeholders without reloading the list.
         */
        private fun applyAlbumRefresh(fragment: AlbumFragment, view: AlbumView?) {
            if (!fragment.isAdded || view == null) {
                return
            }
            fragment.album = view
            fragment.updatePlaceholders()
        }

        private fun navigateBack(activity: AppCompatActivity, view: View) {
            activity.onBackPressed()
        }

        /**
         * Returns early if the view was destroyed before this posted call ran.
         */
        private fun showEmptyOrError(
            fragment: AlbumFragment,
            onClickListener: View.OnClickListener
        ) {
            if (fragment._binding == null) return
            // The collapse transition is disabled while the empty or error state is shown, and
            // re-enabled in updatePlaceholders once items exist.
            fragment.binding.motionLayout.getTransition(R.id.albumTransition).setEnable(false)

            // While the search engine is active, the no-tracks state shows only once loading is
            // complete. Before that it returns and leaves the progress shown.
            if (App2.getSearchEngine().isActive()) {
                if (fragment.album.flags.contains(Album.Flags.LOADING_COMPLETE)) {
                    fragment.binding.pillButtonInclude.root.setVisibility(View.INVISIBLE)
                    fragment.statefulHelpers.showState(
                        R.string.no_tracks_in_album,
                        R.string.try_again,
                        8,
                        null
                    )
                    return
                }
                return
            }

            // With the search engine inactive, progress is hidden and the server-unavailable state
            // is shown with the retry listener.
            fragment.getAdapter()?.setProgressShown(false)

            fragment.binding.pillButtonInclude.root.setVisibility(View.INVISIBLE)
            fragment.statefulHelpers.showState(
                R.string.error_server_unavailable_2,
                R.string.try_again,
                0,
                onClickListener
            )
        }
    }


    /**
     * Paging state comes from the saved bundle on recreation, or otherwise from the previous data
     * source if it was a TrackArtistListenerGroup, so pages load again from where they were.
     */
    override fun createDataSource(
        adapter: MusicListAdapter,
        dataSource: DataSource3?,
        savedInstanceState: Bundle?
    ): DataSource3 {
        val state = if (savedInstanceState != null) {
            savedInstanceState.getParcelable("datasource_state") as CompositeDataSource.PagingState?
        } else {
            ((dataSource as? TrackArtistListenerGroup)?.saveState())
        }

        return TrackArtistListenerGroup(
            AlbumDataSourceFactory(album, this),
            adapter,
            this,
            state
        )
    }

    override fun openArtist(artist: ArtistId, source: ListeningSource) {
        val activity = getMainActivity() ?: return
        activity.openArtist(artist, source)
    }

    override fun openAlbum(albumId: AlbumId, sourceScreen: ListeningSource) {
        getMainActivity()?.openAlbum(albumId, sourceScreen)
    }

    /**
     * The passed qid is replaced by the fragment's own qid, so playback started here always
     * reports the qid this screen was opened with.
     */
    override fun playTracklistItemAt(
        tracklist: TracklistItem,
        position: Int,
        qid: String?
    ) {
        super.playTracklistItemAt(tracklist, position, this.qid)
    }

    /**
     * Events for other albums are ignored. The database is read on the calling thread, and only
     * applying the result moves to the UI thread. Without an activity the event is dropped.
     */
    override fun onTracklistUpdated(tracklist: AlbumId, reason: Tracklist.UpdateReason) {
        if (tracklist != album) return
        val albumFromDb = App2.getDatabase().albumRepository.getViewById(tracklist._id)
        val activity = getActivity()
        if (activity != null) {
            activity.runOnUiThread { applyAlbumUpdate(this, albumFromDb, reason) }
        }
    }

    override fun onAlbumTracksChanged(tracklist: AlbumId) {
        if (tracklist != album) return
        val activity = getActivity()
        if (activity != null) {
            activity.runOnUiThread { refreshOnTracksChanged(this@AlbumFragment) }
        }
    }

    override fun onAlbumMetaChanged(tracklist: AlbumId) {
        if (tracklist != album) return
        val activity = getActivity()
        if (activity != null) {
            activity.runOnUiThread { refreshOnAlbumChanged(this@AlbumFragment) }
        }
    }

    override fun onAlbumSaved(album: AlbumId) {
        if (album != this.album) return
        val activity = getActivity()
        if (activity != null) {
            activity.runOnUiThread { refreshOnAlbumUpdated(this@AlbumFragment) }
        }
    }

    /**
     * Hides the progress indicator and refreshes the album and placeholders, without reloading the
     * list.
     */
    override fun onAlbumLoaded(album: AlbumId) {
        if (album != this.album) return
        val albumFromDb = App2.getDatabase().albumRepository.getViewById(album._id)
        val activity = getActivity()
        if (activity != null) {
            activity.runOnUiThread {
                getAdapter()?.setProgressShown(false)
                applyAlbumRefresh(this@AlbumFragment, albumFromDb)
            }
        }
    }

    /**
     * Page loads for other entities are ignored; a match reloads the list.
     */
    override fun onLoaded(params: PagedRequest<AlbumId>) {
        if (params.entityId != album) return
        val activity = getActivity()
        if (activity != null) {
            activity.runOnUiThread { refreshOnLoaderUpdate(this@AlbumFragment) }
        }
    }

    /**
     * Expects the id to be a TracklistItem. Deleting proceeds when the album is AVAILABLE or the
     * track downloaded successfully, with the stat info filled in. Otherwise the restriction is
     * shown, or nothing happens without a main activity.
     */
    override fun deleteTrack(
        trackId: TrackId,
        tracklistId: TracklistId,
        statInfo: TracklistSourceParams
    ) {
        val tracklistItem = trackId as TracklistItem
        if (album.albumPermission == Album.AlbumPermission.AVAILABLE || tracklistItem.downloadState == DownloadState.SUCCESS) {
            // Several supertypes declare deleteTrack, so the EntityActions one is named
            // explicitly.
            super<EntityActions>.deleteTrack(trackId, tracklistId, fillStatInfo(statInfo))
        } else {
            (this.getMainActivity() ?: return).showTrackRestriction(
                tracklistItem as AbsTrackImpl,
                false,
                album.albumTrackPermission
            )
        }
    }
    /**
     * Sends the menu click event first, then builds the dialog with the caller's restriction flag
     * and the album's track permission.
     */
    override fun showTrackMenu(track: AbsTrackImpl, statInfo: TracklistSourceParams, behaviorFlag: Boolean) {
        App2.getAnalytics().sendEvent("Track.MenuClick", 0L, statInfo.listeningSource.name, "")
        val activity = getMainActivity() ?: return
        TrackMenuDialog.Builder(
            activity,
            track,
            fillStatInfo(statInfo),
            this
        ).setRestricted(behaviorFlag)
            .setPermission(album.albumTrackPermission)
            .setArtistName(track.artistName)
            .setTitle(track.name)
            .build()
            .show()
    }

    /**
     * Registers the same six listeners that onPause removes, before calling super.onResume.
     */
    override fun onResume() {
        App2.getDataManager().appServices.albumRepository.getTracklistNotifier().plusAssign(this)
        App2.getDataManager().appServices.albumRepository.getAlbumTracksNotifier().plusAssign(this)
        App2.getDataManager().appServices.albumRepository.getListeners().listeners.plusAssign(this)
        App2.getDataManager().appServices.albumRepository.getAlbumSavedNotifier().plusAssign(this)
        App2.getDataManager().appServices.albumRepository.getAlbumMetaNotifier().plusAssign(this)
        App2.getDataManager().appServices.albumRepository.getAlbumLoadedNotifier().plusAssign(this)
        super.onResume()
        // A load asked for in onViewCreated may have ended before this listens; its update shows it.
        requireView().post { onTracklistUpdated(album, Tracklist.UpdateReason.ALL) }
        // The album screen draws under a transparent status bar, which is why onViewCreated
        // offsets the header by the window inset.
        getMainActivity()?.setStatusBarTransparent(true)

        showRadioTutorial()
    }

    /**
     * Playback needs the album to be AVAILABLE; any other permission shows the restriction for
     * this item instead.
     */
    override fun playTracklist(tracklistItem: TracklistItem, index: Int) {
        if (album.albumPermission == Album.AlbumPermission.AVAILABLE) {
            super.playTracklist(tracklistItem, index)
        } else {
            (this.getMainActivity() ?: return).showTrackRestriction(tracklistItem, false, album.albumTrackPermission)
        }
    }
    /**
     * A track that is already liked passes this check even on an album that is not AVAILABLE, so
     * it can still be unliked.
     */
    override fun toggleLike(track: AbsTrackImpl, statInfo: TracklistSourceParams, playlistId: PlaylistId?) {
        if (album.albumPermission == Album.AlbumPermission.AVAILABLE || track.flags.contains(MusicTrack.Flags.LIKED)) {
            super.toggleLike(track, statInfo, playlistId)
        } else {
            (this.getMainActivity() ?: return).showTrackRestriction(
                track,
                false,
                album.albumTrackPermission
            )
        }
    }
}
