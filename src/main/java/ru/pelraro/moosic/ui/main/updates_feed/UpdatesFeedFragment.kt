/*
 * Shows the updates feed screen, wires its rows' clicks to navigation and feed actions, and keeps
 * the list in step with syncs run by the updates feed manager. UpdatesFeedDataSource supplies the
 * rows, and the binding lives only between onCreateView and onDestroyView. onResume subscribes to
 * sync completion, then either starts a sync or reloads cached data, and onPause unsubscribes.
 * When a sync finishes the list is reloaded and the newest shown event is marked watched, which
 * also happens on onStop. updatePlaceholders picks between the list, a loading state and error
 * states from the sync timestamp, the search engine state and isRefreshed.
 */
package ru.pelraro.moosic.ui.main.updates_feed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import java.util.Locale
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.AuthorType
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.BaseMusicFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.AlbumMenuCallback
import unnamed.App2
import unnamed.DataSource3
import unnamed.EntityActions
import unnamed.FrUpdatesFeedBinding
import unnamed.ListOpener
import unnamed.ListeningSource
import unnamed.PlaylistActionsListener
import unnamed.PriorityExecutors
import unnamed.TappableItem
import unnamed.ToastMessage
import unnamed.TrackActions
import unnamed.UpdatesFeedDataSource
import unnamed.UpdatesFeedCallback
import unnamed.UpdatesFeedManager

class UpdatesFeedFragment : BaseMusicFragment(), EntityActions, ListOpener, UpdatesFeedCallback,
    AlbumMenuCallback, PlaylistActionsListener, TrackActions, UpdatesFeedManager.SyncFinishedListener
    {

    companion object {
        fun newInstance(): UpdatesFeedFragment {
            return UpdatesFeedFragment()
        }
    }

    // Throws if read before onCreateView or after onDestroyView, while binding is null.
    private val requireBinding get() = binding!!
    private var binding: FrUpdatesFeedBinding? = null

    override fun createDataSource(
        adapter: MusicListAdapter,
        previous: DataSource3?,
        bundle: Bundle?
    ): DataSource3 = UpdatesFeedDataSource(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrUpdatesFeedBinding.inflate(
            inflater,
            container,
            false
        )
        return requireBinding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onEventClick(event: UpdatesFeedEventBlock) {
        when (event.authorType) {
            AuthorType.ARTIST -> {
                // A missing artist row ends the click silently.
                val artist = App2.getDatabase().artistDao.getById(event.authorId) ?: return
                // getListeningSource ignores its position and always returns the data source's
                // sourceScreen, so 0 is just a placeholder.
                mainActivity?.openArtist(artist, getListeningSource(0))
            }

            AuthorType.USER, AuthorType.GROUP -> {
                openUrl(event.authorUrl)
            }

            else -> {}
        }
    }

    override fun openArtist(artistId: ArtistId, sourceScreen: ListeningSource) {
        // Calls the AlbumMenuCallback default implementation by name rather than opening the
        // artist here.
        super<AlbumMenuCallback>.openArtist(artistId, sourceScreen)
    }

    override fun openAlbum(albumId: AlbumId, sourceScreen: ListeningSource) {
        mainActivity?.openAlbum(albumId, sourceScreen)
    }

    override fun onTabSelected(i: Int) {
        val ts = adapter!!
        // The row at i must be a TappableItem, or the cast throws before anything is tracked.
        App2.getAnalytics().mainTapEvents.trackWidgetTap((ts.dataSource[i] as TappableItem).tap)
    }

    override fun getEmptyFeedMessage(): Int {
        return R.string.updates_feed_empty
    }

    override fun openFullList(o: Any?, type: MusicPage.ListType) {
        when (type) {
            MusicPage.ListType.TRACKS -> {
                mainActivity?.openTracklist(o as TracklistId, type)
            }

            MusicPage.ListType.UPDATES_EVENT_PLAYLISTS_ALBUMS -> {
                mainActivity?.openPlaylistsAlbums(o as UpdatesFeedEventBlockId)
            }

            else -> {}
        }
    }

    override fun getTracklistIdAt(position: Int): TracklistId? {
        val adapter = adapter
        return adapter?.getTracklistId(position)
    }

    override fun getListeningSource(position: Int): ListeningSource {
        val adapter = adapter!!
        return adapter.dataSource.sourceScreen
    }

    override fun onResume() {
        super.onResume()
        // Registered before any sync is requested so onSyncFinished is not missed; removed again
        // in onPause.
        App2.getDataManager().appServices.updatesFeedManager.syncFinishedEvent += this
        // A feed updated after the last sync triggers a network sync. For example, an update time
        // of 200 against a sync timestamp of 150 calls onRefresh, while equal values only reload
        // cached rows.
        if (App2.getProfileVersion().updateTime.getAudioUpdatesFeed() > App2.getProfileVersion().feedScreen.lastUpdatesFeedEventsSyncTs) {
            onRefresh()
        } else {
            reloadData()
        }
        updatePlaceholders()
    }

    override fun onPause() {
        super.onPause()
        App2.getDataManager().appServices.updatesFeedManager.syncFinishedEvent -= this
    }

    override fun onHintClose(event: UpdatesFeedEventBlock, index: Int) {
        App2.getDataManager().appServices.updatesFeedManager.processEvent(event)
        // The database delete runs on the IO executor, and the row is removed on the main thread
        // only after the delete returns. The index is the one captured when the hint was closed.
        PriorityExecutors.ioExecutor.execute {
            App2.getDatabase().updatesFeedEventBlockDao.delete(event)
            PriorityExecutors.mainHandler.post {
                removeItemAt(index = index)
            }
        }
    }

    private fun removeItemAt(index: Int) {
        val adapter = adapter ?: return
        val musicDataSource = adapter.dataSource as? UpdatesFeedDataSource
        musicDataSource?.removeItem(index)
        adapter.notifyItemRemoved(index)
        // itemCount is already reduced here. For example, with 5 rows and index 2 the count is 4,
        // so rows 2 and 3 are rebound and get their new positions.
        adapter.notifyItemRangeChanged(index, adapter.itemCount - index)
    }

    override fun onRefresh() {
        refreshContent()
        App2.getDataManager().appServices.updatesFeedManager.syncUpdatesFeed()
    }

    override fun onSyncFinished() {
        // Posting to the main handler means reloadData and markFeedRead touch the adapter on the
        // main thread, whatever thread reports the sync.
        PriorityExecutors.mainHandler.post {
            refreshFeed()
        }
    }

    override fun updatePlaceholders() {
        val feedLoadedUserData: Boolean =
            App2.getProfileVersion().feedScreen.lastUpdatesFeedEventsSyncTs != 0L
        if (App2.getSearchEngine().isActive()) {
            if (feedLoadedUserData) {
                statefulHelpers.hide()
            } else if (!isRefreshed) {
                mainActivity?.setAppBarOffset(0.0f)
                statefulHelpers.show()
            } else {
                mainActivity?.setAppBarOffset(0.0f)
                statefulHelpers.showState(
                    getEmptyFeedMessage(),
                    R.string.try_again,
                    8,
                    null,
                    App2.getProfileVersion().oauthSource?.uppercase(
                        Locale.getDefault()) ?: ""
                )
            }
        } else if (isRefreshed) {
            // With the search engine unavailable after a refresh, cached data gets a toast
            // instead of the error state.
            if (feedLoadedUserData) {
                statefulHelpers.hide()
                ToastMessage(R.string.error_server_unavailable).show()
            } else {
                mainActivity?.setAppBarOffset(0.0f)
                statefulHelpers.showState(
                    R.string.error_server_unavailable_2,
                    R.string.try_again,
                    0,
                    View.OnClickListener { onRetryClick() }
                )
            }
        }
    }

    private fun refreshFeed() {
        reloadData()
        markFeedRead()
    }

    override fun onStop() {
        super.onStop()
        markFeedRead()
    }

    private fun markFeedRead() {
        val adapter = adapter
        val m: DataSource3? = adapter?.dataSource
        val source = m as? UpdatesFeedDataSource ?: return
        // A non-positive timestamp means no event was loaded, so nothing is marked watched.
        if (source.lastEventCreated > 0L) {
            App2.getDataManager().appServices.updatesFeedManager.markEventWatched(source.lastEventCreated)
        }
    }

    private fun onRetryClick() {
        onRefresh()
    }

    private fun openUrl(url: String?): Boolean {
        // A null or empty URL, or a fragment with no activity, returns false without starting
        // anything.
        if (url == null || !(url.length > 0)) return false
        val ctx = getActivity() ?: return false
        val intent =
                Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
        ctx.startActivity(intent)
        return true
    }

    override fun onLinkClick(url: String) {
        openUrl(url)
    }
}
