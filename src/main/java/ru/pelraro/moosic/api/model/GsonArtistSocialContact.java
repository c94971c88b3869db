/*
 * One social link of an artist. The constructor gives it a fresh avatar and the default type
 * SocialType.unk, and the setters for both reject null. name and url start null and accept null,
 * and apiId is inherited from GsonBaseEntry.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonArtistSocialContact extends GsonBaseEntry {
    private GsonPhoto avatar;
    private String name;
    private SocialType socialType;
    private String url;

    public GsonArtistSocialContact() {
        // Assigned in the constructor so that a new contact never starts with a null avatar or
        // type. Both setters reject null, so a caller gets non-null values unless they are
        // replaced by other means.
        this.avatar = new GsonPhoto();
        this.socialType = SocialType.unk;
    }

    public final GsonPhoto getAvatar() {
        return this.avatar;
    }

    public final String getName() {
        return this.name;
    }

    public final SocialType getSocialType() {
        return this.socialType;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setAvatar(GsonPhoto avatar) {
        Intrinsics.checkNotNullParameter(avatar, "<set-?>");
        this.avatar = avatar;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSocialType(SocialType socialType) {
        Intrinsics.checkNotNullParameter(socialType, "<set-?>");
        this.socialType = socialType;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
