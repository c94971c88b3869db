/*
 * Immutable pairing of a non-null StatEvent with a storeImmediately flag. Equality, hashing and
 * toString depend on these two fields alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StatDevNullEvent extends BaseEvent {
    private final StatEvent event;
    private final boolean storeImmediately;

    public StatDevNullEvent(StatEvent event, boolean storeImmediately) {
        super(null);
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        this.storeImmediately = storeImmediately;
    }

    public final StatEvent getEvent() {
        return event;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatDevNullEvent)) {
            return false;
        }
        StatDevNullEvent statDevNullEvent = (StatDevNullEvent) obj;
        if (!Intrinsics.areEqual(this.event, statDevNullEvent.event)) {
            return false;
        }
        return isStoreImmediately() == statDevNullEvent.isStoreImmediately();
    }

    @Override
    public int hashCode() {
        // Combines as the event's hash times 31 plus 1 for true or 0 for false, so an event
        // hashing to 10 with the flag set gives 311.
        int iHashCode = this.event.hashCode();
        boolean zIsStoreImmediately = isStoreImmediately();
        int i = zIsStoreImmediately ? 1 : 0;
        if (zIsStoreImmediately) {
            i = 1;
        }
        return (iHashCode * 31) + i;
    }

    @Override
    public String toString() {
        return "StatDevNullEvent(event=" + this.event + ", storeImmediately=" + isStoreImmediately() + ')';
    }

    @Override
    public boolean isStoreImmediately() {
        return this.storeImmediately;
    }
}
