/*
 * Text and URL of a recommendation block's link. Both start as empty strings and their setters
 * reject null, so neither getter returns null; an unset link reads as two empty strings.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonUpdatesFeedRecommendBlockLink {
    private String text = "";
    private String url = "";

    public final String getText() {
        return this.text;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
