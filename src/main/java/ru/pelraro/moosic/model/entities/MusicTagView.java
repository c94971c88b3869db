/*
 * MusicTag with a transient cover Photo created at construction; final and without a setter, so
 * callers change it in place.
 */
package ru.pelraro.moosic.model.entities;

public final class MusicTagView extends MusicTag {
    private final transient Photo cover;

    public MusicTagView() {
        this.cover = new Photo();
    }

    public final Photo getCover() {
        return this.cover;
    }
}
