/*
 * Wraps the full special project object of a special project reply. getSpecialProject throws while
 * the field is null, and setSpecialProject rejects null. The type held is GsonSpecialProject, not
 * the id type that GsonPromoOffer holds.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSpecialProjectData {
    public GsonSpecialProject specialProject;

    public final GsonSpecialProject getSpecialProject() {
        GsonSpecialProject specialProject = this.specialProject;
        if (specialProject != null) {
            return specialProject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("specialProject");
        return null;
    }

    public final void setSpecialProject(GsonSpecialProject specialProject) {
        Intrinsics.checkNotNullParameter(specialProject, "<set-?>");
        this.specialProject = specialProject;
    }
}
