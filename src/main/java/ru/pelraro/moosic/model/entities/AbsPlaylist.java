/*
 * Shared base for playlist-like entities stored by the database layer. It holds display text,
 * timestamps, counters and a cover photo reference on top of ServerBasedEntity's local and server
 * ids. Subclasses such as Album supply getEntityType. The no-argument and default-marker
 * constructors funnel into AbsPlaylist(long), which sets the id after the parent is built and
 * gives the non-null text fields their starting values.
 */
package ru.pelraro.moosic.model.entities;

import java.util.List;

import unnamed.Column;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ForeignKey;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.utils.TextFormatUtils;

public abstract class AbsPlaylist extends ServerBasedEntity {
    private String name;
    private String description;
    private String searchIndex;
    private long updatedAt;
    private long addedAt;
    /**
     * Stored in the "cover" column as a reference to a row in the Photos table.
     */
    @Column(name = "cover")
    @ForeignKey(table = "Photos")
    private long coverId;
    private int tracks;
    /**
     * Unlike the other text fields, tags may be null; both setters accept it, and the list
     * overload stores a formatted string.
     */
    private String tags;
    private int likes;
    private int playbacks;
    private String artistName;

    public AbsPlaylist() {
        this(0L);
    }

    public AbsPlaylist(long id) {
        // Uses the parent's default-arguments constructor with mask 3, meaning both leading
        // parameters take their defaults. The id is then set explicitly on the next line.
        super(0, (String) null, 3, (DefaultConstructorMarker) null);
        set_id(id);
        // Starting values keep the non-null text fields valid before any setter runs.
        this.name = "Unknown Playlist";
        this.description = "";
        this.artistName = "";
        this.searchIndex = "";
    }

    // Default-arguments constructor: bit 0 of mask selects the default id.
    public AbsPlaylist(long id, int mask, DefaultConstructorMarker marker) {
        // For example, Album calls this with mask 1, so the id becomes 0 whatever value was
        // passed; with mask 0, the given id is used.
        this((mask & 1) != 0 ? 0L : id);
    }

    @Override
    public abstract String getEntityType();

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final String getSearchIndex() {
        return this.searchIndex;
    }

    public final void setSearchIndex(String searchIndex) {
        Intrinsics.checkNotNullParameter(searchIndex, "<set-?>");
        this.searchIndex = searchIndex;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final long getAddedAt() {
        return this.addedAt;
    }

    public final void setAddedAt(long addedAt) {
        this.addedAt = addedAt;
    }

    public final long getCoverId() {
        return this.coverId;
    }

    public final void setCoverId(long coverId) {
        this.coverId = coverId;
    }

    public final int getTracks() {
        return this.tracks;
    }

    public final void setTracks(int tracks) {
        this.tracks = tracks;
    }

    public final String getTags() {
        return this.tags;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final void setTags(List<? extends MusicTag> tagsList) {
        Intrinsics.checkNotNullParameter(tagsList, "tagsList");
        // Converts the tag list to the single string kept in tags through TextFormatUtils,
        // replacing any previous value.
        this.tags = TextFormatUtils.INSTANCE.formatTags(tagsList);
    }

    public final int getLikes() {
        return this.likes;
    }

    public final void setLikes(int likes) {
        this.likes = likes;
    }

    public final int getPlaybacks() {
        return this.playbacks;
    }

    public final void setPlaybacks(int playbacks) {
        this.playbacks = playbacks;
    }

    public final String getArtistName() {
        return this.artistName;
    }

    public final void setArtistName(String artistName) {
        Intrinsics.checkNotNullParameter(artistName, "<set-?>");
        this.artistName = artistName;
    }

    @Override
    public String toString() {
        // Prints the local id, the server id and the name, for example {_id=5, serverId=abc,
        // name='Mix'}.
        return "{_id=" + get_id() + ", serverId=" + getServerId() + ", name='" + this.name + "'}";
    }
}
