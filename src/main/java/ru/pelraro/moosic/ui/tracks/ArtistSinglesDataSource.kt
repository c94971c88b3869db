/*
 * Lists an artist's singles from local storage, optionally only downloaded ones, through the base
 * paged source. That source is given the request parameters, the filter and a placeholder item
 * built from an empty tracklist entry. Stored pages come from a database query. Further pages are
 * requested from the artist manager, and the count is fixed when the object is built.
 */
package ru.pelraro.moosic.ui.tracks

import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.SinglesTracklist
import ru.pelraro.moosic.ui.base.musiclist.OrderedTrackItem
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem
import unnamed.App2
import unnamed.ClickTarget
import unnamed.EntityActions
import unnamed.ListeningSource
import unnamed.PagedEntityDataSource
import unnamed.PagedRequest
import unnamed.TappableItem

class ArtistSinglesDataSource(
        private val artistId: ArtistId,
        private val onlyDownloaded: Boolean,
        private val callback: EntityActions,
        filterQuery: String,
        params: PagedRequest<ArtistId>
) : PagedEntityDataSource<ArtistId>(params,
        filterQuery, OrderedTrackItem.OrderedTrackData(TracklistItem.getEMPTY(), 0, ClickTarget.None)) {

    /**
     * The cast throws ClassCastException if the entity for this id is not an Artist.
     */
    private val singlesTracklist = SinglesTracklist(artistId.asEntity() as Artist)
    override fun loadStoredItems(offset: Int, limit: Int): List<TappableItem> {
        return singlesTracklist.listItems(App2.getDatabase(), filter = filter, onlyDownloaded = onlyDownloaded, offset = offset, limit = limit).use { cursor ->
            cursor.map { track ->
                DecoratedTrackItem.DecoratedTrackData(track)
            }.toList()
        }
    }

    override fun getSourceScreen() = ListeningSource.artist_singles
    /**
     * This must stay below singlesTracklist. Properties initialise in declaration order, so if it
     * were moved up it would read an uninitialised field.
     */
    private val tracksCount = singlesTracklist.tracksCount(onlyDownloaded, filter)

    override fun getCount() = tracksCount

    override fun getCallback() = callback
    override fun requestNextPage(params: PagedRequest<ArtistId>) {
        // The page size is always 20, whatever limit the stored-item loader uses.
        App2.getDataManager().appServices.artistManager.requestSinglesPage(params, 20)
    }
}
