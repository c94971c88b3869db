/*
 * Shows one album card for a special-project block, with its name, the block title as label, the
 * year with an explicit mark, a cover and a background tinted with the cover's accent color. The
 * factory casts the list callback to AlbumClickListener and passes it to the holder, whose click
 * handler reads the AlbumData stored by bind2.
 */
package ru.pelraro.moosic.ui.specialproject.album

import unnamed.DimenUtils
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumListItemView
import ru.pelraro.moosic.model.entities.SpecialProjectBlock

import unnamed.AlbumClickListener
import unnamed.AlbumItemBinding4
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.CallbackViewHolder
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.TappableItem
import unnamed.TextFormatter
import unnamed.ViewHolderFactory

class OneAlbumItem {
    /**
     * Pairs the album with the block it belongs to, so the card can show the block's title.
     */
    class AlbumData(val item: AlbumListItemView,
                    val block: SpecialProjectBlock): TappableItem(FACTORY, ClickTarget.latest_release)

    companion object {
        val FACTORY = Factory()
    }

    class Factory: ViewHolderFactory(R.layout.item_one_album) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding =
                AlbumItemBinding4.inflate(inflater, parent, false)

            return AlbumViewHolder(binding, callback as AlbumClickListener)
        }
    }

    class AlbumViewHolder(private val binding: AlbumItemBinding4, callback: AlbumClickListener): CallbackViewHolder(binding.rootView, callback) {
        init {
            // A tap reports the item click and then calls onAlbumShareClick with the album; data2
            // holds the AlbumData set by the last bind2.
            itemView.setOnClickListener {
                callback.onItemClick(dataPosition)
                val data = data2 as AlbumData
                callback.onAlbumShareClick(data.item, dataPosition) }
        }

        @SuppressLint("SetTextI18n")
        override fun bind2(data: Any, position: Int) {
            super.bind2(data, position)
            val d = (data as AlbumData)
            val album = d.item
            binding.name.text = album.name
            binding.label.text = d.block.title
            binding.albumYear.text = TextFormatter.INSTANCE.withExplicitMark(album.year, album.flags.contains(Album.Flags.EXPLICIT), false)
            // A 96 dp square in pixels, for example 192 px at a density of 2.0, used as the decode
            // size for the cover.
            val size = DimenUtils.dpToPx(itemView.context.resources, 96f).toInt()
            App2.getPhotoCache().loadInto(binding.cover, album.cover)
                .setDimensions(size, size)
                .placeholderRes(R.drawable.ic_album_32)
                .start()

            // mutate keeps the accent tint on this card's background from reaching other views
            // that use the same drawable.
            binding.background.background.mutate().setTint(album.cover.accentColor)
        }
    }
}
