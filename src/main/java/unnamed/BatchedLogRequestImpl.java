/*
 * Immutable value holder for a list of EventBatch items, exposed through ItemList.getItems().
 * Equality is by list contents against any ItemList, not just this class, and the hash is the list
 * hash XOR-ed with a fixed constant.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

final class BatchedLogRequestImpl extends ItemList {

    private final List<EventBatch> logRequests;

    @Override
    public List<EventBatch> getItems() {
        return logRequests;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ItemList) {
            ItemList that = (ItemList) o;
            // Compares with getItems() so another ItemList implementation holding an equal list
            // counts as equal.
            return logRequests.equals(that.getItems());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return logRequests.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + logRequests + "}";
    }

    BatchedLogRequestImpl(List<EventBatch> logRequests) {
        // A null list fails here with a NullPointerException carrying "Null logRequests"; the
        // given reference is stored as is.
        Objects.requireNonNull(logRequests, "Null logRequests");
        this.logRequests = logRequests;
    }
}
