/*
 * Holds one matched-playlist record under the table name MatchedPlaylists, which getEntityType
 * also returns, on top of the fields ServerBasedEntity supplies. It is a plain field holder: each
 * getter returns its field and each setter overwrites it. The two setters that take object types
 * refuse null, so authorName and type are never null.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Column;
import unnamed.ForeignKey;
import unnamed.DbTable;

@DbTable(name = "MatchedPlaylists")
public final class MatchedPlaylistData extends ServerBasedEntity {
    public enum MatchedPlaylistType {
        UGC_PROMO,
        CELEBRITY_PLAYLIST,
        UNKNOWN,
    }

    /**
     * Annotated with the column name playlist, which differs from the field name.
     */
    @Column(name = "playlist")
    private long playlistId;

    /**
     * Starts at -1 until setCoverColor supplies a value.
     */
    private int coverColor = -1;

    private String authorName = "";

    @Column(name = "avatar")
    private long authorAvatarId;

    /**
     * Annotated with the column name carouselCover and as a foreign key into the Photos table.
     */
    @Column(name = "carouselCover")
    @ForeignKey(table = "Photos")
    private long carouselCoverId;

    /**
     * Defaults to UNKNOWN, so getType never returns null, even before setType is called.
     */
    private MatchedPlaylistType type = MatchedPlaylistType.UNKNOWN;

    private int matchPercentage;

    public MatchedPlaylistData() {
        // Passes 0L, null and the mask 3 to the superclass's four-argument constructor; the same
        // mask in MusicTagIdImpl's constructor yields id 0 and a null server id.
        super(0L, null, 3, null);
    }

    @Override
    public String getEntityType() {
        return "MatchedPlaylists";
    }

    public final int getMatchPercentage() {
        return matchPercentage;
    }

    public final void setMatchPercentage(int matchPercentage) {
        this.matchPercentage = matchPercentage;
    }

    public final MatchedPlaylistType getType() {
        return type;
    }

    public final void setType(MatchedPlaylistType type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final long getCarouselCoverId() {
        return carouselCoverId;
    }

    public final void setCarouselCoverId(long carouselCoverId) {
        this.carouselCoverId = carouselCoverId;
    }

    public final long getAuthorAvatarId() {
        return authorAvatarId;
    }

    public final void setAuthorAvatarId(long authorAvatarId) {
        this.authorAvatarId = authorAvatarId;
    }

    public final String getAuthorName() {
        return authorName;
    }

    public final void setAuthorName(String authorPersonName) {
        Intrinsics.checkNotNullParameter(authorPersonName, "<set-?>");
        this.authorName = authorPersonName;
    }

    public final int getCoverColor() {
        return coverColor;
    }

    public final void setCoverColor(int color) {
        coverColor = color;
    }

    public final long getPlaylistId() {
        return playlistId;
    }

    public final void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }
}
