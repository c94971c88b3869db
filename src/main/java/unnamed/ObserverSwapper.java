/*
 * When the two owners differ, clears the second's observer and the first's owner and skips null
 * arguments; identical arguments change nothing.
 */
package unnamed;

public final class ObserverSwapper {

    public static void swapOwner(ObserverOwner observerOwner, ObserverOwner observerOwner2) {
        if (observerOwner != observerOwner2) {
            if (observerOwner2 != null) {
                observerOwner2.setObserver(null);
            }
            if (observerOwner != null) {
                observerOwner.setOwner(null);
            }
        }
    }
}
