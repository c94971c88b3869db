/*
 * Shows a recently played track radio as a tappable row. The shared Factory casts the callback to
 * RadioRootCallback and builds a TrackRadioHolder. bind2 keeps the TrackRadioData wrapper as the
 * holder's data, then writes the track name and loads its cover. A tap hands the track and the
 * current data position to the callback, and then logs a mix track widget tap.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.TrackView
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.RadioRootCallback
import unnamed.RecentlyListenTrackRadioItemBinding
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class RecentlyListenTrackRadio {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_recently_listen_track_radio) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = RecentlyListenTrackRadioItemBinding.inflate(inflater, parent, false)
            // Creation throws ClassCastException if the callback does not implement
            // RadioRootCallback.
            val rootCallback = callback as RadioRootCallback
            return TrackRadioHolder(binding, rootCallback)
        }
    }

    class TrackRadioHolder(
        private val binding: RecentlyListenTrackRadioItemBinding,
        callback: RadioRootCallback
    ) : BaseViewHolder4(binding.root) {

        init {
            itemView.setOnClickListener {
                // The cast relies on bind2 having stored a TrackRadioData as the holder's data.
                callback.onRadioRootClick((data as TrackRadioData).track, dataPosition)
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.mix_track)
            }
        }

        override fun bind2(data: Any, position: Int) {
            super.bind2(data, position)
            val track = (data as TrackRadioData).track

            binding.trackName.text = track.name
            // The cover uses the squareCover size, with the radio icon as its placeholder.
            App2.getPhotoCache().loadInto(binding.cover, track.cover).placeholderRes(R.drawable.ic_radio_24).setSize(App2.getLayoutDimensions().squareCover).start()
        }
    }

    /**
     * Holds the track and the shared factory. Its click target is ClickTarget.None, and the holder
     * logs mix_track itself.
     */
    class TrackRadioData(val track: TrackView) : TappableItem(factory, ClickTarget.None)
}
