/*
 * Defines the header row of the search history list. A shared Factory inflates it into a
 * HeaderViewHolder, and Data places it in a list with ClickTarget.None. Tapping the clear button
 * empties the search history and the stored queries on the IO executor. It then returns to the
 * main thread to tell the callback, which must be a SearchResultsListCallback, that history was
 * cleared.
 */
package ru.pelraro.moosic.ui.main.search.v1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import unnamed.ClickTarget
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.DataSourceCallback
import unnamed.PriorityExecutors
import unnamed.SearchHistoryHeaderBinding
import unnamed.SearchResultsListCallback
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class SearchHistoryHeaderItemV1 {
    class Factory : ViewHolderFactory(R.layout.item_search_history_header_v1) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            return HeaderViewHolder(SearchHistoryHeaderBinding.inflate(inflater, parent, false), callback)
        }
    }

    class Data: TappableItem(factory, ClickTarget.None)

    class HeaderViewHolder(binding: SearchHistoryHeaderBinding, private val callback: DataSourceCallback): BaseViewHolder4(binding.rootView), View.OnClickListener  {
        init {
            binding.clearButton.setOnClickListener(this)
        }

        override fun bind2(data: Any, position: Int) {
            // Rejects any other item type with a ClassCastException whose message is the item's
            // string form.
            if (data !is Data) throw ClassCastException("" + data)
            super.bind2(data, position)
        }

        override fun onClick(v: View?) {
            // The database clears run on the IO executor, not on the main thread that handles the
            // click.
            PriorityExecutors.ioExecutor.execute {
                onRefreshClick()
            }
        }

        private fun onRefreshClick() {
            App2.getDatabase().searchHistoryDao.clearAll()
            // The cached queries and their results are dropped after the history is cleared, so the
            // refresh reloads from the emptied history.
            App2.getDatabase().searchQueryDao.clearAll()
            // Posted back to the main handler because SearchFragmentV1's onSearchHistoryCleared
            // rebuilds and redraws its adapter.
            PriorityExecutors.mainHandler.post { notifyCallbackRefresh() }
        }

        /**
         * Throws ClassCastException if the callback given to the holder does not implement
         * SearchResultsListCallback.
         */
        private fun notifyCallbackRefresh() {
            (callback as SearchResultsListCallback).onSearchHistoryCleared()
        }
    }

    companion object {
        /**
         * A single Factory instance, shared by every Data item.
         */
        val factory = Factory()
    }
}
