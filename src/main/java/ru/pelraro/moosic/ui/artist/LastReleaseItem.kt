/*
 * Builds the list row for an artist's latest release. `Data` wraps an album view and tags taps
 * with the latest-release click target. The shared `Factory` inflates the row layout and wraps it
 * in an `ItemViewHolder`. On bind, the holder fills in the title, a year subtitle with an explicit
 * mark, a rounded 96dp cover and a background tinted with the cover's accent colour. Clicks go to
 * the `AlbumClickListener` that the list supplies as its callback.
 */
package ru.pelraro.moosic.ui.artist

import unnamed.DimenUtils
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumListItemView
import unnamed.AlbumClickListener
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.CallbackViewHolder
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ItemLastReleaseBinding
import unnamed.TappableItem
import unnamed.TextFormatter
import unnamed.ViewHolderFactory

class LastReleaseItem {

    companion object {
        /**
         * Every `Data` passes this one `Factory` instance to `TappableItem`, so all latest-release
         * rows share it.
         */
        val factory = Factory()
    }

    class Data(
        val albumView: AlbumListItemView
    ) : TappableItem(factory, ClickTarget.latest_release)

    class Factory : ViewHolderFactory(R.layout.item_last_release) {

        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val itemLastReleaseBinding = ItemLastReleaseBinding.inflate(inflater, parent, false)
            // The list callback must implement `AlbumClickListener`; any other callback type makes
            // this cast throw a `ClassCastException`.
            return ItemViewHolder(itemLastReleaseBinding, callback as AlbumClickListener)
        }
    }

    class ItemViewHolder(
        private val binding: ItemLastReleaseBinding,
        callback: AlbumClickListener
    ) : CallbackViewHolder(binding.root, callback) {

        init {
            // A click first reports the position, then passes the bound album to
            // `onAlbumShareClick`. The cast assumes the bound item is always a `Data`.
            itemView.setOnClickListener {
                callback.onItemClick(dataPosition)
                val data = data as Data
                callback.onAlbumShareClick(data.albumView, dataPosition)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bind2(data: Any, i: Int) {
            super.bind2(data, i)
            val albumView = (data as Data).albumView

            binding.title.text = albumView.name
            binding.subtitle.text = TextFormatter.INSTANCE.withExplicitMark(
                albumView.year,
                albumView.flags.contains(Album.Flags.EXPLICIT),
                false
            )
            // Converting 96dp to pixels matches the cover request to screen density, so at density
            // 3.0 both width and height are 288px.
            val size = DimenUtils.dpToPx(itemView.context.resources, 96f).toInt()
            App2.getPhotoCache()
                .loadInto(binding.cover, albumView.cover)
                .setDimensions(size, size)
                .placeholderRes(R.drawable.ic_album_32)
                .addTransform(App2.getLayoutDimensions().albumCornerRadius, App2.getLayoutDimensions().albumCornerRadius)
                .start()

            binding.image.apply {
                // `mutate()` gives this view its own drawable state, so the tint does not spread
                // to other views that share the same background resource.
                background.mutate().setTint(albumView.cover.accentColor)
            }
        }
    }
}
