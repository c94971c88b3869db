/*
 * Renders one album row of a vertical chart list. The Factory inflates the row and wraps it in an
 * AlbumChartViewHolder. The holder binds an AlbumChartData item to rank, cover, title and
 * subtitle, and routes taps to the host's AlbumClickListener. AlbumChartData ties each album to
 * this factory and to the albums_full_list click target.
 */
package ru.pelraro.moosic.ui.main.home.chart

import unnamed.DimenUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumListItemView

import unnamed.ItemAlbumChartVerticalBinding
import unnamed.TappableItem
import unnamed.AlbumClickListener
import unnamed.ViewHolderFactory
import unnamed.ClickTarget
import unnamed.BaseViewHolder4
import unnamed.DataSourceCallback
import unnamed.App2
import unnamed.TextFormatter

class VerticalAlbumChartItem {

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_album_chart_vertical) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            // The cast means the callback given to this factory must implement AlbumClickListener,
            // otherwise creating a row throws ClassCastException.
            return AlbumChartViewHolder(
                ItemAlbumChartVerticalBinding.inflate(inflater, parent, false),
                callback as AlbumClickListener
            )
        }
    }

    class AlbumChartViewHolder(
        private val binding: ItemAlbumChartVerticalBinding,
        private val albumCallback: AlbumClickListener
    ) : BaseViewHolder4(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
            binding.actionButton.setOnClickListener(this)
        }

        override fun bind2(data: Any, position: Int) {
            val item = data as AlbumChartData
            // The album, not its wrapper, goes to the base holder; onClick casts data back to
            // AlbumListItemView and depends on this.
            super.bind2(item.album, position)
            // Rank is one-based: adapter position 0 shows "1", position 9 shows "10".
            binding.position.text = "${position + 1}"
            // This is 60 dp converted to pixels with the cover's resources and used for both sides
            // of the image request; at density 2.0 it is 120 px.
            val coverSize = DimenUtils.dpToPx(binding.cover.context.resources, 60f).toInt()

            App2.getPhotoCache().loadInto(binding.cover, item.album.cover)
                .setDimensions(coverSize, coverSize)
                .placeholderRes(R.drawable.ic_album_24)
                .addTransform(App2.getLayoutDimensions().albumCornerRadius, App2.getLayoutDimensions().albumCornerRadius)
                .start()

            binding.title.text = item.album.name

            binding.subtitle.text = TextFormatter.INSTANCE.withExplicitMark(
                item.album.artistName,
                item.album.flags.contains(Album.Flags.EXPLICIT),
                false
            )

            // Reports the album as shown each time the row is bound, with the source the listener
            // gives for this position.
            App2.getAnalytics().getTracker().onItemShown(
                item.album,
                albumCallback.getSource(position),
                null
            )

        }

        override fun onClick(view: View?) {
            val album = data as AlbumListItemView

            if (view == itemView) {
                albumCallback.onAlbumShareClick(album, dataPosition)
                albumCallback.onItemClick(dataPosition)
            } else if (view == binding.actionButton) {
                albumCallback.onAlbumRemoveClick(album, dataPosition)
            }
        }

    }

    class AlbumChartData(val album: AlbumListItemView) : TappableItem(
        factory,
        ClickTarget.albums_full_list
    )

}
