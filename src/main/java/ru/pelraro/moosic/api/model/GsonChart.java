package ru.pelraro.moosic.api.model;

/** The chart block of a music page: its tracks and albums (HomeContentSync reads both). */
public final class GsonChart {
    public GsonTrack[] tracks;
    public GsonAlbum[] albums;

    /** True when the chart holds neither tracks nor albums. */
    public final boolean isEmpty() {
        return (tracks == null || tracks.length == 0) && (albums == null || albums.length == 0);
    }
}
