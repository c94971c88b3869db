/*
 * Shows a row for an old local playlist with two buttons. Factory inflates
 * OldBoomPlaylistItemBinding and wraps it in OldBoomPlaylistViewHolder, casting the adapter
 * callback to PlaylistActionsListener. Data carries the PlaylistView the row acts on. Both buttons
 * share one click listener, which reads the playlist from the currently bound Data, sends an
 * analytics event and then calls the matching callback method.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.PlaylistView
import unnamed.ClickTarget
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.DataSourceCallback
import unnamed.OldBoomPlaylistItemBinding
import unnamed.PlaylistActionsListener
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class OldBoomPlaylistWindow {

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_old_boom_playlist_window) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = OldBoomPlaylistItemBinding.inflate(
                inflater,
                parent,
                false
            )
            // The adapter's callback must implement PlaylistActionsListener, or this cast throws
            // ClassCastException.
            return OldBoomPlaylistViewHolder(binding, callback as PlaylistActionsListener)
        }
    }

    class Data(
        data: PlaylistView
    ) : TappableItem(factory, ClickTarget.None) {
        val playlist = data
    }

    class OldBoomPlaylistViewHolder(
        private val binding: OldBoomPlaylistItemBinding,
        callback: PlaylistActionsListener
    ) : BaseViewHolder4(
        binding.root
    ) {

        /**
         * One listener serves both buttons; handleClick tells them apart by the clicked view.
         */
        private val clickListener = View.OnClickListener {
            handleClick(callback, it)
        }

        init {
            binding.transformButton.setOnClickListener(clickListener)
            binding.deleteButton.setOnClickListener(clickListener)
        }

        private fun handleClick(callback: PlaylistActionsListener, view: View) {
            // Reads the playlist from the item bound at the moment of the tap, so a recycled row
            // acts on its current playlist; the cast fails if the data is not
            // OldBoomPlaylistWindow.Data.
            val playlist = (data as Data).playlist

            // In each branch the analytics event, keyed by the playlist's serverId, is sent before
            // the callback runs.
            when (view) {
                binding.transformButton -> {
                    App2.getAnalytics().sendEvent("LocalPlaylist.Transform", 0L, playlist.serverId.toString(), "")
                    callback.openPlaylistScreen(playlist)
                }
                binding.deleteButton -> {
                    App2.getAnalytics().sendEvent("LocalPlaylist.Delete", 0L, playlist.serverId.toString(), "")
                    callback.addToQueue(playlist)
                }
            }
        }
    }
}
