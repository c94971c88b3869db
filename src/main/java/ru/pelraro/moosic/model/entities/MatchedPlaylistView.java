/*
 * Extends MatchedPlaylist with related objects held in memory only: an owner PersonView and Photo
 * slots for the author avatar, cover and carousel cover. All four are transient and non-null from
 * construction onward, and the setters reject null.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.MusicDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class MatchedPlaylistView extends MatchedPlaylist {
    /**
     * Final with no setter, so callers fill the returned PersonView in place instead of replacing
     * it.
     */
    private final transient PersonView owner;

    private transient Photo authorAvatar;

    private transient Photo cover;

    private transient Photo carouselCover;

    public MatchedPlaylistView() {
        PersonView personView = new PersonView();

        this.owner = personView;

        this.authorAvatar = new Photo();

        this.cover = new Photo();

        this.carouselCover = new Photo();
    }

    public final PersonView getOwner() {
        return owner;
    }

    public final Photo getAuthorAvatar() {
        return this.authorAvatar;
    }

    public final void setAuthorAvatar(Photo photo) {
        Intrinsics.checkNotNullParameter(photo, "<set-?>");
        this.authorAvatar = photo;
    }

    public final Photo getCover() {
        return this.cover;
    }

    public final void setCover(Photo photo) {
        Intrinsics.checkNotNullParameter(photo, "<set-?>");
        this.cover = photo;
    }

    public final Photo getCarouselCover() {
        return this.carouselCover;
    }

    public final void setCarouselCover(Photo photo) {
        Intrinsics.checkNotNullParameter(photo, "<set-?>");
        this.carouselCover = photo;
    }

    /**
     * Returns this very instance; appData is only checked for null, never queried.
     */
    @Override
    public MatchedPlaylistView asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return this;
    }
}
