/*
 * Identity of a track by local _id plus server id, usable wherever a radio root id is expected,
 * whose entity type helper returns "Tracks".
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.ServerBasedEntityId;

public interface TrackId extends ServerBasedEntityId, RadioRootId {
    @Override
    String getEntityType();

    @Override
    String getServerId();

    @Override
    long get_id();

    @Override
    void setServerId(String serverId);

    @Override
    void set_id(long id);

    public static final class DefaultImpls {
        public static String getEntityType(TrackId $this) {
            return "Tracks";
        }
    }
}
