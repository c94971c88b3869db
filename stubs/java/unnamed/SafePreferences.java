package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the VK SDK's safe preferences, which the tree lacks (PreferenceStore2, EncryptedTokenStorage): the
 * encrypted preferences of a name, made on first use or by init (a warm-up off the main thread) through
 * EncryptedPrefsHelper, which falls back to plain preferences where encryption is not available.
 */
public final class SafePreferences extends FallbackPreferences {
    private volatile SharedPreferences prefs;

    public SafePreferences(Context context, String name) {
        super(context, name);
    }

    public void init() {
        prefs();
    }

    @Override
    protected synchronized SharedPreferences prefs() {
        if (prefs == null) {
            prefs = EncryptedPrefsHelper.INSTANCE.getPreferences(context, name, context.getSharedPreferences(name, Context.MODE_PRIVATE));
        }
        return prefs;
    }

    public void clear() {
        edit().clear().apply();
    }
}
