package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.EntityId;

/** Identity of a PlaylistShareData row; its entity type is the table name. */
public interface PlaylistShareDataId extends EntityId {
    final class DefaultImpls {
        public static String getEntityType(PlaylistShareDataId $this) {
            return "PlaylistShareData";
        }
    }
}
