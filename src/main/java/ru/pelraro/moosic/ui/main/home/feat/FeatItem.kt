/*
 * Shows a horizontal, scrollable row of feed items inside a single list entry. `Data` carries the
 * nested items and passes the shared factory to its base class. Each `bind2` gives the holder's
 * one `MusicListAdapter` a new `BlockItemsAdapter` over those items. That adapter gets a
 * `CallbackProxy`, so nested actions reach the outer callback under the block's own position. The
 * adapter is unhooked on detach and hooked back on attach, and the row's scroll position is saved
 * and restored through the layout manager.
 */
package ru.pelraro.moosic.ui.main.home.feat

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.uma.musicvl.R
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter
import ru.pelraro.moosic.ui.base.views.MyRecyclerView
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.BlockItemsAdapter
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.EntityActions
import unnamed.SpacingItemDecoration
import unnamed.ListeningSource
import unnamed.TappableItem
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class FeatItem {
    companion object {
        /**
         * The same factory instance is handed to every `Data` and is used to inflate each view
         * holder.
         */
        @JvmStatic
        val factory = Factory()
    }

    /**
     * The inflated root must be a `MyRecyclerView`, and the callback passed in becomes the target
     * of every nested action.
     */
    class FeatItemViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        private val callback: EntityActions
    ) : BaseViewHolder4(
        inflater.inflate(
            factory.viewType,
            parent,
            false
        )
    ), ViewCallbacks {

        // Reports actions of the nested items with the position of the whole feat block
        private inner class CallbackProxy(
            private val adapter: MusicListAdapter,
            private val callback: EntityActions
        ) : EntityActions {

            override fun getAdapter(): MusicListAdapter = adapter

            /**
             * The position indexes the items of the block currently bound. For example, if
             * `items[2]` is a `FeatPersonalRadioItem.Data`, position 2 gives `main_mix_smart`; any
             * other item asks the outer callback for the block's source.
             */
            override fun getSourceScreen(position: Int): ListeningSource {
                val data = this@FeatItemViewHolder.data as Data
                return if (data.items[position] is FeatPersonalRadioItem.Data) {
                    ListeningSource.main_mix_smart
                } else callback.getSourceScreen(dataPosition)

            }

            /**
             * The nested tab position is dropped and the block's position is reported instead.
             */
            override fun onTabSelected(position: Int) {
                callback.onTabSelected(dataPosition)
            }

            override fun getTracklistIdAt(position: Int): TracklistId {
                // Like the other callbacks, the nested position is mapped to the block's own position.
                return callback.getTracklistIdAt(dataPosition)
            }

            override fun getActivity(): FragmentActivity? {
                return callback.getActivity()
            }
        }

        /**
         * The cast throws a `ClassCastException` if the layout's root view is not a
         * `MyRecyclerView`.
         */
        private val recyclerView: MyRecyclerView = itemView as MyRecyclerView
        /**
         * One adapter lives as long as the holder; only its data source changes between binds.
         */
        private val adapter: MusicListAdapter = MusicListAdapter()

        init {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // The same spacing value is passed for all three spacing arguments.
            val itemDecoration = SpacingItemDecoration(
                App2.getLayoutDimensions().itemSpacing,
                App2.getLayoutDimensions().itemSpacing,
                App2.getLayoutDimensions().itemSpacing
            )

            recyclerView.addItemDecoration(itemDecoration)
        }

        /**
         * This expects the `Parcelable` produced by `getSavedState()`, and does nothing when no
         * layout manager is set.
         */
        override fun restoreSavedState(state: Any?) {
            recyclerView.layoutManager?.onRestoreInstanceState(state as Parcelable?)
        }

        override fun getSavedState(): Parcelable? {
            return recyclerView.layoutManager?.onSaveInstanceState()
        }

        override fun onViewDetached() {
            super<ViewCallbacks>.onViewDetached()
            // The adapter stays detached until onViewAttached() or the next bind() attaches it again.
            recyclerView.adapter = null
        }

        override fun bind2(data: Any, i: Int) {
            super.bind2(data, i)
            // The proxy reads this holder's current `data`, so `super.bind2` must run first for
            // `getSourceScreen` to see the new items.
            adapter.dataSource = BlockItemsAdapter((data as Data).items, CallbackProxy(adapter, callback))
            recyclerView.adapter = adapter
        }

        override fun onViewAttached() {
            super<ViewCallbacks>.onViewAttached()
            // Reattaches the adapter that `onViewDetached()` cleared.
            recyclerView.adapter = adapter
        }
    }

    class Factory : ViewHolderFactory(R.layout.item_feat) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            // The callback must implement `EntityActions`; otherwise this cast throws.
            return FeatItemViewHolder(inflater, parent, callback as EntityActions)
        }
    }

    class Data(val items: List<TappableItem>, tap: ClickTarget) : TappableItem(factory, tap)
}
