/*
 * Shows a filterable, paged list of listeners for one artist, album, playlist or home music page,
 * identified by an id and a type string kept in the fragment arguments. On creation the type
 * string selects both the shared loader that fetches listeners and the database lookup that
 * resolves the entity, and the resolved id becomes the paged request. The fragment subscribes to
 * the loader only while resumed. Each load notification for the same entity refreshes the list on
 * the UI thread.
 */
package ru.pelraro.moosic.ui.listeners

import android.os.Bundle
import android.view.View
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.HomeMusicPageId
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.ui.base.BaseFilterListFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.App2
import unnamed.ClickTarget
import unnamed.CrashReporter
import unnamed.DataSource3
import unnamed.EntityLoader
import unnamed.ListenersDataSource
import unnamed.ListeningSource
import unnamed.PagedRequest
import unnamed.PersonScreen
import unnamed.PriorityExecutors

class ListenersFragment : BaseFilterListFragment(), PersonScreen, EntityLoader.Listener<EntityId> {
    companion object {
        /**
         * The id and type are the only arguments, and onCreate and the title both read them back,
         * so both keys must be set.
         */
        fun newInstance(entityId: EntityId): ListenersFragment {
            val args = Bundle().apply {
                putLong("extra_entity_id", entityId._id)
                putString("extra_entity_type", entityId.entityType)
            }
            return ListenersFragment().apply { arguments = args }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readEntityArguments(arguments)
    }

    /**
     * Ignores its parameter and reads the fragment's own arguments, so a missing type string
     * throws. Each known type assigns the loader and looks up the entity. An unknown type leaves
     * the loader unassigned and yields null, which takes the not-found path.
     */
    private fun readEntityArguments(args: Bundle?) {

        val id = requireArguments().getLong("extra_entity_id")
        val type = requireArguments().getString("extra_entity_type")!!
        val entityId = when (type) {
            "Artists" -> {
                listenersContentManger = App2.getDataManager().appServices.artistManager.listenersSource as EntityLoader<EntityId>
                App2.getDatabase().artistDao.getById(id)
            }
            "Albums" -> {
                listenersContentManger = App2.getDataManager().appServices.albumRepository.getListeners() as EntityLoader<EntityId>
                App2.getDatabase().albumRepository.getById(id)
            }
            "Playlists" -> {
                listenersContentManger = App2.getDataManager().appServices.playlistRepository.tracklistSignal as EntityLoader<EntityId>
                App2.getDatabase().playlistDao.getById(id)
            }
            "HomeMusicPages" -> {
                listenersContentManger = App2.getDataManager().appServices.homeContentSync.pageLoader as EntityLoader<EntityId>
                App2.getDatabase().homePageDao.getById(id)
            }
            else -> null
        }

        // When no entity is found, the error is recorded and the host activity is asked to go back
        // instead of loading anything.
        if (entityId == null) {
            CrashReporter.INSTANCE.recordCrash(IllegalArgumentException("Entity not found: $type $id"))
            mainActivity?.onBackPressed()
        } else {
            params = PagedRequest(entityId)
            // Posting defers the first load until the main thread finishes its current work, after
            // onCreate has returned and both lateinit fields are set.
            PriorityExecutors.mainHandler.post { reload() }
        }
    }

    private var ready: Boolean = false

    private lateinit var params: PagedRequest<EntityId>

    private lateinit var listenersContentManger: EntityLoader<EntityId>

    val isReady: Boolean
        get() = ready

    /**
     * Replaces the request with a fresh one for the same entity, dropping the paging state of the
     * old one. It then rebuilds the list and clears the pull-to-refresh spinner.
     */
    override fun reload() {
        super.reload()
        // The progress row stays until onLoaded reports whether the request is exhausted.
        adapter?.setProgressShown(true)
        params = PagedRequest(params.entityId)
        reloadData()
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Home music pages get a friends-listening title, the other three types share one title, and
     * any other type throws.
     */
    override val titleResId: Int
        get() = when (requireArguments().getString("extra_entity_type")!!) {
            "Artists" -> R.string.listeners
            "Albums" -> R.string.listeners
            "Playlists" -> R.string.listeners
            "HomeMusicPages" -> R.string.feed_page_subtitle_friends_listen
            else -> throw IllegalArgumentException("Unknown entity type in argument")
        }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so load callbacks reach this fragment only while it is resumed.
        listenersContentManger.listeners -= this
    }

    override fun onResume() {
        listenersContentManger.listeners += this
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshContent()
    }

    /**
     * The adapter and callback are unused. The data source gets the current request, the filter
     * text and the same loader this fragment listens to.
     */
    override fun createDataSource(adapter: MusicListAdapter, callback: DataSource3?, savedInstanceState: Bundle?): DataSource3 {
        return ListenersDataSource(params, filterText, listenersContentManger, this)
    }

    /**
     * The position is ignored, and every row reports the data source's screen.
     */
    override fun getSourceScreen(position: Int): ListeningSource {
        val adapter = adapter!!
        return adapter.dataSource.sourceScreen
    }

    /**
     * Reports a full-list tap to analytics with the event that matches the entity's type. An id of
     * any other type sends nothing.
     */
    override fun onTabSelected(position: Int) {
        val id = params.entityId
        if (id is ArtistId) {
            App2.getAnalytics().mainTapEvents.trackArtistTap(ClickTarget.fans_full_list, false)
        } else if (id is AlbumId) {
            App2.getAnalytics().mainTapEvents.trackAlbumTap(ClickTarget.fans_full_list, false)
        } else if (id is PlaylistId) {
            App2.getAnalytics().mainTapEvents.trackPlaylistTap(ClickTarget.fans_full_list, false)
        } else if (id is HomeMusicPageId) {
            App2.getAnalytics().mainTapEvents.trackFriendsListening(ClickTarget.friends_listening_full_list)
        }
    }

    /**
     * The loader is shared, so notifications for other entities are ignored. The views are touched
     * on the UI thread and skipped if the fragment was detached in the meantime. Progress stays
     * visible until the request is exhausted.
     */
    override fun onLoaded(params: PagedRequest<EntityId>) {
        if (params.entityId == this.params.entityId) {
            this.activity?.runOnUiThread {
                if (isAdded) {
                    reloadData()
                    adapter?.setProgressShown(!params.isExhausted)
                }
            }
        }
    }
}
