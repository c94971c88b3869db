package unnamed;

import org.json.JSONException;

/** Stand-in for the VK SDK's toggle state store over a KeyValueStorage, which the tree lacks: KeyValueStorage and CachedKeyValueStorage hand it out from observeChanges. Each toggle is kept as ToggleJson under its key. */
public final class ChangeObserver implements StateStore {
    private final KeyValueStorage storage;

    public ChangeObserver(KeyValueStorage storage) {
        this.storage = storage;
    }

    @Override
    public boolean save(ToggleRegistry.Toggle toggle, boolean internal) throws JSONException {
        storage.put(toggle.getKey(), ToggleJson.INSTANCE.toJson(toggle).toString(), internal);
        return true;
    }

    @Override
    public ToggleRegistry.Toggle restore(String id, boolean internal) {
        if (!storage.contains(id, internal)) return null;
        return ToggleJson.INSTANCE.fromJson(id, storage.getString(id, internal));
    }
}
