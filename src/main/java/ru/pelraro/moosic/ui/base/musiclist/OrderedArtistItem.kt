/*
 * Builds numbered artist rows with play and like buttons. Factory inflates
 * ArtistOrderedItemBinding into OrderedArtistViewHolder, and Data adds a display position to the
 * ArtistView. While the row is attached, the holder listens to the artist manager's update
 * notifier. When its artist changes and the reloaded artist is not liked, it swaps the new view
 * into Data and rebinds the row on the UI thread. Every tap first reports the position through
 * onTabSelected. The tap is then routed to play, to the artist menu, or to an artist click,
 * depending on the view that was tapped.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.types.Tracklist
import unnamed.App2
import unnamed.ArtistClickListener
import unnamed.ArtistItem
import unnamed.ArtistManager
import unnamed.ArtistOrderedItemBinding
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class OrderedArtistItem {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_artist_ordered) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = ArtistOrderedItemBinding.inflate(inflater, parent, false)

            // The adapter's callback must implement ArtistClickListener, or this cast throws
            // ClassCastException.
            return OrderedArtistViewHolder(
                binding,
                callback as ArtistClickListener
            )
        }
    }

    /**
     * position is zero-based and drives the number shown on the row.
     */
    class Data(data: ArtistView, val position: Int, tap: ClickTarget) :
        ArtistItem(factory, data, tap)

    class OrderedArtistViewHolder(
        private val binding: ArtistOrderedItemBinding,
        private val callback: ArtistClickListener
    ) : BaseViewHolder4(binding.root), View.OnClickListener, ViewCallbacks,
        ArtistManager.ArtistUpdateListener {

        init {
            // The play button, like button and whole row all share this holder's onClick.
            binding.playButton.setOnClickListener(this)
            binding.likeButton.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        private fun getIconRes(isLiked: Boolean): Int {
            return if (isLiked) R.drawable.ic_check else R.drawable.ic_add
        }

        override fun bind2(data: Any, position: Int) {
            super.bind2(data, position)
            // Throws ClassCastException if the bound item is not OrderedArtistItem.Data.
            data as Data
            binding.artistName.text = data.data.name
            // Example: position 0 is shown as "1", and position 9 as "10".
            binding.indexView.text = (data.position + 1).toString()
            App2.getPhotoCache().loadInto(binding.cover, data.data.avatar).circleCrop().start()
            binding.likeButton.setImageResource(getIconRes(data.data.isLiked))
            // The content description follows the liked state: delete_from_my_music when liked,
            // add_to_my_music otherwise.
            binding.likeButton.contentDescription = App2.getApp().getText(
                if (data.data.isLiked) R.string.delete_from_my_music else R.string.add_to_my_music
            )
        }

        override fun onViewAttached() {
            super.onViewAttached()
            // Must stay paired with the removal in onViewDetached.
            App2.getDataManager().appServices.artistManager.updateNotifier += this
        }


        /**
         * Stores the new artist view in the shared Data object, then rebinds using the holder's
         * current data position.
         */
        private fun updateArtist(
            data: Data,
            newData: ArtistView,
            holder: OrderedArtistViewHolder
        ) {
            data.setArtistView(newData)
            holder.bind2(data, holder.dataPosition)
        }

        override fun onArtistUpdated(artistId: ArtistId, reason: Tracklist.UpdateReason) {
            // Captures the bound item now, so the posted update writes into this item even if the
            // lookup below takes time.
            val currentDataItem = data as Data
            if (currentDataItem.data == artistId) {
                val artist = App2.getDatabase().artistDao.getArtistView(artistId) ?: return
                // A reloaded artist that is liked causes no rebind; only a non-liked result is
                // pushed to the row.
                if (artist.isLiked) return
                // View.post moves the Data mutation and rebind onto the UI thread.
                itemView.post { updateArtist(currentDataItem, artist, this@OrderedArtistViewHolder) }
            }
        }


        override fun onViewDetached() {
            super.onViewDetached()
            App2.getDataManager().appServices.artistManager.updateNotifier -= this
        }


        override fun onClick(view: View?) {
            val artist = (data as Data).data
            // Runs for every tap, before the view-specific branch.
            callback.onTabSelected(dataPosition)

            when (view) {
                binding.playButton -> {
                    callback.onArtistPlay(artist, dataPosition)
                }
                binding.likeButton -> {
                    // The icon is switched to the opposite of the stored state before the menu
                    // opens: isLiked=false shows ic_check.
                    binding.likeButton.setImageResource(getIconRes(artist.isLiked.not()))
                    binding.likeButton.contentDescription = App2.getApp().getText(
                        if (artist.isLiked) R.string.delete_from_my_music else R.string.add_to_my_music
                    )
                    callback.showArtistMenu(artist, dataPosition)
                }

                itemView -> {
                    // A row tap passes null for the two trailing arguments of onArtistClick.
                    callback.onArtistClick(artist, dataPosition, null, null)
                }
            }
        }
    }
}
