package ru.pelraro.moosic

import android.app.Application
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.work.Configuration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.pelraro.moosic.model.types.TracklistId
import ru.pelraro.moosic.model.types.profile.Profile
import ru.pelraro.moosic.service.AppConfig
import ru.pelraro.moosic.ui.login.SuperappImageStub
import ru.pelraro.moosic.ui.login.SuperappRouterStub
import ru.pelraro.moosic.ui.login.SuperappUiStub
import ru.pelraro.moosic.ui.ThemeWrapper
import ru.pelraro.toolkit.FilePersistentObject
import unnamed.Analytics
import unnamed.ApiHostConfig
import unnamed.AppSessionTracker
import unnamed.CrashReporter
import unnamed.SilentTokenExchanger
import unnamed.ApiClient3
import unnamed.ModuleConfig
import unnamed.ScreenSource
import unnamed.SdkInitializer
import unnamed.SuperappConfig
import unnamed.SuperappEnvironment
import unnamed.SuperappKit
import unnamed.TrackerAnalyticsConfig
import unnamed.VkAuthSdk
import unnamed.LayoutDimensions
import unnamed.MusicApi
import unnamed.MusicDatabase
import unnamed.MusicPlayer
import unnamed.PhotoCache
import unnamed.PlayerBase
import unnamed.ProfileSyncManager
import unnamed.SearchEngine
import unnamed.TimeSource2
import java.io.File
import java.net.URI
import java.util.Locale

/**
 * The Application named in the manifest. It is the one instance behind the service locator
 * (unnamed.App2 and its other names): the app's services are created here and handed out through
 * App2.
 */
class App : Application(), Configuration.Provider {

    /** elapsedRealtime at process start; AppSessionTracker measures the start delay from it. */
    val startTime: Long = SystemClock.elapsedRealtime()
    val gson: Gson = Gson()
    val timeSource: TimeSource2 = TimeSource2()
    lateinit var appConfig: AppConfig
        private set
    lateinit var profile: Profile
        private set
    lateinit var analytics: Analytics
        private set
    lateinit var searchEngine: SearchEngine
        private set
    lateinit var sessionTracker: AppSessionTracker
        private set
    lateinit var layoutDimensions: LayoutDimensions
        private set
    lateinit var photoCache: PhotoCache
        private set
    lateinit var musicApi: MusicApi
        private set
    lateinit var dataManager: ProfileSyncManager
        private set
    var database: MusicDatabase? = null
        private set
    /** The player, over the profile's player settings (queue, repeat, skips ...). */
    val player: PlayerBase by lazy { MusicPlayer(this, profile.currentVersion.player) }

    /** The theme: the one saved in the profile's settings, which every activity starts with. */
    val themeWrapper: ThemeWrapper by lazy { ThemeWrapper(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val systemHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The first fatal error is written to a file for the next start; a second one while that
        // file is still there clears the data through FatalErrorCleaner.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            try {
                @Suppress("UNCHECKED_CAST")
                CrashReporter.INSTANCE.persistFatalError(this, error, FatalErrorCleaner(this) as () -> Unit)
            } catch (rethrown: Throwable) {
                systemHandler?.uncaughtException(thread, error)
            }
        }
        appConfig = FilePersistentObject.Companion.loadOrCreate(File(filesDir, "config.json"), gson,
            object : TypeToken<AppConfig>() {}) { AppConfig.Companion(null).onInstall(this) }
        profile = FilePersistentObject.Companion.loadOrCreate(File(filesDir, "profile.json"), gson,
            object : TypeToken<Profile>() {}, ProfileFactory.INSTANCE)
        analytics = Analytics(this)
        CrashReporter.INSTANCE.init(this, analytics)
        searchEngine = SearchEngine()
        sessionTracker = AppSessionTracker(appConfig.currentVersion)
        rateUs = unnamed.RateUsManager()
        layoutDimensions = LayoutDimensions(this)
        photoCache = PhotoCache(this, "main", sessionTracker)
        musicApi = MusicApi.ApiFactory.create(appConfig.currentVersion)
        database = MusicDatabase(this, appConfig.currentVersion.uid, timeSource)
        dataManager = ProfileSyncManager(sessionTracker)
        // The VK ID sign-in hands the silent token it gets to the app's exchanger.
        VkAuthSdk.instance.setAuthProvider(SilentTokenExchanger())
        // The VK API that the SDK's services call: the SDK's host, over plain http on the config's debug API sets as
        // the app's own API (ApiEnvironment.fixSslForSandbox), for the config's device; no file names a client secret or
        // an API version, so both are empty.
        val apiSet = appConfig.currentVersion.debug.apiSet
        val vkApi = URI(apiSet.fixSslForSandbox("https://api." + ApiHostConfig.getHost()))
        SuperappEnvironment.current = SuperappEnvironment(vkApi.scheme, vkApi.authority,
            resources.getInteger(com.uma.musicvl.R.integer.com_vk_sdk_AppId), "", "",
            Locale.getDefault().language, appConfig.currentVersion.deviceId,
            { _, message, error -> Log.d("SuperappKit", message, error) }, false)
        // The VK SDK's start: its config (the app, the API client of its services), the app's UI, router and image
        // bridges, and the SDK's default bridges (VK Connect auth, API, account manager, purchases ...), which
        // SdkInitializer registers.
        val sdkConfig = SuperappConfig(
            ModuleConfig({ instance }, ScreenSource.ProvidedScreenSource { ApiClient3(SuperappEnvironment.followingCurrent()) }),
            TrackerAnalyticsConfig(null, false, true, "SAK_")
        )
        val sdkBridges = SdkInitializer.BridgesCore(SuperappRouterStub(this), SuperappUiStub(), SuperappImageStub(this))
        SuperappKit.initializeWithDefaults(sdkConfig, sdkBridges)
    }

    /**
     * Starts the app over in a new task from its launcher activity, which routes by the profile's
     * sign-in state; every activity of the old task is finished.
     */
    fun restart(context: Context) {
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /**
     * An alert over the activity on screen: the title (none when null), the message and one button
     * that runs action. With no activity on screen nothing is shown.
     */
    fun showAlert(title: String?, message: String, buttonRes: Int, action: () -> Unit) {
        val activity = sessionTracker.activity ?: return
        activity.runOnUiThread {
            AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(buttonRes) { _, _ -> action() }.show()
        }
    }

    /**
     * Signs the user out: the config goes back to the signed-out uid, the profile forgets its
     * tokens, the server revokes the old token in the background (LogoutService), and the app
     * starts over at its launcher, which routes to sign-in.
     */
    fun logout() {
        val config = appConfig.currentVersion
        val uid = config.uid
        config.edit().use { config.setUid("anonymous") }
        val profileVersion = profile.currentVersion
        profileVersion.credentials.accessToken?.let { ru.pelraro.moosic.service.LogoutService.Companion.enqueue(uid, it) }
        profileVersion.edit().use {
            profileVersion.credentials.accessToken = null
            profileVersion.credentials.refreshToken = null
        }
        restart(this)
    }

    /** showAlert with the title and message given as string resources. */
    fun showAlert(titleRes: Int, messageRes: Int, buttonRes: Int, action: () -> Unit) {
        showAlert(getString(titleRes), getString(messageRes), buttonRes, action)
    }

    /** An alert with a title, a message and an OK button that only closes it. */
    fun showDialog(titleRes: Int, messageRes: Int) {
        showAlert(titleRes, messageRes, android.R.string.ok) {}
    }

    /** Opens the tracklist's screen in MainActivity, as a notification about it does. */
    fun openTracklist(context: Context, tracklist: TracklistId) {
        val intent = Intent(context, ru.pelraro.moosic.ui.main.MainActivity::class.java)
            .setAction("com.uma.musicvl.OPEN_ENTITY")
            .putExtra("entity_type", tracklist.tracklistType)
            .putExtra("entity_id", tracklist._id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** WorkManager starts on its first use with this configuration (the manifest names no initializer). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Schedules the app's periodic work once per process; the screens start it when they open. */
    val startupHelper = StartupHelper()

    /**
     * Opens a VK mini app (the combo subscription's) by its link. The SuperApp SDK's browser is not
     * in this build, so the link goes to the app on the device that handles it.
     */
    fun openMiniApp(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    }

    companion object {
        lateinit var instance: App
            private set

        /** Deletes the database of the current user, the data a repeated fatal error most likely comes from. */
        @JvmStatic
        fun cleanDataOnFatalError(app: App) {
            val path = app.database?.path ?: return
            app.database = null
            SQLiteDatabase.deleteDatabase(File(path))
        }
    }

    /**
     * Signs the user in (BaseLoginWorkflow): the config takes the user's id, the profile the tokens, the user's own
     * database is opened and the profile from the server is applied to it; then onDone runs.
     */
    fun login(uid: String, loginResponse: ru.pelraro.moosic.api.model.LoginResponse,
              data: ru.pelraro.moosic.api.model.GsonProfileData, onDone: () -> Unit) {
        val config = appConfig.currentVersion
        config.edit().use { config.setUid(uid) }
        val profileVersion = profile.currentVersion
        profileVersion.edit().use { profileVersion.onLogin(loginResponse) }
        val appData = MusicDatabase(this, uid, timeSource)
        database = appData
        dataManager.applyProfile(appData, profileVersion, data.user)
        onDone()
    }

    /** Sends the feedback screen's text to support; the screen listens for the result. */
    val feedbackSender: unnamed.FeedbackSender by lazy { unnamed.FeedbackSender() }

    /**
     * When to ask for a rating; the rate dialog reports what the user answered. Created with the activity tracker, so it
     * counts the return to the front that starts the app too.
     */
    lateinit var rateUs: unnamed.RateUsManager
}
