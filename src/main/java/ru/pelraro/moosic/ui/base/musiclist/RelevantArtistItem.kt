/*
 * Builds the relevant-artist row, whose RelevantArtistViewHolder extends BaseViewHolder4 directly
 * instead of a shared artist holder. Data wraps an ArtistView with an index and a click target,
 * and binding sets the name and a circular avatar. While attached, the holder is registered on the
 * artist manager's update notifier and posts a rebind when an update matches its item; on detach
 * it unregisters. Clicks report the position through onTabSelected, then play the artist from the
 * action button or open it from the row.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.types.Tracklist
import unnamed.ArtistClickListener
import unnamed.ArtistItem
import unnamed.ArtistManager
import unnamed.ArtistRelevantItemBinding
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class RelevantArtistItem {
    companion object {
        /**
         * One Factory instance is shared by every Data of this kind.
         */
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_artist_relevant) {

        /**
         * The callback is cast to ArtistClickListener unchecked; any other callback type makes
         * creation throw ClassCastException.
         */
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 =
            RelevantArtistViewHolder(
                ArtistRelevantItemBinding.inflate(inflater, parent, false),
                callback as ArtistClickListener
            )
    }

    /**
     * Data overrides neither equals nor hashCode, so list diffing uses whatever ArtistItem
     * defines.
     */
    class Data(
        data: ArtistView,
        private val index: Int,
        tap: ClickTarget
    ) : ArtistItem(factory, data, tap)

    /**
     * Between onViewAttached and onViewDetached this holder listens for artist updates and rebinds when its own
     * artist changes.
     */
    class RelevantArtistViewHolder(
        private val binding: ArtistRelevantItemBinding,
        private val listener: ArtistClickListener
    ) : BaseViewHolder4(binding.root), View.OnClickListener, ViewCallbacks, ArtistManager.ArtistUpdateListener {

        init {
            // The action button and the whole row both use this holder as their listener, and
            // onClick tells them apart by identity.
            binding.actionButton.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        override fun bind2(data: Any, position: Int) {
            // The base bind gets the Data wrapper itself, which is why data is cast back to Data
            // in onArtistUpdated and onClick.
            super.bind2(data, position)

            // After this cast, data is typed as Data for the rest of the method, and a value of
            // the wrong type throws ClassCastException here.
            data as Data

            binding.artistName.text = data.data.name
            App2.getPhotoCache().loadInto(binding.artistPhoto, data.data.avatar).circleCrop().setSize(App2.getLayoutDimensions().avatarListSize).start()
        }

        override fun onArtistUpdated(artistId: ArtistId, reason: Tracklist.UpdateReason) {
            if ((data as Data).data == artistId) {
                // rebind on the UI thread with the current item
                itemView.post { bind(data, dataPosition) }
            }
        }

        override fun onViewAttached() {
            super.onViewAttached()
            // Subscribing here and unsubscribing in onViewDetached must stay paired. Otherwise the holder
            // keeps receiving updates for a row it no longer shows.
            App2.getDataManager().appServices.artistManager.updateNotifier
                .plusAssign(this@RelevantArtistViewHolder)
        }

        override fun onViewDetached() {
            super.onViewDetached()
            App2.getDataManager().appServices.artistManager.updateNotifier
                .minusAssign(this@RelevantArtistViewHolder)
        }

        override fun onClick(view: View) {
            // The artist is read from the bound Data when the click happens, so it reflects the
            // latest bind.
            val artist = (data as Data).data
            // Reported before routing, for both button taps and row taps.
            listener.onTabSelected(dataPosition)
            when (view) {
                binding.actionButton -> listener.onArtistPlay(artist, dataPosition)
                // Row taps open the artist through onArtistClick with the two trailing arguments
                // null; the when has no else branch, so no other view is handled.
                itemView -> listener.onArtistClick(artist, dataPosition, null, null)
            }
        }
    }
}
