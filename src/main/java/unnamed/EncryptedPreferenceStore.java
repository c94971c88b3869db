/*
 * Stores byte arrays as Base64 strings in the "EncryptedPreferenceMeta" group, under the key
 * "encrypted_key." plus the name. put with null removes the entry, and get maps a missing or blank
 * entry back to null. Every call goes through static Preferences methods, not through the prefs
 * field.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptedPreferenceStore implements KeyValueStore {
    public static final Companion Companion = new Companion(null);
    private final Preferences prefs;

    public EncryptedPreferenceStore(Preferences prefs) {
        super();
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
    }

    @Override
    public void put(String name, byte[] value) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (value != null) {
            Preferences.putString("EncryptedPreferenceMeta", "encrypted_key." + name, EncryptedDataKt.toBase64(value));
        } else {
            Preferences.remove("EncryptedPreferenceMeta", "encrypted_key." + name);
        }

    }

    @Override
    public byte[] get(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String storedKey = Preferences.getString("EncryptedPreferenceMeta", "encrypted_key." + name, "");
        // The empty default makes a missing key read as blank, so get returns null for it.
        return StringsKt.isBlank(storedKey) ? null : EncryptedDataKt.fromBase64(storedKey);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
