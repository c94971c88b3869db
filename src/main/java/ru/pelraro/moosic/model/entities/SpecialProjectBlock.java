/*
 * Persistent block belonging to a special project, stored in SpecialProjectBlocks with a title and
 * a content-block type. The parent project is referenced by its local _id in column
 * "specialProject". Title and type start as "" and unknown, and their setters reject null, so both
 * getters always return a value.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.api.model.GsonContentBlockType;

import unnamed.Column;
import unnamed.DbTable;
import unnamed.Entity;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "SpecialProjectBlocks")
public final class SpecialProjectBlock extends Entity implements SpecialProjectBlockId {
    @Column(name = "specialProject")
    private long specialProjectId;
    private String title = "";
    private GsonContentBlockType type = GsonContentBlockType.unknown;

    public SpecialProjectBlock() {
        // Mask 1 tells the parent constructor to use its default id.
        super(0L, 1, null);
    }

    public final long getSpecialProjectId() {
        return this.specialProjectId;
    }

    public final void setSpecialProjectId(long specialProjectId) {
        this.specialProjectId = specialProjectId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final GsonContentBlockType getType() {
        return this.type;
    }

    public final void setType(GsonContentBlockType gsonContentBlockType) {
        Intrinsics.checkNotNullParameter(gsonContentBlockType, "<set-?>");
        this.type = gsonContentBlockType;
    }

    @Override
    public String getEntityType() {
        return SpecialProjectBlockId.DefaultImpls.getEntityType(this);
    }
}
