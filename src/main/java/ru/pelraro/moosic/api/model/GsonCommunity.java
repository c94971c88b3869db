/*
 * Mutable holder for a community's name, music social link and avatar. The constructor fills every
 * field, so the getters start non-null, and each setter refuses null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonCommunity {
    private GsonPhoto avatar;
    private String musicSocialLink;
    private String name;

    public final GsonPhoto getAvatar() {
        return this.avatar;
    }

    public final String getMusicSocialLink() {
        return this.musicSocialLink;
    }

    public final String getName() {
        return this.name;
    }

    public GsonCommunity() {
        String empty = "";
        this.name = empty;
        this.musicSocialLink = empty;
        this.avatar = new GsonPhoto();
    }

    public final void setAvatar(GsonPhoto avatar) {
        // Intrinsics.checkNotNullParameter throws on a null argument, so this setter can never
        // leave avatar null.
        Intrinsics.checkNotNullParameter(avatar, "<set-?>");
        this.avatar = avatar;
    }

    public final void setMusicSocialLink(String musicSocialLink) {
        Intrinsics.checkNotNullParameter(musicSocialLink, "<set-?>");
        this.musicSocialLink = musicSocialLink;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
