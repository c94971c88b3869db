/*
 * Creates and checks pinned home-screen shortcuts for web apps. createShortcutIcon pads a bitmap
 * into an icon wrapped in an AppShortcut, which pinWebAppShortcut turns into a shortcut whose id
 * is "web_app_<id>_<ref>". hasPinnedShortcut parses that same id format back to find an existing
 * pin. getLauncherIconSize gives the pixel size to render icons at.
 */
package unnamed

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build

import androidx.core.graphics.drawable.IconCompat

import com.vk.superapp.browser.internal.ui.shortcats.ShortcutSuccessReceiver

import kotlin.math.max

object ShortcutHelper {

    fun getLauncherIconSize(context: Context): Int {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).launcherLargeIconSize
        } else {
            val shortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            // The larger limit is returned so a square icon of this size fills both dimensions.
            max(shortcutManager.iconMaxWidth, shortcutManager.iconMaxHeight)
        }
    }

    fun hasPinnedShortcut(context: Context, appId: Long, ref: String? = null): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            // The ShortcutManager API this method uses only exists from API 25, so older devices
            // always report no pin.
            return false
        }

        val pinnedShortcuts = context.getSystemService(ShortcutManager::class.java)?.pinnedShortcuts ?: return false
        for (pinnedShortcut in pinnedShortcuts) {
            // Shortcut ids have the form "web_app_<appId>_<ref>"
            val targetAppId = pinnedShortcut.id.split("_").getOrNull(2)?.toLongOrNull()
            // With limit 4, underscores inside the ref survive: "web_app_42_a_b" gives ref "a_b",
            // and an id with no ref part gives "".
            val targetAppRef = pinnedShortcut.id.split("_", limit = 4).getOrNull(3).orEmpty()
            // A null ref matches any pinned shortcut of the app, whatever its ref.
            if (pinnedShortcut.id.isWebAppId && targetAppId != null && targetAppId == appId && (ref == null || targetAppRef == ref)) {
                return true
            }
        }
        return false
    }

    internal fun createShortcutIcon(bitmapIcon: Bitmap, app: VkAppInfo): AppShortcut {
        // Transparent border of a fifth of the larger side around the icon
        val iconPadding = (max(bitmapIcon.width, bitmapIcon.height) * 0.2).toInt()
        // For example, a 100x80 icon gets padding 20 and a 140x120 canvas.
        val combined = Bitmap.createBitmap(
            bitmapIcon.width + iconPadding * 2,
            bitmapIcon.height + iconPadding * 2,
            bitmapIcon.config
        )
        val canvas = Canvas(combined)

        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(bitmapIcon, iconPadding.toFloat(), iconPadding.toFloat(), null)

        // If the adaptive icon comes back null, the unpadded bitmap is used.
        val icon = IconCompat.createWithAdaptiveBitmap(combined) ?: IconCompat.createWithBitmap(bitmapIcon)
        return AppShortcut(app, icon)
    }

    internal fun pinWebAppShortcut(context: Context, webAppShortcut: AppShortcut, ref: String?) {
        val vkApp = webAppShortcut.app

        // This format must stay in sync with the parsing in hasPinnedShortcut.
        val id = "web_app_${vkApp.id}_$ref"
        val shortcutIntent = superappShortcutBridge().createShortcutIntent(context, vkApp)
        shortcutIntent.putExtra("ref", "home_screen")
        val shortcutInfo = ShortcutBuilder.Builder(context, id)
            .setShortLabel(vkApp.name)
            .setLongLabel(vkApp.name)
            .setIcon(webAppShortcut.icon)
            .setIntent(shortcutIntent)
            .build()

        val successCallbackIntent = Intent(context, ShortcutSuccessReceiver::class.java)
        // Setting the package keeps the success broadcast inside this app.
        successCallbackIntent.setPackage(context.applicationContext.packageName)

        ShortcutPinner.pin(
            context = context,
            shortcutInfo = shortcutInfo,
            pendingIntent = PendingIntent.getBroadcast(
                context,
                1,
                successCallbackIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ).intentSender
        )
    }
}
