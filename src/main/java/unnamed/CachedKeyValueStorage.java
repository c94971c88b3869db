/*
 * Key-value storage for one named storage area over a PreferenceStore obtained lazily, with one
 * read-through cache for each value of the inMemory flag. Reads check the chosen cache, then the
 * store, and cache what they find; writes update the chosen cache and then the store. Hash and
 * version are separate values kept under fixed keys, loaded on first read and guarded by the
 * object lock.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CachedKeyValueStorage implements KeyValueStorage {
    private static final String KEY_HASH = "hash";
    private static final String KEY_VERSION = "version";
    /**
     * getValue on the Lazy builds the store on first use, so constructing this storage touches no
     * store.
     */
    private final Lazy<? extends PreferenceStore> repositoryProvider;
    private final String storageName;
    private final ConcurrentHashMap<String, String> memoryCache;
    private final ConcurrentHashMap<String, String> persistentCache;
    private long hash;
    private int version;
    private final ChangeObserver observers;

    static {
        new Companion(null);
    }

    public CachedKeyValueStorage(String storageName, Lazy<? extends PreferenceStore> repositoryProvider) {
        Intrinsics.checkNotNullParameter(storageName, "storageName");
        Intrinsics.checkNotNullParameter(repositoryProvider, "repositoryProvider");
        this.storageName = storageName;
        this.repositoryProvider = repositoryProvider;
        // MIN_VALUE marks hash and version as not yet loaded; a stored value equal to the sentinel
        // would be reread on every call.
        this.hash = Long.MIN_VALUE;
        this.version = Integer.MIN_VALUE;
        this.memoryCache = new ConcurrentHashMap<>();
        this.persistentCache = new ConcurrentHashMap<>();
        this.observers = new ChangeObserver(this);
    }

    /**
     * Read-through lookup: a cache hit returns directly; on a miss the store is asked and a
     * non-null answer is cached. Null is not cached, so a key absent from the store goes to the
     * store on every call.
     */
    private final String resolveValue(boolean inMemory, String key) {
        String cachedValue = selectCache(inMemory).get(key);
        if (cachedValue != null) {
            return cachedValue;
        }
        String storedValue = getRepository().getStringFor(inMemory, key, this.storageName);
        if (storedValue != null) {
            Map<String, String> cache = selectCache(inMemory);
            cache.put(key, storedValue);
        }
        return storedValue;
    }

    private final PreferenceStore getRepository() {
        return (PreferenceStore) this.repositoryProvider.getValue();
    }

    private final Map<String, String> selectCache(boolean inMemory) {
        return inMemory ? this.memoryCache : this.persistentCache;
    }

    @Override // unnamed.KeyValueStorage
    public void delete(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.memoryCache.remove(key);
        this.persistentCache.remove(key);
        getRepository().delete(key, this.storageName);
    }

    @Override // unnamed.KeyValueStorage
    public String getString(String key, boolean inMemory) {
        Intrinsics.checkNotNullParameter(key, "key");
        String value = resolveValue(inMemory, key);
        // Absent keys read as an empty string, so only contains can tell a missing value from an
        // empty one.
        return value == null ? "" : value;
    }

    @Override // unnamed.KeyValueStorage
    public synchronized long getHash() {
        // The first call loads from the store, and no stored hash gives 0. Malformed text makes
        // parseLong throw and leaves the sentinel, so the next call retries.
        if (this.hash == Long.MIN_VALUE) {
            String hashString = getRepository().getString(KEY_HASH, this.storageName);
            this.hash = hashString != null ? Long.parseLong(hashString) : 0L;
        }
        return this.hash;
    }

    @Override // unnamed.KeyValueStorage
    public synchronized int getVersion() {
        if (this.version == Integer.MIN_VALUE) {
            String versionString = getRepository().getString(KEY_VERSION, this.storageName);
            this.version = versionString != null ? Integer.parseInt(versionString) : 0;
        }
        return this.version;
    }

    @Override // unnamed.KeyValueStorage
    public void readForEach(boolean inMemory, Function1<? super KeyValueStorage.StorageEntry, Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Called only to load hash and version into their fields before the walk.
        getHash();
        getVersion();
        for (Pair<String, String> entry : getRepository().getAllEntries(inMemory, this.storageName)) {
            String key = entry.getFirst();
            String value = entry.getSecond();
            // Each walked entry is written into the selected cache; entries cached earlier but no
            // longer returned by the store stay cached.
            selectCache(inMemory).put(key, value);
            action.invoke(new KeyValueStorage.StorageEntry(key, value));
        }
    }

    @Override // unnamed.KeyValueStorage
    public synchronized void setVersion(int version) {
        // The store is written before the field, so a throwing putString leaves the old version in
        // memory.
        getRepository().putString(KEY_VERSION, String.valueOf(version), this.storageName);
        this.version = version;
    }

    @Override // unnamed.KeyValueStorage
    public ChangeObserver observeChanges() {
        return this.observers;
    }

    @Override // unnamed.KeyValueStorage
    public void put(String key, String data, boolean inMemory) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        selectCache(inMemory).put(key, data);
        getRepository().putValue(inMemory, key, data, this.storageName);
    }

    @Override // unnamed.KeyValueStorage
    public void remove(String key, boolean inMemory) {
        Intrinsics.checkNotNullParameter(key, "key");
        selectCache(inMemory).remove(key);
        getRepository().removeValue(inMemory, key, this.storageName);
    }

    @Override // unnamed.KeyValueStorage
    public synchronized void setHash(long hash) {
        getRepository().putString(KEY_HASH, String.valueOf(hash), this.storageName);
        this.hash = hash;
    }

    @Override // unnamed.KeyValueStorage
    public boolean contains(String key, boolean inMemory) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Goes through resolveValue, so a successful check also caches the value.
        return resolveValue(inMemory, key) != null;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
