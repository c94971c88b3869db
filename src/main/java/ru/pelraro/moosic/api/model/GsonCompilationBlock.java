/*
 * Extends GsonMusicBlock with a required id and an optional name.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonCompilationBlock extends GsonMusicBlock {
    public String id;
    private String name;

    public final String getId() {
        // id is public and starts null, so getId throws UninitializedPropertyAccessException until
        // setId or a direct write supplies a value; name may stay null.
        String id = this.id;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }
        return id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
