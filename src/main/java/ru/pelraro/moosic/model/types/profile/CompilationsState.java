/*
 * Sync bookkeeping for compilations: two last-modified strings that stay null until set, a
 * not-modified flag, and two playlist offsets.
 */
package ru.pelraro.moosic.model.types.profile;

public final class CompilationsState {
    /**
     * Both last-modified strings are stored as given; nothing in this class parses or compares
     * them.
     */
    private String activitiesLastModified;
    private String allPlaylistsLastModified;
    private boolean allPlaylistsNonModified;
    private int playlistsLocalOffset;
    /**
     * Nullable, unlike the int local offset, so null can be stored separately from 0. A new
     * instance starts at 0, not null.
     */
    private Integer playlistsServerOffset = 0;

    public final String getActivitiesLastModified() {
        return this.activitiesLastModified;
    }

    public final String getAllPlaylistsLastModified() {
        return this.allPlaylistsLastModified;
    }

    public final boolean getAllPlaylistsNonModified() {
        return this.allPlaylistsNonModified;
    }

    public final int getPlaylistsLocalOffset() {
        return this.playlistsLocalOffset;
    }

    public final Integer getPlaylistsServerOffset() {
        return this.playlistsServerOffset;
    }

    public final void setActivitiesLastModified(String activitiesLastModified) {
        this.activitiesLastModified = activitiesLastModified;
    }

    public final void setAllPlaylistsLastModified(String allPlaylistsLastModified) {
        this.allPlaylistsLastModified = allPlaylistsLastModified;
    }

    public final void setAllPlaylistsNonModified(boolean allPlaylistsNonModified) {
        this.allPlaylistsNonModified = allPlaylistsNonModified;
    }

    public final void setPlaylistsLocalOffset(int playlistsLocalOffset) {
        this.playlistsLocalOffset = playlistsLocalOffset;
    }

    public final void setPlaylistsServerOffset(Integer playlistsServerOffset) {
        this.playlistsServerOffset = playlistsServerOffset;
    }
}
