/*
 * Marks genre ids, which carry both a local numeric id and a server-side string id, and fixes
 * their entity type to a constant string.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.ServerBasedEntityId;

public interface GenreId extends ServerBasedEntityId {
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

    final class DefaultImpls {
        public static String getEntityType(GenreId $this) {
            return "Genres";
        }
    }
}
