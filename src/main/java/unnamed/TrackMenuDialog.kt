/*
 * Shows an action menu for one track. The constructor loads the track view from the database,
 * applies album-track names and any permission override, and decides once whether the track may be
 * acted on. It then fills the header (bindTrackInfo) and the action rows (bindActions, which calls
 * setupActions to choose the delete or remove-download row). Each row's click handler is a private
 * companion function that receives the dialog and reads its callback, statInfo and tracklistId;
 * most dismiss the dialog and hand the work to TrackActions, the player or trackContentManager.
 * The dialog subscribes to trackContentManager's trackIdNotifier when built, unsubscribes in its
 * dismiss listener, and in between rebinds the header action button when the track changes.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AbsTrackImpl
import ru.pelraro.moosic.model.entities.AlbumIdImpl
import ru.pelraro.moosic.model.entities.AlbumTrack
import ru.pelraro.moosic.model.entities.ArtistView
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TrackView
import ru.pelraro.moosic.model.types.MyDownloadsPlaylistTracks
import ru.pelraro.moosic.service.TrackContentManager
import ru.pelraro.moosic.ui.album.AlbumFragment
import ru.pelraro.moosic.ui.artist.ArtistFragment
import ru.pelraro.moosic.ui.base.TrackActionHolder
import ru.pelraro.moosic.ui.base.bsd.ChooseArtistMenuDialog
import ru.pelraro.moosic.ui.playlist.MyPlaylistFragment
import ru.pelraro.moosic.ui.playlist.PlaylistFragment
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity
import ru.pelraro.moosic.ui.subscription.RestrictionAlertRouter
import ru.pelraro.moosic.ui.tracks.TracklistFragment

/**
 * Built only through Builder. hideActions comes from Builder.setRestricted and hides the play-next
 * and add-to-queue rows. sourceName is passed to the player's enqueue calls. A permission other
 * than AVAILABLE overrides the permission stored on the loaded track.
 */
class TrackMenuDialog private constructor(
        private val activity: FragmentActivity,
        private val trackId: TrackId,
        private val statInfo: TracklistSourceParams,
        private val titleOverride: String?,
        private val artistOverride: String?,
        private val hideActions: Boolean,
        private val callback: TrackActions,
        private val sourceName: String?,
        permission: MusicTrack.TrackPermission
) : BaseDialog(activity, "TrackMenuDialog"), TrackContentManager.TrackIdHandler, View.OnClickListener {
    /**
     * Read synchronously from the database during construction and replaced in onTrackChanged;
     * null when the track is not stored, in which case init dismisses and the bind steps return
     * early.
     */
    private var track: TrackView? = App2.getDatabase().trackDao.getTrackView(trackId)
    private val tracklistId = statInfo.tracklistId
    private val binding = DialogTrackMenuBinding.inflate(layoutInflater)
    /**
     * Fixed in init and never recomputed: false when the track is missing or TrackPermissionHelper
     * refuses it for this tracklist. It gates the like, add-to-playlist, mix, share and queue rows
     * and the FAIL branch of onClick.
     */
    private val canAct: Boolean
    private val actionHolder: TrackActionHolder

    init {
        val localTrack: AbsTrackImpl? = track
        canAct = if (localTrack != null) {
            // For an album track, the name and artist carried by the id replace the database
            // values on the loaded track, so the header shows the album listing's names.
            if (trackId is AlbumTrack) {
                localTrack.setName(trackId.name)
                localTrack.setArtistName(trackId.artistName)
            }
            // Only a non-default permission is written, so the Builder's AVAILABLE default leaves
            // the stored permission untouched.
            if (permission != MusicTrack.TrackPermission.AVAILABLE) {
                localTrack.setTrackPermission(permission)
            }
            TrackPermissionHelper.canPlayTrack(localTrack, tracklistId)
        } else {
            // Construction still continues after this: the content view is set, bindTrackInfo and
            // bindActions return at once on the null track, and the notifier registration below
            // still runs.
            dismiss()
            false
        }

        setContentView(binding.root)
        actionHolder = TrackActionHolder(binding.actionWindow.actionButton, R.attr.themeColorBase80)

        bindTrackInfo()
        bindActions()

        // Stays registered until onDialogDismissed removes the dialog through the dismiss listener
        // set below.
        App2.getDataManager().appServices
                .trackContentManager
                .trackIdNotifier
                .plusAssign(this)

        setOnDismissListener { onDialogDismissed(this) }
    }

    fun getCallback() = callback

    /**
     * Reloads the view when the notified id matches the current track, and closes the menu if the
     * row has disappeared. Only the header action button is refreshed; the other rows keep
     * listeners bound to the earlier track object.
     */
    override fun onTrackChanged(trackId: TrackId) {
        if (trackId == this.track) {
            val track = App2.getDatabase().trackDao.getTrackView(trackId)
            if (track == null) {
                dismiss()
            } else {
                this.track = track
                // View.post queues the rebind on the button's UI message queue, so it runs on the
                // main thread wherever the notification arrives from.
                binding.actionWindow.actionButton.post { updateActionHolder(this, track) }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Closes the menu as soon as it is shown when the track could not be loaded.
        track ?: dismiss()
    }

    /**
     * Only the header action button is routed here, registered in bindTrackInfo. The download
     * state picks the action: NONE plays, FAIL plays when canAct and otherwise removes,
     * IN_PROGRESS removes, SUCCESS deletes. Any other state returns without dismissing.
     */
    override fun onClick(v: View) {
        val track = track ?: return
        if (v == binding.actionWindow.actionButton) {
            when (track.downloadState) {
                DownloadState.NONE -> callback.playTrackFromTracklist2(track, tracklistId, statInfo)
                DownloadState.FAIL -> if (canAct) {
                    callback.playTrackFromTracklist2(track, tracklistId, statInfo)
                } else {
                    callback.removeTrack(track)
                }

                DownloadState.IN_PROGRESS -> callback.removeTrack(track)
                // Returns before the dismiss below; deleteTrack receives dismiss as a completion,
                // so the menu stays open until the callback runs it.
                DownloadState.SUCCESS -> return callback.deleteTrack(track) { dismiss() }
                else -> return
            }
            dismiss()
        }
    }

    /**
     * Both rows start hidden, and the branches are tested top to bottom, so the first match
     * decides which of delete or removeDownload appears. For example, a downloaded track that
     * appears in own playlists (count above zero) and is opened outside the downloads screen gets
     * the delete row, which opens DeleteTrackDialog.
     */
    private fun setupActions(activeFragment: Fragment?, track: TrackView) {
        binding.delete.visibility = View.GONE
        binding.removeDownload.visibility = View.GONE
        val downloads = App2.getDatabase()
                .playlistDao.myDownloads
        // Without a serverId on the downloads playlist this is false and the link lookup is
        // skipped.
        val inDownloads = (downloads.serverId != null
                && App2.getDatabase().playlistTrackLinkDao.findLinkByEntities(downloads, track) != null)
        val artistTracksCount = App2.getDatabase().playlistDao.countByTrack(track, true, false)
        val isDownloaded = track.downloadState == DownloadState.SUCCESS
        // Applies only in the downloads tracklist screen. A listed but not downloaded track gets a
        // delete row that drops it from the list; a downloaded one gets remove-download.
        if (inDownloads && activeFragment is TracklistFragment && activeFragment.listType === MusicPage.ListType.DOWNLOADS) {
            if (!isDownloaded) {
                binding.delete.visibility = View.VISIBLE
                binding.delete.text = context.getString(R.string.delete_from_my_music)
                binding.delete.setOnClickListener { v -> removeDownloadFromList(this, downloads, v) }
                return
            }
            //Track Downloaded in My Download view => remove Download
            binding.removeDownload.visibility = View.VISIBLE
            binding.removeDownload.setOnClickListener { v -> removeDownloadConfirm(this, track, v) }
        } else if (isDownloaded && artistTracksCount > 0) {
            //Track downloaded and kept in own playlists => open the delete dialog
            binding.delete.visibility = View.VISIBLE
            binding.delete.text = context.getString(R.string.delete)
            binding.delete.setOnClickListener { v ->
                deleteFromDownloads(this, track, v)
            }
        } else if (tracklistId is PlaylistId && (activeFragment is MyPlaylistFragment || activeFragment is PlaylistFragment)
                && App2.getDatabase().playlistTrackLinkDao
                        .findLinkByEntities(tracklistId, track) != null) {
            // Only an own playlist offers deletion. A count of 1 switches the label to
            // delete-from-my-music, but both labels run the same removeFromPlaylist handler.
            val playlist: Playlist? = App2.getDatabase().playlistDao.getByEntity(tracklistId)
            if (playlist != null && playlist.isOwn) {
                binding.delete.visibility = View.VISIBLE
                val context = context
                binding.delete.text =
                        if (artistTracksCount == 1) context.getString(R.string.delete_from_my_music) else context.getString(
                                R.string.delete_from_playlist
                        )
                binding.delete.setOnClickListener { v ->
                    removeFromPlaylist(this, playlist, v)
                }
            }
        } else if (isDownloaded) {
            //Remove Download
            binding.removeDownload.visibility = View.VISIBLE
            binding.removeDownload.setOnClickListener { v -> removeDownloadConfirm(this, track, v) }
        } else if (artistTracksCount > 0 || inDownloads) {
            binding.delete.visibility = View.VISIBLE
            val context = context
            binding.delete.text =
                    context.getString(R.string.delete_from_my_music)
            binding.delete.setOnClickListener { v ->
                deleteFromMyMusicFlow(this, artistTracksCount, track, v)
            }
        } else if (track.flags
                        .contains(MusicTrack.Flags.MY)
        ) {
            // track is flagged as mine but found in no playlist: report it and offer to clear the flag
            val s =
                    "MOOSIC-1873 " + App2.getProfileVersion().person.serverId + " (" + App2.getProfileVersion().oauthSource + App2.getProfileVersion().oauthId + "), " + track.serverId + ", " + App2.getDatabase().trackDao
                    .getTrackView(track)
                    ?.flags?.contains(MusicTrack.Flags.MY) + ", "
            // Records the exception through CrashReporter without throwing, so the menu continues.
            // The message adds the profile ids, the track serverId and whether a fresh database
            // read still carries the MY flag.
            CrashReporter.INSTANCE.recordCrash(Exception(s))

            binding.delete.visibility = View.VISIBLE
            // This branch sets no text, so the delete row keeps its layout label.
            binding.delete.setOnClickListener { v -> markTrackAsMine(this, v) }
        }
    }

    /**
     * Check icon tinted themeColorBase100 when liked, add icon tinted themeColorBase80 otherwise;
     * the attribute is resolved through the app theme wrapper.
     */
    private fun getLikeIcon(isLiked: Boolean): Drawable {
        val id = if (isLiked) R.drawable.ic_check else R.drawable.ic_add
        val color = if (isLiked) R.attr.themeColorBase100 else R.attr.themeColorBase80
        // Tints its own copy; mutate() keeps the tint from the player and lists that show the same image
        val d = BitmapUtils.getDrawableById(context, id).mutate()
        d.setTint(App2.getApp().themeWrapper.resolveAttributeValue(color))
        return d
    }

    /**
     * A count of 1 or less, zero included, removes at once. A larger count asks first: with 3 the
     * confirm text is formatted with 3, and only the confirm listener removes the track. The
     * confirmation is built on the stored activity because the menu is already dismissed when
     * deleteFromMyMusicFlow calls this.
     */
    private fun deleteTrackFromMyMusic(artistTracksCount: Int, track: TrackId) {
        if (artistTracksCount <= 1) {
            App2.getDataManager().appServices.trackContentManager.removeTrackFromMyMusic(track)
        } else {
            val activityRef = activity
            ConfirmDialog.Builder(
                    activityRef,
                    context.getString(R.string.delete_track_from_my_music, artistTracksCount)
            )
                    .setConfirmListener {
                        App2.getDataManager().appServices.trackContentManager
                                .removeTrackFromMyMusic(track)
                    }
                    .setPositiveButton(context.getString(R.string.delete))
                    .build()
                    .show()
        }
    }

    /**
     * Overrides from the Builder take precedence over the database name and artist; the explicit
     * mark follows the track's EXPLICIT flag.
     */
    private fun bindTrackInfo() {
        val track = track ?: return
        binding.actionWindow.title.text = titleOverride ?: track.name
        val artist = artistOverride ?: track.artistName
        binding.actionWindow.subtitle.text =
                TextFormatter.INSTANCE.withExplicitMark(
                        artist,
                        track.flags.contains(MusicTrack.Flags.EXPLICIT), true
                )
        binding.actionWindow.typeLabel.text = context.getString(R.string.track)
        App2.getPhotoCache()
                .loadInto(binding.actionWindow.cover, track.cover)
                .addRoundedCornersDefault()
                .placeholderRes(R.drawable.ic_note_32)
                .setSize(App2.getLayoutDimensions().menuDialogCover)
                .start()
        // Alpha 51 of 255 is about 20 percent: an accent of 0xFF3366CC becomes 0x333366CC.
        // mutate() confines the tint to this frame's foreground.
        binding.actionWindow.frame.foreground.mutate().setTint(
                androidx.core.graphics.ColorUtils.setAlphaComponent(
                        track.cover.accentColor, 51
                )
        )

        actionHolder.bind(track, tracklistId)
        // Routes the header button to onClick on the dialog itself.
        binding.actionWindow.actionButton.setOnClickListener(this)
    }

    /**
     * Every row gets a listener here, but the disabled or hidden state set from canAct is what
     * keeps unavailable actions from being used.
     */
    private fun bindActions() {
        val track = track ?: return

        if (!canAct) {
            binding.addToPlaylist.visibility = View.GONE
            binding.actionWindow.likeButton.alpha = 0.3f
            binding.actionWindow.likeButton.isEnabled = false
        } else {
            binding.addToPlaylist.visibility = View.VISIBLE
            binding.actionWindow.likeButton.alpha = 1f
            binding.actionWindow.likeButton.isEnabled = true
        }
        binding.addToPlaylist.setOnClickListener { v ->
            addTrackToPlaylist(this, track, v)
        }
        val drawable: Drawable = getLikeIcon(
                track.flags.contains(MusicTrack.Flags.LIKED)
        )
        binding.actionWindow.likeButton.setImageDrawable(drawable)
        // Describes the action a tap performs: removal when already liked, addition otherwise.
        val label: Int = if (track.flags.contains(MusicTrack.Flags.LIKED)) R.string.delete_from_my_music else R.string.add_to_my_music
        binding.actionWindow.likeButton.contentDescription = App2.getApp().getText(label)
        binding.actionWindow.likeButton.setOnClickListener { v ->
            toggleLike(this, track, v)
        }

        //hide actions not applicable
        val activeFragment = callback.mainActivity?.currentFragment
        // The current fragment lets rows that would only reopen the visible screen be hidden.
        setupActions(activeFragment, track)
        // Zero linked artists hides the row. One artist opens directly unless that artist's screen
        // is already current. Several open a chooser.
        val artists = App2.getDatabase().artistDao
                .queryLinked(track, null, 0, null)
                .toList()
        if (artists.isEmpty()) {
            binding.artist.visibility = View.GONE
        } else if (artists.size == 1) {
            if (activeFragment is ArtistFragment
                    && activeFragment.artist == artists[0]
            ) {
                binding.artist.visibility = View.GONE
            } else {
                binding.artist.setOnClickListener { v -> openArtist(this, artists, v) }
            }
        } else {
            binding.artist.setOnClickListener { v -> chooseArtist(this, artists, v) }
        }
        // Needs both radio capability and canAct; the listener is attached either way.
        binding.mix.isEnabled = track.isRadioCapable && canAct
        binding.mix.setOnClickListener { v ->
            startMix(this, track, v)
        }
        // An albumId of 0 hides the row, as does already showing this track's album.
        if (track.albumId == 0L
                || activeFragment is AlbumFragment && activeFragment.album._id == track.albumId
        ) {
            binding.album.visibility = View.GONE
        } else {
            binding.album.setOnClickListener { v ->
                openAlbum(this, track, v)
            }
        }
        // Hidden when the Builder marked the menu restricted, the track cannot be acted on, or
        // there is no tracklist. Otherwise the subscription decides: full opacity with real
        // handlers, or 0.2 alpha with handlers that only show the restriction alert.
        if (hideActions || !canAct || tracklistId == null) {
            binding.playNext.visibility = View.GONE
            binding.addToQueue.visibility = View.GONE
        } else {
            val canUseQTrack: Boolean = App2.getProfileVersion().subscription.isInteractiveAvailable
            if (canUseQTrack) {
                binding.playNext.alpha = 1f
                binding.addToQueue.alpha = 1f
                binding.playNext.setOnClickListener { v ->
                    playNext(this, track, v)
                }
                binding.addToQueue.setOnClickListener { v ->
                    addToQueue(this, track, v)
                }
            } else {
                binding.playNext.alpha = 0.2f
                binding.addToQueue.alpha = 0.2f
                binding.playNext.setOnClickListener {
                    RestrictionAlertRouter.instance.showRestrictionAlert(RestrictionAlertActivity.RestrictionReason.NON_INTERACTOVE_QUEUE_UNAVAILABLE, RestrictionAlertActivity.RestrictionType.TRACK)
                }
                binding.addToQueue.setOnClickListener {
                    RestrictionAlertRouter.instance.showRestrictionAlert(RestrictionAlertActivity.RestrictionReason.NON_INTERACTOVE_QUEUE_UNAVAILABLE, RestrictionAlertActivity.RestrictionType.TRACK)
                }
            }
        }
        // Enabled only with a non-empty share hash and when actions are allowed.
        binding.share.isEnabled = canAct && !track.shareHash.isNullOrEmpty()
        binding.share.setOnClickListener { v ->
            shareTrack(this, track, v)
        }
    }

    /**
     * Defaults are AVAILABLE permission, no title or artist override, not restricted and no stat
     * source. Each setter returns the builder for chaining.
     */
    class Builder(
            private val activity: FragmentActivity,
            private val trackId: TrackId,
            private val statInfo: TracklistSourceParams,
            private val callback: TrackActions
    ) {
        private var permission = MusicTrack.TrackPermission.AVAILABLE
        private var title: String? = null
        private var artistName: String? = null
        private var restricted = false
        private var statSource: String? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setPermission(permission: MusicTrack.TrackPermission): Builder {
            this.permission = permission
            return this
        }

        fun setRestricted(restricted: Boolean): Builder {
            this.restricted = restricted
            return this
        }

        fun setArtistName(name: String): Builder {
            artistName = name
            return this
        }

        fun setStatSource(source: String): Builder {
            statSource = source
            return this
        }

        /**
         * setRestricted becomes hideActions; a missing stat source falls back to statInfo.title.
         */
        fun build(): TrackMenuDialog {
            return TrackMenuDialog(
                    activity,
                    trackId,
                    statInfo,
                    title,
                    artistName,
                    restricted,
                    callback,
                    statSource ?: statInfo.title,
                    permission
            )
        }
    }

    companion object {
        private fun shareTrack(dialog: TrackMenuDialog, track: TrackView, v: View) {
            App2.getDataManager().deepLinkProcessor
                    .share(dialog.activity, track)
            App2.getAnalytics()
                    .contextMenu
                    .onShare("track")
            dialog.dismiss()
        }

        /**
         * The tracklist is passed on only when it is a PlaylistId; any other kind becomes null.
         */
        private fun addTrackToPlaylist(dialog: TrackMenuDialog, track: TrackView, v: View) {
            dialog.dismiss()
            dialog.callback.playTrackInPlaylist(
                    track,
                    dialog.statInfo,
                    dialog.tracklistId as? PlaylistId
            )
        }

        /**
         * A TrackMenuView host handles the toggle itself. Otherwise the LIKED flag of the track
         * captured at bind time picks removal or addition through trackContentManager.
         */
        private fun toggleLike(dialog: TrackMenuDialog, track: TrackView, v: View) {
            val host = dialog.callback
            if (host is TrackMenuView) {
                host.toggleLike(track, dialog.statInfo, dialog.tracklistId as? PlaylistId)
            } else if (track.flags.contains(MusicTrack.Flags.LIKED)) {
                App2.getDataManager().appServices.trackContentManager.removeTrackFromMyMusic(track)
            } else {
                App2.getDataManager().appServices.trackContentManager.addTrackToMyMusic(track, dialog.statInfo, dialog.tracklistId as? PlaylistId)
            }
            dialog.dismiss()
        }

        /**
         * Called only when exactly one artist was found, so index 0 is that artist.
         */
        private fun openArtist(dialog: TrackMenuDialog, artists: List<ArtistView>, v: View) {
            dialog.dismiss()
            dialog.callback.openArtist(artists[0], dialog.statInfo.listeningSource)
        }

        /**
         * The menu dialog is passed to the chooser alongside the artists and listening source.
         */
        private fun chooseArtist(dialog: TrackMenuDialog, artists: List<ArtistView>, v: View) {
            dialog.dismiss()
            ChooseArtistMenuDialog(
                    dialog.activity,
                    artists,
                    dialog.statInfo.listeningSource,
                    dialog
            ).show()
        }

        /**
         * Opened from global or my-music search, the track is first removed from search history.
         * The radio always starts with menu_mix_track as its source.
         */
        private fun startMix(dialog: TrackMenuDialog, track: TrackView, v: View) {
            val statScreen = dialog.statInfo.listeningSource
            if (statScreen === ListeningSource.global_search || statScreen === ListeningSource.my_music_search) {
                App2.getDatabase().searchHistoryDao.removeTrack(track)
            }
            App2.getPlayer()
                    .playRadio(track, ListeningSource.menu_mix_track)
            dialog.dismiss()
            App2.getAnalytics()
                    .contextMenu
                    .onStartMix("track")
        }

        private fun openAlbum(dialog: TrackMenuDialog, track: TrackView, v: View) {
            dialog.dismiss()
            dialog.callback.openAlbum(AlbumIdImpl(track.albumId, null), dialog.statInfo.listeningSource)
        }

        /**
         * Same enqueue call as addToQueue except the flag: false here, true there.
         */
        private fun playNext(dialog: TrackMenuDialog, track: TrackView, v: View) {
            dialog.dismiss()
            App2.getPlayer()
                    .enqueue(
                            track,
                            dialog.tracklistId,
                            dialog.statInfo.listeningSource,
                            false,
                            dialog.sourceName
                    )
            App2.getAnalytics().queue.onPlayNext()
        }

        private fun addToQueue(dialog: TrackMenuDialog, track: TrackView, v: View) {
            dialog.dismiss()
            App2.getPlayer()
                    .enqueue(
                            track,
                            dialog.tracklistId,
                            dialog.statInfo.listeningSource,
                            true,
                            dialog.sourceName
                    )
            App2.getAnalytics().queue.onAddToQueue()
        }

        /**
         * Without a tracklist the holder keeps its earlier binding.
         */
        private fun updateActionHolder(dialog: TrackMenuDialog, track: TrackView) {
            val tracklistId = dialog.tracklistId
            if (tracklistId != null) {
                dialog.actionHolder.bind(track, tracklistId)
            }
        }

        /**
         * Passes the original trackId, not the loaded view, to the repository together with the
         * downloads playlist.
         */
        private fun removeDownloadFromList(
                dialog: TrackMenuDialog, downloads: MyDownloadsPlaylistTracks, v: View
        ) {
            dialog.dismiss()
            App2.getDataManager().appServices.playlistRepository.handleTrackFeature(downloads, dialog.trackId)
        }

        private fun deleteFromDownloads(dialog: TrackMenuDialog, track: TrackView, v: View) {
            dialog.dismiss()
            DeleteTrackDialog(
                    dialog.context,
                    track,
                    dialog.titleOverride,
                    dialog.artistOverride,
                    dialog.statInfo,
                    dialog.tracklistId,
                    dialog.callback,
                    dialog
            ).show()
        }

        /**
         * Same repository call as removeDownloadFromList, with the own playlist chosen in
         * setupActions.
         */
        private fun removeFromPlaylist(dialog: TrackMenuDialog, playlist: Playlist, v: View) {
            dialog.dismiss()
            App2.getDataManager().appServices.playlistRepository.handleTrackFeature(playlist, dialog.trackId)
        }

        /**
         * Does not dismiss directly; the callback runs the dismiss lambda when it completes.
         */
        private fun removeDownloadConfirm(dialog: TrackMenuDialog, track: TrackView, v: View) {
            dialog.callback.deleteTrack(track) { dialog.dismiss() }
        }

        /**
         * The menu closes first, so any confirmation from deleteTrackFromMyMusic appears on its
         * own.
         */
        private fun deleteFromMyMusicFlow(
                dialog: TrackMenuDialog, artistTracksCount: Int, track: TrackView, v: View
        ) {
            dialog.dismiss()
            dialog.deleteTrackFromMyMusic(artistTracksCount, track)
        }

        /**
         * Runs the database write on the IO executor; the menu is not dismissed.
         */
        private fun markTrackAsMine(dialog: TrackMenuDialog, v: View) {
            PriorityExecutors.ioExecutor.execute { setTrackMine(dialog) }
        }

        /**
         * Writes the MY flag with the value false for the original trackId.
         */
        private fun setTrackMine(dialog: TrackMenuDialog) {
            App2.getDatabase().trackDao
                    .setTrackFlag(dialog.trackId, MusicTrack.Flags.MY, false)
        }

        /**
         * Pairs with the plusAssign in init so the notifier stops calling onTrackChanged after
         * dismissal.
         */
        private fun onDialogDismissed(dialog: TrackMenuDialog) {
            App2.getDataManager().appServices.trackContentManager.trackIdNotifier.minusAssign(dialog)
        }
    }
}
