/*
 * Entry with a title, a cover and an icon, all nullable, extending GsonBaseEntry;
 * GsonMusicActivityList holds these under compilationActivities.
 */
package ru.pelraro.moosic.api.model;

public final class GsonMusicActivity extends GsonBaseEntry {
    /**
     * cover and icon are separate GsonPhoto references and both start as null.
     */
    private GsonPhoto cover;
    private GsonPhoto icon;
    private String title;

    public final GsonPhoto getCover() {
        return this.cover;
    }

    public final GsonPhoto getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCover(GsonPhoto gsonPhoto) {
        this.cover = gsonPhoto;
    }

    public final void setIcon(GsonPhoto gsonPhoto) {
        this.icon = gsonPhoto;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
