/*
 * Describes where a tracklist playback started. It holds a required listening source plus an
 * optional tracklist ID, a position index and editable title, subtitle and description. A bit-flag
 * constructor supplies defaults for omitted arguments, and the one-argument constructor uses all
 * defaults. The search statistics fields start null and are filled through setters after
 * construction.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.types.TracklistId;

public final class TracklistSourceParams {
    private final ListeningSource sourceScreen;
    private final TracklistId tracklistId;
    private final int index;
    /**
     * title, subtitle and description stay mutable, unlike the source, ID and index.
     */
    private String title;
    private String subtitle;
    private String description;

    /**
     * Only sourceScreen is null-checked; the other arguments may be null or 0.
     */
    public TracklistSourceParams(ListeningSource sourceScreen, TracklistId tracklistId, int index, String title, String subtitle, String description) {
        Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
        this.sourceScreen = sourceScreen;
        this.tracklistId = tracklistId;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    /**
     * Each set flag bit replaces one argument with its default: 2 sets tracklistId to null, 4 sets
     * index to 0, and 8, 16 and 32 set title, subtitle and description to null. For example, flags
     * 6 (2|4) keeps title, subtitle and description but clears tracklistId and sets index to 0.
     * Bit 1 is not tested, so sourceScreen is always taken as given.
     */
    public TracklistSourceParams(ListeningSource sourceScreen, TracklistId tracklistId, int index, String title, String subtitle, String description, int flags, DefaultConstructorMarker constructorMarker) {
        this(sourceScreen, (flags & 2) != 0 ? null : tracklistId, (flags & 4) != 0 ? 0 : index, (flags & 8) != 0 ? null : title, (flags & 16) != 0 ? null : subtitle, (flags & 32) == 0 ? description : null);
    }

    public final int getIndex() {
        return this.index;
    }

    public final TracklistId getTracklistId() {
        return this.tracklistId;
    }


    public final ListeningSource getListeningSource() {
        return this.sourceScreen;
    }


    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    // Screens that build the params from the source alone, and the search statistics they fill in
    // when the screen was opened from a search (qid, the entity's server id and type).
    private String qid;
    private String serverId;
    private String entityType;

    public TracklistSourceParams(ListeningSource sourceScreen) {
        // Gives the same result as the flag constructor with every default bit set.
        this(sourceScreen, null, 0, null, null, null);
    }

    public final String getQid() {
        return this.qid;
    }

    public final void setQid(String qid) {
        this.qid = qid;
    }

    public final String getServerId() {
        return this.serverId;
    }

    public final void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public final String getEntityType() {
        return this.entityType;
    }

    public final void setEntityType(String entityType) {
        this.entityType = entityType;
    }
}
