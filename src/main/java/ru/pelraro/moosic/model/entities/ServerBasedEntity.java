/*
 * Abstract base for entities identified both by a local numeric id, passed up to Entity, and by an
 * optional server-side id kept in a unique column. Equality and ordering first group by the
 * subclass's entity type, then use the local ids when both are positive, and otherwise fall back
 * to the server ids. The Companion offers a null-tolerant comparison that looks only at server id
 * and entity type.
 */
package ru.pelraro.moosic.model.entities;

import android.text.TextUtils;

import ru.pelraro.moosic.model.types.ServerBasedEntityId;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Entity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ConflictResolution;
import unnamed.Column;

public abstract class ServerBasedEntity extends Entity implements ServerBasedEntityId, Comparable<ServerBasedEntityId> {

    public static final Companion Companion = new Companion(null);

    /**
     * Unique column whose conflicting inserts are ignored rather than failing; it starts as null
     * from the no-argument constructor.
     */
    @Column(unique = true, onUniqueConflict = ConflictResolution.IGNORE)
    private String serverId;

    public ServerBasedEntity() {
        // Mask 3 sets both bits, so id becomes 0 and serverId null.
        this(0L, null, 3, null);
    }

    public ServerBasedEntity(long id, String serverId) {
        super(id);
        this.serverId = serverId;
    }

    public ServerBasedEntity(long id, String serverId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : serverId);
    }

    @Override
    public int compareTo(ServerBasedEntityId other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int typeComparison = getEntityType().compareTo(other.getEntityType());
        if (typeComparison != 0) {
            return typeComparison;
        }
        // Local ids decide only when both are positive; with id 5 against id 0 the order falls
        // through to the server ids.
        if (get_id() > 0 && other.get_id() > 0) {
            return Long.compare(get_id(), other.get_id());
        }
        // Null server ids sort first: this with "a" against other with null gives 1, and two nulls
        // give 0.
        if (getServerId() != null) {
            return other.getServerId() != null ? getServerId().compareTo(other.getServerId()) : 1;
        }
        return other.getServerId() != null ? -1 : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerBasedEntityId)) {
            return false;
        }
        ServerBasedEntityId other = (ServerBasedEntityId) obj;
        if (!Intrinsics.areEqual(getEntityType(), other.getEntityType())) {
            return false;
        }
        if (get_id() > 0 && other.get_id() > 0) {
            return get_id() == other.get_id();
        }
        // With no usable local id pair, a null serverId on either side is never equal.
        return getServerId() != null && other.getServerId() != null && getServerId().equals(other.getServerId());
    }

    @Override
    public abstract String getEntityType();

    @Override
    public String getServerId() {
        return serverId;
    }

    @Override
    public int hashCode() {
        // equals matches on a positive id pair, or else on serverId, so one entity can equal
        // another with its id but a different serverId and a third with id 0 and its serverId:
        // only the entity type is common to all the entities it equals.
        return getEntityType().hashCode();
    }

    @Override
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + get_id() + ", " + getServerId() + ")";
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Unlike the instance equals, local ids are ignored and two null server ids count as equal
         * through TextUtils.equals; entities with ids 5 and 7 and the same server id are equal
         * here but not under equals.
         */
        public final boolean equals(ServerBasedEntityId lhs, ServerBasedEntityId rhs) {
            return lhs == null
                    ? rhs == null
                    : rhs != null && (TextUtils.equals(lhs.getServerId(), rhs.getServerId())
                    && Intrinsics.areEqual(lhs.getEntityType(), rhs.getEntityType()));
        }

    }
}
