/*
 * Shows one stored home music page as a list, found by the id passed in the fragment arguments.
 * onCreate loads the page from the database. If no row matches, it sets a placeholder page and
 * posts a back press to leave the screen. createDataSource wraps the page in a
 * HomeMusicPageDataSource with this fragment as callback, and getSourceAt uses that source to give
 * the playlist and album menus the listening source of a row. While resumed, the fragment listens
 * for page-loaded notifications; one for the same page id starts a debounced reload that replaces
 * homeMusicPage and calls reloadData.
 */
package ru.pelraro.moosic.ui.main.home.weeklynews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.uma.musicvl.R

import ru.pelraro.moosic.api.model.MusicPageType
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.HomeMusicPage
import ru.pelraro.moosic.model.entities.HomeMusicPageId
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.ui.base.BaseListFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter

import unnamed.AlbumMenuCallback
import unnamed.AlbumMenuDialog
import unnamed.App2
import unnamed.DataSource3
import unnamed.Debouncer
import unnamed.EntityActions
import unnamed.HomeContentSync
import unnamed.ListeningSource
import unnamed.PlaylistActionsListener
import unnamed.PlaylistMenuDialog
import unnamed.PriorityExecutors
import unnamed.TappableItem
import unnamed.TracklistSourceParams
import unnamed.WeeklyNewsBinding
import unnamed.HomeMusicPageDataSource

class WeeklyNewsFragment : BaseListFragment(), EntityActions, AlbumMenuCallback, PlaylistActionsListener, HomeContentSync.PageLoadedListener {
    companion object {
        private const val HOME_MUSIC_PAGE_ARG_KEY = "home_music_page_id"
        /**
         * Only the page's _id goes into the arguments as a long; the page itself is read from the
         * database in onCreate.
         */
        fun newInstance(homeMusicPage: HomeMusicPageId):WeeklyNewsFragment {
            val bundle = Bundle()
            bundle.putLong(HOME_MUSIC_PAGE_ARG_KEY, homeMusicPage._id)
            return WeeklyNewsFragment().apply {
                arguments = bundle
            }
        }
    }
    private var _binding: WeeklyNewsBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null there.
     */
    val binding: WeeklyNewsBinding get() = _binding!!
    /**
     * Set in onCreate and replaced by reloadDebouncer, so reading it before onCreate throws.
     */
    lateinit var homeMusicPage: HomeMusicPage

    // Reloads the page; if it no longer exists, the screen is closed
    private val reloadDebouncer = Debouncer(400, {
        val page = homeMusicPage.reload() as HomeMusicPage?
        if (page == null) {
            // A blank page is stored so homeMusicPage still holds a value after the page is gone;
            // the back press is only issued while the fragment is added.
            homeMusicPage = HomeMusicPage()
            if (isAdded)
                mainActivity?.onBackPressed()
        } else {
            homeMusicPage = page
        }
        // Runs on both branches, so the list is reloaded for the fresh page or for the blank one.
        reloadData()
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no matching row, the placeholder gets type popularAlbums and an empty source so the
        // lateinit property is set, and the back press is posted to the main handler instead of
        // running inside onCreate.
        homeMusicPage = App2.getDatabase().homePageDao.getById(requireArguments().getLong(HOME_MUSIC_PAGE_ARG_KEY)) ?: HomeMusicPage().apply {
            type = MusicPageType.popularAlbums
            source = ""
            PriorityExecutors.mainHandler.post {
                mainActivity?.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = WeeklyNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull to refresh stays off; new content arrives only through onPageLoaded.
        binding.swipeRefresh.isEnabled = false

        finishLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override val titleResId: Int
        get() = R.string.just_for_you

    override fun getSourceAt(position: Int): ListeningSource {
        // Safe only because createDataSource always builds a HomeMusicPageDataSource.
        return (adapter!!.dataSource as HomeMusicPageDataSource).findBinder(position)
    }

    /**
     * The item at position must be a TappableItem, or the cast throws; its stored tap target is
     * what gets logged.
     */
    override fun onTabSelected(position: Int) {
        val adapter = adapter!!
        val items = adapter.dataSource
        App2.getAnalytics().mainTapEvents.trackWidgetTap((items.get(position) as TappableItem).tap)
    }

    override fun onPlaylistLongClick(playlistId: PlaylistId, position: Int) {
        val activity = requireActivity()
        val source = getSourceAt(position)
        PlaylistMenuDialog(activity, playlistId, TracklistSourceParams(source), this).show()
    }

    override fun showAlbumMenu(albumId: AlbumId, position: Int) {
        val activity = requireActivity()
        val source = getSourceAt(position)
        AlbumMenuDialog(activity, albumId, TracklistSourceParams(source), this).show()
    }

    override fun onPageLoaded(args: HomeMusicPage) {
        // Notifications for other pages are ignored; a matching one hands the reload to
        // reloadDebouncer instead of reloading here.
        if (args._id == homeMusicPage._id) {
            reloadDebouncer.schedule(false)
        }
    }

    /**
     * Built over whatever homeMusicPage holds when called, with this fragment as callback.
     */
    override fun createDataSource(
        adapter: MusicListAdapter,
        oldSource: DataSource3?,
        savedInstanceState: Bundle?
    ): DataSource3 = HomeMusicPageDataSource(homeMusicPage, this)

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so page notifications arrive only while the fragment
        // is resumed.
        App2.getDataManager().appServices.homeContentSync.pageLoadedNotifier += this
    }

    override fun onPause() {
        super.onPause()
        App2.getDataManager().appServices.homeContentSync.pageLoadedNotifier -= this
    }
}
