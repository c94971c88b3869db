/*
 * Music track extended with a transient cover Photo that always exists and an optional transient
 * Album, which stays null until setAlbum is called.
 */
package ru.pelraro.moosic.model.entities;

public final class TrackView extends MusicTrack {
    private final transient Photo cover = new Photo();
    private transient Album album;

    public final Photo getCover() {
        return cover;
    }

    public final Album getAlbum() {
        return album;
    }

    public final void setAlbum(Album album) {
        this.album = album;
    }
}
