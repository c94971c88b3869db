/*
 * Genre with a per-instance, non-serialized icon that starts as a newly created Photo.
 */
package ru.pelraro.moosic.model.entities;

public final class GenreView extends Genre {
    private final transient Photo icon = new Photo();

    public final Photo getIcon() {
        return this.icon;
    }
}
