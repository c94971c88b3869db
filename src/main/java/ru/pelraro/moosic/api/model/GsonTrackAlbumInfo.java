/*
 * Mutable holder of a track's album details: an artist display name, a name, a position, a disc
 * and a focus flag. Each has a plain getter and setter with no validation.
 */
package ru.pelraro.moosic.api.model;

public final class GsonTrackAlbumInfo {
    private String artistDisplayName;
    private String name;
    /**
     * position and disc start at -1, so a getter returning -1 means the value was never set or was
     * set to -1 on purpose. Zero is a real value here, not the unset marker.
     */
    private int position = -1;
    private int disc = -1;
    private boolean focus;

    public final String getArtistDisplayName() {
        return this.artistDisplayName;
    }

    public final int getDisc() {
        return this.disc;
    }

    public final boolean getFocus() {
        return this.focus;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setArtistDisplayName(String artistDisplayName) {
        this.artistDisplayName = artistDisplayName;
    }

    public final void setDisc(int disc) {
        this.disc = disc;
    }

    public final void setFocus(boolean focus) {
        this.focus = focus;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
