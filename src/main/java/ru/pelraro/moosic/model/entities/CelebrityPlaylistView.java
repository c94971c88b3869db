/*
 * A playlist tracklist that also carries presentation data: a banner image, a share image and
 * share text, all transient. A shared EMPTY instance with an empty name is created at class load.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CelebrityPlaylistView extends PlaylistTracklistImpl {
    public static final Companion Companion = new Companion(null);
    private static final CelebrityPlaylistView EMPTY;
    /**
     * Both photo references are final and have no setters, so only the contents of these Photo
     * objects can change.
     */
    private final transient Photo bannerImage = new Photo();
    private final transient Photo shareImage = new Photo();
    /**
     * Starts empty and setShareText rejects null, so it is never null.
     */
    private transient String shareText = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CelebrityPlaylistView getEMPTY() {
            return CelebrityPlaylistView.EMPTY;
        }
    }

    static {
        // Shared placeholder; changes made to it are visible to every user of EMPTY.
        CelebrityPlaylistView celebrityPlaylistView = new CelebrityPlaylistView();
        celebrityPlaylistView.setName("");
        EMPTY = celebrityPlaylistView;
    }

    public final Photo getBannerImage() {
        return this.bannerImage;
    }

    public final Photo getShareImage() {
        return this.shareImage;
    }

    public final String getShareText() {
        return this.shareText;
    }

    public final void setShareText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.shareText = str;
    }
}
