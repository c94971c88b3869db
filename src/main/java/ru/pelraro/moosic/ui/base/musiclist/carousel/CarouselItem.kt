/*
 * Shows a list of tappable items as one row of an outer list, using a nested list with its own
 * adapter. Each holder keeps one MusicListAdapter, and every bind gives it a new BlockItemsAdapter
 * over the row's items. The tap listener passed with it reports taps under the row's position and
 * picks the listening source from the tapped item's type. The adapter is set on the nested list on
 * attach and removed on detach, and the nested layout manager's state serves as the row's saved
 * state. CarouselData holds the items and refreshes those that match a changed playlist, track or
 * artist.
 */
package ru.pelraro.moosic.ui.base.musiclist.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.DynamicPlaylistId
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.AbstractMusicListCallback
import unnamed.App2
import unnamed.ArtistItem
import unnamed.BaseViewHolder4
import unnamed.BlockItemsAdapter
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.EntityActions
import unnamed.ItemCarouselBinding
import unnamed.SpacingItemDecoration
import unnamed.ListeningSource
import unnamed.TappableItem
import unnamed.TrackItemHolder
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class CarouselItem {

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_carousel) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val viewBinding = ItemCarouselBinding.inflate(inflater, parent, false)
            return CarouselViewHolder(viewBinding, callback as EntityActions)
        }
    }

    class CarouselViewHolder(private val binding: ItemCarouselBinding, private val callback: EntityActions) :
        BaseViewHolder4(binding.root),
        ViewCallbacks {
        /**
         * This adapter is reused for every item bound to this holder; only its data source
         * changes.
         */
        private val adapter = MusicListAdapter()

        init {
            // The decoration is added once here because each addItemDecoration call adds another
            // decoration, so doing it in bind2 would stack spacing on every rebind.
            val spacing = App2.getLayoutDimensions().padding
            binding.list.addItemDecoration(SpacingItemDecoration(spacing, spacing, spacing))
        }

        override fun bind2(data: Any, index: Int) {
            data as CarouselData
            // The base holder keeps the item list rather than the CarouselData, which is why
            // getSourceScreen casts data to a list.
            super.bind2(data.items, index)

            adapter.dataSource = BlockItemsAdapter(data.items, CarouselTapListener(adapter, callback))
            adapter.notifyDataSetChanged()
        }

        /**
         * The nested list holds the adapter only between onViewAttached and onViewDetached.
         */
        override fun onViewAttached() {
            super.onViewAttached()
            binding.list.adapter = adapter
        }

        override fun restoreSavedState(data: Any?) {
            // The state must be the Parcelable from getSavedState. A null state or a missing
            // layout manager makes this line throw.
            binding.list.layoutManager!!.onRestoreInstanceState(data as Parcelable)
        }

        override fun onViewDetached() {
            // The adapter is detached before the base onViewDetached runs.
            binding.list.adapter = null
            super.onViewDetached()
        }

        override fun getSavedState() =
            binding.list.layoutManager!!.onSaveInstanceState()

        private inner class CarouselTapListener(private val m: MusicListAdapter, private val r: EntityActions) :
            AbstractMusicListCallback(m, r) {
            override fun onItemClick(position: Int) {
                // Taps inside the carousel are reported with the carousel row's position, so the
                // inner position is dropped.
                callback.onItemClick(dataPosition)
            }

            override fun getSourceScreen(position: Int): ListeningSource {
                // For example, if the row's source is main_recommendation_track and the tapped
                // item is an AlbumData, the result is main_recommendation_album.
                var response = callback.getSourceScreen(dataPosition)
                // Recommendation carousels report the source by the kind of the tapped item
                if (response == ListeningSource.main_recommendation_track) {
                    // Items that are neither albums nor playlists, tracks included, keep the
                    // carousel's own source.
                    response = when ((data as MutableList<TappableItem>)[position]) {
                        is CarouselAlbumItem.AlbumData -> ListeningSource.main_recommendation_album
                        is CarouselPlaylistItem.PlaylistData -> ListeningSource.main_recommendation_playlist
                        else -> response
                    }
                }
                return response
            }

            override fun getAdapter(): MusicListAdapter {
                return m
            }

            // Plays started from the carousel's items count under the same source as its taps.
            override fun getListeningSource(position: Int): ListeningSource = getSourceScreen(position)

            override fun getFactory(): EntityActions {
                return r
            }
        }
    }

    class CarouselData(data: List<TappableItem>, tap: ClickTarget) : TappableItem(factory, tap) {
        val items = data

        /**
         * Walks all items and refreshes every WeeklyNewsData whose playlist equals the id. None of
         * the update methods notifies an adapter.
         */
        fun updatePlaylist(playlist: DynamicPlaylistId) {
            items.forEach { item ->
                if (item is WeeklyNewsCarouselItem.WeeklyNewsData) {
                    if (playlist == item.playlist) {
                        item.refresh()
                    }
                }
            }
        }

        fun updateTrack(trackId: TrackId) {
            items.forEach { item ->
                if (item is TrackItemHolder) {
                    if (item.track == trackId) {
                        // Every matching track item reloads, not just the first one.
                        item.reload()
                    }
                }
            }
        }

        fun updateArtist(artistId: ArtistId) {
            items.forEach { item ->
                if (item is ArtistItem) {
                    if (item.data == artistId) {
                        item.refresh()
                    }
                }
            }
        }
    }
}
