/*
 * Contract for saving a toggle and restoring one by id. Each call takes a flag for removing the
 * entry from the store. DefaultImpls holds static helpers that supply that flag's default.
 */
package unnamed;

import org.json.JSONException;

public interface StateStore {
    boolean save(ToggleRegistry.Toggle toggle, boolean removeFromStore) throws JSONException;

    ToggleRegistry.Toggle restore(String id, boolean removeFromStore);

    final class DefaultImpls {
        /**
         * Bit 2 of mask means the caller omitted removeFromStore, which then becomes false. A
         * non-null marker is rejected. restore$default follows the same rule.
         */
        public static boolean save$default(StateStore stateStore, ToggleRegistry.Toggle toggle, boolean removeFromStore, int mask, Object marker) throws JSONException {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: save");
            }
            if ((mask & 2) != 0) {
                removeFromStore = false;
            }

            return stateStore.save(toggle, removeFromStore);
        }

        public static ToggleRegistry.Toggle restore$default(StateStore stateStore, String id, boolean removeFromStore, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: restore");
            }
            if ((mask & 2) != 0) {
                removeFromStore = false;
            }

            return stateStore.restore(id, removeFromStore);
        }
    }
}
