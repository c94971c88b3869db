/*
 * Recommendation block within a feed event. body and type are non-null strings that start empty,
 * title and link are nullable, and isClosable defaults to false.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonUpdatesFeedRecommendBlock {
    private String body = "";
    /**
     * The getter is isClosable and the setter is setClosable, both with no side effects.
     */
    private boolean isClosable;
    /**
     * Nullable; a block may have no link, and setLink accepts null.
     */
    private GsonUpdatesFeedRecommendBlockLink link;
    /**
     * title has no default and setTitle accepts null, so getTitle may return null while getBody
     * never does.
     */
    private String title;
    private String type = "";

    public final String getBody() {
        return this.body;
    }

    public final GsonUpdatesFeedRecommendBlockLink getLink() {
        return this.link;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean isClosable() {
        return this.isClosable;
    }

    public final void setBody(String body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public final void setClosable(boolean isClosable) {
        this.isClosable = isClosable;
    }

    public final void setLink(GsonUpdatesFeedRecommendBlockLink gsonUpdatesFeedRecommendBlockLink) {
        this.link = gsonUpdatesFeedRecommendBlockLink;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
