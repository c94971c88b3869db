/*
 * Special project extended with a transient cover Photo that always exists and a readiness check
 * that tests the READY flag.
 */
package ru.pelraro.moosic.model.entities;

public final class SpecialProjectView extends SpecialProject {
    private final transient Photo cover = new Photo();

    public final Photo getCover() {
        return cover;
    }

    public final boolean getReady() {
        return getFlags().contains(Flags.READY);
    }
}
