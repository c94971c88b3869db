/*
 * A MusicUnit that carries a cover Photo, created empty for each instance and marked transient.
 */
package ru.pelraro.moosic.model.entities;

public final class MusicUnitView extends MusicUnit {

	private final transient Photo cover = new Photo();

    public MusicUnitView() {
        super();
    }

    public final Photo getCover() {
        return cover;
    }
}
