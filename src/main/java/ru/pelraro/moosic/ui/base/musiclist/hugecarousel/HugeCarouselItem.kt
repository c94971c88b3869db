/*
 * Renders one list row that holds a nested RecyclerView of tappable items, and routes taps inside
 * it back to the outer list's callback. Data wraps the item list and the row's click target, and
 * it points at the single shared Factory. The Factory inflates the binding and builds a
 * HugeCarouselViewHolder, which owns one MusicListAdapter for its whole life. Each bind wraps the
 * items in a BlockItemsAdapter with a CarouselTapHandler, swaps that in as the adapter's data
 * source and refreshes it. The inner adapter is attached in onViewAttached and removed in
 * onViewDetached, and the inner scroll state is saved and restored through the layout manager.
 */
package ru.pelraro.moosic.ui.base.musiclist.hugecarousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import unnamed.AbstractMusicListCallback
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.BlockItemsAdapter
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.EntityActions
import unnamed.ItemHugeCarouselBinding
import unnamed.ListeningSource
import unnamed.SpacingItemDecoration
import unnamed.TappableItem
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class HugeCarouselItem {
    class Data(
            data: List<TappableItem>,
            tap: ClickTarget
    ) : TappableItem(factory, tap) {
        val items: List<TappableItem> = data
    }

    companion object {
        /**
         * The getter reads FACTORY when it is called, not when the companion is built, so every
         * Data gets the same Factory instance even though FACTORY is declared below.
         */
        val factory
            get() = FACTORY
        private val FACTORY = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_huge_carousel) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = ItemHugeCarouselBinding.inflate(inflater, parent, false)
            // The cast fails with ClassCastException when this factory is given a callback that is
            // not an EntityActions.
            return HugeCarouselViewHolder(binding, (callback as EntityActions))
        }
    }

    class HugeCarouselViewHolder(
            private val binding: ItemHugeCarouselBinding,
            private val callback: EntityActions
    ) : BaseViewHolder4((binding.root)), ViewCallbacks {
        /**
         * Created once per holder and reused across binds; only its dataSource changes.
         */
        private val adapter = MusicListAdapter()

        init {
            binding.recyclerView.adapter = adapter
            val spacing = App2.getLayoutDimensions().padding
            // The same layout padding is passed for all three spacing arguments.
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(spacing, spacing, spacing))
        }

        override fun bind(carouselData: Any, position: Int) {
            carouselData as Data
            val items = carouselData.items
            // The holder's data becomes the plain item list, not the Data wrapper, and
            // CarouselTapHandler depends on this when it indexes data by an inner position.
            super.bind(items, position)
            val source = BlockItemsAdapter(items, CarouselTapHandler(adapter, callback))
            adapter.dataSource = source
            // The whole source object is replaced, so a full refresh is used rather than per-item
            // change notifications.
            adapter.notifyDataSetChanged()
        }

        override fun onViewAttached() {
            super.onViewAttached()
            // Re-sets the adapter because onViewDetached clears it.
            binding.recyclerView.adapter = adapter
        }

        override fun restoreSavedState(savedState: Any?) {
            val layoutManager = binding.recyclerView.layoutManager!!
            // A null or non-Parcelable state fails this cast.
            savedState as Parcelable
            layoutManager.onRestoreInstanceState(savedState)
        }

        override fun onViewDetached() {
            super.onViewDetached()
            // Clearing the adapter while off screen lets the inner RecyclerView drop its child
            // views; onViewAttached puts it back.
            binding.recyclerView.adapter = null
        }

        override fun getSavedState(): Parcelable? {
            val layoutManager = binding.recyclerView.layoutManager!!
            // Returns the inner layout manager's state, for example its scroll position, for
            // restoreSavedState to apply later.
            return layoutManager.onSaveInstanceState()
        }

        private inner class CarouselTapHandler(
                private val adapter: MusicListAdapter,
                private val callback: EntityActions
        ) : AbstractMusicListCallback(adapter, callback) {

            override fun getSourceScreen(position: Int): ListeningSource {
                // Uses the outer row's dataPosition, so the source comes from where the carousel
                // sits in the outer list, not from which inner item was tapped.
                var listeningSource = callback.getSourceScreen(this@HugeCarouselViewHolder.dataPosition)
                // A track source is narrowed down by the kind of carousel item that was tapped
                if (listeningSource == ListeningSource.main_recommendation_track) {
                    // Example: the outer source is main_recommendation_track and the tapped item
                    // is HugeAlbumData, so the result is main_recommendation_album; a
                    // HugePlaylistData gives main_recommendation_playlist, and any other type
                    // gives None.
                    listeningSource = (this@HugeCarouselViewHolder.data as MutableList<TappableItem>)[position].let {
                        when (it) {
                            is HugeCarouselAlbumItem.HugeAlbumData -> ListeningSource.main_recommendation_album
                            is HugeCarouselPlaylistItem.HugePlaylistData -> ListeningSource.main_recommendation_playlist
                            else -> ListeningSource.None
                        }
                    }

                }

                return listeningSource
            }

            override fun getFactory(): EntityActions {
                return callback
            }

            override fun getAdapter(): MusicListAdapter {
                return adapter
            }

            // Plays started from the carousel's items count under the same source as its taps.
            override fun getListeningSource(position: Int): ListeningSource = getSourceScreen(position)

            override fun onTabSelected(position: Int) {
                // Forwards the outer row's dataPosition and ignores the inner position.
                getFactory().onTabSelected(this@HugeCarouselViewHolder.dataPosition)
            }
        }
    }

}
