/*
 * Shows a track row that can carry a download action button. The factory builds a holder around
 * the list's track menu callback. The holder binds the track through the shared decorated holder
 * and then decides whether the button is visible. When the view is reattached and the download
 * state has changed, the holder rebinds. DecoratedTrackData wraps the track with a badge flag.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.TracklistItem
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.DecoratedTrackViewHolder
import unnamed.TrackItemHolder
import unnamed.TrackMenuView
import unnamed.ViewHolderFactory

class DecoratedTrackItem {

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_track_decorated) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 =
            DecoratedTrackViewHolder(inflater, parent, callback as TrackMenuView)
    }

    class DecoratedTrackViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        callback: TrackMenuView
    ) : unnamed.DecoratedTrackViewHolder(inflater, parent, callback) {
        /**
         * Last data given to bind2, kept so onViewAttached can rebind it.
         */
        private var currentData: DecoratedTrackData? = null

        /**
         * Read once when the holder is created, so a later subscription change only affects
         * holders built afterwards.
         */
        private val showDownloadIcon = App2.getProfileVersion()
            .subscription.isActive
        override fun bind2(data: Any, position: Int) {
            val s1 = data as DecoratedTrackData
            currentData = s1
            super.bind2(s1.track, position)
            // The button shows only when the badge is wanted and the callback is ready or the
            // subscription is active; for example, showBadge true with neither of those gives
            // GONE.
            val showProgress = callback.isReady() || showDownloadIcon
            actionButton?.visibility = if (s1.showBadge && showProgress) View.VISIBLE else View.GONE
        }

        override fun onViewAttached() {
            super.onViewAttached()
            val item = data2 as TracklistItem
            val show = currentData?.track
            // The download state is compared by reference, so any new state instance on an equal
            // track triggers the rebind.
            if (show != null && show == item && show.downloadState !== item.downloadState) {
                // rebind when the download state differs from the one last bound
                bind(currentData!!, dataPosition)
            }
        }
    }


    class DecoratedTrackData(
        data: TracklistItem,
        val showBadge: Boolean = true,
        tap: ClickTarget = ClickTarget.None
    ) : TrackItemHolder(factory, data, tap) {
        /**
         * Equality and hashCode both use only the track, so holders that differ only in showBadge
         * or tap count as the same item.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            return track == (other as DecoratedTrackData).track
        }

        override fun hashCode(): Int {
            return track.hashCode()
        }
    }
}
