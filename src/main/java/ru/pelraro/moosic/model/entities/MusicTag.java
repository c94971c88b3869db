/*
 * Stores a music tag under the table name MusicTags, with a description, a string of relevant
 * artist names, a cover photo id and a required name. It inherits its ids and entity type from
 * MusicTagIdImpl and always reports itself as radio capable.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Column;
import unnamed.ForeignKey;
import unnamed.DbTable;

@DbTable(name = "MusicTags")
public class MusicTag extends MusicTagIdImpl implements RadioRoot {
    private String description;
    private String relevantArtistsNames;
    @Column(name = "cover")
    @ForeignKey(table = "Photos")
    private long coverId;
    /**
     * Public and null until assigned; getName throws rather than return null, so a tag must get a
     * name through setName or direct assignment before it is read.
     */
    public String name;

    public MusicTag() {
        super(0L, null, 3, null);
    }

    public final long getCoverId() {
        return coverId;
    }

    public final void setCoverId(long coverId) {
        this.coverId = coverId;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }


    public final String getRelevantArtistsNames() {
        return relevantArtistsNames;
    }

    public final void setRelevantArtistsNames(String relevantArtistsNames) {
        this.relevantArtistsNames = relevantArtistsNames;
    }

    /**
     * Fails with Kotlin's uninitialized-property exception while name is null; otherwise returns
     * the stored value.
     */
    public final String getName() {
        String value = this.name;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("name");
        return null;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @Override
    public boolean isRadioCapable() {
        return true;
    }

    /**
     * Calls getName, so printing a tag whose name was never set throws instead of showing null.
     */
    @Override
    public String toString() {
        return "_id = " + get_id() + ", name = " + getName() + ", description = " + this.description + ", serverId = " + getServerId();
    }
}
