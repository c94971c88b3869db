/*
 * Declares get, put and remove for ActionModeHandle objects, get looking one up by callback.
 */
package unnamed;

public interface EntityStore {
    ActionModeHandle get(ActionModeHandle.ActionModeCallback callback);

    void put(ActionModeHandle handle);

    void remove(ActionModeHandle handle);
}
