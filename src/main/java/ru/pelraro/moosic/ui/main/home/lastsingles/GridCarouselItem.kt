/*
 * Shows a horizontally scrolling grid of tracks inside one list row. GridCarouselData carries the
 * track items, their tracklist id and a span count (default 3). bind2 updates the
 * GridLayoutManager's span count only when it changes. It then gives the shared MusicListAdapter a
 * new BlockItemsAdapter whose callback is a GridCarouselTrackListener. That listener routes track
 * queries to the outer callback using the row's dataPosition. The adapter is removed on detach and
 * restored on attach, and scroll state passes through getSavedState and restoreSavedState.
 */
package ru.pelraro.moosic.ui.main.home.lastsingles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.uma.musicvl.R
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.BaseViewHolder4
import unnamed.BlockItemsAdapter
import unnamed.DataSourceCallback
import unnamed.EntityActions
import unnamed.GridCarouselItemBinding
import unnamed.TappableItem
import unnamed.TrackActions
import unnamed.TrackMenuView
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory
import unnamed.ClickTarget

class GridCarouselItem {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_grid_carousel) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            return GridCarouselViewHolder(GridCarouselItemBinding.inflate(inflater, parent, false), callback as EntityActions)
        }
    }

    class GridCarouselData(val tracks: List<TappableItem>, val trackList: TracklistId, val spanCount: Int = 3, tap: ClickTarget) : TappableItem(factory, tap)

    class GridCarouselViewHolder(private val binding: GridCarouselItemBinding, private val callback: EntityActions) : BaseViewHolder4(binding.root), ViewCallbacks {
        private val adapter = MusicListAdapter()
        /**
         * Mirrors the layout manager's count so bind2 can skip reassigning it. It starts at 3 to
         * match init and the GridCarouselData default.
         */
        private var spanCount = 3

        init {
            binding.recyclerView.adapter = adapter
            // With HORIZONTAL orientation the span count is the number of rows. For example, 7
            // tracks with 3 spans fill 3 columns holding 3, 3 and 1.
            binding.recyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(itemView.getContext(), spanCount, RecyclerView.HORIZONTAL, false)
            // After a fling, the snap helper settles the nearest column at the center.
            androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
        }

        override fun bind2(data: Any, position: Int) {
            super.bind2(data, position)
            val listData = data as GridCarouselData
            // Setting spanCount on the layout manager requests a relayout, so an unchanged value
            // is skipped.
            if (listData.spanCount != spanCount) {
                spanCount = listData.spanCount
                (binding.recyclerView.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount = listData.spanCount
            }
            // A new listener per bind captures this bind's tracklist but shares the holder's
            // single adapter.
            val listener = GridCarouselTrackListener(adapter, listData.trackList, callback)
            adapter.dataSource = BlockItemsAdapter(listData.tracks, listener)
        }

        override fun onViewAttached() {
            super<ViewCallbacks>.onViewAttached()
            binding.recyclerView.adapter = adapter
        }

        override fun onViewDetached() {
            super<ViewCallbacks>.onViewDetached()
            // Detaching the adapter lets the RecyclerView release its children. onViewAttached must
            // reattach it before the view is shown again.
            binding.recyclerView.adapter = null
        }

        override fun restoreSavedState(savedState: Any?) {
            // savedState must be the non-null Parcelable produced by getSavedState. Null or any
            // other type throws at the cast.
            binding.recyclerView.layoutManager!!.onRestoreInstanceState(savedState as android.os.Parcelable)
        }

        override fun getSavedState(): android.os.Parcelable? {
            return binding.recyclerView.layoutManager!!.onSaveInstanceState()
        }

        private inner class GridCarouselTrackListener(private val adapter: MusicListAdapter, private val tracklist: TracklistId, private val callback: EntityActions) : TrackActions, DataSourceCallback, TrackMenuView {
            private var blocked = false

            override fun getAdapter() = adapter
            /**
             * Every track position maps to the same carousel tracklist.
             */
            override fun getTracklistIdAt(position: Int) = tracklist
            override fun getActivity() = callback.mainActivity
            /**
             * Uses the row's position, not the inner track position, so the source describes the
             * whole carousel.
             */
            override fun getListeningSource(position: Int) = callback.getListeningSource(this@GridCarouselViewHolder.dataPosition)
            override fun onTabSelected(position: Int) = callback.onTabSelected(this@GridCarouselViewHolder.dataPosition)
            override fun isLoading() = blocked
        }
    }
}
