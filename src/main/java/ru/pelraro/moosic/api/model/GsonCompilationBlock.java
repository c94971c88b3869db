package ru.pelraro.moosic.api.model;

import unnamed.Intrinsics;

public final class GsonCompilationBlock extends GsonMusicBlock {
    public String id;
    private String name;

    /**
     * id has no default. While it is unset, Intrinsics.n is called with "id" before the field is
     * returned.
     */
    public final String getId() {
        String id = this.id;
        if (id == null) {
            Intrinsics.n("id");
        }
        return id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setId(String id) {
        Intrinsics.try__2(id, "<set-?>");
        this.id = id;
    }

    /**
     * Unlike setId, this setter stores null unchecked, and name starts as null.
     */
    public final void setName(String name) {
        this.name = name;
    }
}
