/*
 * A StringStore backed by SafePreferences under the name "VkEncryptedStorage". put, remove and get
 * read and write that store directly. Construction also sets up the global Preferences singleton.
 * While the factory reports the encrypted store as not yet created, construction copies each known
 * key from the plain SharedPrefsStore into the encrypted store and removes it from the plain one.
 * It then runs the factory's migrate step restricted to those keys.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedTokenStorage implements StringStore {
    public static final Companion Companion = new Companion(null);
    private final SafePreferences encryptedPrefs;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void put(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "value");
        // apply() on a SharedPreferences.Editor writes asynchronously, so the call returns before
        // the value is persisted.
        this.encryptedPrefs.edit().putString(str, str2).apply();
    }

    @Override
    public void remove(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        this.encryptedPrefs.edit().remove(str).apply();
    }

    @Override
    public String get(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        // Returns null when the key is absent.
        return this.encryptedPrefs.getString(str, null);
    }

    public EncryptedTokenStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.encryptedPrefs = new SafePreferences(context, "VkEncryptedStorage");
        // The global Preferences is initialised and given new storage on every construction,
        // before any migration.
        Preferences preferences = Preferences.INSTANCE;
        preferences.init(context);
        preferences.setStorage(PreferencesStorage.Companion.create(context));
        EncryptedPrefsFactory encryptedPrefsFactory = new EncryptedPrefsFactory(context);
        // The migration is gated only on the factory's isCreated check for this store name.
        if (!encryptedPrefsFactory.isCreated("VkEncryptedStorage")) {
            // Move the known keys from the plain store into the encrypted one once
            SharedPreferences.Editor editor = null;
            SharedPrefsStore sharedPrefsStore = new SharedPrefsStore(context, null, 2, null);
            for (String str : StoredKeys.Companion.getKeys()) {
                String str2 = sharedPrefsStore.get(str);
                if (str2 != null) {
                    // The editor is opened lazily, so nothing is written when no known key has a
                    // plain value. Each plain entry is removed right after it is copied, before
                    // the encrypted edits are applied.
                    if (editor == null) {
                        editor = this.encryptedPrefs.edit();
                    }
                    Intrinsics.checkNotNull(editor);
                    editor.putString(str, str2);
                    sharedPrefsStore.remove(str);
                }
            }
            if (editor != null) {
                editor.apply();
            }
            // ContainsPredicate limits the factory migration to the same known keys used above.
            encryptedPrefsFactory.migrate("VkEncryptedStorage", new ContainsPredicate(StoredKeys.Companion.getKeys()), this.encryptedPrefs);
        }
    }

    @Override
    public void save(String str, String str2) {
        // Delegates to the interface's default save implementation.
        StringStore.DefaultImpls.save(this, str, str2);
    }

    public final void clear() {
        this.encryptedPrefs.clear();
    }
}
