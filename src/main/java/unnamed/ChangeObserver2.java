/*
 * Exposes a readiness check and listener registration; Listener declares no methods.
 */
package unnamed;

public interface ChangeObserver2 {
    boolean isReady();

    void addListener(Listener listener);

    interface Listener {}
}
