/*
 * Runs a background job that flushes pending analytics statistics once a suitable network is
 * available. Both scheduling entry points replace the single job with id 100. The foreground
 * variant repeats and carries a "foreground" flag of 1 in its extras. onStartJob hands the flush
 * to a lowest-priority executor and reports completion through jobFinished.
 */
package ru.pelraro.moosic.statistics

import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.PersistableBundle
import unnamed.App2
import unnamed.PriorityExecutors

class SendStatService : JobService() {

    @TargetApi(21)
    override fun onStartJob(params: JobParameters?): Boolean {
        App2.getAnalytics().sendEvent("SendStatService")
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOWEST, Runnable {
            // A reschedule is requested only when the flush returns false and the job was
            // scheduled with the foreground flag, so a background job is never rescheduled this
            // way.
            val needBackgrounnd = !App2.getAnalytics().flushPendingStats() && params?.extras?.getInt("foreground") == 1
            jobFinished(params, needBackgrounnd)
        })
        // Returning true tells JobScheduler the work continues on another thread, so the job stays
        // active until jobFinished is called.
        return true
    }

    @TargetApi(21)
    override fun onStopJob(params: JobParameters?): Boolean {
        unnamed.Logger2.reset()
        // Returning true asks JobScheduler to retry the job after the system has stopped it.
        return true
    }

    companion object {
        @TargetApi(21)
        private fun scheduleJob(foreground: Boolean) {
            unnamed.Logger2.logDebug(foreground.toString())
            val bundle = PersistableBundle()
            bundle.putInt("foreground", if (foreground) 1 else 0)
            val builder = JobInfo.Builder(100, ComponentName(App2.getApp(), SendStatService::class.java))
                    .setExtras(bundle)
            if (foreground) {
                // 15 * 60 * 1000 = 900000 ms, a 15-minute period.
                builder.setPeriodic(15 * 60 * 1000)
            }
            // On API 24 and later the job waits for a network that is not roaming, and API 28 also
            // requires internet capability; older versions accept any network.
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING)
                if (Build.VERSION.SDK_INT >= 28) {
                    builder.setRequiredNetwork(NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                            .build())
                }
            } else {
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            }
            val jobInfo = builder.build()
            val scheduler = App2.getApp().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Cancelling id 100 first means each call replaces the earlier job, so switching
            // between foreground and background leaves only one job.
            scheduler.cancel(100)
            scheduler.schedule(jobInfo)
        }

        fun scheduleForeground() {
            scheduleJob(true)
        }

        fun scheduleBackground() {
            scheduleJob(false)
        }
    }
}
