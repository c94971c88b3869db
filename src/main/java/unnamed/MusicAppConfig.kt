/*
 * Process-wide holder for the ModuleConfig passed to init, with lazily built shared services. Most
 * getters read settings, which is lateinit, so calling them before init throws. The computation
 * executor is created on first use from the config's factory. The computation scheduler wraps that
 * same executor.
 */
package unnamed

import android.app.Application
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context
import java.io.File
import java.util.concurrent.ExecutorService

object MusicAppConfig {

    private lateinit var settings: ModuleConfig

    /**
     * Returns false if init has not run, and 0 is the success result code. Because the lazy keeps
     * its first value, a call made before init keeps returning false.
     */
    private val isPlayServicesAvailable = lazy {
        ::settings.isInitialized && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(settings.application) == 0
    }

    private val statisticsLazy = lazy { WebViewCache() }

    private val computationExecutorLazy = lazy { settings.executorFactory.create() }

    private val computationSchedulerLazy = lazy {
        Schedulers.from(getExecutor())
    }

    @JvmStatic
    fun init(context: Context, settings: ModuleConfig) {
        // Must come first, because getExecutor below builds the executor from
        // settings.executorFactory.
        this.settings = settings

        Preferences.setApplication(settings.application)

        val fileProviderAuthority = AuthorityProvider.forApplication(settings.application)

        Preferences.setAuthority(fileProviderAuthority)

        EncryptedPrefsHelper.INSTANCE.setMainThreadCheck(settings.debugConfig.mainThreadCheck)

        // Both preference stores get the same lazily created executor.
        EncryptedPrefsHelper.INSTANCE.init(context, getExecutor())

        PreferenceStore2.INSTANCE.init(context, getExecutor(), false)

        val debugConfig = settings.debugConfig

        DebugLog.INSTANCE.setEnabled(debugConfig.isLoggingEnabled)

        debugConfig.externalLogger?.let(AppLogger2.INSTANCE::addExternalLogger)
        AppLifecycleDispatcher.instance.register(context.applicationContext as Application)
    }

    fun isFlagSet(): Boolean {
        return settings.isFlagSet
    }

    fun getAppVariant(): ModuleConfig.AppVariant {
        return settings.appVariant
    }

    fun isVkClientApp(): Boolean {
        return getAppVariant().variantName == "vkclient"
    }

    fun getApplication(): Application {
        return settings.application
    }

    fun isSdkReady(): Boolean {
        return AppLifecycleDispatcher.instance.isBackground()
    }

    fun getPlatformSettings(): ModuleConfig.PlatformSettings {
        return settings.platformSettings
    }

    fun getCacheDirectory(): File {
        return settings.cacheDir
    }

    fun getStatisticsTracker(): ViewCache {
        return statisticsLazy.value
    }

    fun isPlayServicesAvailable(): Boolean {
        return isPlayServicesAvailable.value as Boolean
    }

    val mainThread: Scheduler
        get() = AndroidSchedulers.mainThread()

    fun getComputationScheduler(): Scheduler {
        return computationSchedulerLazy.value as Scheduler
    }

    fun getExecutor(): ExecutorService {
        return computationExecutorLazy.value as ExecutorService
    }

    fun getSettingsConfig(): ModuleConfig.DebugConfig {
        return settings.debugConfig
    }
}
