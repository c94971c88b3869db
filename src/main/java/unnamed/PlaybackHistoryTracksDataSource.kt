/*
 * Builds, once at construction, a flat list of recently played tracks from the database history
 * filtered by filter and expanded. Each entry becomes a track row, preceded by a date divider
 * whenever its local calendar day differs from the previous entry's. The list never changes
 * afterwards: get and getCount read it, and change notifications refresh the matching rows in
 * place.
 */
package unnamed

import android.text.format.DateUtils
import android.util.Log
import java.util.Calendar
import java.util.Date
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.model.types.PlaybackHistory
import ru.pelraro.moosic.ui.base.musiclist.DateDividerItem
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem

class PlaybackHistoryTracksDataSource(private val callback: EntityActions, private val expanded: Boolean, private val filter: String) : DataSource3 {
    /**
     * Zone offset plus DST offset, in milliseconds, taken at construction time. Every entry is
     * shifted by this same value, including entries from the other side of a DST change.
     */
    private val timeZoneOffset: Int
    private var items: ArrayList<TappableItem> = ArrayList()

    init {
        val cal = Calendar.getInstance()
        timeZoneOffset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)

        // The history result is closed by use once the loop ends, and every entry is wrapped in a
        // row before that happens.
        PlaybackHistory.INSTANCE.listItems(App2.getDatabase(), filter, expanded, 0, -1).use { items ->
            val tmpItems = ArrayList<TappableItem>()
            var lastListen: Long? = null
            for (item in items) {
                // Shifting to local time before dividing gives local day numbers. With an offset
                // of +3 h (10,800,000) and a lastListen of 84,600,000, the sum 95,400,000 divided
                // by 86,400,000 gives day 1, not day 0.
                val nextListen = item.lastListen + timeZoneOffset
                val nextDay = nextListen/DateUtils.DAY_IN_MILLIS
                val currentDay = lastListen?.div(DateUtils.DAY_IN_MILLIS)
                Log.e("PlaybackHistoryTracksDataSource", "lastDay $currentDay; currentDay $nextDay")

                // a date divider starts each new local calendar day
                if (lastListen == null || currentDay == null || currentDay != nextDay) {
                    // The divider gets the unshifted timestamp; only the day comparison uses the
                    // shifted value.
                    tmpItems.add(DateDividerItem.DateDividerData(Date(item.lastListen)))
                }
                lastListen = nextListen
                tmpItems.add(DecoratedTrackItem.DecoratedTrackData(item))
            }
            // The field is replaced only after the whole list is built.
            this.items = tmpItems
        }
    }

    override fun get(i: Int) : TappableItem = items[i]

    override fun getCount(): Int = items.size

    override fun getCallback(): EntityActions = callback

    /**
     * Returns the same source whatever filter or expanded is.
     */
    override fun getSourceScreen(): ListeningSource = ListeningSource.search_recent_played

    /**
     * Only TrackItemHolder entries are checked, so divider rows are skipped.
     */
    override fun onTrackChanged(trackId: TrackId) {
        for (item in items) {
            if (item is TrackItemHolder) {
                if (item.track == trackId) {
                    item.reload()
                }
            }
        }
    }

    override fun onArtistChanged(artistId: ArtistId) {
        for (item in items) {
            if (item is ArtistItem) {
                if (item.data == artistId) {
                    item.refresh()
                }
            }
        }
    }
}
