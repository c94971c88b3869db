/*
 * Subclass of ht2 typed to om5, built with the constructor flag false.
 */
package unnamed;

public final class LockFreeQueueImpl extends ht2<om5> {

    public LockFreeQueueImpl() {
        super(false);
    }

}
