/*
 * Singleton marker entity with the fixed entity type RecommendedArtists, built through a private
 * constructor.
 */
package ru.pelraro.moosic.model.types;

import unnamed.Entity;

public final class RecommendedArtists extends Entity {
    public static final RecommendedArtists INSTANCE = new RecommendedArtists();

    private RecommendedArtists() {
        super(0L, 1, null);
    }

    @Override // unnamed.Entity
    public String getEntityType() {
        return "RecommendedArtists";
    }
}
