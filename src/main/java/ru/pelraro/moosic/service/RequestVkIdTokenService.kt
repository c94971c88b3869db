/*
 * Schedules and runs a background job that fetches a VK ID token from the music API and passes it
 * to VkIdSettings. scheduleJob registers the job with JobScheduler. onStartJob does nothing when
 * the profile has no oauthId; otherwise it runs updateVkIdToken on a high-priority executor. The
 * executor reports back through jobFinished, and a false result asks the system to retry later.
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
import unnamed.ApiException3
import unnamed.App2
import unnamed.CrashReporter
import unnamed.LogoutException
import unnamed.Logger2
import unnamed.PriorityExecutors
import unnamed.PriorityExecutors.Priority
import unnamed.VkIdSettings

class RequestVkIdTokenService : JobService() {
    companion object {
        @JvmStatic
        fun scheduleJob() {
            // Job id 105 is fixed, so scheduling again replaces the pending job instead of adding
            // a second one.
            val jobInfo = JobInfo.Builder(105, ComponentName(App2.getApp(), RequestVkIdTokenService::class.java))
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

            val js = App2.getApp().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            js.schedule(info)
        }
    }

    override fun onStartJob(params: JobParameters): Boolean {
        App2.getAnalytics().logStart("RequestVkIdTokenService")

        // Without an oauthId the job ends at once and is not rescheduled.
        if (App2.getProfileVersion().oauthId == null) {
            jobFinished(params, false)
            return false
        }

        PriorityExecutors.INSTANCE.post(Priority.HIGH) {
            // The second argument of jobFinished is the reschedule flag. Only a false result, from
            // an inactive search engine or a network error, retries the job.
            val isFinish = !updateVkIdToken()
            jobFinished(params, isFinish) // удачная загрузка - не нужно переносить на другое время
        }
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        Logger2.reset()
        return true
    }

    private fun updateVkIdToken(): Boolean {
        if (!App2.getSearchEngine().isActive()) return false
        try {
            val response = App2.getMusicApi().getVkIdToken().execute()
            when (response.code()) {
                // A 404 counts as done: returning true ends the job without a retry.
                404 -> return true
                200 -> {
                    val data = response.body() ?: throw BodyIsNullException()
                    VkIdSettings.updateToken(VkIdTokenSaver(data))
                    App2.getAnalytics().logEvent("VkIdTokenUpdate", 0L, "", "Success")
                }
                else -> throw ApiException3(response)
            }
        } catch (th: LogoutException) {
            th.printStackTrace()
        } catch (th: IOException) {
            th.printStackTrace()
            return false
        } catch (th: Exception) {
            // All other failures return true after being logged and recorded, so they are not
            // retried. These include a null body and any code other than 200 or 404.
            App2.getAnalytics().logEvent("VkIdTokenUpdate", 0L, "", "Error: ${th.message}")
            CrashReporter.INSTANCE.recordCrash(th)
        }
        return true
    }
}
