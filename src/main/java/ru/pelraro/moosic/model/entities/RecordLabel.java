/*
 * A record label row held by name, with id and server id kept in ServerBasedEntity. Its entity
 * type string matches the table name given in the DbTable annotation.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.DbTable;

/** Row of the RecordLabels table: an album's label (Album.recordLabelId, AlbumView.recordLabel). */
@DbTable(name = "RecordLabels")
public class RecordLabel extends ServerBasedEntity {
    private String name;

    public RecordLabel() {
        super(0L, null, 3, null);
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public String getEntityType() {
        return "RecordLabels";
    }
}
