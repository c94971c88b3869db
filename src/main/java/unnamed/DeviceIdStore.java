/*
 * Keeps a device id in the app's default shared preferences under one fixed key, and fetches those
 * preferences again on each call.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class DeviceIdStore implements DeviceIdManager.DeviceIdStorage {
    private final Context context;

    static {
        new Companion(null);
    }

    public DeviceIdStore(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }

    private final SharedPreferences getPreferences(Context context2) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context2);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
        return defaultSharedPreferences;
    }

    @Override
    public void setDeviceId(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceId");
        // apply writes to disk in the background, but a getDeviceId that follows on the same
        // preferences already sees the new value.
        getPreferences(this.context).edit().putString("__vk_device_id__", str).apply();
    }

    @Override
    public String getDeviceId() {
        String string = getPreferences(this.context).getString("__vk_device_id__", "");
        // When nothing has been stored yet, the default empty string is returned instead of null.
        return string == null ? "" : string;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
