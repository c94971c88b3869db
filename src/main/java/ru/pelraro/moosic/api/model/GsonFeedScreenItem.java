/*
 * Represents one feed entry. The author, text, image and external post id are fixed at
 * construction. The attached albums, playlists, tracks and promo post stay changeable, and there
 * is also a creation time.
 */
package ru.pelraro.moosic.api.model;

public final class GsonFeedScreenItem extends GsonBaseEntry {
    /**
     * The attachment arrays and feedPromoPost start null and their setters accept null, so callers
     * must check each one before use.
     */
    private GsonAlbum[] albums;
    /**
     * author is final with no setter; the constructor gives it a fresh GsonFeedAuthor, so
     * getAuthor is never null.
     */
    private final GsonFeedAuthor author;
    /**
     * created has neither a setter nor an initializer, so the shown code leaves it at 0.
     */
    private long created;
    private final String externalPostId;
    private GsonFeedPromoPost feedPromoPost;
    /**
     * image, text and externalPostId are also final and set only in the constructor, so their
     * getters always return those initial values.
     */
    private final GsonPhoto image;
    private GsonPlaylist[] playlists;
    private final String text;
    private GsonTrack[] tracks;

    public final GsonAlbum[] getAlbums() {
        return this.albums;
    }

    public final GsonFeedAuthor getAuthor() {
        return this.author;
    }

    public final long getCreated() {
        return this.created;
    }

    public final String getExternalPostId() {
        return this.externalPostId;
    }

    public final GsonFeedPromoPost getFeedPromoPost() {
        return this.feedPromoPost;
    }

    public final GsonPhoto getImage() {
        return this.image;
    }

    public final GsonPlaylist[] getPlaylists() {
        return this.playlists;
    }

    public final String getText() {
        return this.text;
    }

    public final GsonTrack[] getTracks() {
        return this.tracks;
    }

    public final void setAlbums(GsonAlbum[] albums) {
        this.albums = albums;
    }

    public final void setFeedPromoPost(GsonFeedPromoPost feedPromoPost) {
        this.feedPromoPost = feedPromoPost;
    }

    public final void setPlaylists(GsonPlaylist[] playlists) {
        this.playlists = playlists;
    }

    public final void setTracks(GsonTrack[] tracks) {
        this.tracks = tracks;
    }

    public GsonFeedScreenItem() {
        this.author = new GsonFeedAuthor();
        this.text = "";
        this.image = new GsonPhoto();
        this.externalPostId = "";
    }
}
