/*
 * Describes a genre with a title, two gradient colour strings and an icon. The constructor makes
 * all four non-null, and the setters keep them that way.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonGenre extends GsonBaseEntry {
    private String title;
    private String gradientFirstColor;
    private String gradientSecondColor;
    /**
     * icon is final with no setter, so the GsonPhoto created in the constructor is the one getIcon
     * always returns.
     */
    private final GsonPhoto icon;

    public final String getGradientFirstColor() {
        return this.gradientFirstColor;
    }

    public final String getGradientSecondColor() {
        return this.gradientSecondColor;
    }

    public final GsonPhoto getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public GsonGenre() {
        // Both gradient colours start as the same empty string, and nothing checks their format.
        String empty = "";
        this.title = empty;
        this.gradientFirstColor = empty;
        this.gradientSecondColor = empty;
        this.icon = new GsonPhoto();
    }

    public final void setGradientFirstColor(String gradientFirstColor) {
        Intrinsics.checkNotNullParameter(gradientFirstColor, "<set-?>");
        this.gradientFirstColor = gradientFirstColor;
    }

    public final void setGradientSecondColor(String gradientSecondColor) {
        Intrinsics.checkNotNullParameter(gradientSecondColor, "<set-?>");
        this.gradientSecondColor = gradientSecondColor;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
