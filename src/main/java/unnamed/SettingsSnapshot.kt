/*
 * Reads a fixed list of global and secure system settings, plus a roaming flag taken from a system
 * property, into a map of names to string values. The map is cached in the instance. Each read has
 * its own catch, so a setting that is missing, unreadable or refused just leaves its key out.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.concurrent.ConcurrentHashMap

class SettingsSnapshot {
    private val settings: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * Stores the Global value, or the default's string form when the setting is null; when both
     * are null, nothing is stored.
     */
    private fun putSetting(settingName: String, defaultValue: Any?, resolver: ContentResolver) {
        try {
            val value: String? = Settings.Global.getString(resolver, settingName) ?: defaultValue?.toString()
            if (value != null) {
                settings[settingName] = value
            }
        } catch (_: Throwable) {
        }
    }

    private fun putSecureSetting(resolver: ContentResolver, settingName: String) {
        try {
            val value: String? = Settings.Secure.getString(resolver, settingName)
            if (value != null) settings[settingName] = value
        } catch (_: Throwable) {
        }
    }

    fun collectSettings(context: Context): Map<String, String> {
        // The cache counts only if something was stored: a run in which every read failed leaves
        // the map empty, so the next call reads again.
        if (settings.isNotEmpty()) {
            return settings
        }
        val resolver: ContentResolver = context.contentResolver
        val availableSettings = arrayListOf(
            "airplane_mode_on",
            "airplane_mode_radios",
            "adb_enabled",
            "auto_time",
            "auto_time_zone",
            "always_finish_activities",
            "animator_duration_scale",
            "bluetooth_on",
            "debug_app",
            "development_settings_enabled",
            "device_provisioned",
            "http_proxy",
            "mode_ringer",
            "name",
            "network_preference",
            "bluetooth",
            "cell",
            "nfc",
            "wifi",
            "stay_on_while_plugged_in",
            "usb_mass_storage_enabled",
            "use_google_mail",
            "wifi_max_dhcp_retry_count",
            "wifi_mobile_data_transition_wakelock_timeout_ms",
            "wifi_networks_available_repeat_delay",
            "wifi_on",
            "wifi_sleep_policy"
        )
        for (setting in availableSettings) {
            putSetting(setting, null, resolver)
        }
        // Each of these names is read only from the API level given in its check.
        if (Build.VERSION.SDK_INT >= 29) {
            putSetting("apply_ramping_ringer", null, resolver)
        }
        if (Build.VERSION.SDK_INT >= 24) {
            putSetting("boot_count", null, resolver)
            putSetting("contact_metadata_sync_enabled", null, resolver)
        }
        if (Build.VERSION.SDK_INT >= 25) {
            putSetting("device_name", null, resolver)
        }
        putSetting("wifi_device_owner_configs_lockdown", null, resolver)
        // Reads the property through the hidden SystemProperties.get, with "false" as its default;
        // any failure gives an empty string.
        val roaming = try {
            Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String::class.java, String::class.java)
                .invoke(null, "ro.com.android.dataroaming", "false") as String
        } catch (_: Throwable) {
            ""
        }
        // The property only supplies the default, since a set global data_roaming wins. Otherwise,
        // "true" in any letter case stores "1", and anything else, including the empty failure
        // value, stores "0".
        putSetting("data_roaming", if ("true".equals(roaming, ignoreCase = true)) 1 else 0, resolver)
        val securityAvailableSettings = arrayListOf(
            "accessibility_display_inversion_enabled",
            "accessibility_enabled",
            "allowed_geolocation_origins",
            "android_id",
            "default_input_method",
            "enabled_accessibility_services",
            "enabled_input_methods",
            "input_method_selector_visibility",
            "parental_control_enabled",
            "parental_control_last_update",
            "selected_input_method_subtype",
            "skip_first_use_hints",
            "tts_enabled_plugins",
            "tts_default_rate",
            "tts_default_synth"
        )
        for (security in securityAvailableSettings) {
            putSecureSetting(resolver, security)
        }
        if (Build.VERSION.SDK_INT >= 28) {
            putSecureSetting(resolver, "rtt_calling_mode")
        }
        // getFloat throws when a setting is absent, so the key is skipped; a value of 1 is stored
        // as "1.0".
        try {
            settings["window_animation_scale"] =
                Settings.Global.getFloat(resolver, "window_animation_scale").toString()
        } catch (_: Throwable) {
        }
        try {
            settings["transition_animation_scale"] =
                Settings.Global.getFloat(resolver, "transition_animation_scale").toString()
        } catch (_: Throwable) {
        }
        // Returns the cache itself, so later calls and callers share one map.
        return settings
    }
}
