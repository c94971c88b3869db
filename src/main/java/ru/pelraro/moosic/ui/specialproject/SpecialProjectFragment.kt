/*
 * Shows one special project screen, loaded from the local database by the id passed in the
 * arguments. It colours a collapsing header with the project's title, cover and colours, and feeds
 * a paged list whose data source is built from the project. onResume asks the shared special
 * project controller to refresh the project. The fragment listens to that controller's notifier
 * between onStart and onStop, and each change it reports is read back from the database and
 * rebound on the UI thread. Nearly every list or track callback is passed straight to a default
 * body in EntityActions, PlayerScreenHost, ListOpener or TrackMenuView.
 */
package ru.pelraro.moosic.ui.specialproject

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.AbsTrackImpl
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumListItemView
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.DynamicPlaylistId
import ru.pelraro.moosic.model.entities.DynamicPlaylistView
import ru.pelraro.moosic.model.entities.MusicActivityId
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.MusicUnit
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.entities.RadioRootId
import ru.pelraro.moosic.model.entities.SpecialProject
import ru.pelraro.moosic.model.entities.SpecialProjectId
import ru.pelraro.moosic.model.entities.SpecialProjectView
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.DownloadableTracklist
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.BaseMusicFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter

import unnamed.App2
import unnamed.CompositeDataSource
import unnamed.CoverDrawable
import unnamed.TrackArtistListenerGroup
import unnamed.DataSource3
import unnamed.EntityActions
import unnamed.FrSpecialProjectBinding
import unnamed.ListOpener
import unnamed.ListeningSource
import unnamed.PlayerScreenHost
import unnamed.PlayerScreenHost.PlayerScreenDefaults
import unnamed.SpecialProjectController
import unnamed.SpecialProjectPagerAdapter
import unnamed.TracklistSourceParams
import unnamed.TrackMenuView
import unnamed.applyWindowInsetsListener
import unnamed.getBottomInset

/**
 * Each override below only calls a default body on a named supertype or a TrackMenuView helper.
 * Any behaviour change belongs in those implementations, not here.
 */
class SpecialProjectFragment : BaseMusicFragment(), SpecialProjectController.Listener, PlayerScreenHost,
    ListOpener, EntityActions {

    companion object {
        /**
         * The id is stored as a long under "special_id", which is the key onCreate reads. Creating
         * the fragment any other way leaves requireArguments without it.
         */
        fun newInstance(specialProjectId: SpecialProjectId): SpecialProjectFragment {
            return SpecialProjectFragment().apply {
                arguments = Bundle().apply {
                    putLong("special_id", specialProjectId.get_id())
                }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; onDestroyView clears it so the
     * fragment does not hold on to views.
     */
    private var binding: FrSpecialProjectBinding? = null

    /**
     * Throws a NullPointerException if called while no view exists. Code that can run after
     * onDestroyView, such as onSaveInstanceState, reads binding directly instead.
     */
    private fun requireBinding() = binding!!

    /**
     * Always set once onCreate has run. An empty SpecialProjectView stands in when the database
     * has no row for the id.
     */
    private lateinit var specialProject: SpecialProjectView

    /**
     * Set to true on every onViewCreated, so each new view restores the saved motion progress
     * once. The insets listener can fire many times, and later calls must not overwrite the user's
     * scroll.
     */
    private var scrollRestorePending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val id = requireArguments().getLong("special_id")
        val specialProject =  App2.getDatabase().projectDao.getView(id)
        // A missing row is replaced by an empty view rather than null. bindSpecialProject then
        // skips styling unless the project reports ready.
        this.specialProject = specialProject ?: SpecialProjectView()
    }

    override fun onTracklistMenuClick(impl: PlaylistTracklistImpl, position: Int) {
        super<EntityActions>.onTracklistMenuClick(impl, position)
    }

    override fun onPlaylistClick(id: PlaylistId, position: Int, unit: MusicUnit?) {
        super<EntityActions>.onPlaylistClick(id, position, unit)
    }

    override fun onPlaylistClick(id: DynamicPlaylistId, position: Int) {
        super<EntityActions>.onPlaylistClick(id, position)
    }

    override fun onPlaylistLongClick(id: PlaylistId, position: Int) {
        super<EntityActions>.onPlaylistLongClick(id, position)
    }

    override fun onPlaylistMenuClick(view: DynamicPlaylistView, position: Int) {
        super<EntityActions>.onPlaylistMenuClick(view, position)
    }

    override fun playTracklist(item: TracklistItem, position: Int) {
        super<EntityActions>.playTracklist(item, position)
    }

    override fun onPlaylistViewClick(view: PlaylistView) {
        super<EntityActions>.onPlaylistViewClick(view)
    }

    override fun showTrackMenu(
        impl: AbsTrackImpl,
        params: TracklistSourceParams,
        showRestrictionPopup: Boolean
    ) {
        super<EntityActions>.showTrackMenu(impl, params, showRestrictionPopup)
    }

    override fun playTrackFromTracklist(
        track: MusicTrack,
        tracklistId: TracklistId,
        params: TracklistSourceParams
    ) {
        TrackMenuView.TrackMenuViewKt.playTrackFromTracklist(this, track, tracklistId, params)
    }

    override fun deleteTrack(
        id: TrackId,
        tracklistId: TracklistId,
        params: TracklistSourceParams
    ) {
        super<EntityActions>.deleteTrack(id, tracklistId, params)
    }

    override fun toggleLike(impl: AbsTrackImpl, params: TracklistSourceParams, id: PlaylistId) {
        super<EntityActions>.toggleLike(impl, params, id)
    }

    override fun playTracklistItemAt(item: TracklistItem, position: Int, tag: String?) {
        super<EntityActions>.playTracklistItemAt(item, position, tag)
    }

    override fun showEntity(id: EntityId, params: TracklistSourceParams, id1: PlaylistId) {
        super<EntityActions>.showEntity(id, params, id1)
    }

    override fun showAlbumMenu(id: AlbumId, position: Int) {
        super<EntityActions>.showAlbumMenu(id, position)
    }

    override fun showArtistMenu(artist: Artist, position: Int) {
        super<EntityActions>.showArtistMenu(artist, position)
    }

    override fun showArtistOptions(id: ArtistId, position: Int) {
        super<EntityActions>.showArtistOptions(id, position)
    }

    override fun onPlaylistDeleteClick(id: PlaylistId, position: Int) {
        super<EntityActions>.onPlaylistDeleteClick(id, position)
    }

    override fun downloadTrack(id: TrackId) {
        super<EntityActions>.downloadTrack(id)
    }

    override fun onPlaylistDownloadClick(id: PlaylistId, position: Int) {
        super<EntityActions>.onPlaylistDownloadClick(id, position)
    }

    override fun onTrackClick(impl: AbsTrackImpl, position: Int, trackIndex: Int, flag: Boolean) {
        TrackMenuView.TrackMenuViewKt.onTrackClick(this, impl, position, trackIndex, flag)
    }

    override fun onPlaylistSourceClick(id: PlaylistId, source: ListeningSource, unit: MusicUnit?) {
        super<EntityActions>.onPlaylistSourceClick(id, source, unit)
    }

    override fun onTrackLongClick(id: TrackId, position: Int, index: Int) {
        super<EntityActions>.onTrackLongClick(id, position, index)
    }

    override fun handlePlayClick(id: PersonId, index: Int) {
        super<EntityActions>.handlePlayClick(id, index)
    }

    override fun playPerson(id: PersonId) {
        super<PlayerScreenHost>.playPerson(id)
    }

    override fun handleOpenClick(id: PersonId) {
        super<EntityActions>.handleOpenClick(id)
    }

    override fun openTracklist(impl: PlaylistTracklistImpl, source: ListeningSource) {
        super<EntityActions>.openTracklist(impl, source)
    }

    override fun openTracklist(tracklist: DownloadableTracklist, source: ListeningSource) {
        super<EntityActions>.openTracklist(tracklist, source)
    }

    override fun openCompilationActivity(id: MusicActivityId) {
        super<EntityActions>.openCompilationActivity(id)
    }

    override fun onArtistPlay(id: ArtistId, position: Int) {
        super<EntityActions>.onArtistPlay(id, position)
    }

    override fun onAlbumPlayClickAt(view: AlbumListItemView, position: Int, tag: String?) {
        super<EntityActions>.onAlbumPlayClickAt(view, position, tag)
    }

    override fun onAlbumShareClick(id: AlbumId, position: Int) {
        super<EntityActions>.onAlbumShareClick(id, position)
    }

    override fun onAlbumAddClick(id: AlbumId, position: Int) {
        super<EntityActions>.onAlbumAddClick(id, position)
    }

    override fun onAlbumRemoveClick(id: AlbumId, position: Int) {
        super<EntityActions>.onAlbumRemoveClick(id, position)
    }

    override fun onRadioRootClick(id: RadioRootId, position: Int) {
        super<EntityActions>.onRadioRootClick(id, position)
    }

    override fun onArtistClick(id: ArtistId, position: Int, unit: MusicUnit?, tag: String?) {
        super<EntityActions>.onArtistClick(id, position, unit, tag)
    }

    override fun onAlbumClick(id: AlbumId, source: ListeningSource, tag: String?) {
        super<EntityActions>.onAlbumClick(id, source, tag)
    }

    override fun onAlbumPlayClick(view: AlbumListItemView, source: ListeningSource, tag: String?) {
        super<EntityActions>.onAlbumPlayClick(view, source, tag)
    }

    fun isAlbumSaved(): Boolean {
        return EntityActions.Delegates.isAlbumSaved(this)
    }

    override fun onSpecialProjectChanged(specialProjectId: SpecialProjectId) {
        // Returns early unless the reported id is equal to the shown project, so changes to other
        // projects are ignored.
        if (specialProjectId != specialProject) return
        // Rereads the project from the database first, then hands the result to the main thread
        // for the view updates.
        val specialProject = App2.getDatabase().projectDao.getView(specialProjectId._id)
        activity?.runOnUiThread { applySpecialProject(specialProject) }
    }

    private fun applySpecialProject(specialProjectView: SpecialProjectView?) {
        // By the time the posted runnable runs, the fragment may no longer be added, and
        // requireBinding could throw. This guard drops the update instead.
        if (!isAdded) return

        // A null result, for example after the row is deleted, falls back to an empty project. The
        // header then keeps its previous styling because ready is not set.
        specialProject = specialProjectView ?: SpecialProjectView()
        bindSpecialProject()
        // Reloads the list after the new project is stored, so the data source is rebuilt from it.
        reloadData()
    }

    private fun bindSpecialProject() {
        // All header styling depends on ready. When it is false, only the requestLayout at the end
        // runs.
        if (specialProject.ready) {
            requireBinding().title.apply {
                text = specialProject.title
                setTextColor(specialProject.textColor)
            }
            requireBinding().smallTitle.apply {
                text = specialProject.title
                setTextColor(specialProject.textColor)
            }
            App2.getPhotoCache().loadInto(requireBinding().cover, specialProject.cover)
                .setSource { CoverDrawable(specialProject.cover, null) }
                .start()
            // Fades from the background colour at the bottom to 0, which is fully transparent in
            // ARGB, at the top. For example, a background of 0xFF112233 blends into the cover
            // above it.
            requireBinding().gradient.background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(
                specialProject.backgroundColor,
                    0,
            ))

            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other users of the same drawable resource.
            requireBinding().motionLayout.background.mutate()
                .setTint(specialProject.backgroundColor)

            requireBinding().toolbarView.background.mutate()
                .setTint(specialProject.backgroundColor)

            requireBinding().toolbar.navigationIcon?.mutate()
                ?.setTint(specialProject.textColor)

            // toolbarTint is shown only for projects flagged with a dark background; otherwise it
            // is GONE and takes no space.
            if (specialProject.flags.contains(SpecialProject.Flags.BACKGROUND_IS_DARK)) {
                requireBinding().toolbarTint.visibility = View.VISIBLE
            } else {
                requireBinding().toolbarTint.visibility = View.GONE
            }
        }
        // Runs even when the project is not ready, so the MotionLayout measures again after any
        // change above.
        requireBinding().motionLayout.requestLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FrSpecialProjectBinding.inflate(inflater, container, false)

        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollRestorePending = true

        // Applies the inset margin to both motion states; the saved scroll is restored only on the first pass.
        view.applyWindowInsetsListener { _, windowInsets ->
            requireBinding().motionLayout.getConstraintSet(R.id.expanded)
                .setMargin(R.id.topHelper, ConstraintSet.TOP, windowInsets.getBottomInset())
            requireBinding().motionLayout.getConstraintSet(R.id.collapsed)
                .setMargin(R.id.topHelper, ConstraintSet.TOP, windowInsets.getBottomInset())
            requireBinding().motionLayout.requestLayout()

            // savedInstanceState is the bundle from this onViewCreated call. A fresh fragment has
            // none, so the progress is left at its layout default.
            if (scrollRestorePending) {
                savedInstanceState?.let { requireBinding().motionLayout.progress = it.getFloat("state_scroll") }
                scrollRestorePending = false
            }
        }

        // Pull to refresh is turned off. Updates come only from onResume's refresh and the
        // controller's notifier.
        requireBinding().swipeRefresh.isEnabled = false
        // Throws a ClassCastException if the host is not an AppCompatActivity. The toolbar setup
        // below needs the support action bar.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(requireBinding().toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar. Clearing the
        // title leaves the binding's own title views as the only text.
        activity.supportActionBar!!.title = null
        requireBinding().toolbar.setNavigationIcon(R.drawable.ic_back)
        requireBinding().toolbar.setNavigationOnClickListener {
            activity.onBackPressed()
        }

        // Without saved state, calling onResume here starts loading and asks the controller to
        // refresh. After a restore, the project is instead read again from the database by its id
        // before binding.
        if (savedInstanceState == null) {
            onResume()
        } else {
            specialProject = App2.getDatabase().projectDao.getView(specialProject._id) ?: SpecialProjectView()
        }
        bindSpecialProject()
    }

    override fun onStart() {
        super.onStart()
        // The matching removal happens in onStop.
        App2.getDataManager().appServices.specialProjectController.notifier += this
        // Makes the status bar transparent so the coloured header can draw behind it, which fits
        // the inset margin set in onViewCreated.
        getMainActivity()?.setStatusBarTransparent(true)
    }

    override fun getSourceScreen(index: Int): ListeningSource {
        // Assumes the adapter exists and its data source is the TrackArtistListenerGroup from
        // createDataSource. The index chooses one child source, whose sourceScreen is returned.
        return (adapter!!.dataSource as TrackArtistListenerGroup).getDataSource(index).sourceScreen
    }

    override fun createDataSource(
        adapter: MusicListAdapter,
        oldDataSource: DataSource3?,
        restoreBundle: Bundle?
    ): DataSource3 {
        // The paging state comes from the restore bundle, under the key onSaveInstanceState
        // writes, when there is one. Otherwise it comes from the old group's saveState(). If
        // neither exists it is null and paging starts fresh.
        val state = if (restoreBundle != null) {
            restoreBundle.getParcelable<CompositeDataSource.PagingState>("datasource_state")
        } else {
            (oldDataSource as? TrackArtistListenerGroup)?.saveState()
        }

        // The pager adapter takes the project as it is when this runs, which is why
        // applySpecialProject stores the new view before reloading.
        return TrackArtistListenerGroup(
            SpecialProjectPagerAdapter(specialProject, this),
            adapter,
            this,
            state
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // binding may already be null if the view was destroyed before saving, so the scroll
        // progress is only written while a view exists.
        binding?.let { outState.putFloat("state_scroll", it.motionLayout.progress) }
        adapter?.let {
            outState.putParcelable(
                "datasource_state",
                (it.dataSource as TrackArtistListenerGroup).saveState())
        }
    }

    override fun getTracklistIdAt(index: Int): TracklistId {
        val adapter = (requireBinding().list.adapter as MusicListAdapter)
        // The !! makes this throw when the adapter has no tracklist at that index. Callers must
        // pass an index that holds a tracklist.
        return adapter.getTracklistId(index)!!
    }

    fun isArtistSaved(): Boolean {
        return EntityActions.Delegates.isArtistSaved(this)
    }

    override fun showMiniPlayer() {
        PlayerScreenDefaults.expandPlayer(this)
    }

    override fun hideMiniPlayer() {
        PlayerScreenDefaults.collapsePlayer(this)
    }

    override fun onResume() {
        super.onResume()
        // startLoading runs before the refresh request. The refreshed project arrives later
        // through onSpecialProjectChanged, and that path reloads the list again.
        startLoading()
        App2.getDataManager().appServices.specialProjectController.refreshSpecialProject(specialProject)
    }

    override fun onStop() {
        super.onStop()
        // Matches the registration in onStart, so changes that arrive while the fragment is
        // stopped are not applied.
        App2.getDataManager().appServices.specialProjectController.notifier -= this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun isTrackLiked(): Boolean {
        return EntityActions.Delegates.isTrackLiked(this)
    }

    fun isTrackSaved(): Boolean {
        return EntityActions.Delegates.isTrackSaved(this)
    }

    fun refreshEntities() {
        EntityActions.Delegates.refreshEntities(this)
    }

    override fun setDontAskAgain(flag: Boolean) {
        TrackMenuView.TrackMenuViewKt.setDontAskAgain(this, flag)
    }

    override fun setDeleteConfirmationShown(flag: Boolean) {
        TrackMenuView.TrackMenuViewKt.setDeleteConfirmationShown(this, flag)
    }

    override fun downloadTracklist(tracklist: DownloadableTracklist) {
        super<EntityActions>.downloadTracklist(tracklist)
    }

    override fun openFullList(o: Any?, listType: MusicPage.ListType) {
        super<ListOpener>.openFullList(o, listType)
    }
}
