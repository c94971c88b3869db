package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Named SharedPreferences files of the SDK, reached statically once init has been given a context:
 * each call names its file and key.
 */
public final class Preferences {
    public static final Preferences INSTANCE = new Preferences();
    public static final Companion Companion = new Companion(null);
    private static Context appContext;
    private static String authority;

    private Preferences() {
    }

    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** MusicAppConfig's name for init: the SDK's preference files belong to this application. */
    public static void setApplication(Context context) {
        INSTANCE.init(context);
    }

    /** The file provider authority of the SDK's shared files (MusicAppConfig sets it at the SDK's start). */
    public static void setAuthority(String fileProviderAuthority) {
        authority = fileProviderAuthority;
    }

    public static String getAuthority() {
        return authority;
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String name, String key, String defaultValue) {
        return getSharedPreferences(name).getString(key, defaultValue);
    }

    /** Kotlin default-argument form: bit 4 of mask leaves defaultValue at "". */
    public static String getString$default(String name, String key, String defaultValue, int mask, Object marker) {
        return getString(name, key, (mask & 4) != 0 ? "" : defaultValue);
    }

    public static String getString(String name, String key, String defaultValue, int mask, Object marker) {
        return getString$default(name, key, defaultValue, mask, marker);
    }

    /** Kotlin default-argument form: bit 4 of mask leaves defaultValue at false. */
    public static boolean getFlag$default(String name, String key, boolean defaultValue, int mask, Object marker) {
        return getSharedPreferences(name).getBoolean(key, (mask & 4) == 0 && defaultValue);
    }

    public static void putString(String name, String key, String value) {
        getSharedPreferences(name).edit().putString(key, value).apply();
    }

    public static void put(String name, String key, String value) {
        putString(name, key, value);
    }

    public static void remove(String name, String key) {
        getSharedPreferences(name).edit().remove(key).apply();
    }

    public static void clear(String name) {
        getSharedPreferences(name).edit().clear().apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public void init(Context context) {
            INSTANCE.init(context);
        }
    }
}
