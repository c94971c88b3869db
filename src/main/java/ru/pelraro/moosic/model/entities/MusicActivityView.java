/*
 * Adds to MusicActivity a cover Photo kept only in memory, created at construction and replaceable
 * but never null through the setter.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.Intrinsics;

public final class MusicActivityView extends MusicActivity {
    private transient Photo cover;

    public MusicActivityView() {
        this.cover = new Photo();
    }

    public final Photo getCover() {
        return this.cover;
    }

    public final void setCover(Photo photo) {
        Intrinsics.checkNotNullParameter(photo, "<set-?>");
        this.cover = photo;
    }
}
