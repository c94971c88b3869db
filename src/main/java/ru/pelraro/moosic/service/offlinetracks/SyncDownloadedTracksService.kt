/*
 * Runs a background job that uploads pending downloaded-track entries to the music API in batches
 * of up to 100, then reconciles local downloads. onStartJob posts syncDownloadedTracks to a
 * medium-priority executor. That loop re-reads pending data from the download repository on each
 * pass and removes the tracks the server accepted. Its Boolean result decides, through
 * jobFinished, whether the system reschedules the job.
 */
package ru.pelraro.moosic.service.offlinetracks

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import java.io.IOException
import java.net.URLDecoder
import kotlin.math.ceil
import ru.pelraro.moosic.model.types.profile.Profile
import unnamed.ApiException
import unnamed.App2
import unnamed.CrashReporter
import unnamed.Logger2
import unnamed.MusicDatabase
import unnamed.PriorityExecutors
import unnamed.PriorityExecutors.Priority

@SuppressLint("SpecifyJobSchedulerIdRange")
class SyncDownloadedTracksService : JobService() {
    companion object {
        fun schedule() {
            // Job id 101 is fixed, so repeated calls replace the pending job. The network rules
            // match the token job: not roaming from API 24, any network below it.
            val jobInfo = JobInfo.Builder(101, ComponentName(App2.getApp(), SyncDownloadedTracksService::class.java))
            if (Build.VERSION.SDK_INT >= 24) {
                jobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING)
                if (Build.VERSION.SDK_INT >= 28) {
                    jobInfo.setRequiredNetwork(NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                            .build())
                }
            } else {
                jobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            }
            val info = jobInfo.build()
            val js = App2.getApp().getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
            js.schedule(info)
        }
    }

    val repository = App2.getDatabase()
    val profile = App2.getProfileVersion()

    // Splits [0, size) into consecutive ranges of at most maxSize elements
    private fun forEachBatch(size: Int, maxSize: Int, cb: (from: Int, until: Int) -> Unit) {
        // Example: size 250 with maxSize 100 gives count 3 and the ranges (0,100), (100,200) and
        // (200,250). The last range is cut to 250 % 100 = 50 elements. A size of 0 calls cb once
        // with (0, 0).
        if (maxSize >= size) {
            cb(0, size)
            return
        }
        val count = ceil(size.toFloat() / maxSize).toInt()
        for (i in 0 until count) {
            val from = i * maxSize
            var until = from + maxSize
            if (until > size) {
                val len = size % maxSize
                until = from + len
            }
            cb(from, until)
        }
    }

    /**
     * Plus signs become spaces. A malformed percent escape throws IllegalArgumentException, which
     * reaches the generic catch in syncDownloadedTracks.
     */
    private fun decodeUrl(url: String): String = URLDecoder.decode(url, Charsets.UTF_8.name())

    private fun syncDownloadedTracks(repository: MusicDatabase, profile: Profile.V6): Boolean {
        // True for the first pass. Afterwards it follows whether the search engine is active, so
        // data still pending on a later pass returns false and the job is rescheduled.
        var shouldProcessAll = true
        while (true) {
            // Null data ends the loop with true, and an empty trackIds list also returns true.
            val tracks = App2.getDatabase().downloadTrackRepository.getSyncTrackData() ?: break
            if (tracks.trackIds.isEmpty()) return true
            if (!shouldProcessAll) return false
            try {
                forEachBatch(tracks.trackIds.size, 100) { from, until ->
                    val trackIds = tracks.trackIds.subList(from, until)
                    // playlistIds and searchParameters are cut with the same ranges, so they must
                    // be at least as long as trackIds, or subList throws.
                    val playlistIds = tracks.playlistIds.subList(from, until)

                    val splitParams = tracks.searchParameters
                            ?.subList(from, until)
                            ?.map { it?.split("/") }
                    val query = ArrayList<String>()
                    val filter = ArrayList<String>()
                    val order = ArrayList<String>()
                    splitParams?.forEach { params ->
                        if (params != null && params.size == 3) {
                            query += decodeUrl(params[0])
                            filter += decodeUrl(params[1])
                            order += decodeUrl(params[2])
                        } else {
                            // Missing or malformed parameters still add three empty strings, which
                            // keeps query, filter and order aligned with trackIds. A null
                            // searchParameters list leaves all three lists empty.
                            query += ""
                            filter += ""
                            order += ""
                        }
                    }

                    // Order is passed before filter here, while the path segments are read as
                    // query/filter/order.
                    val response = App2.getMusicApi().addTracksBatch(trackIds, playlistIds, query, order, filter).execute()
                    when (response.code()) {
                        // An error code throws and skips the remaining batches. Batches already
                        // accepted stay removed.
                        208, 200 -> App2.getDatabase().downloadTrackRepository.removeTracksByServerId(trackIds)
                        else -> throw ApiException(response.code(), response.message())
                    }
                }
                App2.getDataManager().appServices.trackContentManager.syncLocalDownloads(repository, profile)
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            } catch (e: Exception) {
                CrashReporter.INSTANCE.recordCrash(e)
                return false
            }
            shouldProcessAll = App2.getSearchEngine().isActive()
        }

        return true
    }

    override fun onStartJob(params: JobParameters): Boolean {
        App2.getAnalytics().logStart("SyncDownloadedTracksService")
        PriorityExecutors.INSTANCE.post(Priority.MEDIUM) {
            val isFinish = !syncDownloadedTracks(repository, profile)
            jobFinished(params, isFinish)
        }
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        Logger2.reset()
        return true
    }
}
