/*
 * Opens the screen for a full list of the given type on the host's main activity. What item must
 * hold depends on type: a TracklistId for tracks and singles, an EntityId for most id-based lists,
 * and a home-page or update-block object for the rest.
 */
package unnamed

import ru.pelraro.moosic.model.entities.HomeMusicPage
import ru.pelraro.moosic.model.entities.HomeMusicPageId
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.main.MainActivity

interface ListOpener : ActivityHost2 {
    /**
     * Each cast sits inside a safe call, so with no main activity nothing is cast or opened. With
     * an activity, an item of the wrong type throws ClassCastException. Unlisted types do nothing.
     */
    fun openFullList(item: Any? = null, type: MusicPage.ListType) {
        when (type) {
            MusicPage.ListType.TRACKS, MusicPage.ListType.SINGLES -> mainActivity?.openTracklist(
                item as TracklistId, type
            )

            MusicPage.ListType.ARTISTS -> mainActivity?.openArtist(item as EntityId)
            MusicPage.ListType.PLAYLISTS -> mainActivity?.openPlaylist(item as EntityId)
            MusicPage.ListType.LISTENERS -> mainActivity?.openListeners(item as EntityId)
            MusicPage.ListType.ALBUMS, MusicPage.ListType.REMIXES, MusicPage.ListType.FEATURING -> mainActivity?.openAlbumList(
                item as EntityId, type
            )

            MusicPage.ListType.DOWNLOADS -> mainActivity?.openDownloads()
            MusicPage.ListType.CHART -> mainActivity?.openChart(item as HomeMusicPage)
            MusicPage.ListType.COMPILATIONS -> mainActivity?.openCompilations()
            MusicPage.ListType.ALL_MY -> mainActivity?.openAllMyTracks()
            MusicPage.ListType.WEEKLY_NEWS -> mainActivity?.openWeeklyNews(item as HomeMusicPage)
            MusicPage.ListType.MATCHED_PLAYLISTS -> mainActivity?.openMatchedPlaylists(item as HomeMusicPageId)
            MusicPage.ListType.UPDATES_EVENT_PLAYLISTS_ALBUMS -> mainActivity?.openPlaylistsAlbums(
                item as UpdatesFeedEventBlockId
            )

            // NONE is reported as an error even when no activity is present.
            MusicPage.ListType.NONE -> CrashReporter.INSTANCE.recordCrash(Exception())

            else -> {}
        }
    }
}
