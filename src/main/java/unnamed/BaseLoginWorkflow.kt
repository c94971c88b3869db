/*
 * Logs in with the call a subclass supplies, fetches the profile with the returned access token,
 * and hands both to the app's login, blocking until that login's callback fires. It then reports
 * the elapsed time and runs a series of settings and sync steps. The outcome hooks report back to
 * the WorkflowHost: success shows progress, runs the theme and migration steps and restarts the
 * app on the UI thread; the error hooks log lastError and finish; a server error asks the host to
 * retry. The host must also be a Context and a BaseActivity, because onSuccess and restartApp cast
 * it.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import java.io.IOException
import java.util.concurrent.CountDownLatch
import ru.pelraro.moosic.service.BodyIsNullException
import ru.pelraro.moosic.ui.base.BaseActivity
import ru.pelraro.moosic.api.model.LoginResponse
import retrofit2.Call

abstract class BaseLoginWorkflow(private val activity: WorkflowHost, private val workflowName: String) : NetworkTask(false) {
    /**
     * Taken when the workflow is built, so the reported duration runs from construction, not from
     * the start of doRequest.
     */
    private val startTime = SystemClock.elapsedRealtime()
    /**
     * Holds the message of the last non-200 response from login or profile; a null body or an
     * IOException leaves it unchanged before the error hooks log it.
     */
    private var lastError = ""

    interface WorkflowHost {
        fun showProgress()
        fun onRetry()
        fun onFinish()
    }

    @Throws(java.io.IOException::class, InterruptedException::class, BodyIsNullException::class, ApiException3::class)
    protected override fun doRequest(appData: MusicDatabase) {
        // Retrofit's execute() blocks the calling thread, so doRequest must not run on the main
        // thread.
        val response = requestLogin().execute()

        // Only exactly 200 passes; any other code, even 204, records the message and throws.
        if (response.code() != 200) {
            lastError = response.message()
            throw ApiException3(response)
        }
        val loginResponse = response.body() ?: throw BodyIsNullException()

        // The login's access token is sent as a Bearer header, so the profile request depends on
        // the login succeeding first.
        val profileResponse = App2.getMusicApi().getProfile("Bearer ${loginResponse.access_token}").execute()
        if (profileResponse.code() != 200) {
            lastError = profileResponse.message()
            throw ApiException3(profileResponse)
        }
        val profile = profileResponse.body() ?: throw BodyIsNullException()

        // The latch of one turns the callback-based login into a blocking step. await has no
        // timeout: the thread waits until the callback counts down, or throws InterruptedException
        // if interrupted.
        val latch = CountDownLatch(1)
        App2.getApp().login(
                profile.data.user.apiId,
                loginResponse,
                profile.data) {
            latch.countDown()
        }
        latch.await()

        App2.getAnalytics().reportTiming(workflowName, SystemClock.elapsedRealtime() - startTime, "", "")
        // These steps run in order, and the first failure skips the rest. Every failure is caught,
        // so doRequest still returns normally once login has succeeded: an IOException is only
        // printed, and anything else is recorded.
        try {
            App2.getDataManager().applySystemSettings(appData)
            App2.getDataManager().fetchUserSettings()
            App2.getDataManager().syncProfileAndReschedule()
            App2.getDataManager().startSync {}
            App2.getDataManager().syncProfileData(App2.getDatabase(), App2.getProfileVersion())
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            CrashReporter.INSTANCE.recordCrash(e)
        }
    }

    /**
     * The saved theme is reloaded before the restart so the new process state uses it.
     */
    private fun restartApp() {
        App2.getApp().themeWrapper.loadSavedTheme()
        App2.getApp().restart(activity as Context)
        (activity as BaseActivity).finish()
    }

    /**
     * Must return a fresh, unexecuted Call, because doRequest calls execute() on it exactly once.
     */
    protected abstract fun requestLogin(): Call<LoginResponse>

    protected override fun shouldCheckNetwork(): Boolean {
        return false
    }

    protected override fun handleAuthError(appData: MusicDatabase) {
        activity.onFinish()
        App2.getAnalytics().logEvent(workflowName, 0L, "", lastError)
    }

    /**
     * Unlike the other error hooks, this one logs no analytics event and does not finish the host.
     */
    protected override fun handleServerError(appData: MusicDatabase) {
        activity.onRetry()
    }

    /**
     * The migration steps run on the current thread. Only the restart is posted to the UI thread.
     */
    protected override fun onSuccess() {
        val baseActivity = activity as BaseActivity
        activity.showProgress()
        val migration = VkMigration.instance
        migration.applyTheme()
        migration.startMigration()
        baseActivity.runOnUiThread {
            restartApp()
        }
    }

    protected override fun handleError(appData: MusicDatabase) {
        App2.getAnalytics().logEvent(workflowName, 0L, "", lastError)
        activity.onFinish()
    }

    protected override fun handleGenericError(appData: MusicDatabase) {
        App2.getAnalytics().logEvent(workflowName, 0L, "", lastError)
        activity.onFinish()
    }
}
