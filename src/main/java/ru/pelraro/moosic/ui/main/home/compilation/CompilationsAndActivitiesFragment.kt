/*
 * Shows the list of music activities and compilations, fed by a TrackArtistListenerGroup built
 * from MusicActivityDataSourceFactory over the current PagedRequest. On a first creation it starts
 * an activity sync and, when nothing is stored for the request's entity, a playlist load. While
 * resumed it listens to the sync's done and activity notifiers. Each event is posted to the main
 * thread and triggers reloadData, and an activity update also replaces params when its entity id
 * matches. Paging state survives recreation through the saved bundle or the previous data source.
 */
package ru.pelraro.moosic.ui.main.home.compilation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.MusicActivity
import ru.pelraro.moosic.model.entities.MusicActivityId
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.ui.base.BaseListFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter

import unnamed.MusicActivityDataSourceFactory
import unnamed.PagedRequest
import unnamed.TracklistSourceParams
import unnamed.ListeningSource
import unnamed.ClickTarget
import unnamed.DataSource3
import unnamed.CompositeDataSource
import unnamed.TrackArtistListenerGroup
import unnamed.EntityActions
import unnamed.TrackActions
import unnamed.MusicActivitySync
import unnamed.PlaylistActionsListener
import unnamed.FragmentCompilationsBinding
import ru.pelraro.moosic.App
import unnamed.App2
import unnamed.PriorityExecutors
import unnamed.PlaylistMenuDialog

class CompilationsAndActivitiesFragment : BaseListFragment(), EntityActions,
    TrackActions, MusicActivitySync.DoneListener, MusicActivitySync.ActivityListener, PlaylistActionsListener {

    companion object {

        fun newInstance(): CompilationsAndActivitiesFragment {
            return CompilationsAndActivitiesFragment()
        }
    }

    private var _binding: FragmentCompilationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    val binding get() = _binding!!
    /**
     * Starts on the all-activities entity; onActivity may swap in a newer request with the same
     * entity id.
     */
    private var params: PagedRequest<MusicActivityId> = PagedRequest(MusicActivity.ALL_ACTIVITIES)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCompilationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.isEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh creation, so a restore after a configuration change does not start
        // the sync or the playlist load again.
        if (savedInstanceState == null) {
            App2.getDataManager().appServices.musicActivitySync.syncActivities()
            // The playlist load is skipped when the database already holds playlists for this
            // entity.
            if (App2.getDatabase().playlistDao.countByEntity(params.entityId, "") == 0) {
                App2.getDataManager().appServices.musicActivitySync.loadAllPlaylists(params, 30, "null")
            }
        }
    }

    override fun createDataSource(
        adapter: MusicListAdapter,
        oldDataSource: DataSource3?,
        savedInstanceState: Bundle?
    ): DataSource3 {
        // A saved bundle takes priority. Otherwise the state comes from the previous data source
        // if it is a TrackArtistListenerGroup, and it is null when neither applies.
        val dataSourceState = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<CompositeDataSource.PagingState>("datasource_state")
        } else {
            (oldDataSource as? TrackArtistListenerGroup)?.saveState()
        }

        return TrackArtistListenerGroup(
            MusicActivityDataSourceFactory(params, this),
            adapter,
            this,
            dataSourceState
        )
    }

    override fun getSourceScreen(position: Int): ListeningSource {
        // Requires the adapter to be set and backed by a TrackArtistListenerGroup; otherwise this
        // throws.
        return (adapter!!.dataSource as TrackArtistListenerGroup).getDataSource(position).sourceScreen
    }

    override val titleResId: Int
        get() = R.string.compilations

    override fun onResume() {
        super.onResume()
        App2.getDataManager().appServices.musicActivitySync.doneNotifier += this
        App2.getDataManager().appServices.musicActivitySync.activityNotifier += this
        // The sync started in onCreate may have ended before these listeners were added.
        reloadData()
    }

    override fun onPause() {
        super.onPause()
        // Removing the same listeners that onResume added keeps the fragment from being notified
        // while paused.
        App2.getDataManager().appServices.musicActivitySync.doneNotifier -= this
        App2.getDataManager().appServices.musicActivitySync.activityNotifier -= this
    }

    override fun onDone() {
        // Posting to the main handler runs reloadData on the main thread, whatever thread the sync
        // calls onDone from.
        PriorityExecutors.mainHandler.post { reloadData() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPlaylistLongClick(playlistId: PlaylistId, position: Int) {
        val activity = requireActivity()
        // The stats info carries the source for the long-pressed position, which the menu dialog
        // receives.
        val statInfo = TracklistSourceParams(getSource(position))
        PlaylistMenuDialog(activity, playlistId, statInfo, this).show()
    }

    override fun onTabSelected(position: Int) {
        App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.marketing_playlists_full_list)
    }

    override fun onActivity(params: PagedRequest<MusicActivityId>) {
        PriorityExecutors.mainHandler.post {
            // only take the update if it belongs to the activity set shown here
            if (this.params.entityId == params.entityId) {
                this.params = params
                reloadData()
            }
        }
    }

}
