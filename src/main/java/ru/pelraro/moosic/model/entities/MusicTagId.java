/*
 * Defines the id contract for music tags, which also counts as a radio root id; DefaultImpls
 * reports the entity type MusicTags for any receiver, matching MusicTag's DbTable name.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.ServerBasedEntityId;

public interface MusicTagId extends ServerBasedEntityId, RadioRootId {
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
        public static String getEntityType(MusicTagId musicTagId) {
            return "MusicTags";
        }
    }
}
