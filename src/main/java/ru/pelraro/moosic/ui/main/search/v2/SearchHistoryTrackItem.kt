/*
 * Shows one track in the search history list. Data wraps a TracklistItem, and the single Factory
 * in the companion object builds a SearchHistoryTrackViewHolder for it. The holder passes the bare
 * track to DecoratedTrackViewHolder, then hides the cover and writes its own subtitle. It keeps
 * the wrapper so it can rebind after attach if the track's download state has changed.
 */
package ru.pelraro.moosic.ui.main.search.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.TracklistItem
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.DecoratedTrackViewHolder
import unnamed.SearchHistoryTrackBinding
import unnamed.TrackItemHolder
import unnamed.TrackMenuView
import unnamed.ViewHolderFactory

class SearchHistoryTrackItem {

    /**
     * Equality and hash use only the track, so two wrappers that differ only in click target are
     * equal; the tap target defaults to the search history block.
     */
    class Data(data: TracklistItem, tap: ClickTarget = ClickTarget.search_history_block)
        : TrackItemHolder(factory, data, tap) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass instead of using an is-check keeps subclasses from ever
            // equalling a Data.
            if (javaClass != other?.javaClass) return false

            return track == (other as Data).track
        }

        override fun hashCode(): Int {
            return track.hashCode()
        }

    }

    class Factory : ViewHolderFactory(R.layout.item_search_history_track) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val r = SearchHistoryTrackBinding.inflate(inflater, parent, false)
            // The list's callback must implement TrackMenuView, otherwise this cast throws when
            // the holder is created.
            return SearchHistoryTrackViewHolder(r, callback as TrackMenuView)
        }
    }

    class SearchHistoryTrackViewHolder(private val binding: SearchHistoryTrackBinding,
                                       callback: TrackMenuView)
        : DecoratedTrackViewHolder(binding.root, callback) {

        /**
         * Null until the first bind2.
         */
        private var item: Data? = null

        override fun bind2(data: Any, position: Int) {
            data as Data
            // The wrapper is kept because the base class is bound to the bare track, and onViewAttached
            // needs the wrapper to rebind.
            this.item = data
            super.bind2(data.track, position)
            // The cover is hidden after the base class has bound the track; the safe call leaves
            // things unchanged if the layout has no cover view.
            itemView.findViewById<View>(R.id.cover)?.visibility = View.GONE
            // The subtitle joins the track label string, the separator string and the artist name.
            val text = root.context.getString(R.string.track) +
                    root.context.getString(R.string.thick_separator_with_spaces) +
                    data.track.artistName
            binding.text.text = text
        }

        override fun onViewAttached() {
            super.onViewAttached()
            // Rebind when the bound track's download state has changed meanwhile
            val track = data as TracklistItem
            val boundTrack = item?.track
            if (boundTrack == track && boundTrack.downloadState != track.downloadState)
                bind(item!!, dataPosition)
        }

    }

    companion object {
        /**
         * One factory is shared by every Data, which hands it to TrackItemHolder.
         */
        val factory = Factory()
    }

}
