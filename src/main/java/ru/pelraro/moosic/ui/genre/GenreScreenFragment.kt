/*
 * Shows one genre's content as a paged list. onCreate reads the Genre from the local database.
 * onRefresh asks genreBlockManager to load that genre's blocks. The manager reports back through
 * genreEvent to onGenreSelected, which reloads the list on the UI thread; the fragment listens
 * only between onResume and onPause. createDataSource builds a TrackArtistListenerGroup over
 * GenreScreenDataSourceFactory, restoring its paging state from the saved bundle or the previous
 * source, and onSaveInstanceState writes that state back under the same key.
 */
package ru.pelraro.moosic.ui.genre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.pelraro.moosic.model.entities.Genre
import ru.pelraro.moosic.model.entities.GenreId
import ru.pelraro.moosic.ui.base.BaseListFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.App2
import unnamed.CompositeDataSource
import unnamed.TrackArtistListenerGroup
import unnamed.DataSource3
import unnamed.EntityActions
import unnamed.GenreBlockManager
import unnamed.ListFragmentBinding
import unnamed.ListOpener
import unnamed.ListeningSource
import unnamed.TappableItem

class GenreScreenFragment :
        BaseListFragment(),
        EntityActions,
        ListOpener, GenreBlockManager.GenreHandler {
    companion object {
        /**
         * The id is stored as a long under "genre_id", the key onCreate reads back.
         */
        fun newInstance(genreId: GenreId) = GenreScreenFragment().apply {
            arguments = Bundle().apply {
                putLong("genre_id", genreId.get_id())
            }
        }
    }

    private var binding: ListFragmentBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; at any other time it throws
     * NullPointerException.
     */
    val bindingNonNull: ListFragmentBinding get() = binding!!
    private lateinit var genre: Genre

    override val titleResId: Int
        get() = -1
    override val title: String
        get() = genre.title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the id passed to newInstance is missing from the current user's genres. genre
        // must be set here before title is read.
        genre = App2.getDatabase().genreDao.getById(requireArguments().getLong("genre_id"))!!
    }

    /**
     * The list is reset and loading is shown before the manager is asked for blocks; the result
     * arrives later through genreEvent and onGenreSelected.
     */
    override fun onRefresh() {
        refreshContent()

        startLoading()

        App2.getDataManager().appServices.genreBlockManager.loadGenreBlocks(genre)
    }

    override fun onResume() {
        super.onResume()
        App2.getDataManager().appServices.genreBlockManager.genreEvent += this
        // A load asked for in onViewCreated may have ended before this listens; its event shows it.
        // Replayed only once the genre's blocks are stored; until then the load's own event shows them.
        if (App2.getDatabase().genreBlockDao.listByGenre(genre).use { it.count() > 0 }) onGenreSelected(genre)
    }

    override fun onPause() {
        super.onPause()
        // Stops events reaching a paused fragment; onResume subscribes again and replays any
        // stored blocks.
        App2.getDataManager().appServices.genreBlockManager.genreEvent -= this
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Lets the view be freed while the fragment lives on.
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListFragmentBinding.inflate(inflater, container, false)
        return bindingNonNull.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation; after recreation, the saved paging state given to
        // createDataSource rebuilds the list instead.
        if (savedInstanceState == null) onRefresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skipped when there is no adapter; the cast expects the group built by createDataSource.
        adapter?.let { outState.putParcelable("datasource_state", (it.dataSource as TrackArtistListenerGroup).saveState()) }
    }

    override fun createDataSource(adapter: MusicListAdapter, prevDataSource: DataSource3?, savedState: Bundle?): DataSource3 {
        // The saved bundle wins over the previous source; when neither exists, null is passed as
        // prevState.
        val prevState: CompositeDataSource.PagingState? = if (savedState != null) {
            savedState.getParcelable("datasource_state")
        } else {
            (prevDataSource as? TrackArtistListenerGroup)?.saveState()
        }

        return TrackArtistListenerGroup(
                GenreScreenDataSourceFactory(genre, this),
                adapter,
                this,
                prevState,
        )
    }

    override fun onGenreSelected(genreId: GenreId) {
        if (genreId != genre) return
        // Nothing runs if there is no activity; isAdded skips the reload if the fragment detached
        // before the posted block ran.
        activity?.runOnUiThread {
            if (isAdded) {
                reloadData()
            }
        }
    }

    override fun onTabSelected(position: Int) {
        // The item at position must be a TappableItem; its tap is reported with the genre's
        // serverId.
        App2.getAnalytics().mainTapEvents.trackGenresTap((adapter!!.dataSource[position] as TappableItem).tap, genre.serverId)
    }

    override fun getSourceScreen(i: Int): ListeningSource {
        // i selects one child source of the group, and that child's sourceScreen is returned.
        return (adapter!!.dataSource as TrackArtistListenerGroup).getDataSource(i).sourceScreen
    }
}
