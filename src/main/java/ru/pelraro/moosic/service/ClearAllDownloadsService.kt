/*
 * Schedules and runs a JobScheduler job that asks the music API to remove downloaded tracks.
 * scheduleClearJob registers job 104 with network constraints that depend on the OS version.
 * onStartJob posts the request to a background executor and reports the outcome through
 * jobFinished, asking for a reschedule whenever the request did not succeed.
 */
package ru.pelraro.moosic.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import java.io.IOException
import ru.pelraro.moosic.api.model.GsonResponse
import unnamed.ApiException3
import retrofit2.Response
import unnamed.App2
import unnamed.CrashReporter
import unnamed.Logger2
import unnamed.PriorityExecutors

class ClearAllDownloadsService : JobService() {

    companion object {
        fun scheduleClearJob() {
            val builder = JobInfo.Builder(104, ComponentName(App2.getApp(), ClearAllDownloadsService::class.java))

            // On API 24+ the job needs a non-roaming network, and on API 28+ also a network
            // request with internet and not-roaming capabilities; older versions accept any
            // network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    builder.setRequiredNetwork(NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING).build())
                }
            } else {
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            }

            val jobScheduler = App2.getApp().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Scheduling with id 104 again replaces any pending job with that id.
            jobScheduler.schedule(builder.build())
        }
    }

    /**
     * Returns true only when the search engine is active and the API answers 200 or 208. IO
     * failures are only printed, while other exceptions and unexpected codes are recorded; for
     * example, a 404 is recorded as ApiException3 and false is returned.
     */
    private fun requestClearDownloads(): Boolean {
        if (!App2.getSearchEngine().isActive()) {
            return false
        }

        try {
            // execute() blocks until the response arrives, so this must run off the main thread.
            val response: Response<GsonResponse> = App2.getMusicApi().removeDownloadedTracks().execute()

            if (!arrayOf(200, 208) .contains(response.code())) {
                CrashReporter.INSTANCE.recordCrash(ApiException3(response.code(), "cannot execute clearDownloads request"))

                return false
            }
        } catch (ex: IOException) {
            ex.printStackTrace()

            return false
        } catch (ex: Exception) {
            CrashReporter.INSTANCE.recordCrash(ex)
            return false
        }

        return true
    }

    override fun onStartJob(x: JobParameters?): Boolean {
        App2.getAnalytics().logEvent("ClearAllDownloadsService")

        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.MEDIUM) {
            // Any false result, including an inactive search engine, passes true to jobFinished,
            // so the system reschedules the job.
            val needShedule = !requestClearDownloads()
            jobFinished(x, needShedule)
        }

        // Returning true tells the system the work continues asynchronously until jobFinished is
        // called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Logger2.reset()

        // Returning true asks the system to reschedule a job that was stopped before it finished.
        return true
    }
}
