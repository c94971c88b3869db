/*
 * Exposes one accessor that returns a LifecycleStore to its users.
 */
package unnamed;

public interface LifecycleOwnerProvider {
    androidx.lifecycle.LifecycleStore getStore();
}
