/*
 * Defines a string key-value store whose methods take an internal flag, along with a version
 * number, a hash, change observation through StateStore and iteration through a callback.
 * StorageEntry is the immutable key/value pair that readForEach hands to that callback.
 * StorageCompanion holds one shared do-nothing storage: reads give empty, false or zero, writes
 * are dropped, and observeChanges returns a ChangeObserver built over that same storage.
 * DefaultImpls forwards calls that leave out the internal flag, with false filled in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface KeyValueStorage {
    /**
     * Points at the single StorageCompanion.INSTANCE, so every Companion.getStorage() call returns
     * the same default storage object.
     */
    StorageCompanion Companion = StorageCompanion.INSTANCE;

    int getVersion();
    void setVersion(int version);
    String getString(String key, boolean internal);
    void delete(String key);
    void put(String key, String data, boolean internal);
    void remove(String key, boolean internal);
    /**
     * Implementations pass each entry to forEach as a StorageEntry; the default storage never
     * calls it.
     */
    void readForEach(boolean internal, Function1<? super StorageEntry, Unit> forEach);
    StateStore observeChanges();
    long getHash();
    void setHash(long hash);

    boolean contains(String key, boolean internal);

    /**
     * Both fields are checked non-null in the constructor and never change afterward, so instances
     * are safe to use as map keys.
     */
    final class StorageEntry {
        private final String key;
        private final String value;

        public StorageEntry(String key, String value) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            this.key = key;
            this.value = value;
        }

        public final String getValue() {
            return value;
        }

        public final String getKey() {
            return key;
        }

        @Override
        public String toString() {
            return (new StringBuilder()).append("StorageEntry(key=").append(key).append(", value=").append(value).append(")").toString();
        }

        @Override
        public boolean equals(Object obj) {
            // Instances of other classes are never equal; key and value are then compared with
            // Intrinsics.areEqual, which treats two nulls as equal.
            if (this == obj) {
                return true;
            } else {
                if (!(obj instanceof StorageEntry))
                    return false;

                StorageEntry storageEntry = (StorageEntry) obj;
                if (!Intrinsics.areEqual(key, storageEntry.key))
                    return false;

                if (!Intrinsics.areEqual(value, storageEntry.value))
                    return false;

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Combines both fields as key.hashCode() * 31 + value.hashCode(), so objects that are
            // equal under equals always share a hash.
            int result = key.hashCode();
            result = result * 31 + (value != null ? value.hashCode() : 0);
            return result;
        }
    }

    final class StorageCompanion {
        /**
         * Every method still runs the Intrinsics null checks and throws on a null key, data or
         * action, even though nothing is stored.
         */
        private static final KeyValueStorage defaultStorage = new KeyValueStorage() {
            // Created once with this anonymous storage as its argument; observeChanges returns
            // this same instance on every call.
            private final ChangeObserver observer = new ChangeObserver(this);

            @Override
            public int getVersion() {
                return 0;
            }

            @Override
            public void setVersion(int i) {
            }

            @Override
            public String getString(String key, boolean internal) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Returns "" for any key rather than null, while contains reports false for the
                // same key.
                return "";
            }

            @Override
            public void delete(String key) {
                Intrinsics.checkNotNullParameter(key, "key");
            }

            @Override
            public void put(String key, String data, boolean internal) {
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(data, "data");
            }

            @Override
            public void remove(String key, boolean internal) {
                Intrinsics.checkNotNullParameter(key, "key");
            }

            @Override
            public boolean contains(String key, boolean internal) {
                Intrinsics.checkNotNullParameter(key, "key");
                return false;
            }

            @Override
            public void readForEach(boolean internal, Function1<? super StorageEntry, Unit> action) {
                Intrinsics.checkNotNullParameter(action, "action");
            }

            @Override
            public StateStore observeChanges() {
                return observer;
            }

            @Override
            public long getHash() {
                return 0L;
            }

            @Override
            public void setHash(long hashValue) {
            }
        };

        private StorageCompanion() {}

        public final KeyValueStorage getStorage() {
            return defaultStorage;
        }

        static {
            // Runs after defaultStorage is initialised, because it comes later in the class text;
            // the private constructor keeps this the only instance.
            StorageCompanion companion = new StorageCompanion();
            INSTANCE = companion;
        }

        static final StorageCompanion INSTANCE;
    }

    /**
     * Bridges for calls that omit default arguments. Bit mask i marks the omitted parameters. In
     * remove and contains, bit 2 (internal) falls back to false; in readForEach, bit 1 does. For
     * example, contains(s, "k", true, 2, null) calls contains("k", false). A non-null obj always
     * throws.
     */
    public static final class DefaultImpls {
        public static void remove(KeyValueStorage storage, String key, boolean internal, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: remove");
            }
            if ((i & 2) != 0) {
                internal = false;
            }
            storage.remove(key, internal);
        }

        public static void readForEach(KeyValueStorage storage, boolean z, Function1 function1, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readForEach");
            }
            if ((i & 1) != 0) {
                z = false;
            }
            storage.readForEach(z, function1);
        }

        public static boolean contains(KeyValueStorage storage, String key, boolean internal, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: contains");
            }
            if ((i & 2) != 0) {
                internal = false;
            }
            return storage.contains(key, internal);
        }
    }
}
