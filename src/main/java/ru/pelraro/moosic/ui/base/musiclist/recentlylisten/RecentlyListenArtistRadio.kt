/*
 * Shows a tile for an artist-based radio, which starts that radio when tapped.
 * RecentlyListenArtistRadioData carries an ArtistView. The Factory casts the callback to
 * RadioRootCallback. bind stores the wrapper as the holder's data, and the click listener passes
 * its artist to onRadioRootClick and logs mix_artist.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistView
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.RecentArtistRadioItemBinding
import unnamed.RadioRootCallback
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class RecentlyListenArtistRadio {
    class RecentlyListenArtistRadioData(val artist: ArtistView) : TappableItem(factory, ClickTarget.None)

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_recently_listen_artist_radio) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = RecentArtistRadioItemBinding.inflate(inflater, parent, false)
            return RecentlyListenArtistRadioViewHolder(binding, callback as RadioRootCallback)
        }
    }

    class RecentlyListenArtistRadioViewHolder(
            private val binding: RecentArtistRadioItemBinding,
            callback: RadioRootCallback
    ) : BaseViewHolder4(binding.root) {

        init {
            itemView.setOnClickListener { view ->
                val track = data as RecentlyListenArtistRadioData
                // data is still the wrapper because bind passes it unchanged to super.bind.
                callback.onRadioRootClick(track.artist, dataPosition)
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.mix_artist)
            }
        }

        override fun bind(data: Any, position: Int) {
            // super.bind runs before the cast, so a wrong data type is stored first and then fails
            // the cast.
            super.bind(data, position)
            data as RecentlyListenArtistRadioData

            val artist = data.artist
            // Circle-cropped with the radio placeholder, matching the round artist avatar style.
            App2.getPhotoCache().loadInto(binding.cover, artist.avatar).placeholderRes(R.drawable.ic_radio_24).circleCrop().start()

            binding.title.text = artist.name
        }
    }
}
