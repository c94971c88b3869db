/*
 * Keeps playback running in the background by tying a foreground service to the player's
 * notification. While it runs, the service holds a partial wake lock, and also a high-performance
 * Wi-Fi lock when the current track has no local path. ensureKeepAlive is the entry point: an
 * ongoing notification starts the service, or re-runs handleStartCommand on the live instance. Any
 * other notification goes to onNotificationChanged, which either drops foreground and releases the
 * locks, or stops the service when the notification is null. The instance, the pending-foreground
 * flag and both locks live in the companion, and onCreate and onDestroy set and clear the
 * instance.
 */
package ru.pelraro.moosic.player

import android.annotation.SuppressLint
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.content.ContextCompat
import java.util.Locale
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.PlayerTrackView
import unnamed.App2
import unnamed.CrashReporter
import unnamed.Logger2
import androidx.core.app.NotificationCompat

class PlayerKeepAliveService : Service() {
    companion object {
        private var instance: PlayerKeepAliveService? = null
        /**
         * Set just before startForegroundService and consumed by the next handleStartCommand, so
         * that call knows it must answer with startForeground even when the player has no
         * notification.
         */
        private var pendingForeground: Boolean = false
        /**
         * Both locks live in the companion, so a later service instance reuses the lock object
         * created by an earlier one instead of creating a second one.
         */
        private var wakeLock: PowerManager.WakeLock? = null
        private var wifiLock: WifiManager.WifiLock? = null

        private fun clearService() {
            instance = null
        }

        private fun setService(service: PlayerKeepAliveService) {
            instance = service
        }

        /**
         * With no running instance, the service is started as a foreground service; otherwise
         * handleStartCommand runs directly on the existing instance. If the system refuses the
         * foreground start, the pending flag is reset and the exception is recorded.
         */
        private fun startService(context: Context) {
            try {
                if (instance == null) {
                    val intent = Intent(context, PlayerKeepAliveService::class.java)

                    pendingForeground = true
                    ContextCompat.startForegroundService(context, intent)
                } else {
                    instance!!.handleStartCommand()
                }
            } catch (ex: ForegroundServiceStartNotAllowedException) {
                pendingForeground = false
                CrashReporter.INSTANCE.recordCrash(ex)
            }
        }

        fun ensureKeepAlive(context: Context) {
            val notification = App2.getPlayer().getNotification()

            // Only a notification with the FLAG_ONGOING_EVENT bit set starts or refreshes the
            // service; a null or dismissible notification goes to updateService instead.
            if (notification != null && (notification.flags and Notification.FLAG_ONGOING_EVENT) == Notification.FLAG_ONGOING_EVENT) {
                startService(context)
            } else {
                updateService(notification)
            }
        }

        /**
         * Does nothing when no instance is running, because the safe call yields null.
         */
        fun updateService(notification: Notification?) = instance?.onNotificationChanged(notification)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        setService(this)
    }

    override fun onDestroy() {
        Logger2.reset()

        // Passing false leaves the notification visible after the service leaves the foreground.
        stopForeground(false)

        releaseWifiLock()
        releaseWakeLock()
        // Cleared last, so a later ensureKeepAlive starts a new service instead of calling into
        // this one.
        clearService()

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return handleStartCommand()
    }

    fun handleStartCommand(): Int {
        Logger2.reset()

        // Read and reset together, so the flag affects only this one call.
        val pending = PlayerKeepAliveService.pendingForeground
        PlayerKeepAliveService.pendingForeground = false

        val notification = App2.getPlayer().getNotification()

        if (notification != null) {
            // Uses id 1001, the same id as the placeholder in showForegroundNotification.
            startForeground(1001, notification)
            val view: PlayerTrackView? = App2.getPlayer().getDataSource().getCurrentTrack()
            val track: MusicTrack? = view?.track
            // Streamed tracks (no local file) need the network kept awake too
            if (track != null && track.path == null) {
                acquireWifiLock()
            } else {
                releaseWifiLock()
            }
            acquireWakeLock()
        } else {
            // A start through startForegroundService must still be followed by startForeground, so
            // the short-lived placeholder is posted when pending is set, and then the service
            // stops itself.
            CrashReporter.INSTANCE.recordCrash(Exception("notification is null"))

            if (pending) {
                showForegroundNotification()
            }

            this.stopSelf()
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    fun onNotificationChanged(notification: Notification?) {
        Logger2.reset()

        // A null notification also removes the notification. A non-null one stays on screen, while
        // dropping foreground and both locks lets the device sleep.
        stopForeground(notification == null)
        if (notification == null) {
                this.stopSelf()
        } else {
            releaseWifiLock()
            releaseWakeLock()
        }
    }

    @SuppressLint("WakelockTimeout")
    private fun acquireWakeLock() {
        // Created lazily once; Huawei and Honor devices get the tag "AudioDirectOut", all others
        // "MyPlayer:WakeLock".
        if (wakeLock == null) {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager

            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                when (Build.MANUFACTURER.lowercase(Locale.US)) {
                    "huawei", "honor" -> "AudioDirectOut"
                    else -> "MyPlayer:WakeLock"
                }
            )
        }

        // Wake locks are reference-counted by default, so the isHeld check keeps repeated calls
        // from stacking acquisitions that would each need a release. There is no timeout, hence
        // the lint suppression; the lock is held until releaseWakeLock runs.
        Logger2.logDebug(
            if (!wakeLock!!.isHeld) {
                wakeLock!!.acquire()
                "ON"
            } else {
                "SKIP"
            }
        )
    }

    private fun acquireWifiLock() {
        // Created lazily from the application context; WIFI_MODE_FULL_HIGH_PERF is deprecated,
        // hence the suppression.
        if (wifiLock == null) {
            @Suppress("DEPRECATION")
            wifiLock = (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager)
                .createWifiLock(
                    WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                    "PlayerWifiLock"
                )
        }

        Logger2.logDebug(
            if (!wifiLock!!.isHeld) {
                wifiLock!!.acquire()
                "ON"
            } else {
                "SKIP"
            }
        )
    }

    private fun releaseWakeLock() {
        // Releases only a held lock; the safe calls make this a no-op when the lock was never
        // created, and the log records OFF or SKIP.
        Logger2.logDebug(
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
                "OFF"
            } else {
                "SKIP"
            }
        )
    }

    private fun releaseWifiLock() {
        Logger2.logDebug(
            if (wifiLock?.isHeld == true) {
                wifiLock?.release()
                "OFF"
            } else {
                "SKIP"
            }
        )
    }

    private fun showForegroundNotification() {
        // Builds a minimal ongoing notification on the "PlaybackControls" channel that is removed
        // automatically after 1000 ms.
        val notification = NotificationCompat.Builder(applicationContext, "PlaybackControls")
            .setOngoing(true)
            .setTimeoutAfter(1000L)
            .build()

        startForeground(1001, notification)
    }
}
