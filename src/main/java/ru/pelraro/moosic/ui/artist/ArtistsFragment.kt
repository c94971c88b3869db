/*
 * Lists artists related to one entity: a playlist, person, album, artist, genre block, special
 * project block or search query. newInstance stores the entity's id, type name and optional search
 * query as arguments. onCreate turns these back into the entity and sets up a paged request that
 * survives recreation through saved state. Genre blocks get their own data source fed by that
 * request, and the request is replaced when the genre block manager reports a matching load; every
 * other entity uses ArtistsDataSource with the current filter text. The same search argument also
 * feeds the stat info attached to like and stat actions.
 */
package ru.pelraro.moosic.ui.artist

import android.os.Bundle
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.GenreBlock
import ru.pelraro.moosic.model.entities.GenreBlockId
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.SearchQueryId
import ru.pelraro.moosic.model.entities.SpecialProjectBlock
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.ui.base.BaseFilterListFragment
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.App2
import unnamed.ArtistClickListener
import unnamed.ArtistMenuHost
import unnamed.ClickTarget
import unnamed.DataSource3
import unnamed.GenreArtistsDataSource
import unnamed.GenreBlockManager
import unnamed.ListeningSource
import unnamed.PagedRequest
import unnamed.TracklistSourceParams

class ArtistsFragment : BaseFilterListFragment(), ArtistClickListener, ArtistMenuHost, GenreBlockManager.GenreBlockHandler {
    /**
     * Set in onCreate from the arguments; if the type name matches no branch there, it stays unset
     * and the first read throws UninitializedPropertyAccessException.
     */
    lateinit var entityId: EntityId

    /**
     * Restored from saved state when present, and replaced in onGenreBlockLoaded.
     */
    private lateinit var params: PagedRequest<out EntityId>

    override fun createDataSource(adapter: MusicListAdapter, current: DataSource3?, args: Bundle?): DataSource3 {
        return if (entityId is GenreBlock)
            // The cast assumes the request holds a genre block, which onCreate builds for genre
            // block ids.
            GenreArtistsDataSource(params as PagedRequest<GenreBlock>, this, filterText)
        else
            ArtistsDataSource(entityId, filterText, this)
    }

    override val title: String
        get() = if (this.entityId !is GenreBlock) super.title else (this.entityId as GenreBlock).title

    override val titleResId: Int get() {
        val entityId = entityId
        // A person gets the top artists title, an artist, album or playlist gets the all relevant
        // artists title, and anything else gets the plain artists title.
        return if (entityId is PersonId) R.string.top_artists else if (entityId is ArtistId || entityId is AlbumId || entityId is PlaylistId) R.string.all_relevant_artists else R.string.artists
    }

    override fun getEmptyFeedMessage(): Int = R.string.search_empty_result

    override fun refreshContent() {
        // Redraws the whole list, then updates the placeholders to match the new contents.
        binding.list.adapter?.notifyDataSetChanged()
        updatePlaceholders()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val entityId = requireArguments().getLong("entity_id")
        // Each type name must match the entityType written by newInstance. Lookups use !! and
        // throw on a missing row, except the two block types, which fall back to an empty block.
        when (requireArguments().getString("extra_entity_type")) {
            "Playlists" -> {
                this.entityId = App2.getDatabase().playlistDao.getById(entityId)!!
            }
            "Persons" -> {
                this.entityId = App2.getDatabase().personDataSource.getById(entityId)!!
            }
            "Albums" -> {
                this.entityId = App2.getDatabase().albumRepository.getById(entityId)!!
            }
            "Artists" -> {
                this.entityId = App2.getDatabase().artistDao.getById(entityId)!!
            }
            "GenresBlocks" -> {
                this.entityId = App2.getDatabase().genreBlockDao.getById(entityId) ?: GenreBlock()
            }
            "SpecialProjectBlocks" -> {
                this.entityId = App2.getDatabase().specialProjectBlockDao.getById(entityId) ?: SpecialProjectBlock()
            }
            "SearchQueries" -> {
                this.entityId = App2.getDatabase().searchQueryDao.getById(entityId)!!
            }
        }

        // A saved request wins over the entity, so paging state survives recreation. Without one,
        // a genre block id gets a request for that block and any other entity gets one for an
        // empty GenreBlock.
        var params = if (savedInstanceState != null) savedInstanceState.getParcelable("state_paged_request_params") as PagedRequest<out EntityId>? else null
        if (params == null) {
            params = if (this.entityId is GenreBlockId) PagedRequest(this.entityId as GenreBlock) else PagedRequest(GenreBlock())
        }

        this.params = params
    }

    override fun showArtistMenu(artist: Artist, position: Int) {
        // Works as a toggle: a liked artist is removed from my music, and any other artist is
        // added with stat info built from the search argument.
        if (artist.isLiked) {
            App2.getDataManager().appServices.artistManager.removeFromMyMusic(artist)
        } else {
            App2.getDataManager().appServices.artistManager.addToMyMusic(artist, createStatInfo(artist))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("state_paged_request_params", params)
    }

    override fun onResume() {
        super.onResume()
        // Only genre block entities listen for genre block loads, and the same check in onPause
        // removes the listener again.
        if (entityId is GenreBlockId) {
            App2.getDataManager().appServices.genreBlockManager.genreBlockEvent += this
        }
    }

    override fun onPause() {
        super.onPause()
        if (entityId is GenreBlockId) {
            App2.getDataManager().appServices.genreBlockManager.genreBlockEvent -= this
        }
    }

    override fun onTabSelected(position: Int) {
        // The checks run in order, so an id that matches several types is counted under the first
        // one. For a person, the tap is counted as my artists when the id equals the current
        // profile's person, and as user artists otherwise.
        val id = entityId
        if (id is ArtistId)
            App2.getAnalytics().mainTapEvents.trackArtistTap(ClickTarget.similar_artists_full_list, false)
        else if (id is PlaylistId)
            App2.getAnalytics().mainTapEvents.trackPlaylistTap(ClickTarget.artists_full_list, false)
        else if (id is PersonId)
            App2.getAnalytics().mainTapEvents.trackProfileTap(if (entityId == App2.getProfileVersion().person) ClickTarget.my_artists_full_list else ClickTarget.user_artists_full_list)
        else if (id is SearchQueryId)
            App2.getAnalytics().mainTapEvents.trackSearchTap(ClickTarget.artists_full_list)
        else if (id is GenreBlock) {
            val genre = entityId as GenreBlock
            App2.getAnalytics().mainTapEvents.trackGenresTap(genre.type.listTap, genre.genreServerId)
        }
    }

    override fun onGenreBlockLoaded(args: PagedRequest<GenreBlock>) {
        // Loads for other genre blocks are ignored. A match replaces the request and posts a
        // reload to the UI thread, which is skipped when there is no activity.
        if (args.entityId == params.entityId) {
            params = args
            activity?.runOnUiThread { reloadData() }
        }
    }

    override fun getSourceScreen(position: Int): ListeningSource {
        return adapter!!.dataSource.sourceScreen
    }

    override fun openArtist(artistId: ArtistId, listeningSource: ListeningSource) {
        ArtistMenuHost.ArtistMenuDefaults.openArtistScreen(this, artistId, listeningSource)
    }

    override fun onArtistStat(artistId: ArtistId, statInfo: TracklistSourceParams) {
        // The incoming stat info is discarded and rebuilt here, so the search query argument
        // always decides the fields.
        super<ArtistMenuHost>.onArtistStat(artistId, createStatInfo(artistId))
    }

    private fun createStatInfo(artistId: ArtistId): TracklistSourceParams {
        // Uses the screen for position 0, which is the same for every position.
        val statInfo = TracklistSourceParams(getSourceScreen(0))

        val search = requireArguments().getString("extra_qid")
        // Only a search launch fills the fields. For example, a query "rock" gives title "rock",
        // subtitle "artist" and the artist's server id as the description.
        if (search != null) {
            statInfo.title = search
            statInfo.subtitle = "artist"
            statInfo.description = artistId.serverId
        }

        return statInfo
    }

    companion object {
        fun newInstance(entityId: EntityId, searchQuery: String?): ArtistsFragment {
            val fragment = ArtistsFragment()

            val arguments = Bundle()
            // These three keys are what onCreate and createStatInfo read back; a null query leaves
            // the stat info fields untouched.
            arguments.putLong("entity_id", entityId.get_id())
            arguments.putString("extra_entity_type", entityId.entityType)
            arguments.putString("extra_qid", searchQuery)

            fragment.arguments = arguments
            return fragment
        }
    }
}
