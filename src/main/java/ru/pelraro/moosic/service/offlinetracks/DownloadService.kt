package ru.pelraro.moosic.service.offlinetracks

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.core.app.JobIntentService
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.io.File
import java.io.IOException
import ru.pelraro.moosic.model.entities.DownloadTrackView
import ru.pelraro.moosic.model.entities.MusicTrack
import unnamed.App2
import unnamed.CrashReporter
import unnamed.DownloadState
import unnamed.Downloader
import unnamed.FileOperationException
import unnamed.FileUtils2
import unnamed.MusicDatabase
import unnamed.MusicStorage
import unnamed.NetworkUtils
import unnamed.TrackEncryptor

/**
 * Downloads the queued tracks (DownloadQueue rows whose track is IN_PROGRESS) one at a time: each
 * file is fetched into the temp dir, encrypted into the music storage and recorded on the track
 * row. The work is reported to the tracklist store (DownloadController2).
 */
class DownloadService : JobIntentService() {

    enum class Result {
        ERROR_STORAGE_ACCESS,
        NOT_ENOUGH_SPACE,
        ERROR_NETWORK
    }

    override fun onHandleWork(intent: Intent) {
        stopped = false
        // The settings' "mobile network" switch off: on a metered network the queue waits for Wi-Fi (a job tagged
        // "download", which the postponed notification's cancel drops), unless that notification's "download now" sent this.
        if (App2.getAppVersion().behaviour.download.wifiOnly && !intent.getBooleanExtra("extra_ignore_network", false)
                && NetworkUtils.isMetered(getSystemService(ConnectivityManager::class.java))) {
            waitForNetwork(NetworkType.UNMETERED)
            App2.getDataManager().tracklistStore.resumeDownloads()
            return
        }
        val appData = App2.getDatabase()
        val controller = App2.getDataManager().tracklistStore
        controller.stopAllDownloads()
        var result: Result? = null
        val encryptor = TrackEncryptor()
        while (!stopped && result == null) {
            restarted = false
            val track = appData.downloadTrackRepository.getInProgressTracks().use { it.firstOrNull() } ?: break
            result = downloadTrack(appData, encryptor, track)
        }
        if (stopped) controller.pauseDownloads() else controller.checkStorageAndStart(appData, result)
        // A lost network or server: the server counts as out of reach (until a request or the availability ping reaches
        // it), and the queue waits for a network as it waits for Wi-Fi, and the notification says so.
        if (result == Result.ERROR_NETWORK) {
            App2.getSearchEngine().onFailure()
            waitForNetwork(NetworkType.CONNECTED)
            controller.stopDownloads()
        }
        // The tracks downloaded so far are reported to the server's downloads list.
        if (!stopped && result == null) SyncDownloadedTracksService.schedule()
    }

    /** The queue's next start, a job tagged "download" (which the postponed notifications' cancel drops), once the network is of the type. */
    private fun waitForNetwork(type: NetworkType) {
        WorkManager.getInstance(this).enqueueUniqueWork("download", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.Builder(StartDownloadWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(type).build()).addTag("download").build())
    }

    /** A null result means the track was downloaded, failed alone, or was dropped from the queue. */
    private fun downloadTrack(appData: MusicDatabase, encryptor: TrackEncryptor, track: DownloadTrackView): Result? {
        val controller = App2.getDataManager().tracklistStore
        controller.onTrackStart(track)
        val dest = try {
            getFileForTrack(App2.getAppVersion().uid, track)
        } catch (e: FileOperationException) {
            return Result.ERROR_STORAGE_ACCESS
        }
        if (dest.parentFile!!.freeSpace < track.size) return Result.NOT_ENOUGH_SPACE
        val temp = File(MusicStorage.INSTANCE.tempDir, "${track._id}.download")
        try {
            Downloader.request(track.url)
                    .addHeader("Authorization", "Bearer " + App2.getProfileVersion().credentials.accessToken)
                    .addHeader("X-From", App2.getAppVersion().deviceId)
                    .addHeader("X-App-Id", App2.getAppVersion().appId)
                    .build()
                    .download(temp, File(temp.path + ".tmp"), true) { bytes: Long ->
                        if (stopped || restarted) throw IOException("download stopped")
                        controller.onTrackProgress(track, bytes)
                    }
            if (stopped || restarted) return null
            decryptAndVerify(appData, encryptor, track, null, temp, dest, true)
        } catch (e: IOException) {
            if (stopped || restarted) return null
            return Result.ERROR_NETWORK
        } catch (e: FileOperationException) {
            return Result.ERROR_STORAGE_ACCESS
        } catch (e: Exception) {
            CrashReporter.INSTANCE.recordCrash(e)
            (appData.trackDao.getByEntity(track) as MusicTrack?)?.also {
                it.downloadState = DownloadState.FAIL
                appData.trackDao.save(it)
            }
            controller.onTrackError(track)
        } finally {
            temp.delete()
            controller.onTrackEnd(track)
        }
        return null
    }

    /** A track file that could not be stored. */
    class DownloadException(message: String) : Exception(message)

    companion object {
        private const val JOB_ID = 105

        /** Where a track's download is stored: uid/artist/album, the layout the migration saves into and deleteAllFiles clears, four levels above a file. */
        @Throws(FileOperationException::class)
        fun getFileForTrack(uid: String?, track: DownloadTrackView): File {
            val names = FileUtils2.INSTANCE
            val dir = MusicStorage.INSTANCE.getOrCreateDir(names.sanitize(uid, 255, "anonymous") + '/' +
                    names.sanitize(track.artistName, 127, "Unknown Artist") + '/' + names.sanitize(track.albumName, 127, "Unknown Album"), track.size)
            return File(dir, MusicStorage.INSTANCE.buildTrackFileName(track.name ?: "", track._id, "mp3"))
        }

        /**
         * Stores the whole audio in src as the track's download dest, encrypted with the profile's key as every download
         * is (the downloaded file, or TrackDownloadTask's streaming cache file for save on play), and records it on the
         * track row, whose previous file was oldPath; src is deleted unless it is to stay.
         */
        @Throws(DownloadException::class, FileOperationException::class)
        fun decryptAndVerify(appData: MusicDatabase, encryptor: TrackEncryptor, track: DownloadTrackView, oldPath: String?, src: File, dest: File, deleteSource: Boolean) {
            try {
                encryptor.encryptFile(track, src, dest)
            } catch (e: IOException) {
                throw DownloadException("${track._id}: $e")
            }
            if (deleteSource) src.delete()
            track.path = dest.path
            track.size = dest.length()
            track.downloadState = DownloadState.SUCCESS
            appData.trackDao.updateDownloadInfo(track, oldPath)
            App2.getDataManager().tracklistStore.onTrackSuccess(track)
        }

        @Volatile
        private var stopped = false

        @Volatile
        private var restarted = false

        fun enqueueWork(context: Context, ignoreNetwork: Boolean = false) {
            enqueueWork(context, DownloadService::class.java, JOB_ID,
                    Intent(context, DownloadService::class.java).putExtra("extra_ignore_network", ignoreNetwork))
        }

        /** Ends the running work after the current chunk; the queue stays for the next start. */
        fun stop() {
            stopped = true
        }

        /** Drops the track being downloaded, so a track just removed from the queue is not finished. */
        fun restart(context: Context) {
            restarted = true
            enqueueWork(context)
        }

        /** The queue was cleared: the running work ends and a later start begins afresh. */
        fun reset() {
            stopped = true
            restarted = true
        }
    }
}
