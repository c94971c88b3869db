/*
 * Singleton marker entity with the fixed entity type RecommendedPlaylists, built through a private
 * constructor.
 */
package ru.pelraro.moosic.model.types;

import unnamed.Entity;

public final class RecommendedPlaylists extends Entity {
    public static final RecommendedPlaylists INSTANCE = new RecommendedPlaylists();

    private RecommendedPlaylists() {
        super(0L, 1, null);
    }

    @Override // unnamed.Entity
    public String getEntityType() {
        return "RecommendedPlaylists";
    }
}
