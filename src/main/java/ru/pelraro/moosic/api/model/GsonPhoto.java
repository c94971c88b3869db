/*
 * Image descriptor with a URL, a width and height, and an optional accent colour string. url
 * starts as the empty string and setUrl rejects null, so the setter can never make it null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public class GsonPhoto {
    private String accentColor;
    private int height;
    private String url = "";
    private int width;

    public final String getAccentColor() {
        return this.accentColor;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
