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
         * Each call builds a new PreferenceStoreImpl around the provider, which maps a String to
         * SharedPreferences. A null provider is rejected at once.
         */
        public final PreferenceStore create(Function1<? super String, ? extends SharedPreferences> preferencesProvider) {
            Intrinsics.checkNotNullParameter(preferencesProvider, "preferencesProvider");
            return new PreferenceStoreImpl(preferencesProvider);
        }
    }

    /**
     * FACTORY is the single Companion instance.
     */
    public static final Companion FACTORY = Companion.INSTANCE;

    List<Pair<String, String>> getAllEntries(boolean sign, String appId);

    String getString(String key, String defaultValue);

    String getStringFor(boolean format, String group, String key);

    void putFlag(boolean value, String group, String key);

    void putString(String key, String value);

    void putValue(boolean format, String group, String key, String value);

    void removeValue(String group, String prefix, String key);
}
