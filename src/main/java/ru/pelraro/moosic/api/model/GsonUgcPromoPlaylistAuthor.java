/*
 * Author of a promo playlist with an avatar and a name. Both start non-null (a new GsonPhoto and
 * an empty string), and both setters reject null, so neither getter returns null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonUgcPromoPlaylistAuthor {
    private GsonPhoto avatar = new GsonPhoto();
    private String name = "";

    public final GsonPhoto getAvatar() {
        return this.avatar;
    }

    public final String getName() {
        return this.name;
    }

    public final void setAvatar(GsonPhoto gsonPhoto) {
        Intrinsics.checkNotNullParameter(gsonPhoto, "<set-?>");
        this.avatar = gsonPhoto;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
