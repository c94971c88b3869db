/*
 * Gives an entity a settable numeric id and a string naming its type.
 */
package ru.pelraro.moosic.model.types;

public interface EntityId {
    public abstract long get_id();

    public abstract void set_id(long id);

    public abstract String getEntityType();
}
