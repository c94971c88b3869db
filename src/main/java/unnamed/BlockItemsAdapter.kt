/*
 * get and getCount serve the fixed list by index, and the callback and source are returned as
 * given. A change notice scans every row and refreshes only those whose track or artist equals the
 * changed id, so duplicate rows are each refreshed.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.TrackId

/**
 * A block of rows fixed at construction, reported under one listening source.
 */
open class BlockItemsAdapter(
    private val items: List<TappableItem>,
    private val callback: DataSourceCallback,
    private val listeningSource: ListeningSource
) : DataSource3 {

    /**
     * The two-argument form reports the rows under ListeningSource.None.
     */
    constructor(items: List<TappableItem>, callback: DataSourceCallback) : this(items, callback, ListeningSource.None)

    // The Java callers' default-arguments form: bit 4 of flags leaves the source at None.
    constructor(items: List<TappableItem>, callback: DataSourceCallback, listeningSource: ListeningSource?, flags: Int, marker: DefaultConstructorMarker?) :
        this(items, callback, if (flags and 4 != 0) ListeningSource.None else listeningSource!!)

    /**
     * An index outside 0 until the list's size throws IndexOutOfBoundsException.
     */
    override fun get(index: Int): TappableItem = items[index]

    override fun getCount(): Int = items.size

    override fun getCallback(): DataSourceCallback = callback

    override fun getSourceScreen(): ListeningSource = listeningSource

    /**
     * A linear scan, since a track may appear in several rows.
     */
    override fun onTrackChanged(trackId: TrackId) {
        for (item in items) {
            if (item is TrackItemHolder && item.track == trackId) {
                item.reload()
            }
        }
    }

    override fun onArtistChanged(artistId: ArtistId) {
        for (item in items) {
            if (item is ArtistItem && item.data == artistId) {
                item.refresh()
            }
        }
    }
}
