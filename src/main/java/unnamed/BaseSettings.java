package unnamed;

/**
 * A part of a persisted object: a version of the app config or of the profile, or a group of settings inside one.
 * onLoad hands it the store that holds it; its editor is that store's, so closing an edit writes the whole file
 * once. Its own commit writes nothing: the holder commits its parts (which fire their update events) and then
 * writes the file.
 */
public abstract class BaseSettings extends VersionedStore {
    private transient VersionedStore store;

    @Override
    public void onLoad(VersionedStore store) {
        super.onLoad(store);
        this.store = store;
    }

    @Override
    public void commit() {
    }

    @Override
    public Editor edit() {
        return store.edit();
    }
}
