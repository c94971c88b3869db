/*
 * Stores a music activity under the table name MusicActivities, with a title, a color string, a
 * last-modified string and a cover photo id. It also exposes one shared instance, ALL_ACTIVITIES.
 * The static block builds that instance once at class load, with _id -1 and a fixed server id.
 * Because the object is mutable and shared, a setter called on it is seen by every holder.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Column;
import unnamed.ForeignKey;
import unnamed.DbTable;

@DbTable(name = "MusicActivities")
public class MusicActivity extends ServerBasedEntity implements MusicActivityId {
    /**
     * Assigned in the static block; Companion.getALL_ACTIVITIES() reads the same instance as the
     * public field.
     */
    public static final Companion Companion;
    private String title;

    @Column(name = "cover")
    @ForeignKey(table = "Photos")
    private long coverId;

    /**
     * color and lastModified are plain strings, stored with no parsing or null check.
     */
    private String color;
    private String lastModified;

    public MusicActivity() {
        super(0L, null, 3, null);
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final long getCoverId() {
        return coverId;
    }

    public final void setCoverId(long coverId) {
        this.coverId = coverId;
    }

    @Override
    public String getEntityType() {
        return MusicActivityId.DefaultImpls.getEntityType(this);
    }

    public final String getLastModified() {
        return lastModified;
    }

    public final void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    static {
        MusicActivity musicActivity = new MusicActivity();
        Companion companion = new Companion(null);
        Companion = companion;
        // Id and server id are set before the instance is published through ALL_ACTIVITIES on the
        // block's last line.
        musicActivity.set_id(-1);
        musicActivity.setServerId("this_server_id_is_mocked");
        ALL_ACTIVITIES = musicActivity;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MusicActivity getALL_ACTIVITIES() {
            return MusicActivity.ALL_ACTIVITIES;
        }
    }

    /**
     * Declared after the static block yet assigned inside it; Java permits this because the block
     * only writes the field and never reads it.
     */
    public static final MusicActivity ALL_ACTIVITIES;
}
