/*
 * Stores sharing material for one playlist in the "PlaylistShareData" table: a text, plus a banner
 * and an image. The playlist and both photos are referenced by row id through foreign-key columns.
 * Plain accessors read and write these values; only getEntityType goes through
 * PlaylistShareDataId.DefaultImpls.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.Column;
import unnamed.Entity;
import unnamed.ForeignKey;
import unnamed.DbTable;

@DbTable(name = "PlaylistShareData")
public final class PlaylistShareData extends Entity implements PlaylistShareDataId {
    /**
     * Row id in Playlists that this share data belongs to. It holds Java's default of 0 until the
     * setter runs.
     */
    @Column(name = "playlist")
    @ForeignKey(table = "Playlists")
    private long playlistId;
    @Column(name = "shareBanner")
    @ForeignKey(table = "Photos")
    private long shareBannerId;
    @Column(name = "shareImage")
    @ForeignKey(table = "Photos")
    private long shareImageId;
    /**
     * Unlike the id fields, it carries no Column annotation.
     */
    private String shareText;

    public PlaylistShareData() {
        super(0L, 1, null);
    }

    @Override
    public String getEntityType() {
        return PlaylistShareDataId.DefaultImpls.getEntityType(this);
    }

    public final long getPlaylistId() {
        return this.playlistId;
    }

    public final long getShareBannerId() {
        return this.shareBannerId;
    }

    public final long getShareImageId() {
        return this.shareImageId;
    }

    public final String getShareText() {
        return this.shareText;
    }

    public final void setPlaylistId(long j) {
        this.playlistId = j;
    }

    public final void setShareBannerId(long j) {
        this.shareBannerId = j;
    }

    public final void setShareImageId(long j) {
        this.shareImageId = j;
    }

    public final void setShareText(String str) {
        this.shareText = str;
    }
}
