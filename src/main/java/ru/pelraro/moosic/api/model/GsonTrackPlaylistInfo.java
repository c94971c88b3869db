/*
 * Mutable holder of a track's playlist entry: when it was added, the artist and track display
 * names, and an ownership flag. All are plain properties with no validation.
 */
package ru.pelraro.moosic.api.model;

public final class GsonTrackPlaylistInfo {
    /**
     * added is a long that stays 0 until setAdded is called.
     */
    private long added;
    private String artistDisplayName;
    /**
     * transient leaves isOwn out of Java serialization and out of any serializer that skips
     * transient fields. Its value therefore comes only from setOwn, and it defaults to false.
     */
    private transient boolean isOwn;
    private String trackDisplayName;

    public final long getAdded() {
        return this.added;
    }

    public final String getArtistDisplayName() {
        return this.artistDisplayName;
    }

    public final String getTrackDisplayName() {
        return this.trackDisplayName;
    }

    public final boolean isOwn() {
        return this.isOwn;
    }

    public final void setAdded(long added) {
        this.added = added;
    }

    public final void setArtistDisplayName(String artistDisplayName) {
        this.artistDisplayName = artistDisplayName;
    }

    public final void setOwn(boolean isOwn) {
        this.isOwn = isOwn;
    }

    public final void setTrackDisplayName(String trackDisplayName) {
        this.trackDisplayName = trackDisplayName;
    }
}
