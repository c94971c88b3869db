/*
 * Entity identity holding a local numeric id, a server id and a type.
 */
package ru.pelraro.moosic.model.types;

public interface ServerBasedEntityId extends EntityId {
    String getEntityType();

    String getServerId();

    long get_id();

    void setServerId(String serverId);

    void set_id(long id);
}
