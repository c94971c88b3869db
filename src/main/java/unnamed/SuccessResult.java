/*
 * An Incomplete state that serves as its own list, always reports active and reuses the list's
 * toString.
 */
package unnamed;

public final class SuccessResult extends LockFreeLinkedListHead implements Incomplete {

    @Override
    public SuccessResult getList() {
        return this;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
