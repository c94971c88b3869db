/*
 * Identifies something a radio can start from by local and server id; Radio's constructor and
 * isRoot take this type.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.ServerBasedEntityId;

public interface RadioRootId extends ServerBasedEntityId {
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
}
