/*
 * Singleton marker entity with the fixed entity type RecommendedAlbums, built through a private
 * constructor.
 */
package ru.pelraro.moosic.model.types;

import unnamed.Entity;

public final class RecommendedAlbums extends Entity {
    public static final RecommendedAlbums INSTANCE = new RecommendedAlbums();

    private RecommendedAlbums() {
        super(0L, 1, null);
    }

    @Override // unnamed.Entity
    public String getEntityType() {
        return "RecommendedAlbums";
    }
}
