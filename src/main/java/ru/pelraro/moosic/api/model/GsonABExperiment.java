/*
 * Holds one experiment assignment: a group number that defaults to 0 and an id that starts as an
 * empty string. setId rejects null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonABExperiment {
    private int group;
    private String id = "";

    public final int getGroup() {
        return this.group;
    }

    public final String getId() {
        return this.id;
    }

    public final void setGroup(int group) {
        this.group = group;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }
}
