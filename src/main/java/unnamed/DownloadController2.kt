/*
 * Coordinates offline saving of tracks and tracklists. Each entry point first checks migration and
 * subscription state, then writes download queue rows, download states and My Downloads playlist
 * membership inside database transactions on the IO executor, and only then starts or restarts
 * DownloadService. The service reports back through the onTrack* callbacks and
 * checkStorageAndStart, which update the shared currentTrack, downloadedBytes and totalBytes
 * fields that getTrackProgress and getTracklistProgress read. Changes reach the UI through
 * repository notifiers, tracklistStore and progressEvent. Storage errors end in a dialog when a
 * MainActivity is resumed and in a notification otherwise.
 */
package unnamed

import android.content.Context
import android.os.Environment
import android.os.SystemClock
import com.uma.musicvl.R
import java.io.File
import java.net.URLEncoder
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.DownloadTrack
import ru.pelraro.moosic.model.entities.DownloadTrackView
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.MusicTrack.Flags
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.TrackFileInfo
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.types.AllMyTracks
import ru.pelraro.moosic.model.types.DownloadableTracklist
import ru.pelraro.moosic.model.types.MyArtistTracklist
import ru.pelraro.moosic.model.types.MyArtistTracklistId
import ru.pelraro.moosic.model.types.SinglesTracklistId
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.model.types.TrackState.AVAILABLE
import ru.pelraro.moosic.model.types.TrackState.TO_DOWNLOAD
import ru.pelraro.moosic.model.types.Tracklist
import ru.pelraro.moosic.model.types.Tracklist.Type.*
import ru.pelraro.moosic.model.types.Tracklist.UpdateReason
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.service.DbGCService
import ru.pelraro.moosic.service.offlinetracks.DownloadService
import ru.pelraro.moosic.ui.main.MainActivity
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity
import ru.pelraro.moosic.ui.subscription.RestrictionAlertRouter

class DownloadController2 {
    /**
     * Delivers a no-argument change to every DownloadStateListener, with this controller bound as
     * sender; notifyHandler ignores sender and args and just calls onStateChanged.
     */
    val stateEvent = object : SenderBoundHandler<DownloadStateListener, DownloadController2, Unit>(this) {
        override fun notifyHandler(handler: DownloadStateListener, sender: DownloadController2, args: Unit) {
            handler.onStateChanged()
        }

    }

    /**
     * Raised from notifyTrackChanged, so ProgressListener subscribers hear onProgress whenever a
     * track starts or ends.
     */
    val progressEvent =  object : SenderBoundHandler<ProgressListener, DownloadController2, Unit>(this) {
    override fun notifyHandler(handler: ProgressListener, sender: DownloadController2, args: Unit) {
        handler.onProgress()
    }

}
    /**
     * Notification helper for this controller's error, completion and delayed Wi-Fi/online
     * notices; its calls are posted to scheduledExecutor or mainHandler, never made on the calling
     * thread.
     */
    val downloadStats = DownloadProgressNotifier()

    @Volatile
    var currentTrack: DownloadTrackView? = null
        private set


    /**
     * Running byte count for currentTrack. onTrackProgress adds to it, and onTrackStart,
     * onTrackEnd and removeTracklistDownloads set it back to 0.
     */
    var downloadedBytes = 0L
        private set

    /**
     * Size of the current track taken from onTrackStart; it is the denominator in getTrackProgress
     * and is reset to 0 by onTrackEnd and removeTracklistDownloads.
     */
    private var totalBytes = 0L

    companion object Factory {
        /**
         * Builds a view from the file fields of a TrackFileInfo, then adds name, artist and album
         * from the database. If the track row is missing, the display fields keep their defaults.
         * The album is looked up only when albumId is positive, and a null album name leaves
         * albumName unchanged.
         */
        fun createView(appData: MusicDatabase, track: TrackFileInfo): DownloadTrackView {
            return DownloadTrackView().also { view ->
                view._id = track._id
                view.serverId = track.serverId
                view.size = track.size
                view.path = track.path
                view.downloadState = track.downloadState
                view.encryptionIV = track.encryptionIV
                // Copies the flag bits into the view's own flags holder instead of sharing the
                // source holder object.
                view.flags.flags = track.flags.flags

                appData.trackDao.getByEntity(track)?.let {
                    view.name = it.name
                    view.artistName = it.artistName
                    if (it.albumId > 0) {
                        appData.albumRepository.getById(it.albumId)?.let { album ->
                            val albumName = album.name
                            if (albumName != null) {
                                view.albumName = albumName
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * On the IO executor this cancels the tracklist's queued downloads. Each listed track that is
     * already saved then has its file cleared and its containing lists refreshed through
     * refreshTrackPlaylists, and the tracklist's observers are notified last.
     */
    fun enqueueTracks(tracklist: DownloadableTracklist, tracks: List<TrackId>) {
        val appData = App2.getDatabase()
        PriorityExecutors.ioExecutor.execute {
            removeTracklistDownloads(appData, tracklist)
            // listByIds yields a closeable result, and use closes it even when a refresh throws.
            appData.trackDao.listByIds(tracks.map { it._id }).use { list ->
                list.forEach { refreshTrackPlaylists(App2.getDatabase(), it) }
            }
            notifyTracklistChanged(tracklist)
        }
    }

    /**
     * Queues a single track. The migration and subscription guards run on the caller thread. The
     * database work runs on the IO executor in one transaction: it inserts the queue row, updates
     * state and addedAt, and adds the track to My Downloads. The service is started and the change
     * is announced only after commit.
     */
    fun downloadTrack(trackId: TrackId, tracklist: TracklistId?, trackPosition: TracklistSourceParams?) {

        // The migration check comes first, so during a migration the user sees that alert even if
        // the subscription has also lapsed.
        if (App2.getProfileVersion().migration.inProgress) {
            RestrictionAlertRouter.instance.showRestrictionAlert(RestrictionAlertActivity.RestrictionReason.DOWNLOAD_WHILE_MIGRATION, RestrictionAlertActivity.RestrictionType.TRACK)
            return
        }
        // Saving a track takes a subscription, as saving a tracklist does (the track menu's, a store link's).
        if (!App2.getProfileVersion().subscription.isActive()) {
            RestrictionAlertRouter.instance.showRestrictionAlert(RestrictionAlertActivity.RestrictionReason.TRACK_SAVING, RestrictionAlertActivity.RestrictionType.TRACK)
            return
        }

        val appData = App2.getDatabase()

        PriorityExecutors.ioExecutor.execute {
            App2.getAnalytics().logEvent2("Download",
                    SystemClock.elapsedRealtime(), "track/${trackId.serverId}", "Enqueue")
            appData.beginTransaction().use { transaction ->
                val track = appData.trackDao.getByEntity(trackId)
                // A track missing from the database gets an error toast and leaves the execute
                // block before any row is inserted, so the service is not enqueued and no change
                // is announced.
                if (track == null) {
                    ToastMessage(R.string.download_error_track).show()
                    return@execute
                }

                appData.downloadTrackRepository.insert(DownloadTrack().apply {
                    this.track = trackId._id
                    // Only a request that comes from a tracklist records its source and search
                    // parameters; with a null tracklist those fields keep their defaults.
                    if (tracklist != null) {
                        tracklistId = tracklist._id
                        tracklistType = tracklist.tracklistType
                        searchParameters = buildSearchParameters(trackPosition)
                    }
                })

                // A track that is already saved keeps SUCCESS, so queuing it again does not make
                // it look unfinished; any other state becomes IN_PROGRESS.
                if (track.downloadState != DownloadState.SUCCESS) {
                    track.downloadState = DownloadState.IN_PROGRESS
                }
                // addedAt is stamped only for tracks without the MY flag, so tracks already in the
                // user's collection keep their original date.
                if (!track.flags.contains(Flags.MY)) {
                    track.addedAt = App2.getTimeSource().now()
                }

                val myDownloadTracks = appData.playlistDao.getMyDownloads()

                // A request coming from My Downloads itself skips the add. Otherwise the source is
                // passed along only when it is a Playlist; any other tracklist type gives null.
                if (tracklist?.tracklistType != MY_DOWNLOADS) {
                    App2.getDataManager().appServices.playlistRepository.addTrackToPlaylist(
                            appData, myDownloadTracks, track, null, tracklist as? Playlist)
                }

                appData.trackDao.save(track)
                transaction.commit()
            }

            DownloadService.enqueueWork(App2.getApp())
            App2.getDataManager().appServices.trackContentManager.notifyTrackChanged(trackId)
        }
    }

    /**
     * Produces "title/subtitle/description" with each part URL-encoded as UTF-8, so a slash inside
     * a part becomes %2F and cannot be mistaken for a separator. For example, "Rock & Roll",
     * "Hits", "Best" becomes "Rock+%26+Roll/Hits/Best". It returns null when there are no params
     * or no title.
     */
    private fun buildSearchParameters(trackPosition: TracklistSourceParams?): String? {
        if (trackPosition == null || trackPosition.title == null) return null
        val charset = Charsets.UTF_8
        return StringBuilder()
                .append(URLEncoder.encode(trackPosition.title, charset.name()))
                .append("/")
                .append(URLEncoder.encode(trackPosition.subtitle, charset.name()))
                .append("/")
                .append(URLEncoder.encode(trackPosition.description, charset.name())).toString()
    }

    /**
     * Queues a whole tracklist after the same guards as downloadTrack. A tracklist that is not
     * loaded yet is loaded first, and this method runs again on the reloaded instance. A tracklist
     * with no AVAILABLE track shows the first track's restriction instead.
     */
    fun downloadTracklist(tracklist: DownloadableTracklist, trackPosition: TracklistSourceParams? = null) {

        if (App2.getProfileVersion().migration.inProgress) {
            RestrictionAlertRouter.instance.showRestrictionAlert(RestrictionAlertActivity.RestrictionReason.DOWNLOAD_WHILE_MIGRATION, RestrictionAlertActivity.RestrictionType.TRACK)
            return
        }
        // Saving tracks takes a subscription, whichever button asks (the menus' or the tracklist bar's).
        if (!App2.getProfileVersion().subscription.isActive()) {
            RestrictionAlertRouter.instance.showRestrictionAlert(RestrictionAlertActivity.RestrictionReason.TRACK_SAVING, RestrictionAlertActivity.RestrictionType.TRACK)
            return
        }

        val appData = App2.getDatabase()

        // dispatchTracklistLoad registers a one-shot observer that calls downloadTracklist again
        // once loading finishes, so this path re-enters rather than waiting here.
        if (!tracklist.ready) {
            dispatchTracklistLoad(tracklist)
            return
        }

        if (!tracklist.isNotEmpty(AVAILABLE)) {
            openTrackPlayer(appData, tracklist)
            return
        }

        PriorityExecutors.ioExecutor.execute {
            // Checked on the IO thread: with nothing left to download, no analytics event is
            // logged and the queue is not touched.
            if (tracklist.tracksCount(TO_DOWNLOAD) == 0) {
                return@execute
            }

            App2.getAnalytics().logEvent2("Download",
                    SystemClock.elapsedRealtime(), tracklist.tracklistSource ?: "", "Enqueue")

            val myDownloadTracks = appData.playlistDao.getMyDownloads()

            // The downloadInProgress flag and the queue rows are written in one transaction, so
            // readers never see the flag without its queue entries.
            appData.beginTransaction().use { transaction ->
                tracklist.downloadInProgress = true
                tracklist.addToDownloadQueue(appData, buildSearchParameters(trackPosition))
                transaction.commit()
            }

            if (tracklist.tracklistType != MY_DOWNLOADS) {
                // distinct keeps a track that appears twice in the list from being added or
                // notified twice. Only tracks the permission helper allows are put into My
                // Downloads.
                tracklist.tracks(appData, 0, -1).toList().distinct().also { tracks ->
                    appData.beginTransaction().use { transaction ->
                        tracks.forEach {
                            if (TrackPermissionHelper.canPlayTrack(it, tracklist)) {
                                App2.getDataManager().appServices.playlistRepository.addTrackToPlaylist(appData, myDownloadTracks, it)
                                App2.getDataManager().appServices.trackContentManager.notifyTrackChanged(it)
                            }
                        }
                        transaction.commit()
                    }
                }
            }

            // The service is enqueued after both transactions have committed, so it sees the new
            // queue rows.
            DownloadService.enqueueWork(App2.getApp())
            notifyTracklistChanged(tracklist)
        }
    }

    /**
     * Takes at most the first track. Its restriction is shown only when the current activity is a
     * MainActivity; otherwise nothing is displayed.
     */
    private fun openTrackPlayer(appData: MusicDatabase, tracklist: DownloadableTracklist) {
        tracklist.tracks(appData, 0, 1).first()?.also { track ->
            (App2.getSessionTracker().currentActivity as? MainActivity)?.showTrackRestriction(track, false, track.trackPermission)
        }
    }

    /**
     * Returns downloaded bytes divided by total bytes for the tracklist, adding the live byte
     * count of currentTrack when that track belongs to this tracklist. For example, a stored
     * 4,000,000 of 10,000,000 bytes plus 1,000,000 in flight gives 0.5. A total of 0 gives NaN or
     * infinity from floating-point division, not an exception.
     */
    fun getTracklistProgress(entityId: TracklistId): Double {
        val progress = App2.getDatabase().downloadTrackRepository.getTracklistDownloadProgress(entityId)

        // Copied to a local so that both the type check and the id check read the same value while
        // another thread may be swapping it.
        val current = currentTrack
        if (current?.tracklistType === entityId.tracklistType && current?.tracklistId == entityId._id) {
            progress.progress += downloadedBytes
        }
        return progress.progress.toDouble() / progress.total.toDouble()
    }

    /**
     * Compares the current view with the id by equals. For example, 3,000,000 of 6,000,000 bytes
     * gives 0.5. A track that is not current yields Float.MIN_VALUE, which is the smallest
     * positive float, not a negative marker.
     */
    fun getTrackProgress(entityId: TrackId): Float = if (currentTrack == entityId) downloadedBytes.toFloat() / totalBytes.toFloat() else Float.MIN_VALUE

    /**
     * On the medium-priority executor, failed downloads are restarted first, and each in-progress
     * track is announced so its UI refreshes before the service is enqueued.
     */
    fun showDownloadNotification(context: Context, appData: MusicDatabase) {
        Logger2.reset()
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.MEDIUM) {
            appData.downloadTrackRepository.restartFailedDownloads()

            val tasks = appData.downloadTrackRepository.getInProgressTracks().toList()
            tasks.forEach {
                App2.getDataManager().appServices.trackContentManager.notifyTrackChanged(it)
            }

            DownloadService.enqueueWork(context)
        }
    }

    /**
     * Cancels the download notification and navigation events on the scheduled executor; the queue
     * and the service are not touched here.
     */
    fun pauseDownloads() {
        Logger2.reset()
        PriorityExecutors.scheduledExecutor.execute {
            downloadStats.cancelNotification()
            App2.getAnalytics().navigationEvents.cancel()
        }
    }

    fun resumeDownloads() {
        Logger2.reset()
        // The Wi-Fi notification is posted to the main handler 500 ms later rather than shown
        // immediately.
        PriorityExecutors.mainHandler.postDelayed({
            downloadStats.showDelayedWifiNotification()
        }, 500)
    }

    fun stopDownloads() {
        Logger2.reset()
        // Same 500 ms main-handler delay as resumeDownloads, but for the online notification.
        PriorityExecutors.mainHandler.postDelayed({
            downloadStats.showDelayedOnlineNotification()
        }, 500)
    }

    /**
     * Clears the shared progress state before notifying, so listeners that query progress see no
     * current track.
     */
    fun onTrackEnd(trackView: DownloadTrackView) {
        App2.getAnalytics().logEvent2("Download",
                SystemClock.elapsedRealtime(), trackView.info(), "End")
        downloadedBytes = 0L
        totalBytes = 0L
        currentTrack = null
        notifyTrackChanged(trackView)
    }

    /**
     * Only logs the error; progress fields stay as they are until onTrackEnd or the next
     * onTrackStart.
     */
    fun onTrackError(trackView: DownloadTrackView) {
        App2.getAnalytics().logEvent2("Download",
                SystemClock.elapsedRealtime(), trackView.info(), "Error")
    }

    /**
     * progress is a delta. For the same view it is added to the running count, for example 4096
     * then 4096 gives 8192. A different view becomes current with progress as its first count, and
     * totalBytes is left unchanged.
     */
    fun onTrackProgress(trackView: DownloadTrackView, progress: Long) {
        if (trackView == currentTrack) {
            downloadedBytes += progress
        } else {
            currentTrack = trackView
            downloadedBytes = progress
        }
    }

    /**
     * Sets the view and its size as the progress baseline before notifying, so listeners woken by
     * progressEvent read a 0 fraction for the new track.
     */
    fun onTrackStart(trackView: DownloadTrackView) {
        App2.getAnalytics().logEvent2("Download",
                SystemClock.elapsedRealtime(), trackView.info(), "Start")
        currentTrack = trackView
        totalBytes = trackView.size
        downloadedBytes = 0L
        notifyTrackChanged(trackView)
    }

    /**
     * Logs the success and refreshes all of My Downloads with UpdateReason.ALL; the progress
     * fields are not reset here.
     */
    fun onTrackSuccess(trackView: TrackFileInfo) {
        App2.getAnalytics().logEvent2("Download",
                SystemClock.elapsedRealtime(), trackView.info(), "Success")
        val myDownloadTracks = App2.getDatabase().playlistDao.getMyDownloads()
        App2.getDataManager().appServices.playlistRepository.updateNotifier.invoke(myDownloadTracks, UpdateReason.ALL)
    }

    /**
     * Called with the service's outcome, where null means the run finished without a storage
     * error. It first releases tracklists with no IN_PROGRESS track left and signals
     * tracklistStore. It then shows either the storage error or the completion notification.
     */
    fun checkStorageAndStart(appData: MusicDatabase, result: DownloadService.Result?) {
        Logger2.reset()
        // A tracklist with no track left in the queue is no longer downloading.
        appData.downloadTrackRepository.getDownloadingTracklists().filter { !it.isNotEmpty(TrackState.IN_PROGRESS) }.forEach {
            it.downloadInProgress = false
            notifyTracklistChanged(it)
        }
        App2.getDataManager().tracklistStore.stateEvent.invoke(Unit)
        App2.getAnalytics().navigationEvents.finish()

        if (result != null) {
            // There is one directory per storage volume, and the first belongs to primary storage.
            val externalStorages = App2.getApp().getExternalFilesDirs(Environment.DIRECTORY_MUSIC)
            // Primary storage is usable when it is the only one, or when the second one is the removable music storage
            val anyPrimary = try {
                // isExternalStorageRemovable throws IllegalArgumentException for a path not on a
                // known volume, which is treated as no usable primary. For example, one directory
                // gives true, two with a removable music directory give true, and three give
                // false.
                externalStorages.size == 1 || externalStorages.size == 2 && Environment.isExternalStorageRemovable(MusicStorage.INSTANCE.musicStorageDir)
            } catch (e: IllegalArgumentException) { false }
            // Without usable primary storage, every pending download is dropped immediately,
            // before the user is told anything.
            if (!anyPrimary) {
                removeAllDownloads(appData)
            }
            // The UI decision runs on the main thread. A dialog needs a resumed MainActivity;
            // otherwise the error is shown as a notification from the scheduled executor.
            PriorityExecutors.mainHandler.post {
                val activity = App2.getSessionTracker().currentActivity as? MainActivity
                if (activity != null && activity.isResumed) {
                    showStorageErrorDialog(appData, activity, result, anyPrimary)
                } else {
                    PriorityExecutors.scheduledExecutor.execute {
                        downloadStats.showErrorNotification(result, anyPrimary)
                    }
                }
            }
        } else {
            val stats = appData.downloadTrackRepository.getTracklistDownloadStatus(null)
            PriorityExecutors.scheduledExecutor.execute {
                downloadStats.showCompletionNotification(stats)
            }
        }
    }

    /**
     * Only ERROR_STORAGE_ACCESS and NOT_ENOUGH_SPACE produce a dialog, and any other result
     * returns silently. With usable primary storage the dialog offers to switch to it, and
     * cancelling drops all downloads on the IO executor. Otherwise the dialog only opens settings.
     */
    private fun showStorageErrorDialog(appData: MusicDatabase, activity: MainActivity, result: DownloadService.Result, anyPrimary: Boolean) {
        val title = when (result) {
            DownloadService.Result.ERROR_STORAGE_ACCESS -> App2.getApp().getString(R.string.download_error_no_sd_title)
            DownloadService.Result.NOT_ENOUGH_SPACE -> App2.getApp().getString(R.string.download_error_not_enough_space_title)
            else -> return
        }
        val builder = if (anyPrimary) {
            val message = App2.getApp().getString(R.string.download_error_message_switch_to_primary)
            ConfirmDialog.Builder(activity, message)
                    .setTitle(title)
                    .setPositiveButtonRes(R.string.download)
                    .setConfirmListener { chooseMusicStorage(activity, appData) }
                    .setCancelListener { PriorityExecutors.ioExecutor.execute { removeAllDownloads(appData) } }
        } else {
            val message = App2.getApp().getString(R.string.download_error_message_settings)
            ConfirmDialog.Builder(activity, message)
                    .setTitle(title)
                    .setPositiveButtonRes(R.string.settings)
                    .setConfirmListener { activity.openSettings() }
        }
        builder.build().show()
    }

    /**
     * Acts only on saved tracks. It resets the state and IV, deletes the file using the stored
     * path before clearing it, and saves. It opens no transaction of its own, so callers that need
     * atomicity wrap it.
     */
    fun clearTrackDownload(appData: MusicDatabase, trackId: TrackId) {
        val track = appData.trackDao.getByEntity(trackId)
                ?: return

        if (track.downloadState != DownloadState.SUCCESS) return

        track.downloadState = DownloadState.NONE
        track.encryptionIV = null
        MusicStorage.INSTANCE.deleteByPath(track.path)
        track.path = null
        appData.trackDao.save(track)

    }

    /**
     * Starts progress updates and navigation events, then signals tracklistStore's state event.
     */
    fun stopAllDownloads() {
        Logger2.reset()
        downloadStats.startProgressUpdates()
        App2.getAnalytics().navigationEvents.start()
        App2.getDataManager().tracklistStore.stateEvent.invoke(Unit)
    }

    /**
     * Drops every unfinished download. It snapshots those tracks, resets the pending rows, and
     * then clears each download and its My Downloads membership in one transaction. It stops the
     * service after commit and releases the affected tracklists last.
     */
    fun removeAllDownloads(appData: MusicDatabase) {
        Logger2.reset()
        // toList materializes the rows before resetPendingDownloads changes them, so the loop
        // still sees the pre-reset set.
        val tasks = appData.downloadTrackRepository.getUnfinishedTracks().toList()

        appData.downloadTrackRepository.resetPendingDownloads()

        val myDownloadTracks = appData.playlistDao.getMyDownloads()

        appData.beginTransaction().use { transaction ->
            tasks.forEach {
                App2.getDataManager().tracklistStore.clearTrackDownload(appData, it)

                // A queue row that came from My Downloads itself is left in that playlist; rows
                // from other sources are removed from it.
                if (it.tracklistType != MY_DOWNLOADS) {
                    App2.getDataManager().appServices.playlistRepository.removeTrack(appData, myDownloadTracks, it)
                }
            }

            transaction.commit()
        }

        DownloadService.stop()

        releaseTracklists(appData, tasks)
    }

    /**
     * Fetches the failed tracks before resetting incomplete downloads, then releases their
     * tracklists the same way removeAllDownloads does.
     */
    fun removeCompletedDownloads(appData: MusicDatabase) {
        Logger2.reset()
        val tasks = appData.downloadTrackRepository.getFailedTracks().toList()

        appData.downloadTrackRepository.resetIncompleteDownloads()

        releaseTracklists(appData, tasks)
    }

    /**
     * Announces every view, but clears downloadInProgress and notifies each source tracklist once,
     * relying on Tracklist equality in the HashSet. For example, three views from one album and
     * one from a playlist give four track notifications and two tracklist releases.
     */
    private fun releaseTracklists(appData: MusicDatabase, tasks: List<DownloadTrackView>) {
        val trackManager = App2.getDataManager().appServices.trackContentManager
        val released = HashSet<Tracklist>()
        for (view in tasks) {
            trackManager.notifyTrackChanged(view)
            val tracklist = Tracklist.fromDescriptor(view, appData)
            if (tracklist == null || released.contains(tracklist)) {
                continue
            }
            released.add(tracklist)
            (tracklist as? DownloadableTracklist)?.downloadInProgress = false
            App2.getDataManager().tracklistStore.notifyTracklistChanged(tracklist)
        }
    }

    /**
     * Removes a tracklist's queue entries and its flag in one transaction, restarts the service
     * after commit, and resets the byte counters. It then removes unsaved tracks from My Downloads
     * unless they carry IN_DOWNLOADS. Saved tracks keep their files.
     */
    fun removeTracklistDownloads(appData: MusicDatabase, tracklist: DownloadableTracklist) {

        appData.beginTransaction().use { transaction ->
            tracklist.downloadInProgress = false
            tracklist.removeFromDownloadQueue(appData)
            transaction.commit()
        }

        DownloadService.restart(App2.getApp())

        downloadedBytes = 0L
        totalBytes = 0L
        notifyTracklistChanged(tracklist)

        val myDownloadTracks = appData.playlistDao.getMyDownloads()

        // filter copies the matching tracks into a list before use closes the result, so the later
        // transaction does not depend on an open cursor.
        val notDownloaded = tracklist.tracks(appData, 0, Int.MAX_VALUE).use { tracks ->
            tracks.filter { it.downloadState != DownloadState.SUCCESS }
        }
        appData.beginTransaction().use { transaction ->
            notDownloaded.forEach {
                if (!it.flags.contains(Flags.IN_DOWNLOADS)) {
                    App2.getDataManager().appServices.playlistRepository.removeTrack(appData, myDownloadTracks, it)
                }
                App2.getDataManager().appServices.trackContentManager.notifyTrackChanged(it)
                // This runs inside the loop, so a tracklist with n unsaved tracks sends n ALL
                // updates for My Downloads.
                App2.getDataManager().appServices.playlistRepository.updateNotifier.invoke(myDownloadTracks, UpdateReason.ALL)
            }
            transaction.commit()
        }
    }

    /**
     * On the IO executor, this arms a one-shot observer for the tracklist's type that calls
     * downloadTracklist once loading completes. ALL_MY instead waits for profile sync to finish,
     * and types not handled here are reported to CrashReporter.
     */
    private fun dispatchTracklistLoad(tracklist: DownloadableTracklist) {
        PriorityExecutors.ioExecutor.execute {
            when (tracklist.tracklistType) {
                PLAYLIST -> observeTracklistLoad(tracklist as PlaylistId, App2.getDataManager().appServices.playlistRepository)
                ALBUM -> observeTracklistLoad(tracklist as AlbumId, App2.getDataManager().appServices.albumRepository)
                ARTIST -> observeTracklistLoad(tracklist as ArtistId, App2.getDataManager().appServices.artistManager)
                MY_ARTIST -> observeTracklistLoad((tracklist as MyArtistTracklist).artist, App2.getDataManager().appServices.artistManager)
                ALL_MY -> {
                    // The listener acts only when no sync is running. It then queues AllMyTracks
                    // if ready, or reports it otherwise, and unregisters itself in both cases.
                    val listener = object : ProfileSyncManager.SyncCompleteListener {
                        override fun onSyncComplete() {
                            if (!App2.getDataManager().isSyncing) {
                                AllMyTracks.INSTANCE.apply {
                                    if (ready) downloadTracklist(this)
                                    else CrashReporter.INSTANCE.recordCrash(Exception("WTF?! AllMyTracks not ready $tracklist"))
                                }
                                App2.getDataManager().syncCompleteEvent -= this
                            }
                        }

                    }
                    App2.getDataManager().syncCompleteEvent += listener
                    // Called once right after registering: if no sync is running now, the download
                    // starts at once instead of waiting for the next sync event.
                    listener.onSyncComplete()
                }
                else -> CrashReporter.INSTANCE.recordCrash(Exception("WTF?! $tracklist"))
            }
        }
    }

    /**
     * Registers a handler that unsubscribes itself on the first event for this tracklist and
     * downloads the reloaded instance. It then triggers the load. Registering first means an event
     * raised during onTracklistChanged is not missed.
     */
    private fun <TTracklist : TracklistId> observeTracklistLoad(tracklist: TTracklist, tracklistNotifier: TracklistNotifier<TTracklist>) {
        tracklistNotifier.notifier += object : TracklistNotifier.Handler2<TTracklist> {
            override fun handle(args: TTracklist) {
                if (args == tracklist) {
                    tracklistNotifier.notifier -= this
                    downloadTracklist(args.reload() as DownloadableTracklist)
                }
            }
        }
        tracklistNotifier.onTracklistChanged(tracklist)
    }

    /**
     * Logs on the caller thread, then works on the IO executor. The queue row is read before it is
     * removed so its source tracklist is still known. That tracklist is released if no IN_PROGRESS
     * track remains. The service restarts after commit.
     */
    fun cancelTrackDownload(trackId: TrackId) {
        val appData = App2.getDatabase()

        App2.getAnalytics().logEvent2("Download",
                SystemClock.elapsedRealtime(), "track/${trackId.serverId}", "Cancel")

        PriorityExecutors.ioExecutor.execute {
            val myDownloadTracks = appData.playlistDao.getMyDownloads()
            val track = appData.trackDao.getByEntity(trackId) ?: return@execute

            appData.beginTransaction().use { transaction ->
                val view = appData.downloadTrackRepository.getDownloadTrack(trackId)
                appData.downloadTrackRepository.removeTrackDownload(track)

                if (view != null) {
                    (TracklistId.fromDescriptor(view.tracklistType, view.tracklistId)
                            ?.asEntity() as? DownloadableTracklist)?.also {
                                if (it.downloadInProgress && !it.isNotEmpty(TrackState.IN_PROGRESS)) {
                                    it.downloadInProgress = false
                                    notifyTracklistChanged(it)
                                }
                            }
                }

                // Tracks with IN_DOWNLOADS stay in My Downloads; all others are taken out along
                // with the cancelled queue entry.
                if (!track.flags.contains(Flags.IN_DOWNLOADS)) {
                    App2.getDataManager().appServices.playlistRepository.removeTrack(appData, myDownloadTracks, trackId)
                }

                transaction.commit()
            }

            DownloadService.restart(App2.getApp())

            App2.getDataManager().appServices.trackContentManager.notifyTrackChanged(track)
        }
    }

    /**
     * Cancelling My Downloads drops every queued download; any other tracklist drops only its own
     * entries.
     */
    fun cancelTracklistDownload(tracklist: DownloadableTracklist) {
        App2.getAnalytics().logEvent2("Download",
                SystemClock.elapsedRealtime(), tracklist.tracklistSource ?: "", "Cancel")

        val appData = App2.getDatabase()

        PriorityExecutors.ioExecutor.execute {
            if (tracklist.tracklistType == MY_DOWNLOADS) {
                removeAllDownloads(appData)
            } else removeTracklistDownloads(appData, tracklist)
        }
    }

    fun removeTrack(trackId: TrackId) {
        // The removal runs as a NetworkTask on the medium-priority executor; the flushPendingStats
        // call below runs right after scheduling, not after the task finishes.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object: NetworkTask(true) {
            override fun doRequest(appData: MusicDatabase) {
                val track = appData.trackDao.getByEntity(trackId) ?: return
                App2.getDataManager().appServices.trackContentManager.removeTrack(appData, track)
                refreshTrackPlaylists(appData, track)
            }

        })

        App2.getAnalytics().flushPendingStats()
    }

    /**
     * Cancels the tracklist's queue entries and clears the saved file of each of its tracks, then
     * notifies observers and shows a confirmation message, all on the IO executor.
     */
    fun removeTracklist(tracklist: DownloadableTracklist) {
        val appData = App2.getDatabase()
        PriorityExecutors.ioExecutor.execute {
            removeTracklistDownloads(appData, tracklist)
            tracklist.tracks(appData, 0, -1).use { tracks ->
                tracks.forEach { refreshTrackPlaylists(appData, it) }
            }
            notifyTracklistChanged(tracklist)
            ThemedMessage(R.string.removed_from_device).show()
        }
    }

    /**
     * Only saved tracks are touched. The file is cleared first, and then every view that could
     * show the track is sent a META update: the track itself, the global lists, each playlist
     * containing it, its albums and its linked artists.
     */
    private fun refreshTrackPlaylists(appData: MusicDatabase, track: MusicTrack) {
        if (track.downloadState != DownloadState.SUCCESS) return
        clearTrackDownload(appData, track)

        App2.getDataManager().appServices.trackContentManager.notifyTrackChanged(track)
        App2.getDataManager().appServices.trackContentManager.tracklistNotifier.invoke(UpdateReason.META)
        appData.playlistDao.queryByTrack(track, false).use { ql ->
            ql.forEach {
                App2.getDataManager().appServices.playlistRepository.updateNotifier.invoke(it, UpdateReason.META)
            }
        }

        appData.albumRepository.trackAlbums(track).use { ql ->
            ql.forEach {
                App2.getDataManager().appServices.albumRepository.getTracklistNotifier().invoke(it, UpdateReason.META)
            }
        }
        appData.artistDao.getLinkedArtists(track, null, null).use { ql ->
            ql.forEach {
                App2.getDataManager().appServices.artistManager.updateNotifier.invoke(it, UpdateReason.META)
            }
        }
    }

    /**
     * Routes a META update to the notifier that owns the tracklist's type; MY_ARTIST and SINGLE
     * notify their artist. The listed feed-like types are ignored on purpose, and any other type
     * is reported to CrashReporter instead of throwing.
     */
    private fun notifyTracklistChanged(tracklist: TracklistId) {
        when (tracklist.tracklistType) {
            PLAYLIST -> App2.getDataManager().appServices.playlistRepository.updateNotifier.invoke(tracklist as PlaylistId, UpdateReason.META)
            ALBUM -> App2.getDataManager().appServices.albumRepository.getTracklistNotifier().invoke(tracklist as AlbumId, UpdateReason.META)
            ARTIST -> App2.getDataManager().appServices.artistManager.updateNotifier.invoke(tracklist as ArtistId, UpdateReason.META)
            MY_ARTIST -> App2.getDataManager().appServices.artistManager.updateNotifier.invoke((tracklist as MyArtistTracklistId).artistId, UpdateReason.META)
            ALL_MY, RECENTLY_ADDED, MY_DOWNLOADS -> App2.getDataManager().appServices.trackContentManager.tracklistNotifier.invoke(UpdateReason.META)
            PERSON -> App2.getDataManager().appServices.personDataUpdater.updateNotifier.invoke(tracklist as PersonId, UpdateReason.META)
            SINGLE -> App2.getDataManager().appServices.artistManager.updateNotifier.invoke((tracklist as SinglesTracklistId).artistId, UpdateReason.META)

            HOME_PAGE, GENRE_BLOCK, FEED_PAGE, SEARCH_QUERY, SEARCH_FILTER, RADIO,
            TRACK, PLAYBACK_HISTORY, RECOMMENDED_TRACKS, MY_ARTIST_RECOMMENDED,
            PLAYLIST_RECOMMENDATIONS, DYNAMIC_PLAYLIST -> {}

            else -> CrashReporter.INSTANCE.recordCrash(Exception(tracklist.tracklistType.name))
        }
    }

    /**
     * Announces the track and raises progressEvent. Tracks without the MY flag also refresh the
     * global lists. The track's source tracklist, when it can be resolved, is notified as well.
     */
    private fun notifyTrackChanged(trackView: DownloadTrackView) {
        App2.getDataManager().appServices.trackContentManager.notifyTrackChanged(trackView)
        progressEvent.invoke(Unit)
        if (!trackView.flags.contains(Flags.MY)) {
            App2.getDataManager().appServices.trackContentManager.tracklistNotifier.invoke(UpdateReason.META)
        }
        TracklistId.fromDescriptor(trackView)?.also {
            notifyTracklistChanged(it)
        }
    }

    /**
     * Picks the first emulated music directory, falling back to the first entry, saves it inside
     * an edit block, and then restarts queued work through showDownloadNotification.
     */
    fun chooseMusicStorage(context: Context, appData: MusicDatabase) {
        val externalFiles = App2.getApp().getExternalFilesDirs(Environment.DIRECTORY_MUSIC)

        App2.getProfileVersion().edit().use {
            App2.getProfileVersion().settings.musicStorage = externalFiles.firstOrNull {
                Environment.isExternalStorageEmulated(it)
            } ?: externalFiles[0]
        }

        showDownloadNotification(context, appData)

    }

    /**
     * On the IO executor, this deletes the ancestor folders of every stored path, clears all
     * download states and runs database cleanup. It calls callback last, on the IO thread.
     */
    fun deleteAllFiles(callback: () -> Unit) {
        PriorityExecutors.ioExecutor.execute {
            // Each track file lies four directory levels below the folder that gets deleted
            val paths = App2.getDatabase().trackDao.rawQuery("select * from Tracks where path not null").use { cursor ->
                cursor.map { File(it.path ?: "").parentFile?.parentFile?.parentFile?.parentFile }.filterNotNull().distinct().toList()
            }

            paths.forEach {
                it.deleteRecursively()
            }

            App2.getDatabase().trackDao.clearDownloadStates()
            DbGCService.runNow()

            callback()
        }

    }

    /**
     * Implemented by subscribers of stateEvent.
     */
    interface DownloadStateListener {
        fun onStateChanged()
    }

    /**
     * Implemented by subscribers of progressEvent, which fires on each track start and end.
     */
    interface ProgressListener {
        fun onProgress()
    }

}
