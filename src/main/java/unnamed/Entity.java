/*
 * Base for stored entities keyed by a primary-key _id column. Two entities are equal when they
 * have the same entity type and the same _id. gen is stored alongside but plays no part in
 * equality or hashing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.types.EntityId;

public abstract class Entity implements EntityId {
    @Column(primaryKey = true)
    private long _id;
    private long gen;

    public Entity() {
        this(0, 1, (DefaultConstructorMarker) null);
    }

    public Entity(long j) {
        this._id = j;
    }

    /**
     * Bit 0 of i set means "use the default", so _id becomes 0. The no-argument constructor passes
     * 1 for that reason.
     */
    public Entity(long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 0 : j);
    }

    public final long getGen() {
        return this.gen;
    }

    public final void setGen(long j) {
        this.gen = j;
    }

    @Override
    public long get_id() {
        return this._id;
    }

    @Override
    public void set_id(long j) {
        this._id = j;
    }

    /**
     * Two entities of the same type that both still have _id 0 compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Entity)) {
            return false;
        }
        if (!Intrinsics.areEqual(getEntityType(), ((Entity) other).getEntityType()) || get_id() != ((Entity) other).get_id()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two inputs as equals, so equal entities hash alike.
        return (31 * getEntityType().hashCode()) + Long.hashCode(get_id());
    }
}
