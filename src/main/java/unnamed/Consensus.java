/*
 * Settles one value per instance and shares it among concurrent callers. apply asks propose for a
 * candidate only while no decision exists. decide installs the first candidate with a
 * compare-and-set, so a later candidate loses and its caller receives the winner. onDecided then
 * runs with the agreed value on every apply.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class Consensus<T> extends VersionedItem {
    /**
     * The field updater lets _consensus be swapped atomically in place, without a separate
     * AtomicReference object.
     */
    private static final AtomicReferenceFieldUpdater consensusUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                    Consensus.class, Object.class, "_consensus");
    /**
     * Holds NO_DECISION until the first successful compare-and-set; that is the only write, so the
     * value never changes afterwards.
     */
    private volatile Object _consensus = DecisionSentinels.NO_DECISION;

    public final Object decide(Object obj) {
        Object obj2 = this._consensus;
        if (obj2 != DecisionSentinels.NO_DECISION) {
            return obj2;
        }
        // If another thread won the race, the compare-and-set fails and the field already holds
        // that thread's value, which is returned instead of obj.
        return consensusUpdater.compareAndSet(this, DecisionSentinels.NO_DECISION, obj) ? obj : this._consensus;
    }

    public abstract Object propose(T t);

    @Override
    public final Object apply(Object affected) {
        Object decision = this._consensus;
        if (decision == DecisionSentinels.NO_DECISION) {
            decision = decide(propose((T) affected));
        }
        onDecided((T) affected, decision);
        return decision;
    }

    public abstract void onDecided(T t, Object obj);

    public long getDelay() {
        return 0;
    }

    @Override
    public Consensus<?> getVersionInfo() {
        return this;
    }
}
