/*
 * Shows a context menu for one playlist: a header with cover, name, owner and a download button,
 * plus action rows. Which rows appear, and which handler each row gets, depends on ownership, like
 * state, downloaded tracks, subscription and the fragment currently on screen. The playlist view
 * is loaded from the database at construction and reloaded when the playlist repository reports an
 * update for it. The dialog registers with the repository's updateNotifier in init and unregisters
 * in the dismiss listener. Most actions dismiss the dialog and hand off to
 * PlaylistActionsListener, the player or the repository, and several of them also log analytics.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.PlaylistView
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.ui.base.TracklistActionHolder
import ru.pelraro.moosic.ui.playlist.MyPlaylistFragment
import ru.pelraro.moosic.ui.profile.ProfileFragment
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity
import ru.pelraro.moosic.ui.subscription.RestrictionAlertRouter

class PlaylistMenuDialog(
        private val activity: Activity,
        playlistId: PlaylistId,
        private val statInfo: TracklistSourceParams,
        private val callback: PlaylistActionsListener)
    : BaseDialog(activity, TAG), View.OnClickListener, PlaylistRepository.UpdateListener
{

    private val binding = DialogPlaylistMenuBinding.inflate(layoutInflater)
    private val actionWindow
        get() = binding.entityActionWindow

    // This is a var because onTracklistUpdated replaces it, and if the database has no row,
    // PlaylistView.getEMPTY() is bound so the views never see null.
    private var playlist =
            App2.getDatabase().playlistDao.getView(playlistId) ?: PlaylistView.getEMPTY()
    private val actionHolder: TracklistActionHolder
    
    init {
        val view = binding.root
        setContentView(view)
        // The holder must exist before bindViews runs, because bindViews calls actionHolder.bind.
        actionHolder = TracklistActionHolder(actionWindow.actionButton, R.attr.themeColorBase100)

        bindViews()
        bindActions()
        // This registration is paired with the removal in onDismiss; the dialog stays subscribed
        // until it is dismissed.
        App2.getDataManager().appServices.playlistRepository.updateNotifier += this


        setOnDismissListener { onDismiss(it) }
    }

    // For an owned playlist this returns the edit icon at full tint. Otherwise colorStyle chooses
    // between the check and add icons, and bindActions passes isLiked for it. For example, a
    // foreign playlist that is not liked gets ic_add tinted with themeColorBase80.
    private fun getActionIcon(playlist: PlaylistView, colorStyle: Boolean): Drawable {
        val icon = if (playlist.owner.isMe) {
            R.drawable.ic_playlist_edit
        } else {
            if (colorStyle) R.drawable.ic_check else R.drawable.ic_add
        }

        val color =
                if (colorStyle || playlist.owner.isMe) R.attr.themeColorBase100 else R.attr.themeColorBase80

        return BitmapUtils
                .getDrawableById(context, icon)
                .apply { setTint(App2.getApp().themeWrapper.resolveAttributeValue(color)) }
    }

    private fun bindViews() {
        App2.getPhotoCache().loadInto(actionWindow.cover, playlist.cover).placeholderRes(R.drawable.ic_playlist_32)
                .addRoundedCornersDefault()
                .setSize(App2.getLayoutDimensions().menuDialogCover)
                .start()
        // mutate() keeps the tint from changing other users of the same drawable, and an alpha of
        // 51 out of 255 gives the accent color about 20% opacity.
        actionWindow.frame.foreground.mutate().setTint(androidx.core.graphics.ColorUtils.setAlphaComponent(playlist.cover.accentColor, 51))
        actionWindow.title.text = playlist.name
        actionWindow.subtitle.text = playlist.owner.fullName
        actionWindow.typeLabel.setText(R.string.playlist)
        actionWindow.actionButton.setOnClickListener(this)
        actionHolder.bind(playlist, false)
        // The download button is hidden when the playlist has no tracks.
        actionWindow.actionButton.isVisible = playlist.tracks != 0
    }

    private fun bindActions() {
        actionWindow.likeButton.setImageDrawable(getActionIcon(playlist, playlist.isLiked))
        actionWindow.likeButton.contentDescription = App2.getApp().getText(if (playlist.owner.isMe) {
            R.string.edit_playlist
        } else {
            if (playlist.isLiked) R.string.delete_from_my_music else R.string.add_to_my_music
        })
        actionWindow.likeButton.setOnClickListener(::onActionButtonClick)

        //region activate or deactivate actions
        if (playlist.tracks <= 0) {
            binding.appendToPlayerQueue.isVisible = false
            binding.playNext.isVisible = false
            binding.sharePlaylist.isVisible = false
        }

        // Without interactive access the queue rows are dimmed to 20% but stay clickable, and both
        // then open the restriction alert instead of changing the queue.
        if (App2.getProfileVersion().subscription.isInteractiveAvailable) {
            binding.appendToPlayerQueue.alpha = 1f
            binding.appendToPlayerQueue.setOnClickListener(::onPlayClick)
            binding.playNext.alpha = 1f
            binding.playNext.setOnClickListener(::onShuffleClick)
        } else {
            binding.appendToPlayerQueue.alpha = 0.2f
            binding.playNext.alpha = 0.2f

            binding.appendToPlayerQueue.setOnClickListener(::showRestrictionAlert)
            binding.playNext.setOnClickListener(::showRestrictionAlertForListener)
        }

        binding.radio.isEnabled = playlist.isRadioCapable
        binding.radio.setOnClickListener(::onRadioClick)

        // Share is disabled when shareHash is null and hidden completely for isOldBoomPlaylist
        // playlists.
        binding.sharePlaylist.isEnabled = playlist.shareHash != null
        binding.sharePlaylist.setOnClickListener(::onShareClick)
        if (playlist.isOldBoomPlaylist) {
            binding.sharePlaylist.isVisible = false
        }


        // This is null when there is no mainActivity, and then the ProfileFragment check below
        // counts as "not a profile".
        val fragment = callback.mainActivity?.currentFragment

        // The owner link is shown only for a nonzero ownerId, and not while that same person's
        // profile is on screen. For example, ownerId 5 on the ProfileFragment of person 5 is
        // hidden, and ownerId 0 is always hidden.
        if (playlist.ownerId != 0L && (fragment !is ProfileFragment || fragment.person._id != playlist.ownerId) ) {
            binding.openOwner.isVisible = true
            binding.openOwner.setOnClickListener(::onGoToAuthorClick)
        } else {
            binding.openOwner.isVisible = false
        }


        // Delete options for own playlists appear only on MyPlaylistFragment. A FAVORITE-flagged
        // playlist gets no delete row, but if it has downloaded tracks it gets deleteFromDevice,
        // which is wired to onFavoriteClick.
        if (playlist.isOwn) {
            binding.openOwner.isVisible = false
            binding.openPlaylist.isVisible = false

            if (fragment is MyPlaylistFragment) {
                if (!playlist.flags.contains(Playlist.Flags.FAVORITE)) {
                    binding.delete.isVisible = true

                    // When downloaded tracks exist, delete opens DeletePlaylistDialog; otherwise
                    // the playlist is removed directly through the callback.
                    if (playlist.isNotEmpty(TrackState.DOWNLOADED)) {
                        binding.delete.text = App2.getApp().getString(R.string.delete)
                        binding.delete.setOnClickListener(::onDeleteClick)
                    } else {
                        binding.delete.text = App2.getApp().getString(R.string.delete_from_my_music)
                        binding.delete.setOnClickListener(::onLocalDeleteClick)
                    }
                } else if (playlist.isNotEmpty(TrackState.DOWNLOADED)) {
                    binding.deleteFromDevice.isVisible = true
                    binding.deleteFromDevice.setOnClickListener(::onFavoriteClick)
                }
            }
        } else {
            // Liked foreign playlists use the same split: onEditClick opens DeletePlaylistDialog,
            // and onUnlikeClick sends requestPlaylistAction.
            if (playlist.isLiked) {
                binding.delete.isVisible = true
                if (playlist.isNotEmpty(TrackState.DOWNLOADED)) {
                    binding.delete.text = App2.getApp().getString(R.string.delete)
                    binding.delete.setOnClickListener(::onEditClick)
                } else {
                    binding.delete.text = App2.getApp().getString(R.string.delete_from_my_music)
                    binding.delete.setOnClickListener(::onUnlikeClick)
                }
            }

            // For foreign playlists the openPlaylist row stays only on MyPlaylistFragment, where
            // it calls onRemoveClick and from there openPlaylistInfo.
            if (fragment !is MyPlaylistFragment) {
                binding.openPlaylist.isVisible = false
            } else {
                binding.openPlaylist.setOnClickListener(::onRemoveClick)
            }
        }

        binding.addToPlaylist.setOnClickListener(::onAddToPlaylistClick)

        //endregion
    }

    private fun onFavoriteClick(view: View) {
        dismiss()
        // This removes the playlist's tracklist from tracklistStore after the dialog is closed.
        App2.getDataManager().tracklistStore.removeTracklist(playlist)
    }

    private fun updateActionHolder(playlist: PlaylistView) {
        actionHolder.bind(playlist, false)
    }

    // This runs on every dismissal path, including each action's dismiss() call, so unregistering
    // here covers them all.
    private fun onDismiss(dialog: DialogInterface) {
        App2.getDataManager().appServices.playlistRepository.updateNotifier -= this
    }

    // There are three outcomes here: an owned playlist opens its screen, a liked playlist sends
    // requestPlaylistAction, and any other playlist sends sendPlaylistStats; each one then
    // dismisses.
    private fun onActionButtonClick(view: View) {
        when {
            playlist.owner.isMe -> {
                callback.openPlaylistScreen(playlist)
                dismiss()
            }

            playlist.isLiked -> {
                App2.getDataManager().appServices.playlistRepository.requestPlaylistAction(playlist)
                dismiss()
            }

            else -> {
                App2.getDataManager().appServices.playlistRepository.sendPlaylistStats(playlist, statInfo)
                dismiss()
            }
        }
    }

    private fun onDeleteClick(view: View) {
        dismiss()
        // The dialog passes itself as the last argument to DeletePlaylistDialog.
        DeletePlaylistDialog(context, playlist, statInfo.listeningSource, callback, this).show()
    }

    private fun onLocalDeleteClick(view: View) {
        dismiss()
        if (playlist.isOldBoomPlaylist) {
            App2.getAnalytics().logEvent2("LocalPlaylist.Delete", 0L, "", playlist.serverId.toString())
        }
        callback.removePlaylist(playlist)
    }

    private fun onEditClick(view: View) {
        dismiss()
        DeletePlaylistDialog(context, playlist, statInfo.listeningSource, callback, this).show()
    }

    private fun onUnlikeClick(view: View) {
        dismiss()
        App2.getDataManager().appServices.playlistRepository.requestPlaylistAction(playlist)
    }

    private fun onRemoveClick(view: View) {
        dismiss()
        callback.openPlaylistInfo(playlist)
    }

    private fun onAddToPlaylistClick(view: View) {
        callback.openPlaylistWithStat(playlist, statInfo, playlist)
        dismiss()
    }

    private fun onPlayClick(view: View) {
        // The second argument is true only when My Music is in DOWNLOADED_ONLY view mode. This
        // handler passes false as the fifth argument, while onShuffleClick passes true.
        App2.getPlayer().appendToQueue(
                playlist,
                App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY,
                App2.getDataManager().appServices.playlistRepository,
                statInfo.listeningSource,
                false,
                null)

        dismiss()
        if (playlist.isOldBoomPlaylist) {
            App2.getAnalytics().logEvent2("LocalPlaylist.Play", 0L, "", playlist.serverId.toString())
        }
        App2.getAnalytics().queue.onAddToQueue()
    }

    private fun onShuffleClick(view: View) {
        App2.getPlayer().appendToQueue(
                playlist,
                App2.getProfileVersion().myMusic.viewMode == MusicViewMode.DOWNLOADED_ONLY,
                App2.getDataManager().appServices.playlistRepository,
                statInfo.listeningSource,
                true,
                null)

        dismiss()
        if (playlist.isOldBoomPlaylist) {
            App2.getAnalytics().logEvent2("LocalPlaylist.Play", 0L, "", playlist.serverId.toString())
        }
        // The two queue handlers differ only in that flag and in the analytics call, onAddToQueue
        // versus onPlayNext.
        App2.getAnalytics().queue.onPlayNext()
    }

    private fun showRestrictionAlert(v: View) {
        RestrictionAlertRouter.instance.showRestrictionAlert(RestrictionAlertActivity.RestrictionReason.NON_INTERACTOVE_QUEUE_UNAVAILABLE, RestrictionAlertActivity.RestrictionType.TRACK)
    }

    private fun showRestrictionAlertForListener(v: View) {
        // This shows the same reason and type as showRestrictionAlert, so both dimmed rows behave
        // identically.
        RestrictionAlertRouter.instance.showRestrictionAlert(RestrictionAlertActivity.RestrictionReason.NON_INTERACTOVE_QUEUE_UNAVAILABLE, RestrictionAlertActivity.RestrictionType.TRACK)
    }

    private fun onRadioClick(view: View) {
        // The radio row's listener is set unconditionally; only isEnabled, taken from
        // isRadioCapable, gates it.
        App2.getPlayer().playRadio(playlist, ListeningSource.menu_mix_playlist)
        dismiss()
        App2.getAnalytics().contextMenu.onStartMix("playlist")
    }

    private fun onShareClick(view: View) {
        App2.getDataManager().deepLinkProcessor.share(activity, playlist)
        App2.getAnalytics().contextMenu.onShare("playlist")
        dismiss()
    }

    private fun onGoToAuthorClick(view: View) {
        dismiss()
        callback.openPerson(playlist.owner)
        App2.getAnalytics().logEvent2("Tap", 0L, "go_to_playlist_author", "")
    }

    override fun onClick(v: View?) {
        if (v === actionWindow.actionButton) {
            // Without a mainActivity nothing happens; otherwise the dialog is dismissed from the
            // download callback rather than immediately.
            callback.mainActivity?.downloadPlaylist(playlist, statInfo) { dismiss() }
        }
    }

    override fun onTracklistUpdated(tracklist: PlaylistId, reason: Tracklist.UpdateReason) {
        // Updates for other playlists are ignored.
        if (tracklist == playlist) {
            // If the row has disappeared from the database, the dialog dismisses and the method
            // returns.
            val playlist =
                    App2.getDatabase().playlistDao.getView(tracklist) ?: return dismiss()
            this.playlist = playlist

            // View.post runs the rebind on the main thread whichever thread delivered the update,
            // and only the action holder is refreshed, while other rows keep their
            // construction-time state.
            actionWindow.actionButton.post {
                updateActionHolder(playlist)
            }
        }
    }

    companion object {
        private const val TAG = "PlaylistMenuDialog"
    }
}
