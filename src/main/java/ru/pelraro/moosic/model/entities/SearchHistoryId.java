package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.EntityId;

/** Identity of a SearchHistory row; its entity type is the table name. */
public interface SearchHistoryId extends EntityId {
    final class DefaultImpls {
        public static String getEntityType(SearchHistoryId $this) {
            return "SearchHistory";
        }
    }
}
