/*
 * Declares a string key-value store addressed by storage name. Reads, writes and removals come in
 * plain and internal-flagged variants, plus a boolean flag writer and a listing of all entries as
 * key/value pairs. Instances come from FACTORY.create, which wraps a function mapping a name to
 * SharedPreferences.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import java.util.List;

public interface PreferenceStore {

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Rejects a null provider up front. Each call returns a new PreferenceStoreImpl built on
         * that provider.
         */
        public final PreferenceStore create(Function1<? super String, ? extends SharedPreferences> preferencesProvider) {
            Intrinsics.checkNotNullParameter(preferencesProvider, "preferencesProvider");
            return new PreferenceStoreImpl(preferencesProvider);
        }
    }

    /**
     * Exposes the single Companion instance as a field so Java callers can reach create without
     * naming INSTANCE.
     */
    public static final Companion FACTORY = Companion.INSTANCE;

    List<Pair<String, String>> getAllEntries(boolean internal, String storageName);

    String getString(String key, String storageName);

    String getStringFor(boolean internal, String key, String storageName);

    void putFlag(boolean value, String key, String storageName);

    void putString(String key, String value, String storageName);

    void putValue(boolean internal, String key, String value, String storageName);

    void removeValue(boolean internal, String key, String storageName);

    void delete(String key, String storageName);
}
