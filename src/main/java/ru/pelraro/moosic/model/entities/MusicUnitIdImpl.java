/*
 * A lightweight MusicUnitId that holds only a local id and a nullable server id, with the entity
 * type taken from the interface helper.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class MusicUnitIdImpl implements MusicUnitId {
    private long _id;
    private String serverId;

    public MusicUnitIdImpl(long _id, String serverId) {
        this._id = _id;
        this.serverId = serverId;
    }

    @Override
    public String getEntityType() {
        return MusicUnitId.DefaultImpls.getEntityType(this);
    }

    @Override
    public String getServerId() {
        return serverId;
    }

    @Override
    public long get_id() {
        return _id;
    }

    @Override
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public void set_id(long id) {
        _id = id;
    }

    // bit 2 of mask means the serverId argument was omitted
    public MusicUnitIdImpl(long _id, String serverId, int mask, DefaultConstructorMarker marker) {
        // For example, (5, "x", 2, null) gives _id 5 and serverId null, and mask 0 keeps "x". Only
        // bit 2 is tested.
        this(_id, (mask & 2) != 0 ? null : serverId);
    }
}
