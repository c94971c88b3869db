/*
 * Builds the feed row that promotes an album. Factory inflates the layout and hands the list
 * callback to the holder as AlbumClickListener. bind2 fills the post text, cover, artist, year and
 * background from a Data item, and clicks go back through that listener. While the row is
 * attached, the holder is registered on the player's positionEvent so onPlayerStateChanged can
 * refresh the play/pause button; onViewAttached adds it and onViewDetached removes it. Both
 * lateinit fields of Data must be set before the row is bound.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.entities.FeedPromoPost
import unnamed.ClickTarget
import unnamed.AlbumClickListener
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.DataSourceCallback
import unnamed.ListeningSource
import unnamed.MusicPlayer
import unnamed.PlayerTrackButton
import unnamed.PromoAlbumItemBinding
import unnamed.TappableItem
import unnamed.TextFormatter
import unnamed.ViewCallbacks
import unnamed.ViewHolderFactory

class FeedPromoPostAlbumItem {
    companion object {
        val factory = Factory()
    }

    class Data protected constructor()
        : TappableItem(factory, ClickTarget.None)
    {
        /**
         * Both properties are lateinit, so reading either one in bind2 or in a click before it is
         * assigned throws UninitializedPropertyAccessException.
         */
        lateinit var promoPost: FeedPromoPost
        lateinit var albumView: AlbumView
    }

    class AlbumViewHolder(private val binding: PromoAlbumItemBinding, private val callback: AlbumClickListener)
        : BaseViewHolder4(binding.rootView), View.OnClickListener, MusicPlayer.PlayerStateListener, ViewCallbacks
    {
        // Wraps the play/pause button; bind2 and player state changes both pass it the current
        // album.
        private val playPauseHelper = PlayerTrackButton(binding.playPauseButton)

        init {
            itemView.setOnClickListener(this)
            binding.playPauseButton.setOnClickListener(this)
            binding.actionButton.setOnClickListener(this)
            // LinkMovementMethod lets the links that linkify puts in the description receive taps.
            binding.descriptionView.movementMethod = LinkMovementMethod.getInstance()
        }

        override fun bind2(data: Any, position: Int) {
            super.bind2(data, position)

            data as Data
            binding.titleView.text = data.promoPost.title
            binding.descriptionView.text = TextFormatter.INSTANCE.linkify(data.promoPost.postText, true)

            binding.albumNameView.text = data.albumView.name

            App2.getPhotoCache().loadInto(binding.coverView, data.albumView.cover).placeholderRes(R.drawable.ic_album_32).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().squareCover).start()

            // The explicit mark is added only when the album's flags contain EXPLICIT.
            binding.artistNameView.text = TextFormatter.INSTANCE.withExplicitMark(data.albumView.artistName,
                    data.albumView.flags.contains(Album.Flags.EXPLICIT), false)

            binding.yearView.text = data.albumView.year

            // Tints the whole row with the post's own colour, and does so on every bind so a
            // reused row does not keep an earlier tint.
            itemView.backgroundTintList = ColorStateList.valueOf(data.promoPost.backGroundColor)
            playPauseHelper.bind(data.albumView)
        }

        override fun onViewAttached() {
            super<ViewCallbacks>.onViewAttached()

            // This registration is undone in onViewDetached; keep the two paired so the listener set
            // holds this holder only between them.
            App2.getPlayer().positionEvent += this
        }

        override fun onPlayerStateChanged(action: MusicPlayer.PlaybackAction?) {
            // Reads the bound item through data2 rather than a parameter, so it depends on a bind
            // having happened before the player reports a change.
            val data = data2 as Data
            playPauseHelper.bind(data.albumView)
        }

        override fun restoreSavedState(state: Any?) {
            super<ViewCallbacks>.restoreSavedState(state)
        }

        override fun onViewDetached() {
            super<ViewCallbacks>.onViewDetached()

            App2.getPlayer().positionEvent -= this
        }

        override fun onClick(v: View?) {
            val data = data2 as Data
            // Matches the clicked view by identity; a click from any other view does nothing.
            when {
                v === itemView -> {
                    callback.onItemClick(dataPosition)
                    callback.onAlbumPlayClick(data.albumView, ListeningSource.feed_promo, null)
                }
                v === binding.playPauseButton -> {
                    callback.showAlbumMenu(data.albumView, dataPosition)
                }
                v === binding.actionButton -> {
                    callback.onAlbumRemoveClick(data.albumView, dataPosition)
                }
            }
        }
    }

    class Factory : ViewHolderFactory(R.layout.item_feed_promo_post_album) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = PromoAlbumItemBinding.inflate(inflater, parent, false)
            return AlbumViewHolder(binding, callback as AlbumClickListener)
        }
    }
}
