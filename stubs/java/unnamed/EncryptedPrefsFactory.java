package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the VK SDK's move of its older encrypted store into the safe preferences, which the tree lacks
 * (PreferenceStore2, EncryptedTokenStorage): the entries of the EncryptedPrefs file of that name whose keys the filter
 * accepts are decrypted, copied into the safe preferences and removed from the old file, once; the move is then marked
 * as made.
 */
public final class EncryptedPrefsFactory {
    private final Context context;

    public EncryptedPrefsFactory(Context context) {
        this.context = context;
    }

    public boolean isCreated(String name) {
        return context.getSharedPreferences("encrypted_prefs_moves", Context.MODE_PRIVATE).getBoolean(name, false);
    }

    public void create(String name, Function1<? super String, Boolean> accepts, SafePreferences target) {
        migrate(name, accepts, target);
    }

    public synchronized void migrate(String name, Function1<? super String, Boolean> accepts, SafePreferences target) {
        if (isCreated(name)) return;
        EncryptedPrefs old = EncryptedPrefs.INSTANCE;
        if (old.isInitialized()) {
            SharedPreferences.Editor copy = target.edit();
            for (String key : old.getPrefs(name).getAll().keySet()) {
                if (!accepts.invoke(key)) continue;
                String value = old.getString(key, name);
                if (value != null) copy.putString(key, value);
                old.remove(key, name);
            }
            copy.apply();
        }
        context.getSharedPreferences("encrypted_prefs_moves", Context.MODE_PRIVATE).edit().putBoolean(name, true).apply();
    }
}
