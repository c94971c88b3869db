/*
 * Shows a menu of actions for one album. It loads the album's view from the database, fills a
 * header card and a list of action rows, and sends each tap to the player, the download store or
 * AlbumMenuCallback, dismissing itself before or after. It registers on the album repository's
 * tracklist notifier in init and unregisters in the dismiss listener, so updates for this album
 * refresh the action button while the dialog is open. The `album` field is state shared by every
 * handler and is replaced when such an update arrives.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.AlbumView
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.ui.album.MyAlbumFragment
import ru.pelraro.moosic.ui.artist.ArtistFragment
import ru.pelraro.moosic.ui.base.TracklistActionHolder
import ru.pelraro.moosic.ui.base.bsd.ChooseArtistMenuDialog
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity
import ru.pelraro.moosic.ui.subscription.RestrictionAlertRouter

/**
 * statInfo supplies the listening source and title passed along with playback, navigation and add
 * actions; callback carries out navigation and library changes.
 */
class AlbumMenuDialog(
    private val activity: FragmentActivity,
    albumId: AlbumId,
    private val statInfo: TracklistSourceParams,
    private val callback: AlbumMenuCallback,
) : BaseDialog(activity, "AlbumMenuDialog"), View.OnClickListener,
    AlbumRepository.TracklistListener {
    private val binding = DialogAlbumMenuBinding.inflate(layoutInflater)
    private val actionWindow = binding.entityActionWindow
    private val actionHolder = TracklistActionHolder(actionWindow.actionButton, R.attr.themeColorBase100)

    /**
     * Handlers read this field when tapped, so after a tracklist update they act on the refreshed
     * view rather than the one loaded at construction.
     */
    private var album: AlbumView

    init {
        setContentView(binding.root)

        // If the album is missing from the database, the empty view is used, so the binding code
        // below never deals with null.
        album = App2.getDatabase().albumRepository.getByAlbumId(albumId) ?: AlbumView.getEMPTY()

        bindAlbumInfo()
        bindActions()

        // Paired with the removal in unsubscribeOnDismiss; without the dismiss listener the
        // repository would keep notifying a closed dialog.
        App2.getDataManager().appServices.albumRepository.getTracklistNotifier().plusAssign(this)
        setOnDismissListener { unsubscribeOnDismiss() }

        actionWindow.actionButton.setOnClickListener(this)
    }

    private fun unsubscribeOnDismiss() {
        App2.getDataManager().appServices.albumRepository.getTracklistNotifier().minusAssign(this)
    }

    /**
     * Picks a check icon tinted with the base-100 colour for albums in the user's music and a plus
     * icon tinted with base-80 otherwise; the tint is resolved from the theme attribute.
     */
    private fun getAddRemoveIcon(isMy: Boolean): Drawable {
        val icon = if (isMy) R.drawable.ic_check else R.drawable.ic_add
        val color = if (isMy) R.attr.themeColorBase100 else R.attr.themeColorBase80
        return BitmapUtils.getDrawableById(context, icon).run {
            setTint(App2.getApp().themeWrapper.resolveAttributeValue(color))
            this
        }
    }

    private fun bindAlbumInfo() {
        with(actionWindow) {
            title.text = album.name
            subtitle.text = TextFormatter.INSTANCE.withExplicitMark(
                album.artistName,
                album.flags.contains(Album.Flags.EXPLICIT), true)
            typeLabel.setText(
                if (album.flags.contains(Album.Flags.COMPILATION)) R.string.compilation
                else R.string.album
            )

            App2.getPhotoCache().loadInto(cover, album.cover)
                .addRoundedCornersDefault()
                .placeholderRes(R.drawable.ic_album_32)
                .setSize(App2.getLayoutDimensions().menuDialogCover)
                .start()

            // mutate() keeps the tint from reaching other drawables sharing this state; alpha 0x33
            // is 51 of 255, about 20% of the cover's accent colour.
            frame.foreground.mutate().setTint(
                androidx.core.graphics.ColorUtils.setAlphaComponent(album.cover.accentColor, 0x33))

            actionButton.also {
                // Dimmed to 30% only when the album is both unavailable and not in the user's
                // music; an unavailable album already in the library stays fully opaque.
                it.alpha = if (!album.available && !album.isMy) 0.3f else 1f
            }
            actionHolder.bind(album, false)
            actionButton.setOnClickListener(this@AlbumMenuDialog)
            actionButton.visibility = if (album.tracks == 0) View.GONE else View.VISIBLE
        }
    }

    private fun bindActions() {
        with(actionWindow) {
            likeButton.setImageDrawable(getAddRemoveIcon(album.isMy))
            likeButton.alpha = if (!album.available && !album.isMy) 0.3f else 1f
            likeButton.contentDescription = App2.getApp().getText(if (album.isMy) R.string.delete_from_my_music else R.string.add_to_my_music)
            likeButton.setOnClickListener { onAddOrRemoveClick() }
        }

        binding.delete.visibility = View.GONE
        if (album.isMy) {
            binding.delete.visibility = View.VISIBLE
            binding.delete.setOnClickListener { onDeleteClick() }
        }

        binding.deleteFiles.visibility = View.GONE
        // After a successful download, an in-library album's delete row becomes a generic delete
        // that opens AlbumDeleteDialog; otherwise a separate row only removes the downloaded
        // files. This relies on the delete row's visibility set just above.
        if (album.downloadState == DownloadState.SUCCESS) {
            if (binding.delete.visibility == View.VISIBLE) {
                binding.delete.text = context.getString(R.string.delete)
                binding.delete.setOnClickListener { showDeleteMenu() }
            } else {
                binding.deleteFiles.visibility = View.VISIBLE
                binding.deleteFiles.setOnClickListener { removeDownload() }
            }
        }

        if (album.tracks <= 0) {
            binding.appendToPlayerQueue.visibility = View.GONE
            binding.playNext.visibility = View.GONE
        }

        binding.appendToPlayerQueue.visibility = View.GONE
        binding.playNext.visibility = View.GONE
        // Queue rows are shown only for available albums with tracks.
        if (album.available && album.tracks > 0) {
            binding.appendToPlayerQueue.visibility = View.VISIBLE
            binding.playNext.visibility = View.VISIBLE
            // Without an interactive subscription the queue rows stay visible at 20% opacity, and
            // tapping them shows a restriction alert instead of changing the queue.
            if (App2.getProfileVersion().subscription.isInteractiveAvailable) {
                binding.appendToPlayerQueue.alpha = 1f
                binding.appendToPlayerQueue.setOnClickListener { playLast() }
                binding.playNext.alpha = 1f
                binding.playNext.setOnClickListener { playNext() }
            } else {
                binding.appendToPlayerQueue.alpha = .2f
                binding.playNext.alpha = .2f
                binding.appendToPlayerQueue.setOnClickListener { showQueueRestrictionAlert() }
                binding.playNext.setOnClickListener { showQueueRestrictionAlertNonInteractive() }
            }
        }

        binding.radio.isEnabled = album.isRadioCapable
        val stringResId = if (album.flags.contains(Album.Flags.COMPILATION)) R.string.start_radio_by_compilation
            else R.string.start_radio_by_album
        binding.radio.text = context.getString(stringResId)
        binding.radio.setOnClickListener { playMix() }

        // Used to hide links to the page the user is already viewing.
        val currentFragment = callback.mainActivity?.currentFragment

        // No linked artists hides the row; one artist opens directly unless an ArtistFragment
        // already shows that artist; several open a chooser dialog.
        val artists = App2.getDatabase().artistDao.queryLinked(album, null, 0, null).toList()
        if (artists.isNotEmpty()) {
            if (artists.size == 1) {
                if (currentFragment is ArtistFragment && currentFragment.artist == artists[0]) {
                    binding.openArtist.visibility = View.GONE
                } else {
                    binding.openArtist.setOnClickListener { openArtist(artists) }
                }
            } else binding.openArtist.setOnClickListener { openArtistChooser(artists) }
        } else {
            binding.openArtist.visibility = View.GONE
        }

        // The album page row appears only when the current screen is a MyAlbumFragment.
        if (currentFragment is MyAlbumFragment) {
            val idResId = if (album.flags.contains(Album.Flags.COMPILATION)) R.string.compilation_page
                else R.string.album_page
            binding.openAlbum.text = context.getString(idResId)
            binding.openAlbum.setOnClickListener { openAlbumPage() }
        } else {
            binding.openAlbum.visibility = View.GONE
        }

        binding.addToPlaylist.visibility = View.GONE
        if (album.available) {
            binding.addToPlaylist.visibility = View.VISIBLE
            binding.addToPlaylist.setOnClickListener { openAlbumFromFeed() }
        }


        // Disabled when there is no shareHash, though the click listener is still attached.
        binding.shareAlbum.isEnabled = album.shareHash != null
        binding.shareAlbum.setOnClickListener { shareAlbum() }
    }

    /**
     * Starts radio seeded with this album, tagged as a menu mix, then logs the action under
     * "album".
     */
    private fun playMix() {
        App2.getPlayer().playRadio(album,
            ListeningSource.menu_mix_album)
        dismiss()
        App2.getAnalytics().contextMenu.onStartMix("album")
    }

    private fun openArtist(artists: List<ArtistView>) {
        dismiss()
        // Only the first artist is used; this path is reached when exactly one artist is linked.
        callback.openArtist(artists[0], statInfo.listeningSource)
    }

    private fun openArtistChooser(artists: List<ArtistView>) {
        dismiss()
        ChooseArtistMenuDialog(activity, artists, statInfo.listeningSource, this).show()
    }

    private fun openAlbumPage() {
        dismiss()
        callback.openAlbum(album, statInfo.listeningSource)
    }

    private fun openAlbumFromFeed() {
        callback.addToPlaylist(album, statInfo)
        dismiss()
    }

    private fun shareAlbum() {
        App2.getDataManager().deepLinkProcessor.share(activity, album)
        App2.getAnalytics().contextMenu.onShare("album")
        dismiss()
    }

    /**
     * In-library albums open My Music; available ones are added; unavailable ones show the
     * restriction for albumPermission, but only if a main activity is present. Every branch
     * dismisses.
     */
    private fun onAddOrRemoveClick() {
        if (album.isMy) {
            callback.openMyMusic(album)
        } else {
            if (album.available) {
                callback.addAlbum(album, statInfo)
            } else {
                callback.mainActivity?.showAlbumRestriction(album.albumPermission)
            }
        }
        dismiss()
    }

    /**
     * Deletion is not done here; the callback opens My Music for the album.
     */
    private fun onDeleteClick() {
        dismiss()
        callback.openMyMusic(album)
    }

    private fun showDeleteMenu() {
        dismiss()
        AlbumDeleteDialog(context, album, statInfo.listeningSource, callback, this).show()
    }

    /**
     * Removes the album's stored tracklist from the download store; the library entry itself is
     * not touched here.
     */
    private fun removeDownload() {
        dismiss()
        App2.getDataManager().tracklistStore.removeTracklist(album)
    }

    private fun playNext() {
        // The second argument is true when My Music is in DOWNLOADED_ONLY view mode; the fifth
        // argument, false here and true in playLast, is the only difference between the two
        // methods.
        App2.getPlayer().appendToQueue(
            album,
            App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY,
            App2.getDataManager().appServices.albumRepository,
            statInfo.listeningSource,
            false,
            statInfo.title
        )
        dismiss()
        App2.getAnalytics().queue.onPlayNext()

    }

    private fun playLast() {
        App2.getPlayer().appendToQueue(
            album,
            App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY,
            App2.getDataManager().appServices.albumRepository,
            statInfo.listeningSource,
            true,
            statInfo.title
        )
        dismiss()
        App2.getAnalytics().queue.onAddToQueue()
    }

    private fun showQueueRestrictionAlert() {
        RestrictionAlertRouter.instance.showRestrictionAlert(RestrictionAlertActivity.RestrictionReason.NON_INTERACTOVE_QUEUE_UNAVAILABLE, RestrictionAlertActivity.RestrictionType.TRACK)
    }

    private fun showQueueRestrictionAlertNonInteractive() {
        RestrictionAlertRouter.instance.showRestrictionAlert(RestrictionAlertActivity.RestrictionReason.NON_INTERACTOVE_QUEUE_UNAVAILABLE, RestrictionAlertActivity.RestrictionType.TRACK)
    }

    /**
     * Only the action button is handled. Dismissal happens inside the completion lambda, so the
     * dialog stays open until downloadAlbum invokes it; with no main activity nothing happens.
     */
    override fun onClick(v: View?) {
        when (v) {
            actionWindow.actionButton -> callback.mainActivity?.downloadAlbum(album, statInfo) {
                dismiss()
            }
        }
    }

    /**
     * Updates for other albums are ignored. If the album is gone from the database the dialog
     * closes; otherwise the new view is stored and the rebind is posted to the button's queue so
     * it runs on the UI thread.
     */
    override fun onTracklistUpdated(albumId: AlbumId, reason: Tracklist.UpdateReason) {
        if (albumId == album) {
            val albumView = App2.getDatabase().albumRepository.getByAlbumId(albumId)
            if (albumView == null) {
                dismiss()
                return
            }
            album = albumView
            actionWindow.actionButton.post { updateAlbumView(albumView) }
        }
    }

    /**
     * Only the action button is rebound; title, cover and action rows keep the values bound when
     * the dialog opened.
     */
    private fun updateAlbumView(album: AlbumView) {
        actionHolder.bind(album, false)
    }
}
