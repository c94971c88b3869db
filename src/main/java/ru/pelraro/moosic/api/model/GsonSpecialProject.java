/*
 * Full special project page, extending the project id type with colours, a button, content blocks,
 * texts and a cover. The cover exists from construction and the title is set to an empty string by
 * the constructor; neither has a setter, so both getters return non-null values. The other fields
 * are nullable, and button, description and subtitle have getters but no setters.
 */
package ru.pelraro.moosic.api.model;

public final class GsonSpecialProject extends GsonSpecialProjectId {
    private String backgroundColor;
    private GsonButton button;
    private GsonContentBlock[] contentBlocks;
    private String description;
    private final GsonPhoto cover = new GsonPhoto();
    /**
     * Final and assigned only in the constructor, so no method of this class changes it after
     * construction.
     */
    private final String title;
    private String subtitle;
    private String textColor;
    private String linksColor;

    public GsonSpecialProject() {
        this.title = "";
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final GsonButton getButton() {
        return this.button;
    }

    public final GsonContentBlock[] getContentBlocks() {
        return this.contentBlocks;
    }

    public final GsonPhoto getCover() {
        return this.cover;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLinksColor() {
        return this.linksColor;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setContentBlocks(GsonContentBlock[] contentBlocks) {
        this.contentBlocks = contentBlocks;
    }

    public final void setLinksColor(String linksColor) {
        this.linksColor = linksColor;
    }

    public final void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
