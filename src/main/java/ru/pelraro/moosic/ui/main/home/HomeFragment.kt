/*
 * Home screen fragment that builds its list from a HomeScreenDataSource and reloads it whenever
 * home content sync reports a finished sync or a loaded page. That sync starts on pull-to-refresh,
 * on close, and on resume when the last sync is stale. Each listener is removed at the matching
 * point: page-loaded is held from onViewCreated to onDestroyView, while synced and watched events
 * are held from onResume to onPause. Playing, opening the track menu of, or opening the full list
 * of a recommendation-cluster page writes the current time into the profile. After each resume and
 * sync the fragment shows at most one of five tutorials, and it separately arms a scroll listener
 * for the recommended cluster tutorial.
 */
package ru.pelraro.moosic.ui.main.home

import unnamed.DimenUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.uma.musicvl.R
import ru.pelraro.moosic.api.model.MusicPageType
import ru.pelraro.moosic.model.entities.AbsTrackImpl
import ru.pelraro.moosic.model.entities.HomeMusicPage
import ru.pelraro.moosic.model.entities.MatchedPlaylistData
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.BaseMusicFragment
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import ru.pelraro.moosic.ui.main.MainActivity
import ru.pelraro.moosic.ui.tutorial.pages.CelebrityCarouselTutorialPage
import ru.pelraro.moosic.ui.tutorial.pages.FeatPersonalRadioTutorialPage
import ru.pelraro.moosic.ui.tutorial.pages.FeedFollowingHeaderTutorialPage
import ru.pelraro.moosic.ui.tutorial.pages.MiniplayerTutorialPage
import ru.pelraro.moosic.ui.tutorial.pages.RadioNavbarTutorialPage
import ru.pelraro.moosic.ui.tutorial.pages.RecommendedClusterTutorialPage
import unnamed.App2
import unnamed.EntityActions
import unnamed.FragmentHomeBinding
import unnamed.HomeContentSync
import unnamed.InsetsUtils
import unnamed.DataSource3
import unnamed.ListOpener
import unnamed.ListeningSource
import unnamed.TappableItem
import unnamed.TrackActions
import unnamed.TracklistSourceParams
import unnamed.UpdatesFeedManager
import unnamed.ViewExtensionsKt2
import unnamed.WindowInsetsExtensions

class HomeFragment : BaseMusicFragment(), EntityActions, TrackActions, ListOpener, HomeContentSync.SyncListener, HomeContentSync.PageLoadedListener, UpdatesFeedManager.WatchedListener {
    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView; read through viewBinding, which throws
     * outside that window.
     */
    private var binding: FragmentHomeBinding? = null
    /**
     * Only read by isReady; it starts false and this class never assigns it.
     */
    private var backgroundEnabled: Boolean = false
    /**
     * This flag and the next are written by the setters below, saved in onSaveInstanceState and
     * restored in onCreate.
     */
    private var deleteTrackFileConfirmed: Boolean = false
    private var deleteOtherTracklistsConfirmed: Boolean = false

    // Shows the recommended cluster tutorial once its block title becomes the first visible item
    private val recommendedClusterScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Starts at -1, the value findFirstVisibleItemPosition returns for an empty list, so
            // an empty list returns early too.
            private var lastPosition: Int = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Assumes the list uses a LinearLayoutManager; any other manager throws a
                // ClassCastException here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Only a change of the first visible item is examined, so scrolling within one
                // item does no further work.
                if (findFirstVisibleItemPosition == lastPosition) {
                    return
                }
                lastPosition = findFirstVisibleItemPosition
                // The holder is null if that position is not laid out, and then the type check
                // below fails.
                val findViewHolderForAdapterPosition =
                    recyclerView.findViewHolderForAdapterPosition(findFirstVisibleItemPosition)
                if (findViewHolderForAdapterPosition is BlockTitleItem.BlockTitleViewHolder) {
                    val payload = (findViewHolderForAdapterPosition.data2 as BlockTitleItem.Data).payload
                    // Block titles whose payload is not a HomeMusicPage are ignored.
                    val musicPage: HomeMusicPage = (payload as? HomeMusicPage) ?: return
                    if (musicPage.type == MusicPageType.recomCluster) {
                        // Without an activity it returns while still registered, so a later scroll
                        // can try again.
                        val mainActivity = mainActivity ?: return
                        val tutorial = Tutorial(
                            RecommendedClusterTutorialPage(
                                mainActivity
                            ), recyclerView, R.id.item_block_title, recyclerView, null, false
                        )
                        // The listener removes itself before showing, so one registration yields
                        // at most one tutorial. showTutorials adds it again while
                        // RecommendedClusterTutorialPage.companion.shouldShow() still holds.
                        recyclerView.removeOnScrollListener(this)
                        mainActivity.runOnUiThread(tutorial)
                    }
                }
            }
        }

    private val viewBinding: FragmentHomeBinding
        get() = binding!!

    /**
     * Delegates to the adapter; the cast assumes the list adapter is a MusicListAdapter.
     */
    override fun getTracklistIdAt(positionInDataSet: Int): TracklistId? {
        val adapter = viewBinding.list.adapter
        return (adapter as MusicListAdapter).getTracklistId(positionInDataSet)
    }

    /**
     * Returns backgroundEnabled, which stays false in this class.
     */
    override fun isReady(): Boolean {
        return this.backgroundEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment returns the root view itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: SwipeRefreshLayout = viewBinding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each inset dispatch moves the refresh layout down by the current top inset, so the list
        // starts below the status bar.
        WindowInsetsExtensions.applyWindowInsetsListener(view) { _, windowInsets -> ViewExtensionsKt2.setTopMargin(viewBinding.refresh, InsetsUtils.getTopInset(windowInsets)) }
        val dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.action_bar_height)
        val dimension: Int = DimenUtils.dpToPx(requireContext().resources, 64.0f).toInt()
        // The spinner comes to rest at the action bar height plus 64dp. For example, with a 168px
        // action bar at density 3, the target is 168 + 192 = 360px.
        viewBinding.refresh.setProgressViewEndTarget(false, dimensionPixelOffset + dimension)
        // Registered here and removed in onDestroyView, so page loads only reach a fragment that
        // has a view.
        App2.getDataManager().appServices.homeContentSync.pageLoadedNotifier.plusAssign(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        App2.getDataManager().appServices.homeContentSync.pageLoadedNotifier.minusAssign(this)
        // Cleared after super so the binding no longer holds the destroyed views.
        binding = null
    }

    override fun createDataSource(
        adapter: MusicListAdapter,
        existingSource: DataSource3?,
        arguments: Bundle?
    ): DataSource3 {
        // Progress starts visible only when isRefreshed() holds.
        if (isRefreshed()) {
            adapter.setProgressShown(true)
        } else {
            adapter.setProgressShown(false)
        }
        // Each call builds a new HomeScreenDataSource bound to this fragment.
        return HomeScreenDataSource(this)
    }

    override fun onListUpdated() {
        super.onListUpdated()
        val adapter = adapter ?: return
        val dataSource = adapter.dataSource as HomeScreenDataSource
        var readyCount = 0
        var hasPendingPage = false
        // Counts READY pages from the start up to the first pending one. With four ready pages
        // followed by a pending page, readyCount is 4 and progress is shown. With three ready then
        // pending, 3 is not greater than 3 and progress is hidden. With every page ready, nothing
        // is pending and progress is hidden.
        for (page in dataSource.pages) {
            if (!page.flags.contains(MusicPage.Flags.READY)) {
                hasPendingPage = true
                break
            }
            readyCount++
        }
        // more than three leading pages are ready while a later one is still pending
        adapter.setProgressShown(readyCount > 3 && hasPendingPage)
    }

    override fun onRefresh() {
        // Starts both the home content sync and the data manager's general sync, the latter with
        // an empty callback.
        App2.getDataManager().appServices.homeContentSync.startSync()
        App2.getDataManager().startSync {}
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // isSingleTracklist returns deleteTrackFileConfirmed and isDontShowAgain returns
        // deleteOtherTracklistsConfirmed, so these keys hold those two fields.
        outState.putBoolean("delete_track_file_confirmed_state", isSingleTracklist())
        outState.putBoolean("delete_track_from_other_tracklists_confirmed_state", isDontShowAgain())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first flag is restored only from saved state; the second falls back to false when
        // there is none.
        if (savedInstanceState != null) {
            setDeleteConfirmationShown(savedInstanceState.getBoolean("delete_track_file_confirmed_state"))
        }
        setDontAskAgain(savedInstanceState?.getBoolean("delete_track_from_other_tracklists_confirmed_state") ?: false)
    }

    override fun onResume() {
        // Both listeners are added before super.onResume and removed in onPause, so events arrive
        // only while the fragment is resumed.
        App2.getDataManager().appServices.homeContentSync.syncedNotifier.plusAssign(this)
        App2.getDataManager().appServices.updatesFeedManager.watchedEvent.plusAssign(this)
        // resync when the last home screen sync is older than an hour
        if (App2.getTimeSource().now() - App2.getProfileVersion().homeScreen.lastSyncTs > 3600000L) {
            App2.getDataManager().appServices.homeContentSync.startSync()
        }
        super.onResume()
        // Keeps the status bar opaque with no tint on the home screen.
        mainActivity?.setStatusBarTransparent(false)
        mainActivity?.setStatusBarTint(0.0f)
        showTutorials()
    }

    override fun onPause() {
        super.onPause()
        App2.getDataManager().appServices.homeContentSync.syncedNotifier.minusAssign(this)
        App2.getDataManager().appServices.updatesFeedManager.watchedEvent.minusAssign(this)
        // Drops the tutorial scroll listener; showTutorials re-adds it on the next resume if still
        // needed.
        viewBinding.list.removeOnScrollListener(this.recommendedClusterScrollListener)
    }

    override fun getSourceScreen(position: Int): ListeningSource? {
        // Throws if no adapter is set; the position is resolved by the data source.
        val dataSource = adapter!!.dataSource
        return (dataSource as HomeScreenDataSource).getSourceScreenAt(position)
    }

    private fun saveRecommendationCluster() {
        // The timestamp is written inside an edit block that use closes even if the write throws.
        App2.getProfileVersion().edit().use {
            App2.getProfileVersion().interactions.recommendationCluster = App2.getTimeSource().now()
        }
    }

    override fun playTracklist(tracklistItem: TracklistItem, position: Int) {
        super.playTracklist(tracklistItem, position)
        // Only tracklists that are recommendation-cluster HomeMusicPages record the interaction.
        val musicPage: HomeMusicPage? = (tracklistItem.tracklist as? HomeMusicPage)
        if (musicPage?.type == MusicPageType.recomCluster) {
            saveRecommendationCluster()
        }
    }

    override fun playTrackFromTracklist(
        track: MusicTrack,
        tracklistId: TracklistId,
        statInfo: TracklistSourceParams
    ) {
        super.playTrackFromTracklist(track, tracklistId, statInfo)
        if (tracklistId is HomeMusicPage && tracklistId.type == MusicPageType.recomCluster) {
            saveRecommendationCluster()
        }
    }

    override fun showTrackMenu(track: AbsTrackImpl, statInfo: TracklistSourceParams, isBuiltIn: Boolean) {
        super.showTrackMenu(track, statInfo, isBuiltIn)
        // Tracks that are not TracklistItems, or whose tracklist is not a HomeMusicPage, leave the
        // profile unchanged.
        val tracklistItem: TracklistItem? = (track as? TracklistItem)
        val tracklist: TracklistId? = tracklistItem?.tracklist
        val musicPage: HomeMusicPage? = (tracklist as? HomeMusicPage)
        if (musicPage?.type == MusicPageType.recomCluster) {
            saveRecommendationCluster()
        }
    }

    override fun openFullList(callerId: Any?, type: MusicPage.ListType) {
        super.openFullList(callerId, type)
        if (callerId is HomeMusicPage && callerId.type == MusicPageType.recomCluster) {
            saveRecommendationCluster()
        }
    }

    /**
     * Reloads on the calling thread, then re-evaluates which tutorial to show.
     */
    override fun onSynced() {
        reloadList()
        showTutorials()
    }

    override fun onPageLoaded(args: HomeMusicPage) {
        // Page loads are posted to the UI thread; with no activity attached the reload is dropped.
        activity?.runOnUiThread { reloadList() }
    }

    override fun onWatched() {
        // The profile row, always first, shows the new-updates dot; the event may come from a
        // background thread.
        activity?.runOnUiThread { adapter?.notifyItemChanged(0) }
    }

    private fun showTutorials() {
        val mainActivity: MainActivity = this.mainActivity ?: return
        // The first branch whose shouldShow holds wins, so the order sets priority and at most one
        // of these five tutorials is shown per call.
        when {
            FeatPersonalRadioTutorialPage.Companion(null).shouldShow() -> showTutorial(
                FeatPersonalRadioTutorialPage(mainActivity),
                viewBinding.list,
                R.id.feat_personal_radio,
                viewBinding.list,
                null,
                false
            )

            RadioNavbarTutorialPage.companion.shouldShow() -> showTutorial(
                RadioNavbarTutorialPage(mainActivity),
                mainActivity.binding.navbar,
                R.id.navigation_radio,
                null,
                null,
                false
            )

            MiniplayerTutorialPage.companion.shouldShow(App2.getPlayer().tracklist) -> showTutorial(
                MiniplayerTutorialPage(mainActivity),
                mainActivity.binding.coordinator,
                R.id.miniplayer,
                null,
                null,
                false
            )

            FeedFollowingHeaderTutorialPage.companion.shouldShow(mainActivity) -> showTutorial(
                FeedFollowingHeaderTutorialPage(mainActivity),
                viewBinding.list,
                R.id.updates_feed,
                viewBinding.list,
                null,
                false
            )

            // Only this tutorial passes a matched playlist type and true, which narrows its target
            // to the celebrity playlist entry.
            CelebrityCarouselTutorialPage.Companion(null).shouldShow() -> showTutorial(
                CelebrityCarouselTutorialPage(mainActivity),
                viewBinding.list,
                R.id.matched_playlist_root,
                viewBinding.list,
                MatchedPlaylistData.MatchedPlaylistType.CELEBRITY_PLAYLIST,
                true
            )
        }
        // Checked independently of the branches above. Removing before adding keeps repeated calls
        // from registering the listener twice.
        if (RecommendedClusterTutorialPage.companion.shouldShow()) {
            viewBinding.list.removeOnScrollListener(this.recommendedClusterScrollListener)
            viewBinding.list.addOnScrollListener(this.recommendedClusterScrollListener)
        }
    }

    override fun onTabSelected(position: Int) {
        val dataSource = adapter!!.dataSource
        // Assumes the item at the tapped position is a TappableItem; any other type throws.
        val item = dataSource.get(position) as TappableItem
        App2.getAnalytics().mainTapEvents.trackTap(item.tap)
    }

    override fun setDeleteConfirmationShown(shown: Boolean) {
        this.deleteTrackFileConfirmed = shown
    }

    override fun setDontAskAgain(dontAskAgain: Boolean) {
        this.deleteOtherTracklistsConfirmed = dontAskAgain
    }

    override fun isSingleTracklist(): Boolean {
        return this.deleteTrackFileConfirmed
    }

    override fun isDontShowAgain(): Boolean {
        return this.deleteOtherTracklistsConfirmed
    }

    override fun close() {
        // Closing starts the home content sync.
        App2.getDataManager().appServices.homeContentSync.startSync()
    }
}
