/*
 * Mutable pair of a local genre id and an optional server id, with the entity type taken from
 * GenreId's default.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GenreIdImpl implements GenreId {
    private long _id;
    private String serverId;

    public GenreIdImpl(long id, String serverId) {
        this._id = id;
        this.serverId = serverId;
    }

    // Default-argument constructor: bit 1 of the mask replaces serverId with null.
    public GenreIdImpl(long id, String serverId, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 2 or 3 gives a null serverId, while 0 or 1 keeps it; id is always
        // kept, since this constructor has no default for it.
        this(id, (mask & 2) != 0 ? null : serverId);
    }

    @Override
    public String getEntityType() {
        return GenreId.DefaultImpls.getEntityType(this);
    }

    @Override
    public String getServerId() {
        return this.serverId;
    }

    @Override
    public long get_id() {
        return this._id;
    }

    @Override
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public void set_id(long id) {
        this._id = id;
    }
}
