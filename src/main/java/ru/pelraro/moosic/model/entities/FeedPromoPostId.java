/*
 * Abstract base for promo posts; its constructor calls ServerBasedEntity with id 0, a null server
 * id and mask 3.
 */
package ru.pelraro.moosic.model.entities;

public abstract class FeedPromoPostId extends ServerBasedEntity {
    public FeedPromoPostId() {
        super(0L, null, 3, null);
    }

    @Override
    public abstract String getEntityType();
}
