/*
 * Base class for link entities that pair a parent id with a child id and an ordinal position, with
 * one subclass per link table. The no-arg constructor derives the entity type from the runtime
 * class via CursorFieldMapper.getTableName, and the three-arg constructor chains to it before
 * copying both ids through get_id. addFields is the update hook: it compares incoming values with
 * stored ones and returns true only when something changed, and overrides call it first. equals
 * and hashCode combine the superclass result with the entity type, both ids and the position.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.api.model.GsonBaseEntry;
import ru.pelraro.moosic.model.types.EntityId;

import kotlin.jvm.internal.Intrinsics;
import unnamed.CursorFieldMapper;
import unnamed.Entity;

public abstract class AbsLink<TParent extends EntityId, TChild extends EntityId> extends Entity {
    /**
     * Resolved once per instance from the concrete class, so links with identical ids and
     * positions still differ when their resolved types differ.
     */
    private final String entityType;
    private long parent;
    private long child;
    private int position;

    public AbsLink() {
        entityType = CursorFieldMapper.getTableName(getClass());
    }

    public AbsLink(TParent parent, TChild child, int position) {
        this();
        this.parent = parent.get_id();
        this.child = child.get_id();
        this.position = position;
    }

    /**
     * Only position is tracked here and gsonItem is unused; overrides read it. Example: stored 3,
     * incoming 3 returns false; incoming 4 stores 4 and returns true.
     */
    public boolean addFields(GsonBaseEntry gsonItem, int position) {
        boolean isDirty = false;
        if (this.position != position) {
            this.position = position;
            isDirty = true;
        }
        return isDirty;
    }

    public final long getParent() {
        return parent;
    }

    public final void setParent(long parent) {
        this.parent = parent;
    }

    public final long getChild() {
        return child;
    }

    public final void setChild(long child) {
        this.child = child;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getEntityType() {
        return entityType;
    }

    @Override
    public String toString() {
        return getEntityType() + ": parent=" + parent + ", child=" + child + ", position=" + position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbsLink)) return false;
        // Superclass state takes part as well, so matching parent, child and position alone is not
        // enough.
        if (!super.equals(o)) return false;

        AbsLink<?, ?> absLink = (AbsLink<?, ?>) o;

        // Intrinsics.areEqual compares null-safely, treating two nulls as equal.
        if (!Intrinsics.areEqual(getEntityType(), absLink.getEntityType())) return false;
        if (parent != absLink.parent) return false;
        if (child != absLink.child) return false;
        return position == absLink.position;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Every field compared in equals is folded in here, which keeps equal links hashing alike.
        result = 31 * result + getEntityType().hashCode();
        result = 31 * result + Long.hashCode(parent);
        result = 31 * result + Long.hashCode(child);
        result = 31 * result + position;
        return result;
    }
}
