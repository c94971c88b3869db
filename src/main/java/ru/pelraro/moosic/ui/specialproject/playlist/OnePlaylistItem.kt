/*
 * Shows one playlist from a special-project block as a list row. Factory inflates the layout and
 * wraps it in OnePlaylistViewHolder. bind2 fills the title, block subtitle and owner from Data,
 * loads a 96dp cover and tints the background with the cover's accent colour. Clicks go through
 * handleClick, which reads the holder's current data, so the holder must be bound before it is
 * tapped.
 */
package ru.pelraro.moosic.ui.specialproject.playlist

import unnamed.DimenUtils
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.entities.SpecialProjectBlock
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.CallbackViewHolder
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ItemOnePlaylistBinding
import unnamed.PlaylistEventListener
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class OnePlaylistItem {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_one_playlist) {

        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = ItemOnePlaylistBinding.inflate(inflater, parent, false)
            // The cast throws ClassCastException unless the list's callback also implements
            // PlaylistEventListener.
            return OnePlaylistViewHolder(binding, callback as PlaylistEventListener)
        }
    }

    class OnePlaylistViewHolder(
        private val binding: ItemOnePlaylistBinding,
        callback: PlaylistEventListener
    ) : CallbackViewHolder(binding.root, callback) {

        init {
            // The listener is set once per holder and reads position and data at click time, so it
            // stays correct after the holder is rebound to another row.
            itemView.setOnClickListener { handleClick(callback, this, it) }
        }

        @SuppressLint("SetTextI18n")
        override fun bind2(data: Any, position: Int) {
            super.bind2(data, position)
            data as Data

            val playlist = data.playlist
            binding.title.text = playlist.name
            binding.subtitle.text = data.block.title
            binding.owner.text = playlist.owner.fullName

            // Converts 96dp to pixels for the device density and uses that as the square size for
            // the cover image.
            val size = DimenUtils.dpToPx(itemView.context.resources, 96f).toInt()
            App2.getPhotoCache().loadInto(binding.cover, playlist.cover)
                .setDimensions(size, size)
                .placeholderRes(R.drawable.ic_playlist_32)
                .start()

            // mutate() keeps this tint from reaching other views that share the same drawable
            // state.
            binding.background.background.mutate().setTint(playlist.cover.accentColor)
        }

        companion object {
            // Reports the clicked position, then opens the bound playlist.
            private fun handleClick(
                callback: PlaylistEventListener,
                holder: OnePlaylistViewHolder,
                view: View
            ) {
                callback.onTabSelected(holder.dataPosition)

                val data: Data = holder.data as Data
                callback.onPlaylistClick(data.playlist, holder.dataPosition, null)
            }
        }
    }

    /**
     * Links each row to this factory and to the latest_release click target.
     */
    class Data(
        val playlist: PlaylistView,
        val block: SpecialProjectBlock
    ) : TappableItem(factory, ClickTarget.latest_release)
}
