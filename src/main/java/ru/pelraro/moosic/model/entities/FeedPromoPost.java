/*
 * Persists a promoted feed post in the FeedPromoPosts table. A row holds a title, post text,
 * special button text, a background color and a type, plus foreign-key ids pointing at an album, a
 * playlist or a special project row. All fields are plain mutable properties. Only setType rejects
 * null, and type starts as UNKNOWN.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.Column;
import unnamed.ForeignKey;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DbTable;

@DbTable(name = "FeedPromoPosts")
public final class FeedPromoPost extends FeedPromoPostId {
    /**
     * Row id in Albums, stored in column "album"; 0 until set, like the playlist and special
     * project ids.
     */
    @ForeignKey(table = "Albums")
    @Column(name = "album")
    private long albumId;
    /**
     * Stored as a plain int color; 0 until set.
     */
    private int backGroundColor;
    @ForeignKey(table = "Playlists")
    @Column(name = "playlist")
    private long playlistId;
    private String postText;
    private String specialButtonText;
    @ForeignKey(table = "SpecialProjects")
    @Column(name = "specialProject")
    private long specialProjectId;
    private String title;
    /**
     * Starts as UNKNOWN, and setType throws on null, so this class never stores a null type.
     */
    private FeedPromoPostType type = FeedPromoPostType.UNKNOWN;

    public final long getAlbumId() {
        return this.albumId;
    }

    public final int getBackGroundColor() {
        return this.backGroundColor;
    }

    @Override
    public String getEntityType() {
        return "FeedPromoPosts";
    }

    public final long getPlaylistId() {
        return this.playlistId;
    }

    public final String getPostText() {
        return this.postText;
    }

    public final String getSpecialButtonText() {
        return this.specialButtonText;
    }

    public final long getSpecialProjectId() {
        return this.specialProjectId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final FeedPromoPostType getType() {
        return this.type;
    }

    public final void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public final void setBackGroundColor(int backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public final void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    public final void setPostText(String postText) {
        this.postText = postText;
    }

    public final void setSpecialButtonText(String specialButtonText) {
        this.specialButtonText = specialButtonText;
    }

    public final void setSpecialProjectId(long specialProjectId) {
        this.specialProjectId = specialProjectId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(FeedPromoPostType type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }
}
