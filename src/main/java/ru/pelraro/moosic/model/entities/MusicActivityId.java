/*
 * Defines the id contract for music activities; DefaultImpls returns the entity type
 * MusicActivities for any receiver, the same name MusicActivity carries in its DbTable annotation.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.ServerBasedEntityId;

public interface MusicActivityId extends ServerBasedEntityId {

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

    static final class DefaultImpls {
        public static String getEntityType(MusicActivityId musicActivityId) {
            return "MusicActivities";
        }
    }
}
