/*
 * Concrete track id with no fields of its own; ServerBasedEntity stores the id and server id, and
 * the entity type is reported as "Tracks".
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TrackIdImpl extends ServerBasedEntity implements TrackId {
    public TrackIdImpl() {
        // Mask 3 selects the defaults for both arguments: id 0 and a null server id.
        this(0, null, 3, null);
    }

    public TrackIdImpl(long id, String serverId) {
        super(id, serverId);
    }

    /**
     * Bit 1 of mask replaces id with 0L and bit 2 replaces serverId with null; the marker is
     * ignored.
     */
    public TrackIdImpl(long id, String serverId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : serverId);
    }

    @Override
    public String getEntityType() {
        return TrackId.DefaultImpls.getEntityType(this);
    }
}
