/*
 * Runnable that calls Owner.runTask with its stored owner and 0.
 */
package unnamed;

final class OwnerRunnable implements Runnable {
    private final Owner owner;

    OwnerRunnable(Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Owner.runTask(this.owner, 0);
    }
}
