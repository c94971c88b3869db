/*
 * Identity of a special project block by local _id only, with no server id, whose entity type
 * helper returns "SpecialProjectBlocks".
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.EntityId;

public interface SpecialProjectBlockId extends EntityId {
    @Override
    String getEntityType();

    @Override
    long get_id();

    @Override
    void set_id(long id);

    public static final class DefaultImpls {
        public static String getEntityType(SpecialProjectBlockId $this) {
            return "SpecialProjectBlocks";
        }
    }
}
