/*
 * Supplies the paged chart tracks of one home music page to the list. Stored rows are read from
 * the local database and wrapped as ChartTrackData items, and further pages are requested from the
 * home content sync. The total count and listening source are fixed when the object is built. The
 * base PagedEntityDataSource decides when each override is called.
 */
package ru.pelraro.moosic.ui.main.home.chart

import ru.pelraro.moosic.model.entities.ChartTrack
import ru.pelraro.moosic.model.entities.HomeMusicPage
import ru.pelraro.moosic.ui.base.musiclist.ChartTrackItem

import unnamed.PagedEntityDataSource
import unnamed.PagedRequest
import unnamed.TappableItem
import unnamed.DataSourceCallback
import unnamed.ListeningSource
import unnamed.App2

class TracksChartDataSource(
    params: PagedRequest<HomeMusicPage>,
    callback: DataSourceCallback
) : PagedEntityDataSource<HomeMusicPage>(params, "", ChartTrackItem.ChartTrackData(ChartTrack.EMPTY)) {

    private val callback = callback

    override fun getCallback(): DataSourceCallback = callback
    private val page = params.entityId
    private val tracklistType = ListeningSource.main_popular_tracks
    /**
     * Read once at construction, so getCount keeps returning this number even if the page's track
     * count changes later.
     */
    private val tracksCount = page.tracksCount()

    override fun loadStoredItems(offset: Int, limit: Int): List<TappableItem> {
        return App2.getDatabase().trackDao.listChartTracks(page, offset, limit).use {
            it.map { ChartTrackItem.ChartTrackData(it) }.toList()
        }
    }

    override fun getCount(): Int {
        return tracksCount
    }

    override fun requestNextPage(params: PagedRequest<HomeMusicPage>) {
        App2.getDataManager().appServices.homeContentSync.loadPageTracks(params)
    }

    override fun getSourceScreen(): ListeningSource {
        return tracklistType
    }

}
