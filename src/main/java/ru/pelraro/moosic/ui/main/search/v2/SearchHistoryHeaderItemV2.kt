/*
 * Provides the header row of the search history list: the factory inflates the header layout and
 * wraps it in a holder whose clear button wipes the stored history. The wipe runs on the IO
 * executor, clearing the search query DAO and then the search history DAO, and the result is then
 * reported on the main handler through the callback cast to SearchResultsListCallback.
 */
package ru.pelraro.moosic.ui.main.search.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import unnamed.ClickTarget
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.DataSourceCallback
import unnamed.ItemSearchHistoryHeaderV2Binding
import unnamed.PriorityExecutors
import unnamed.SearchResultsListCallback
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class SearchHistoryHeaderItemV2 {
    companion object {
        /**
         * One factory instance is shared by every Data item, so all headers are built by the same
         * factory.
         */
        val factory = Factory()
    }

    class Factory: ViewHolderFactory(R.layout.item_search_history_header_v2) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = ItemSearchHistoryHeaderV2Binding.inflate(inflater, parent, false)
            return HeaderViewHolder(binding, callback)
        }
    }

    class HeaderViewHolder(
        binding: ItemSearchHistoryHeaderV2Binding,
        private val callback: DataSourceCallback
    ): BaseViewHolder4(binding.root), View.OnClickListener {
        init {
            with(binding) {
                clearButton.setOnClickListener(this@HeaderViewHolder)
            }
        }

        override fun bind2(data: Any, position: Int) {
            if (data !is Data) {
                // Only Data items may be bound here; anything else fails with the item's own
                // string as the message.
                throw ClassCastException("$data")
            }
            super.bind2(data, position)
        }

        override fun onClick(view: View?) {
            PriorityExecutors.ioExecutor.execute(::onClickAsync)
        }

        // Clears the stored search history off the main thread, then reports back on the main thread.
        private fun onClickAsync() {
            App2.getDatabase().searchQueryDao.clearAll()
            App2.getDatabase().searchHistoryDao.clearAll()
            // Posted only after both deletions return; if one throws, the later one and the
            // callback are skipped.
            PriorityExecutors.mainHandler.post(::notifyCallback)
        }

        /**
         * The cast throws if the callback given to the factory does not implement
         * SearchResultsListCallback.
         */
        private fun notifyCallback() {
            (callback as SearchResultsListCallback).onSearchHistoryCleared()
        }
    }

    class Data: TappableItem(SearchHistoryHeaderItemV2.factory, ClickTarget.None)
}
