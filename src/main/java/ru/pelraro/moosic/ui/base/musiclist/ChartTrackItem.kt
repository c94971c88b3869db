/*
 * Renders one chart entry in a track list. The factory inflates the chart layout and builds a
 * holder wired to the list's track menu callback. The holder binds the track through the common
 * track holder, then adds the rank, a rank-change icon and dimming. ChartTrackData carries the
 * chart track and points at this factory, so the list creates the matching view.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ChartTrack
import ru.pelraro.moosic.model.entities.MusicTrack
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ItemTrackChartBinding
import unnamed.TrackItemHolder
import unnamed.TrackMenuView
import unnamed.TrackViewHolder
import unnamed.ViewHolderFactory

class ChartTrackItem {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_track_chart) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 =
            ChartTrackViewHolder(ItemTrackChartBinding.inflate(inflater, parent, false), callback as TrackMenuView)
    }

    class ChartTrackViewHolder(
        private val binding: ItemTrackChartBinding,
        callback: TrackMenuView
    ) : TrackViewHolder(binding.root, callback) {
        override fun bind2(data: Any, position: Int) {
            val hs = data as ChartTrackData
            super.bind2(hs.track, position)
            val track = hs.track as ChartTrack
            // Positions are stored from zero, so position 0 shows as "1".
            binding.positionText.text = (track.position + 1).toString()
            binding.excitementIcon.setImageResource(
                if (track.position == 0) R.drawable.ic_crown else
                    when (track.chartState) {
                        "new" -> R.drawable.ic_chart_new
                        "rankUp" -> R.drawable.ic_chart_up
                        "rankDown" -> R.drawable.ic_chart_down
                        else -> R.drawable.ic_minus
                    }
            )

            // Rank and icon drop to 0.3 opacity for every permission except AVAILABLE.
            val alpha = if (hs.track.trackPermission === MusicTrack.TrackPermission.AVAILABLE) 1f else 0.3f
            binding.positionText.alpha = alpha
            binding.excitementIcon.alpha = alpha
        }
    }

    class ChartTrackData(
        data: ChartTrack,
        tap: ClickTarget = ClickTarget.None
    ) : TrackItemHolder(factory, data, tap) {
        override fun reload() {
            // Swaps the held track for a fresh copy from the track table; the cast throws if the
            // track is not a ChartTrack.
            track = App2.getDatabase().trackDao.reloadTrack(track as ChartTrack)
        }
    }
}
