/*
 * Adds a title and subtitle to a music block; both are nullable strings and their setters store
 * any value, null included.
 */
package ru.pelraro.moosic.api.model;

public final class GsonPromoBlock extends GsonMusicBlock {
    private String subtitle;
    private String title;

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
