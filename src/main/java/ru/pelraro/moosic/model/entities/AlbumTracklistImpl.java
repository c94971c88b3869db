package ru.pelraro.moosic.model.entities;

/**
 * An album as a tracklist for list views (AlbumListItemView and AlbumView extend it): the album's
 * id, server id and name; its tracklist behaviour is AlbumIdImpl's.
 */
public class AlbumTracklistImpl extends AlbumIdImpl {
    private String name = "";

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
