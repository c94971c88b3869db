/*
 * Adds a musicSocialLink to GsonPerson. It starts as an empty string and its setter rejects null,
 * so the getter never returns null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonFeedAuthorPerson extends GsonPerson {
    private String musicSocialLink = "";

    public final String getMusicSocialLink() {
        return this.musicSocialLink;
    }

    public final void setMusicSocialLink(String musicSocialLink) {
        Intrinsics.checkNotNullParameter(musicSocialLink, "<set-?>");
        this.musicSocialLink = musicSocialLink;
    }
}
