/*
 * Shows a recently played genre tag radio as a tappable row. The shared Factory casts the callback
 * to RadioRootCallback and builds a RadioTagHolder. bind2 keeps the RadioTagData wrapper as the
 * holder's data and draws the tag's cover and name. A tap passes the tag and the current data
 * position to the callback, and then logs a mix genre widget tap.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.MusicTagView
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ItemRecentlyListenTagRadioBinding
import unnamed.RadioRootCallback
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class RecentlyListenRadioTag {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_recently_listen_tag_radio) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = ItemRecentlyListenTagRadioBinding.inflate(inflater, parent, false)
            // Creation throws ClassCastException if the callback does not implement
            // RadioRootCallback.
            val rootCallback = callback as RadioRootCallback
            return RadioTagHolder(binding, rootCallback)
        }
    }

    class RadioTagHolder(
        private val binding: ItemRecentlyListenTagRadioBinding,
        callback: RadioRootCallback
    ) : BaseViewHolder4(binding.root) {
        init {
            itemView.setOnClickListener {
                // The cast relies on bind2 having stored a RadioTagData as the holder's data.
                callback.onRadioRootClick((data as RadioTagData).tag, dataPosition)
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.mix_genre)
            }
        }

        override fun bind2(data: Any, position: Int) {
            super.bind2(data, position)
            val tag = (data as RadioTagData).tag

            // Tag covers use the squareSmallCover size, with the radio icon as their placeholder.
            App2.getPhotoCache().loadInto(binding.cover, tag.cover).placeholderRes(R.drawable.ic_radio_24).setSize(App2.getLayoutDimensions().squareSmallCover).start()

            binding.tagTitle.text = tag.name
        }
    }

    /**
     * Its click target is ClickTarget.None. The holder logs mix_genre on a tap instead.
     */
    class RadioTagData(val tag: MusicTagView) : TappableItem(factory, ClickTarget.None)
}
