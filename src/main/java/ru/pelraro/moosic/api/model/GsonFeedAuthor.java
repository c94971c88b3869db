/*
 * Read-only description of a feed author. type, name, url and avatar are final and have no
 * setters, and the constructor fixes them to empty strings and a fresh GsonPhoto.
 */
package ru.pelraro.moosic.api.model;

public final class GsonFeedAuthor {
    private final GsonPhoto avatar;
    private final String name;
    private final String type;
    private final String url;

    public final GsonPhoto getAvatar() {
        return this.avatar;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public GsonFeedAuthor() {
        this.type = "";
        this.avatar = new GsonPhoto();
        this.url = "";
        this.name = "";
    }
}
