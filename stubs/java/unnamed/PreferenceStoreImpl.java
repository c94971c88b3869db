/*
 * Sends each call to a SharedPreferences file from the provider: the storage's own file for
 * getString, putString and putFlag, and "<name>.internal" or "<name>.entries" for entries; writes
 * use apply, so they land asynchronously.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/** Stand-in for the VK SDK's SharedPreferences-backed PreferenceStore, which the tree lacks: PreferenceStore.FACTORY creates it for CachedKeyValueStorage. A storage's own values (hash, version, flags) are kept in the preferences named after it, its entries in one more file for each side of the internal flag. */
final class PreferenceStoreImpl implements PreferenceStore {
    private final Function1<? super String, ? extends SharedPreferences> preferencesProvider;

    PreferenceStoreImpl(Function1<? super String, ? extends SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    private SharedPreferences own(String storageName) {
        return preferencesProvider.invoke(storageName);
    }

    private SharedPreferences entries(boolean internal, String storageName) {
        return preferencesProvider.invoke(storageName + (internal ? ".internal" : ".entries"));
    }

    @Override
    public List<Pair<String, String>> getAllEntries(boolean internal, String storageName) {
        List<Pair<String, String>> result = new ArrayList<>();
        // Entries whose value is not a String are skipped.
        for (Map.Entry<String, ?> entry : entries(internal, storageName).getAll().entrySet()) {
            if (entry.getValue() instanceof String) result.add(new Pair<>(entry.getKey(), (String) entry.getValue()));
        }
        return result;
    }

    @Override
    public String getString(String key, String storageName) {
        return own(storageName).getString(key, null);
    }

    @Override
    public String getStringFor(boolean internal, String key, String storageName) {
        return entries(internal, storageName).getString(key, null);
    }

    @Override
    public void putFlag(boolean value, String key, String storageName) {
        own(storageName).edit().putBoolean(key, value).apply();
    }

    @Override
    public void putString(String key, String value, String storageName) {
        own(storageName).edit().putString(key, value).apply();
    }

    @Override
    public void putValue(boolean internal, String key, String value, String storageName) {
        entries(internal, storageName).edit().putString(key, value).apply();
    }

    @Override
    public void removeValue(boolean internal, String key, String storageName) {
        entries(internal, storageName).edit().remove(key).apply();
    }

    @Override
    public void delete(String key, String storageName) {
        removeValue(false, key, storageName);
        removeValue(true, key, storageName);
    }
}
