/*
 * Shows a tile for an album-based radio, which starts that radio when tapped.
 * RecentlyListenAlbumRadioData carries an AlbumView with ClickTarget.None. The Factory builds a
 * holder that treats its callback as a RadioRootCallback. bind keeps the Data wrapper itself as
 * the holder's data, so the click listener casts back to the wrapper and passes its album to
 * onRadioRootClick.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AlbumView
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.RecentlyListenAlbumRadioItemBinding
import unnamed.RadioRootCallback
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class RecentlyListenAlbumRadio {
    /**
     * ClickTarget.None here; the click listener logs mix_album itself.
     */
    class RecentlyListenAlbumRadioData(val albumView: AlbumView) : TappableItem(factory, ClickTarget.None)

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_recently_listen_album_radio) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = RecentlyListenAlbumRadioItemBinding.inflate(inflater, parent, false)
            return RecentlyListenAlbumRadioViewHolder(binding, callback as RadioRootCallback)
        }
    }

    class RecentlyListenAlbumRadioViewHolder(
            private val binding: RecentlyListenAlbumRadioItemBinding,
            callback: RadioRootCallback
    ) : BaseViewHolder4(binding.root) {

        init {
            itemView.setOnClickListener { view ->
                val track = data as RecentlyListenAlbumRadioData
                // data is the wrapper here because bind passes it to super.bind unchanged.
                callback.onRadioRootClick(track.albumView, dataPosition)
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.mix_album)
            }
        }

        override fun bind(data: Any, position: Int) {
            super.bind(data, position)
            data as RecentlyListenAlbumRadioData

            val album = data.albumView
            // Uses the radio placeholder and the radio cover size, unlike the plain album tile,
            // which uses the square cover size.
            App2.getPhotoCache().loadInto(binding.cover, album.cover).placeholderRes(R.drawable.ic_radio_24).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().entityRadioCover).start()

            binding.title.text = album.name
        }
    }
}
