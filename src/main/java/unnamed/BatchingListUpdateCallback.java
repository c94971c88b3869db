/*
 * Coalesces a stream of list updates before forwarding them to the wrapped callback. Insert,
 * remove and change calls are held as one pending event in the lastEvent fields. A call of the
 * same type whose range touches the pending range widens it. Any other call first flushes the
 * pending event through dispatchPending and then becomes the new pending event. Moves are never
 * held. The last pending event reaches the wrapped callback only when dispatchPending is called,
 * so callers must call it after their final update.
 */
package unnamed;

public class BatchingListUpdateCallback implements ListUpdateCallback {
    final ListUpdateCallback wrapped;

    // 0 = none, 1 = insert, 2 = remove, 3 = change
    int lastEventType = 0;

    /**
     * Start of the pending range. It is -1 only before the first event, and it is left stale after
     * a flush because type 0 means it is not read.
     */
    int lastEventPosition = -1;

    int lastEventCount = -1;

    Object lastEventPayload = null;

    public BatchingListUpdateCallback(ListUpdateCallback wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onRemoved(int position, int count) {
        int type = this.lastEventType;
        if (type == 2) {
            int lastPosition = this.lastEventPosition;
            // A remove merges when the pending remove's start falls inside the new range. For
            // example, a pending remove at 5 count 2 followed by a remove at 3 count 2 merges
            // because 5 lies in 3..5, giving position 3, count 4.
            if (lastPosition >= position && lastPosition <= position + count) {
                this.lastEventCount += count;
                this.lastEventPosition = position;
                return;
            }
        }

        this.dispatchPending();
        this.lastEventPosition = position;
        this.lastEventCount = count;
        this.lastEventType = 2;
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        int type = this.lastEventType;
        if (type == 3) {
            int lastPosition = this.lastEventPosition;
            int lastCount = this.lastEventCount;
            // Changes merge only when the ranges overlap or touch and the payload is the same
            // object. For example, pending 2 count 3 plus 4 count 4 gives start 2 and end max(5,
            // 8) = 8, so count 6.
            if (position <= lastPosition + lastCount && position + count >= lastPosition && this.lastEventPayload == payload) {
                this.lastEventPosition = Math.min(position, lastPosition);
                this.lastEventCount = Math.max(lastCount + lastPosition, position + count) - this.lastEventPosition;
                return;
            }
        }

        this.dispatchPending();
        this.lastEventPosition = position;
        this.lastEventCount = count;
        this.lastEventPayload = payload;
        this.lastEventType = 3;
    }

    public void dispatchPending() {
        int type = this.lastEventType;
        if (type == 0) {
            return;
        }

        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    this.wrapped.onChanged(this.lastEventPosition, this.lastEventCount, this.lastEventPayload);
                }
            } else {
                this.wrapped.onRemoved(this.lastEventPosition, this.lastEventCount);
            }
        } else {
            this.wrapped.onInserted(this.lastEventPosition, this.lastEventCount);
        }

        // Clearing the payload drops the reference held from the last change.
        this.lastEventPayload = null;
        this.lastEventType = 0;
    }

    @Override
    public void onInserted(int position, int count) {
        int type = this.lastEventType;
        if (type == 1) {
            int lastPosition = this.lastEventPosition;
            // An insert merges when it lands inside or right after the pending insert. For
            // example, pending 10 count 3 plus an insert at 13 count 2 gives 10 count 5.
            if (position >= lastPosition && position <= lastPosition + this.lastEventCount) {
                this.lastEventCount += count;
                this.lastEventPosition = Math.min(position, lastPosition);
                return;
            }
        }

        this.dispatchPending();
        this.lastEventPosition = position;
        this.lastEventCount = count;
        this.lastEventType = 1;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Moves flush first, so the wrapped callback sees events in call order.
        this.dispatchPending();
        this.wrapped.onMoved(fromPosition, toPosition);
    }
}
