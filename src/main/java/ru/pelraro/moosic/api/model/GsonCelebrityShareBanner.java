package ru.pelraro.moosic.api.model;

/**
 * A GsonPhoto with caption text; text starts as "" and has no setter.
 */
public final class GsonCelebrityShareBanner extends GsonPhoto {
    private final String text;

    public GsonCelebrityShareBanner() {
        // assigned here rather than inline so the getter reads the field Gson fills in
        this.text = "";
    }

    public final String getText() {
        return this.text;
    }
}
