/*
 * Identity of a special project by local _id plus server id, whose entity type helper returns
 * "SpecialProjects", the table SpecialProject is stored in.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.ServerBasedEntityId;

public interface SpecialProjectId extends ServerBasedEntityId {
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
        public static String getEntityType(SpecialProjectId $this) {
            return "SpecialProjects";
        }
    }
}
