/*
 * Supplies one row type for a search list. Data holds the query text and a tap and points at the
 * single shared Factory, which inflates SearchQueryBinding and wraps it in an ItemViewHolder.
 * Binding shows the query. A click first reports the row position through the callback as a
 * ScreenHost, then passes the query text to showMessage.
 */
package ru.pelraro.moosic.ui.main.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.SearchQueryBinding
import unnamed.ScreenHost
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class SearchQueryItem {
    companion object {
        /**
         * One Factory instance is shared by every Data.
         */
        private val factory = Factory()

        fun getFactory(): Factory = factory
    }

    class Factory : ViewHolderFactory(R.layout.item_search_query) {

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val se = SearchQueryBinding.inflate(inflater, parent, false)
            return ItemViewHolder(se, callback)
        }
    }

    class ItemViewHolder(
        private val binding: SearchQueryBinding,
        private val callback: DataSourceCallback
    ) : BaseViewHolder4(binding.rootView), View.OnClickListener {

        init {
            // The whole row, not just the text view, handles clicks.
            itemView.setOnClickListener(this)
        }

        override fun bind2(data: Any, position: Int) {
            // Anything other than Data fails with its string form as the message, before the base
            // class binds it.
            if (data !is Data) throw ClassCastException("" + data)
            super.bind2(data, position)
            binding.searchQueryView.text = data.getSearchQuery()
        }

        /**
         * Requires the callback to also implement ScreenHost, or the cast throws; tap tracking
         * happens before the query is handed to showMessage.
         */
        override fun onClick(view: View?) {
            (callback as ScreenHost).onTabSelected(getDataPosition())
            callback.showMessage((getData2() as Data).getSearchQuery())
        }


    }



    class Data(
        private val searchQuery: String,
        tap: ClickTarget,
    ) : TappableItem(SearchQueryItem.getFactory(), tap) {

        /**
         * Only searchQuery is compared, so two items with the same text and different taps are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Data

            if (searchQuery != other.searchQuery) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same single field as equals, so equal items hash alike.
            return searchQuery.hashCode()
        }

        public fun getSearchQuery(): String {
            return searchQuery
        }

    }
}
