/*
 * Adds an avatar Photo and an image Photo to a feed page; each is created per instance, transient
 * and never replaced.
 */
package ru.pelraro.moosic.model.entities;

public final class FeedPageView extends FeedMusicPage {
    private final transient Photo avatar = new Photo();
    private final transient Photo image = new Photo();

    public final Photo getAvatar() {
        return this.avatar;
    }

    public final Photo getImage() {
        return this.image;
    }
}
