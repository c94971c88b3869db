/*
 * Builds the album screen as five separate blocks, each a list of tappable items wrapped in a
 * BlockItemsAdapter that shares the EntityActions callback. The album row is looked up once when
 * the factory is constructed. The description, track and listener blocks come back empty when that
 * lookup gives null, while the playlist and related-album blocks query by albumId alone. Every
 * non-empty block ends with a spacer of the layout's empty-item height. The playlist and
 * related-album blocks close their query results through use before returning.
 */
package ru.pelraro.moosic.ui.album

import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.ui.base.musiclist.AlbumDiscHeader
import ru.pelraro.moosic.ui.base.musiclist.AlbumTrackItem
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem
import ru.pelraro.moosic.ui.base.musiclist.CommentItem
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem
import ru.pelraro.moosic.ui.base.musiclist.ListenerItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselAlbumItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselItem
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselPlaylistItem
import ru.pelraro.moosic.ui.base.views.TextViewItem
import unnamed.App2
import unnamed.BlockItemsAdapter
import unnamed.ClickTarget
import unnamed.DataSource3
import unnamed.EntityActions
import unnamed.ListeningSource
import unnamed.TappableItem
import unnamed.TextFormatter
import unnamed.TrackArtistListenerGroup

class AlbumDataSourceFactory(
    private val albumId: AlbumId,
    private val callback: EntityActions
) : TrackArtistListenerGroup.Factory {
    /**
     * Read once at construction and reused by every block built later. Null when no row matches
     * albumId.
     */
    private val album = App2.getDatabase().albumRepository.getByAlbumId(albumId)

    companion object {
        // Gives a text item plus a spacer only when the description is non-null and non-empty, and
        // an empty list otherwise.
        private fun descriptionItems(album: AlbumView?): List<TappableItem> {
            album?.description?.let {
                if (it.isNotEmpty()) {
                    return listOf(
                            TextViewItem.TextItemData(text = it),
                            EmptyItem.EmptyData(App2.getLayoutDimensions().emptyItemHeight)
                    )
                }
            }
            return emptyList()
        }
    }

    private fun listenerItems(): List<TappableItem> {
        val album = this.album ?: return emptyList()
        val items = ArrayList<TappableItem>()

        // Up to 6 listeners are requested, but at most 5 are shown. The title is clickable
        // true once 5 or more come back.
        val listeners = App2.getDatabase().personDataSource.listAlbumListeners(album, 0, 6).toList()
        if (listeners.isEmpty()) return items

        items += BlockTitleItem.Data(App2.getApp().resources.getString(R.string.listeners),
                listType = MusicPage.ListType.LISTENERS,
                isClickable = listeners.size >= 5,
                payload = albumId,
                onClickTarget = ClickTarget.fans_view_all)
        // mapIndexed gives each listener its position, and take(5) drops the sixth. For example, 6
        // fetched listeners make the title clickable and show 5 rows.
        items += listeners.asSequence().mapIndexed { index, item -> ListenerItem.ListenerData(item, index, ClickTarget.fans_block) }.take(5)
        items += EmptyItem.EmptyData(App2.getLayoutDimensions().emptyItemHeight)
        return items
    }

    private fun playlistItems(): List<TappableItem> {
        val items = ArrayList<TappableItem>()

        // Asks for up to 10 playlists but shows at most 9, so a full 10 means there are more than
        // fit. For example, 10 returned makes the view-all title clickable and the carousel shows
        // 9 cards, while 9 returned shows all 9 with a non-clickable title.
        val data = App2.getDatabase().playlistDao.queryByAlbum(albumId, 10)

        // use closes the query result on every exit, including the early return when it is empty.
        data.use {

            val count = it.size()

            if (count == 0) {
                return emptyList()
            }

            items += BlockTitleItem.Data(App2.getApp().resources.getString(R.string.title_playlists),
                    listType = MusicPage.ListType.PLAYLISTS,
                    isClickable = count > 9,
                    payload = albumId,
                    onClickTarget = ClickTarget.playlists_view_all)

            items += CarouselItem.CarouselData(it.take(9).map { playlist -> CarouselPlaylistItem.PlaylistData(playlist) }.toList(), tap = ClickTarget.playlists_block)
            items += EmptyItem.EmptyData(App2.getLayoutDimensions().emptyItemHeight)

            return items
        }
    }

    private fun trackItems(): List<TappableItem> {
        val album = this.album ?: return emptyList()
        val items = ArrayList<TappableItem>()

        val tracks = App2.getDatabase().trackDao.listAlbumTracks(albumId, TrackState.ALL, 0, -1).toList()
        val permission = album.albumTrackPermission

        if (tracks.isEmpty()) return items

        // Prepend header of first disc to item list,
        // if an album with multiple discs got loaded
        var prevDisc = tracks.firstOrNull()?.disc ?: -1

        tracks.forEach {
            // Headers only appear once the disc number changes. With tracks on discs 1, 1, 2, the
            // third track inserts a disc-1 header at index 0 and appends a disc-2 header before
            // itself. A single-disc album gets no headers.
            if (prevDisc != it.disc && prevDisc != -1) {
                if (prevDisc == 1) {
                    items.add(0, AlbumDiscHeader.DiscHeaderData(prevDisc))
                }
                items += AlbumDiscHeader.DiscHeaderData(it.disc)
            }
            prevDisc = it.disc

            items += AlbumTrackItem.AlbumTrackData(it, permission, ClickTarget.tracks)
        }

        // The summary line is joined with ", ": the tags (when non-empty), then the pluralized
        // track count, then the formatted total duration (only when positive).
        val meta = StringBuilder()

        album.tags?.let {
            if (it.isNotEmpty()) {
                meta.append(album.tags)
                meta.append(", ")
            }
        }

        meta.append(App2.getApp().resources.getQuantityString(R.plurals.tracks, tracks.size, tracks.size))

        album.tracksDuration().let {
            if (it > 0) {
                meta.append(", ")
                meta.append(TextFormatter.INSTANCE.formatExactDuration(it))
            }
        }

        // The second field is "© " plus the label name, or null when the name is null or empty.
        items += CommentItem.Data(meta.toString(),
                album.recordLabel.name?.let { if (it.isEmpty()) null else "© " + album.recordLabel.name })

        items += EmptyItem.EmptyData(App2.getLayoutDimensions().emptyItemHeight)

        return items
    }


    private fun otherAlbumItems(): List<TappableItem> {
        // Up to 12 related albums are fetched, and all of them go into the carousel without
        // trimming.
        val albums = App2.getDatabase().albumRepository.relatedAlbums(albumId, 0, 12)
        albums.use {
            if (albums.size() == 0) return emptyList()
            val items = ArrayList<TappableItem>()

            items += BlockTitleItem.Data(App2.getApp().resources.getString(R.string.albums),
                    payload = albumId, onClickTarget = ClickTarget.other_albums_view_all)
            items += CarouselItem.CarouselData(albums.map { album -> CarouselAlbumItem.AlbumData(album, album.year) }.toList(), tap = ClickTarget.other_albums_block)
            items += EmptyItem.EmptyData(App2.getLayoutDimensions().emptyItemHeight)

            return items
        }
    }

    /**
     * Must match the number of branches in create, since indices 0 to 4 are the only ones it
     * accepts.
     */
    override fun getCount(): Int = 5

    override fun create(index: Int): DataSource3 {
        return when (index) {
            // The description block is the only one built without a ListeningSource. Any index
            // outside 0 to 4 reaches the throwing else branch.
            0 -> BlockItemsAdapter(AlbumDataSourceFactory.Companion.descriptionItems(album), callback)
            1 -> BlockItemsAdapter(trackItems(), callback, ListeningSource.album_tracks)
            2 -> BlockItemsAdapter(otherAlbumItems(), callback, ListeningSource.album_other)
            3 -> BlockItemsAdapter(listenerItems(), callback, ListeningSource.album_fans)
            4 -> BlockItemsAdapter(playlistItems(), callback, ListeningSource.album_similar_playlists)
            else -> throw IllegalArgumentException("index = " + index)
        }
    }
}
